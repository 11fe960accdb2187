/*
 * Handler that turns printer connection messages, keyed by message.what, into toasts and screen
 * changes on the pay activity. On connect it prints the receipt and schedules a disconnect and a
 * reset of the screen's inputs. A failed connection dismisses the loading dialog, shows the
 * printer error dialog and finishes the screen. A lost connection opens the Result screen in a new
 * task. Other codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterMessageHandler extends Handler {
    final EngineersSyndicatePay pay;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it.
     */
    PrinterMessageHandler(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    // 100: connecting, 101: connected, 102: connection failed, 103: connection lost
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                Toast.makeText(this.pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // The receipt is printed synchronously here. Only the disconnect and the reset
                    // below are delayed.
                    this.pay.printBluetoothReceipt();
                    // Disconnects 10000 ms (10 s) later so printing can finish first. Other
                    // messages on the handler's thread still run meanwhile.
                    postDelayed(() -> {
                        // The null check covers printSink being null by the time the delayed task
                        // runs.
                        if (this.pay.printSink != null) {
                            this.pay.printSink.disconnect();
                        }
                        EngineersSyndicatePay activity = this.pay;
                        // The decor view is the root of the whole window, so clearEditTexts is
                        // given every view on the screen.
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    // A failure while printing shows errorFindPairedDevices and drops the
                    // loading dialog.
                    EngineersSyndicatePay activity = this.pay;
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    this.pay.dialogHelper.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.pay.dialogHelper.dismiss();
                this.pay.dialogHelper.showErrorDialog(this.pay);
                this.pay.finish();
                return;
            case 103:
                Toast.makeText(this.pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.pay.dialogHelper.dismiss();
                // A lost connection still sends the user on to the Result screen, replacing the
                // whole task.
                Intent intent = new Intent(this.pay, Result.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.pay.startActivity(intent);
                return;
            // Codes other than 100 to 103 leave the screen unchanged.
            default:
                return;
        }
    }
}
