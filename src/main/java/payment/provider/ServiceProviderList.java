/*
 * Holds a JSON reply with Response and Message strings and a List array that Gson turns into
 * ProviderListItem objects. It has only getters, and getList returns the stored list itself, which
 * is null when the key is missing.
 */
package payment.provider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ServiceProviderList {

    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "List")
    private List<ProviderListItem> list;

    public List<ProviderListItem> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ServiceProviderList{" + "response = '" + response + '\'' +
                ",message = '" + message + '\'' +
                ",list = '" + list + '\'' +
                "}";
    }
}
