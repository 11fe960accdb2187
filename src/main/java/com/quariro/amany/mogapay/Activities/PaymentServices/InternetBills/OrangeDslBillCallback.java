/*
 * Handles the reply to an Orange DSL bill inquiry started by InquiryOrangeDSL, reading that
 * screen's fields directly. Both outcomes first dismiss the progress dialog and make
 * showResultLayout clickable again, undoing what OrangeDslSubmitListener did before sending. A
 * "Success" reply opens InternetBillsPay with the bill and the entered numbers. An invalid secret
 * key logs the user out to Login, and any other error or failure shows a toast.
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

class OrangeDslBillCallback implements Callback<ModelEnquiry> {

    final InquiryOrangeDSL orangeDslInquiry;

    OrangeDslBillCallback(
            InquiryOrangeDSL inquiry) {
        orangeDslInquiry = inquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        orangeDslInquiry.dialogHelper.dismiss();

        orangeDslInquiry.showResultLayout.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        orangeDslInquiry.dialogHelper.dismiss();

        orangeDslInquiry.showResultLayout.setClickable(true);

        // isSuccessful means an HTTP 2xx status. A 500 reply or an empty body falls through to the
        // pleaseTryagain toast below.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiry = response.body();
            String body = enquiry.getResponse();
            String errorMsg = enquiry.getMessage();
            if (body.equals("Success")) {
                Intent intent2 = new Intent(orangeDslInquiry, InternetBillsPay.class);
                // The whole ModelEnquiry goes along as an extra, which putExtra accepts only for
                // Serializable or Parcelable objects.
                intent2.putExtra("BillDetails", enquiry);
                // Extra keys are case-sensitive, so "Phone" (the joined value, e.g. "02-12345678")
                // and "phone" (the number alone) are two separate entries.
                intent2.putExtra("Phone", orangeDslInquiry.inquiryNumber);
                intent2.putExtra("gov", orangeDslInquiry.governCodeInput.getText().toString());
                intent2.putExtra("phone", orangeDslInquiry.telNumberInput.getText().toString());
                intent2.putExtra("ServiceID", orangeDslInquiry.serviceId);
                intent2.putExtra("Title", orangeDslInquiry.title);
                intent2.putExtra("img", R.drawable.orangeicon);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orangeDslInquiry.startActivity(intent2);
            } else if (body.equals("Error") && errorMsg.equals("Invalied SecretKey ")) {
                orangeDslInquiry.userSession.clearSession();
                Intent intent3 = new Intent(orangeDslInquiry, Login.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                orangeDslInquiry.startActivity(intent3);
            } else {
                orangeDslInquiry.showResultLayout.setClickable(true);
                Toast.makeText(orangeDslInquiry, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            orangeDslInquiry.showResultLayout.setClickable(true);
            Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

    }
}
