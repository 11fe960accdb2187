/*
 * Maps one returned-report entry from JSON into twenty-two fields of mixed types, which Gson sets
 * by reflection. Only action date, amount, note and status have getters, so the other fields are
 * visible only through toString. When a key is absent, the primitive fields (boolean, double, int)
 * default to false or zero, while the String fields stay null.
 */
package app.api.model.returned;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 *
 */

public class ReportsItem {


    /**
     * This field is bound to the key "IsInvoiceIsCanceled"; if that key is missing, the value
     * reads as false.
     */
    @SerializedName("IsInvoiceIsCanceled")
    private boolean invoiceCanceled;
    @SerializedName("Status")
    private String status;
    /**
     * PrinterCardCount and Commission are kept as Strings even though they read like counts and
     * sums, so callers must parse them before doing arithmetic.
     */
    @SerializedName("PrinterCardCount")
    private String printerCardCount;
    @SerializedName("CardSerial")
    private String cardSerial;
    /**
     * Amount is a double, so a JSON value such as 12.5 is kept as it is; if the key is absent, it
     * reads as 0.0.
     */
    @SerializedName("Amount")
    private double amount;
    @SerializedName("Commission")
    private String commission;
    @SerializedName("CardCode")
    private String cardCode;
    @SerializedName("ActionDate")
    private String actionDate;
    /**
     * ServiceId, RawId, UserActionId and CenterId are ints, so a missing key gives 0, which cannot
     * be told apart from a real id of 0.
     */
    @SerializedName("ServiceId")
    private int serviceId;
    @SerializedName("CustomerPhone")
    private String customerPhone;
    @SerializedName("CenterName")
    private String centerName;
    @SerializedName("PrintType")
    private String printType;
    @SerializedName("RawId")
    private int rawId;
    @SerializedName("PaidDate")
    private String paidDate;
    @SerializedName("UserActionId")
    private int userActionId;
    @SerializedName("ServiceName")
    private String serviceName;
    @SerializedName("ProcessNumber")
    private String processNumber;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("Note")
    private String note;
    @SerializedName("CardOperation")
    private String cardOperation;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("CenterId")
    private int centerId;

    public String getActionDate() {
        return actionDate;
    }

    public double getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Every value is wrapped in single quotes, including the numbers and the boolean, so the
     * output suits logs rather than parsing.
     */
    @Override
    public String toString() {
        return
                "ReportsItem{" +
                        "isInvoiceIsCanceled = '" + invoiceCanceled + '\'' +
                        ",status = '" + status + '\'' +
                        ",printerCardCount = '" + printerCardCount + '\'' +
                        ",cardSerial = '" + cardSerial + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",commission = '" + commission + '\'' +
                        ",cardCode = '" + cardCode + '\'' +
                        ",actionDate = '" + actionDate + '\'' +
                        ",serviceId = '" + serviceId + '\'' +
                        ",customerPhone = '" + customerPhone + '\'' +
                        ",centerName = '" + centerName + '\'' +
                        ",printType = '" + printType + '\'' +
                        ",rawId = '" + rawId + '\'' +
                        ",paidDate = '" + paidDate + '\'' +
                        ",userActionId = '" + userActionId + '\'' +
                        ",serviceName = '" + serviceName + '\'' +
                        ",processNumber = '" + processNumber + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        ",note = '" + note + '\'' +
                        ",cardOperation = '" + cardOperation + '\'' +
                        ",customerName = '" + customerName + '\'' +
                        ",centerId = '" + centerId + '\'' +
                        "}";
    }
}
