/*
 * Reacts to numbered status messages during NatGasBills receipt printing, showing a toast for each
 * code. Code 101 also prints, 102 falls back to the error dialog and ends the screen, and 103
 * moves on to the Result screen. Codes other than 100 to 103 are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

class PrintHandler extends Handler {
    final NatGasBills g;

    PrintHandler(NatGasBills g) {
        this.g = g;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(g, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            // Connected: the receipt prints, then after a 10 s wait the printer disconnects and
            // the form fields are cleared. A failure while printing only dismisses the loading
            // dialog.
            case 101:
                try {
                    Toast.makeText(g, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    g.printBluetoothReceipt();
                    // The delayed task runs on this same handler ten seconds after
                    // printBluetoothReceipt returns. The null check covers a printer reference
                    // that was cleared in the meantime.
                    postDelayed(() -> {
                        if (g.bluetoothPrinter != null) {
                            g.bluetoothPrinter.disconnect();
                        }
                        // Passing the window's root decor view lets the clearing cover the whole
                        // screen.
                        g.clearEditTexts((ViewGroup) g.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    g.loadingHelper.dismiss();
                }
                break;
            // Connection failed: the error dialog is shown and the activity finishes.
            case 102:
                Toast.makeText(g, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                g.loadingHelper.dismiss();
                g.loadingHelper.showErrorDialog(g);
                g.finish();
                break;
            case 103:
                Toast.makeText(g, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent i = new Intent(g, Result.class);
                // Result receives the service id and service name under the keys keyR and typeR.
                i.putExtra("keyR", g.serviceId);
                i.putExtra("typeR", g.serviceName);
                // The task is cleared, so Back from Result does not lead back to this bill screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                g.startActivity(i);
                g.loadingHelper.dismiss();
                break;
        }
    }
}
