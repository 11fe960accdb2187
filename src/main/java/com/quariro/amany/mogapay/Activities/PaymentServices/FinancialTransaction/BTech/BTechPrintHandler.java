/*
 * Reacts to numbered messages on the payment screen. Code 100 only shows a toast. Code 101 shows a
 * toast and sends the receipt over Bluetooth. Code 102 dismisses progress, shows the error dialog
 * and finishes the screen. Code 103 dismisses progress and opens the Result screen in a fresh
 * task, passing fixed "keyR" and "typeR" extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class BTechPrintHandler extends Handler {
    final BTechBillPayment payment;

    BTechPrintHandler(BTechBillPayment payment) {
        this.payment = payment;
    }

    /**
     * Any code outside 100 to 103 is ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(payment, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            // Sends the receipt, then disconnects and clears the inputs 10 s later; an exception
            // while sending shows a message and dismisses progress.
            case 101:
                try {
                    Toast.makeText(payment, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    payment.sendReceiptToBluetooth();
                    // The lambda runs 10000 ms later on this handler's looper, after
                    // sendReceiptToBluetooth has already returned.
                    postDelayed(() -> {
                        // bluetoothPrinter is set only when a supported device was selected, so it can still
                        // be null here.
                        if (payment.bluetoothPrinter != null)
                            payment.bluetoothPrinter.disconnect();
                        payment.clearEditTexts((ViewGroup) payment.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
                    payment.progressHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();
                payment.progressHelper.showErrorDialog(payment); // dialog if printer failed
                payment.finish();
                break;
            // Unlike case 102, this path leaves the payment screen by starting a new task instead
            // of calling finish.
            case 103:
                Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();
                Intent intent2 = new Intent(payment, Result.class);
                intent2.putExtra("keyR", "236");
                intent2.putExtra("typeR", "فاتورة بي تك");
                // NEW_TASK combined with CLEAR_TASK starts Result in a fresh task, so pressing
                // back cannot return to the payment screen.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(intent2);
                break;
        }
    }
}
