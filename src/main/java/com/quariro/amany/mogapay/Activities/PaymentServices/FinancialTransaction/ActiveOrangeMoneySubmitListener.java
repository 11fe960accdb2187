/*
 * Handles the submit click on the ActiveOrangeMoney screen by checking connectivity, then the
 * name, phone and national ID text, then both image slots. Only when all of these pass does it
 * lock activeLayout, open a progress dialog and call submitPayment on the activity. Each failed
 * check shows a short toast and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class ActiveOrangeMoneySubmitListener implements View.OnClickListener {
    final ActiveOrangeMoney activity;

    ActiveOrangeMoneySubmitListener(ActiveOrangeMoney activeOrangeMoney) {
        this.activity = activeOrangeMoney;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            // The field values are copied into the activity before they are checked, so they hold
            // the latest text even when the check below fails.
            this.activity.customerName = this.activity.nameInput.getText().toString();
            this.activity.phoneNumber = this.activity.phoneInput.getText().toString();
            this.activity.nationalId = this.activity.nationalIdInput.getText().toString();
            if (this.activity.customerName.isEmpty() || this.activity.phoneNumber.isEmpty() || this.activity.nationalId.isEmpty()) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (this.activity.firstImageData.equals("") || this.activity.secondImageData.equals("")) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.add_twoImage), Toast.LENGTH_SHORT).show();
            } else {
                this.activity.activeLayout.setClickable(false);
                // A new DialogHelper is created on every send, replacing the previous reference.
                this.activity.dialogHelper = new DialogHelper(this.activity);
                this.activity.dialogHelper.showProgress(Boolean.valueOf(false));
                this.activity.submitPayment();
            }
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
