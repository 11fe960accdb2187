/*
 * Shows the inquiry form for one internet service chosen on the categories screen and sends a bill
 * request for it. onCreate inflates the layout and calls findViews. findViews looks up the views,
 * then calls loadIntentData, which shows the title and logo from the intent and ends with
 * loadUserCredentials. Because of that order, the credentials are ready before any listener can
 * fire. requestBill sends serviceId, accountNumber and the session's user ID and secret key, and
 * InquiryResponseCallback handles the reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;
import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import retrofit2.Call;

public class InternetBillsInquiry extends BaseActivity {
    EditText governCodeInput, telNumInput;
    private ImageView backButton,companyLogo;
    private TextView titleView;
    LinearLayout showResultLayout;
    String accountNumber,serviceTitle,serviceId;
    int imageRes;
    DialogHelper dialogHelper;
    UserSession userSession;
    private String secretKey, userId;
    private LinearLayout newWeLayout;


    /**
     * Called from findViews after companyLogo, titleView and newWeLayout are assigned, because it
     * uses all three. If the intent lacks "img", imageRes is 0.
     */
    private void loadIntentData() {
        dialogHelper = new DialogHelper(this);
        imageRes = getIntent().getIntExtra("img", 0);
        serviceTitle = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("ServiceID");
        companyLogo.setImageResource(imageRes);
        titleView.setText(serviceTitle);

        // The newWeLayout section starts hidden for every service opened here.
        newWeLayout.setVisibility(View.GONE);

        loadUserCredentials();
    }


    /**
     * Runs asynchronously, and InquiryResponseCallback receives the result. secretKey and userId come
     * from loadUserCredentials, so this must not run before findViews.
     */
    final void requestBill() {
        // accountNumber is read at call time, so it must be set before this runs.
        Call<ModelEnquiry> checkBill = ApiClient.getInstance()
                .createService()
                .getInvoice("v2", "", userId, secretKey,
                        serviceId, accountNumber,"");

        // enqueue returns at once; Retrofit delivers the reply to the callback later, on the main
        // thread.
        checkBill.enqueue(new InquiryResponseCallback(this));

    }

    private void loadUserCredentials() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
    }

    private void findViews() {
        governCodeInput = findViewById(R.id.govern_code);
        telNumInput = findViewById(R.id.tel_num);
        showResultLayout = findViewById(R.id.show_res);
        newWeLayout = findViewById(R.id.linNewWe);
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        companyLogo = (ImageView) findViewById(R.id.companyLogo);

        loadIntentData();
    }


    private void setListeners() {
        backButton.setOnClickListener(new BackToCategoriesClickListener(this));

        showResultLayout.setOnClickListener(new InquiryClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills);
        findViews();
        setListeners();
    }
}
