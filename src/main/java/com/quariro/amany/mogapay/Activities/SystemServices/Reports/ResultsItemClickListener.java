package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/** The click listener of the list of the bluetooth devices in
  * the ProcessesReportsResults activity.*/
class ResultsItemClickListener implements DialogInterface.OnClickListener {
    final ProcessesReportsResults results;


  /**
  * Constructor for the ResultsItemClickListener class.
  * @param activity the ProcessesReportsResults object.
  */
    ResultsItemClickListener(ProcessesReportsResults activity) {
        results = activity;
    }


  /**
    * Overrides the onClick() method. Creates the {@link BluetoothPrinter} object
    * for the clicked device, if its name matches a supported printer, and starts printing.
    * @param dialog the DialogInterface object.
    * @param id the index of the clicked device.*/
    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // id indexes devicenames and bluetoothDevice together, so both arrays must list
            // devices in the same order. The match is a case-sensitive substring test. A device
            // matching none of these names is ignored silently.
            if (results.devicenames[id].contains("POS") || results.devicenames[id].contains("Razy")
                    || results.devicenames[id].contains("T12") || results.devicenames[id].contains("RM")
                    || results.devicenames[id].contains("TIII") || results.devicenames[id].contains("AB")
                    || results.devicenames[id].contains("EC")) {
                results.printJob = new BluetoothPrinter(results.bluetoothDevice[id]);
                // Every matched device is driven as the TIII model, whichever name matched.
                results.printJob.setPrinterModel(PrinterModel.TIII);
                results.printJob.setHeader("GBK");
                results.printJob.setHandler(results.mHandler);
                results.printJob.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, including an out-of-range id, shows the error dialog instead of
            // ending the activity.
            results.dialogHelper.showErrorDialog(results);
        }
    }


}
