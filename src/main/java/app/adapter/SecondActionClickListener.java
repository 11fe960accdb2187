/*
 * Handles a tap on a report row's second action by calling the reports listener's reprint
 * callback; the id is converted once per tap and the notes come from the adapter's current list at
 * the stored position.
 */
package app.adapter;

import android.view.View;

/**
 * Same arguments as FirstActionClickListener, but routed to onReprint instead.
 */
class SecondActionClickListener implements View.OnClickListener {
    final ReportsAdapter adapter;
    final int resellerCreditId;
    final int position;

    SecondActionClickListener(ReportsAdapter adapter, int resellerCreditId, int position) {
        this.adapter = adapter;
        this.resellerCreditId = resellerCreditId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onReprint(String.valueOf(resellerCreditId), adapter.items.get(position).getNotes());
    }
}
