/*
 * Click handler that reports service id "178", the magdyYaqoub_foundation string and the flag true
 * to the callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class MagdyYaqoubListener implements View.OnClickListener{
    final DonationsFragment owner;


    MagdyYaqoubListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("178", owner.getResources().getString(R.string.magdyYaqoub_foundation),true);

    }
}
