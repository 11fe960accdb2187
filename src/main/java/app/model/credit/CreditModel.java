/*
 * Holds one credit record decoded by Gson, which maps the JSON keys cridet1, status and
 * Creditlimit onto private fields. Values are read only through getters, and toString prints all
 * three.
 */
package app.model.credit;

public class CreditModel {
    @com.google.gson.annotations.SerializedName("cridet1")
    private String cridet1;
    @com.google.gson.annotations.SerializedName("status")
    private String status;
    /**
     * The key Creditlimit differs in case from the field name, so the annotation value is what
     * binds it. The limit stays a String, so a caller must parse it before doing arithmetic.
     */
    @com.google.gson.annotations.SerializedName("Creditlimit")
    private String creditLimit;

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCridet1() {
        return cridet1;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ModelCredit{" +
                "cridet1='" + cridet1 + '\'' +
                ", status='" + status + '\'' +
                ", Creditlimit='" + creditLimit + '\'' +
                '}';
    }
}
