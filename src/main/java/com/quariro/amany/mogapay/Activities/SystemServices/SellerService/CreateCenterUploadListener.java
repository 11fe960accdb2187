package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for the first ID photo; onActivityResult takes the pick under request code 1.
 */
class CreateCenterUploadListener implements View.OnClickListener {
    final CreateNewCenter center;

    CreateCenterUploadListener(CreateNewCenter center) {
        this.center = center;
    }

    public void onClick(View view) {
        this.center.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
