/*
 * Holds one key-value pair of strings, which Gson fills from the keys Key and Value. ModelEnquiry
 * carries these in its InvoiceDetails list and writes them to a parcel as a typed list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvoiceDetailsItem implements Parcelable {
    public static final Creator<InvoiceDetailsItem> CREATOR = new InvoiceDetailsItemCreator();

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    /**
     * Reads key, then value, the same order writeToParcel writes them; the two orders must change
     * together.
     */
    protected InvoiceDetailsItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "InvoiceDetailsItem{" +
                "Key='" + key + '\'' +
                ", Value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }
}
