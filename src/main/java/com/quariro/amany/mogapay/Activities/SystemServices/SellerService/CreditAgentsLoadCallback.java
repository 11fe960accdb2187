/*
 * Fills the CreditAgents list from an AgentsCreditResponse. The progress layout is hidden on every
 * outcome. A "Done" reply stores the returned agents on the activity and, if there are any, builds
 * a CreditAgentAdapter and attaches it to agentsList with a vertical layout. Other replies show
 * the server message, and failures show one of the shared retry texts.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.adapter.CreditAgentAdapter;
import app.model.credit.agent.AgentsCreditResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditAgentsLoadCallback implements Callback<AgentsCreditResponse> {
    final CreditAgents activity;

    CreditAgentsLoadCallback(CreditAgents activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AgentsCreditResponse> call, Throwable t) {
        // Hidden first so the loading view never stays up after a failure.
        activity.progressLayout.setVisibility(View.GONE);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<AgentsCreditResponse> call, Response<AgentsCreditResponse> response) {
        String res;
        String message;
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            res = response.body().getResponse();
            message = response.body().getMessage();
            if (res.equals("Done")) {
                // The list is stored on the activity before the size check, so activity.agents
                // holds the latest reply even when that reply is empty.
                activity.agents = response.body().getMyAgentsCredit();
                // An empty list only triggers a toast; agentsList keeps whatever adapter it
                // already had, or none.
                if (activity.agents.size() == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.not_credit), Toast.LENGTH_SHORT).show();
                } else {
                    activity.adapter = new CreditAgentAdapter(activity, activity.agents);
                    // The layout is vertical and not reversed, so items appear top to bottom in
                    // list order.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    activity.agentsList.setLayoutManager(layoutManager);
                    activity.agentsList.setAdapter(activity.adapter);
                }
            } else {
                // For any response other than "Done", the server's message field becomes the toast
                // text.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
