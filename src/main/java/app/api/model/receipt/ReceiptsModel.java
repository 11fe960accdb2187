/*
 * Gson fills one receipt record from the keys Name, AgentId, OrderNo, Value and Photo. Every field
 * is a String, the getters are read-only, and toString prints all five fields for logging.
 */
package app.api.model.receipt;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 */

public class ReceiptsModel {

    @SerializedName("Name")
    private String name;
    @SerializedName("AgentId")
    private String agentId;
    @SerializedName("OrderNo")
    private String orderNo;
    /**
     * Value arrives as a string, so any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("Photo")
    private String photo;

    public String getAgentId() {
        return agentId;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "ModelReceipts{" +
                        "Name='" + name + '\'' +
                        ", AgentId='" + agentId + '\'' +
                        ", OrderNo='" + orderNo + '\'' +
                        ", Value='" + value + '\'' +
                        ", Photo='" + photo + '\'' +
                        '}';
    }
}
