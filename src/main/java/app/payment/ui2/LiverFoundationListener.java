/*
 * Click handler that reports service id "176", the liver_foundation string and the flag false to
 * the callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class LiverFoundationListener implements View.OnClickListener{
    final DonationsFragment owner;


    LiverFoundationListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("176", owner.getResources().getString(R.string.liver_foundation),false);
    }
}
