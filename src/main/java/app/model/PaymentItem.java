/*
 * Carries a payment line as four strings that are set one at a time through setters; only amount
 * and productCode have getters, and toString prints all four.
 */
package app.model;

public class PaymentItem {

    private String amount;

    private String id;

    private String key;

    private String productCode;

    public String getProductCode ()
    {
        return productCode;
    }


    public String getAmount ()
    {
        return amount;
    }
    public void setKey(String key) {
        this.key = key;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    @Override
    public String toString() {
        // Prints under the label ClassPojo, not the class name, so a search through logs must use
        // that text.
        return "ClassPojo [ProductCode = " + productCode + ", Amount = " + amount + ", Id = " + id + ", Key = " + key + "]";
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

}
