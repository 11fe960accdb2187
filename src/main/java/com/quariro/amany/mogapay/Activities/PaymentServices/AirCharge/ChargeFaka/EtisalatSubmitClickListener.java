/*
 * Validates the phone field and the card type, then starts the enquiry for the charge. Without a
 * network connection, or with a field left empty, only a toast is shown. Otherwise it stores
 * phoneNumber, reads cardAmount and cardValue from cardTypeList, creates a new progressHelper,
 * shows progress and calls sendChargeRequest. EtisalatTransactionCallback then prices the charge.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class EtisalatSubmitClickListener implements View.OnClickListener {
    final ChargeEtisalatMard activity;

    EtisalatSubmitClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity = chargeEtisalatMard;
    }

    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // An empty phone field or no selected card type stops here with a toast, and no
            // request is sent.
            if (activity.phoneInput.getText().toString().isEmpty()
                    || activity.cardTypeSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                activity.phoneNumber = activity.phoneInput.getText().toString();
                ChargeEtisalatMard etisalat = activity;
                // The selected item id is used as the index into cardTypeList, so it must equal
                // the position: id 2 reads cardTypeList.get(2). Concatenating the id with "" and
                // parsing it with parseInt turns the long id into an int.
                etisalat.cardAmount = etisalat.cardTypeList.get(Integer.parseInt("" + activity.cardTypeSpinner.getSelectedItemId())).getAmount();
                ChargeEtisalatMard etisalatActivity = activity;
                etisalatActivity.cardValue = etisalatActivity.cardTypeList.get(Integer.parseInt("" + activity.cardTypeSpinner.getSelectedItemId())).getValue();
                // A new DialogHelper replaces any earlier one, so the callbacks that dismiss
                // progressHelper later act on this one.
                activity.progressHelper = new DialogHelper(activity);
                activity.progressHelper.showProgress(false);
                activity.sendChargeRequest();
                return;
            }
            return;
        }
        // Only reached when no network is available; the form stays as it is.
        Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }

}
