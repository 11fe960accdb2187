/*
 * Retrofit callback for the invoice inquiry started from PerformaInquiry. On a "Done" reply it
 * opens PerformaPay with the response body, govCode and phoneNumber as extras. A secret-key error
 * reply clears the session and opens Login. Other outcomes re-enable the enquire button and show a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model.invoice.InvoiceResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for PerformaInquiry.
 * Handles enquiry response callbacks
 */
class PerformaInquiryCallback implements Callback<InvoiceResponse> {
    final PerformaInquiry inquiry;

    PerformaInquiryCallback(PerformaInquiry inquiry) {
        this.inquiry = inquiry;
    }
    @Override
    public void onFailure(Call<InvoiceResponse> call, Throwable t) {
        // The failure toast is chosen by type: a timeout gives notConnect, an ApiException gives
        // err_try, and anything else gives try_again.
        inquiry.loadingDialog.dismiss();
        inquiry.enquireButton.setClickable(true);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(inquiry , inquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if(t instanceof ApiException){
            Toast.makeText(inquiry , inquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        }else{

            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
        // The dialog is dismissed before any branch runs, so every response path, the redirects
        // included, leaves it closed.
        inquiry.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String resp = response.body().getResponse();
            String message = response.body().getMessage();
            if (resp.equals("Done")) {
                Intent intent = new Intent(inquiry, PerformaPay.class);
                // Passing the body as an extra requires InvoiceResponse to be Serializable or
                // Parcelable. The receiving activity must read these values under the keys
                // BillDetails, gov and phone.
                intent.putExtra("BillDetails", response.body());
                intent.putExtra("gov", inquiry.govCode);
                intent.putExtra("phone", inquiry.phoneNumber);
                inquiry.startActivity(intent);

            } else if (resp.equals("Error") && message.equals("Invalied SecretKey ")) {
                // The message must match the literal exactly, as in the payment callback. The
                // session is cleared before Login opens in a fresh task.
                inquiry.sessionHelper.clearSession();
                Intent intent = new Intent(inquiry, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                inquiry.startActivity(intent);
            }else {
                // The button is re-enabled so the user can retry after reading the server's
                // message.
                inquiry.enquireButton.setClickable(true);
                Toast.makeText(inquiry , message, Toast.LENGTH_SHORT).show();
            }
        }else{
            inquiry.enquireButton.setClickable(true);
            Toast.makeText(inquiry ,inquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
