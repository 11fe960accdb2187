/*
 * Gson maps an offers reply here. The Offers array becomes a list of Offer, the Obj object becomes
 * a SecretObj, and Response and Message stay strings. toString nests the Offer and SecretObj
 * strings.
 */
package app.model.offers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OffersResponse
{
    @SerializedName("Response")
    private String response;

    @SerializedName("Message")
    private String message;

    @SerializedName("Obj")
    private SecretObj obj;

    @SerializedName("Offers")
    private ArrayList<Offer> offers;

    public String getMessage() {
        return message;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + response + ", Message = " + message + ", obj = " + obj + ", Offers = " + offers + "]";
    }
}
