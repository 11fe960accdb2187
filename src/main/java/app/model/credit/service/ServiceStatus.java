/*
 * Gson-bound wrapper for a single lowercase status string with a getter.
 */
package app.model.credit.service;

import com.google.gson.annotations.SerializedName;

public class ServiceStatus {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
