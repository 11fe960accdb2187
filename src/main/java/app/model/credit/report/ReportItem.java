/*
 * Holds one row of a credit report with twenty fields Gson decodes from JSON: invoice and card
 * identifiers, customer details, the service, and amounts around each operation. Only eight fields
 * have getters; the rest, such as invoiceId, cardSerial and customerName, are visible only through
 * toString. ReportsModel holds these rows as its list, and ReprintReport carries the same keys
 * plus four more.
 */
package app.model.credit.report;

import com.google.gson.annotations.SerializedName;

public class ReportItem {
    @SerializedName("CancelInvoice")
    private String cancelInvoice;

    @SerializedName("CustometPhone")
    private String custometPhone;

    @SerializedName("CardSerial")
    private String cardSerial;

    /**
     * Money values here, namely amount, netAfter, commission and netBefore, are doubles, and each
     * is 0.0 when its key is missing.
     */
    @SerializedName("Amount")
    private double amount;

    @SerializedName("Time")
    private String time;

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * ServiceId and RecordId are ints, so a missing key gives 0 rather than null.
     */
    @SerializedName("ServiceId")
    private int serviceId;

    @SerializedName("Gov")
    private String gov;

    @SerializedName("InvoiceType")
    private String invoiceType;

    @SerializedName("ChargeCode")
    private String chargeCode;

    @SerializedName("Type")
    private String type;

    @SerializedName("ServiceName")
    private String serviceName;

    @SerializedName("CardOperationNumber")
    private String cardOperationNumber;

    /**
     * NetBefore and NetAfter are stored as separate values decoded from the JSON; nothing here
     * computes or checks the relation between them and amount or commission.
     */
    @SerializedName("NetAfter")
    private double netAfter;

    /**
     * This int uses the same ResellerCreditId key and type that ReprintData carries, so a row's
     * value can be passed straight into a reprint request object.
     */
    @SerializedName("ResellerCreditId")
    private int resellerCreditId;

    /**
     * Unlike the other keys this one is lowercase, commission, and Gson matches key names by exact
     * case.
     */
    @SerializedName("commission")
    private double commission;

    @SerializedName("RecordId")
    private int recordId;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("NetBefore")
    private double netBefore;

    @SerializedName("Notes")
    private String notes;

    public double getAmount() {
        return amount;
    }

    public double getCommission() {
        return commission;
    }

    public double getNetAfter() {
        return netAfter;
    }

    public double getNetBefore() {
        return netBefore;
    }

    public String getNotes() {
        return notes;
    }

    public int getResellerCreditId() {
        return resellerCreditId;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * Prints all twenty fields in declaration order, quoting the strings but not the numbers. For
     * example, amount 5.0 prints as amount=5.0, and a missing string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ReportItem{" +
                "cancelInvoice='" + cancelInvoice + '\'' +
                ", custometPhone='" + custometPhone + '\'' +
                ", cardSerial='" + cardSerial + '\'' +
                ", amount=" + amount +
                ", time='" + time + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", serviceId=" + serviceId +
                ", gov='" + gov + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", chargeCode='" + chargeCode + '\'' +
                ", type='" + type + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", cardOperationNumber='" + cardOperationNumber + '\'' +
                ", netAfter=" + netAfter +
                ", resellerCreditId=" + resellerCreditId +
                ", commission=" + commission +
                ", recordId=" + recordId +
                ", customerName='" + customerName + '\'' +
                ", netBefore=" + netBefore +
                ", notes='" + notes + '\'' +
                '}';
    }
}
