package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for the second ID photo; onActivityResult takes the pick under request code 2.
 */
class CreateCenterUploadBackListener implements View.OnClickListener {
    final CreateNewCenter center;

    CreateCenterUploadBackListener(CreateNewCenter center) {
        this.center = center;
    }

    public void onClick(View view) {
        this.center.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
