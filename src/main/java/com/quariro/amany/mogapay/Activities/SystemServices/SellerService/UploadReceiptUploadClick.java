package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for the receipt image; onActivityResult takes the pick under request code 1.
 */
class UploadReceiptUploadClick implements View.OnClickListener {
    final UploadReceipt receipt;

    UploadReceiptUploadClick(UploadReceipt receipt) {
        this.receipt = receipt;
    }

    public void onClick(View view) {
        this.receipt.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
