/*
 * Form screen for a broker advertisement, paid for in two server round trips. onCreate binds the
 * views, and that step also reads the mode from the intent and loads the session. The pay button's
 * listener copies the inputs into fields and calls fetchPrice. BrokerAdsPriceCallback stores the
 * returned costs and calls showConfirmDialog, whose send button leads to submitAnnouncement, and
 * BrokerAdsPaymentCallback handles the outcome. The package-private fields are the shared state
 * these helper classes read and write directly.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.net.ApiClient;
import payment.bill.PayBill;
import app.model2.ModelEnquiry;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import retrofit2.Call;

public class BrokerAdvertisements extends BaseActivity {


    private Toolbar toolbar;

    /**
     * Filled from the price response and shown in the confirmation dialog; serviceCost, commission
     * and totalCost are also sent back as-is in the payment request, while amountInServiceProvider
     * is only displayed.
     */
    String serviceCost;
    String commission;
    String amountInServiceProvider;
    String totalCost;


    EditText nameInput;
    EditText nationalIdInput;
    EditText lineTypeInput;
    EditText numberInput;
    EditText notesInput;
    EditText subjectInput;
    EditText advertisingFormatInput;
    EditText mobileInput;
    EditText valueInput;
    EditText addressInput;

    /**
     * sendButton is looked up from the confirmation dialog each time one is built, so it stays
     * null until the first dialog is shown.
     */
    Button payButton;
    Button sendButton;

    /**
     * Read from key_broker: 1 selects service id "23" and 2 selects "24"; any other value,
     * including the default 0 when the extra is absent, leaves serviceId null.
     */
    private int brokerType;
    private String brokerTitle = "";
    private String serviceId;

    /**
     * Created in readBrokerType, so it exists only after bindViews has run.
     */
    DialogHelper loadingDialog;
    UserSession sessionManager;
    private String agentId;
    private String secretKey;


    /**
     * Snapshot of the form inputs taken by BrokerAdsSubmitListener; submitAnnouncement sends
     * these, so edits made after the enquiry are not sent.
     */
    String serviceValue;
    String ownerName;
    String number;
    String lineType;
    String advertisingFormat;
    String subject;
    String notes;
    String mobileNumber;
    String nationalId;
    String address;
    /**
     * Set from the price response's payable flag; it controls whether showConfirmDialog shows the
     * send button.
     */
    boolean canSend;


    /**
     * Also creates the loading dialog and loads the session, so it has to run before any listener
     * can fire.
     */
    private void readBrokerType(){

        loadingDialog = new DialogHelper(this);
        Intent intent = getIntent();
        brokerType = intent.getIntExtra("key_broker",0);
        if (brokerType == 1){
            serviceId = "23";
            brokerTitle = "الوسيط لمراكز الاسكندريه فقط";
        }
        else if (brokerType == 2){
            serviceId = "24";
            brokerTitle = "اعلانات الوسيط";
        }
        loadSession();
    }

    /**
     * serviceValue, agentId, secretKey and serviceId must already be set. The submit listener fills
     * serviceValue just before calling this.
     */
    final void fetchPrice(){

        // The arguments are the version string "v2", the amount the user typed, the agent
        // credentials and serviceId, followed by two empty strings.
        Call<ModelEnquiry> publicEquiryCall = ApiClient.getInstance().createService().getInvoice(
                "v2",
                serviceValue,
                agentId,
                secretKey,
                serviceId, "",""
        );

       // The request runs asynchronously and Retrofit delivers the callback on the main thread,
       // where it can touch the views.
       publicEquiryCall.enqueue(new BrokerAdsPriceCallback(this));

    }


    /**
     * agentId comes from the session's user id and travels with secretKey on both requests.
     */
    private void loadSession(){
        sessionManager = new UserSession(this);
        secretKey = sessionManager.getSecretKey();
        agentId = sessionManager.getUserId();
    }


    private void bindViews(){

        toolbar = findViewById(R.id.announcement_toolbar);
        // This screen always uses the left arrow, unlike Broker, which picks the arrow by
        // language.
        toolbar.setNavigationIcon(R.drawable.left__arrow);

        nameInput = findViewById(R.id.name_in_broker_announcments);
        nationalIdInput = findViewById(R.id.national_id_broker_announcements);
        lineTypeInput = findViewById(R.id.linetype_broker_announcment);
        numberInput = findViewById(R.id.number_broker_announcment);
        notesInput = findViewById(R.id.notes_broker_announcment);
        subjectInput = findViewById(R.id.subject_broker_announcment);
        advertisingFormatInput = findViewById(R.id.advertisingformat_broker_announcment);
        mobileInput = findViewById(R.id.mob_num_broker_announcment);
        valueInput = findViewById(R.id.value_broker_announcment);
        payButton = findViewById(R.id.pay_broker_announcment);
        addressInput = findViewById(R.id.address_broker_announcements);

        // Runs after the views are found, so the session and loading dialog are ready before
        // setListeners attaches anything.
        readBrokerType();
    }

    private void setListeners(){
        toolbar.setNavigationOnClickListener(new BrokerAdsBackListener(this));
        payButton.setOnClickListener(new BrokerAdsSubmitListener(this));
    }

    final void submitAnnouncement() {

        // Positional arguments whose order must match the service method's parameter order.
        Call<PayBill> announcementCall =ApiClient.getInstance().createService().payAdvertisement(
                agentId,
                secretKey,
                ownerName,
                nationalId,
                address,
                lineType,
                number,
                notes,
                subject,
                advertisingFormat,
                serviceCost,
                commission,
                totalCost,
                mobileNumber,
                serviceId
        );
       announcementCall.enqueue(new BrokerAdsPaymentCallback(this));

    }

    final void showConfirmDialog(){
        final Dialog dialogReceipt = new Dialog(this);
        // requestWindowFeature has to precede setContentView, because Android rejects window
        // features requested after content is added.
        dialogReceipt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogReceipt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog reuses a layout whose view ids carry a passport_ prefix.
        dialogReceipt.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = dialogReceipt.findViewById(R.id.passport_bill);
        TextView commisionTextView = dialogReceipt.findViewById(R.id.passport_commision);
        TextView serviceCsotTextView = dialogReceipt.findViewById(R.id.passport_serviceCost);
        TextView totalCostTextView = dialogReceipt.findViewById(R.id.passport_totalCost);
        sendButton = dialogReceipt.findViewById(R.id.passport_send);

        bill.setText(amountInServiceProvider);
        commisionTextView.setText(commission);
        serviceCsotTextView.setText(serviceCost);
        totalCostTextView.setText(totalCost);
        dialogReceipt.show();
        // The send button is hidden when the balance is not payable, though its click listener is
        // attached either way.
        if (canSend){
            sendButton.setVisibility(View.VISIBLE);
        }
        else
            sendButton.setVisibility(View.GONE);
        sendButton.setOnClickListener(new BrokerAdsConfirmListener(this, dialogReceipt));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_announcement);
        bindViews();
        setListeners();
    }
}
