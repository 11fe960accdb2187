/*
 * Handles the bill-enquiry reply for AddGigatEnquiry, reading and writing that activity's fields
 * directly. A "Success" reply opens AddGigatPay with the returned model and the stored number. An
 * "Error" reply carrying the exact secret-key message clears the session and returns to Login. Any
 * other reply, or a failed call, re-enables the submit layout and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillDetailsCallback implements Callback<ModelEnquiry> {

        final AddGigatEnquiry enquiry;

        BillDetailsCallback(AddGigatEnquiry enquiry) {
            this.enquiry = enquiry;
        }

        @Override
        public void onFailure(Call<ModelEnquiry> call, Throwable t) {
            // The submit layout is re-enabled first so the user can resubmit after any transport
            // failure, and the progress dialog is closed before a message is picked.
            enquiry.submitLayout.setClickable(true);
            enquiry.invoiceProgress.dismiss();
            // Socket timeouts get the connection message and ServerError gets the server message;
            // every other throwable gets the generic retry text.
            if (t instanceof SocketTimeoutException) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
            } else if (t instanceof ServerError) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
            // The dialog is dismissed before any branch runs, so it closes on every reply,
            // successful or not.
            enquiry.invoiceProgress.dismiss();
            if (response.isSuccessful() && response.body() != null) {
                ModelEnquiry model = response.body();
                String serverResponse = model.getResponse();
                String message = model.getMessage();
                if (serverResponse.equals("Success")) {
                    Intent intent = new Intent(enquiry, AddGigatPay.class);
                    intent.putExtra("BillDetails", model);
                    // The "Phone" extra carries the number with its area code, not the bare input.
                    intent.putExtra("Phone", enquiry.landlineNumber);
                    enquiry.startActivity(intent);
                } else {
                    // The message must equal this string exactly, trailing space included; any
                    // other error text falls through to the toast branch.
                    if (serverResponse.equals("Error") && message.equals("Invalied SecretKey ")) {
                        enquiry.session.clearSession();
                        Intent intent = new Intent(enquiry, Login.class);
                        // Together these flags start Login in a fresh task with the old back stack
                        // cleared, so Back cannot return to the enquiry screen after the session
                        // is wiped.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        enquiry.startActivity(intent);
                    } else {
                        enquiry.submitLayout.setClickable(true);
                        Toast.makeText(enquiry, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                enquiry.submitLayout.setClickable(true);
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            }
        }
    }
