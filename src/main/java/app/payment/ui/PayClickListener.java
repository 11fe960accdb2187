/*
 * Reads name and national id from IdAlexFragment's form, and when online and both are filled,
 * disables the done button, records the selected id type and card type, opens a progress dialog
 * and calls submitRequest. A missing field or no network shows a toast and sends nothing.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {
    final IdAlexFragment owner;

    PayClickListener(IdAlexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        boolean isOnline = NetworkChecker.getInstance(owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (isOnline) {
            owner.customerName = owner.nameInput.getText().toString();
            owner.nationalIdNumber = owner.nationalIdInput.getText().toString();

            // Only empty strings are rejected; whitespace-only input passes.
            if (owner.nationalIdNumber.isEmpty() || owner.customerName.isEmpty()) {
                Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
                return;
            }

            owner.doneButton.setClickable(false);
            // The id type is sent as the spinner's selected item id as a string, while the card
            // type uses the selected item's text.
            owner.requestType = String.valueOf(owner.idTypeSpinner.getSelectedItemId());
            owner.cardType = owner.cardTypeSpinner.getSelectedItem().toString();
            owner.statusCallback = new DialogHelper(owner.getActivity());
            owner.statusCallback.showProgress(false);
            owner.submitRequest();

        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
