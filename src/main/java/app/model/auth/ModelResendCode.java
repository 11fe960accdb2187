/*
 * Holds a response of five strings, which Gson fills from the capitalized JSON keys; getters
 * expose status, message, centerId and secretKey.
 */
package app.model.auth;

import com.google.gson.annotations.SerializedName;

public class ModelResendCode {

    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("CenterId")
    private String centerId;

    /**
     * toString prints IpRecord, but the class gives it no getter.
     */
    @SerializedName("IpRecord")
    private String ipRecord;

    @SerializedName("SecretKey")
    private String secretKey;

    public String getCenterId() {
        return centerId;

    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String toString() {
        // Prints status, message, centerId and ipRecord.
        return "ModelResendCode{" +
                "Status='" + status + '\'' +
                ", Message='" + message + '\'' +
                ", CenterId='" + centerId + '\'' +
                ", IpRecord='" + ipRecord + '\'' +
                '}';
    }
}
