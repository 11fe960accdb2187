package app.adapter;

import android.view.View;

/**
 * Same arguments as FirstActionClickListener, but routed to onFailure instead.
 */
class SecondActionClickListener implements View.OnClickListener {
    final ReportsAdapter adapter;
    final int number;
    final int position;

    SecondActionClickListener(ReportsAdapter adapter, int number, int position) {
        this.adapter = adapter;
        this.number = number;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFailure(String.valueOf(number), adapter.items.get(position).getNotes());
    }
}
