/*
 * Turns Bluetooth printer status messages into toasts and the next step of the flow;
 * EtisalatPrinterSelectListener passes the activity's handler to the printer through setHandler.
 * The Arabic toasts show that codes 100 to 103 mean connecting, connected, connection failed and
 * connection lost. A connection builds the receipt and later disconnects and clears the inputs. A
 * failed connection shows the error dialog and finishes the activity. A lost connection opens the
 * Result screen. Other codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class EtisalatPrinterHandler extends Handler {


    final ChargeEtisalatMard activity;

    EtisalatPrinterHandler(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }


    public void handleMessage(Message message) {
        switch (message.what) {
            // Connecting only shows a toast; no other state changes.
            case 100:
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // The receipt is built first; disconnecting and clearing the inputs follow
                    // 10000 ms later, without pausing the thread.
                    activity.buildBluetoothReceipt();
                    postDelayed(() -> {
                        // The null check is made when the delayed task runs, 10 seconds after
                        // posting, not when it is posted.
                        if (activity.bluetoothPrinter != null)
                            activity.bluetoothPrinter.disconnect();
                        // The whole decor view is passed, so clearInputs can reach every input
                        // under the window.
                        activity.clearInputs((ViewGroup) activity.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Only exceptions thrown while posting or building the receipt land here;
                    // anything that fails inside the delayed task runs later, outside this try.
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.progressHelper.dismiss();
                }
                return;
            case 102:
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.progressHelper.dismiss();
                activity.progressHelper.showErrorDialog(activity);
                // The activity finishes right after the error dialog is requested, so the user
                // does not stay on the charge form after a failed connection.
                activity.finish();
                return;
            case 103:
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.progressHelper.dismiss();
                // NEW_TASK together with CLEAR_TASK makes Result the only activity in a fresh
                // task, so Back cannot return to the charge form.
                Intent intent = new Intent(activity, Result.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both extras carry the same serviceCode value.
                intent.putExtra("typeR", activity.serviceCode);
                intent.putExtra("keyR", activity.serviceCode);
                activity.startActivity(intent);
                return;
            // Codes other than 100 to 103 fall through and are ignored.
            default:
        }
    }
}
