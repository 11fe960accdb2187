/*
 * Handles the reply to the bill enquiry that EnquiryOnlinePayment sends, reading that activity's
 * package-visible fields. Each outcome first dismisses the activity's progress dialog. A Success
 * reply opens PaymentOnlinePayment, carrying the enquiry model plus the number, service id, name,
 * chosen value and list flag that the enquiry screen stored before submitting. An Error reply
 * about the secret key clears the session and returns to Login, and any other reply is shown as a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillDetailsCallback implements Callback<ModelEnquiry> {
    final EnquiryOnlinePayment activity;

    BillDetailsCallback(EnquiryOnlinePayment enquiryActivity) {
        this.activity = enquiryActivity;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // A failed call only produces a toast, chosen by the first matching type: a timeout gets
        // notConnect, a volley ServerError gets err_try, and anything else gets try_again.
        activity.dialogHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        activity.dialogHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiry = response.body();
            String response_Status = enquiry.getResponse();
            String response_Messaage = enquiry.getMessage();
            // Status strings are matched exactly and case-sensitively, so "success" in lower case
            // would fall through to the toast branch.
            if (response_Status.equals("Success")) {
                Log.e("** response", response.body().toString());
                Intent paymentActivity = new Intent(activity, PaymentOnlinePayment.class);
                paymentActivity.putExtra("BillDetails", enquiry);
                paymentActivity.putExtra("Number", activity.subscriberNumber);
                paymentActivity.putExtra("serviceID", activity.serviceId);
                paymentActivity.putExtra("serviceName", activity.serviceName);
                paymentActivity.putExtra("serviceValue", activity.inputValue);
                paymentActivity.putExtra("containList", activity.containList);
                activity.startActivity(paymentActivity);
            } else if (response_Status.equals("Error") && response_Messaage.equals("Invalied SecretKey ")) {
                activity.session.clearSession();
                Intent loginActivity = new Intent(activity, Login.class);
                loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(loginActivity);
            } else {
                Toast.makeText(activity, response_Messaage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers both HTTP error codes and a successful reply with an empty body.
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
