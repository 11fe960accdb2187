/*
 * Handles the asynchronous Retrofit reply to a bill enquiry started from ClubsSubscriptionEnquiry,
 * reading and writing that activity's fields directly. Both callbacks first undo what the submit
 * listener set up, the progress dialog and the unclickable result layout, so the user can try
 * again. A "Success" reply is forwarded with the entered details to ClubsSubscriptionPay. Other
 * replies show the server message, except one exact error text that clears the session and
 * restarts at Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model2.ModelEnquiry;
import app.api.net.ApiException;

class BillLookupCallback implements Callback<ModelEnquiry> {
    /**
     * The activity whose views, helpers and service fields both callbacks read and update.
     */
    final ClubsSubscriptionEnquiry enquiry;

    BillLookupCallback(ClubsSubscriptionEnquiry clubsSubscriptionEnquiry) {
        this.enquiry = clubsSubscriptionEnquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        this.enquiry.resultLayout.setClickable(true);
        this.enquiry.prefsHelper.dismiss();
        // Timeouts, API errors and any other failure each get their own toast text, and no retry
        // is attempted here.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof ApiException) {
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        this.enquiry.prefsHelper.dismiss();
        this.enquiry.resultLayout.setClickable(true);
        // An HTTP error code and an empty body both end here with a generic retry message, so the
        // body used below is non-null.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        ModelEnquiry modelEnquiry = response.body();
        // The status string picks one of three outcomes: "Success", the exact error pair tested
        // below, or anything else.
        String response2 = modelEnquiry.getResponse();
        String message = modelEnquiry.getMessage();
        if (response2.equals("Success")) {
            Intent intent = new Intent(this.enquiry, ClubsSubscriptionPay.class);
            intent.putExtra("BillDetails", modelEnquiry);
            intent.putExtra("Number", this.enquiry.userMobile);
            intent.putExtra("ServiceID", this.enquiry.serviceId);
            intent.putExtra("ServiceName", this.enquiry.serviceName);
            // IDs "332" and "331" both carry a mobile number and a service code, copied from the
            // fields when the reply arrives rather than when the request was sent.
            if (this.enquiry.serviceId.equals("332") || this.enquiry.serviceId.equals("331")) {
                this.enquiry.mobileNumberValue = this.enquiry.mobileNumberField.getText().toString();
                this.enquiry.serviceCodeValue = this.enquiry.serviceCodeField.getText().toString();
                intent.putExtra("MobileNumber", this.enquiry.mobileNumberValue);
                intent.putExtra("ServiceCode", this.enquiry.serviceCodeValue);
            }
            // "331" also carries a delivery code, so it sends seven extras, "332" sends six and
            // every other ID sends four.
            if (this.enquiry.serviceId.equals("331")) {
                this.enquiry.deliveryCodeValue = this.enquiry.deliveryCodeField.getText().toString();
                intent.putExtra("DeliveryNumber", this.enquiry.deliveryCodeValue);
            }
            this.enquiry.startActivity(intent);
        } else if (!response2.equals("Error") || !message.equals("Invalied SecretKey ")) {
            Toast.makeText(this.enquiry, message, Toast.LENGTH_SHORT).show();
        } else {
            // the server rejected the session key: clear it and go back to login
            this.enquiry.prefsSession.clearSession();
            Intent intent2 = new Intent(this.enquiry, Login.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.enquiry.startActivity(intent2);
        }
    }
}
