/*
 * One offer entry that Gson reads from the Details, Title and ImgUrl keys. ImgUrl stays a string,
 * so callers load any image from it themselves. toString prints all three fields.
 */
package app.model.offers;

import com.google.gson.annotations.SerializedName;

public class Offer
{
    @SerializedName("Details")
    private String details;

    @SerializedName("Title")
    private String title;

    @SerializedName("ImgUrl")
    private String imgUrl;

    public String getDetails() {
        return details;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ClassPojo [Details = " + details + ", Title = " + title + ", ImgUrl = " + imgUrl + "]";
    }
}
