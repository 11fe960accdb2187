/*
 * Reacts to printer status codes 100 to 103 sent to this handler, each with a toast. Code 101
 * prints the receipt and schedules cleanup, 102 closes the pay screen after showing the error
 * dialog, and 103 opens the Result screen in a fresh task. Any other code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintHandler extends Handler {

    final LandPhoneBillPay pay;

    PrintHandler(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 100:// جاري الاتصال بالطابعة
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:// تم الاتصال بالطابعة
                try {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();

                    // Prints once connected. It then waits 10 000 ms, without blocking this
                    // handler's thread, before disconnecting and clearing the form fields.
                    pay.printBluetoothReceipt();

                    // The delayed task runs on this handler's own thread; the null check covers a
                    // printer that was never created, and the form is cleared either way.
                    postDelayed(() -> {
                        if (pay.printCallback != null)
                            pay.printCallback.disconnect();

                        pay.clearEditTexts((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);

                } catch (Exception ex) {
                    // Any failure while printing shows a message and dismisses the loading
                    // dialog.
                    pay.showMessageDialog(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.loadingDialog.dismiss();
                }

                break;
            case 102:// فشل الاتصال بالطابعة
                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();
                pay.loadingDialog.showErrorDialog(pay);
                // The activity finishes right after the error dialog is shown, so a failed
                // connection leaves the pay screen.
                pay.finish();
                break;
            case 103:// انقطع الاتصال بالطابعة
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.loadingDialog.dismiss();

                Intent result = new Intent(pay, Result.class);
                result.putExtra("keyR", "3");
                // These flags clear the task so Result becomes its only screen and Back cannot
                // reach the pay flow.
                result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(result);

                break;
            default:
                break;
        }
    }

}
