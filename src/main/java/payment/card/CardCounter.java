/*
 * Holds a card operation record that Gson can fill from eleven JSON string keys and that code can
 * also build or edit through setters; it is the only class here with setters. Ten fields are
 * package-private, so other classes in payment.card can reach them directly, while billRefNumber
 * alone is private. Getters and setters cover different fields. Message, response, numberOfCount
 * and operationNumber can be set but not read back except through toString, and typeCard has
 * neither a getter nor a setter.
 */
package payment.card;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CardCounter {

    @SerializedName(value = "CardSerial")
    String cardSerial;

    @SerializedName(value = "ChargeCode")
    String chargeCode;

    @SerializedName(value = "OperationNumber")
    String operationNumber;

    @SerializedName(value = "Message")
    String message;

    @SerializedName(value = "Response")
    String response;

    @SerializedName(value = "NumberOfCount")
    String numberOfCount;

    @SerializedName(value = "ServiceCost")
    String serviceCost;

    @SerializedName(value = "TotalAmount")
    String totalAmount;

    /**
     * Has no accessor, so within this class only Gson fills it; other code in the same package
     * could still reach it as a package-private field.
     */
    @SerializedName(value = "TypeCard")
    String typeCard;

    /**
     * The key is OperationID with a capital D, and it is stored apart from the OperationNumber key
     * kept in operationNumber.
     */
    @SerializedName(value = "OperationID")
    String operationId;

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

    /**
     * Like every setter here, it stores the value as given with no checking, so null clears the
     * field and non-numeric amounts are accepted.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumberOfCount(String numberOfCount) {
        this.numberOfCount = numberOfCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Prints all eleven fields and is the only method that exposes message, response,
        // numberOfCount, operationNumber and typeCard.
        return "CardCounter{" +
                "CardSerial='" + cardSerial + '\'' +
                ", ChargeCode='" + chargeCode + '\'' +
                ", OperationNumber='" + operationNumber + '\'' +
                ", Message='" + message + '\'' +
                ", Response='" + response + '\'' +
                ", NumberOfCount='" + numberOfCount + '\'' +
                ", ServiceCost='" + serviceCost + '\'' +
                ", TotalAmount='" + totalAmount + '\'' +
                ", TypeCard='" + typeCard + '\'' +
                ", OperationID='" + operationId + '\'' +
                ", BillRefNumber='" + billRefNumber + '\'' +
                '}';
    }

    public void setBillRefNumber(String billRefNumber) {
        this.billRefNumber = billRefNumber;
    }

    public void setCardSerial(String cardSerial) {
        this.cardSerial = cardSerial;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }


    public String getOperationId() {
        return operationId;
    }

    public String getServiceCost() {
        return serviceCost;
    }


    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
