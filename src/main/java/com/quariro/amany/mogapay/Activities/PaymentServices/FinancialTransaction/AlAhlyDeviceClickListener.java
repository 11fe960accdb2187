/*
 * Handles a tap in the paired-device list of AlAhlyRealEstateFinance. If the chosen name contains
 * any of the listed substrings, it builds a Bluetooth printer on the matching device, configures
 * its model, header and handler, and starts printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class AlAhlyDeviceClickListener implements DialogInterface.OnClickListener {
  final AlAhlyRealEstateFinance finance;

  AlAhlyDeviceClickListener(AlAhlyRealEstateFinance finance){
    this.finance = finance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      // deviceNames and devices are read at the same index, so both arrays must keep the same
      // order. A name matching no substring does nothing.
      if (finance.deviceNames[which].contains("POS") || finance.deviceNames[which].contains("Razy")
          || finance.deviceNames[which].contains("T12")
          || finance.deviceNames[which].contains("RM") || finance.deviceNames[which].contains("TIII")
          || finance.deviceNames[which].contains("AB")
          || finance.deviceNames[which].contains("EC")) {

        finance.bluetoothPrinter =
            new BluetoothPrinter(finance.devices[which]);
        finance.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
        finance.bluetoothPrinter.setHeader("GBK");
        finance.bluetoothPrinter.setHandler(finance.messageHandler);
        finance.bluetoothPrinter.startPrinting();
      }
    } catch (Exception e) {
      // Any exception, including an index outside the arrays, shows the error dialog instead of
      // propagating.
      finance.dialogHelper.showErrorDialog(finance);
    }
  }
}
