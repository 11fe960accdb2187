/*
 * Holds a response of five strings, which Gson fills from the JSON keys Status, Message, CenterId,
 * SecretKey and Name; callers read them through getters, and the class declares no setters.
 */
package app.model.auth;

import com.google.gson.annotations.SerializedName;

public class ModelConfirmCode {

    /**
     * Status and Message are kept as strings, so callers compare text rather than numbers or
     * booleans.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("SecretKey")
    private String secretKey;

    @SerializedName("Name")
    private String name;

    public String getCenterId() {
        return centerId;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ModelConfirmCode{" +
                "Status='" + status + '\'' +
                ", Message='" + message + '\'' +
                ", CenterId='" + centerId + '\'' +
                ", SecretKey='" + secretKey + '\'' +
                ", Name='" + name + '\'' +
                '}';
    }
}
