/*
 * Rebuilds BillInfo from a parcel through its protected constructor, and makes typed arrays of the
 * requested size.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

final class BillCreator implements Parcelable.Creator<BillInfo> {
    @Override
    public BillInfo createFromParcel(Parcel source) {
        return new BillInfo(source);
    }

    @Override
    public BillInfo[] newArray(int size) {
        return new BillInfo[size];
    }
}
