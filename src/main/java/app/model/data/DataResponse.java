/*
 * Gson maps a data list reply onto this class. The Data array becomes a list of DataEntry objects,
 * while Response, Message and Success stay plain strings.
 */
package app.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A model that represent the response of a data list request
 */
public class DataResponse {
    @SerializedName("Data")
    private ArrayList<DataEntry> data;

    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    /**
     * Success is kept as text, so callers compare its string value rather than test a boolean.
     */
    @SerializedName("Success")
    private String success;

    public ArrayList<DataEntry> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "ClassPojo [Data = " + data + ", Response = " + response + "]";
    }
}
