/*
 * Decodes a reply made of a Response and a Message string with Gson, and exposes both through
 * getters.
 */
package app.model.credit;

public class RequestCreditResponse {
    @com.google.gson.annotations.SerializedName("Response")
    private String response;
    @com.google.gson.annotations.SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // The label printed here is not the class name, so search logs for this text rather than
        // for RequestCreditResponse.
        return
                "RequestCreditForOrederModel{" +
                        "response='" + response + '\'' +
                        ", message='" + message + '\'' +
                        '}';
    }
}
