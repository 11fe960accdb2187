/*
 * Reacts to printer connection messages for FinancialTransactionOther, keyed by msg.what. The
 * connecting and disconnected states show toasts. On connect it prints the receipt and schedules a
 * disconnect and input clear ten seconds later. On failure it closes the helper, shows an error
 * dialog and finishes the activity. On disconnect it opens the Result screen with the service id
 * and name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class FinancialTransactionOtherPrinterHandler extends Handler {

    final FinancialTransactionOther financialTransactionOther;

    FinancialTransactionOtherPrinterHandler(FinancialTransactionOther financialTransactionOther) {
        this.financialTransactionOther = financialTransactionOther;
    }

    // Handles the printer connection messages
    @Override
    public void handleMessage(Message msg) {
        // Codes other than 100 to 103 match no case and are ignored.
        switch (msg.what) {
            // Connecting to the printer
            case 100:
                Toast.makeText(financialTransactionOther, "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                break;
            // Connected to the printer
            case 101:
                try {
                    Toast.makeText(financialTransactionOther, "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                    // Prints, then disconnects 10000 ms (10 s) later. The handler's thread is not
                    // blocked, so messages such as 103 are handled meanwhile.
                    financialTransactionOther.printBluetoothReceipt();
                    // The runnable runs on this handler's looper, the same thread that handles
                    // these messages, so it can touch views.
                    postDelayed(() -> {
                        // The field is read when the runnable fires 10 s later, not when it is
                        // posted, so it is checked for null then.
                        if (financialTransactionOther.bluetoothPrinter != null) {
                            financialTransactionOther.bluetoothPrinter.disconnect();
                        }
                        // Clears inputs only after the print succeeds and the delay ends. A print
                        // exception shows the paired-devices message instead.
                        financialTransactionOther.clearEditTexts((ViewGroup) financialTransactionOther.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Show dialog
                    financialTransactionOther.showMessage(financialTransactionOther.getResources().getString(R.string.errorFindPairedDevices));
                    // On a print failure the helper is closed, and no disconnect or clear is
                    // scheduled.
                    financialTransactionOther.printerDialogs.dismiss();
                }
                break;
            case 102:
                // Not connected (show popup)
                Toast.makeText(financialTransactionOther, "فشل الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                // The helper is dismissed before its error dialog is shown, and the activity then
                // finishes.
                financialTransactionOther.printerDialogs.dismiss();
                financialTransactionOther.printerDialogs.showErrorDialog(financialTransactionOther);
                financialTransactionOther.finish();
                break;
            case 103:
                // Disconnected from printer
                Toast.makeText(financialTransactionOther, "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                financialTransactionOther.printerDialogs.dismiss();
                // Result gets serviceId under keyR and serviceName under typeR. Together with
                // NEW_TASK, CLEAR_TASK clears the existing task, so Result becomes its root and
                // back does not return here.
                Intent intent =new Intent(financialTransactionOther, Result.class);
                intent.putExtra("keyR", financialTransactionOther.serviceId);
                intent.putExtra("typeR", financialTransactionOther.serviceName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                financialTransactionOther.startActivity(intent);
                break;
        }
    }
}
