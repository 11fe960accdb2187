/*
 * Gson fills one item from the Notes, Name and Id keys and stores Id in itemId. Getters expose the
 * id and the name.
 */
package app.model.notes;

import com.google.gson.annotations.SerializedName;

/**
 * A model that represent a data item
 */
public class DataItem {
    @SerializedName("Notes")
    private String notes;

    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }
}
