/*
 * Lets the Parcelable machinery rebuild DynamicListItem from a parcel and allocate arrays of it,
 * whose slots start as null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

final class DynamicListItemCreator implements Parcelable.Creator<DynamicListItem> {
    @Override
    public DynamicListItem createFromParcel(Parcel source) {
        return new DynamicListItem(source);
    }

    @Override
    public DynamicListItem[] newArray(int size) {
        return new DynamicListItem[size];
    }
}
