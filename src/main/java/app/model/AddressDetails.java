/*
 * Holds one address record as three strings, which Gson fills from the JSON keys Id, Address and
 * Description; id has a setter but no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AddressDetails {

    /**
     * Gson matches JSON by the annotation text, not the field name, so a field can be renamed
     * without breaking the mapping, but a key cannot.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Address")
    private String address;

    @SerializedName("Description")
    private String description;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
