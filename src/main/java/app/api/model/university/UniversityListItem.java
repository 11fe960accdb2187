/*
 * Gson fills one university entry from the keys Value, SFID and Key. getKey and getValue expose
 * the string key and the integer value; SFID is only printed by toString.
 */
package app.api.model.university;

import com.google.gson.annotations.SerializedName;

/**
 * Class to hold the university details.
 */

public class UniversityListItem {

    @SerializedName("Value")
    private int value;
    /**
     * SFID, like Value, defaults to 0 when its key is absent.
     */
    @SerializedName("SFID")
    private int sFID;
    @SerializedName("Key")
    private String key;

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "UniversityListItem{" +
                        "value = '" + value + '\'' +
                        ",sFID = '" + sFID + '\'' +
                        ",key = '" + key + '\'' +
                        "}";
    }
}
