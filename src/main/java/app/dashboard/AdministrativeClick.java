/*
 * Opens AdministrativeServices when its view is clicked, starting it through the ServicesFragment
 * given at construction, which must be attached to an activity at that moment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AdministrativeServices;

class AdministrativeClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    AdministrativeClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), AdministrativeServices.class);
        // With CLEAR_TOP, an AdministrativeServices already in the task has the activities above
        // it closed rather than gaining a second instance.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
