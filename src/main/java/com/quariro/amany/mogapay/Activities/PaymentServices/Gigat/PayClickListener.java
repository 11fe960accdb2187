/*
 * Click handler for an AddGigatEnquiry screen. When a network is available, it stores the area
 * code and local number from the inputs, shows a progress dialog and starts the enquiry; when
 * offline, it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener
{
    final AddGigatEnquiry activity;

    PayClickListener(AddGigatEnquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable())
        {
            // The area code is looked up through helper.getAreaCode from the text of the selected
            // govSpinner item.
            activity.areaCode = activity.helper.getAreaCode(activity.govSpinner.getSelectedItem().toString());
            activity.localNumber = activity.telephoneInput.getText().toString();

            activity.packagesProgress = new DialogHelper(activity);
            activity.packagesProgress.showProgress(false);

            activity.fetchEnquiryResult();
        }
        else
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();

    }
}
