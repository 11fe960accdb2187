/*
 * Retrofit callback for a bill enquiry started from InstallmentsEnquiry. Every outcome first
 * closes the screen's progress helper. A "Success" reply opens InstallmentsPayment with the bill
 * model and the user's entries as extras, and a rejected secret key clears the session and
 * restarts at Login. Any other reply or failure re-enables the enquiry button and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EnquiryCallback implements Callback<ModelEnquiry> {

    final InstallmentsEnquiry enquiry;

    EnquiryCallback(InstallmentsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        enquiry.helper.dismiss();
        enquiry.enquiryButton.setClickable(true);

        // Timeouts, server errors and everything else each map to their own string resource. In
        // every case the button is clickable again, so the user can retry.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        enquiry.helper.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiryModel = response.body();
            String status = enquiryModel.getResponse();
            String message = enquiryModel.getMessage();

            // The enquiry button stays unclickable on this path because the user moves on to the
            // payment screen. The whole enquiry model is passed along as the BillDetails extra.
            if (status.equals("Success")) {
                Intent pay = new Intent(enquiry, InstallmentsPayment.class);
                pay.putExtra("BillDetails", enquiryModel);
                pay.putExtra("Number", enquiry.enteredNumber);
                pay.putExtra("CustomerPhone", enquiry.customerPhoneEntry);
                pay.putExtra("Parameter3", enquiry.parameter3Entry);
                pay.putExtra("Parameter4", enquiry.parameter4Entry);
                pay.putExtra("ServiceID", enquiry.serviceId);
                pay.putExtra("ServiceName", enquiry.serviceName);

                enquiry.startActivity(pay);
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                enquiry.userStorage.clearSession();
                Intent revalidation = new Intent(enquiry, Login.class);
                revalidation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                enquiry.startActivity(revalidation);
            } else {
                enquiry.enquiryButton.setClickable(true);
                Toast.makeText(enquiry, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            enquiry.enquiryButton.setClickable(true);
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
