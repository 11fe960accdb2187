/*
 * Retrofit callback for the enquiry request sent by TicketsEnquiry.sendEnquiry. Every path first
 * dismisses the progress dialog that TicketsEnquirySubmitListener opened. A "Success" body moves
 * on to TicketsPayment, carrying the whole ModelEnquiry plus the order number, service ID and
 * name. A session-key error logs the user out to Login. Every other outcome re-enables
 * resultLayout and shows a toast, so the user can submit again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TicketsEnquiryResponseCallback implements Callback<ModelEnquiry> {
    final TicketsEnquiry enquiry;

    TicketsEnquiryResponseCallback(TicketsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        // The submit listener assigns progressHelper just before the request, so it is non-null
        // here.
        enquiry.progressHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {


            ModelEnquiry send_r = response.body();
            String result = send_r.getResponse();
            String msg = send_r.getMessage();
            // Comparison is exact and case-sensitive; any other response text falls through to the
            // session check and then to the toast branch.
            if (result.equals("Success")) {
                Intent i = new Intent(enquiry, TicketsPayment.class);

                // The whole response object goes along as an extra, so ModelEnquiry has to be
                // Serializable or Parcelable.
                i.putExtra("BillDetails", send_r);
                i.putExtra("Number", enquiry.orderNumber);
                i.putExtra("serviceID", enquiry.serviceId);
                i.putExtra("serviceName", enquiry.serviceName);

                // Only service "312" has a mobile number, which the submit listener requires for
                // that ID alone.
                if (enquiry.serviceId.equals("312")) {

                    i.putExtra("MobileNum", enquiry.mobileNumber);


                }

                enquiry.startActivity(i);


            } else if (result.equals("Error") && msg.equals("Invalied SecretKey ")  ) {
                // Matches only the exact message text, including the trailing space. The session
                // is cleared before Login opens, so the stored key is not reused.
                enquiry.userSession.clearSession();
                Intent in = new Intent(enquiry, Login.class);
                // NEW_TASK together with CLEAR_TASK makes Login the root of a fresh task, so Back
                // cannot return to this screen.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                enquiry.startActivity(in);

            } else {
                // Re-enabled here because the submit listener disabled it to block duplicate
                // requests.
                enquiry.resultLayout.setClickable(true);
                Toast.makeText(enquiry, msg, Toast.LENGTH_SHORT).show();

            }
        } else {
            // Reached for a non-2xx status or an empty body.
            enquiry.resultLayout.setClickable(true);
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }

    }

    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

        enquiry.progressHelper.dismiss();
        enquiry.resultLayout.setClickable(true);
        // Timeouts get a connection message, ServerError a server message, and any other throwable
        // a generic retry message.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof ServerError) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }

    }
}
