/*
 * Handles printer status messages for PerformaPay by their what code. Code 100 only shows a toast.
 * Code 101 prints the bluetooth receipt and schedules cleanup. Code 102 closes the dialog, shows
 * the error dialog and finishes the activity. Code 103 closes the dialog and opens Result. Codes
 * outside these four are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Handler class for bluetooth printer connection messages.
 */
class PrinterHandler extends Handler {
    final PerformaPay pay;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it. For
     * the toasts and view changes below, it must therefore be created on the UI thread.
     */
    PrinterHandler(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    pay.printBluetoothReceipt();
                    // After 10000 ms, the printer is disconnected if printerHelper is still set,
                    // and clearEditTexts is applied to the whole decor view. The null check covers
                    // printerHelper having been cleared during the delay.
                    postDelayed(() -> {
                        if (pay.printerHelper != null) {
                            pay.printerHelper.disconnect();
                        }
                        pay.clearEditTexts((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Any failure while printing shows a message and closes the dialog.
                    pay.showMessageDialog(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.loadingDialog.dismiss();
                }
                break;
            case 102:
                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();
                pay.loadingDialog.showErrorDialog(pay);
                pay.finish();
                break;
            case 103:
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();
                Intent intent = new Intent(pay, Result.class);
                // Result receives the literal keyR and typeR extras. It opens as a new task with
                // the stack cleared, so PerformaPay is not kept behind it.
                intent.putExtra("keyR", "21");
                intent.putExtra("typeR", "شحن جيجات");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);
                break;

        }
    }
}
