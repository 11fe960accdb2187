package app.payment.ui;

import android.view.View;

/**
 * Sends back clicks to the fragment's listener, which must be set.
 */
class BackClickListener3 implements View.OnClickListener {
    final AdminServicesFragment owner;

    BackClickListener3(AdminServicesFragment adminServicesFragment) {
        owner = adminServicesFragment;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onMechanicalBirth();
    }
}
