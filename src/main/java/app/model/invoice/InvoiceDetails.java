/*
 * Carries the cost breakdown of an invoice. Gson fills it from JSON, and it can pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same five fields in the same order: four strings, then one byte for the flag.
 * InvoiceDetailsCreator calls that constructor when the object is read back.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvoiceDetails implements Parcelable {
    @SerializedName("ServiceCost")
    private String serviceCost;

    @SerializedName("AmountInServiceProvider")
    private String amountInServiceProvider;

    @SerializedName("Commission")
    private String commission;

    @SerializedName("EndUserPay")
    private String endUserPay;

    /**
     * If the JSON has no BalancePayable key, this stays false, because Gson only sets fields that
     * appear in the JSON.
     */
    @SerializedName("BalancePayable")
    private boolean balancePayable;

    protected InvoiceDetails(Parcel in) {
        serviceCost = in.readString();
        amountInServiceProvider = in.readString();
        commission = in.readString();
        endUserPay = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        balancePayable = in.readByte() != 0;
    }

    public String getAmountInServiceProvider() {
        return amountInServiceProvider;
    }

    public boolean isBalancePayable() {
        return balancePayable;
    }

    public String getCommission() {
        return commission;
    }

    public String getEndUserPay() {
        return endUserPay;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public static final Parcelable.Creator<InvoiceDetails> CREATOR = new InvoiceDetailsCreator();

    @Override
    public String toString() {
        return "ClassPojo [ServiceCost = " + serviceCost + ", AmountInServiceProvider = " + amountInServiceProvider + ", Commission = " + commission + ", EndUserPay = " + endUserPay + ", BalancePayable = " + balancePayable + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceCost);
        dest.writeString(amountInServiceProvider);
        dest.writeString(commission);
        dest.writeString(endUserPay);
        dest.writeByte((byte) (balancePayable ? 1 : 0));
    }
}
