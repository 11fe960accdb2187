/*
 * Turns printer status messages, sent as codes 100 to 103 in msg.what, into UI reactions on the
 * one AirCharge screen the handler was built for. Code 101 prints the Bluetooth receipt and
 * schedules the disconnect and form reset for later. Codes 102 and 103 close the print progress:
 * 102 also shows an error dialog and finishes the screen, and 103 opens Result. Any other code is
 * ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class AirChargePrintHandler extends Handler {
        AirChargePrintHandler(AirCharge activity) { this.charge = activity; }
        @Override
        public void handleMessage(Message msg) {
            AirCharge activity = this.charge;
            int paramString = msg.what;

            if (paramString == 100) {
                Toast.makeText(activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
            } else if (paramString == 101) {
                // An exception from printing shows the paired-devices error and closes the
                // progress dialog.
                try {
                    Toast.makeText(activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();

                    activity.printBluetoothReceipt();
                    // leave the printer time to finish before stopping it
                    postDelayed(() -> {
                        if (activity.bluetoothPrinter != null) {
                            activity.bluetoothPrinter.disconnect();
                        }
                        // Inputs are cleared only when the print and the stop both finished without
                        // throwing.
                        activity.clearInputs((ViewGroup) charge.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    activity.showMessage(activity.getResources().getString(R.string.errorFindPairedDevices));
                    activity.printHelper.dismiss();
                }
            } else if (paramString == 102) {
                Toast.makeText(activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.printHelper.dismiss();
                activity.printHelper.showErrorDialog(activity);
                activity.finish();
            } else if (paramString == 103) {
                Toast.makeText(activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                activity.printHelper.dismiss();
                Intent i = new Intent(charge, Result.class);
                // keyR is the String "1" and typeR carries chargeType. These are the same extras
                // ResultDialogListener sends, but here no task flags are added.
                i.putExtra("keyR", "1");
                i.putExtra("typeR", activity.chargeType);
                activity.startActivity(i);
            }
        }
        /**
         * The screen every message acts on; the local activity in handleMessage points to the same
         * object.
         */
        final  AirCharge charge;
    }
