/*
 * Holds a JSON reply that Gson fills from seven string keys. With no setters, values come only
 * from deserialization, and any key absent from the JSON stays null. Getters expose four fields,
 * while Paytype, ChargeCode and CardSerial are reached only through toString.
 */
package payment.bill;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PayBill {
    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "InvoiceId")
    private String invoiceId;

    /**
     * The JSON key is Paytype with a lower-case t while the field is payType; the annotation is
     * what links them.
     */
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
        return "PayBill{" +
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
