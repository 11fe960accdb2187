/*
 * Holds the single "status" string that Gson reads from an upload response; toString prints it
 * under the label ModelUploadReciept for logging.
 */
package app.api.model.bank;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 */

public class UploadReceiptModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "ModelUploadReciept{" +
                        "status='" + status + '\'' +
                        "}";
    }
}
