/*
 * Holds one key-value pair of strings, like KeyValueEntry, except that Gson maps it from the
 * lowercase JSON keys key and value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class KeyValueItem {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey(){
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
