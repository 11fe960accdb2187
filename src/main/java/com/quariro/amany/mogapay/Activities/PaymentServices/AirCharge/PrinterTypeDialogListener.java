/*
 * Starts receipt printing when its dialog is clicked. The path is chosen from
 * DeviceInfo.deviceName and then AirCharge.printerType; which button was pressed plays no part.
 * The device name is lowercased before matching, so "PAX" and "Pax" both select the PAX path.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class PrinterTypeDialogListener implements DialogInterface.OnClickListener {
    PrinterTypeDialogListener(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Device name checks come first, so printerType only chooses the printer on other devices.
        // With no match, nothing prints.
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                // Only the PAX print runs off the UI thread. The other three paths run directly on
                // the thread that delivered the click.
                new Thread(new PaxPrinterRunnable(this)).start();

        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {

            this.charge.printReceipt();
        } else if (this.charge.printerType.equals("wireless")) {

            this.charge.printLocalReceipt();

        } else if (this.charge.printerType.equals("bluetooth")) {

            charge.showPairedDevices();

        }
    }


}
