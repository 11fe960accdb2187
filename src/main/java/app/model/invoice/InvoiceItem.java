package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One pending proforma invoice of a customer, an element of InvoiceResponse's CustomerDetails.
 */
public class InvoiceItem implements Parcelable {
    @SerializedName("PackageName")
    private String packageName;

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("DueDate")
    private String dueDate;

    @SerializedName("BillType")
    private String billType;

    @SerializedName("BillReference")
    private String billReference;

    /**
     * Reads the five strings in the order writeToParcel writes them.
     */
    InvoiceItem(Parcel in) {
        packageName = in.readString();
        invoiceId = in.readString();
        dueDate = in.readString();
        billType = in.readString();
        billReference = in.readString();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillReference() {
        return billReference;
    }

    public static final Parcelable.Creator<InvoiceItem> CREATOR = new InvoiceItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(invoiceId);
        dest.writeString(dueDate);
        dest.writeString(billType);
        dest.writeString(billReference);
    }
}
