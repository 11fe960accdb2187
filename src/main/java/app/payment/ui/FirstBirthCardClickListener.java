/*
 * Forwards a tap on the first-birth card to the owning fragment's listener through onFirstBirth;
 * that listener must be set before the tap.
 */
package app.payment.ui;

import android.view.View;

class FirstBirthCardClickListener implements View.OnClickListener {
    final AdminServicesFragment owner;

    FirstBirthCardClickListener(AdminServicesFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {


        owner.listener.onFirstBirth();
    }
}
