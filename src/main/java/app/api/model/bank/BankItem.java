/*
 * Holds one bank record read from JSON, with its display name and its integer "ID" key, both
 * read-only.
 */
package app.api.model.bank;

import com.google.gson.annotations.SerializedName;

/**
 * Class to hold bank details.
 *
 */
public class BankItem {

    @SerializedName("BankName")
    private String bankName;
    @SerializedName("ID")
    private int id;


    public String getBankName() {
        return bankName;
    }

    public int getId() {
        return id;
    }

}
