/*
 * Click listener that opens CreditTransfer through the SellersFragment it keeps, which must be
 * attached to an activity at click time.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.CreditTransfer;

class CreditTransferClick implements View.OnClickListener {
    final SellersFragment fragment;

    CreditTransferClick(SellersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent It = new Intent(fragment.getActivity(), CreditTransfer.class);
        // CLEAR_TOP closes any activities above a CreditTransfer already in the task rather than
        // adding another.
        It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(It);
    }
}
