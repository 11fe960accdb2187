/*
 * Turns printer status codes into UI actions on AddGigatPay. On connect it prints the bluetooth
 * receipt and schedules a disconnect and input reset. A failure shows the error dialog and closes
 * the activity. A disconnect opens the Result screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
        final AddGigatPay pay;

        PrinterHandler(AddGigatPay pay){
            // The no-argument Handler constructor uses the creating thread's Looper, so this must
            // be built on a thread that has one, such as the UI thread.
            super();
            this.pay=pay;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes other than 100 to 103 match no case and are ignored.
            switch (msg.what) {
                // connecting to the printer
                case 100:
                    Toast.makeText(pay, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                    break;
                // connection failed
                case 102:
                    Toast.makeText(pay, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                    pay.progressDialog.dismiss();
                    // The error dialog is shown before finish() closes the pay activity.
                    pay.progressDialog.showErrorDialog(pay);
                    pay.finish();
                    break;
                // connected
                case 101:
                    // An exception while printing shows the paired-devices error and closes the
                    // progress dialog.
                    try {
                        Toast.makeText(pay, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                        pay.printBluetoothReceipt();
                        // Waits 10 seconds, without blocking the handler's thread, so the receipt
                        // can print before the printer disconnects.
                        postDelayed(() -> {
                            if (pay.bluetoothPrinter != null) {
                                pay.bluetoothPrinter.disconnect();
                            }
                            // clearInputs starts from the decor view, so it walks the whole
                            // window's view tree.
                            pay.clearInputs((ViewGroup) pay.getWindow().getDecorView());
                        }, 10000);
                    } catch (Exception e) {
                        pay.showMessage(pay.getResources().getString(R.string.errorFindPairedDevices));
                        pay.progressDialog.dismiss();
                    }
                    break;
                // disconnected
                case 103:
                    Toast.makeText(pay, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                    pay.progressDialog.dismiss();
                    Intent i = new Intent(pay, Result.class);
                    i.putExtra("keyR", "21");
                    i.putExtra("typeR", "شحن جيجات");
                    // With NEW_TASK, CLEAR_TASK starts Result in a cleared task, so Back cannot
                    // return to the pay screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    pay.startActivity(i);
                    break;
            }
        }
    }
