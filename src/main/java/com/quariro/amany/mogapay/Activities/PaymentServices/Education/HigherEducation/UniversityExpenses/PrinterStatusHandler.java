/*
 * Receives Bluetooth printer status codes on the pay screen and turns them into toasts and next
 * steps. Code 101 prints the receipt and later disconnects and clears the form. Code 102 shows the
 * error dialog and closes the screen. Code 103 opens the Result screen in a fresh task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates this handler.
 */
class PrinterStatusHandler extends Handler {
    final UniversityExpensesPay pay;

    PrinterStatusHandler(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 100–103 are ignored.
        switch (msg.what) {
            // connecting to the printer
            case 100:
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            // connected to the printer
            case 101:
                try {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Printing is followed by a fixed 10000 ms delay before disconnecting. The
                    // screen stays responsive during those 10 seconds.
                    pay.printBluetoothReceipt();
                    postDelayed(() -> {
                        // Checked again at run time because the field may have changed during the
                        // delay.
                        if (pay.bluetoothPrinter != null) {
                            pay.bluetoothPrinter.disconnect();
                        }
                        // Starts from the window's decor view, so inputs anywhere on the screen
                        // are reset.
                        pay.clearInputs((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    // If printing throws, the delayed disconnect is never scheduled and only the
                    // progress dialog is closed.
                    pay.showMessage(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.printHelper.dismiss();
                }
                break;
            // connection to the printer failed
            case 102:
                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.printHelper.dismiss();
                pay.printHelper.showErrorDialog(pay);
                // The pay screen closes after a failed connection, so the user does not stay on
                // it.
                pay.finish();
                break;
            // connection to the printer lost
            case 103:
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.printHelper.dismiss();
                Intent i = new Intent(pay, Result.class);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(i);
                break;

        }
    }
}
