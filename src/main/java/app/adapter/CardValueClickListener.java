/*
 * Handles a tap on one amount card of CardValueAdapter. It restores the previously highlighted
 * card to its normal colours, colours the tapped card as selected and records it in the adapter.
 * Then it passes the position, key and value to the adapter's listener. The holder and position
 * are captured when the row is bound.
 */
package app.adapter;

import android.view.View;

import com.quariro.amany.mogapay.R;

/**
 * Highlights the tapped card and reports its entry. The selection is kept in the adapter's own
 * fields.
 */
class CardValueClickListener implements View.OnClickListener {

    final CardValueAdapter adapter;
    final CardValueAdapter.CardValueViewHolder holder;
    final int position;

    CardValueClickListener(
            CardValueAdapter adapter,
            CardValueAdapter.CardValueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // First tap ever: there is no earlier card to restore, so the code only highlights and
        // reports.
        if (adapter.selectedCard == null) {
            adapter.selectedCard = holder.cardView;
            adapter.selectedText = holder.valueView;
            adapter.selectedCard.setCardBackgroundColor(
                    adapter.context.getResources().getColor(R.color.secondColor)
            );
            adapter.selectedText.setTextColor(
                    adapter.context.getResources().getColor(R.color.white2)
            );

            // The key and value are read from the adapter's list at tap time, using the position
            // captured at bind time.
            adapter.listener.onValueSelected(
                    position,
                    adapter.values.get(position).getKey(),
                    adapter.values.get(position).getValue()
            );
        } else {
            // Restores the old card before replacing the reference. Tapping the same card again
            // resets it and then highlights it once more, and the listener is still called.
            adapter.selectedCard.setCardBackgroundColor(
                    adapter.context.getResources().getColor(R.color.w_grey)
            );
            adapter.selectedText.setTextColor(
                    adapter.context.getResources().getColor(R.color.black)
            );
            adapter.selectedCard = holder.cardView;
            adapter.selectedText = holder.valueView;
            adapter.selectedCard.setCardBackgroundColor(
                    adapter.context.getResources().getColor(R.color.secondColor)
            );
            adapter.selectedText.setTextColor(
                    adapter.context.getResources().getColor(R.color.white2)
            );

            adapter.listener.onValueSelected(
                    position,
                    adapter.values.get(position).getKey(),
                    adapter.values.get(position).getValue()
            );
        }
    }
}
