/*
 * Retrofit callback for the national-ID bill enquiry started by InquiryClickListener through
 * submitInquiry. Both outcomes first dismiss the progress dialog and make the enquiry button
 * clickable again, undoing what the click listener set before the request. A successful "Success"
 * reply opens UniversityExpensesPay with the bill and the enquiry inputs. A "Error" reply with the
 * secret-key message ends the session and returns to Login. Any other reply or failure only shows
 * a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class InquiryCallback implements Callback<ModelEnquiry> {
    final UniversityExpensesInquiry inquiry;

    InquiryCallback(UniversityExpensesInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        Log.e("** t", t.toString());
        inquiry.dialogHelper.dismiss();
        inquiry.enquiryButton.setClickable(true);
        // Failures are told apart by exception type: a timeout, an ApiException, or anything else,
        // each with its own message.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        Log.e("** res", String.valueOf(response.body()));
        inquiry.dialogHelper.dismiss();
        inquiry.enquiryButton.setClickable(true);
        // Both a 2xx status and a non-null body are needed; otherwise the generic retry toast is
        // shown.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry billDetails = response.body();
            String res = billDetails.getResponse();
            String msg = billDetails.getMessage();
            if (res.equals("Success")) {
                Intent i = new Intent(inquiry, UniversityExpensesPay.class);
                // The whole ModelEnquiry goes in as an extra, so the pay screen works from this
                // reply and not from a second request.
                i.putExtra("BillDetails", billDetails);
                // These extra keys must match the names the pay screen reads back.
                i.putExtra("Number", inquiry.nationalId);
                i.putExtra("ServiceID", inquiry.serviceId);
                i.putExtra("ServiceName", inquiry.serviceName);
                inquiry.startActivity(i);
            } else if (res.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // The session is cleared before Login opens, and the flags empty the task so Back
                // cannot return to this screen.
                inquiry.accountSession.clearSession();
                Intent i = new Intent(inquiry, Login.class);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                inquiry.startActivity(i);
            } else
                Toast.makeText(inquiry, msg, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
}
