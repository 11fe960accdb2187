/*
 * Lists selectable amounts from KeyValue entries and reports the tapped entry to the hosting
 * Context. onBindViewHolder shows each key as a number through parseAmount. It gives each card a
 * CardValueClickListener that holds this adapter, the row's holder and its position. That listener
 * reads and writes selectedCard and selectedText here, so at most one card is highlighted at a
 * time. The host Context must implement OnCardValueSelectedListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import payment.card.list.KeyValue;

public class CardValueAdapter
        extends RecyclerView.Adapter<CardValueAdapter.CardValueViewHolder> {

    ArrayList<KeyValue> values;
    Context context;
    /**
     * Taken from the constructor's Context by a cast; a Context that does not implement the
     * interface throws ClassCastException at construction.
     */
    OnCardValueSelectedListener listener;
    /**
     * The highlighted card and text of this CardValueAdapter instance.
     */
    TextView selectedText;
    /**
     * Both selected fields stay null until the first tap. CardValueClickListener uses that null to
     * skip resetting a previous highlight.
     */
    CardView selectedCard;


    public CardValueAdapter(ArrayList<KeyValue> values, Context context) {
        this.values = values;
        this.context = context;
        // The listener is fixed here, so there is no way to replace it after construction.
        listener = (OnCardValueSelectedListener) context;
    }

    @Override
    public CardValueViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new CardValueViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_cards, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(CardValueViewHolder holder, final int position) {
        // The key is shown as a parsed double, not as raw text. For example, "SDG 25.50" displays
        // as "25.5" and "10" as "10.0", because String.valueOf prints a double with at least one
        // decimal.
        double dbValue = parseAmount(values.get(position).getKey());
        holder.valueView.setText(String.valueOf(dbValue));
        // A new listener is attached on every bind, so it always carries this holder and the
        // position it was last bound to.
        holder.cardView.setOnClickListener(new CardValueClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public class CardValueViewHolder extends RecyclerView.ViewHolder {

        TextView valueView;
        CardView cardView;

        public CardValueViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.textValue);
            cardView = itemView.findViewById(R.id.cardValue);
        }
    }

    // Reads the first number in the text, taking ',' as a decimal point.
    public static double parseAmount(String price) {

        // Null or empty input returns 0 without scanning.
        if (TextUtils.isEmpty(price)) return 0;

        int pricePart = 0;
        int len = price.length();
        // Starting at "0" means parseDouble always gets at least one digit. Text with no digits,
        // such as "abc", returns 0.0, and a leading digit only adds a harmless leading zero.
        String stValue = "0";

        for (int i = 0; i < len; i++) {
            char c = price.charAt(i);
            // Characters before the first digit are skipped, including any '-', '.' or ','. So
            // "-3" gives 3.0, and ".5" gives 5.0 because its dot comes before any digit.
            if (pricePart == 0) {
                if (Character.isDigit(c)) {
                    stValue += c;
                    pricePart = 1;
                }
            } else {
                // A second separator ends the number. "1,234.5" becomes "01.234", which is
                // 1.234.
                if (Character.isDigit(c)
                        || ((c == '.' || c == ',') && stValue.indexOf('.') < 0)) {
                    // A comma becomes a dot so that parseDouble reads it as the decimal point. A
                    // lone trailing separator, as in "7,", leaves "07." and parses as 7.0.
                    if (c == ',')
                        c = '.';
                    stValue += c;
                } else {
                    break;
                }
            }
        }

        return Double.parseDouble(stValue);
    }

    /**
     * Implemented by the Context passed to the adapter. The call carries the row position, the
     * entry's key and the entry's value.
     */
    public interface OnCardValueSelectedListener{
        void onValueSelected(int position, String text , String value);
    }
}
