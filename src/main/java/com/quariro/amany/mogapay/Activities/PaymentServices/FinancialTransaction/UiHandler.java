/*
 * Turns the message codes 100 to 103 into UI steps on FinancialTransaction. Code 100 only shows a
 * toast; 101 prints through printBluetoothReceipt and schedules the printer disconnect and input
 * reset. Code 102 dismisses dialogHelper, shows the error dialog and finishes the activity, 103
 * dismisses dialogHelper and opens Result, and other codes are ignored. Built with the no-argument
 * Handler constructor, it runs on the Looper of the thread that created it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class UiHandler extends Handler {
    final FinancialTransaction activity;

    UiHandler(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(this.activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // printBluetoothReceipt is inside the try, so an exception from it skips the
                    // delayed disconnect and shows errorFindPairedDevices instead.
                    this.activity.printBluetoothReceipt();
                    // Leaves 10 seconds (10000 ms) between printing and the disconnect without
                    // blocking the handler's thread.
                    postDelayed(() -> {
                        if (this.activity.bluetoothPrinter != null) {
                            // disconnect is skipped when the printer is null, but clearInputs still runs.
                            this.activity.bluetoothPrinter.disconnect();
                        }
                        // The decor view is the window's root, so clearInputs receives the whole
                        // view tree of the screen.
                        this.activity.clearInputs((ViewGroup) this.activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception ignored) {
                    this.activity.showMessage(this.activity.getResources().getString(R.string.errorFindPairedDevices));
                    this.activity.dialogHelper.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.dialogHelper.dismiss();
                // The error dialog is shown before the activity finishes.
                this.activity.dialogHelper.showErrorDialog(this.activity);
                this.activity.finish();
                return;
            case 103:
                Toast.makeText(this.activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.dialogHelper.dismiss();
                Intent result = new Intent(this.activity, Result.class);
                result.putExtra("keyR", "12");
                // The flags replace the current task, so Result starts alone and Back cannot reach
                // this screen.
                result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(result);
                return;
            default:
                return;
        }
    }
}
