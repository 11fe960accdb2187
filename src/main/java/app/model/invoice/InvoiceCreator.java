/*
 * Rebuilds InvoiceResponse objects from a Parcel. InvoiceResponse.CREATOR is an instance of this
 * class, so unparcelling runs InvoiceResponse's Parcel constructor.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

final class InvoiceCreator implements Parcelable.Creator<InvoiceResponse> {
    @Override
    public InvoiceResponse createFromParcel(Parcel in) {
        return new InvoiceResponse(in);
    }

    @Override
    public InvoiceResponse[] newArray(int size) {
        return new InvoiceResponse[size];
    }
}
