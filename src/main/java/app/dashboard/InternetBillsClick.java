/*
 * Opens InternetBillsCategories when its card is clicked, going through the ServicesFragment
 * passed in, which must be attached to an activity at that point.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;

class InternetBillsClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    InternetBillsClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), InternetBillsCategories.class);
        // CLEAR_TOP closes whatever sits above an existing InternetBillsCategories in the task
        // rather than starting another instance of it.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
