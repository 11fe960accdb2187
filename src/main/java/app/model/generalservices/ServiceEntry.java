/*
 * One entry of the general services list, holding the ServiceName and ServiceId strings that Gson
 * reads. toString prints both.
 */
package app.model.generalservices;

import com.google.gson.annotations.SerializedName;

public class ServiceEntry {
    @SerializedName("ServiceName")
    private String serviceName;
    @SerializedName("ServiceId")
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        return "ClassPojo [ServiceName = " + serviceName + ", ServiceId = " + serviceId + "]";
    }
}
