/*
 * Turns printer status messages, identified by msg.what, into UI steps on PayUpDown. Case 101
 * prints the bill and, ten seconds later, disconnects the printer and clears the screen's text
 * fields. Case 102 reports the failure, shows the error dialog and closes the activity. Case 103
 * opens Result as a new task with fixed extras. Codes other than 100 to 103 are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
    private final PayUpDown activity;

    PrinterHandler(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Connecting to Printer
            case 100:
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                break;
            // Connected to Printer
            case 101:
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // If printBill throws, the delayed disconnect is never scheduled, and the
                    // errorFindPairedDevices message is shown instead.
                    activity.printBill();
                    // Disconnecting only after a 10-second delay; printerCallback can be null if
                    // no printer was created.
                    postDelayed(() -> {
                        if (activity.printerCallback != null)
                            activity.printerCallback.disconnect();
                        // Clearing runs even when printerCallback is null, and it starts from the
                        // window's decor view, which is the root of the whole view tree.
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);

                } catch (Exception ex) {
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.loader.dismiss();
                }

                break;
            // printer connection Failed
            case 102:
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.loader.dismiss();
                activity.loader.showErrorDialog(activity);
                // The error dialog is requested before finish() closes the activity.
                activity.finish();
                break;

            case 103:
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity, Result.class);
                // Fixed extras are handed to Result, and the loader is dismissed only after Result
                // has been started.
                intent.putExtra("keyR", "128");
                intent.putExtra("typeR", "رفع / خفض وى");
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.loader.dismiss();
                break;
        }
    }
}
