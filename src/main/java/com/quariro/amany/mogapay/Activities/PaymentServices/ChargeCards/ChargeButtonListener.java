/*
 * Handles the confirm button of the charge dialog. When a network is available it disables
 * yesButton, shows printerHelper progress and dismisses confirmDialog. It then sends one of two
 * charge requests, chosen by the cardProvider that CardListCallback set.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class ChargeButtonListener implements View.OnClickListener {
    final ChargeCards chargeCards;

    ChargeButtonListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onClick(View view) {
        // Without a network nothing else changes: the button stays clickable, the dialog stays
        // open and only a short toast shows.
        if (NetworkChecker.getInstance(chargeCards.getApplicationContext()).isNetworkAvailable()) {
            //Set button non-clickable
            chargeCards.yesButton.setClickable(false);
            // Open the progress dialog
            chargeCards.printerHelper.showProgress(false);
            chargeCards.confirmDialog.dismiss();
            // Each of the seven listed provider strings takes sendChargeRequest, with cardCode
            // read from the selected item. Any other provider takes sendChargeRequestAlt and
            // leaves cardCode unchanged.
            if (chargeCards.cardProvider.equals("Cp") || chargeCards.cardProvider.equals("BEE") || chargeCards.cardProvider.equals("Momken") ||
                    chargeCards.cardProvider.equals("Masary") || chargeCards.cardProvider.equals("Smart") || chargeCards.cardProvider.equals("Khales") ||
                    chargeCards.cardProvider.equals("tal2a")) {
                // selectedCardIndex is an index into cardItems, so it must be between 0 and size minus 1.
                chargeCards.cardCode = chargeCards.cardItems.get(chargeCards.selectedCardIndex).getValue();
                chargeCards.sendChargeRequest();
            }else {
                chargeCards.sendChargeRequestAlt();
            }

        } else
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
