/*
 * Holds one element of the List array in ServiceProviderList: an int id from the key
 * ServicePrviderId and a Name string, both filled by Gson.
 */
package payment.provider;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProviderListItem {

    /**
     * Primitive int, so an absent key leaves 0.
     */
    @SerializedName(value = "ServicePrviderId")
    private int providerId;

    @SerializedName(value = "Name")
    private String name;

    public String getName() {
        return name;
    }

    public int getProviderId() {
        return providerId;
    }

    @Override
    public String toString() {
        return "ListItem{" + "servicePrviderId = '" + providerId + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }
}
