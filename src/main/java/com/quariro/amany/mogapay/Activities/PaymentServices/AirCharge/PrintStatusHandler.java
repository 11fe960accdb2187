/*
 * Turns printer status codes posted to this handler into UI steps on AirChargeTotal, and ignores
 * any code outside 100 to 103. A successful connection prints the receipt and schedules cleanup. A
 * dropped connection leads to the Result screen, and a failed connection shows an error and closes
 * the activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintStatusHandler extends Handler {
    final AirChargeTotal total;

    PrintStatusHandler(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // connecting to the printer
            case 100:
                Toast.makeText(total, "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                break;
            // connected to the printer
            case 101:
                try {
                    Toast.makeText(total, "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                    // If printing throws, the delayed cleanup below is never scheduled. The catch
                    // shows errorFindPairedDevices and dismisses progress instead.
                    total.printBluetoothReceipt();
                    // Disconnecting and clearing run 10 s later on the handler's own thread. Other
                    // messages, including 103, are handled meanwhile.
                    postDelayed(() -> {
                        // bitmapPrinter is read when the task runs rather than when it was posted,
                        // hence the null check.
                        if (total.bitmapPrinter != null) {
                            total.bitmapPrinter.disconnect();
                        }
                        // The decor view is the root of the window, so clearEditTexts receives the
                        // whole view tree.
                        total.clearEditTexts((ViewGroup) total.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    total.showMessage(total.getResources().getString(R.string.errorFindPairedDevices));
                    total.errorHandler.dismiss();
                }
                break;
            // disconnected from the printer
            case 103:
                Toast.makeText(total, "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                total.errorHandler.dismiss();
                Intent resultIntent = new Intent(total, Result.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // keyR "50" is the same extra that ResultOpener sends when it opens Result.
                resultIntent.putExtra("keyR", "50");
                total.startActivity(resultIntent);
                break;
            // connecting to the printer failed
            case 102:
                Toast.makeText(total, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG)
                        .show();
                total.errorHandler.dismiss();
                // Progress is dismissed before the error dialog is shown, and finish then closes
                // AirChargeTotal.
                total.errorHandler.showErrorDialog(total);
                total.finish();
                break;
        }
    }
}
