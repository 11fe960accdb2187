/*
 * Turns the Bluetooth printer status codes 100 to 103 into toasts and next steps. The codes mean
 * connecting, connected (print the receipt, then disconnect and clear the inputs after a delay),
 * failed (show the error dialog and close the activity) and disconnected (open Result). Any other
 * code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintStatusHandler extends Handler {
    final MobileBills bills;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 100 only shows a toast.
            case 100:
                Toast.makeText(bills, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                return;
            case 101:
                try {
                    Toast.makeText(bills, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // The receipt prints on this handler's thread, right after the connected
                    // toast.
                    bills.printBluetoothReceipt();
                    // Waits 10,000 ms after printing before disconnecting, without blocking this
                    // handler's thread. A failure while printing shows the paired-devices error.
                    postDelayed(() -> {
                        // The field is checked when the delayed task runs, 10 seconds later, not
                        // when it is posted.
                        if (bills.bluetoothPrinter != null) {
                            bills.bluetoothPrinter.disconnect();
                        }
                        // The inputs are cleared only after the disconnect, starting from the
                        // window's decor view.
                        bills.clearInputs((ViewGroup) bills.getWindow().getDecorView());
                    }, 10000);
                    return;
                } catch (Exception e) {
                    bills.showMessage(bills.getResources().getString(R.string.errorFindPairedDevices));
                    bills.printerErrorHandler.dismiss();
                    return;
                }
            // Code 102 dismisses the progress dialog, shows the error dialog and then finishes the
            // activity.
            case 102:
                Toast.makeText(bills, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                bills.printerErrorHandler.dismiss();
                bills.printerErrorHandler.showErrorDialog(bills);
                bills.finish();
                return;
            case 103:
                Toast.makeText(bills, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                bills.printerErrorHandler.dismiss();
                // Code 103 opens Result with keyR "100" in a cleared task.
                Intent result = new Intent(bills, Result.class);
                result.putExtra("keyR", "100");
                result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bills.startActivity(result);
                return;
            default:
                return;
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * handler, so messages are handled on that thread.
     */
    PrintStatusHandler(MobileBills bills) {
        super();
        this.bills = bills;
    }
}
