/*
 * Holds the single "status" string that Gson reads from a credit-conversion response; toString
 * prints it under the label ModelConvertCredit for logging.
 */
package app.api.model.convert;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 */

public class ConvertCreditModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "ModelConvertCredit{" +
                        "status='" + status + '\'' +
                        "}";
    }
}
