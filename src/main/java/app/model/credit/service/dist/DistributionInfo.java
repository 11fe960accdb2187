package app.model.credit.service.dist;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a Dist string with a DistributionDetail object under the P key. Both are readable only
 * through toString.
 */
public class DistributionInfo {
    @SerializedName("Dist")
    private String dist;

    /**
     * Since DistributionDetail defines no toString, this prints as Object's default of class name
     * and hash code, or as null if P is absent.
     */
    @SerializedName("P")
    private DistributionDetail p;

    @Override
    public String toString() {
        return
                "ClassPojo [Dist = " + dist + ", p = " + p + "]";
    }
}
