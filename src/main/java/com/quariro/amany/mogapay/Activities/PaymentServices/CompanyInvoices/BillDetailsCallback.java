/*
 * Handles the Retrofit result of a company bill enquiry for CompanyInvoiceEnquiry, reading and
 * changing its loading dialog, enquiry button, entered phone and session store. Every outcome
 * first dismisses the loading dialog. A "Success" body opens CompanyInvoicesPay with the bill and
 * phone as extras. The session-key error clears the session and restarts at Login. Any other
 * result re-enables the enquiry button and shows a toast so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillDetailsCallback implements Callback<ModelEnquiry> {
    final CompanyInvoiceEnquiry enquiry;

    BillDetailsCallback(CompanyInvoiceEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Dismissed before any branching so the dialog closes whatever kind of failure arrived.
        enquiry.loadingDialog.dismiss();
        enquiry.enquiryButton.setClickable(true);
        // A timeout shows notConnect, a ServerError shows err_try, and any other throwable shows
        // try_again.
        if(t instanceof SocketTimeoutException ) {
            Toast.makeText(enquiry,enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if(t instanceof ServerError){
            Toast.makeText(enquiry,enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(enquiry,enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        enquiry.loadingDialog.dismiss();
        // A non-success HTTP status or an empty body both fall through to the generic retry toast
        // below.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry companyBill = response.body();
            String statusCode=companyBill.getResponse();
            String message=companyBill.getMessage();
            // Status values are compared as exact strings; an unmatched value such as "Pending"
            // takes the final branch and shows the server message.
            if(statusCode.equals("Success")) {
                Intent intent = new Intent(enquiry, CompanyInvoicesPay.class);
                // The whole ModelEnquiry goes in as one extra, so the type must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("BillDetails",companyBill);
                intent.putExtra("Phone",enquiry.enteredPhone);

                enquiry.startActivity(intent);
            }else if(statusCode.equals("Error") && message.equals("Invalied SecretKey ") ){
                enquiry.sessionStore.clearSession();
                Intent intent=new Intent(enquiry, Login.class);
                // CLEAR_TASK together with NEW_TASK empties the task, so Back cannot return to the
                // enquiry screen after the session is cleared.
                intent.addFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                enquiry.startActivity(intent);
            }
            else {
                enquiry.enquiryButton.setClickable(true);
                Toast.makeText(enquiry, message,Toast.LENGTH_SHORT).show();
            }

        } else {
            enquiry.enquiryButton.setClickable(true);

            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

    }
}
