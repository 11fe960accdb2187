/*
 * Click listener that opens GeneralFacilitesCategory through the ServicesFragment given at
 * construction, which must be attached to its activity at click time.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

class GeneralFacilitiesClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    GeneralFacilitiesClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), GeneralFacilitesCategory.class);
        // CLEAR_TOP closes the activities above a GeneralFacilitesCategory already in the task, so
        // repeated taps don't stack instances.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
