/*
 * Click handler for the sellers screen that opens RequestCreditOrder: it builds an explicit intent
 * against the SellersFragment's host activity, adds the clear-top and clear-task flags, and starts
 * it through the fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.RequestCreditOrder;

class RequestCreditOrderListener implements View.OnClickListener {
    final SellersFragment fragment;

    RequestCreditOrderListener(SellersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), RequestCreditOrder.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
