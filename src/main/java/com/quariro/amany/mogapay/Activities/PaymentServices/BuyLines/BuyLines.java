/*
 * Shows the lines on offer for one carrier and places an order for the one the user picks.
 * onCreate sets the layout, binds views (which in turn loads the session, sets the title and
 * requests the lines) and then attaches the listeners. The package-private fields are shared with
 * the separate listener and callback classes. LinesCallback fills lines, the price texts and
 * requestEnabled. PurchaseRequestClickListener copies the form and the chosen line id into fields
 * and opens the confirm dialog. ConfirmPurchaseClickListener creates loadingDialog before calling
 * submitPurchase, and PurchaseCallback later dismisses that dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import payment.balance.BalanceEntry;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class BuyLines extends BaseActivity {

    /**
     * userId and secretKey come from UserSession and company from the "key_card" extra;
     * requestLines sends all three, and submitPurchase sends the first two.
     */
    private String userId, secretKey, company;
    private ApiService apiService;
    Spinner linesSpinner;
    UserSession session;
    LinearLayout requestButtonLayout;
    LinearLayout progressLayout;
    RelativeLayout linesCard;
    /**
     * Set by LinesCallback; lineNames is built from it in the same order, so spinner position i
     * maps to lines.get(i).
     */
    ArrayList<BalanceEntry> lines;
    ArrayList<String> lineNames;
    SpinnerStringAdapter linesAdapter;
    /**
     * Holds the id of the chosen entry in lines, written just before the confirm dialog opens.
     */
    String selectedLineId = "";
    EditText clientNameField, nationalIdField, serialField;
    String clientName, nationalId, serialNumber;
    Button confirmButton;
    DialogHelper loadingDialog;
    /**
     * Amount texts taken from a successful lines response; they stay null until then and are shown
     * as given in the confirm dialog.
     */
    String billText, commissionText, totalCostText, serviceCostText;
    /**
     * Set from the lines response; true shows the request button, false hides it.
     */
    Boolean requestEnabled;
    Dialog confirmDialog;
    private TextView titleView;
    private ImageView backButton;
    private String titleText;

    private void init() {
        // The service must exist before requestLines or submitPurchase enqueue a call.
        apiService = ApiClient.getInstance().createService();
        // The session must load before requestLines, which sends userId and secretKey;
        // setTitleFromCard sets the company it also sends.
        loadSession();
        setTitleFromCard();
        // With no network no request is made and nothing here retries it later.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable())
            requestLines();
        else
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
    }

    final void showConfirmDialog() {
        // Builds a new dialog on each call, so confirmButton is replaced by the new dialog's
        // button, and the confirm listener and PurchaseCallback toggle that one.
        confirmDialog = new Dialog(this);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);

        TextView totalText = ((TextView) confirmDialog.findViewById(R.id.passport_totalCost));
        TextView billTextView = ((TextView) confirmDialog.findViewById(R.id.passport_bill));
        TextView commissionTextView = ((TextView) confirmDialog.findViewById(R.id.passport_commision));
        TextView serviceCostTextView = ((TextView) confirmDialog.findViewById(R.id.passport_serviceCost));
        confirmButton = ((Button) confirmDialog.findViewById(R.id.yes));
        Button cancelButton = ((Button) confirmDialog.findViewById(R.id.no));

        billTextView.setText(billText);
        totalText.setText(totalCostText);
        serviceCostTextView.setText(serviceCostText);
        commissionTextView.setText(commissionText);

        cancelButton.setOnClickListener(new DialogCancelClickListener(this));

        confirmButton.setOnClickListener(new ConfirmPurchaseClickListener(this));

        confirmDialog.show();
    }

    private void requestLines() {
        // LinesCallback handles both the reply and any failure.
        apiService.getNewLineMobileNumbers(userId, secretKey, company).enqueue(new LinesCallback(this));
    }

    private void loadSession() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    /**
     * Needs setContentView to have run first, and it must bind titleView before init, because
     * setTitleFromCard writes to titleView.
     */
    private void bindViews() {
        clientNameField = findViewById(R.id.clientName);
        nationalIdField = findViewById(R.id.nationalID);
        serialField = findViewById(R.id.serial);
        linesSpinner = findViewById(R.id.spinnerLines);
        requestButtonLayout = findViewById(R.id.btnReqLine);
        progressLayout = findViewById(R.id.linProgress);
        linesCard = findViewById(R.id.cardLines);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.titleToolbar);

        init();
    }

    private void bindListeners() {
        requestButtonLayout.setOnClickListener(new PurchaseRequestClickListener(this));

        backButton.setOnClickListener(new OpenCategoryClickListener(this));
    }

    /**
     * Sends the values PurchaseRequestClickListener stored; PurchaseCallback dismisses
     * loadingDialog, so the confirm listener must create that dialog before this runs.
     */
    final void submitPurchase() {
        apiService.orderMobileNumber(selectedLineId, userId, secretKey, clientName,
                nationalId, serialNumber).enqueue(new PurchaseCallback(this));
    }

    private void setTitleFromCard() {
        company = getIntent().getStringExtra("key_card");
        // company must not be null, since switching on a null String throws; an unknown value
        // leaves titleText as it was.
        switch (company) {
            // For example, an extra of "orange" sets the title to the lineOrange string, and the
            // same carrier key is sent as company.
            case "vodafone":
                titleText = getResources().getString(R.string.lineVod);
                break;
            case "orange":
                titleText = getResources().getString(R.string.lineOrange);
                break;
            case "etisalat":
                titleText = getResources().getString(R.string.lineEtislat);
                break;
            case "we":
                titleText = getResources().getString(R.string.lineWe);
                break;
        }
        titleView.setText(titleText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since findViewById searches it.
        setContentView(R.layout.activity_buy_lines);
        bindViews();
        bindListeners();
    }

}
