/*
 * Top-level privileges reply: Gson fills a list of Privilege from the Privilages key alongside the
 * Response and Message strings.
 */
package app.model.credit.privilege;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrivilegesResponse {
    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    /**
     * The JSON key is spelled Privilages as it stands, and it differs from the field name, so the
     * annotation value must match the server exactly. If the key is absent, getPrivileges returns
     * null rather than an empty list.
     */
    @SerializedName("Privilages")
    private ArrayList<Privilege> privileges;

    public String getMessage() {
        return message;
    }

    public ArrayList<Privilege> getPrivileges() {
        return privileges;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [Response = " + response + ", Message = " + message + ", Privilages = " + privileges + "]";
    }
}
