/*
 * Click handler that reports service id "175", the hospital_ainShams string and the flag false to
 * the callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class HospitalAinShamsListener implements View.OnClickListener{
    final DonationsFragment owner;


    HospitalAinShamsListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("175", owner.getResources().getString(R.string.hospital_ainShams),false);

    }
}
