/*
 * Orman 2 card click handler that opens KhalesServiceEnquiry directly instead of calling
 * DonationListener.
 */
package app.payment.ui2;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.KhalesServiceEnquiry;
import com.quariro.amany.mogapay.R;

class OrmanTwoClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    OrmanTwoClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), KhalesServiceEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // "456" is also the privilege code that hides ormanDonation2Card; ServiceType 2 and
        // containList true match the second Masr El Khair card.
        intent.putExtra("ServiceID", "456");
        intent.putExtra("ServiceName", fragment.getResources().getString(R.string.Orman2));
        intent.putExtra("ServiceType", 2);
        intent.putExtra("containList", true);
        fragment.startActivity(intent);
    }
}
