package app.model.credit.daily;

/**
 * Holds six numeric totals from a daily credit report, read by Gson from the keys Consumer,
 * TheRedux, TransferFrom, TransferTo, AddedBalance and ProfitReturn. Each total has its own
 * getter.
 */
public class DailyCreditReport {
    /**
     * Every total is a double, and any key missing from the JSON leaves its field at 0.0. A zero
     * in the report therefore may mean either a real zero or an absent value.
     */
    @com.google.gson.annotations.SerializedName("Consumer")
    private double consumer;
    @com.google.gson.annotations.SerializedName("TheRedux")
    private double theRedux;
    @com.google.gson.annotations.SerializedName("TransferFrom")
    private double transferFrom;
    @com.google.gson.annotations.SerializedName("TransferTo")
    private double transferTo;
    @com.google.gson.annotations.SerializedName("AddedBalance")
    private double addedBalance;
    @com.google.gson.annotations.SerializedName("ProfitReturn")
    private double profitReturn;

    public double getAddedBalance() {
        return addedBalance;
    }

    public double getConsumer() {
        return consumer;
    }

    public double getProfitReturn() {
        return profitReturn;
    }

    public double getTheRedux() {
        return theRedux;
    }

    public double getTransferFrom() {
        return transferFrom;
    }

    public double getTransferTo() {
        return transferTo;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order and wraps even the numbers in quotes. For example,
        // consumer 12.5 prints as consumer = '12.5', and an absent value prints as '0.0'.
        return
                "Report{" +
                        "consumer = '" + consumer + '\'' +
                        ",theRedux = '" + theRedux + '\'' +
                        ",transferFrom = '" + transferFrom + '\'' +
                        ",transferTo = '" + transferTo + '\'' +
                        ",addedBalance = '" + addedBalance + '\'' +
                        ",profitReturn = '" + profitReturn + '\'' +
                        "}";
    }
}
