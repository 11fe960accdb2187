/*
 * Reacts to printer-connection messages by their what code, acting on the activity it holds. Code
 * 100 only shows a toast. Code 101 prints the Bluetooth receipt and schedules a disconnect. Code
 * 102 dismisses progress, shows the error dialog and finishes the activity. Code 103 dismisses
 * progress and opens Result. The switch has no default, so any other code does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterMessageHandler extends Handler {

    PrinterMessageHandler(ClubsSubscriptionPay pay) {

        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.printerHelper.dismiss();
                pay.printerHelper.showErrorDialog(pay);
                // finish runs right after the dialog is requested, so this screen closes whatever
                // the user does with that dialog.
                pay.finish();
                break;
            case 100:
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {

                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();

                    // The bitmap is handed over first. The disconnect follows 10000 ms later,
                    // without blocking the thread this handler runs on.
                    pay.buildReceiptBitmap();
                    postDelayed(() -> {
                        if (pay.bluetoothPrinter != null) {
                            pay.bluetoothPrinter.disconnect();
                        }
                        // After the disconnect, every EditText in the window is emptied through
                        // the recursive walk from the decor view.
                        pay.clearEditTexts((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception exception) {
                    // A failure while printing is reported as a device error, and progress is
                    // dismissed.
                    pay.showErrorDialog(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.printerHelper.dismiss();
                }
                break;
            case 103:
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.printerHelper.dismiss();

                // Same flags as printReceipt's hand-off, so Result starts as a fresh task carrying
                // the service ID under keyR.
                Intent i = new Intent(pay, Result.class);
                i.putExtra("keyR", pay.serviceId);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(i);
                break;
        }

    }

    final ClubsSubscriptionPay pay;
}
