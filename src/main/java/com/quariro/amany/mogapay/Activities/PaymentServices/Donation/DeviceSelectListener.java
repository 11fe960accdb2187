/*
 * Handles a tap in the paired-device chooser. When the chosen name contains one of the listed
 * markers, it builds a BluetoothPrinter for the device at the same index, wires it to the
 * activity's handler and starts printing. Any other name does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  DeviceSelectListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which indexes both deviceNames and devices, so the two arrays must share one order.
    try {
      // Each test is a case-sensitive substring match, so a name such as "MyPOS-01" matches while
      // "pos-01" does not.
      if (enquiryActivity.deviceNames[which].contains("POS") || enquiryActivity.deviceNames[which].contains("Razy")
          || enquiryActivity.deviceNames[which].contains("T12") || enquiryActivity.deviceNames[which].contains("RM")
          || enquiryActivity.deviceNames[which].contains("TIII") || enquiryActivity.deviceNames[which].contains("AB")
          || enquiryActivity.deviceNames[which].contains("EC")) {

        enquiryActivity.printerJob = new BluetoothPrinter(enquiryActivity.devices[which]);
        enquiryActivity.printerJob.setPrinterModel(PrinterModel.TIII);
        enquiryActivity.printerJob.setHeader("GBK");
        enquiryActivity.printerJob.setHandler(enquiryActivity.handler);
        // Model, header and handler are set before startPrinting(); any exception shows the
        // error dialog.
        enquiryActivity.printerJob.startPrinting();
      }
    } catch (Exception e) {
      // This also catches a which outside either array, because both arrays are read by index
      // inside the try.
      enquiryActivity.dialogHelper.showErrorDialog(enquiryActivity);
    }
  }
}
