/*
 * Handles an AgentNameModel reply for CreditTransfer. On "Success" it stores the returned agent
 * name and id on the activity, shows the name, and swaps the number entry (confirmButton and
 * numLayout) for dataLayout. Any other value of the response field clears the session and starts
 * Login. Every path dismisses loadingDialog, but only failures and non-2xx replies unlock
 * confirmButton.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.model.agent.AgentNameModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditTransferCenterCallback implements Callback<AgentNameModel> {
    final CreditTransfer activity;

    CreditTransferCenterCallback(CreditTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AgentNameModel> call, Throwable t) {
        // A failed call closes the spinner and unlocks confirmButton so the number can be
        // submitted again; the throwable's type picks the message.
        activity.loadingDialog.dismiss();
        activity.confirmButton.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<AgentNameModel> call, Response<AgentNameModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            String result_lookup = response.body().getResponse();
            // Only "Success" counts here; any other string, whatever it says, takes the logout
            // branch below.
            if (result_lookup.equals("Success")) {
                // Full name and id are kept on the activity; the full name is also shown as
                // the agent name.
                activity.agentName = response.body().getAgentData().getFullName();
                activity.agentId = response.body().getAgentData().getId();
                activity.agentNameText.setText(activity.agentName);
                // confirmButton is hidden rather than unlocked, since the number step is finished
                // once dataLayout is shown.
                activity.confirmButton.setVisibility(View.GONE);
                activity.numLayout.setVisibility(View.GONE);
                activity.dataLayout.setVisibility(View.VISIBLE);
                activity.loadingDialog.dismiss();
            } else {
                activity.loadingDialog.dismiss();
                activity.session.clearSession();
                Intent intent = new Intent(activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            // A non-2xx status or a null body leaves the number entry in place and unlocks
            // confirmButton.
            activity.loadingDialog.dismiss();
            activity.confirmButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
