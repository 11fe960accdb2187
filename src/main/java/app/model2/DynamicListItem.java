/*
 * Holds one name-value pair of strings, which Gson fills from the keys value and Name.
 * ModelEnquiry carries these in its DynamicList and writes them to a parcel as a typed list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DynamicListItem implements Parcelable {
    public static final Creator<DynamicListItem> CREATOR = new DynamicListItemCreator();

    @SerializedName("value")
    private String value;

    @SerializedName("Name")
    private String name;

    /**
     * Reads value before name, matching writeToParcel; changing either order alone would swap the
     * two fields on the receiving side.
     */
    protected DynamicListItem(Parcel in) {
        this.value = in.readString();
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DynamicListItem{" +
                "value='" + value + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.name);
    }
}
