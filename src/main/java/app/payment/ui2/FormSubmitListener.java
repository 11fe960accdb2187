/*
 * Checks the food bank form and starts the donation request. With a network, it reads the amount,
 * name and phone. If all three are non-empty, it locks the enquiry, shows a new progress presenter
 * and calls requestDonation. Otherwise it shows a toast.
 */
package app.payment.ui2;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class FormSubmitListener implements View.OnClickListener {

    private final FoodBankFragment host;

    FormSubmitListener(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        if (NetworkChecker.getInstance(host.getActivity().getApplicationContext()).isNetworkAvailable()) {

            // enteredAmount is read from the amount field here, replacing whatever the spinner set.
            // For locked positions the two values match.
            host.enteredAmount = host.amountInput.getText().toString();
            host.customerName = host.nameInput.getText().toString();
            host.phoneNumber = host.phoneInput.getText().toString();
            // Only emptiness is checked. An amount locked by the spinner is never empty, but a
            // free-entry one can be.
            if (host.enteredAmount.isEmpty() ||
                    host.customerName.isEmpty() ||
                    host.phoneNumber.isEmpty()) {
                Toast.makeText(host.getActivity(), host.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();

            } else {

                // The enquiry is locked before the request so repeated taps cannot start a second
                // one. AltPaymentCallback unlocks it on failure or a non-success reply.
                host.enquiryLayout.setClickable(false);
                // A fresh presenter replaces the old one, and the later callbacks dismiss
                // whichever is current.
                host.presenter = new DialogHelper(host.getActivity());
                host.presenter.showProgress(false);
                host.requestDonation();
            }

        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }

}
