package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker for the second attachment; NewLineLand.onActivityResult takes the picked
 * image under request code 2.
 */
class NewLineLandSecondImageClickListener implements View.OnClickListener {

    final NewLineLand activity;

    NewLineLandSecondImageClickListener(NewLineLand activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(pick, 2);
    }
}
