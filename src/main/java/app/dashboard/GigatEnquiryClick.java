/*
 * Launches AddGigatEnquiry through the held ServicesFragment when the bound view is clicked; the
 * fragment must still be attached to an activity.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Gigat.AddGigatEnquiry;

class GigatEnquiryClick implements View.OnClickListener {
    final ServicesFragment servicesFragment;

    GigatEnquiryClick(ServicesFragment servicesFragment) {
        this.servicesFragment = servicesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent It =
                new Intent(servicesFragment.getActivity(), AddGigatEnquiry.class);
        // CLEAR_TOP closes any activities above an existing AddGigatEnquiry in the task rather
        // than creating another.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesFragment.startActivity(It);
    }
}
