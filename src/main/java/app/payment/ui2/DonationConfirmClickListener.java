/*
 * Forwards a click to the DonationFragment listener's onDonationDone; listener must be set before
 * any click.
 */
package app.payment.ui2;

import android.view.View;

class DonationConfirmClickListener implements View.OnClickListener {
    final DonationFragment owner;

    DonationConfirmClickListener(DonationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onDonationDone();
    }
}
