package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for the second national-id photo; CreateNewAcc.onActivityResult takes the
 * pick under request code 2.
 */
class UploadBackClickListener implements View.OnClickListener {
    final CreateNewAcc activity;

    UploadBackClickListener(CreateNewAcc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
