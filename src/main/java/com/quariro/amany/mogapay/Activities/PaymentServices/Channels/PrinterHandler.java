/*
 * Turns Message.what codes from the Bluetooth printer into actions on RenewART: 100 shows a fixed
 * Toast, 101 prints, 102 shows the error dialog and finishes the activity, and 103 jumps to
 * Result. Any other code is ignored. The implicit Handler() constructor binds to the creating
 * thread's Looper, so the handler must be created on the UI thread for its Toasts and view work.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

// Reacts to the bluetooth printer connection states
class PrinterHandler extends Handler {
    final RenewART activity;

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        // The nested inequalities act as a switch. 100 falls to the final else, 101 goes to the
        // inner else, and 102 and 103 go to the innermost branches.
        if (i != 100) {
            if (i != 101) {
                if (i == 102) {
                    Toast.makeText(this.activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                    this.activity.deviceHelper.dismiss();
                    this.activity.deviceHelper.showErrorDialog(this.activity);
                    this.activity.finish();
                } else if (i == 103) {
                    Toast.makeText(this.activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                    this.activity.deviceHelper.dismiss();
                    Intent intent = new Intent(this.activity, Result.class);
                    // Result receives the string "398" under "keyR". The three flags drop the
                    // whole task, so Back cannot return to this screen.
                    intent.putExtra("keyR", "398");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                }
            } else {
                // 101 prints the receipt, then disconnects and clears the form fields 10000 ms
                // later. An exception while printing shows errorFindPairedDevices and closes the
                // progress dialog.
                try {
                    Toast.makeText(this.activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    this.activity.printBluetoothReceipt();
                    // The delayed task runs on this Handler's Looper. The null check covers
                    // bluetoothPrinter being null when it fires, and clearInputs is given the
                    // window's root decor view.
                    postDelayed(() -> {
                        if (this.activity.bluetoothPrinter != null) {
                            this.activity.bluetoothPrinter.disconnect();
                        }
                        this.activity.clearInputs((ViewGroup) this.activity.getWindow().getDecorView());
                    }, 10000L);
                } catch (Exception e) {
                    RenewART renewART = this.activity;
                    renewART.showMessage(renewART.getResources().getString(R.string.errorFindPairedDevices));
                    this.activity.deviceHelper.dismiss();
                }
            }
        } else {
            Toast.makeText(this.activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        }
    }

    PrinterHandler(RenewART renewART) {
        this.activity = renewART;
    }
}
