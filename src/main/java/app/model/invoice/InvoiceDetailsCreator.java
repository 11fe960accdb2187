/*
 * Rebuilds InvoiceDetails from a Parcel. InvoiceDetails.CREATOR holds an instance of this class,
 * and readParcelable finds it through that field.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

final class InvoiceDetailsCreator implements Parcelable.Creator<InvoiceDetails> {
    @Override
    public InvoiceDetails createFromParcel(Parcel in) {
        return new InvoiceDetails(in);
    }

    @Override
    public InvoiceDetails[] newArray(int size) {
        return new InvoiceDetails[size];
    }
}
