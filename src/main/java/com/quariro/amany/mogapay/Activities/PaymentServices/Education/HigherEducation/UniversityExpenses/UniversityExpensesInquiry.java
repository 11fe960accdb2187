package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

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

/**
 * Expenses inquiry for one university chosen in UniversityExpensesCategory. It sends the request
 * with the stored user id and secret key.
 */
public class UniversityExpensesInquiry extends BaseActivity {
    private TextView titleView;
    private ImageView backButton;
    String serviceId, serviceName;
    UserSession accountSession;
    private String secretKey, userId;
    EditText nationalIdField;
    String nationalId;
    LinearLayout enquiryButton;
    DialogHelper dialogHelper;

    private void readServiceInfo() {
        // Both extras are null if the starting intent lacks them. The keys match the ones set in
        // onProviderSelected.
        serviceName = getIntent().getStringExtra("ServiceName");
        serviceId = getIntent().getStringExtra("ServiceID");
        titleView.setText(serviceName);
        loadAccount();
    }

    /**
     * Sends the field values as they are at call time. userId and secretKey are loaded
     * during findViews, and nationalId must already hold the entered number.
     */
    final void submitInquiry() {
        final String versionParam = "v2";
        // The same code 280 that CategoryHigherEduction checks for the expenses card.
        final String serviceTypeId = "280";
        final String linkedMobile = "";
        // The call is asynchronous; the reply is handled in InquiryCallback.
        ApiClient.getInstance()
                .createService()
                .getInvoice(versionParam, serviceId, userId, secretKey,
                        serviceTypeId, nationalId, linkedMobile)
                .enqueue(new InquiryCallback(this));
    }

    private void loadAccount() {
        accountSession = new UserSession(this);
        secretKey = accountSession.getSecretKey();
        userId = accountSession.getUserId();
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        enquiryButton = findViewById(R.id.enquiry);
        nationalIdField = findViewById(R.id.nationalID);

        readServiceInfo();  // also loads the user id and secret key
    }

    private void setListeners() {
        backButton.setOnClickListener(new OpenCategoryClickListener(this));

        enquiryButton.setOnClickListener(new InquiryClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so that findViews finds the views used by readServiceInfo and the
        // listeners.
        setContentView(R.layout.activity_university_expenses_inquiry);

        findViews();
        setListeners();
    }

}//end of class
