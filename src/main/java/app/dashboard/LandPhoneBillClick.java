/*
 * Click listener that launches LandPhoneBillEnquiry through the held ServicesFragment; the launch
 * needs that fragment attached to its activity at click time.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillEnquiry;

class LandPhoneBillClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    LandPhoneBillClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), LandPhoneBillEnquiry.class);
        // CLEAR_TOP closes the activities above a LandPhoneBillEnquiry already in the task instead
        // of adding another copy.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
