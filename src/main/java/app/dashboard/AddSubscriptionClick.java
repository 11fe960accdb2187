/*
 * Click listener that opens the AddSupscription activity through the ServicesFragment it was built
 * with, so that fragment must still be attached when the click arrives.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AddSupscription;

class AddSubscriptionClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    AddSubscriptionClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), AddSupscription.class);
        // CLEAR_TOP closes any activities stacked above an existing AddSupscription in the task
        // instead of adding another copy.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
