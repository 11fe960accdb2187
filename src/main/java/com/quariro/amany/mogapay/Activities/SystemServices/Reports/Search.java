/*
 * Lets the user request the reports for a single day. onCreate inflates the layout. bindViews
 * finds the views, sets the toolbar title and reads the session credentials, and setListeners then
 * attaches the back and submit handlers. fetchReports sends the merchant id, token and searchDay
 * to getNumberReports, and SearchResponseCallback fills reportsView from the answer.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchReportsAdapter;
import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class Search extends BaseActivity {
    /**
     * Nothing in this class assigns the day. fetchReports sends whatever value it holds when
     * called.
     */
    String searchDay;
    LinearLayout searchButton;
    CardView resultsCard;
    RecyclerView reportsView;
    private String token, merchantId;
    SearchReportsAdapter reportsAdapter;
    EditText dayInput;
    private TextView toolbarTitle;
    private ImageView backButton;
    /**
     * Package-visible so SearchResponseCallback can dismiss it. This class never creates it, so it
     * must be set before fetchReports is called.
     */
    DialogHelper loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        reportsView = findViewById(R.id.recycle_report_day);
        dayInput = findViewById(R.id.text_day);
        searchButton = findViewById(R.id.button_report_day);
        resultsCard = findViewById(R.id.lin_data);
        toolbarTitle.setText(getResources().getString(R.string.report_day));
        readSessionCredentials();
    }

    private void setListeners() {
        backButton.setOnClickListener(new SearchHomeListener(Search.this));
        searchButton.setOnClickListener(new SearchSubmitListener(Search.this));
    }

    private void readSessionCredentials() {
        UserSession session = new UserSession(this);
        token = session.getSecretKey();
        merchantId = session.getUserId();
    }

    /**
     * Package-visible so the submit listener can trigger the request. It uses the credentials
     * already read in bindViews.
     */
    final void fetchReports() {
        ApiClient.getInstance().createService().getNumberReports(merchantId, token, searchDay).enqueue(new SearchResponseCallback(Search.this));
    }
}
