/*
 * Handles a tap on an offer card by passing only its position, fixed at bind time, to the
 * adapter's listener.
 */
package app.adapter;

import android.view.View;

class OfferClickListener implements View.OnClickListener {

    final OffersAdapter adapter;
    final int position;

    OfferClickListener(OffersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onOfferClick(position);
    }
}
