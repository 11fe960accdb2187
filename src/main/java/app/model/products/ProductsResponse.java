/*
 * Gson maps a products reply here. The Products array becomes a list of Product, the Obj object
 * becomes AgentKeys, and Response and Message stay strings. Getters expose the message, the
 * products and the response.
 */
package app.model.products;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductsResponse
{
    @SerializedName("Response")
    private String response;

    @SerializedName("Products")
    private ArrayList<Product> products;

    @SerializedName("Message")
    private String message;

    @SerializedName("Obj")
    private AgentKeys obj;

    public String getMessage() {
        return message;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + response + ", Products = " + products + ", Message = " + message + ", Obj = " + obj + "]";
    }
}
