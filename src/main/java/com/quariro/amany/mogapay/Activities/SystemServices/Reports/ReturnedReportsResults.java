/*
 * Shows the returned reports for a date range that arrives with the starting intent. onCreate
 * inflates the layout, and bindViews finds the views and calls initData. initData reads the range
 * and the session credentials and, if the network is available, shows a loading dialog and queues
 * the processes report request. setListeners runs afterwards and wires the back control. The reply
 * goes to ReportsResultsCallback, which is given this activity.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReturnedReportsAdapter;
import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class ReturnedReportsResults extends BaseActivity {
    /**
     * The session's secret key and user id, filled by readSessionCredentials before any request is
     * sent.
     */
    private String token, merchantId;
    /**
     * Range bounds read from the datefrom_new and dateto_new extras. They are null if the extras
     * are absent and are passed to the request unchanged.
     */
    private String dateFrom, dateTo;
    private TextView toolbarTitle;
    private ImageView backButton;
    /**
     * Package-visible so the callback can reach it, and created only when a request is actually
     * sent.
     */
    DialogHelper loadingDialog;
    RecyclerView returnedReportsList;
    ReturnedReportsAdapter returnedReportsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returned_reports_results);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        returnedReportsList = findViewById(R.id.recycle_returned_reports);
        initData();
    }

    private void initData() {
        toolbarTitle.setText(getResources().getString(R.string.returnedReport));
        dateTo = getIntent().getStringExtra("dateto_new");
        dateFrom = getIntent().getStringExtra("datefrom_new");
        // Credentials must be read before fetchReturnedReports, which sends them with the request.
        readSessionCredentials();
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            loadingDialog = new DialogHelper(ReturnedReportsResults.this);
            loadingDialog.showProgress(true);
            fetchReturnedReports();
        } else {
            // With no network, no dialog is created and no request is queued.
            Toast.makeText(ReturnedReportsResults.this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchReturnedReports() {
        ApiClient.getInstance().createService().getProcessesReport(merchantId, token, dateFrom, dateTo).enqueue(new ReportsResultsCallback(ReturnedReportsResults.this));
    }

    private void readSessionCredentials() {
        UserSession session = new UserSession(this);
        token = session.getSecretKey();
        merchantId = session.getUserId();
    }

    private void setListeners() {
        backButton.setOnClickListener(new ReportsResultsHomeListener(ReturnedReportsResults.this));
    }
}
