/*
 * Handler that reacts by code to messages posted to it, such as through the BluetoothPrinter that
 * DeviceSelectListener gives it. Code 100 only shows a toast. Code 101 prints the receipt and
 * schedules a disconnect plus form reset. Code 102 reports the failure and closes the activity.
 * Code 103 hides the loading indicator.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {

  private final Donation2Enquiry enquiryActivity;

  PrinterHandler(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Any code outside 100 to 103 reaches default and is ignored.
    switch (msg.what) {
      case 100:
        Toast.makeText(enquiryActivity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        break;
      case 101:
        try {
          Toast.makeText(enquiryActivity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
          // If printBluetoothReceipt() throws, the delayed disconnect is never scheduled, and the
          // paired-devices error message is shown instead.
          enquiryActivity.printBluetoothReceipt();
          // Disconnects and clears the inputs 10 * 1000 ms = 10 s after printBluetoothReceipt(),
          // without blocking this handler's thread meanwhile.
          postDelayed(() -> {
            // The null check covers printerJob being null when the 10 s delay ends.
            if (enquiryActivity.printerJob != null) { enquiryActivity.printerJob.disconnect();}
            enquiryActivity.clearEditTexts((ViewGroup) enquiryActivity.getWindow().getDecorView());
          }, 10* 1000);
        } catch (Exception e) {
          enquiryActivity.showMessage(enquiryActivity.getResources().getString(R.string.errorFindPairedDevices));
          enquiryActivity.dialogHelper.dismiss();
        }
        break;
      // Code 102 also shows the error dialog and finishes the activity; 103 only hides the loading
      // indicator.
      case 102:
        Toast.makeText(enquiryActivity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        enquiryActivity.dialogHelper.dismiss();
        enquiryActivity.dialogHelper.showErrorDialog(enquiryActivity);
        enquiryActivity.finish();
        break;
      case 103:
        Toast.makeText(enquiryActivity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        enquiryActivity.dialogHelper.dismiss();
        break;
        default:break;
    }
  }
}
