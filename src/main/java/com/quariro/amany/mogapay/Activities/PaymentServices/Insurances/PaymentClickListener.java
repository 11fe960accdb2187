/*
 * Starts a payment for the invoice chosen on PayMasrAlhayaInsurances. With a network connection
 * and a selected invoice, it copies the invoice's amount, reference number and due date into the
 * activity, builds the notes text, shows a progress dialog and calls sendPaymentRequest; in every
 * other case it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class PaymentClickListener implements View.OnClickListener {
    final PayMasrAlhayaInsurances activity;

    PaymentClickListener(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            // Returns before touching any activity state when no bill is selected, so the button
            // stays clickable for another try.
            if (this.activity.selectedInvoice == null) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.chooseBill), Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.insuranceValue = this.activity.selectedInvoice.getVsa();
            this.activity.referenceNumber = this.activity.selectedInvoice.getBillRefNumber();
            this.activity.invoiceDate = this.activity.selectedInvoice.getDue();
            // Three label:value fields, each ending in a semicolon: customer name, due date, then
            // the invoice number.
            this.activity.notes = "الاسم:" + this.activity.customerName + ";" + "التاريخ: " + this.activity.invoiceDate + ";" + "رقم الوثيقة: " + this.activity.selectedInvoice.getNumber() + ";";
            // Stays unclickable until MasrAlhayaPaymentCallback re-enables it after a failed or rejected
            // payment, so a second tap cannot submit the same payment twice.
            this.activity.payButton.setClickable(false);
            // A fresh DialogHelper replaces any earlier one, and CancelListener and
            // DialogCancelListener use whichever is current.
            this.activity.helper = new DialogHelper(this.activity);
            this.activity.helper.showProgress(false);
            this.activity.sendPaymentRequest();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
