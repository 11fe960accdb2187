/*
 * Activity for the OneCard inquiry form. On start it reads the agent's credentials, hides the form
 * if the privilege list marks service 27 as disabled, and, when the network is available, loads
 * the OneCard service list with a Volley GET. The listener classes receive this activity and fill
 * its package-private fields, such as the spinner data and the selected product. sendInquiry then
 * sends the invoice request through ApiClient, and OneCardInquiryCallback handles the asynchronous
 * reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.model.PaymentItem;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class OneCardInquiry extends BaseActivity {
    SpinnerStringAdapter dataAdapter;
    String customerName;
    UserSession helper;
    LinearLayout inquiryLayout;
    String productCode;
    String serviceProviderId = "";
    EditText nameField;
    String phoneNumber;
    EditText numberField;

    DialogHelper servicesHelper;
    /**
     * Package-private so the listener classes in this package can read and set the selection and
     * the spinner data.
     */
    int selectedIndex;
    Spinner amountSpinner;
    ArrayList<PaymentItem> serviceItems;

    LinearLayout progressLayout;
    EditText phoneField;
    private TextView titleView;
    private ImageView backButton;
    private String secretKey;
    private String agentId;
    /**
     * Holds the queue that fetchOneCardServices creates, so that onDestroy can stop it.
     */
    private RequestQueue requestQueue;
    String accountNumber;
    ScrollView scrollView;

    ArrayList<String> serviceNames;

    /**
     * servicesHelper must exist before checkServiceAvailability calls stripDigits, and the
     * credentials must be loaded before any request is sent.
     */
    private void initHelpers() {
        this.titleView.setText(getResources().getString(R.string.OneCard));

        this.servicesHelper = new DialogHelper(this);
        loadUserData();
        checkServiceAvailability();
        // The service list is fetched even when the privilege check has hidden the form; without a
        // network connection only a toast is shown.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            fetchOneCardServices();
        } else {
            Toast.makeText(this, getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
        }
    }
    private static SSLSocketFactory createSocketFactory() {

        SSLSocketFactory result = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers validate the server certificate chain
            sc.init(null, null, new SecureRandom());
            result = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
        }
        return result;
    }

    final void sendInquiry() {

        // The call is asynchronous: enqueue returns at once and OneCardInquiryCallback receives
        // the result; productCode must already be set before this runs.
        ApiClient.getInstance().createService().getInvoice("v2", this.productCode,
                this.agentId, this.secretKey, "27", "", "").enqueue(new OneCardInquiryCallback(this));

    }

    final void checkServiceAvailability() {
        PrivilegePrefs services = new PrivilegePrefs(this);
        ArrayList<String> privileges = services.getPrivileges();

        // The loop does not stop at the first match, so each disabled entry for 27 hides the form
        // and shows the toast again.
        int length = privileges.size();
        for (int i = 0; i < length; i++) {
            String enabled = this.servicesHelper.stripDigits(privileges.get(i));
            // Only the digits are kept, so an entry "27false" yields the id "27"; the enabled flag
            // comes from stripDigits on the same entry.
            String serviceId = privileges.get(i).replaceAll("[^0-9]", "");

            // Service 27 is the OneCard inquiry; hide the form when it is disabled
            if (serviceId.equals("27") && enabled.equals("false")) {

                this.scrollView.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.notAvaliable), Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void fetchOneCardServices() {

        // A new queue is built on each call and replaces the stored one.
        RequestQueue newRequestQueue = Volley.newRequestQueue(this, new HurlStack(null, createSocketFactory()));
        this.requestQueue = newRequestQueue;
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                ApiClient.url("https://payments.example/api/InqueryMobServices/ReturnServicesOneCard"), null, new OneCardInquiryServiceListListener(this), new OneCardInquiryErrorListener(this));
        // Allows 20 seconds per attempt, with no retry after the first failure.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy((20000), -1, 0F));
        newRequestQueue.add(jsonObjectRequest);
    }

    private void loadUserData() {
        this.helper = new UserSession(this);
        this.secretKey = this.helper.getSecretKey();
        this.agentId = this.helper.getUserId();
    }

    /**
     * Binding runs before initHelpers because initHelpers sets the title and may hide scrollView.
     */
    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.titleToolbar);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.amountSpinner = (Spinner) findViewById(R.id.spinner_amount);
        this.numberField = (EditText) findViewById(R.id.edit_num);
        this.phoneField = (EditText) findViewById(R.id.edit_phone);

        this.inquiryLayout = (LinearLayout) findViewById(R.id.inq_oneCard);
        this.nameField = (EditText) findViewById(R.id.name);
        this.scrollView = (ScrollView) findViewById(R.id.scrollOneCard);
        this.progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);

        initHelpers();
    }
    private void setClickListeners() {
        backButton.setOnClickListener(new ClickOneCardHome(this));
        // The inquiry layout acts as the submit button for the form.
        inquiryLayout.setOnClickListener(new OneCardInquirySubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // prepareActivity runs before setContentView.
        prepareActivity();
        setContentView(R.layout.activity_one_card_inquiry);
        bindViews();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers and clears the field when the activity is destroyed.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        super.onDestroy();
    }
}
