/*
 * Receives the result of the bill enquiry and routes the user from it. Every path first dismisses
 * the progress dialog that the enquiry click listener opened. A "Success" reply opens
 * BTechBillPayment and passes it the returned model under "BillDetails" and the entered code under
 * "Code". An "Error" reply with the exact secret-key message clears the session and sends the user
 * to Login. Every other reply or failure re-enables the enquiry button and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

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

class BTechBillCheckCallback implements Callback<ModelEnquiry> {
    final BTechBill bill;

    BTechBillCheckCallback(BTechBill bill) {
        this.bill = bill;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call,
                           Response<ModelEnquiry> response) {
        bill.progressHelper.dismiss();
        // A non-2xx status and an empty body both end in the outer else branch, which shows the
        // generic please-try-again toast.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry model = response.body();
            String response1 = model.getResponse();
            String message = model.getMessage();
            // On success the enquiry button is freed again so it works when the user comes back.
            if (response1.equals("Success")) {
                Intent intent = new Intent(bill, BTechBillPayment.class);
                intent.putExtra("BillDetails", model);
                intent.putExtra("Code", bill.code);
                bill.startActivity(intent);
                bill.enquiryButton.setClickable(true);
            } else if (response1.equals("Error") && message.equals("Invalied SecretKey ")) {
                bill.session.clearSession();
                Intent intent = new Intent(bill, Login.class);
                // NEW_TASK together with CLEAR_TASK starts Login in a fresh task and drops the
                // current back stack, this screen included.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                bill.startActivity(intent);
            } else {
                bill.enquiryButton.setClickable(true);
                Toast.makeText(bill, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            bill.enquiryButton.setClickable(true);
            Toast.makeText(bill, bill.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        bill.progressHelper.dismiss();
        bill.enquiryButton.setClickable(true);
        // The button is freed before the toast so the user can retry. Timeouts, Volley ServerError
        // and any other throwable each get a different string.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(bill, bill.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
}
