/*
 * Arms the pay layout: a click here only installs SubmitDonationClickListener, so the donation is
 * submitted on a later tap of payLayout.
 */
package app.payment.ui2;

import android.view.View;

class OpenPaymentClickListener implements View.OnClickListener {
    final DonationEgyptFragment host;

    OpenPaymentClickListener(DonationEgyptFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.payLayout.setOnClickListener(new SubmitDonationClickListener(this));
    }
}
