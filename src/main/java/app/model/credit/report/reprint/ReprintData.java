/*
 * Echoes the parameters of a reprint request, namely a secret key, a reseller credit id and an
 * agent id. None of the fields has a getter, so they show only in toString.
 */
package app.model.credit.report.reprint;

public class ReprintData {
    @com.google.gson.annotations.SerializedName("SecretKey")
    private String secretKey;

    /**
     * Both ids are ints, so a missing key yields 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("ResellerCreditId")
    private int resellerCreditId;

    @com.google.gson.annotations.SerializedName("AgentId")
    private int agentId;

    @Override
    public String toString() {
        return
                "Data{" +
                        "secretKey = '" + secretKey + '\'' +
                        ",resellerCreditId = '" + resellerCreditId + '\'' +
                        ",agentId = '" + agentId + '\'' +
                        "}";
    }
}
