/*
 * Reacts to printer connection messages for an OrangAhsanNas screen, choosing by msg.what between
 * a plain toast, printing the receipt, a failure path that closes the screen, and a jump to the
 * Result screen. It reads and drives state held on the activity: printerHelper, progressHelper and
 * serviceType. When connected, it prints at once and schedules a delayed task that disconnects the
 * printer and clears the form. On failure or disconnection it dismisses the progress dialog before
 * moving on.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class OrangePrintHandler extends Handler {
    final OrangAhsanNas activity;

    OrangePrintHandler(OrangAhsanNas activity) {
        this.activity = activity;
    }

    // Printer connection states: 100 connecting, 101 connected, 102 connection failed, 103 disconnected
    @Override
    public void handleMessage(Message msg) {
        // Any msg.what outside 100 to 103 matches no case and is ignored.
        switch (msg.what) {
            case 100:
                Toast.makeText(activity, "\u062c\u0627\u0631\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(activity, "\u062a\u0645 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629 ", Toast.LENGTH_LONG).show();

                    // The printer is disconnected 10000 ms after printing, without blocking this
                    // handler's thread.
                    activity.printBluetoothReceipt();
                    postDelayed(() -> {

                        // The delayed task runs 10000 ms later, so printerHelper is checked for
                        // null at that moment before disconnecting.
                        if (activity.printerHelper != null)
                            activity.printerHelper.disconnect();

                        // clearEditTexts receives the whole window's decor view as the root
                        // ViewGroup to start from.
                        activity.clearEditTexts((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // An exception from printing lands here. It shows a message and dismisses
                    // progress.
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.progressHelper.dismiss();
                }
                break;
            case 102:
                Toast.makeText(activity, "\u0641\u0634\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_LONG).show();
                // A connection failure ends this screen after the error dialog is requested;
                // unlike case 103, no Result screen is opened.
                activity.progressHelper.dismiss();
                activity.progressHelper.showErrorDialog(activity);
                activity.finish();
                break;
            case 103:
                Toast.makeText(activity, "\u0627\u0646\u0642\u0637\u0639 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_LONG).show();
                activity.progressHelper.dismiss();
                // serviceType is sent under both typeR and keyR; the Vodafone handler sends the
                // fixed string "278" instead.
                Intent intent3 = new Intent(activity, Result.class);
                // NEW_TASK with CLEAR_TASK makes Result the root of a new task, so Back does not
                // return to this form.
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("typeR", activity.serviceType);
                intent3.putExtra("keyR", activity.serviceType);
                activity.startActivity(intent3);
                break;
        }

    }
}
