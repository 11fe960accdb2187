/*
 * Receives the reply to a bill inquiry and then does one of three things: it opens the payment
 * screen with the bill and the inquiry's fields, it clears the session and opens login on one
 * specific error, or it shows a toast. It reads state owned by InternetBillsInquiry: the account
 * number, the service fields and the input views.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;
import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the bill inquiry reply. Every path dismisses dialogHelper and makes showResultLayout
 * clickable again, so the user can retry.
 */
class InquiryResponseCallback implements Callback<ModelEnquiry> {
    final InternetBillsInquiry inquiry;
    InquiryResponseCallback(InternetBillsInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        inquiry.showResultLayout.setClickable(true);

        inquiry.dialogHelper.dismiss();

        // A null body on a successful HTTP reply is handled the same way as an HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry model = response.body();
            String resultCode =model.getResponse();
            String msgResult=model.getMessage();
            // The result code is matched exactly and case-sensitively against "Success".
            if (resultCode.equals("Success")) {
                Intent intent = new Intent(inquiry,InternetBillsPay.class);
                // ModelEnquiry must be Serializable or Parcelable for this putExtra call to
                // compile.
                intent.putExtra("BillDetails",model);
                intent.putExtra("Phone",inquiry.accountNumber);
                intent.putExtra("ServiceID",inquiry.serviceId);
                intent.putExtra("Title",inquiry.serviceTitle);
                intent.putExtra("img",inquiry.imageRes);
                // The raw inputs are sent alongside "Phone", which holds the joined "gov-phone"
                // form built on click.
                intent.putExtra("gov", inquiry.governCodeInput.getText().toString());
                intent.putExtra("phone", inquiry.telNumInput.getText().toString());
                inquiry.startActivity(intent);
            }
            else{
                // Only this exact message, including its trailing space, leads to logout; any
                // other Error message is shown as a toast.
                if(resultCode.equals("Error") && msgResult.equals("Invalied SecretKey ")){
                    inquiry.userSession.clearSession();
                    Intent ii = new Intent(inquiry,Login.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so back cannot return to
                    // this screen after logout.
                    ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    inquiry.startActivity(ii);
                }
                else {
                    inquiry.showResultLayout.setClickable(true);
                    Toast.makeText(inquiry, msgResult, Toast.LENGTH_SHORT).show();
                }
            }
        }
        else {//if response is unsuccessful
            inquiry.showResultLayout.setClickable(true);
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        inquiry.dialogHelper.dismiss();
        inquiry.showResultLayout.setClickable(true);

        // Timeouts, API errors and any other throwable each get their own string.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(inquiry,inquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }
        else if (t instanceof ApiException) {
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        }
        else {
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
