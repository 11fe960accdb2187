/*
 * Holds a JSON reply with Response and Message strings and a ServiceList array that Gson turns
 * into ServiceListItem objects. Only getters exist, and a missing key reads back as null.
 */
package payment.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DonationServiceResponse {
    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "ServiceList")
    private List<ServiceListItem> serviceList;

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public List<ServiceListItem> getServiceList() {
        return serviceList;
    }

    @Override
    public String toString() {
        // The list is printed inside quotes through List.toString, which calls
        // ServiceListItem.toString for each element.
        return "ModelDonationsType{" + "response = '" + response + '\'' +
                ",message = '" + message + '\'' +
                ",serviceList = '" + serviceList + '\'' +
                "}";
    }
}
