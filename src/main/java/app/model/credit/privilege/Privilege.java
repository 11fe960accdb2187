package app.model.credit.privilege;

import com.google.gson.annotations.SerializedName;

/**
 * Describes one service privilege: an on/off flag plus a service name and id, all decoded by Gson.
 */
public class Privilege {
    @SerializedName("TurnOn")
    private boolean turnOn;

    @SerializedName("ServiceName")
    private String serviceName;

    /**
     * ServiceId is a String here but an int in ReportItem and ReprintReport, so matching a
     * privilege to a report row needs a conversion.
     */
    @SerializedName("ServiceId")
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    /**
     * A missing TurnOn key leaves this false, so an absent flag reads as switched off.
     */
    public boolean isTurnOn() {
        return turnOn;
    }

    @Override
    public String toString() {
        return
                "ClassPojo [TurnOn = " + turnOn + ", ServiceName = " + serviceName + ", ServiceId = " + serviceId + "]";
    }


}
