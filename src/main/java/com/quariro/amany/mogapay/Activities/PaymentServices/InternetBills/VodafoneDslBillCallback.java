/*
 * Handles the reply to a Vodafone DSL bill inquiry sent from InquiryVodafoneDsl, reading and
 * changing that screen's fields directly. Every outcome first dismisses the progress dialog and
 * makes showResultLayout clickable again, undoing what VodafoneDslSubmitListener did before
 * sending. "Success" opens InternetBillsPay with the bill, the mobile number and the client name.
 * An invalid secret key clears the session and opens Login, and other replies and failures show a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VodafoneDslBillCallback implements Callback<ModelEnquiry> {

    final InquiryVodafoneDsl vodafoneDslInquiry;

    VodafoneDslBillCallback(InquiryVodafoneDsl inquiry) {
        vodafoneDslInquiry = inquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        vodafoneDslInquiry.dialogHelper.dismiss();
        vodafoneDslInquiry.showResultLayout.setClickable(true);

        // A timeout shows notConnect, a volley ServerError shows err_try, and any other throwable
        // shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        vodafoneDslInquiry.dialogHelper.dismiss();
        vodafoneDslInquiry.showResultLayout.setClickable(true);

        // isSuccessful is true only for HTTP 2xx. A 4xx or 5xx status, or a 2xx with no body, ends
        // in the pleaseTryagain toast.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiry = response.body();
            String body = enquiry.getResponse();
            String errorMsg = enquiry.getMessage();
            if (body.equals("Success")) {
                Intent intent2 = new Intent(vodafoneDslInquiry, InternetBillsPay.class);
                intent2.putExtra("BillDetails", enquiry);
                // The same mobile number goes under both "Phone" and "phone"; keys are
                // case-sensitive, so these are two extras.
                intent2.putExtra("Phone", vodafoneDslInquiry.inquiryNumber);
                // The number has no area code of its own: the receipt prints it with an empty one.
                intent2.putExtra("gov", "");
                intent2.putExtra("phone", vodafoneDslInquiry.inquiryNumber);
                intent2.putExtra("ServiceID", vodafoneDslInquiry.serviceId);
                intent2.putExtra("Title", vodafoneDslInquiry.title);
                // clientName holds the client name typed on the inquiry screen.
                intent2.putExtra("CustomerName", vodafoneDslInquiry.clientName);
                intent2.putExtra("img", R.drawable.vodicon);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vodafoneDslInquiry.startActivity(intent2);
            } else if (body.equals("Error") && errorMsg.equals("Invalied SecretKey ")) {
                vodafoneDslInquiry.userSession.clearSession();
                Intent intent3 = new Intent(vodafoneDslInquiry, Login.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vodafoneDslInquiry.startActivity(intent3);
            } else {
                vodafoneDslInquiry.showResultLayout.setClickable(true);
                // Shows the server's own message for any other reply, e.g. an "Error" with a
                // different text.
                Toast.makeText(vodafoneDslInquiry, errorMsg, Toast.LENGTH_SHORT).show();
            }

        } else {
            vodafoneDslInquiry.showResultLayout.setClickable(true);
            Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
