/*
 * Holds the SecretKey and AgentId strings that Gson reads from the Obj object of a products reply.
 */
package app.model.products;

import com.google.gson.annotations.SerializedName;

public class AgentKeys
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
