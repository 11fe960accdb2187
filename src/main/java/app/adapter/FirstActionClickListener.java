package app.adapter;

import android.view.View;

/**
 * Sends resellerCreditId as a string, plus the notes of the item at the bound position.
 */
class FirstActionClickListener implements View.OnClickListener {
    final ReportsAdapter adapter;
    final int resellerCreditId;
    final int position;

    FirstActionClickListener(ReportsAdapter adapter, int resellerCreditId, int position) {
        this.adapter = adapter;
        this.resellerCreditId = resellerCreditId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onShowDetails(String.valueOf(resellerCreditId), adapter.items.get(position).getNotes());
    }
}
