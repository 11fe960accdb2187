/*
 * Holds a search response made of a Response status string, a username, a full name and a Report
 * list of ReportItem entries. Only the list and the response string have getters. A missing Report
 * key leaves the list null.
 */
package app.api.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to hold response from api.
 */

public class SearchModel {

    @SerializedName("Response")
    private String response;
    @SerializedName("Username")
    private String username;
    @SerializedName("Report")
    private List<ReportItem> report;
    @SerializedName("FullName")
    private String fullName;

    public List<ReportItem> getReport() {
        return report;
    }

    public String getResponse() {
        return response;
    }

    /**
     * The report list is printed through each ReportItem's own toString, wrapped in quotes.
     */
    @Override
    public String toString() {
        return
                "ModelSearch{" +
                        "response = '" + response + '\'' +
                        ",username = '" + username + '\'' +
                        ",report = '" + report + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        "}";
    }
}
