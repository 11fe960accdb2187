/*
 * Reacts to printer status codes posted to the service-collection activity's handler. Code 100
 * only shows a toast. Code 101 prints the receipt and schedules a disconnect and field clearing
 * ten seconds later. Code 102 shows a toast, closes the loader, shows the error dialog and
 * finishes the activity. Code 103 opens the result screen in a new task with a fixed key and type,
 * then closes the loader.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

/**
 * UI-thread handler for Bluetooth-printer state messages.
 * States: 100 = connecting, 101 = connected, 102 = failed, 103 = disconnected.
 */
class ServiceCollectPrintHandler extends Handler {

    final ServiceCollectGas gas;

    ServiceCollectPrintHandler(ServiceCollectGas gas) {
        this.gas = gas;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 100 to 103 are ignored, since there is no default case.
        switch (msg.what) {
            case 100:
                Toast.makeText(gas, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(gas, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // Print, then keep the connection for ten seconds, then disconnect, without
                    // holding this thread meanwhile.
                    gas.printViaBluetooth();
                    postDelayed(() -> {
                        // If bluetoothPrinter is null when the delay ends, the disconnect is
                        // skipped but the fields are still cleared.
                        if (gas.bluetoothPrinter != null) {
                            gas.bluetoothPrinter.disconnect();
                        }
                        // Fields are cleared only when printing and disconnecting succeed; a print
                        // failure just closes the loader.
                        gas.clearEditTexts((ViewGroup) gas.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ignored) {
                    gas.loader.dismiss();
                }
                break;
            case 102: {
                Toast.makeText(gas, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                gas.loader.dismiss();
                gas.loader.showErrorDialog(gas);
                gas.finish();
                break;
            }
            case 103: {
                Toast.makeText(gas, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent errorScreenIntent = new Intent(gas, Result.class);
                // Result gets key "301" and this screen's type label; the medium screen's handler
                // sends "303" instead.
                errorScreenIntent.putExtra("keyR", "301");
                errorScreenIntent.putExtra("typeR", "خدمة تحصيل أقساط غازتك");
                errorScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                gas.startActivity(errorScreenIntent);
                gas.loader.dismiss();
            }
        }
    }
}
