/*
 * Holds one key and value string pair from the CardList array of CardListResponse, filled by Gson
 * from the JSON keys Key and Value.
 */
package payment.card.list;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class KeyValue {
    @SerializedName(value = "Value")
    private String value;

    @SerializedName(value = "Key")
    private String key;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ClassPojo [Value = " + value + ", Key = " + key + "]";
    }
}
