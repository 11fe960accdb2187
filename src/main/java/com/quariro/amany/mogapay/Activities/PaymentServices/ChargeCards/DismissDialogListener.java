package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.view.View;

/**
 * Only dismisses confirmDialog. No request is cancelled and no state is reset.
 */
class DismissDialogListener implements View.OnClickListener{
    final ChargeCards chargeCards;

    DismissDialogListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }


    @Override
    public void onClick(View v) {
        chargeCards.confirmDialog.dismiss();
    }
}
