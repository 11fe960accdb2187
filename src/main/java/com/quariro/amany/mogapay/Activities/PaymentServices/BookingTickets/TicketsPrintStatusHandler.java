/*
 * Handler for printer status codes 100 to 103, built with the no-argument constructor, so it uses
 * the looper of the thread that creates it. Code 100 shows a fixed status toast. Code 101 prints
 * over Bluetooth and schedules a disconnect. Code 102 dismisses progress, shows the error dialog
 * and finishes the activity. Code 103 opens the Result screen. Any other code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class TicketsPrintStatusHandler extends Handler {
    final TicketsPayment payment;

    TicketsPrintStatusHandler(TicketsPayment payment) {
        this.payment = payment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(payment, "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();

                break;
            case 101:
                // The try only covers printViaBluetooth and the scheduling call; the delayed block
                // runs later, outside this catch.
                try {

                    Toast.makeText(payment, "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    payment.printViaBluetooth();

                    // Disconnects 10000 ms after printViaBluetooth, without blocking this thread.
                    postDelayed(() -> {
                        if (payment.bluetoothPrinter != null) {

                            payment.bluetoothPrinter.disconnect();


                        }


                        // Clears input fields across the whole window after the printer is
                        // released, once the 10000 ms delay has passed.
                        payment.clearEditTexts((ViewGroup) payment.getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    // Failure here dismisses progress but, unlike code 102, keeps the activity
                    // open.
                    payment.showMessage(payment.getResources().getString(R.string.errorFindPairedDevices));
                    payment.progressHelper.dismiss();
                }
                break;

            case 102:

                Toast.makeText(payment, "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();
                payment.progressHelper.showErrorDialog(payment);
                // Finishing after the error dialog leaves the payment screen on a failed
                // connection.
                payment.finish();
                break;


            case 103:
                Toast.makeText(payment, "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                payment.progressHelper.dismiss();


                // Result receives the service ID under "keyR", and the flags make it the root of a
                // new task.
                Intent i = new Intent(payment, Result.class);
                i.putExtra("keyR", payment.serviceId);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(i);

                break;


        }
    }
}
