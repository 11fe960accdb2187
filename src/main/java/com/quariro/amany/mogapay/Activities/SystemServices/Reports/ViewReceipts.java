/*
 * Loads and lists the receipts of the signed-in merchant. onCreate inflates the layout, and
 * bindViews finds the views and calls initData. initData sets the title, reads the secret key and
 * user id from UserSession and, when the network is available, shows a loading dialog and sends
 * the request. setListeners then attaches the back handler. The request body is a one-element list
 * of ReceiptRequest carrying the id and token, sent through saveBeneficiaryDeposit.
 * ViewReceiptsResponseCallback fills receiptItems and the adapter from the reply.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReceiptAdapter;
import app.api.net.ApiClient;
import app.api.model.receipt.ReceiptRequest;
import app.api.model.receipt.ReceiptsModel;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class ViewReceipts extends BaseActivity {
    /**
     * Assigned only by the response callback from a non-empty reply, and null until then.
     */
    ArrayList<ReceiptsModel> receiptItems;
    private String token, merchantId;
    RecyclerView receiptsView;
    ReceiptAdapter receiptsAdapter;
    /**
     * Created right before the request so that both callbacks can dismiss it.
     */
    DialogHelper loadingDialog;
    private TextView toolbarTitle;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_receipts);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        receiptsView = findViewById(R.id.recycle_receipts);
        initData();
    }

    private void initData() {
        toolbarTitle.setText(getResources().getString(R.string.view_receipts));
        // Credentials are read before the request is built, because fetchReceipts copies them into
        // ReceiptRequest.
        readSessionCredentials();
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            loadingDialog = new DialogHelper(ViewReceipts.this);
            loadingDialog.showProgress(false);
            fetchReceipts();
        } else {
            // With no network, no dialog is shown and no request is sent.
            Toast.makeText(ViewReceipts.this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(new ViewReceiptsHomeListener(ViewReceipts.this));
    }

    private void fetchReceipts() {
        ReceiptRequest receiptRequest = new ReceiptRequest();
        receiptRequest.setId(merchantId);
        receiptRequest.setToken(token);
        // The service call takes a list, so the single request is wrapped in a one-element
        // ArrayList.
        ArrayList<ReceiptRequest> receiptRequests = new ArrayList<>();
        receiptRequests.add(receiptRequest);
        ApiClient.getInstance().createService().saveBeneficiaryDeposit(receiptRequests).enqueue(new ViewReceiptsResponseCallback(ViewReceipts.this));
    }

    private void readSessionCredentials() {
        UserSession session = new UserSession(this);
        token = session.getSecretKey();
        merchantId = session.getUserId();
    }
}
