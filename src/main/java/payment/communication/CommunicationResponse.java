/*
 * Holds a JSON reply whose CommunicationData array Gson turns into CompanyInfo objects, next to
 * Response and Message strings. Only getters exist, and getCommunicationData returns the stored
 * list itself, which is null if the key is absent.
 */
package payment.communication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CommunicationResponse {
    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "CommunicationData")
    private ArrayList<CompanyInfo> communicationData;

    public ArrayList<CompanyInfo> getCommunicationData() {
        return communicationData;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + response + ", Message = " + message + ", CommunicationData = " + communicationData + "]";
    }
}
