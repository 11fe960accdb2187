/*
 * Gson-bound pair of SecretKey and AgentId strings with no getters; its values are reachable only
 * through toString.
 */
package app.model.credit.agent;

public class AgentCredentials {

    @com.google.gson.annotations.SerializedName("SecretKey")
    private String secretKey;

    @com.google.gson.annotations.SerializedName("AgentId")
    private String agentId;


    @Override
    public String toString() {
        return
                "ClassPojo [SecretKey = " + secretKey + ", AgentId = " + agentId + "]";
    }
}
