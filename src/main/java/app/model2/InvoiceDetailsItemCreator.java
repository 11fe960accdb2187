/*
 * Rebuilds InvoiceDetailsItem from a parcel through its protected constructor, and allocates
 * arrays, with slots starting as null, for typed list reads.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

final class InvoiceDetailsItemCreator implements Parcelable.Creator<InvoiceDetailsItem> {
    @Override
    public InvoiceDetailsItem createFromParcel(Parcel source) {
        return new InvoiceDetailsItem(source);
    }

    @Override
    public InvoiceDetailsItem[] newArray(int size) {
        return new InvoiceDetailsItem[size];
    }
}
