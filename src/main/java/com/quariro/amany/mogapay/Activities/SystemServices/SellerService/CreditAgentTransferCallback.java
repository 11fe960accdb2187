/*
 * The plain-text body decides whether the flow continues, logs out or stops. A "Done" body hands
 * the captured centre number and amount to transferAgentCredit and leaves the progress shown and
 * convertButton locked for that call. Every other outcome dismisses progressHelper, and every
 * outcome except the "tookeen not found" logout makes convertButton clickable again.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the first reply of an agent credit transfer. A "Done" reply continues with the centre
 * number and amount captured at construction.
 */
class CreditAgentTransferCallback implements Callback<String> {
    final CreditAgents agents;
    final String centerNumber;
    final String amount;

    CreditAgentTransferCallback(CreditAgents creditAgents, String centerNumber, String amount) {
        agents = creditAgents;
        this.centerNumber = centerNumber;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        agents.progressHelper.dismiss();
        agents.convertButton.setClickable(true);
        // Network failures fall into three messages by exception type: timeout, Volley
        // ServerError, or any other throwable.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(agents, agents.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(agents, agents.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(agents, agents.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().equals("Done")) {
                agents.transferAgentCredit(centerNumber, amount);
            } else if (response.body().equals("tookeen not found")) {
                agents.session.clearSession();
                Intent loginIntent = new Intent(agents, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                agents.startActivity(loginIntent);
                agents.progressHelper.dismiss();
            } else {
                // Any other body is treated as not enough credit, and the user stays on the screen
                // with the button usable again.
                agents.convertButton.setClickable(true);
                Toast.makeText(agents, R.string.no_enough_credit, Toast.LENGTH_SHORT).show();
                agents.progressHelper.dismiss();
            }
        } else {
            // A non-2xx status or a null body is handled like a failed call.
            agents.progressHelper.dismiss();
            agents.convertButton.setClickable(true);
            Toast.makeText(agents, agents.getResources()
                    .getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
