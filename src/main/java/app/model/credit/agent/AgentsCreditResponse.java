/*
 * Top-level reply listing agents' credit. Gson fills a list of AgentCredit from MyAgentsCredit
 * along with the Response and Message strings, and nests an AgentCredentials object under Obj.
 */
package app.model.credit.agent;

import java.util.ArrayList;

public class AgentsCreditResponse {
    @com.google.gson.annotations.SerializedName("Response")
    private String response;
    @com.google.gson.annotations.SerializedName("MyAgentsCredit")
    private ArrayList<AgentCredit> myAgentsCredit;
    @com.google.gson.annotations.SerializedName("Message")
    private String message;
    /**
     * This field has no getter. It appears only through toString, which in turn prints
     * AgentCredentials' own toString.
     */
    @com.google.gson.annotations.SerializedName("Obj")
    private AgentCredentials obj;

    public String getMessage() {
        return message;
    }

    public ArrayList<AgentCredit> getMyAgentsCredit() {
        return myAgentsCredit;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [Response = " + response + ", MyAgentsCredit = " + myAgentsCredit + ", Message = " + message + ", obj = " + obj + "]";
    }
}
