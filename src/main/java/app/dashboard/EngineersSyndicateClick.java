/*
 * Click listener for the services menu that launches EngineersSyndicateCategory through the
 * ServicesFragment passed in; that fragment must be attached to its activity when clicked.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate.EngineersSyndicateCategory;

class EngineersSyndicateClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    EngineersSyndicateClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), EngineersSyndicateCategory.class);
        // CLEAR_TOP closes any activities above an EngineersSyndicateCategory already in the task
        // rather than starting a duplicate.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
