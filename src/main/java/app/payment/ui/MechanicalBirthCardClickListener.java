package app.payment.ui;

import android.view.View;

/**
 * Sends the mechanical-birth card's clicks to the fragment's listener, which must be set.
 */
class MechanicalBirthCardClickListener implements View.OnClickListener {
    final AdminServicesFragment owner;

    MechanicalBirthCardClickListener(AdminServicesFragment adminServicesFragment) {
        owner = adminServicesFragment;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onMechanicalBirth();
    }
}
