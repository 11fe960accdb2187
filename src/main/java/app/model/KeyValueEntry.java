/*
 * Holds one key-value pair of strings, which Gson maps from the capitalized JSON keys Key and
 * Value, with plain getters and setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class KeyValueEntry {
    @SerializedName("Value")
    String value;

    @SerializedName("Key")
    String key;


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
