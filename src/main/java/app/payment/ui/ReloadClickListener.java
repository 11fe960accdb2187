/*
 * Relays any click to the AdminServicesFragment's listener as onMechanicalDeath, doing nothing
 * else.
 */
package app.payment.ui;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final AdminServicesFragment owner;

    ReloadClickListener(AdminServicesFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onMechanicalDeath();
    }
}
