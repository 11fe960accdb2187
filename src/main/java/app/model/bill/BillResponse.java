/*
 * Gson fills these three string fields from the JSON keys Response, Message and BillNumber, and
 * the class exposes them only through getters.
 */
package app.model.bill;

import com.google.gson.annotations.SerializedName;

public class BillResponse {
    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    @SerializedName("BillNumber")
    private String billNumber;

    public String getBillNumber() {
        return billNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }
}
