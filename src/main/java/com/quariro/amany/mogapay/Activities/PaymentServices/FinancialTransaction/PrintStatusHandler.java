/*
 * Turns printer-connection status codes posted to a Handler into actions on the receipt activity
 * it holds. Code 100 shows a connecting toast, 101 draws the receipt and schedules disconnect and
 * form clearing, 102 reports failure and finishes the activity, and 103 opens the result screen in
 * a fresh task; other codes do nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

//noinspection HandlerLeak
class PrintStatusHandler extends Handler {

    /**
     * Held strongly, so pending messages and the delayed task keep this activity reachable.
     */
    final BusinessManDaahlia activity;


    PrintStatusHandler(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Drawing runs synchronously on the handler's thread; if it throws, the
                    // delayed disconnect below is never scheduled.
                    activity.drawBluetoothReceipt();
                    // disconnect the printer after a 10 s delay
                    postDelayed(() -> {
                        // This runs on the handler's thread after a 10000 ms delay; later messages
                        // are handled meanwhile. A null printer skips only the disconnect.
                        if (activity.bitmapPrinter != null) {
                            activity.bitmapPrinter.disconnect();

                        }
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Any exception from drawing lands here and dismisses the printer helper.
                    activity.showMessageDialog(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.printerErrorHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // Dismissed before the error dialog and finish.
                activity.printerErrorHelper.dismiss();
                activity.printerErrorHelper.showErrorDialog(activity);
              activity.finish();
                break;
            case 103:
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // There is no finish call here; the clear-task flags below remove this activity's
                // task instead.
                activity.printerErrorHelper.dismiss();
                Intent intent = new Intent(activity, Result.class);
                // Result receives the service code under keyR and the businessman label string
                // under typeR.
                intent.putExtra("keyR", activity.serviceCode);
                intent.putExtra("typeR", activity.getResources().getString(R.string.businessman_da2hlaha));

                // CLEAR_TASK combined with NEW_TASK empties the current task before Result starts,
                // so back navigation cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                break;

        }
    }
}
