/*
 * Holds one element of the CardCollection array inside PayCards, filled by Gson from eight JSON
 * keys, all kept as strings. It has a getter for every field and no setters, so it does not change
 * after deserialization. A missing key reads back as null.
 */
package payment.card;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CardCollection {

    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "ChargeCode")
    private String chargeCode;

    /**
     * The count arrives as text, so any arithmetic on it needs parsing by the caller, and null or
     * non-numeric text would fail there.
     */
    @SerializedName(value = "NumberOfCount")
    private String numberOfCount;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "CardSerial")
    private String cardSerial;

    /**
     * This OperationNumber key is separate from the OperationID key that CardCounter keeps
     * alongside its own OperationNumber.
     */
    @SerializedName(value = "OperationNumber")
    private String operationNumber;

    @SerializedName(value = "InvoiceId")
    private String invoiceId;

    @SerializedName(value = "BillRefNumber")
    private String billRefNumber;

    public String getBillRefNumber() {
        return billRefNumber;
    }

    public String getCardSerial() {
        return cardSerial;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMessage() {
        return message;
    }

    public String getNumberOfCount() {
        return numberOfCount;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "CardCollection{" +
                "Response='" + response + '\'' +
                ", ChargeCode='" + chargeCode + '\'' +
                ", NumberOfCount='" + numberOfCount + '\'' +
                ", Message='" + message + '\'' +
                ", CardSerial='" + cardSerial + '\'' +
                ", OperationNumber='" + operationNumber + '\'' +
                ", InvoiceId='" + invoiceId + '\'' +
                ", BillRefNumber='" + billRefNumber + '\'' +
                '}';
    }
}
