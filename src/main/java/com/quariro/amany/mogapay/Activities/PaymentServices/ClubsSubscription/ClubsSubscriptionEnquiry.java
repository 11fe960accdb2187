/*
 * Bill-inquiry screen for club and syndicate subscriptions. bindViews finds the views and calls
 * initService, which reads the ServiceID and ServiceName extras, loads the saved secret key and
 * user id, and adjusts labels and optional sections by service code. inquireBill then sends those
 * credentials, the service id and service-specific parameters through ApiClient, and
 * BillLookupCallback receives the reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class ClubsSubscriptionEnquiry extends BaseActivity {
    /**
     * Default to empty strings; only services 331 and 332 overwrite them, so every other service
     * sends empty values for these three request parameters.
     */
    private String serviceCodeParam = "";
    private String deliveryCodeParam = "";
    private String mobileParam = "";
    private String secretKey;
    private String userId;
    String serviceId;
    UserSession prefsSession;
    String userMobile;
    EditText nationalNumberField;
    EditText deliveryCodeField;
    EditText serviceCodeField;
    EditText mobileNumberField;
    LinearLayout resultLayout;
    private LinearLayout medicalLayout;
    DialogHelper prefsHelper;
    private TextView titleView;
    private ImageView backView;
    private TextView nameView;
    private LinearLayout deliveryNumberLayout;
    String serviceName;
    String serviceCodeValue;
    String deliveryCodeValue;
    String mobileNumberValue;

    private void initService() {
        this.prefsHelper = new DialogHelper(this);
        // Requires the launching intent to carry a "ServiceID" extra; without it serviceId is null
        // and the equals checks below throw.
        this.serviceId = getIntent().getStringExtra("ServiceID");
        this.serviceName = getIntent().getStringExtra("ServiceName");
        this.titleView.setText(this.serviceName);
        // Called during onCreate, so the credentials are read once; a session saved later is not
        // seen until the activity is recreated.
        loadSession();
        // Services 331 and 332 relabel the name field as a registration number and show the
        // medical section; only 331 also shows the delivery-number row, matching that only 331
        // sends the delivery code in inquireBill.
        if (this.serviceId.equals("332") || this.serviceId.equals("331")) {
            this.nameView.setText(getResources().getString(R.string.registrationNum));
            this.medicalLayout.setVisibility(View.VISIBLE);
        }
        if (this.serviceId.equals("331")) {
            this.deliveryNumberLayout.setVisibility(View.VISIBLE);
        }
        // Services 404, 405, 406 and 407 only get the registration-number label; their optional
        // sections stay as the layout declares them.
        if (this.serviceId.equals("404") || this.serviceId.equals("405") || this.serviceId.equals("406") || this.serviceId.equals("407")) {
            this.nameView.setText(getResources().getString(R.string.registrationNum));
        }
    }

    /**
     * Fields are read at call time, so each tap sends the current input. For 331 each input goes
     * to its own slot; for 332, with service code "A" and mobile "M", the three slots become "A",
     * "M" and "", and the delivery-code field is read but not sent.
     */
    final void inquireBill() {
        if (this.serviceId.equals("331")) {
            this.serviceCodeValue = this.serviceCodeField.getText().toString();
            this.deliveryCodeValue = this.deliveryCodeField.getText().toString();
            this.mobileNumberValue = this.mobileNumberField.getText().toString();
            this.serviceCodeParam = this.serviceCodeValue;
            this.deliveryCodeParam = this.deliveryCodeValue;
            this.mobileParam = this.mobileNumberValue;
        }
        if (this.serviceId.equals("332")) {
            this.serviceCodeValue = this.serviceCodeField.getText().toString();
            this.deliveryCodeValue = this.deliveryCodeField.getText().toString();
            this.mobileNumberValue = this.mobileNumberField.getText().toString();
            // Service 332 sends the mobile number in place of the delivery code
            this.serviceCodeParam = this.serviceCodeValue;
            this.deliveryCodeParam = this.mobileNumberValue;
            this.mobileParam = "";
        }
        // secretKey and userId come from loadSession, and BillLookupCallback handles the reply.
        ApiClient.getInstance().createService().getInvoiceByPrameters("v2", this.userId, this.secretKey, this.serviceId, this.userMobile, this.serviceCodeParam, this.deliveryCodeParam, this.mobileParam).enqueue(new BillLookupCallback(this));
    }

    /**
     * This must run before inquireBill, which sends secretKey and userId.
     */
    private void loadSession() {
        this.prefsSession = new UserSession(this);
        this.secretKey = this.prefsSession.getSecretKey();
        this.userId = this.prefsSession.getUserId();
    }

    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.titleToolbar);
        this.backView = (ImageView) findViewById(R.id.back);
        this.nationalNumberField = (EditText) findViewById(R.id.nationalNumber);
        this.deliveryCodeField = (EditText) findViewById(R.id.deliveryCode);
        this.mobileNumberField = (EditText) findViewById(R.id.mobileNumber);
        this.serviceCodeField = (EditText) findViewById(R.id.serviceCode);
        this.resultLayout = (LinearLayout) findViewById(R.id.show_res);
        this.nameView = (TextView) findViewById(R.id.txtName);
        this.deliveryNumberLayout = (LinearLayout) findViewById(R.id.layout_deliveryNumber);
        this.medicalLayout = (LinearLayout) findViewById(R.id.layout_medical_syndicate);
        // initService writes to titleView, nameView and both optional layouts, so it runs only
        // after all of them are found.
        initService();
    }

    private void setListeners() {
        this.backView.setOnClickListener(new EnquiryBackToCategoryClickListener(this));
        // The result layout, not a button, receives the inquiry click handler.
        this.resultLayout.setOnClickListener(new EnquirySubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clubs_subscription_enquiry);
        bindViews();
        setListeners();
    }
}
