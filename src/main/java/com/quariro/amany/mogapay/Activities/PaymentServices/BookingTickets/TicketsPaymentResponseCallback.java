/*
 * Retrofit callback for the payment request started by TicketsPrintClickListener. It always
 * dismisses the progress dialog and re-enables payBookingLayout first. On "Success" it stores the
 * invoice ID and bill reference on TicketsPayment, then picks one print path from the device name
 * or printerType. A session-key error clears the session and opens Login; any other result shows
 * the server message. HTTP errors and transport failures each map to a fixed retry toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TicketsPaymentResponseCallback implements Callback<PayBill> {
    final TicketsPayment payment;

    TicketsPaymentResponseCallback(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onResponse(Call<PayBill> call, Response<PayBill> response) {

        // These run before the body is inspected, so every response branch leaves the pay button
        // usable again.
        payment.progressHelper.dismiss();

        payment.payBookingLayout.setClickable(true);

        if (response.isSuccessful() && response.body() != null) {


            String re = response.body().getResponse();
            String msg = response.body().getMessage();
            if (re.equals("Success")) {
                // Stored before any print path starts, since printing runs after these
                // assignments.
                payment.operationNumber = response.body().getInvoiceId();
                payment.referenceNumber = response.body().getBillRefNumber();

                Toast.makeText(payment, R.string.paiddone, Toast.LENGTH_LONG).show();


                // The print path is chosen in this order: a "pax" device name (any case), then
                // "morefun", then printerType "wireless" or "bluetooth". Any other value prints
                // nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Printing runs on a new background thread, so onResponse returns without
                    // waiting for the printer.
                    Runnable runnable = new TicketsPrintTaskRunnable(this);
                    new Thread(runnable).start();

                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    payment.printListReceipt();

                } else if (payment.printerType.equals("wireless")) {
                    payment.printReceipt();


                } else if (payment.printerType.equals("bluetooth")) {
                    // The bluetooth path only starts device selection here; the receipt is printed
                    // later, once a printer is connected.
                    payment.listPairedDevices();
                }

            } else if (re.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // Same exact-text session check as the enquiry callback; clearing first keeps a
                // rejected key from being reused.
                payment.userSession.clearSession();
                Intent in = new Intent(payment, Login.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(in);

            } else {

                // Shows the server's own message for any other non-success result.
                Toast.makeText(payment, msg, Toast.LENGTH_SHORT).show();
            }


        } else
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();


    }

    /**
     * Mirrors onResponse cleanup so a failed call also unlocks the button before the error toast.
     */
    public void onFailure(Call<PayBill> call, Throwable t) {

        payment.progressHelper.dismiss();
        payment.payBookingLayout.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof ServerError) {
            Toast.makeText(payment, payment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }


    }
}
