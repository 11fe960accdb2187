/*
 * Shows an enquiry form for one installment service and sends the entered values to a remote
 * invoice lookup. onCreate inflates the layout, then bindViews finds the views and calls
 * configureFields, which reads the service id and name from the launching intent, loads the stored
 * credentials and relabels or reveals input fields for that service. bindListeners then attaches
 * the submit and back listeners. sendEnquiry builds a Retrofit call from the form values, the
 * cached credentials and enteredNumber as it stands when called, and hands the result to
 * EnquiryCallback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.model2.ModelEnquiry;
import app.api.net.ApiClient;
import app.api.net.ApiService;

import retrofit2.Call;

public class InstallmentsEnquiry extends BaseActivity {
    DialogHelper helper;
    String enteredNumber;
    String serviceId, serviceName;
    EditText number, customerPhone, parameter3, parameter4;
    LinearLayout enquiryButton;
    UserSession userStorage;
    private TextView numberTxt, customerPhoneTxt;
    private LinearLayout customerPhoneLayout, bankAlexLayout;
    private String secretKey, userId;
    private ImageView back;
    private TextView title;
    /**
     * These extra entries start as empty strings, so a service that never fills them sends ""
     * rather than null.
     */
    String customerPhoneEntry = "";
    String parameter3Entry = "";
    String parameter4Entry = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installments_enquiry);
        // bindViews has to run first, because bindListeners attaches listeners to views that
        // bindViews looks up.
        bindViews();
        bindListeners();
    }

    /**
     * The intent must carry "ServiceID". getStringExtra returns null when it is missing, and a
     * switch on a null String throws NullPointerException.
     */
    private void configureFields() {
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        title.setText(serviceName);
        loadUserData();

        // Input labels and extra fields depend on the selected service id
        switch (serviceId) {
            // Any id not listed here keeps the layout's default labels and leaves the optional
            // layouts as the layout file sets them. For example, "522" labels the main field
            // National ID and shows a second field for a mobile number.
            case "535":
            case "543":
            case "544":
            case "546":
                numberTxt.setText(this.getResources().getString(R.string.National_ID));
                break;
            case "522":
                numberTxt.setText(this.getResources().getString(R.string.National_ID));
                customerPhoneTxt.setText(this.getResources().getString(R.string.mobile_num));
                customerPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case "523":
                numberTxt.setText(this.getResources().getString(R.string.deviceNumber));
                customerPhoneTxt.setText(this.getResources().getString(R.string.amount));
                customerPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case "528":
                numberTxt.setText(this.getResources().getString(R.string.delegateCode));
                break;
            case "527":
            case "536":
            case "537":
            case "538":
            case "539":
                numberTxt.setText(this.getResources().getString(R.string.cardNumber));
                break;
            case "541":
                numberTxt.setText(this.getResources().getString(R.string.clientCode));
                break;
            case "520":
                numberTxt.setText(this.getResources().getString(R.string.customer_number));
                break;
            case "545":
                numberTxt.setText(this.getResources().getString(R.string.clientCode));
                customerPhoneTxt.setText(this.getResources().getString(R.string.National_ID));
                customerPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case "542":
                numberTxt.setText(this.getResources().getString(R.string.orderCode));
                break;
            case "532":
                numberTxt.setText(this.getResources().getString(R.string.National_ID));
                customerPhoneTxt.setText(this.getResources().getString(R.string.boardNum));
                customerPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case "534":
                numberTxt.setText(this.getResources().getString(R.string.loanNumber));
                break;
            // "540" is the only case that also shows bankAlexLayout, which holds parameter3 and
            // parameter4. sendEnquiry has a matching branch that reads and sends those two fields.
            case "540":
                numberTxt.setText(this.getResources().getString(R.string.detectedNum));
                customerPhoneTxt.setText(this.getResources().getString(R.string.identificationNumber));
                customerPhoneLayout.setVisibility(View.VISIBLE);
                bankAlexLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    final void sendEnquiry() {
        // Only these four ids copy the second field into customerPhoneEntry. Any other id, for
        // example "528", sends whatever customerPhoneEntry already holds, which is "" unless an
        // earlier call changed it.
        if (serviceId.equals("522") || serviceId.equals("545") || serviceId.equals("523") || serviceId.equals("532")) {
            customerPhoneEntry = customerPhone.getText().toString();
        }
        ApiService service = ApiClient.getInstance().createService();
        Call<ModelEnquiry> call;
        // "540" switches to the endpoint that takes two extra parameters, and it reads all three
        // extra fields itself.
        if (serviceId.equals("540")) {
            customerPhoneEntry = customerPhone.getText().toString();
            parameter3Entry = parameter3.getText().toString();
            parameter4Entry = parameter4.getText().toString();
            call = service.getInvoiceWithParameter4("v2", "", userId, secretKey,
                    serviceId, enteredNumber, customerPhoneEntry, parameter3Entry, parameter4Entry);
        } else {
            call = service.getInvoice("v2", "", userId, secretKey,
                    serviceId, enteredNumber, customerPhoneEntry);
        }
        // The call runs asynchronously, and the response is handled in EnquiryCallback, which
        // receives this activity.
        call.enqueue(new EnquiryCallback(this));
    }

    /**
     * Credentials are read once, during onCreate via configureFields, and sendEnquiry reuses these
     * cached values on every call.
     */
    private void loadUserData() {
        userStorage = new UserSession(this);
        secretKey = userStorage.getSecretKey();
        userId = userStorage.getUserId();
    }

    private void bindViews() {
        title = findViewById(R.id.titleToolbar);
        back = findViewById(R.id.back);
        number = findViewById(R.id.number);
        enquiryButton = findViewById(R.id.enquiry);

        numberTxt = findViewById(R.id.textNum);
        customerPhoneTxt = findViewById(R.id.textCustomerPhone);
        customerPhone = findViewById(R.id.customerPhone);
        customerPhoneLayout = findViewById(R.id.layoutCustomerPhone);
        parameter3 = findViewById(R.id.parameter3);
        parameter4 = findViewById(R.id.parameter4);
        bankAlexLayout = findViewById(R.id.layoutBankAlex);
        // configureFields runs last because it writes to title, numberTxt, customerPhoneTxt and
        // the layouts, so all of those must already be bound.
        configureFields();
    }

    private void bindListeners() {
        // Both listeners are given this activity, so they can reach its fields and sendEnquiry.
        enquiryButton.setOnClickListener(new InstallmentsSubmitListener(this));
        back.setOnClickListener(new InstallmentsBackListener(this));
    }
}
