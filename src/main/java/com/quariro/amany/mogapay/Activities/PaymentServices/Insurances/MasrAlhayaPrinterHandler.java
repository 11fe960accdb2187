/*
 * Reacts to the status codes a BluetoothPrinter posts to this handler. Code 100 only shows a
 * toast. Code 101 builds the receipt and schedules a disconnect. Code 102 shows the error dialog
 * and closes the screen. Code 103 moves to the Result screen. Any other code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class MasrAlhayaPrinterHandler extends Handler {

    final PayMasrAlhayaInsurances activity;

    MasrAlhayaPrinterHandler(PayMasrAlhayaInsurances activity2) {
        this.activity = activity2;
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
                    this.activity.buildBluetoothReceipt();
                    // Ten seconds later, on this handler's looper and without blocking it, the
                    // printer is disconnected and the fields are cleared; the disconnect is
                    // skipped if printTarget is null by then.
                    postDelayed(() -> {
                        if (this.activity.printTarget != null) {
                            this.activity.printTarget.disconnect();
                        }
                        this.activity.clearEditTexts((ViewGroup) this.activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    this.activity.showMessage(this.activity.getResources().getString(R.string.errorFindPairedDevices));
                    this.activity.helper.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.helper.dismiss();
                this.activity.helper.showErrorDialog(this.activity);
                this.activity.finish();
                return;
            case 103:
                Toast.makeText(this.activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.helper.dismiss();
                Intent I = new Intent(this.activity, Result.class);
                // The Result screen gets this activity's serviceId and serviceName rather than
                // fixed values, and the flags clear the whole task first.
                I.putExtra("keyR", this.activity.serviceId);
                I.putExtra("typeR", this.activity.serviceName);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | 
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(I);
                return;
            default:
                return;
        }
    }
}
