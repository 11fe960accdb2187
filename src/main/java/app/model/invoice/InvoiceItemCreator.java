/*
 * Recreates InvoiceItem objects through their Parcel constructor, and allocates InvoiceItem arrays
 * of the requested size.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

final class InvoiceItemCreator implements Parcelable.Creator<InvoiceItem> {
    @Override
    public InvoiceItem createFromParcel(Parcel in) {
        return new InvoiceItem(in);
    }

    @Override
    public InvoiceItem[] newArray(int size) {
        return new InvoiceItem[size];
    }
}
