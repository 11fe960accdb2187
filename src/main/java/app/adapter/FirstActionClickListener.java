package app.adapter;

import android.view.View;

/**
 * Sends number as a string, plus the notes of the item at the bound position.
 */
class FirstActionClickListener implements View.OnClickListener {
    final ReportsAdapter adapter;
    final int number;
    final int position;

    FirstActionClickListener(ReportsAdapter adapter, int number, int position) {
        this.adapter = adapter;
        this.number = number;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSuccess(String.valueOf(number), adapter.items.get(position).getNotes());
    }
}
