package app.model.packages;

import com.google.gson.annotations.SerializedName;

/**
 * A model that represent the Package item of a package list request
 */
public class PackageItem {
    /**
     * The JSON key here is lowercase "value", unlike the capitalised Name, and keys must match
     * exactly.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Package{" + "value='" + value + '\'' + ", Name='" + name + '\'' + '}';
    }
}
