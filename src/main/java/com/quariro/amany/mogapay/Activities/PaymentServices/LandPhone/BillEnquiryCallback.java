/*
 * Handles the Retrofit result of a land-phone bill enquiry made from LandPhoneBillEnquiry. Both
 * callbacks first dismiss the progress dialog and re-enable the enquiry button. A failure picks a
 * toast by exception type. A "Success" response opens LandPhoneBillPay with the bill and phone
 * number. An "Error" whose message matches the exact secret-key text clears the session and
 * returns to Login, and any other answer shows the server's own message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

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

class BillEnquiryCallback implements Callback<ModelEnquiry> {

    final LandPhoneBillEnquiry enquiry;

    BillEnquiryCallback(LandPhoneBillEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        enquiry.enquiryButton.setClickable(true);
        enquiry.dialogHelper.dismiss();
        // SocketTimeoutException is checked before ServerError, and any other throwable gets the
        // generic retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        enquiry.dialogHelper.dismiss();
        enquiry.enquiryButton.setClickable(true);
        // A non-2xx status and an empty body both fall through to the generic retry toast below.
        if (response.isSuccessful() && response.body() != null) {

            final ModelEnquiry st = response.body();
            String resCode = st.getResponse();
            String msg = st.getMessage();

            if (resCode.equals("Success")) {

                Intent mainIntent = new Intent(enquiry, LandPhoneBillPay.class);
                // The whole enquiry result is passed under "BillDetails"; this only compiles
                // because ModelEnquiry is Serializable or Parcelable.
                mainIntent.putExtra("BillDetails", st);
                mainIntent.putExtra("Phone", enquiry.landPhone);
                enquiry.startActivity(mainIntent);

            } else if (resCode.equals("Error") && msg.equals("Invalied SecretKey ")) {

                // The session is cleared before Login starts, and the flags replace the whole task
                // so Back cannot return here.
                enquiry.userInfo.clearSession();
                Intent intent = new Intent(enquiry, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                enquiry.startActivity(intent);

            } else {
                Toast.makeText(enquiry, msg, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
