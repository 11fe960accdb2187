/*
 * Screen for the DSL bill inquiry on service 129. It binds the form views, reads the user id and
 * secret key from the saved session, takes the toolbar title from the "title" intent extra, and
 * sets up the back and submit listeners. sendInquiry posts the invoice request, and
 * VodafoneDslBillCallback handles the reply. The call order in onCreate matters: bindViews calls
 * initialize, which needs titleView and creates the session before its values are read, and
 * setListeners needs the views that bindViews found.
 */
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

public class InquiryVodafoneDsl extends BaseActivity {

    /**
     * Created in initialize, so it stays null until bindViews has run.
     */
    DialogHelper dialogHelper;
    UserSession userSession;
    private TextView titleView;
    private ImageView backButton;

    // this are layout declartion
    EditText mobileNumberInput;
    EditText clientNameInput;
    EditText amountInput;
    LinearLayout showResultLayout;

    String title;
    /**
     * sendInquiry sends these two values as they are, so they must be set before it is called.
     */
    String inquiryAmount;
    String inquiryNumber;

    // values loaded from the session when
    // the activity opens
    private String secretKey;
    private String userId;
    String clientName;

    // serviceId to identify category for bill
    String serviceId = "129";

    /**
     * Creates the helpers, then reads the session values, which must happen after userSession
     * exists.
     */
    private void initialize() {
        dialogHelper = new DialogHelper(InquiryVodafoneDsl.this);
        userSession = new UserSession(InquiryVodafoneDsl.this);

        // set Saved Values to use it later
        loadSavedValues();
        // getStringExtra gives null when the extra is missing, and the toolbar then shows empty
        // text.
        title = getIntent().getStringExtra("title");
        titleView.setText(title);
    }

    /**
     * The arguments go in this order: version "v2", number, userId, secretKey, serviceId, amount,
     * and an empty last argument. The call is asynchronous and returns at once.
     */
    final void sendInquiry(){
        // request the bill inquiry from the api
        ApiClient.getInstance().createService().getInvoice("v2",inquiryNumber,userId,secretKey,serviceId,inquiryAmount,"").enqueue(new VodafoneDslBillCallback(InquiryVodafoneDsl.this));

    }

    private void setListeners(){
        backButton.setOnClickListener(new VodafoneDslCategoriesClick(this));
        showResultLayout.setOnClickListener(new VodafoneDslSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareActivity runs before the layout is set.
        prepareActivity();

        setContentView(R.layout.activity_inquiry_vodafone_dsl);
        bindViews();
        setListeners();
    }

    private void loadSavedValues(){
        // These values are read once when the screen opens, so later session changes are not seen
        // by this instance.
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();

    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView)findViewById(R.id.back);
        amountInput = findViewById(R.id.amountDsl);
        clientNameInput = findViewById(R.id.clientName);
        mobileNumberInput = findViewById(R.id.mobileNum);
        showResultLayout = findViewById(R.id.show_res);
        // initialize is called last because it writes to titleView, which is found above.
        initialize();
    }
}
