package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PrinterClickListener implements View.OnClickListener
{
    final AddGigatEnquiry activity;

    PrinterClickListener(AddGigatEnquiry activity) {
        this.activity = activity;
    }

    /**
     * Offline, with an empty phone field or with no package selected, only a toast is shown and
     * nothing is sent.
     */
    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable())
        {
            if (activity.telephoneInput.getText().toString().isEmpty()
                    || activity.typeSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID)
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else
            {
                // Disabled before submitting so a second tap cannot start another request.
                activity.submitLayout.setClickable(false);

                activity.invoiceProgress = new DialogHelper(activity);
                activity.invoiceProgress.showProgress(true);
                // The selected item id is turned into a string and back to an int to index
                // packageList.
                activity.packageValue = activity.packageList.get(Integer.parseInt(activity.typeSpinner.getSelectedItemId()+"")).getValue();
                // Format is "0" + area code + "-" + number. For example, area code "2" and input
                // "12345" give "02-12345".
                activity.landlineNumber = "0" + activity.helper.getAreaCode(activity.govSpinner.getSelectedItem().toString())
                        + "-" + activity.telephoneInput.getText().toString();

                activity.submitGigatEnquiry();
            }
        }
        else
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();

    }
}
