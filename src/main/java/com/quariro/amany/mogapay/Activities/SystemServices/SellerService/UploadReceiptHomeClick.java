/*
 * Click handler that leaves the receipt upload screen for Home. Adding FLAG_ACTIVITY_NEW_TASK
 * alongside CLEAR_TASK makes Android clear the current task, so Back will not return to the upload
 * form.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class UploadReceiptHomeClick implements View.OnClickListener {
    final UploadReceipt receipt;

    UploadReceiptHomeClick(UploadReceipt uploadReceipt) {
        this.receipt = uploadReceipt;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.receipt, Home.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.receipt.startActivity(intent);
    }
}
