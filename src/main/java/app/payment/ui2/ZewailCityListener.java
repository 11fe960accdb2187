/*
 * Click handler that reports service id "174", the zewail_city string and the flag false to the
 * callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class ZewailCityListener implements View.OnClickListener {
    final DonationsFragment owner;


    ZewailCityListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("174", owner.getResources().getString(R.string.zewail_city),false);
    }
}
