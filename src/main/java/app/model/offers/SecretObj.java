/*
 * Holds the SecretKey and AgentId strings that Gson reads from the Obj object of an offers reply.
 */
package app.model.offers;

import com.google.gson.annotations.SerializedName;

public class SecretObj
{
    @SerializedName("SecretKey")
    private String secretKey;

    @SerializedName("AgentId")
    private String agentId;

    @Override
    public String toString() {
        return "ClassPojo [SecretKey = " + secretKey + ", AgentId = " + agentId + "]";
    }
}
