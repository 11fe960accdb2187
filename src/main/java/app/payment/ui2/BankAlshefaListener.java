/*
 * Click handler that reports service id "179", the bank_alshefa string and the flag true to the
 * callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class BankAlshefaListener implements View.OnClickListener{
    final DonationsFragment owner;


    BankAlshefaListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("179", owner.getResources().getString(R.string.bank_alshefa),true);
    }
}
