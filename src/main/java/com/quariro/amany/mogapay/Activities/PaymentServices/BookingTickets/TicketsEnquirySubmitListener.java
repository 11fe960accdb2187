/*
 * Submit button on the enquiry screen. It checks connectivity and required input, then starts the
 * enquiry request. The order number is always required, and service "312" also needs a mobile
 * number. Passing all checks locks resultLayout, shows a new progress dialog and calls
 * sendEnquiry. TicketsEnquiryResponseCallback later dismisses that dialog and unlocks the layout.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class TicketsEnquirySubmitListener implements View.OnClickListener {
    final TicketsEnquiry enquiry;

    TicketsEnquirySubmitListener(TicketsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    public void onClick(View v) {
        // Connectivity is checked before the fields, so offline users see the network toast even
        // when the fields are empty.
        if (NetworkChecker.getInstance(enquiry.getApplicationContext()).isNetworkAvailable())

        {
            if (enquiry.orderNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();


            } else if (enquiry.serviceId.equals("312") && enquiry.mobileNumberInput.getText().toString().isEmpty()  ) {
                // Extra rule for "312" only; other services ignore mobileNumberInput.
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until the callback re-enables it, which prevents a second request while
                // one is in flight.
                enquiry.resultLayout.setClickable(false);
                // A fresh DialogHelper is stored on the activity before the request because the
                // callback dismisses enquiry.progressHelper.
                enquiry.progressHelper = new DialogHelper(enquiry);

                enquiry.progressHelper.showProgress(false);

                // Set orderNumber before sendEnquiry, because the callback forwards it to
                // TicketsPayment as Number.
                enquiry.orderNumber = enquiry.orderNumberInput.getText().toString();

                enquiry.sendEnquiry();

            }


        } else
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
