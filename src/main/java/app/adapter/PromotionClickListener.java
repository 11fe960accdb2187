/*
 * Passes the tapped promotion's value as the id and its key as the name to the adapter's listener,
 * using the position fixed at bind time.
 */
package app.adapter;

import android.view.View;

class PromotionClickListener implements View.OnClickListener {
    final PromotionAdapter adapter;
    final int position;

    PromotionClickListener(PromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPromotionAction(
                adapter.promotions.get(position).getValue(),
                adapter.promotions.get(position).getKey()
        );
    }
}
