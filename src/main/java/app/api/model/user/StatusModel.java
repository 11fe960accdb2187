/*
 * Reads only the lowercase "status" key from a response and exposes it through getStatus.
 */
package app.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Generic status response model.
 */
public class StatusModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
