/*
 * Handles the reply to the insurance inquiry sent from InquiryInsurances. On a failure or an
 * unsuccessful reply it dismisses progress, makes showDetailsLayout clickable again and shows a
 * toast. A "Success" result opens a payment screen with the enquiry and the activity's number,
 * service name and id. An invalid secret key clears the session and goes to Login, and any other
 * result shows the server message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;
import com.android.volley.ServerError;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryResponseCallback implements Callback<ModelEnquiry> {
    final InquiryInsurances activity;
    InquiryResponseCallback(InquiryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Unlocks the submit layout that InsuranceSubmitListener locked, so the user can send the
        // request again.
        activity.showDetailsLayout.setClickable(true);
        activity.helper.dismiss();
        // The timeout is checked before Volley's ServerError, and any other throwable gets the
        // generic try-again text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect) , Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try) , Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again) , Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        activity.helper.dismiss();
        // The body fields are read below, so an HTTP error or an empty body goes to the generic
        // toast at the end.
        if(response.isSuccessful() && response.body() != null) {
            Intent i ;
            // get response
            ModelEnquiry enquiry = response.body();
            String result = enquiry.getResponse();
            String message = enquiry.getMessage();
            String ServiceId = enquiry.getNewServiceId();

            // if result success
            if(result.equals("Success")) {
                // check on new service id to redirect user to specified page to this service id
                if (activity.serviceId.equals("307") && ServiceId.equals("348")){
                    // Only service 307 whose reply names new service 348 goes to
                    // PayMasrAlhayaInsurances. Every other success, including 307 with any other
                    // new id, uses PayInsurances.
                    i = new Intent(activity, PayMasrAlhayaInsurances.class);
                } else {
                    i = new Intent(activity, PayInsurances.class);
                }

                // For putExtra to accept the whole enquiry, ModelEnquiry must be Serializable or
                // Parcelable.
                i.putExtra("BillDetails", enquiry);
                i.putExtra("InsuranceNumber", activity.insuranceNumber);
                i.putExtra("ServiceName", activity.serviceName);
                i.putExtra("ServiceID", activity.serviceId);
                // service 298 also needs the area code
                if (activity.serviceId.equals("298")){
                    // InsuranceSubmitListener sends no request for 298 until areaCodeInput is
                    // filled.
                    i.putExtra("AreaCode", activity.areaCode);
                }
                // showDetailsLayout stays unclickable on this path, because only the error
                // branches re-enable it.
                activity.startActivity(i);

            } else {
                // The match is exact, including the trailing space in the server text, so any
                // other wording falls through to the plain message toast.
                if (result.equals("Error") && message.equals("Invalied SecretKey ")) {
                    // if error while sign key and it's not valid so we should login again
                    activity.session.clearSession();
                    i = new Intent(activity, Login.class);
                    // Clearing the task means Back cannot return to the inquiry screen after
                    // logout.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(i);
                } else {
                    activity.showDetailsLayout.setClickable(true);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            activity.showDetailsLayout.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
