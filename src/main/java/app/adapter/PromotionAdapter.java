/*
 * Lists promotions as cards showing each ValueKeyPojo's key, and sends taps on a card to a
 * PromotionActionListener set after construction through setActionListener. Each bind attaches a
 * PromotionClickListener that reports the tapped item's value and key.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import app.model.ValueKeyPojo;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {

    Context context;
    ArrayList<ValueKeyPojo> promotions;
    /**
     * Stays null until setActionListener runs, so it must be set before any card can be tapped.
     */
    PromotionActionListener listener;

    public PromotionAdapter(ArrayList<ValueKeyPojo> promotions, Context context) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_promotion, parent, false);

        return new PromotionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, final int position) {

        // The card shows only the key; the value reaches the app only through the click callback.
        holder.promotionText.setText(promotions.get(position).getKey());

        // Replaced on each bind so a recycled card reports its new position.
        holder.promotionCard.setOnClickListener(new PromotionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    public void setActionListener(PromotionActionListener listener) {
        this.listener = listener;
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {

        TextView promotionText;
        CardView promotionCard;

        public PromotionViewHolder(View itemView) {
            super(itemView);

            promotionText = (TextView) itemView.findViewById(R.id.textPromotion);
            promotionCard = (CardView) itemView.findViewById(R.id.cardPromotion);
        }
    }

    public interface PromotionActionListener {

        /**
         * Receives the item's value as promotionId and its key as promotionName.
         */
        void onPromotionAction(String promotionId, String promotionName);
    }
}
