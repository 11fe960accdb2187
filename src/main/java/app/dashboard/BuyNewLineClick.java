/*
 * Starts CategoryBuyLines from the ServicesFragment it holds whenever the bound view is clicked,
 * so the fragment must be attached to an activity then.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines.CategoryBuyLines;

class BuyNewLineClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    BuyNewLineClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), CategoryBuyLines.class);
        // CLEAR_TOP closes anything above an existing CategoryBuyLines in the task instead of
        // pushing a further instance.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
