package app.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * One service package of a provider, an element of DataResponse's Data list.
 */
public class DataEntry {
    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Price")
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
