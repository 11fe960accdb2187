/*
 * Retrofit callback for the bill inquiry sent by BeinSportInquiry. Each outcome first dismisses
 * the inquiry's progress dialog. A "Success" reply opens BeinSportPay with the ModelEnquiry and
 * the entered phone number. A rejected secret key clears the session and returns to Login. Every
 * other outcome re-enables show_res and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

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

class InquiryCallback implements Callback<ModelEnquiry> {
    final BeinSportInquiry inquiry;

    InquiryCallback(BeinSportInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

        inquiry.dialogHelper.dismiss();
        inquiry.show_res.setClickable(true);
        // Network failures pick their toast by exception type: a socket timeout, a Volley
        // ServerError, or anything else.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError) {
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        inquiry.dialogHelper.dismiss();
        // A non-2xx status or an empty body lands in the final else branch.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry model = response.body();
            String responseString = model.getResponse();
            String message = model.getMessage();
            // getResponse() must be non-null here or equals throws; the comparison is exact and
            // case-sensitive.
            if (responseString.equals("Success")) {
                Intent intent = new Intent(inquiry, BeinSportPay.class);
                intent.putExtra("BillDetails", model);
                intent.putExtra("Phone", inquiry.number_Phone);
                inquiry.startActivity(intent);
            } else if (responseString.equals("Error") && message.equals("Invalied SecretKey ")) {
                inquiry.session.clearSession();
                Intent logout = new Intent(inquiry, Login.class);
                logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                inquiry.startActivity(logout);
            } else {
                inquiry.show_res.setClickable(true);
                Toast.makeText(inquiry, message, Toast.LENGTH_SHORT).show();

            }

        } else {
            inquiry.show_res.setClickable(true);
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
