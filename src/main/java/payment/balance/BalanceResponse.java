/*
 * Holds a JSON reply that Gson fills by reflection, turning its Data array into a list of
 * BalanceEntry objects. Every other key is held as a string except BalancePayable, which is a
 * boolean. The class has no setters, so values come only from deserialization. A key missing from
 * the JSON leaves its string or list null and BalancePayable false.
 */
package payment.balance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BalanceResponse {
    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "ServiceCost")
    private String serviceCost;

    @SerializedName(value = "Message")
    private String message;

    @SerializedName(value = "Price")
    private String price;

    @SerializedName(value = "WillBeDeducted")
    private String willBeDeducted;

    @SerializedName(value = "Commission")
    private String commission;

    @SerializedName(value = "Data")
    private ArrayList<BalanceEntry> data;

    /**
     * Filled only from a key spelled exactly LasttCredit. With no getter, like willBeDeducted, its
     * value shows only in toString.
     */
    @SerializedName(value = "LasttCredit")
    private String lastCredit;

    @SerializedName(value = "EndUserPay")
    private String endUserPay;

    /**
     * Primitive, so it reads false rather than null when the key is absent.
     */
    @SerializedName(value = "BalancePayable")
    private boolean balancePayable;

    public boolean isBalancePayable() {
        return balancePayable;
    }

    public String getCommission() {
        return commission;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object.
     */
    public ArrayList<BalanceEntry> getData() {
        return data;
    }

    public String getEndUserPay() {
        return endUserPay;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    public String getResponse() {
        return response;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    @Override
    public String toString() {
        // Data is printed through ArrayList.toString, which calls BalanceEntry.toString for each
        // entry.
        return "ClassPojo [Response = " + response + ", ServiceCost = " + serviceCost + ", Message = " + message + ", Price = " + price + ", WillBeDeducted = " + willBeDeducted + ", Commission = " + commission + ", Data = " + data + ", LasttCredit = " + lastCredit + ", EndUserPay = " + endUserPay + ", BalancePayable = " + balancePayable + "]";
    }
}
