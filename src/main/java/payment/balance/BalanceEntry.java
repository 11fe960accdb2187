/*
 * Holds one element of the Data array in BalanceResponse. Gson fills it from the JSON keys Number,
 * Id and CompanyType, and only Number and Id have getters.
 */
package payment.balance;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BalanceEntry {

    @SerializedName(value = "Number")
    private String value;

    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "CompanyType")
    private String companyType;

    public String getId() {
        return id;
    }

    /**
     * Reads the field bound to the JSON key Number, which is stored in the field named value.
     */
    public String getNumber() {
        return value;
    }

    @Override
    public String toString() {
        return "ClassPojo [Number = " + value + ", Id = " + id + ", CompanyType = " + companyType + "]";
    }
}
