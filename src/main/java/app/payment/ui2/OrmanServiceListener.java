/*
 * Click handler that, unlike the other donation listeners, starts KhalesServiceEnquiry directly
 * instead of going through the owner's callback, passing service id "455", the Orman1 name, type 0
 * and containList true.
 */
package app.payment.ui2;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.KhalesServiceEnquiry;
import com.quariro.amany.mogapay.R;

class OrmanServiceListener implements View.OnClickListener{
    final DonationsFragment owner;

    OrmanServiceListener(DonationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), KhalesServiceEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Extra keys are case-sensitive strings, so the receiving activity must read them with
        // exactly these spellings.
        intent.putExtra("ServiceID","455");
        intent.putExtra("ServiceName",owner.getResources().getString(R.string.Orman1));
        intent.putExtra("ServiceType",0);
        intent.putExtra("containList",true);
        owner.startActivity(intent);
    }
}
