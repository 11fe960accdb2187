/*
 * Click handler that opens the AddGigatEnquiry screen from a ServicesFragment: it builds an
 * explicit intent against the fragment's host activity, adds the clear-top and clear-task flags,
 * and starts it through the fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Gigat.AddGigatEnquiry;

class AddGigatEnquiryListener implements View.OnClickListener {
    final ServicesFragment fragment;

    AddGigatEnquiryListener(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AddGigatEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
