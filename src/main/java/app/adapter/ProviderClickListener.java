/*
 * Handles a tap on a provider card by sending the service id and service name, read from the
 * adapter's providers list at tap time, to the adapter's listener.
 */
package app.adapter;

import android.view.View;

class ProviderClickListener implements View.OnClickListener {

    final ElectProviderAdapter adapter;
    final int position;

    ProviderClickListener(ElectProviderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onProviderChosen(
                adapter.providers.get(position).getServiceId(),
                adapter.providers.get(position).getServiceName()
        );
    }
}
