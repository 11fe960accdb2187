/*
 * Relays any click on its view to the AdminServicesFragment's listener as an onMarriage call, with
 * no checks.
 */
package app.payment.ui;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final AdminServicesFragment owner;

    ForwardClickListener(AdminServicesFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onMarriage();
    }
}
