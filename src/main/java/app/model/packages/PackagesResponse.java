/*
 * Gson maps a package list reply to this class. The Packages array becomes a list of PackageItem,
 * each holding a value and a Name, next to the Response and Message strings.
 */
package app.model.packages;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A model that represent the response of a package list request
 */
public class PackagesResponse {

    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    @SerializedName("Packages")
    private ArrayList<PackageItem> packages;

    public String getMessage() {
        return message;
    }

    public ArrayList<PackageItem> getPackages() {
        return packages;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // The printed label says Package while the JSON key is Packages. The label only changes
        // this text, not parsing.
        return "ClassPojo [Response = " + response + ", Message = " + message + ", Package = " + packages + "]";
    }
}
