/*
 * Validates the national-ID form and starts its submission. When the network is up, it copies the
 * three text fields into the owning fragment and checks that none is empty. It then locks
 * doneButton, shows a progress dialog in statusDialogs and calls submitRequest, with requestType
 * taken from the spinner.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class NationalIdSubmitClickListener implements View.OnClickListener {

    final NationalIdFragment owner;

    NationalIdSubmitClickListener(NationalIdFragment owner) {
        this.owner = owner;
    }

    /**
     * All three fields must be non-empty. Text is not trimmed, so spaces alone pass. requestType
     * becomes the spinner's selected item id as text, so id 2 gives "2". doneButton is disabled
     * before submitRequest.
     */
    @Override
    public void onClick(View v) {
        // The network check comes first, so with no connection the fields are not read and the
        // owner keeps its previous values.
        if (NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable()) {
            owner.customerName = owner.nameField.getText().toString();
            owner.nationalIdNumber = owner.nationalIdField.getText().toString();
            owner.phoneNumber = owner.clientNumberField.getText().toString();
            if (owner.nationalIdNumber.isEmpty() || owner.customerName.isEmpty() ||
                    owner.phoneNumber.isEmpty()) {
                // doneButton is not touched here, so the user can correct the fields and tap
                // again.
                Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
            else {
                owner.doneButton.setClickable(false);
                // statusDialogs must exist before submitRequest, since the paired-device chooser
                // dismisses it when printing fails.
                owner.statusDialogs = new DialogHelper(owner.getActivity());
                owner.statusDialogs.showProgress(true);
                owner.requestType = String.valueOf(owner.nationalIdSpinner.getSelectedItemId());
                owner.submitRequest();
            }
        }
        else Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
