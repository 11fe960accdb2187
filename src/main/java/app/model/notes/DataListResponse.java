package app.model.notes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A model that represent the response of a data item list
 */
public class DataListResponse {
    /**
     * Uses the same Data key as DataResponse but with DataItem entries. Null when absent.
     */
    @SerializedName("Data")
    private ArrayList<DataItem> data;

    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    public ArrayList<DataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

}
