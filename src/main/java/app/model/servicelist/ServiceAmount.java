/*
 * One entry of a service list that Gson builds from the Amount, Value and Key strings. It has the
 * same JSON shape as ServiceKeyAmount but also exposes the amount.
 */
package app.model.servicelist;

import com.google.gson.annotations.SerializedName;

public class ServiceAmount {
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Value")
    private String value;

    @SerializedName("Key")
    private String key;

    public String getAmount() {
        return amount;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ClassPojo [Amount = " + amount + ", Value = " + value + ", Key = " + key + "]";
    }
}
