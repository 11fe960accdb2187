/*
 * Handles a tap in the paired-device list of KhalesServicePayment. If the chosen device name
 * contains any of the listed substrings, it creates a Bluetooth printer on that device, configures
 * it and starts printing, with status reported through the activity's handler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class KhalesPaymentDeviceClickListener implements DialogInterface.OnClickListener {
  final KhalesServicePayment payment;

  KhalesPaymentDeviceClickListener(KhalesServicePayment payment){
    this.payment = payment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      // deviceNames and pairedDevices are read at the same index, so they must stay in the same
      // order. A name matching none of the substrings leaves the tap with no effect.
      if (payment.deviceNames[which].contains("POS") || payment.deviceNames[which].contains("Razy")
          || payment.deviceNames[which].contains("T12")
          || payment.deviceNames[which].contains("RM") || payment.deviceNames[which].contains("TIII")
          || payment.deviceNames[which].contains("AB")
          || payment.deviceNames[which].contains("EC")) {
        payment.bluetoothPrinter = new BluetoothPrinter(payment.pairedDevices[which]);
        payment.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
        payment.bluetoothPrinter.setHeader("GBK");
        payment.bluetoothPrinter.setHandler(payment.handler);
        payment.bluetoothPrinter.startPrinting();

      }
    }catch (Exception e){
      // Any exception, including an out-of-range index, shows the error dialog.
      payment.bluetoothHelper.showErrorDialog(payment);
    }
  }
}
