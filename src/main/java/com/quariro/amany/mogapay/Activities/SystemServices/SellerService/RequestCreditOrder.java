/*
 * Screen for requesting more credit. It binds the amount and notes inputs, loads the session token
 * and user id, and wires the back and request buttons to listener classes that are given this
 * activity. submitOrder sends addCredit with the current amount and notes, and
 * RequestCreditOrderResponseCallback handles the reply.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class RequestCreditOrder extends BaseActivity{
    private  ImageView  backButton;
    private TextView titleView;
    private LinearLayout requestButton;
    /**
     * Sent by submitOrder. This class never assigns them, so they must be set before that call.
     */
    String amount , notes;
    EditText amountInput ,notesInput;
    private    String  sessionToken, sessionUserId;
    private UserSession session;
    ProgressDialog progressDialog;

    final void submitOrder(){


        // Token comes before user id here, unlike getMyAgentsCredit and transformCredit.
        ApiClient.getInstance().createService().addCredit(sessionToken, sessionUserId, notes, amount)
                .enqueue(new RequestCreditOrderResponseCallback(this));
    }


    private void initScreen() {

        titleView.setText(getResources().getString(R.string.RequestCredit));
        loadSession();

    }

    private void loadSession() {

        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        sessionUserId = session.getUserId();
    }

    private void setListeners() {

            backButton.setOnClickListener(new RequestCreditOrderHomeClick(this));
            requestButton.setOnClickListener(new RequestCreditOrderSubmitClick(this));
        }


    /**
     * This method ends with initScreen so that titleView is bound before its text is set.
     */
    public void findViews() {

        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        amountInput = findViewById(R.id.AmountValue);
        requestButton = findViewById(R.id.RequestCreditButton);
        notesInput = findViewById(R.id.NotesValue);
        initScreen();
    }


    /**
     * findViews runs before setListeners because the listeners attach to the views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_credit_order);
        findViews();
        setListeners();

    }




}
