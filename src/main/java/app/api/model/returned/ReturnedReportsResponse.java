/*
 * Wraps the "Reports" array of a response as a list of ReportsItem. If the key is missing,
 * getReports returns null rather than an empty list.
 */
package app.api.model.returned;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to hold response from api.
 *
 */

public class ReturnedReportsResponse {


    @SerializedName("Reports")
    private List<ReportsItem> reports;

    public List<ReportsItem> getReports() {
        return reports;
    }

    @Override
    public String toString() {
        return
                "ModelReturnedReports{" +
                        "reports = '" + reports + '\'' +
                        "}";
    }
}
