/*
 * Handles the Retrofit reply to the request that CreateNewCenter sends, working directly on that
 * activity's loadingDialog and addAgentButton fields. Every outcome dismisses the loading dialog.
 * Every outcome except a "Success" reply makes addAgentButton clickable again so the form can be
 * resubmitted, while "Success" opens Home on a cleared task.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.message.MessageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CenterCreateCallback implements Callback<MessageResponse> {
    final CreateNewCenter activity;

    CenterCreateCallback(CreateNewCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        activity.loadingDialog.dismiss();
        activity.addAgentButton.setClickable(true);
        // Failures are sorted by exception type: a SocketTimeoutException gets the not-connected
        // message, a Volley ServerError gets err_try, and any other throwable gets try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        String response_code, message;
        // The body fields are read only when the HTTP status is successful and the body is
        // non-null; otherwise a generic retry message is shown.
        if (response.isSuccessful() && response.body() != null) {
            activity.loadingDialog.dismiss();
            response_code = response.body().getResponse();
            message = response.body().getMessage();
            if (response_code.equals("Success")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.doneReqSuccess), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, Home.class);
                // Clearing the task means Back from Home cannot return to the submitted form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            } else if (response_code.equals("Error")) {
                activity.addAgentButton.setClickable(true);
                // Two known server messages are mapped to localized texts, and any other Error
                // message is shown verbatim.
                if (message.equals("Duplicate Phone Number")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.phoneExist), Toast.LENGTH_SHORT).show();
                } else if (message.equals("Duplicate NationalId Number")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.nationalidExist), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A response code that is neither "Success" nor "Error" becomes the toast text
                // itself.
                activity.addAgentButton.setClickable(true);
                Toast.makeText(activity, response_code, Toast.LENGTH_SHORT).show();
            }

        } else {
            activity.loadingDialog.dismiss();
            activity.addAgentButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
