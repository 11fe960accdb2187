/*
 * Carries a points balance decoded by Gson from the Response, Points and StatusCode keys. Callers
 * read the points and the response text through getters.
 */
package app.model.credit;

public class GoldenPoints {
    @com.google.gson.annotations.SerializedName("Response")
    private String response;
    @com.google.gson.annotations.SerializedName("Points")
    private double points;
    /**
     * There is no getter for statusCode, so it shows up only in toString. If the key is absent,
     * Gson leaves the field at 0, just as points stays 0.0.
     */
    @com.google.gson.annotations.SerializedName("StatusCode")
    private int statusCode;

    public double getPoints() {
        return points;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return
                "GoldenPoints{" +
                        "response = '" + response + '\'' +
                        ",points = '" + points + '\'' +
                        ",statusCode = '" + statusCode + '\'' +
                        "}";
    }
}
