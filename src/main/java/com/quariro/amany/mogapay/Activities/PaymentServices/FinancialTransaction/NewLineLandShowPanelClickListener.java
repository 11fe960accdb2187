/*
 * Removes the front image from NewLineLand. It hides the preview and its cancel icon, shows the
 * upload button again and empties firstAttachment, which the submit listener then rejects until a
 * new image is added.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class NewLineLandShowPanelClickListener implements View.OnClickListener {

    final NewLineLand land;

    NewLineLandShowPanelClickListener(NewLineLand land){
        this.land = land;
    }

    @Override
    public void onClick(View v) {
        land.frontImage.setVisibility(View.GONE);
        land.uploadFrontButton.setVisibility(View.VISIBLE);
        land.firstAttachment = "";
        land.cancelFrontImage.setVisibility(View.GONE);
    }
}
