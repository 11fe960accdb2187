/*
 * Gson fills this from a general services reply. The JSON array under the key List becomes the
 * services list of ServiceEntry items, next to the Response and Message strings.
 */
package app.model.generalservices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeneralServicesList {
    @SerializedName("Response")
    private String response;
    /**
     * The JSON key is List, not Services, so this field only fills if the annotation stays List.
     */
    @SerializedName("List")
    private ArrayList<ServiceEntry> services;
    @SerializedName("Message")
    private String message;

    public ArrayList<ServiceEntry> getServices() {
        return services;
    }

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GeneralServicesList{" +
                "Response='" + response + '\'' +
                ", Message='" + message + '\'' +
                ", List=" + services +
                '}';
    }
}
