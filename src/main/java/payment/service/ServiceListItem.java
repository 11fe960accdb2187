/*
 * Holds one element of the ServiceList array in DonationServiceResponse: an int ServiceId and a
 * Name string, both filled by Gson.
 */
package payment.service;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ServiceListItem {

    /**
     * Primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName(value = "ServiceId")
    private int serviceId;

    @SerializedName(value = "Name")
    private String name;

    public String getName() {
        return name;
    }

    public int getServiceId() {
        return serviceId;
    }

    @Override
    public String toString() {
        return "ServiceListItem{" + "serviceId = '" + serviceId + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }
}
