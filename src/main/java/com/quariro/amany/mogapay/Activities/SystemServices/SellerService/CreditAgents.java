/*
 * Lists the signed-in seller's agents with their credit and lets the user open an agent's reports
 * or send credit to its centre. onCreate binds the views and loads the session. If the network is
 * up, it also shows the progress layout and requests getMyAgentsCredit, and
 * CreditAgentsLoadCallback handles the reply. As a CreditAgentAdapter.CreditAgentListener, the
 * activity receives onShowReports and onConvertCredit, and the latter opens the convert dialog.
 * updateAgentCredit and transferAgentCredit are package-level entry points for the dialog listener
 * and the callbacks, which are given this activity.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CreditAgentAdapter;
import app.api.net.ApiClient;
import app.model.credit.agent.AgentCredit;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReports;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CreditAgents extends BaseActivity implements CreditAgentAdapter.CreditAgentListener{
    private  ImageView  backButton;
    private TextView titleView;
    RecyclerView agentsList;
    Button convertButton;
    DialogHelper progressHelper;
    ArrayList<AgentCredit> agents;
    CreditAgentAdapter adapter;
    private String sessionToken,sessionUserId;
    UserSession session;

    LinearLayout progressLayout;

    /**
     * The session is loaded before loadAgents so that the request carries the token and user id.
     * When offline, only a toast is shown and no request is sent.
     */
    private void initScreen() {
        titleView.setText(getResources().getString(R.string.credit_agent));
        loadSession();
        if(NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            loadAgents();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
    private void loadAgents() {

        // The argument order here is user id, then token.
        ApiClient.getInstance().createService().getMyAgentsCredit(sessionUserId,sessionToken).enqueue(new CreditAgentsLoadCallback(this));
    }


    private void loadSession() {

        session =new UserSession(this);
        sessionToken=session.getSecretKey();
        sessionUserId=session.getUserId();
    }

    /**
     * initScreen runs at the end, after titleView and progressLayout are bound, because it uses
     * both.
     */
    private void findViews() {

        titleView =  findViewById(R.id.titleToolbar);
        backButton =findViewById(R.id.back);
        agentsList = findViewById(R.id.recycle_credit_agent);
        progressLayout = findViewById(R.id.layoutProgress);

        initScreen();


    }

    private void setListeners() {

        backButton.setOnClickListener(new CreditAgentsHomeClickListener(this));

    }

    /**
     * Sends getCredit first. The callback receives the centre number and amount for the next step.
     */
    final void updateAgentCredit(String centerNumber,String amount) {
        // getCredit takes the user id, the amount and the token, in that order. The centre number
        // only travels inside the callback.
        ApiClient.getInstance().createService().getCredit(sessionUserId,amount,sessionToken).enqueue(new CreditAgentTransferCallback(this, centerNumber, amount));
        }

    /**
     * The transfer result goes to CreditAgentTransformCallback.
     */
    final void transferAgentCredit(String  centerNumber, String amount){

        // The amount goes third and the centre number fifth. Concatenating with "" turns a null
        // centre number into the text "null".
        ApiClient.getInstance().createService().transformCredit(sessionUserId,sessionToken,amount,"",""+centerNumber ).enqueue(new CreditAgentTransformCallback(this));
            }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_agents);
        findViews();
        setListeners();
    }

    /**
     * Each call builds a new dialog and rebinds convertButton to that dialog's button, so the
     * field points at the most recently opened dialog.
     */
    private void showConvertDialog(String centerNumber) {
        final Dialog dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_convert_credit);
        dialog.show();
        EditText valueAgent = (EditText) dialog.findViewById(R.id.value_agent);
        convertButton = (Button) dialog.findViewById(R.id.convert);
        // The listener is given the amount field, the dialog and the centre number together.
        convertButton.setOnClickListener(new CreditAgentDialogClickListener(this,valueAgent ,dialog ,centerNumber));

    }


    @Override
    public void onShowReports(String centerId) {

        // No intent flags are added here, unlike in OpenReportsListener.
        Intent data = new Intent( this, ProcessesReports.class);
        data.putExtra("centerID",centerId);
        startActivity(data);

    }
    /**
     * Opens the convert dialog for the given centre number.
     */
    @Override
    public void onConvertCredit(String centerNumber) {
        showConvertDialog(centerNumber);

    }
    }
