/*
 * Click handler that reports service id "180", the resla_club string and the flag true to the
 * callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class ReslaClubListener implements View.OnClickListener {
    final DonationsFragment owner;


    ReslaClubListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("180", owner.getResources().getString(R.string.resla_club),true);
    }
}
