package app.api.model.agent;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for agent name response.
 * Contains response status and agent data object.
 */
public class AgentNameModel {

    @SerializedName("Response")
    private String response;
    /**
     * Nested object parsed into AgentData. It is null when the key is absent or its value is null,
     * so check it before using its getters.
     */
    @SerializedName("AgentData")
    private AgentData agentData;

    public AgentData getAgentData() {
        return agentData;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ModelAgentName{" +
                "Response='" + response + '\'' +
                ", agentData=" + agentData +
                '}';
    }
}
