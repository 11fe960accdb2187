/*
 * Turns bluetooth printer status codes 100 to 103 into toasts and screen changes; other codes are
 * ignored. On a connection it builds the receipt, then after a delay disconnects the printer and
 * clears the form. A failed connection shows the error dialog and finishes the activity. A lost
 * connection opens the Result screen in a fresh task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

class PrinterHandler extends Handler {
    final SmartMeterCharging charging;

    PrinterHandler(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: // connecting to the printer
                Toast.makeText(charging, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                break;
            case 101: // printer connected
                try {
                    Toast.makeText(charging, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();

                    charging.buildBluetoothReceipt();
                    // After 10000 ms the printer, if one is set, is disconnected and every input
                    // under the window's decor view is cleared.
                    postDelayed(() -> {
                        if (charging.bluetoothPrinter !=null){charging.bluetoothPrinter.disconnect();}
                        charging.clearInputs((ViewGroup) charging.getWindow().getDecorView());
                    }, 10000);

                } catch (Exception e) {
                    // If building the receipt throws, only the progress dialog is dismissed and
                    // the delayed disconnect is never scheduled.
                    charging.messageHelper.dismiss();
                }

                break;
            case 102: // printer connection failed
                Toast.makeText(charging, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                charging.messageHelper.dismiss();
                charging.messageHelper.showErrorDialog(charging);
                // The activity is finished right after the error dialog is requested, so the
                // failure closes the charging screen.
                charging.finish();

                break;
            case 103: // printer connection lost

                Toast.makeText(charging, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(charging, Result.class);
                intent.putExtra("keyR", "299");
                intent.putExtra("typeR", "شحن العدادات الذكية");
                // The flags clear the task, so back navigation from Result does not return to the
                // charging screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                charging.startActivity(intent);
                charging.messageHelper.dismiss();

                break;
        }
    }
}
