/*
 * Second-stage pay handler for the Egypt donation form, installed by OpenPaymentClickListener and
 * reaching the fragment through opener.host. With a network available it copies amount, phone and
 * name from the inputs into the fragment, and only when all three are non-empty does it create a
 * progress presenter and call submitDonation.
 */
package app.payment.ui2;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class SubmitDonationClickListener implements View.OnClickListener {
    final OpenPaymentClickListener opener;

    SubmitDonationClickListener(OpenPaymentClickListener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker
                .getInstance(opener.host.getActivity().getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // Fields are read only after the network check, so an offline tap leaves the stored
            // values unchanged.
            opener.host.enteredAmount = opener.host.amountInput.getText().toString();
            opener.host.phoneNumber = opener.host.phoneInput.getText().toString();
            opener.host.customerName = opener.host.nameInput.getText().toString();
            if (!opener.host.customerName.equals("")
                    && !opener.host.phoneNumber.equals("")
                    && !opener.host.enteredAmount.equals("")) {
                // A new presenter is made for each submission before submitDonation, so later
                // handlers such as PrintStatusHandler can dismiss it.
                opener.host.presenter = new DialogHelper(opener.host.getActivity());
                opener.host.presenter.showProgress(false);
                opener.host.submitDonation();
            } else {
                Toast.makeText(opener.host.getActivity(),
                        opener.host.getResources().getString(R.string.fill_all_f),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(opener.host.getActivity(),
                    opener.host.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
