package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

/**
 * Represents the page where the user can display the daily credit report
 * of the selected date.
 * In this page the user can fill the date of the day upon him/her displays
 * the daily credit report.
 */

public class DailyCredit extends BaseActivity {
    private String centerId;
    private String secretKey;
    private TextView titleView;
    private ImageView backButton;
    TextView consumerView, retrieveView, convertView, transformerView, profitView, balanceView;
    DialogHelper progressDialog;
    TextView fromDateView, toDateView;
    private ImageView fromCalendarIcon, toCalendarIcon;
    String toDate, fromDate;
    LinearLayout dailyLayout, resultLayout;
    ProgressBar progressBar;
    RelativeLayout dailyContainer, periodLayout;

    /**
      * Initializes the views with their content.
      */
    private void initContent(){
        titleView.setText(getResources().getString(R.string.dailyCredit));
        // Session ids are loaded here, before any request can be sent.
        loadUserInfo();
        fromDateView.setText(currentDate());
        toDateView.setText(currentDate());
        // Both ends default to today, so an untouched form asks for a single day.
        fromDate = currentDate();
        toDate = currentDate();

    }
    /** Handles the get Daily Credit Report service call.*/
    final void loadDailyReport() {
        // The dates go out in the form they hold, MM/dd/yyyy unless a picker has replaced them.
        // The reply is handled by DailyCreditResponseCallback.
        ApiClient.getInstance().createService().getDailyTransactions(centerId, secretKey, fromDate, toDate)
                .enqueue(new DailyCreditResponseCallback(this));
    }
    /**
      * Loads user's information .
      */
    private void loadUserInfo() {
        UserSession session = new UserSession(this);
        secretKey = session.getSecretKey();
        centerId = session.getUserId();
    }


    /**
     * Binds the views of the {@link DailyCredit} class.
     * And fills the views that have a content.
     */
    private void bindViews() {
        consumerView = findViewById(R.id.daily_consumer);
        balanceView = findViewById(R.id.daily_balance);
        convertView = findViewById(R.id.daily_convert);
        profitView = findViewById(R.id.daily_profit);
        retrieveView = findViewById(R.id.daily_retrive);
        transformerView = findViewById(R.id.daily_transformer);
        dailyContainer = findViewById(R.id.layoutDaily);
        progressBar = findViewById(R.id.progressDaily);
        resultLayout = findViewById(R.id.showResult);
        fromDateView = findViewById(R.id.fromDate);
        toDateView = findViewById(R.id.toDate);
        fromCalendarIcon = findViewById(R.id.fromCalender);
        toCalendarIcon = findViewById(R.id.toCalender);
        dailyLayout = findViewById(R.id.lin_daily);
        periodLayout = findViewById(R.id.lin_peroid);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        // initContent uses titleView and both date views, so it must run after they are found.
        initContent();
    }

    /**
     * Binds the listeners of the views of the {@link DailyCredit} class.
     */
    private void bindListeners() {
        fromCalendarIcon.setOnClickListener(new DailyCreditFromPickerListener(this));
        toCalendarIcon.setOnClickListener(new DailyCreditToPickerListener(this));

        // The search is started by tapping the result layout.
        resultLayout.setOnClickListener(new DailyCreditSearchListener(this));

        backButton.setOnClickListener(new DailyCreditHomeListener(this));

    }


    /** Returns the current date.*/
    public String currentDate() {
        // Uses the device clock, formatted in the default time zone.
        long date = System.currentTimeMillis();
        // Locale.US keeps ASCII digits whatever the device locale. Month 3, day 7 gives "03/07/"
        // followed by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String dateString = sdf.format(date);
        return dateString;
    }


    /**
     * Overrides the onCreate method.
     * This method is called upon initializing {@link DailyCredit}
     * It binds the views and the listeners.
     * @param savedInstanceState The bundle.
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_credit);
        // Views must be found before bindListeners attaches to them.
        bindViews();
        bindListeners();

    }


}
