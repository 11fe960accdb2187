/*
 * Holds a full invoice reply, which Gson fills from JSON and which can pass between Android
 * components as a Parcelable. Parcelling nests InvoiceDetails through its own writeToParcel and
 * writes the customer items as a typed list. Reading back must therefore use the matching
 * readParcelable and createTypedArrayList calls, with InvoiceCreator rebuilding the outer object.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A model that holds the data of InvoiceResponse
 */

public class InvoiceResponse implements Parcelable {
    @SerializedName("Response")
    private String response;

    @SerializedName("InvoiceDetails")
    private InvoiceDetails invoiceDetails;

    @SerializedName("Message")
    private String message;

    @SerializedName("CustomerDetails")
    private ArrayList<InvoiceItem> customerDetails;

    /**
     * Reads response, then message, then invoiceDetails and customerDetails, matching writeToParcel.
     */
    protected InvoiceResponse(Parcel in) {
        response = in.readString();
        message = in.readString();
        // The class loader lets Android find InvoiceDetails.CREATOR from the class name that
        // writeParcelable stored. A null details object comes back as null.
        invoiceDetails = in.readParcelable(InvoiceDetails.class.getClassLoader());
        customerDetails = in.createTypedArrayList(InvoiceItem.CREATOR);
    }

    public ArrayList<InvoiceItem> getCustomerDetails() {
        return customerDetails;
    }

    public InvoiceDetails getInvoiceDetails() {
        return invoiceDetails;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + response + ", InvoiceDetails = " + invoiceDetails + ", Message = " + message + ", CustomerDetails = " + customerDetails + "]";
    }

    public static final Parcelable.Creator<InvoiceResponse> CREATOR = new InvoiceCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response);
        dest.writeString(message);
        dest.writeParcelable(invoiceDetails, flags);
        // writeTypedList stores a count before the items, so a null list reads back as null and an
        // empty list reads back as an empty list.
        dest.writeTypedList(customerDetails);
    }
}
