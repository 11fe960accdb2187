/*
 * Validates and submits the divorce form held by DivorceFragment. Online, it copies the seven text
 * fields into the fragment's string fields and shows a toast if any is empty. Otherwise it locks
 * the done button, shows a progress dialog and calls sendDivorceRequest. Offline, it only shows a
 * short toast.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PrintFormClickListener implements View.OnClickListener {
    final DivorceFragment owner;

    PrintFormClickListener(DivorceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(owner.getActivity()
                .getApplicationContext()).isNetworkAvailable()) {
            // The text is copied into the owner's state before validation, so a rejected form
            // still leaves the latest input in these fields.
            owner.wifeName = owner.wifeNameField.getText().toString();
            owner.husbandName = owner.husbandNameField.getText().toString();
            owner.husbandId = owner.husbandIdField.getText().toString();
            owner.wifeId = owner.wifeIdField.getText().toString();
            owner.govValue = owner.govField.getText().toString();
            owner.dateValue = owner.dateField.getText().toString();
            owner.phoneValue = owner.phoneField.getText().toString();
            // isEmpty does not trim, so a field holding only spaces passes this check.
            if (owner.husbandName.isEmpty()
                    || owner.wifeName.isEmpty()
                    || owner.husbandId.isEmpty()
                    || owner.wifeId.isEmpty()
                    || owner.dateValue.isEmpty()
                    || owner.phoneValue.isEmpty()
                    || owner.govValue.isEmpty()) {
                Toast.makeText(owner.getActivity(), owner.getResources()
                                .getString(R.string.fill_all_f) ,
                        Toast.LENGTH_LONG).show();
            } else {
                // Making the button unclickable first stops repeated taps from sending the request
                // twice while it is running.
                owner.doneButton.setClickable(false);
                owner.progress = new DialogHelper(owner.getActivity());
                owner.progress.showProgress(false);
                owner.sendDivorceRequest();
            }
        }
        else {
            Toast.makeText(owner.getActivity(), owner.getResources()
                            .getString(R.string.notConnect_internet) ,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
