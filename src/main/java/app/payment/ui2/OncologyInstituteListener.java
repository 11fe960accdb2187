/*
 * Click handler that reports service id "182", the oncology_institute_777 string and the flag
 * false to the callback of the owning DonationsFragment.
 */
package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class OncologyInstituteListener implements View.OnClickListener {
    final DonationsFragment owner;


    OncologyInstituteListener(DonationsFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.callback.onServiceSelected("182", owner.getResources().getString(R.string.oncology_institute_777),false);
    }
}
