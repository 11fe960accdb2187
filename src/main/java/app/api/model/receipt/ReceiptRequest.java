package app.api.model.receipt;

import com.google.gson.annotations.SerializedName;

/**
 * Request model carrying an id and a token.
 */
public class ReceiptRequest  {
    /**
     * Keys are "Id" and "tooken" as written, whatever the Java field names are.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("tooken")
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
