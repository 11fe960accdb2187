/*
 * Enquiry screen for one online payment service. onCreate sets the layout, and findViews then
 * calls setupScreen. setupScreen reads the service extras, labels the input field according to the
 * service id, loads the session key and user id, and then either fetches the service's item list
 * or shows the input area directly. Its fields are package-visible, so the listeners and callbacks
 * in this package can read and change them. populateTypes fills the spinner from a list of items
 * and reveals the input area. submitEnquiry sends the invoice request, and BillDetailsCallback
 * handles the reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.model.servicekeys.amounts.ServiceKeyAmount;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class EnquiryOnlinePayment extends BaseActivity {

    private ImageView backButton;
    private LinearLayout viewLayout, typesLayout;
    LinearLayout resultLayout, progressLayout;
    private TextView toolbarTitle;
    private TextView nameLabel;
    UserSession session;
    EditText numberInput;
    Spinner typesSpinner;
    /**
     * This starts as the empty string, so an enquiry sent before anything sets it sends "".
     */
    String inputValue = "";
    DialogHelper dialogHelper;
    private String sessionToken, sessionUserId;
    boolean containList;
    String serviceId, serviceName, subscriberNumber;
    ArrayList<ServiceKeyAmount> types;

    private void setupScreen() {
        //---- Initiate dialog helper----//
        dialogHelper = new DialogHelper(this);
        // The serviceID extra must be present, because a switch on a null String throws
        // NullPointerException.
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        containList = getIntent().getBooleanExtra("containList", false);
        // Ids not listed here keep the layout's default label and input type. Ids 248, 247 and 399
        // change only the label, not the input type.
        switch (serviceId) {
            case "237":
            case "288":
            case "289":
            case "296":
            case "374":
            case "373":
                nameLabel.setText(getResources().getString(R.string.mobile_num));
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "239":
                nameLabel.setText(getResources().getString(R.string.registrationNumber));
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "238":
            case "394":
                nameLabel.setText(getResources().getString(R.string.fawryCode));
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "248":
                nameLabel.setText(getResources().getString(R.string.payNum));
                break;
            case "247":
                nameLabel.setText(getResources().getString(R.string.orderNum));
                break;
            case "399":
                nameLabel.setText(getResources().getString(R.string.National_ID));
                break;
        }
        // The session must be loaded here, before any request, because submitEnquiry sends
        // sessionUserId and sessionToken.
        initSession();
        toolbarTitle.setText(serviceName);
        //-----------If service contains list of items (values)---------//
        if (containList) {
            // Without a network the progress layout stays hidden and viewLayout is not made
            // visible, so no input area is shown.
            if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
                progressLayout.setVisibility(View.VISIBLE);
                fetchServiceDetails();
            } else {
                Toast.makeText(this, getResources().
                        getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            viewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends inputValue and subscriberNumber as they stand, so callers set both first.
     */
    final void submitEnquiry() {
        // Both the "v2" argument and the trailing empty argument are sent unchanged for every
        // enquiry.
        ApiClient.getInstance().createService().getInvoice("v2", inputValue
                , sessionUserId, sessionToken, serviceId, subscriberNumber, "")
                .enqueue(new BillDetailsCallback(this));
    }

    private void fetchServiceDetails() {
        // The reply is handled by ItemsLoadCallback.
        ApiClient.getInstance().createService().getOnlinePaymentServices(serviceId)
                .enqueue(new ItemsLoadCallback(this));
    }

    private void initSession() {
        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        sessionUserId = session.getUserId();

    }

    private void findViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        nameLabel = findViewById(R.id.textName);
        viewLayout = findViewById(R.id.layoutView);
        resultLayout = findViewById(R.id.show_res);
        numberInput = findViewById(R.id.txtNum);
        typesSpinner = findViewById(R.id.spinnerTypes);
        progressLayout = findViewById(R.id.layoutProgress);
        typesLayout = findViewById(R.id.layoutTypes);

        // This runs after the views are found, because setupScreen writes to nameLabel,
        // numberInput and the layouts.
        setupScreen();
    }

    private void setClickListeners() {

        backButton.setOnClickListener(new CategoryBackClickListener(this));
        // Taps on resultLayout start the submit flow through SubmitClickListener.
        resultLayout.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Spinner entries are the item keys in list order, so a spinner position matches the same
     * index in listTypes. An empty list gives an empty spinner, and the input area is still shown.
     */
    void populateTypes(ArrayList<ServiceKeyAmount> listTypes) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < listTypes.size(); i++) {
            stringArrayList.add(listTypes.get(i).getKey());
        }
        SpinnerStringAdapter typeAdapter =
                new SpinnerStringAdapter(this, stringArrayList);
        typesSpinner.setAdapter(typeAdapter);
        typesLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enquiry_online_payment);

        findViews();
        setClickListeners();
    }
}
