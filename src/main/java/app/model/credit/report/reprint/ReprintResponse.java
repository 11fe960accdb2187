/*
 * Wraps a reprint reply: a Response string, the ReprintReport under Report, and the request echo
 * ReprintData under Data.
 */
package app.model.credit.report.reprint;

public class ReprintResponse {
    @com.google.gson.annotations.SerializedName("Response")
    private String response;
    /**
     * This is null when the Report key is absent, so getReport().getAmount() would then throw
     * NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("Report")
    private ReprintReport report;
    /**
     * This field has no getter; it is reached only through toString, which prints ReprintData's
     * own toString.
     */
    @com.google.gson.annotations.SerializedName("Data")
    private ReprintData data;

    public ReprintReport getReport() {
        return report;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return
                "ModelReprint{" +
                        "response = '" + response + '\'' +
                        ",report = '" + report + '\'' +
                        ",data = '" + data + '\'' +
                        "}";
    }
}
