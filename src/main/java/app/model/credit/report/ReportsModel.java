/*
 * Carries a user's report: Username, FullName and a list of ReportItem rows under Report. Only the
 * list has a getter.
 */
package app.model.credit.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportsModel {
    @SerializedName("Username")
    private String username;
    @SerializedName("Report")
    private ArrayList<ReportItem> report;
    @SerializedName("FullName")
    private String fullName;

    /**
     * Returns null if the JSON has no Report key, so callers should check before looping over the
     * rows.
     */
    public ArrayList<ReportItem> getReport() {
        return report;
    }

    @Override
    public String toString() {
        return "ModelReports{" +
                "username='" + username + '\'' +
                ", report=" + report +
                ", fullName='" + fullName + '\'' +
                '}';
    }
}
