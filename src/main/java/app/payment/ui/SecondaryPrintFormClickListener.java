/*
 * Validates and submits the passport form held by PassportFragment. Online, it copies the national
 * ID, profession and name inputs into the fragment and shows a toast if any is empty. Otherwise it
 * locks the done button, shows a progress dialog, records the spinner selection and calls
 * sendInquiry. Offline, it only shows a short toast.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class SecondaryPrintFormClickListener implements View.OnClickListener {
    final PassportFragment owner;

    SecondaryPrintFormClickListener(PassportFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(owner.getActivity().getApplicationContext())
                .isNetworkAvailable()) {
            owner.nationalId = owner.nationalIdInput.getText().toString();
            owner.jobTitle = owner.professionInput.getText().toString();
            owner.customerName = owner.nameInput.getText().toString();
            // isEmpty does not trim, so input of only spaces passes this check.
            if (owner.customerName.isEmpty()
                    || owner.nationalId.isEmpty()
                    || owner.jobTitle.isEmpty()) {
                Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.fill_all_f) ,
                        Toast.LENGTH_LONG).show();
            } else {
                // Locking the button before the inquiry stops repeated taps from sending it twice.
                owner.doneButton.setClickable(false);
                owner.loadingController = new DialogHelper(owner.getActivity());
                owner.loadingController.showProgress(false);
                // passportType holds the selected row ID as text. If the adapter uses positions as
                // IDs, the third entry gives "2". With no selection, getSelectedItemId returns
                // Long.MIN_VALUE.
                owner.passportType = String.valueOf(owner.citySpinner.getSelectedItemId());
                owner.sendInquiry();

            }
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources()
                            .getString(R.string.notConnect_internet) ,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
