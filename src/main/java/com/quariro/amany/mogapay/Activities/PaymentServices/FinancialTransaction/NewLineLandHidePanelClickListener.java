/*
 * Removes the back image from NewLineLand. It hides the preview and its cancel icon, shows the
 * upload button again and empties secondAttachment, so the submit check asks for a second image.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class NewLineLandHidePanelClickListener implements View.OnClickListener {

    final NewLineLand land;

    NewLineLandHidePanelClickListener(NewLineLand land){
        this.land = land;
    }

    @Override
    public void onClick(View v) {
        land.backImage.setVisibility(View.GONE);
        land.uploadBackButton.setVisibility(View.VISIBLE);
        land.secondAttachment = "";
        land.cancelBackImage.setVisibility(View.GONE);
    }
}
