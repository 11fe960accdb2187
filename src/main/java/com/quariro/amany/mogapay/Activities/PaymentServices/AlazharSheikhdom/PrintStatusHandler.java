/*
 * Receives Bluetooth printer status codes for AlazharPayment and drives the printing flow from
 * them. Code 100 announces the connection attempt. Code 101 prints the receipt, then schedules a
 * disconnect and a form reset. Code 102 reports the failure, shows the error dialog and closes the
 * activity. Code 103 opens the Result screen in a fresh task. Other codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * The no-argument Handler constructor is used, so messages run on the looper of the thread that
 * creates this handler.
 */
class PrintStatusHandler extends Handler {
    final AlazharPayment payment;

    PrintStatusHandler(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // connecting to the printer
            case 100:
                Toast.makeText(payment, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            // printer connected
            case 101:
                try {
                    Toast.makeText(payment, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // If printViaBluetooth throws, the delayed disconnect below is never scheduled
                    // and the catch block runs instead.
                    payment.printViaBluetooth();
                    // Gives the printer ten seconds before disconnecting; this handler's thread
                    // stays free meanwhile, so later messages are not held up.
                    postDelayed(() -> {
                        if (payment.printerCallback != null)
                            payment.printerCallback.disconnect();
                        // Clears the inputs under the window's decor view so the form is empty
                        // after the receipt prints. This runs even when printerCallback is null.
                        payment.clearEditTexts((ViewGroup) payment.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    // An exception while printing shows the paired-devices error.
                    payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
                    payment.progress.dismiss();
                }
                break;
            // printer connection failed
            case 102:
                Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progress.dismiss();
                payment.progress.showErrorDialog(payment);
                // Closes the payment screen once the error dialog has been requested.
                payment.finish();
                break;
            // printer disconnected
            case 103:
                Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progress.dismiss();
                Intent result = new Intent(payment, Result.class);
                // NEW_TASK together with CLEAR_TASK makes Result the only activity in its task, so
                // back does not return to the payment screen.
                result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(result);
                break;
            default:
                break;
        }
    }
}
