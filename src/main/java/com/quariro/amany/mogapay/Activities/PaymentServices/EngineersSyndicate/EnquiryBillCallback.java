/*
 * Retrofit callback for the bill enquiry sent from the enquiry screen. Every outcome first
 * dismisses the progress dialog. A "Success" reply opens the pay screen with the bill model and
 * the inputs that EnquirySubmitListener copied onto the activity. A rejected secret key clears the
 * session and returns to login. Any other result re-enables the result layout and shows a toast.
 * Failures are mapped to one of three messages by exception type.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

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

class EnquiryBillCallback implements Callback<ModelEnquiry> {
    final EngineersSyndicateEnquiry enquiry;

    EnquiryBillCallback(EngineersSyndicateEnquiry engineersSyndicateEnquiry) {
        this.enquiry = engineersSyndicateEnquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // EnquirySubmitListener disabled resultLayout before the request. Re-enabling it here lets
        // the user try again after a failure.
        this.enquiry.utils.dismiss();
        this.enquiry.resultLayout.setClickable(true);
        // The checks run in order: a timeout is reported as no connection, a ServerError as
        // err_try, and any other throwable falls through to the generic try_again message.
        if (t instanceof SocketTimeoutException) {
            EngineersSyndicateEnquiry activity = this.enquiry;
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            EngineersSyndicateEnquiry activity = this.enquiry;
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            EngineersSyndicateEnquiry activity = this.enquiry;
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        this.enquiry.utils.dismiss();
        // A 2xx reply with a null body is handled like an HTTP error and falls to the
        // pleaseTryagain branch.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry modelEnquiry = response.body();
            String status = modelEnquiry.getResponse();
            String message = modelEnquiry.getMessage();
            if (status.equals("Success")) {
                Intent intent = new Intent(this.enquiry, EngineersSyndicatePay.class);
                // The whole ModelEnquiry goes into the intent, so it has to be Serializable or
                // Parcelable. nationalNumber and mobileNumber hold the values captured when submit
                // was tapped.
                intent.putExtra("BillDetails", modelEnquiry);
                intent.putExtra("Number", this.enquiry.nationalNumber);
                intent.putExtra("MobileNum", this.enquiry.mobileNumber);
                intent.putExtra("ServiceID", this.enquiry.serviceId);
                intent.putExtra("ServiceName", this.enquiry.serviceName);
                this.enquiry.startActivity(intent);
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Session key rejected by the server: sign out and go back to login
                this.enquiry.userSession.clearSession();
                // The error message must match exactly, including its trailing space. NEW_TASK
                // with CLEAR_TASK removes every screen of this flow before login opens.
                Intent loginIntent = new Intent(this.enquiry, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.enquiry.startActivity(loginIntent);
            } else {
                // resultLayout is re-enabled only here and on the failure paths. On success and on
                // the login redirect it stays disabled while this screen is left.
                this.enquiry.resultLayout.setClickable(true);
                Toast.makeText(this.enquiry, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.enquiry.resultLayout.setClickable(true);
            EngineersSyndicateEnquiry activity = this.enquiry;
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
