/*
 * Click handler that reports service id "177", the nour_foundation string and the flag false to
 * the callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class NourFoundationListener implements View.OnClickListener {
    final DonationsFragment owner;


    NourFoundationListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("177", owner.getResources().getString(R.string.nour_foundation),false);
    }
}
