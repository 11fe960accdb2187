/*
 * Echoes the parameters of a daily-credit request: a secret key, a From and To range kept as
 * strings, and an integer agent id. It has no getters, so its contents surface only in toString.
 */
package app.model.credit.daily;

public class DailyCreditObj {
    @com.google.gson.annotations.SerializedName("SecretKey")
    private String secretKey;
    @com.google.gson.annotations.SerializedName("From")
    private String from;
    @com.google.gson.annotations.SerializedName("To")
    private String to;
    /**
     * This is an int, while AgentCredentials stores AgentId as a String, so the two classes expect
     * different JSON types for the same key name.
     */
    @com.google.gson.annotations.SerializedName("AgentId")
    private int agentId;

    @Override
    public String toString() {
        return
                "Obj{" +
                        "secretKey = '" + secretKey + '\'' +
                        ",from = '" + from + '\'' +
                        ",to = '" + to + '\'' +
                        ",agentId = '" + agentId + '\'' +
                        "}";
    }
}
