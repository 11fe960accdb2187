package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

// this activity to get bill inquired and get information entered from
// front side

public class InquiryOrangeDSL extends BaseActivity {
    DialogHelper dialogHelper;
    UserSession userSession;
    private TextView titleView;
    private ImageView backButton;
    EditText governCodeInput;
    EditText telNumberInput;
    EditText amountInput;
    LinearLayout showResultLayout;
    String title;
    String inquiryAmount;
    String inquiryNumber;
    private String userId;
    private String secretKey;
    /**
     * Fixed service id sent with every inquiry from this screen.
     */
    String serviceId = "31";

    /**
     * Needs titleView bound first, so it runs at the end of bindViews.
     */
    private void initialize() {
        dialogHelper = new DialogHelper(InquiryOrangeDSL.this);
        userSession = new UserSession(InquiryOrangeDSL.this);

        // set Saved Values to use it later
        loadSavedValues();

        title = getIntent().getStringExtra("title");
        titleView.setText(title);
    }

    // run inquiry fun  to get amount
    final void sendInquiry(){
        // inquiryNumber and inquiryAmount must be set before this call. userId is passed
        // before secretKey, with "v2" and an empty last argument.
        ApiClient.getInstance().createService().getInvoice("v2",inquiryNumber,userId,secretKey,serviceId,inquiryAmount,"").enqueue(new OrangeDslBillCallback(this));
    }

    private void setListeners(){
        backButton.setOnClickListener(new OrangeDslCategoriesClick(this));
        showResultLayout.setOnClickListener(new OrangeDslSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_orange_dsl);
        // Order matters: bindViews also runs initialize, which needs the bound views, and
        // setListeners needs backButton and showResultLayout.
        bindViews();
        setListeners();
    }

    private void loadSavedValues(){
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
    }

    // this func to bind all views
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView)findViewById(R.id.back);
        governCodeInput = findViewById(R.id.govern_code);
        telNumberInput = findViewById(R.id.tel_num);
        amountInput = findViewById(R.id.amountOrange);
        showResultLayout = findViewById(R.id.show_res);
        initialize();
    }

}
