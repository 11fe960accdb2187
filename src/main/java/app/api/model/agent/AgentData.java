package app.api.model.agent;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for agent data response.
 * Contains agent's full name and ID.
 */
public class AgentData {


    @SerializedName("FullName")
    private String fullName;
    /**
     * Id is read as a String, so a numeric JSON id arrives as its text, e.g. 42 becomes "42".
     */
    @SerializedName("Id")
    private String id;

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "AgentData{" +
                "FullName='" + fullName + '\'' +
                ", Id='" + id + '\'' +
                '}';
    }
}
