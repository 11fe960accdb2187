/*
 * One Amount, Value and Key triple from the ServiceList array that Gson fills into ServiceKeyList.
 * Getters expose the key and the value, while toString prints all three.
 */
package app.model.servicekeys.amounts;

import com.google.gson.annotations.SerializedName;

public class ServiceKeyAmount {
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Value")
    private String value;

    @SerializedName("Key")
    private String key;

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
