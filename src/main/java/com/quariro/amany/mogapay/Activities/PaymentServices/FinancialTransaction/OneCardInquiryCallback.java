/*
 * Handles the Retrofit reply to OneCardInquiry's inquiry, and each path starts by dismissing
 * servicesHelper. A "Success" response opens OneCardPay with the reply and the values
 * OneCardInquirySubmitListener stored. An "Error" response carrying the invalid-secret-key message
 * clears the session and restarts at Login. Every other outcome, including network failures, makes
 * inquiryLayout clickable again and shows a toast so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OneCardInquiryCallback implements Callback<ModelEnquiry> {
    final OneCardInquiry activity;

    OneCardInquiryCallback(OneCardInquiry oneCardInquiry) {
        this.activity = oneCardInquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        this.activity.servicesHelper.dismiss();
        // OneCardInquirySubmitListener disabled inquiryLayout before sending, so it must be
        // re-enabled on every path that lets the user retry.
        this.activity.inquiryLayout.setClickable(true);
        // Timeouts show notConnect, com.android.volley.ServerError and its subclasses show err_try, and anything else
        // shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        this.activity.servicesHelper.dismiss();
        // A non-2xx code or a null body returns here, before getResponse is called on the body.
        if (!response.isSuccessful() || response.body() == null) {
            this.activity.inquiryLayout.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        ModelEnquiry billDetails = response.body();
        String status = billDetails.getResponse();
        String message = billDetails.getMessage();
        if (status.equals("Success")) {
            Intent details = new Intent(this.activity, OneCardPay.class);
            details.putExtra("ModelEnquiry", billDetails);
            details.putExtra("Phone", this.activity.phoneNumber);
            details.putExtra("AccountNum", this.activity.accountNumber);
            details.putExtra("Name", this.activity.customerName);
            details.putExtra("ServiceProviderId", this.activity.serviceProviderId);
            // Only provider "5" adds a ProductCode extra, taken from serviceItems at the
            // selectedIndex that OneCardInquirySubmitListener read from the spinner.
            if (this.activity.serviceProviderId.equals("5")) {
                details.putExtra("ProductCode", this.activity.serviceItems.get(this.activity.selectedIndex).getAmount());
            }
            this.activity.startActivity(details);
        } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
            this.activity.helper.clearSession();
            Intent l = new Intent(this.activity, Login.class);
            // The flags clear the current task so Login starts alone and Back cannot reach this
            // screen.
            l.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(l);
        } else {
            this.activity.inquiryLayout.setClickable(true);
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
