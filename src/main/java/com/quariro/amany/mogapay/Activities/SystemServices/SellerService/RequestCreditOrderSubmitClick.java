/*
 * Validates the credit request form and starts the request when the network is up. It copies the
 * notes and amount fields into RequestCreditOrder, shows a blocking progress dialog and calls
 * submitOrder. RequestCreditOrderResponseCallback later dismisses that dialog.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class RequestCreditOrderSubmitClick implements View.OnClickListener {
    final RequestCreditOrder order;

    RequestCreditOrderSubmitClick(RequestCreditOrder requestCreditOrder) {
        this.order = requestCreditOrder;
    }

    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.order.getApplicationContext()).isNetworkAvailable()) {
            this.order.notes = this.order.notesInput.getText().toString();
            this.order.amount = this.order.amountInput.getText().toString();
            // Only the amount is required. If it is empty, nothing happens beyond
            // the toast: no dialog, no request.
            if (this.order.amount.isEmpty()) {
                Toast.makeText(this.order, this.order.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                return;
            }
            // A new dialog is built on each valid tap and stored on the activity so the response
            // callback can dismiss it. It can be cancelled neither with Back nor by touching
            // outside it, so the form stays covered while the request runs.
            this.order.progressDialog = new ProgressDialog(this.order);
            this.order.progressDialog.setMessage(this.order.getResources().getString(R.string.please_wait));
            this.order.progressDialog.setProgressStyle(0);
            this.order.progressDialog.setCancelable(false);
            this.order.progressDialog.setCanceledOnTouchOutside(false);
            this.order.progressDialog.show();
            this.order.submitOrder();
            return;
        }
        Toast.makeText(this.order, this.order.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
