/*
 * Retrofit callback for the bill enquiry sent from GeneralFacilitiesEnquiry, and both methods
 * first dismiss the progress dialog held in the activity's dialogHelper. A "Success" body is
 * forwarded whole, with the searched number and the enquiry's title, serviceId, billsId and
 * billsName, to GeneralFacilitiesPay. An "Error" whose message matches the secret-key text clears
 * the session and restarts at Login. Every other outcome makes the enquiry button clickable again
 * and shows a toast so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EnquiryResponseCallback implements Callback<ModelEnquiry> {
    private final GeneralFacilitiesEnquiry enquiry;
    /**
     * The number the user typed, kept here so it can be forwarded to the pay screen, since it is
     * not read back from the response model.
     */
    private final String number;


    EnquiryResponseCallback(GeneralFacilitiesEnquiry enquiry, String number)
    {
        this.enquiry = enquiry;
        this.number = number;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        // EnquirySubmitClick sets dialogHelper before sending, so on that path it is non-null by
        // the time a response arrives.
        enquiry.dialogHelper.dismiss();

        if (response.isSuccessful() && response.body() != null){
            ModelEnquiry model = response.body();

            String responseResult = model.getResponse();
            String responseMessage = model.getMessage();

            Log.e("** resposne", response.body().toString());

            // The model object itself is put into the intent, so ModelEnquiry must be a type
            // Intent extras accept. On this path the button and input stay locked.
            if(responseResult.equals("Success")) {
                Intent intent = new Intent(enquiry, GeneralFacilitiesPay.class);
                intent.putExtra("BillDetails", model);
                intent.putExtra("number", number);
                intent.putExtra("title", enquiry.title);
                intent.putExtra("serviceId", enquiry.serviceId);
                intent.putExtra("billsID", enquiry.billsId);
                intent.putExtra("billsName", enquiry.billsName);
                enquiry.startActivity(intent);
            } else if (responseResult.equals("Error") && responseMessage.equals("Invalied SecretKey ")){
                // The server rejected the session key: clear the session and go back to login
                enquiry.sessionStore.clearSession();
                Intent intent = new Intent(enquiry, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                enquiry.startActivity(intent);
            } else {
                Log.e("** resposne", response.body().toString());
                // Only the button is unlocked; numberInput, disabled by the submit click, stays
                // disabled.
                enquiry.enquiryButton.setClickable(true);
                Toast.makeText(enquiry, responseMessage, Toast.LENGTH_SHORT).show();
            }

        } else {
            Log.e("** resposne", String.valueOf(response.body()));
            enquiry.enquiryButton.setClickable(true);
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Every failure type unlocks the button before the message is chosen, but numberInput is
        // left disabled here too.
        enquiry.enquiryButton.setClickable(true);
        enquiry.dialogHelper.dismiss();

        Log.e("** resposne", t.toString());

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if (t instanceof ServerError){
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
