package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.view.View;

import app.payment.receipt.DeviceInfo;

/**
 * Chooses one print path per click; the device name is checked before printerType.
 */
class DeviceChoiceClickListener implements View.OnClickListener {
    final ChargeCards chargeCards;

    DeviceChoiceClickListener(ChargeCards cards) {
        this.chargeCards = cards;
    }

    /**
     * Name checks ignore case. If no branch matches, the click does nothing.
     */
    @Override
    public void onClick(View v) {
        // Pick the print path for the device or printer type
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
            new Thread(new PaxStartTask(this)).start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            this.chargeCards.printAirChargeCode();
        } else if (this.chargeCards.printerType.equals("wireless")) {
            this.chargeCards.printReceiptCheck();
        } else if (this.chargeCards.printerType.equals("bluetooth")) {
            this.chargeCards.pairBluetoothPrinter();
        }
    }
}
