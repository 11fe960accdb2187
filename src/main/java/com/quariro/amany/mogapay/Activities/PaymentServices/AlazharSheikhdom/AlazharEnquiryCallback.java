/*
 * Handles the reply to an Alazhar bill enquiry sent from AlazharEnquiry, and reads that activity's
 * fields directly. Every outcome first dismisses the activity's dialogHelper. A Success reply
 * opens AlazharPayment with the bill and the entered account and service details. An Error with
 * the secret-key message clears the session and returns to Login. Any other reply, or a transport
 * failure, makes resultLayout clickable again and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlazharEnquiryCallback implements Callback<ModelEnquiry> {
    /**
     * The activity whose views, session and entered values the callbacks read, and whose context
     * shows the toasts and starts the next screen.
     */
    final AlazharEnquiry enquiry;

    AlazharEnquiryCallback(AlazharEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        enquiry.dialogHelper.dismiss();
        // Makes resultLayout clickable again so the user can retry after the failure.
        enquiry.resultLayout.setClickable(true);
        // A timeout gets the no-connection text, a ServerError the error-retry text, and any other
        // throwable the generic try-again text.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        enquiry.dialogHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry billModel = response.body();
            String res = billModel.getResponse();
            String message = billModel.getMessage();
            // resultLayout is not made clickable again on this path, because the flow moves on to
            // the payment screen.
            if (res.equals("Success")) {
                Intent payIntent = new Intent(enquiry, AlazharPayment.class);
                // The whole ModelEnquiry travels under the BillDetails key, so the payment screen
                // has the enquiry result.
                payIntent.putExtra("BillDetails", billModel);
                payIntent.putExtra("Number", enquiry.accountNumber);
                payIntent.putExtra("serviceID", enquiry.serviceId);
                payIntent.putExtra("serviceName", enquiry.serviceName);
                enquiry.startActivity(payIntent);
            } else if (res.equals("Error") && message.equals("Invalied SecretKey ")) {
                //to logout
                enquiry.session.clearSession();
                Intent login = new Intent(enquiry, Login.class);
                // These flags empty the existing task, so Login becomes the only screen and back
                // cannot return to the enquiry.
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                enquiry.startActivity(login);
            } else {
                enquiry.resultLayout.setClickable(true);
                Toast.makeText(enquiry, message, Toast.LENGTH_SHORT).show();
            }

        } else {
            // A non-2xx status or an empty body ends here with the generic retry toast.
            enquiry.resultLayout.setClickable(true);
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
