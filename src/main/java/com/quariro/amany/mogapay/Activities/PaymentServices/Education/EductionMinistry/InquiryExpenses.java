/*
 * Lets the user enter a national id for one service and sends an invoice inquiry for it. The
 * service id and name arrive as the 'serviceID' and 'serviceName' extras. The name becomes the
 * toolbar title, and for seven service ids the number label switches to the num_account text.
 * onCreate calls prepareActivity and inflates the layout. bindViews then runs setupData, which
 * runs loadSession, and bindListeners wires the back button and the details layout. sendInquiry
 * posts the request with the session's user id and secret key and passes the reply to
 * BillDetailsCallback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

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

public class InquiryExpenses extends BaseActivity {
    private TextView titleView, numAccountView;
    private ImageView backButton;
    /**
     * These fields are package-private, unlike the view fields around them, so other classes in
     * this package can read or set them directly.
     */
    EditText nationalIdInput;
    LinearLayout detailsLayout;
    UserSession sessionHelper;
    DialogHelper statusHelper;
    String nationalId, serviceId, serviceName;
    private String sessionUser, sessionKey;

    private void setupData() {
        statusHelper = new DialogHelper(this);
        // The caller must supply 'serviceID', because the comparison below calls equals on it.
        // OpenInquiryListener passes it from PayExpenses2.
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        titleView.setText(serviceName);
        if (serviceId.equals("557") || serviceId.equals("558") || serviceId.equals("559")
                || serviceId.equals("560") || serviceId.equals("561")
                || serviceId.equals("562") || serviceId.equals("508"))
            numAccountView.setText(getResources().getString(R.string.num_account));
        loadSession();
    }

    /**
     * Sends nationalId as it stands, so it has to be assigned before this call. sessionUser and
     * sessionKey have already been loaded by loadSession during bindViews. The other three string
     * arguments are fixed.
     */
    final void sendInquiry() {
        ApiClient.getInstance().createService().getInvoice("v2", "", sessionUser, sessionKey, serviceId, nationalId, "")
                .enqueue(new BillDetailsCallback(this));

    }

    private void loadSession() {
        sessionHelper = new UserSession(this);
        sessionKey = sessionHelper.getSecretKey();
        sessionUser = sessionHelper.getUserId();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        nationalIdInput = findViewById(R.id.nationalID);
        numAccountView = findViewById(R.id.txtNum);
        detailsLayout = findViewById(R.id.show_details_inqExpenses);
        setupData();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new InquiryExpensesBackListener(this));
        detailsLayout.setOnClickListener(new InquiryValidateClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();

        setContentView(R.layout.activity_inquiry_expenses);
        bindViews();
        bindListeners();
    }
}
