/*
 * Confirm button handler that tells the Egypt donation fragment's callback the flow is done; that
 * callback must already be set.
 */
package app.payment.ui2;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DonationEgyptFragment host;

    ConfirmClickListener(DonationEgyptFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.callback.onDonationEgyptDone();
    }
}
