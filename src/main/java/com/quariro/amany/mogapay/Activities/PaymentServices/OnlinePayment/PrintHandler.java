/*
 * Reacts to printer status messages with codes 100 to 103 while the payment screen prints a
 * receipt. It drives PaymentOnlinePayment's dialog, printer and navigation on the looper of the
 * thread that created the handler. Code 100 only shows a toast, and other unlisted codes are
 * ignored. Code 101 prints and then schedules cleanup, 102 closes the payment screen after an
 * error dialog, and 103 moves on to the Result screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintHandler extends Handler {
    final PaymentOnlinePayment activity;

    PrintHandler(PaymentOnlinePayment paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: {
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                break;
            }
            case 101: {
                // A failure while printing shows errorFindPairedDevices and dismisses the dialog;
                // closing and clearing run 10 s later, after this try has finished.
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    activity.printBluetoothReceipt();
                    // The delayed block checks bluetoothPrinter for null again because it runs
                    // 10000 ms later. It passes the window's decor view as the root, so
                    // clearEditTexts is given the whole screen's view tree.
                    postDelayed(() -> {
                        if (activity.bluetoothPrinter != null)
                            activity.bluetoothPrinter.disconnect();
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.dialogHelper.dismiss();
                }
                break;
            }
            case 102: {
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // The dialog is dismissed and the error dialog shown before finish leaves the payment screen.
                activity.dialogHelper.dismiss();
                activity.dialogHelper.showErrorDialog(activity);
                activity.finish();
                break;
            }
            case 103: {
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.dialogHelper.dismiss();
                // Result receives the service id under keyR. The flags make it the root of a new
                // task, so back navigation does not return to the payment screen.
                Intent resultActivity = new Intent(activity, Result.class);
                resultActivity.putExtra("keyR", activity.serviceId);
                resultActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(resultActivity);
                break;
            }
            default:
                break;
        }
    }
}
