/*
 * Checks the order form before the confirm dialog opens. It requires a network, three non-empty
 * fields and a selected line. It then copies those values and the chosen line's id into the
 * activity and opens the dialog; otherwise it shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PurchaseRequestClickListener implements View.OnClickListener {
    final BuyLines activity;

    PurchaseRequestClickListener(BuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Any non-empty text passes, including spaces only. A line must be selected.
            if (!activity.clientNameField.getText().toString().isEmpty() &&
                    !activity.nationalIdField.getText().toString().isEmpty() &&
                    !activity.serialField.getText().toString().isEmpty() &&
                    activity.linesSpinner.getSelectedItemId() != AdapterView.INVALID_ROW_ID) {
                // Treats the spinner's selected item id as the position in lines; for example, an
                // id of 2 picks lines.get(2). This holds only while the adapter's ids equal
                // positions.
                int selectedItemPosition = Integer.parseInt("" + activity.linesSpinner.getSelectedItemId());
                activity.selectedLineId = activity.lines.get(selectedItemPosition).getId();
                activity.serialNumber = activity.serialField.getText().toString();
                activity.clientName = activity.clientNameField.getText().toString();
                activity.nationalId = activity.nationalIdField.getText().toString();

                // The dialog shows the amounts LinesCallback stored, and its confirm button sends
                // the values copied above.
                activity.showConfirmDialog();
            } else
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
    }
}
