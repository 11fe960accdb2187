/*
 * Click handler that ignores the clicked view and calls onMechanicalBirthDone on the fragment's
 * listener.
 */
package app.payment.ui;

import android.view.View;

class DeviceSetupClickListener implements View.OnClickListener {
    final MechanicalBirthFragment fragment;

    DeviceSetupClickListener(MechanicalBirthFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        this.fragment.listener.onMechanicalBirthDone();
    }
}
