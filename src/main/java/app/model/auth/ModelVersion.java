/*
 * Holds three strings, response, message and version, which Gson fills from the keys Response,
 * Message and Version; callers read them through getters.
 */
package app.model.auth;

import com.google.gson.annotations.SerializedName;

public class ModelVersion {

    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    @SerializedName("Version")
    private String version;

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // The version prints under the label ModelVersion, inside a ClassPojo wrapper.
        return "ClassPojo [Response = " + response + ", Message = " + message + ", ModelVersion = " + version + "]";
    }
}
