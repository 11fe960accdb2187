/*
 * Click handler that reports service id "181", the masr_al5eer string and the flag true to the
 * callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class MasrAl5eerListener implements View.OnClickListener{
    final DonationsFragment owner;


    MasrAl5eerListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("181", owner.getResources().getString(R.string.masr_al5eer),true);
    }
}
