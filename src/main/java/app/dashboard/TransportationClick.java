/*
 * Click listener that launches CategoryTransportation through the ServicesFragment given at
 * construction, which must be attached to its activity at click time.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Transportation.CategoryTransportation;

class TransportationClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    TransportationClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), CategoryTransportation.class);
        // CLEAR_TOP closes the activities above a CategoryTransportation already in the task, so
        // repeated taps don't stack instances.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
