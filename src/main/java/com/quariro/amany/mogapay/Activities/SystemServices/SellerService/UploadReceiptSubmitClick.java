/*
 * Validates the receipt form and starts the upload when the network is up. It copies the order
 * number, sender name and amount into UploadReceipt and requires all three plus a chosen receipt
 * image. It then disables doneUploadButton, shows the loader and calls submitUploadedReceipt.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class UploadReceiptSubmitClick implements View.OnClickListener {
    final UploadReceipt receipt;

    UploadReceiptSubmitClick(UploadReceipt uploadReceipt) {
        this.receipt = uploadReceipt;
    }

    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.receipt.getApplicationContext()).isNetworkAvailable()) {
            this.receipt.orderNumber = this.receipt.orderNoInput.getText().toString();
            this.receipt.senderName = this.receipt.nameInput.getText().toString();
            this.receipt.amount = this.receipt.valueInput.getText().toString();
            // Empty text fields are checked before the image, so a form missing both a field and
            // the image reports only the missing fields.
            if (this.receipt.orderNumber.equals("") || this.receipt.amount.equals("") || this.receipt.senderName.equals("")) {
                Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            } else if (this.receipt.receiptImage.equals("")) {
                Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.addimage), Toast.LENGTH_LONG).show();
            } else {
                // Disabling the button first blocks duplicate uploads. UploadReceiptSaveCallback
                // re-enables it unless the upload is saved.
                this.receipt.doneUploadButton.setClickable(false);
                this.receipt.loader.showProgress((Boolean) false);
                this.receipt.submitUploadedReceipt();
            }
        } else {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
