/*
 * Wraps the ServiceList JSON array as ServiceAmount entries. getServiceList returns the stored
 * list itself, so changes made to it show in this object.
 */
package app.model.servicelist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceListResponse {
    @SerializedName("ServiceList")
    private ArrayList<ServiceAmount> serviceList;

    public ArrayList<ServiceAmount> getServiceList() {
        return serviceList;
    }

    @Override
    public String toString() {
        return "ClassPojo [ServiceList = " + serviceList + "]";
    }
}
