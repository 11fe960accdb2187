/*
 * Beit Zakah card click handler; forwards the tap to the fragment's DonationListener with no id or
 * title.
 */
package app.payment.ui2;

import android.view.View;

class BeitZakahClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    BeitZakahClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onBeitZakahSelected();
    }
}
