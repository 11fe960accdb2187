/*
 * Holds a service's status text plus two numeric amounts, Cost and returns, which Gson binds by
 * their JSON keys.
 */
package app.model.credit;

public class ServiceCost {
    @com.google.gson.annotations.SerializedName("status")
    private String status;
    @com.google.gson.annotations.SerializedName("Cost")
    private double cost;
    /**
     * If the returns key is missing, Gson leaves this at 0.0, so a zero return cannot be told
     * apart from an absent one. The same holds for cost.
     */
    @com.google.gson.annotations.SerializedName("returns")
    private double returns;

    public double getCost() {
        return cost;
    }

    public double getReturns() {
        return returns;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ModelServiceCost{" +
                "status='" + status + '\'' +
                ", Cost=" + cost +
                ", returns=" + returns +
                '}';
    }
}
