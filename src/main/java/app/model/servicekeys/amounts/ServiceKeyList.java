/*
 * Wraps the ServiceList JSON array as ServiceKeyAmount entries. A reply without that key leaves
 * the list null, because Gson skips absent fields.
 */
package app.model.servicekeys.amounts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceKeyList {
    @SerializedName("ServiceList")
    private ArrayList<ServiceKeyAmount> serviceList;

    public ArrayList<ServiceKeyAmount> getServiceList() {
        return serviceList;
    }

    @Override
    public String toString() {
        return "ClassPojo [ServiceList = " + serviceList + "]";
    }
}
