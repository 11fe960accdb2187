/*
 * Maps one search-result entry holding a type, amount, time, record id, net and notes. Getters
 * expose only amount, net, notes and time; type and record id appear only in toString.
 */
package app.api.model.search;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 */

public class ReportItem {

    @SerializedName("Type")
    private String type;
    @SerializedName("Amount")
    private double amount;
    @SerializedName("Time")
    private String time;
    @SerializedName("RecordId")
    private int recordId;
    /**
     * Net is read as a separate double next to Amount, and the class never derives one from the
     * other.
     */
    @SerializedName("Net")
    private double net;
    @SerializedName("Notes")
    private String notes;

    public double getAmount() {
        return amount;
    }

    public double getNet() {
        return net;
    }

    public String getNotes() {
        return notes;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return
                "ReportItem{" +
                        "type = '" + type + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",time = '" + time + '\'' +
                        ",recordId = '" + recordId + '\'' +
                        ",net = '" + net + '\'' +
                        ",notes = '" + notes + '\'' +
                        "}";
    }
}
