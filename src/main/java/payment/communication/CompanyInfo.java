/*
 * Holds one element of the CommunicationData array in CommunicationResponse, with seven string
 * fields filled by Gson. Only CustomerServiceNumber and TextBelow have getters; the other five are
 * visible only through toString.
 */
package payment.communication;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CompanyInfo {
    @SerializedName(value = "CompanyName")
    private String companyName;

    /**
     * The key is spelled AndrowidVersion exactly, and Gson fills this field only when the reply
     * uses that spelling.
     */
    @SerializedName(value = "AndrowidVersion")
    private String androidVersion;

    @SerializedName(value = "GooglePlayUrl")
    private String googlePlayUrl;

    @SerializedName(value = "CustomerServiceNumber")
    private String customerServiceNumber;

    @SerializedName(value = "Attention")
    private String attention;

    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "TextBelow")
    private String textBelow;

    public String getCustomerServiceNumber() {
        return customerServiceNumber;
    }

    public String getTextBelow() {
        return textBelow;
    }

    @Override
    public String toString() {
        return "ClassPojo [CompanyName = " + companyName + ", AndrowidVersion = " + androidVersion + ", GooglePlayUrl = " + googlePlayUrl + ", CustomerServiceNumber = " + customerServiceNumber + ", Attention = " + attention + ", Id = " + id + ", TextBelow = " + textBelow + "]";
    }
}
