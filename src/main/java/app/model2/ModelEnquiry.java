/*
 * Holds a response made of strings, two booleans, a nested AgentServiceInfo, and lists of strings,
 * DynamicListItem, InvoiceDetailsItem and BillInfo, all filled by Gson from the annotated JSON
 * keys. The whole tree can pass between Android components as one Parcelable. writeToParcel writes
 * each field in a fixed order and hands nested objects and lists to their own writeToParcel
 * methods. The protected constructor, reached through CREATOR, reads them back in that same order.
 * Any new field must be written and read at the same position in both methods.
 */
package app.model2;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelEnquiry implements android.os.Parcelable {
    /**
     * Android finds this field by its name, CREATOR, when it rebuilds the object from a parcel.
     */
    public static final Creator<ModelEnquiry> CREATOR = new ModelEnquiryCreator();

    @SerializedName("Message")
    private String message;

    /**
     * A primitive boolean, so a response without InvoiceIsPending leaves it false; in a parcel it
     * is stored as one byte.
     */
    @SerializedName("InvoiceIsPending")
    private boolean invoiceIsPending;

    @SerializedName("Commission")
    private String commission;

    @SerializedName("LasttCredit")
    private String lasttCredit;

    @SerializedName("NewServiceId")
    private String newServiceId;

    @SerializedName("Response")
    private String response;

    @SerializedName("ServiceCost")
    private String serviceCost;

    /**
     * willBeDeducted, serviceType and notes have no getters; they are only put into parcels and
     * printed.
     */
    @SerializedName("WillBeDeducted")
    private String willBeDeducted;

    @SerializedName("AmountInServiceProvider")
    private String amountInServiceProvider;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("EndUserPay")
    private String endUserPay;

    @SerializedName("NoteTheDateOfPayment")
    private String noteTheDateOfPayment;

    @SerializedName("To")
    private String to;

    @SerializedName("From")
    private String from;

    /**
     * Like invoiceIsPending, a primitive that defaults to false and is stored in a parcel as a
     * single byte.
     */
    @SerializedName("BalancePayable")
    private boolean balancePayable;

    @SerializedName("ServiceType")
    private String serviceType;

    @SerializedName("ProgramName")
    private String programName;

    @SerializedName("Description")
    private String description;


    /**
     * A nested Parcelable: writeParcelable records its class along with its fields, and the
     * constructor reads it back using AgentServiceInfo's class loader so its CREATOR can be found;
     * a null obj is read back as null.
     */
    @SerializedName("Obj")
    private AgentServiceInfo obj;

    @SerializedName("Notes")
    private String notes;

    /**
     * Written with writeStringList and rebuilt as a new ArrayList by createStringArrayList; a null
     * list is read back as null.
     */
    @SerializedName("packages")
    private ArrayList<String> packages;

    /**
     * Typed lists store only each item's fields, not its class name, so the constructor must read
     * each list with the matching CREATOR; a null list is read back as null.
     */
    @SerializedName("DynamicList")
    private ArrayList<DynamicListItem> dynamicList;

    @SerializedName("InvoiceDetails")
    private ArrayList<InvoiceDetailsItem> invoiceDetails;

    @SerializedName("CPRID")
    private String cprid;

    @SerializedName("BIL")
    private ArrayList<BillInfo> bil;

    @SerializedName("PostBillInfo")
    private String postBillInfo;

    @SerializedName("PaymentPostBillInfo")
    private String paymentPostBillInfo;


    /**
     * Each read matches the write at the same position in writeToParcel; a Parcel stores values by
     * position with no field names, so one read out of order shifts every later field.
     */
    protected ModelEnquiry(Parcel in) {
        this.message = in.readString();
        // Example: a stored byte of 1 gives true and 0 gives false; any nonzero byte would read as
        // true.
        this.invoiceIsPending = in.readByte() != 0;
        this.commission = in.readString();
        this.lasttCredit = in.readString();
        this.newServiceId = in.readString();
        this.response = in.readString();
        this.serviceCost = in.readString();
        this.willBeDeducted = in.readString();
        this.amountInServiceProvider = in.readString();
        this.customerName = in.readString();
        this.endUserPay = in.readString();
        this.noteTheDateOfPayment = in.readString();
        this.to = in.readString();
        this.from = in.readString();
        this.balancePayable = in.readByte() != 0;
        this.serviceType = in.readString();
        this.programName = in.readString();
        this.description = in.readString();
        this.obj = in.readParcelable(AgentServiceInfo.class.getClassLoader());
        this.notes = in.readString();
        this.packages = in.createStringArrayList();
        this.dynamicList = in.createTypedArrayList(DynamicListItem.CREATOR);
        this.invoiceDetails = in.createTypedArrayList(InvoiceDetailsItem.CREATOR);
        this.cprid = in.readString();
        this.bil = in.createTypedArrayList(BillInfo.CREATOR);
        this.postBillInfo = in.readString();
        this.paymentPostBillInfo = in.readString();
    }

    public String getAmountInServiceProvider() {
        return amountInServiceProvider;
    }

    public boolean isBalancePayable() {
        return balancePayable;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this object; it is null when
     * neither the JSON nor the parcel supplied a list.
     */
    public ArrayList<BillInfo> getBil() {
        return bil;
    }

    public String getCprid() {
        return cprid;
    }

    public String getCommission() {
        return commission;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<DynamicListItem> getDynamicList() {
        return dynamicList;
    }

    public String getEndUserPay() {
        return endUserPay;
    }

    public ArrayList<InvoiceDetailsItem> getInvoiceDetails() {
        return invoiceDetails;
    }

    public boolean isInvoiceIsPending() {
        return invoiceIsPending;
    }

    public String getLasttCredit() {
        return lasttCredit;
    }

    public ArrayList<String> getPackages() {
        return packages;
    }

    public String getMessage() {
        return message;
    }

    public String getNewServiceId() {
        return newServiceId;
    }

    public String getNoteTheDateOfPayment() {
        return noteTheDateOfPayment;
    }

    public String getPaymentPostBillInfo() {
        return paymentPostBillInfo;
    }

    public String getPostBillInfo() {
        return postBillInfo;
    }

    public String getProgramName() {
        return programName;
    }

    public String getResponse() {
        return response;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public String getTo() {
        return to;
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString methods, so each BillInfo
        // shows as BIL{...} inside bils.
        return "ModelEnquiry{" +
                "Message='" + message + '\'' +
                ", InvoiceIsPending=" + invoiceIsPending +
                ", Commission='" + commission + '\'' +
                ", LasttCredit='" + lasttCredit + '\'' +
                ", NewServiceId='" + newServiceId + '\'' +
                ", Response='" + response + '\'' +
                ", ServiceCost='" + serviceCost + '\'' +
                ", WillBeDeducted='" + willBeDeducted + '\'' +
                ", AmountInServiceProvider='" + amountInServiceProvider + '\'' +
                ", CustomerName='" + customerName + '\'' +
                ", EndUserPay='" + endUserPay + '\'' +
                ", NoteTheDateOfPayment='" + noteTheDateOfPayment + '\'' +
                ", To='" + to + '\'' +
                ", From='" + from + '\'' +
                ", BalancePayable=" + balancePayable +
                ", ServiceType='" + serviceType + '\'' +
                ", ProgramName='" + programName + '\'' +
                ", Description='" + description + '\'' +
                ", Obj=" + obj +
                ", Notes='" + notes + '\'' +
                ", listPackages=" + packages +
                ", dynamicList=" + dynamicList +
                ", invoiceDetailsItems=" + invoiceDetails +
                ", CPRID='" + cprid + '\'' +
                ", bils=" + bil +
                ", PostBillInfo='" + postBillInfo + '\'' +
                ", PaymentPostBillInfo='" + paymentPostBillInfo + '\'' +
                '}';
    }

    public String getFrom() {
        return from;
    }

    @Override
    public int describeContents() {
        // Zero, because neither this object nor the nested objects written here hold file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // The boolean is stored as byte 1 for true and 0 for false, which the constructor turns
        // back into a boolean with readByte() != 0.
        dest.writeByte(this.invoiceIsPending ? (byte) 1 : (byte) 0);
        dest.writeString(this.commission);
        dest.writeString(this.lasttCredit);
        dest.writeString(this.newServiceId);
        dest.writeString(this.response);
        dest.writeString(this.serviceCost);
        dest.writeString(this.willBeDeducted);
        dest.writeString(this.amountInServiceProvider);
        dest.writeString(this.customerName);
        dest.writeString(this.endUserPay);
        dest.writeString(this.noteTheDateOfPayment);
        dest.writeString(this.to);
        dest.writeString(this.from);
        dest.writeByte(this.balancePayable ? (byte) 1 : (byte) 0);
        dest.writeString(this.serviceType);
        dest.writeString(this.programName);
        dest.writeString(this.description);
        // Passes flags on to AgentServiceInfo.writeToParcel along with the nested object.
        dest.writeParcelable(this.obj, flags);
        dest.writeString(this.notes);
        dest.writeStringList(this.packages);
        // writeTypedList writes the list size and then each item's writeToParcel output; bil below
        // uses the same layout.
        dest.writeTypedList(this.dynamicList);
        dest.writeTypedList(this.invoiceDetails);
        dest.writeString(this.cprid);
        dest.writeTypedList(this.bil);
        dest.writeString(this.postBillInfo);
        dest.writeString(this.paymentPostBillInfo);
    }
}
