/*
 * Screen for moving credit to a centre by its number. onCreate binds the views, and initScreen
 * then creates one ApiService, sets the title and loads the session token and user id.
 * lookupCenter, payTransfer and confirmTransfer send getAgent, getCredit and transformCredit, each
 * to its own callback class that is given this activity. The three methods read centerNumber,
 * transferAmount and agentId, which this class does not assign itself.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class CreditTransfer extends BaseActivity {
    EditText centerNumInput, amountInput;
    Button payButton, confirmButton;
    LinearLayout dataLayout, numLayout;
    private String sessionToken, sessionUserId;
    UserSession session;
    private ImageView backButton;
    private ApiService apiService;
    private TextView titleView;
    TextView agentNameText, statusText;
    String agentName;
    ProgressDialog loadingDialog , confirmDialog;
    /**
     * Read by the three request methods at call time, so each value must be set before its
     * matching call.
     */
    String centerNumber, transferAmount, agentId;

    /**
     * payTransfer and lookupCenter reuse the ApiService built here, so they must not run before
     * initScreen. confirmTransfer builds its own service.
     */
    private void initScreen() {
        apiService = ApiClient.getInstance().createService();

        titleView.setText(getResources().getString(R.string.Credit_transfer));
        loadSession();

    }

    final void payTransfer() {

        apiService.getCredit(sessionUserId, transferAmount, sessionToken).enqueue(new CreditTransferCallback(this));
        }

    final void confirmTransfer() {
        // Adding an empty string turns a null amount or agent ID into the text null. The amount
        // goes third, an empty string fourth and agentId fifth, as in CreditAgents.
        ApiClient.getInstance().createService().transformCredit(sessionUserId, sessionToken, transferAmount+ "","", agentId+ "").enqueue(new CreditTransferConfirmCallback(this));
        }

    /**
     * Argument order differs from getCredit here: center number, token, then user id.
     */
    final void lookupCenter() {
        apiService.getAgent(centerNumber, sessionToken, sessionUserId).enqueue(new CreditTransferCenterCallback(this));
     }

    private void loadSession() {

        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        sessionUserId = session.getUserId();
    }

    /**
     * initScreen runs after titleView is bound, because it sets the title.
     */
    private void findViews() {
        amountInput = findViewById(R.id.value_agent);
        payButton = findViewById(R.id.pay_transfer);
        statusText = findViewById(R.id.status_transfer);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        agentNameText = findViewById(R.id.agentName);
        centerNumInput = findViewById(R.id.centerNum);
        confirmButton = findViewById(R.id.confirm);
        dataLayout = findViewById(R.id.layoutData);
        numLayout = findViewById(R.id.layoutNum);

        initScreen();
    }

    private void setListeners() {
        backButton.setOnClickListener(new CreditTransferHomeClickListener(this));
        payButton.setOnClickListener(new CreditTransferAmountClickListener(this));
        confirmButton.setOnClickListener(new CreditTransferCenterClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_transfer);
        findViews();
        setListeners();
    }


}
