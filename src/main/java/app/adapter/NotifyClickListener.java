/*
 * Handles a tap on a notification row by sending that entry's address and description, read from
 * the adapter's list at tap time, to the adapter's listener.
 */
package app.adapter;

import android.view.View;

class NotifyClickListener implements View.OnClickListener {

    final NotifyAdapter adapter;
    final int position;

    NotifyClickListener(NotifyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotifySelected(
                adapter.notifications.get(position).getAddress(),
                adapter.notifications.get(position).getDescription()
        );
    }
}
