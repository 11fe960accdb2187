/*
 * Holds one bill as six strings that Gson fills from the short JSON keys in the annotations, and
 * passes between Android components as a Parcelable. ModelEnquiry keeps a list of these and writes
 * it with writeTypedList, which calls writeToParcel on each item. Reading goes through CREATOR,
 * which calls the protected constructor. Both sides move the fields in the same order, from name
 * to billRefNumber.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillInfo implements Parcelable {
    public static final Creator<BillInfo> CREATOR = new BillCreator();

    @SerializedName("NME")
    private String name;
    @SerializedName("NUM")
    private String number;

    @SerializedName("DUE")
    private String due;

    /**
     * billerName has no getter; it is only put into parcels and printed.
     */
    @SerializedName("BNM")
    private String billerName;

    @SerializedName("aVSA")
    private String vsa;

    @SerializedName("BillRefNumber")
    private String billRefNumber;

    /**
     * Must read in exactly the order writeToParcel writes, because a Parcel stores values by
     * position, with no field names.
     */
    protected BillInfo(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.due = in.readString();
        this.billerName = in.readString();
        this.vsa = in.readString();
        this.billRefNumber = in.readString();
    }

    public String getBillRefNumber() {
        return billRefNumber;
    }

    public String getDue() {
        return due;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getVsa() {
        return vsa;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its field name.
        return "BIL{" +
                "NME='" + name + '\'' +
                ", NUM='" + number + '\'' +
                ", DUE='" + due + '\'' +
                ", BNM='" + billerName + '\'' +
                ", aVSA='" + vsa + '\'' +
                ", BillRefNumber='" + billRefNumber + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.due);
        dest.writeString(this.billerName);
        dest.writeString(this.vsa);
        dest.writeString(this.billRefNumber);
    }
}
