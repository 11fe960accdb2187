/*
 * Describes one agent's center as name, number and credit strings, all decoded by Gson and read
 * through getters.
 */
package app.model.credit.agent;

public class AgentCredit {
    @com.google.gson.annotations.SerializedName("CenterName")
    private String centerName;
    @com.google.gson.annotations.SerializedName("CenterNumber")
    private String centerNumber;
    /**
     * The JSON key is creadit, as it stands, while the field and getter use credit. The value is a
     * String, so totalling credits across agents means parsing each one first.
     */
    @com.google.gson.annotations.SerializedName("creadit")
    private String credit;

    public String getCenterName() {
        return centerName;
    }

    public String getCenterNumber() {
        return centerNumber;
    }

    public String getCredit() {
        return credit;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [CenterName = " + centerName + ", CenterNumber = " + centerNumber + ", creadit = " + credit + "]";
    }
}
