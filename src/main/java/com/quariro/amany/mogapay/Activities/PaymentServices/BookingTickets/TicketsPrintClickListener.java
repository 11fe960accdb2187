/*
 * Pay button on the payment screen. When online, it locks payBookingLayout, shows progress and
 * calls submitPayment; otherwise it only shows a no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class TicketsPrintClickListener implements View.OnClickListener {
    final TicketsPayment payment;

    TicketsPrintClickListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onClick(View v) {

        if (NetworkChecker.getInstance(payment.getApplicationContext()).isNetworkAvailable())

        {
            // TicketsPaymentResponseCallback unlocks this in both onResponse and onFailure.
            payment.payBookingLayout.setClickable(false);
            // Uses the existing progressHelper, so it must already be set on the activity before
            // the first tap.
            payment.progressHelper.showProgress(false);
            payment.submitPayment();

        } else
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
