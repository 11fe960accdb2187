/*
 * Holds the same seven JSON string keys as PayBill, filled by Gson, with the same four getters and
 * no setters. The two classes share no type, so a field added to one is not seen through the
 * other, and a missing key reads back as null.
 */
package payment.bill;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PayBillWithTransaction {

    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "InvoiceId")
    private String invoiceId;

    @SerializedName(value = "Paytype")
    private String payType;

    @SerializedName(value = "ChargeCode")
    private String chargeCode;

    @SerializedName(value = "CardSerial")
    private String cardSerial;

    @SerializedName(value = "BillRefNumber")
    private String billRefNumber;

    public String getBillRefNumber() {
        return billRefNumber;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // The prefix is the only part of the text that differs from PayBill.toString for the same
        // field values.
        return "PayBillWithTransaction{" +
                "Response='" + response + '\'' +
                ", Message='" + message + '\'' +
                ", InvoiceId='" + invoiceId + '\'' +
                ", Paytype='" + payType + '\'' +
                ", ChargeCode='" + chargeCode + '\'' +
                ", CardSerial='" + cardSerial + '\'' +
                ", BillRefNumber='" + billRefNumber + '\'' +
                '}';
    }
}
