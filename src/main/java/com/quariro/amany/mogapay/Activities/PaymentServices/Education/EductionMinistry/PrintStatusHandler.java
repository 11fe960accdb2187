/*
 * Turns the Bluetooth printer's status messages into feedback and next steps for PayExpenses. Once
 * connected, it draws the receipt and schedules a disconnect and a clearing of the form 10 seconds
 * later. On a failed connection it shows an error dialog and finishes the activity. On a
 * disconnect it opens Result as the root of a new task. Any other message code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

// Reacts to the printer's connection state: 100 connecting, 101 connected, 102 failed, 103 disconnected.
class PrintStatusHandler extends Handler {
    final PayExpenses expenses;

    PrintStatusHandler(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(expenses, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                break;
            case 101:
                try {
                    Toast.makeText(expenses, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // If drawReceiptBitmap throws, the catch shows the paired-devices error and
                    // dismisses progress. The postDelayed below is then never reached, so no
                    // disconnect is scheduled.
                    expenses.drawReceiptBitmap();
                    // The disconnect and the clearing of the form fields run 10 seconds later;
                    // the handler's thread is not blocked meanwhile.
                    postDelayed(() -> {
                        // Checked for null because this runs 10 seconds later, against whatever
                        // the field holds at that point.
                        if (expenses.bluetoothPrinter != null)
                            expenses.bluetoothPrinter.disconnect();
                        expenses.clearEditTexts((ViewGroup) expenses.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    expenses.showMessageDialog(expenses.getResources().getString(R.string.errorFindPairedDevices));
                    expenses.progressHelper.dismiss();
                }


                break;
            case 102:
                Toast.makeText(expenses, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                expenses.progressHelper.dismiss();
                expenses.progressHelper.showErrorDialog(expenses);
                // finish() follows right away, so a failed connection ends PayExpenses rather than
                // leaving the form open.
                expenses.finish();
                break;
            case 103:
                Toast.makeText(expenses, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                expenses.progressHelper.dismiss();
                Intent resultIntent = new Intent(expenses, Result.class);
                // Result becomes the root of a new task, and the payment screens behind it are
                // cleared.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                expenses.startActivity(resultIntent);
                break;
            default:
                break;
        }
    }
}
