/*
 * Handles a ConvertCreditModel reply for CreditAgents. Whatever the server answers, the progress
 * is dismissed and convertButton is re-enabled first. The status string then decides whether to
 * return Home, force a new login, or just show the status.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.model.convert.ConvertCreditModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditAgentTransformCallback implements Callback<ConvertCreditModel> {
    final CreditAgents activity;

    CreditAgentTransformCallback(CreditAgents activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ConvertCreditModel> call, Throwable t) {
        // A failed call gets the same cleanup, and then the throwable's type picks one of three
        // messages.
        activity.progressHelper.dismiss();
        activity.convertButton.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ConvertCreditModel> call, Response<ConvertCreditModel> response) {
        // Resetting the UI before branching means no path, including a null body, leaves the
        // spinner up or the button locked.
        activity.progressHelper.dismiss();
        activity.convertButton.setClickable(true);
        String status;
        if (response.isSuccessful() && response.body() != null) {
            status = response.body().getStatus();
            // The status text itself serves as the success toast, shown before Home replaces the
            // task.
            if (status.equals("Done Transformation")) {
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else if (status.equals("tookeen not found")) {
                activity.session.clearSession();
                Intent loginIntent = new Intent(activity, Login.class);
                // With CLEAR_TASK the whole task is emptied before Login starts, so there is
                // nothing to go Back to.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(loginIntent);
            } else {
                // Any other status string is shown raw, and the user stays on the screen.
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
