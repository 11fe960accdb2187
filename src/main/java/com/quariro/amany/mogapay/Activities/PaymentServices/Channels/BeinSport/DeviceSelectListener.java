/*
 * Handles a pick from BeinSportPay's list of Bluetooth devices: for a name matching a known
 * printer pattern, it builds a BluetoothPrinter on the matching pay.devices entry, configures it,
 * routes its status to pay.handler and starts printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener
{

    final BeinSportPay pay;

    DeviceSelectListener(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedItem)
    {
        try
        {
            // Case-sensitive substring tests; deviceNames and devices must share indexes, and a
            // name matching none of these parts does nothing.
            if (pay.deviceNames[selectedItem].contains("POS") || pay.deviceNames[selectedItem].contains("Razy") || pay.deviceNames[selectedItem].contains("T12") || pay.deviceNames[selectedItem].contains("RM") || pay.deviceNames[selectedItem].contains("TIII") || pay.deviceNames[selectedItem].contains("AB") || pay.deviceNames[selectedItem].contains("EC"))
            {
                pay.imageListener = new BluetoothPrinter(pay.devices[selectedItem]);
                pay.imageListener.setPrinterModel(PrinterModel.TIII);
                pay.imageListener.setHeader("GBK");
                pay.imageListener.setHandler(pay.handler);
                pay.imageListener.startPrinting();
            }

        }
        catch (Exception e)
        {
            // Any exception, such as an out-of-range index, shows the error dialog instead.
            pay.loadingDialog.showErrorDialog(pay);
        }
    }
}
