/*
 * Checks the donation form and starts the inquiry. With a network, it reads the phone and value
 * fields and rejects an empty one with a toast. It then shows a progress dialog, sets remarks for
 * four service ids and calls requestDonationInquiry. Without a network it shows a toast.
 */
package app.payment.ui2;

import android.view.View;
import android.widget.Toast;

import app.model.KeyValueItem;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PaymentSubmitListener implements View.OnClickListener {

    private final DonationFragment host;

    PaymentSubmitListener(DonationFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        if (NetworkChecker.getInstance(host.getActivity().getApplicationContext()).isNetworkAvailable()) {
            host.phoneNumber = host.phoneInput.getText().toString();
            host.inquiryValue = host.donationValue.getText().toString();
            // Only emptiness is checked, so a field holding just spaces passes.
            if (host.inquiryValue.isEmpty() || host.phoneNumber.isEmpty()) {
                Toast.makeText(host.getActivity(), host.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // A new progress dialog is created for each submit. The response callbacks dismiss
                // it through host.progressDialog.
                host.progressDialog = new DialogHelper(host.getActivity());
                host.progressDialog.showProgress(true);
                // Only for service ids 180, 181, 179 and 178 are remarks taken from the typeItems
                // entry at the spinner's position, so typeItems must line up with the spinner
                // items. Other services leave remarks as they were.
                if (host.serviceId.equals("180") || host.serviceId.equals(
                        "181") || host.serviceId.equals("179") || host.serviceId.equals("178")) {
                    int selected = host.donationTypeSpinner.getSelectedItemPosition();
                    host.remarks = host.typeItems.get(selected).getValue();
                }
                host.requestDonationInquiry();
            }

        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
