/*
 * Gson-bound reply with a Response and a Message string, each exposed by a getter.
 */
package app.model.credit.message;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {
    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }
}
