/*
 * Click handler for the enquiry button. When a network is available and the code field is not
 * empty, it locks the button, shows progress, copies the code onto the activity and calls
 * requestBill.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class BTechBillPayClickListener implements View.OnClickListener {
    final BTechBill bill;

    BTechBillPayClickListener(BTechBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(bill.getApplicationContext()).isNetworkAvailable()) {
            if (bill.codeInput.getText().toString().isEmpty())
                Toast.makeText(bill, bill.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else {
                // Disabled before the request so that repeated taps are ignored while it runs. The
                // enquiry callback re-enables it.
                bill.enquiryButton.setClickable(false);
                bill.progressHelper = new DialogHelper(bill);
                bill.progressHelper.showProgress(true);
                // Kept on the activity because the enquiry callback passes bill.code on to the
                // payment screen.
                bill.code = bill.codeInput.getText().toString();
                bill.requestBill();
            }
        } else
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
