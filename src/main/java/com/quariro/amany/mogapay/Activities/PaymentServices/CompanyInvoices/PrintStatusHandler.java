/*
 * Reacts to printer status codes 100 to 103 by updating the payment screen. Code 100 only shows a
 * toast. On 101 it prints the receipt, then ten seconds later disconnects the printer and clears
 * the form. On 102 it shows the error dialog and finishes the activity. On 103 it opens Result
 * with the task cleared. Unknown codes are ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintStatusHandler extends Handler {
    final CompanyInvoicesPay pay;

    PrintStatusHandler(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // connecting to the printer
            case 100: {
                Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
            }
            break;
            // connected to the printer
            case 101: {
                // printBluetoothReceipt runs before the delayed cleanup is posted, so if it
                // throws, no disconnect or clearing is scheduled.
                try {
                    Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    pay.printBluetoothReceipt();
                    // The connection stays open for 10000 ms after printing starts;
                    // printerCallback is null-checked because PrinterSelectListener sets it only
                    // for supported device names.
                    postDelayed(() -> {
                        if (pay.printerCallback != null)
                            pay.printerCallback.disconnect();
                        // The window's root decor view is passed, so clearInputs receives the
                        // whole screen layout.
                        pay.clearInputs((ViewGroup) pay.getWindow().getDecorView());
                    }, 10000);

                } catch (Exception e) {
                    // A failure while printing shows the paired-device error and closes the
                    // progress dialog.
                    pay.showMessageDialog(pay.getResources().getString(R.string.errorFindPairedDevices));
                    pay.progressDialog.dismiss();
                }
            }
            break;
            // connection failed
            case 102: {

                Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.progressDialog.dismiss();
                pay.progressDialog.showErrorDialog(pay);
                pay.finish();

            }
            break;
            // connection lost
            case 103: {
                Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                pay.progressDialog.dismiss();
                Intent intent=new Intent(pay, Result.class);
                intent.putExtra("keyR","76");
                // The task is cleared so Result becomes its only activity and Back cannot reopen
                // the payment screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);
            }
            break;
        }
    }
}
