/*
 * Holds a response of six strings and one boolean, which Gson fills from the capitalized JSON keys
 * in the annotations; callers read it only through getters.
 */
package app.model.auth;

import com.google.gson.annotations.SerializedName;

public class ModelLogin {
    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("IpRecord")
    private String ipRecord;

    /**
     * A primitive boolean, so a response without IsDirectLogin leaves it false rather than null;
     * its getter is isDirectLogin, without a get prefix.
     */
    @SerializedName("IsDirectLogin")
    private boolean isDirectLogin ;

    @SerializedName("SecretKey")
    private String secretKey;

    @SerializedName("Name")
    private String name;

    public String getCenterId() {
        return centerId;
    }

    public String getIpRecord() {
        return ipRecord;
    }

    public boolean isDirectLogin() {
        return isDirectLogin;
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
        // Prints the fields in a different order from their declaration, under the label
        // ClassPojo.
        return "ClassPojo [Status = " + status + ", IsDirectLogin = " + isDirectLogin + ", SecretKey = " + secretKey + ", IpRecord = " + ipRecord + ", Message = " + message + ", CenterId = " + centerId + ", Name = " + name + "]";
    }
}
