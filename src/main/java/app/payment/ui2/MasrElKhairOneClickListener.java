/*
 * Masr El Khair 1 card click handler that opens KhalesServiceEnquiry directly instead of calling
 * DonationListener.
 */
package app.payment.ui2;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.KhalesServiceEnquiry;
import com.quariro.amany.mogapay.R;

class MasrElKhairOneClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    MasrElKhairOneClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), KhalesServiceEnquiry.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // "457" is also the privilege code that hides masrElKhair1Card; this card sends
        // ServiceType 0, while the second Masr El Khair card sends 2.
        intent.putExtra("ServiceID", "457");
        intent.putExtra("ServiceName", fragment.getResources().getString(R.string.MasrElKhair1));
        intent.putExtra("ServiceType", 0);
        intent.putExtra("containList", true);
        fragment.startActivity(intent);
    }
}
