/*
 * Turns Bluetooth printer status messages into user feedback for PayExpenses2, using codes 100 to
 * 103 in msg.what. Connecting (100) only shows a toast. Connected (101) prints the Bluetooth
 * receipt, then after 10 seconds disconnects the printer and clears all text fields. Failure (102)
 * closes the activity, and disconnect (103) moves to the Result screen in a fresh task; other
 * codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
    final PayExpenses2 activity;

    PrinterHandler(PayExpenses2 activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Printing runs on the handler's thread as soon as the connected message
                    // arrives.
                    activity.printBluetoothReceipt();
                    // The printer is disconnected and the fields are cleared 10 000 ms later,
                    // without blocking the handler's thread.
                    postDelayed(() -> {
                        // The printer is disconnected only if the activity still holds one when
                        // the delayed task runs.
                        if (activity.bluetoothPrinter != null) {
                            activity.bluetoothPrinter.disconnect();
                        }
                        activity.clearEditTexts((ViewGroup) (activity.getWindow().getDecorView()));
                    }, 10000);
                } catch (Exception e) {
                    // If printing throws, the paired-device error message is shown and the
                    // progress indicator is closed.
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.messageHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // The progress indicator is dismissed before the error dialog is shown, and then
                // the activity finishes.
                activity.messageHelper.dismiss();
                activity.messageHelper.showErrorDialog(activity);
                activity.finish();
                break;
            case 103:
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.messageHelper.dismiss();
                // Opens Result with the task cleared and no "keyR" extra, unlike the navigation in
                // printReceiptText.
                Intent i = new Intent(activity, Result.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
        }
    }
}
