/*
 * Reacts to printer-connection messages posted while an ActiveOrangeMoney receipt is printed over
 * Bluetooth, showing one toast per state. Code 101 prints, then 10 s later disconnects and clears
 * the form. Code 102 closes the screen behind an error dialog, and 103 moves on to the Result
 * screen. It uses the no-argument Handler constructor, so messages run on the looper of the thread
 * that builds it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

class ActiveOrangeMoneyPrintHandler extends Handler {
    final ActiveOrangeMoney activity;

    ActiveOrangeMoneyPrintHandler(ActiveOrangeMoney activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes outside 100 to 103 fall to default and are ignored.
        switch (msg.what) {
            case 100:
                Toast.makeText(this.activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    this.activity.printBluetoothReceipt();
                    // Disconnects 10000 ms (10 s) after printing, then resets the form; the
                    // screen stays responsive meanwhile.
                    postDelayed(() -> {
                        if (this.activity.bluetoothPrinter != null) {
                            this.activity.bluetoothPrinter.disconnect();
                        }
                        this.activity.clearInputs((ViewGroup) this.activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    // If the toast or printing throws, only the dialog is dismissed: no disconnect
                    // is scheduled and the inputs keep their values.
                    this.activity.dialogHelper.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.dialogHelper.dismiss();
                this.activity.dialogHelper.showErrorDialog(this.activity);
                this.activity.finish();
                return;
            case 103:
                Toast.makeText(this.activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // keyR and typeR are String extras, so the reader must use getStringExtra with
                // these exact keys. The flags clear the task, leaving nothing to go back to.
                Intent intent = new Intent(this.activity, Result.class);
                intent.putExtra("keyR", "77");
                intent.putExtra("typeR", "تفعيل محفظة اورنج مونى");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.dialogHelper.dismiss();
                return;
            default:
                return;
        }
    }
}
