/*
 * Drives AlAhlyRealEstateFinance's Bluetooth receipt printing from connection messages posted to
 * it, showing one toast per state. Code 101 draws the receipt with printBluetoothCanvas. On this
 * handler's thread, 10000 ms later, it disconnects the printer if one is set and clears every
 * input under the window's decor view. Code 102 dismisses progress, shows the error dialog and
 * finishes the activity. Code 103 opens Result with the task cleared.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class AlAhlyRealEstateFinancePrintHandler extends Handler {
    final AlAhlyRealEstateFinance activity;

    AlAhlyRealEstateFinancePrintHandler(AlAhlyRealEstateFinance activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any code outside 100 to 103 falls to default and is ignored.
        switch (msg.what) {
            case 100:
                Toast.makeText(this.activity, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(this.activity, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    this.activity.printBluetoothCanvas();
                    // Disconnects 10000 ms after printing, then resets the form.
                    postDelayed(() -> {
                        if (this.activity.bluetoothPrinter != null) {
                            this.activity.bluetoothPrinter.disconnect();
                        }
                        this.activity.clearInputs((ViewGroup) this.activity.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    // A throw from the toast or printBluetoothCanvas shows the
                    // errorFindPairedDevices message and dismisses the dialog; no disconnect is
                    // scheduled.
                    this.activity.showMessage(this.activity.getResources().getString(R.string.errorFindPairedDevices));
                    this.activity.dialogHelper.dismiss();
                    return;
                }
            case 102:
                Toast.makeText(this.activity, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.dialogHelper.dismiss();
                this.activity.dialogHelper.showErrorDialog(this.activity);
                this.activity.finish();
                return;
            case 103:
                Toast.makeText(this.activity, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.dialogHelper.dismiss();
                Intent intent = new Intent(this.activity, Result.class);
                // keyR is a String extra, while typeR comes from the alAhlyFinance resource and so
                // follows the device's locale.
                intent.putExtra("keyR", "306");
                intent.putExtra("typeR", this.activity.getResources().getString(R.string.alAhlyFinance));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
