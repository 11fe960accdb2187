package app.model.credit.report.reprint;

/**
 * Holds the full record of one operation for reprinting. It has the same twenty keys as ReportItem
 * plus NationalNumber, CenterName, UserActionId and CenterId, for twenty-four fields decoded by
 * Gson. Eleven of them have getters: mostly the identifiers, customer details, service and time,
 * along with amount and notes. The others, including the net and commission amounts, the ids and
 * the center fields, appear only in toString. ReprintResponse nests one of these under its Report
 * key.
 */
public class ReprintReport {
    @com.google.gson.annotations.SerializedName("CancelInvoice")
    private String cancelInvoice;
    @com.google.gson.annotations.SerializedName("CustometPhone")
    private String custometPhone;
    @com.google.gson.annotations.SerializedName("CardSerial")
    private String cardSerial;
    /**
     * Amount, NetAfter, Commission and NetBefore are doubles and default to 0.0 when absent. Only
     * amount has a getter among them.
     */
    @com.google.gson.annotations.SerializedName("Amount")
    private double amount;
    @com.google.gson.annotations.SerializedName("Time")
    private String time;
    @com.google.gson.annotations.SerializedName("InvoiceId")
    private String invoiceId;
    @com.google.gson.annotations.SerializedName("NationalNumber")
    private String nationalNumber;
    /**
     * ServiceId is an int here, while Privilege stores it as a String. getServiceId returns 0 when
     * the key is missing.
     */
    @com.google.gson.annotations.SerializedName("ServiceId")
    private int serviceId;
    @com.google.gson.annotations.SerializedName("Gov")
    private String gov;
    @com.google.gson.annotations.SerializedName("InvoiceType")
    private String invoiceType;
    @com.google.gson.annotations.SerializedName("ChargeCode")
    private String chargeCode;
    @com.google.gson.annotations.SerializedName("CenterName")
    private String centerName;
    @com.google.gson.annotations.SerializedName("Type")
    private String type;
    /**
     * UserActionId, ResellerCreditId and RecordId are ints with no getters, so they surface only
     * in toString.
     */
    @com.google.gson.annotations.SerializedName("UserActionId")
    private int userActionId;
    @com.google.gson.annotations.SerializedName("ServiceName")
    private String serviceName;
    @com.google.gson.annotations.SerializedName("CardOperationNumber")
    private String cardOperationNumber;
    @com.google.gson.annotations.SerializedName("NetAfter")
    private double netAfter;
    @com.google.gson.annotations.SerializedName("ResellerCreditId")
    private int resellerCreditId;
    @com.google.gson.annotations.SerializedName("commission")
    private double commission;
    @com.google.gson.annotations.SerializedName("RecordId")
    private int recordId;
    @com.google.gson.annotations.SerializedName("CustomerName")
    private String customerName;
    /**
     * CenterId is a String here, unlike the int agent and credit ids in ReprintData.
     */
    @com.google.gson.annotations.SerializedName("CenterId")
    private String centerId;
    @com.google.gson.annotations.SerializedName("NetBefore")
    private double netBefore;
    @com.google.gson.annotations.SerializedName("Notes")
    private String notes;

    public double getAmount() {
        return amount;
    }

    public String getCardOperationNumber() {
        return cardOperationNumber;
    }

    public String getCardSerial() {
        return cardSerial;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * The getter name follows the CustometPhone key as it stands, and it returns null when the key
     * is missing.
     */
    public String getCustometPhone() {
        return custometPhone;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getNotes() {
        return notes;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Time is returned exactly as the JSON string holds it; nothing here parses or formats it.
     */
    public String getTime() {
        return time;
    }

    /**
     * Prints all twenty-four fields in declaration order and quotes every value, numbers included.
     * For example, serviceId 7 prints as serviceId = '7', and an absent notes prints as notes =
     * 'null'.
     */
    @Override
    public String toString() {
        return
                "Report{" +
                        "cancelInvoice = '" + cancelInvoice + '\'' +
                        ",custometPhone = '" + custometPhone + '\'' +
                        ",cardSerial = '" + cardSerial + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",time = '" + time + '\'' +
                        ",invoiceId = '" + invoiceId + '\'' +
                        ",nationalNumber = '" + nationalNumber + '\'' +
                        ",serviceId = '" + serviceId + '\'' +
                        ",gov = '" + gov + '\'' +
                        ",invoiceType = '" + invoiceType + '\'' +
                        ",chargeCode = '" + chargeCode + '\'' +
                        ",centerName = '" + centerName + '\'' +
                        ",type = '" + type + '\'' +
                        ",userActionId = '" + userActionId + '\'' +
                        ",serviceName = '" + serviceName + '\'' +
                        ",cardOperationNumber = '" + cardOperationNumber + '\'' +
                        ",netAfter = '" + netAfter + '\'' +
                        ",resellerCreditId = '" + resellerCreditId + '\'' +
                        ",commission = '" + commission + '\'' +
                        ",recordId = '" + recordId + '\'' +
                        ",customerName = '" + customerName + '\'' +
                        ",centerId = '" + centerId + '\'' +
                        ",netBefore = '" + netBefore + '\'' +
                        ",notes = '" + notes + '\'' +
                        "}";
    }
}
