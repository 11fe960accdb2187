/*
 * Handles the reply to the Vodafone Cash deposit enquiry sent from DepositVodafoneCashEnquiry.
 * Every outcome first dismisses paymentTask and re-enables enquiryButton. A "Success" body opens
 * DepositVodafoneCashPayment with the enquiry data. The exact "Invalied SecretKey " error logs the
 * user out. All other replies and failures end in a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;
import app.model2.ModelEnquiry;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepositVodafoneCashEnquiryCallback implements Callback<ModelEnquiry> {
    final DepositVodafoneCashEnquiry enquiry;

    DepositVodafoneCashEnquiryCallback(DepositVodafoneCashEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        enquiry.paymentTask.dismiss();
        enquiry.enquiryButton.setClickable(true);
        // SocketTimeoutException is tested before ApiException, and any other throwable gets the
        // generic retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof ApiException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        enquiry.paymentTask.dismiss();
        enquiry.enquiryButton.setClickable(true);

        // A 2xx reply with no body counts as a failure and takes the retry toast at the end.
        if (response.isSuccessful() && response.body() != null) {
            //Obtain response data
            ModelEnquiry enquiry = response.body();
            // The local enquiry declared above shadows the field, so in this block enquiry is the
            // response model and this.enquiry is the activity.
            String paymentResponse = enquiry.getResponse();
            String paymentMessage = enquiry.getMessage();
            //Go to the next screen
            if (paymentResponse.equals("Success")) {
                Intent depositCash = new Intent (this.enquiry, DepositVodafoneCashPayment.class);
                // BillDetails carries the whole ModelEnquiry, so that type must stay Serializable
                // or Parcelable for this putExtra call to compile.
                depositCash.putExtra("BillDetails", enquiry);
                // The phone number goes under the key "number", so the payment screen must read that
                // key.
                depositCash.putExtra("number", this.enquiry.phoneNumber);
                depositCash.putExtra("title", this.enquiry.getResources().getText(R.string.depositVodafoneCash));
                depositCash.putExtra("serviceId", this.enquiry.serviceId);

                this.enquiry.startActivity(depositCash);


            } else if (paymentResponse.equals("Error") && paymentMessage.equals("Invalied SecretKey ")) {
                // The message must match exactly, trailing space included. The session is cleared
                // before Login starts in a fresh task.
                this.enquiry.userSession.clearSession();
                Intent login = new Intent(this.enquiry, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.enquiry.startActivity(login);

            } else {
                this.enquiry.enquiryButton.setClickable(true);
                Toast.makeText(this.enquiry, paymentMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            //Alert user and retry
            this.enquiry.enquiryButton.setClickable(true);
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
