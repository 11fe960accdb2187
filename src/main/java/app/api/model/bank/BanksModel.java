/*
 * Carries a token and an id that callers set through setters before Gson serializes the object.
 * The fields go out under the JSON keys "tooken" and "Id".
 */
package app.api.model.bank;

import com.google.gson.annotations.SerializedName;

/**
 * Model class holding a token and an id.
 */

public class BanksModel {

    /**
     * The key is the exact spelling "tooken", so the server's field name must match it rather than
     * the Java field name.
     */
    @SerializedName("tooken")
    private String token;
    @SerializedName("Id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return
                "ModelBanks{" +
                        "tooken = '" + token + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
