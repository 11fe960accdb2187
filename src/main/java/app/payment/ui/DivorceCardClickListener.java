/*
 * Forwards a tap on the divorce card to the owning fragment's listener through onDivorce; that
 * listener must be set before the tap.
 */
package app.payment.ui;

import android.view.View;

class DivorceCardClickListener implements View.OnClickListener {
    final AdminServicesFragment owner;

    DivorceCardClickListener(AdminServicesFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onDivorce();
    }
}
