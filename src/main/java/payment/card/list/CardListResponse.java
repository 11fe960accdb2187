/*
 * Holds a JSON reply with Response and Type strings and a CardList array that Gson turns into
 * KeyValue objects. It has only getters, and the list is null when the key is missing.
 */
package payment.card.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CardListResponse {
    @SerializedName(value = "Response")
    private String response;

    @SerializedName(value = "Type")
    private String type;

    @SerializedName(value = "CardList")
    private ArrayList<KeyValue> cardList;

    public ArrayList<KeyValue> getCardList() {
        return cardList;
    }

    public String getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + response + ", Type = " + type + ", CardList = " + cardList + "]";
    }
}
