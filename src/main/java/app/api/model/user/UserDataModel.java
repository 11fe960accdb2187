/*
 * Maps a user record from the short JSON keys mob, namear, namen, email and status onto readable
 * field names. nameAr has no getter and appears only in toString, which prints the original key
 * names.
 */
package app.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response from api.
 */

public class UserDataModel {

    /**
     * Every field is a String, and any key absent from the response leaves its field null.
     */
    @SerializedName("mob")
    private String mobile;
    @SerializedName("namear")
    private String nameAr;
    @SerializedName("namen")
    private String nameEn;
    @SerializedName("email")
    private String email;
    @SerializedName("status")
    private String status;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "ModelUserData{" +
                        "mob='" + mobile + '\'' +
                        ", namear='" + nameAr + '\'' +
                        ", namen='" + nameEn + '\'' +
                        ", email='" + email + '\'' +
                        ", status='" + status + '\'' +
                        '}';
    }
}
