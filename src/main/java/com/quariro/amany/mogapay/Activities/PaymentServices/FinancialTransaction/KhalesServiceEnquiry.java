package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.model.generalservices.ServiceEntry;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

/**
 * this Activity is responsible of enquiry khales services and get its payment
 */
public class KhalesServiceEnquiry extends BaseActivity {

    private LinearLayout viewLayout;
    private TextView titleView;
    private TextView numberLabel;
    private ImageView backButton;
    EditText numberInput;
    EditText sharesInput;
    LinearLayout enquiryButton;
    LinearLayout progressLayout;
    private LinearLayout typesLayout;
    ArrayList<ServiceEntry> types;
    Spinner typesSpinner;
    int serviceType;
    String serviceName;
    String serviceId;
    String customerNumber;
    boolean containsList;
    LinearLayout sharesLayout;
    DialogHelper progressDialog;
    /**
     * Starts empty, so sendEnquiry sends an empty card id unless it is set first.
     */
    String cardId = "";
    UserSession session;
    private String userId;
    private String secretKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khales_service_enquiry);
        // bindViews must run before bindListeners, which attach handlers to the views it finds.
        bindViews();
        bindListeners();
    }

    /**
     * this method is binding all views with its id in the layout file
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        numberInput = (EditText) findViewById(R.id.number);
        enquiryButton = (LinearLayout) findViewById(R.id.enquiry);
        viewLayout = (LinearLayout) findViewById(R.id.layoutView);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);
        typesLayout = (LinearLayout) findViewById(R.id.layoutTypes);
        typesSpinner = (Spinner) findViewById(R.id.spinnerTypes);
        sharesInput = (EditText) findViewById(R.id.sharesNumber);
        sharesLayout = (LinearLayout) findViewById(R.id.SharesLayout);
        numberLabel = (TextView) findViewById(R.id.textNumber);
        // Runs only after every view is found, because it writes to the title, label and layouts
        // and may start a request.
        loadIntentData();
    }

    private void loadIntentData() {
        // The session is read first because fetchServiceTypes sends the secret key and user id.
        initSession();
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        // A missing ServiceType reads as 0 and a missing containList as false, which shows the
        // plain number form.
        serviceType = getIntent().getIntExtra("ServiceType", 0);
        containsList = getIntent().getBooleanExtra("containList", false);
        titleView.setText(serviceName);
        // With a type list the form stays hidden until showTypes runs; without network it stays
        // hidden.
        if (containsList) {
            numberLabel.setText(getResources().getText(R.string.phone_num));
            if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
                progressLayout.setVisibility(View.VISIBLE);
                fetchServiceTypes();
            } else {
                Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            }
        } else
            viewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * this method is binding all gestures with its views
     */
    private void bindListeners() {
        enquiryButton.setOnClickListener(new KhalesServiceEnquirySubmitListener(this));
        backButton.setOnClickListener(new KhalesServiceEnquiryNavigationListener(this));
    }

    /**
     * this method is sending the enquiry info to the server
     */
    final void sendEnquiry() {

        Log.e("** CardID", cardId);
        ApiClient.getInstance().createService().getInvoice("v2", cardId, userId, secretKey, serviceId
                , customerNumber, "").enqueue(new KhalesServiceEnquiryCallback(this));
    }

    /**
     * this method is fetching the service types from the server
     */
    private void fetchServiceTypes() {
        ApiClient.getInstance().createService().getBillsList(serviceId, secretKey, userId)
                .enqueue(new KhalesServiceEnquiryResponseCallback(this));
    }

    /**
     * this method is initializing the application session and get user info
     */
    private void initSession() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    /**
     * fills the types spinner with the service names and shows it
     */
    final void showTypes() {
        ArrayList<String> list = new ArrayList<>();
        // Spinner positions follow the order of types, so position 2 maps back to types.get(2);
        // types must be filled before this runs, and an empty list gives an empty spinner.
        for (int i = 0; i < types.size(); i++) {
            list.add(types.get(i).getServiceName());
        }
        SpinnerStringAdapter spinnerArrayAdapter = new SpinnerStringAdapter(this, list);
        typesSpinner.setAdapter(spinnerArrayAdapter);
        typesLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);
    }
}
