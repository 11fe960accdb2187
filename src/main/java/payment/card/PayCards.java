/*
 * Holds a JSON reply whose CardCollection array Gson turns into a list of CardCollection objects,
 * one per element, next to nine string keys. Fields other than billRefNumber are package-private,
 * and the class has getters only. The success and failure counts and OperationNumber have no
 * getter and appear only through toString. A missing key leaves its field null.
 */
package payment.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson writes these fields by reflection, so they stay non-final even though no code here assigns
 * them.
 */
@SuppressWarnings({"unused", "CanBeFinal"})
public class PayCards {
    @SerializedName(value = "Response")
    String response;

    @SerializedName(value = "ChargeCode")
    String chargeCode;

    @SerializedName(value = "CardSerial")
    String cardSerial;

    @SerializedName(value = "InvoiceId")
    String invoiceId;

    @SerializedName(value = "Message")
    String message;

    @SerializedName(value = "OperationNumber")
    String operationNumber;

    @SerializedName(value = "CardCollection")
    ArrayList<CardCollection> cardCollection;

    // The key spells UnSuccessful with a capital S. Both counts arrive as text, so comparing or
    // summing them needs parsing.
    @SerializedName(value = "NumberOfUnSuccessfulOperations")
    String numberOfUnsuccessfulOperations;

    @SerializedName(value = "NumberOfSuccessfulOperations")
    String numberOfSuccessfulOperations;

    @SerializedName(value = "BillRefNumber")
    private String billRefNumber;

    public String getBillRefNumber() {
        return billRefNumber;
    }

    // Returns the list Gson built, not a copy, so caller changes alter this object; it is null if
    // the key was absent.
    public ArrayList<CardCollection> getCardCollection() {
        return cardCollection;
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

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "PayCards{" +
                "Response='" + response + '\'' +
                ", ChargeCode='" + chargeCode + '\'' +
                ", CardSerial='" + cardSerial + '\'' +
                ", InvoiceId='" + invoiceId + '\'' +
                ", Message='" + message + '\'' +
                ", OperationNumber='" + operationNumber + '\'' +
                ", CardCollection=" + cardCollection +
                ", NumberOfUnSuccessfulOperations='" + numberOfUnsuccessfulOperations + '\'' +
                ", NumberOfSuccessfulOperations='" + numberOfSuccessfulOperations + '\'' +
                ", BillRefNumber='" + billRefNumber + '\'' +
                '}';
    }
}
