/*
 * Turns printer status codes, delivered in Message.what, into toasts and screen changes on the
 * Petrotrade bill screen. Code 101 prints the receipt and schedules a disconnect and field
 * clearing. Code 102 shows an error dialog and finishes the screen, and 103 opens the Result
 * screen. Any other code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;

class PetrotradePrintHandler extends Handler {

    final PetrotradeBill bill;

    /**
     * The no-argument Handler constructor binds to the looper of whichever thread creates this
     * object, so messages are handled on that thread.
     */
    PetrotradePrintHandler(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            // printer connecting
            case 100:
                Toast.makeText(bill, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            // printer connected
            case 101:

                try {

                    Toast.makeText(bill, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    bill.printBluetoothReceipt();

                    // Disconnects 10 s (10000 ms) after sending the receipt; the delay does not
                    // block this handler's thread.
                    postDelayed(() -> {

                        if (bill.bluetoothPrinter != null) {
                            bill.bluetoothPrinter.disconnect();

                        }
                        // This runs after the disconnect on this handler's looper, and it still
                        // runs when bluetoothPrinter is null.
                        bill.clearEditTexts((ViewGroup) bill.getWindow().getDecorView());
                    }, 10000L);

                } catch (Exception e) {
                    // A failure while printing skips the disconnect and the field clearing.
                    bill.progressDialog.dismiss();
                }
                break;

            // printer connection failed
            case 102:
                Toast.makeText(bill, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                bill.progressDialog.dismiss();
                bill.progressDialog.showErrorDialog(bill);
                bill.finish();
                break;

            // printer connection lost
            case 103:
                Toast.makeText(bill, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(bill, Result.class);
                // Result receives these two fixed extras; nothing about this payment's numbers is
                // passed on.
                intent.putExtra("keyR", "300");
                intent.putExtra("typeR", "دفع فاتورة بتروتريد");
                // set Flag to remove back on pressed

                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                );

                bill.startActivity(intent);

                // The progress dialog is dismissed only after Result has been started.
                bill.progressDialog.dismiss();

                break;
        }
    }
}
