/*
 * Wraps a daily credit reply: Response and Message strings, the DailyCreditReport totals under
 * Report, and the request echo DailyCreditObj under obj. Callers reach the totals through
 * getReport.
 */
package app.model.credit.daily;

public class DailyCreditResponse {
    @com.google.gson.annotations.SerializedName("Response")
    private String response;
    @com.google.gson.annotations.SerializedName("Message")
    private String message;
    /**
     * If the Report key is absent this is null, so chained calls such as getReport().getConsumer()
     * throw NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("Report")
    private DailyCreditReport report;
    /**
     * This key is lowercase obj, unlike the capitalized Obj used by AgentsCreditResponse. There is
     * no getter, so the value is only printed by toString.
     */
    @com.google.gson.annotations.SerializedName("obj")
    private DailyCreditObj obj;

    public String getMessage() {
        return message;
    }

    public DailyCreditReport getReport() {
        return report;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return
                "ModelDailyCredit{" +
                        "response = '" + response + '\'' +
                        ",message = '" + message + '\'' +
                        ",report = '" + report + '\'' +
                        ",obj = '" + obj + '\'' +
                        "}";
    }
}
