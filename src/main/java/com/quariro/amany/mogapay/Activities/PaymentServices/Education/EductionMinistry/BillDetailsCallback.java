/*
 * Handles the reply to the bill inquiry that InquiryExpenses sends and turns it into the next
 * screen or a message. Every outcome first dismisses the progress started by
 * InquiryValidateClickListener and makes the details layout clickable again, so the user can try
 * again. A Success reply forwards the bill, the entered national ID and the service to a payment
 * screen. A bad-key error logs the user out.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillDetailsCallback implements Callback<ModelEnquiry> {
    final InquiryExpenses expensesActivity;

    BillDetailsCallback(InquiryExpenses inquiryexpenses) {
        expensesActivity = inquiryexpenses;
    }

    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        expensesActivity.statusHelper.dismiss();
        expensesActivity.detailsLayout.setClickable(true);
        // Timeouts and server errors each get their own message; any other throwable gets a
        // generic try-again text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(expensesActivity, expensesActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(expensesActivity, expensesActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(expensesActivity, expensesActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        expensesActivity.statusHelper.dismiss();
        expensesActivity.detailsLayout.setClickable(true);
        // A non-2xx status or a missing body both end in the same please-try-again toast.
        if (response.isSuccessful() && response.body() != null) {
            Intent intent = null;
            ModelEnquiry inquiry = response.body();
            String responseStatus = inquiry.getResponse();
            String message = inquiry.getMessage();

            if (responseStatus.equals("Success")) {
                // Only 217 and 258 use PayExpenses, whose submit picks payTuition or payExamFees.
                // Every other ID, for example 343, uses PayExpenses2.
                if (expensesActivity.serviceId.equals("217") || expensesActivity.serviceId.equals("258")) {
                    intent = new Intent(expensesActivity, PayExpenses.class);
                } else {
                    intent = new Intent(expensesActivity, PayExpenses2.class);
                }
                // ModelEnquiry goes whole under BillDetails, so it must be Parcelable or
                // Serializable for this putExtra overload to compile.
                intent.putExtra("BillDetails", inquiry);
                intent.putExtra("NationalID", expensesActivity.nationalId);
                intent.putExtra("serviceID", expensesActivity.serviceId);
                intent.putExtra("serviceName", expensesActivity.serviceName);
                expensesActivity.startActivity(intent);
            } else if (responseStatus.equals("Error") && message.equals("Invalied SecretKey ")) {
                expensesActivity.sessionHelper.clearSession();
                intent = new Intent(expensesActivity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                expensesActivity.startActivity(intent);
            } else {
                // Any other status shows the server's own message text unchanged.
                Toast.makeText(expensesActivity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(expensesActivity, expensesActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
