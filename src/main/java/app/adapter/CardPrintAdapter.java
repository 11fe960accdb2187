/*
 * Shows a list of CardCounter records in a RecyclerView, one row each. The adapter keeps a
 * reference to the caller's list rather than a copy. onCreateViewHolder inflates a row, and
 * CardPrintViewHolder looks up its five text views once per row. onBindViewHolder then writes the
 * record at the bound position into those views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import payment.card.CardCounter;

public class CardPrintAdapter extends RecyclerView.Adapter<CardPrintAdapter.CardPrintViewHolder> {


    Context context;
    /**
     * The caller's list. Changes the caller makes to it show only after the adapter is notified,
     * because getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<CardCounter> cards;

    public CardPrintAdapter(Context context, ArrayList<CardCounter> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public CardPrintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPrintViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.list_item_card_print,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(CardPrintViewHolder holder, int position) {
        // Each getter goes to a fixed TextView, and the holder constructor decides which layout id
        // backs that view. Swapping two findViewById ids there swaps where the values print.
        holder.serviceCostView.setText(cards.get(position).getServiceCost());
        holder.totalCostView.setText(cards.get(position).getTotalAmount());
        holder.chargeCardView.setText(cards.get(position).getChargeCode());
        holder.serialNumView.setText(cards.get(position).getCardSerial());
        holder.operationIdView.setText(cards.get(position).getOperationId());

    }

    @Override
    public int getItemCount() {
        // Every record in the list gets a row; nothing is capped or filtered.
        return cards.size();
    }

    /**
     * Looks up its views once per inflated row, so binding only sets text.
     */
    public class CardPrintViewHolder extends RecyclerView.ViewHolder {

        TextView chargeCardView;
        TextView operationIdView;
        TextView serviceCostView;
        TextView totalCostView;
        TextView serialNumView;

        public CardPrintViewHolder(View itemView) {
            super(itemView);
            chargeCardView = itemView.findViewById(R.id.dialogChargeCard);
            operationIdView = itemView.findViewById(R.id.dialogOperationID);
            serviceCostView = itemView.findViewById(R.id.dialogServiceCost);
            totalCostView = itemView.findViewById(R.id.dialogTotalCost);
            serialNumView = itemView.findViewById(R.id.dialogSerialNum);
        }
    }
}
