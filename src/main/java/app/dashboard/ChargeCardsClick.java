/*
 * Opens ChargeCardsCategory when the bound card is clicked, going through the ServicesFragment
 * passed in, which must be attached to an activity at that point.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards.ChargeCardsCategory;

class ChargeCardsClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    ChargeCardsClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), ChargeCardsCategory.class);
        // CLEAR_TOP closes the activities above an existing ChargeCardsCategory in the task
        // instead of starting a duplicate.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
