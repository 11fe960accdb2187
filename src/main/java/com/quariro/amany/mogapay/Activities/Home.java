/*
 * Home screen activity that shows the agent's balance, golden points and drawer details and hosts
 * four tabbed fragments in a view pager. onCreate calls bindViews, which calls setupViews; that
 * loads agentKey, centerNumber and centerName from UserSession, fills the drawer texts, enqueues
 * the startup requests and attaches the pager, and only then are click listeners set. Callback and
 * listener classes in this package write into package-visible fields such as creditView,
 * goldenPointsView, session, progressHelper and the tab views. downloadApk asks for storage
 * permission with request code 600, and onRequestPermissionsResult starts the same download once
 * granted.
 */
package com.quariro.amany.mogapay.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter.FragmentTabAdapter;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import payment.communication.CompanyInfo;
import app.dashboard.OffersFragment;
import app.dashboard.ReportsFragment;
import app.dashboard.SellersFragment;
import app.dashboard.ServicesFragment;
import app.payment.receipt.ApkDownloader;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class Home extends BaseActivity {

    /**
     * Credentials read from UserSession in loadSession; every request in this class sends
     * centerNumber and agentKey, though loadPrivileges passes them in the reverse order.
     */
    private String agentKey;
    private String centerNumber;
    private String centerName;
    DrawerLayout drawerLayout;
    /**
     * These four layouts and their labels are restyled by TabPageChangeListener when the pager
     * page changes.
     */
    LinearLayout servicesLayout, offersLayout, sellerServicesLayout, reportsLayout;
    TextView servicesLabel, sellerServicesLabel, reportsLabel, offersLabel;
    RtlViewPager viewPager;
    private ImageView menuIcon;
    private LinearLayout logoutLayout, otherServicesLayout, settingsLayout;
    /**
     * Written by InfoCallback with the credit limit from the account data reply.
     */
    TextView requestedCreditView;
    /**
     * Written by GoldenPointsCallback once a "Success" reply arrives.
     */
    TextView goldenPointsView;
    /**
     * Written by InfoCallback with the credit value, which it also saves to the session.
     */
    TextView creditView;
    private TextView centerNameView, centerNumView, versionView, rightsView;


    /**
     * InfoCallback dismisses this only when loadCredits was called with refreshFlag 1; the startup
     * load passes 0, so it never dismisses it.
     */
    DialogHelper progressHelper;
    /**
     * Set in loadSession; callbacks use it to clear the session on an authentication error or to
     * save the credit.
     */
    UserSession session;
    /**
     * Created in initData; any load method called before that would throw NullPointerException on
     * this field.
     */
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindViews();
        // Listeners are attached after bindViews because they need the layouts and the menu icon
        // found there.
        setClickListeners();
    }

    /**
     * Finds every view by id, then calls setupViews, which needs the drawer text views, the view
     * pager and the views that the callbacks write to.
     */
    private void bindViews(){
        creditView = (TextView) findViewById(R.id.credit);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        goldenPointsView = (TextView) findViewById(R.id.goldenPoints);
        viewPager = (RtlViewPager) findViewById(R.id.viewPagerHome);
        offersLayout = (LinearLayout) findViewById(R.id.layoutOffers);
        sellerServicesLayout = (LinearLayout) findViewById(R.id.layoutSellerServices);
        reportsLayout = (LinearLayout) findViewById(R.id.layoutReports);
        servicesLayout = (LinearLayout) findViewById(R.id.layoutServices);
        servicesLabel = (TextView) findViewById(R.id.txtServices);
        sellerServicesLabel = (TextView) findViewById(R.id.txtSellerServices);
        reportsLabel = (TextView) findViewById(R.id.txtReports);
        offersLabel = (TextView) findViewById(R.id.txtOffers);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        menuIcon = (ImageView) findViewById(R.id.menu);
        logoutLayout = (LinearLayout) findViewById(R.id.linlogout);
        otherServicesLayout = (LinearLayout) findViewById(R.id.layoutOtherServices);
        settingsLayout = (LinearLayout) findViewById(R.id.layoutSettings);
        centerNameView = (TextView) findViewById(R.id.centerName);
        versionView = (TextView) findViewById(R.id.version);
        centerNumView = (TextView) findViewById(R.id.centerNum);
        rightsView = (TextView) findViewById(R.id.textblew);
        requestedCreditView = (TextView) findViewById(R.id.requestedCredit);
        setupViews();
    }

    /**
     * loadSession must run first, since the drawer texts and every request in initData read
     * centerName, centerNumber and agentKey.
     */
    private void setupViews() {
        progressHelper = new DialogHelper(this);

        loadSession();
        centerNameView.setText(centerName);
        centerNumView.setText(centerNumber);
        versionView.setText("V21062022");
        rightsView.setText("جميع الحقوق محفوظه لدى شركه المثال لخدمات الدفع الالكتروني");
        // Requests are enqueued before the pager is set up; Retrofit delivers their replies later
        // on the main thread, after this method has returned.
        initData();
        setupViewPager();

    }

    /**
     * Each listener receives this activity so it can reach Home's fields and package-level
     * methods.
     */
    private void setClickListeners() {
        servicesLayout.setOnClickListener(new HomeFirstTabClickListener(this));
        offersLayout.setOnClickListener(new HomeSecondTabClickListener(this));
        sellerServicesLayout.setOnClickListener(new HomeThirdTabClickListener(this));
        reportsLayout.setOnClickListener(new HomeFourthTabClickListener(this));
        menuIcon.setOnClickListener(new DrawerOpenClickListener(this));
        logoutLayout.setOnClickListener(new LogoutClickListener(this));
        settingsLayout.setOnClickListener(new CategorySettingsClickListener(this));
        otherServicesLayout.setOnClickListener(new CategoryOtherClickListener(this));
    }

    /**
     * The order of addFragment calls fixes page indices 0 to 3 (services, offers, sellers,
     * reports), which TabPageChangeListener relies on to highlight the matching tab.
     */
    private void setupViewPager() {
        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(),this);
        fragmentAdapter.addFragment(new ServicesFragment());
        fragmentAdapter.addFragment(new OffersFragment());
        fragmentAdapter.addFragment(new SellersFragment());
        fragmentAdapter.addFragment(new ReportsFragment());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Back never finishes the activity directly; it always asks for confirmation, and the No
     * button has no listener, so it only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // Alert Dialog for Exit
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(getResources().getString(R.string.exit));
        builder.setMessage(getResources().getString(R.string.are_sure));
        builder.setPositiveButton(getResources().getString(R.string.yes), new ExitConfirmClickListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), null);
        // Buttons exist only after show(), so every getButton call below must come after it;
        // before show() getButton returns null.
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white2));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white2));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);

        // One LayoutParams object is shared by both buttons, with a 10 px left margin and none
        // elsewhere.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 0, 0);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
    }

    /**
     * Package-level so other classes here can show it; the positive button is handled by
     * DialogConfirmClickListener and the negative by UpdateNowClickListener.
     */
    final void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.getResources().getString(R.string.update_now));
        builder.setPositiveButton(this.getResources().getString(R.string.update_diaolg), new DialogConfirmClickListener(this));
        builder.setNegativeButton(this.getResources().getString(R.string.no), new UpdateNowClickListener(this));
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(R.color.white2));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(R.color.white2));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
        // setTextSize takes sp (20 for the negative button, 18 for the positive), while setWidth
        // takes pixels.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(20);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(18);
        Button btnYes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnYes.setWidth(180);
        // With both settings off, Back and outside touches do not close the dialog, so the user
        // must press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * CompanyInfoCallback handles the reply and passes the list to saveCompanyInfo.
     */
    private void loadCompanyInfo() {
        apiService.getCommunicationData(centerNumber, agentKey).enqueue(new CompanyInfoCallback(this));
    }

    /**
     * The service is created before any request. Only when NetworkChecker reports a connection are
     * five requests enqueued together, and their callbacks may finish in any order. When offline,
     * a toast is shown and nothing is retried.
     */
    private void initData() {
        apiService = ApiClient.getInstance().createService();
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            checkAppVersion();
            // Flag 0 marks the startup load, so InfoCallback leaves progressHelper alone.
            loadCredits(0);
            loadCompanyInfo();
            loadPrivileges();
            loadGoldenPoints();
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * HomeResponseCallback receives the version reply.
     */
    private void checkAppVersion() {
        apiService.getAppVersion().enqueue(new HomeResponseCallback(this));

    }

    private void loadGoldenPoints() {
        apiService.getGoldenPoints(centerNumber, agentKey).enqueue(new GoldenPointsCallback(this));
    }

    /**
     * Argument order here is agentKey, then centerNumber, the reverse of the other calls, and it
     * must match the ApiService method's parameter order.
     */
    private void loadPrivileges() {
        apiService.getPrivileges(agentKey, centerNumber).enqueue(new PrivilegesCallback(this));
    }

    /**
     * Reads only the first element: further entries are ignored, and an empty list throws
     * IndexOutOfBoundsException. The customer service number and the text below are stored through
     * CompanyPrefs.
     */
    void saveCompanyInfo(ArrayList<CompanyInfo> pInfos) {
        String num = pInfos.get(0).getCustomerServiceNumber();
        String msg = pInfos.get(0).getTextBelow();

        CompanyPrefs prefs = new CompanyPrefs(this);
        prefs.saveCompanyInfo(num, msg);
    }


    /**
     * If write permission is missing, this requests it with code 600 and returns without
     * downloading, and the download later starts from onRequestPermissionsResult. Otherwise
     * ApkDownloader starts at once with the URL built by ApiClient.url.
     */
    final void downloadApk() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    600);
        } else {
            new ApkDownloader(this).
                    execute(ApiClient.url("https://updates.example/download/app.apk"));
        }
    }



    /**
     * Only request code 600 is handled, and the download starts only if the first result is
     * granted. An empty grantResults array, which Android sends when the request is interrupted,
     * counts as a denial and only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 600: {
                if ((grantResults.length > 0) && (grantResults[0]
                        == PackageManager.PERMISSION_GRANTED)) {
                    new ApkDownloader(this).
                            execute(ApiClient.url("https://updates.example/download/app.apk"));
                } else {
                    Log.e("** permision", "can't take it");
                }
                return;
            }
        }
    }

    /**
     * Creates the session object kept in the session field and copies the three credentials out of
     * it.
     */
    private void loadSession() {
        session = new UserSession(this);
        agentKey = session.getSecretKey();
        centerNumber = session.getUserId();
        centerName = session.getCenterName();
    }

    /**
     * refreshFlag is passed through to InfoCallback; with 1, the callback dismisses progressHelper
     * after a reply or a failure.
     */
    final void loadCredits(int refreshFlag) {
        apiService.getAccountData(centerNumber, agentKey).enqueue(new InfoCallback(this, refreshFlag));
    }
}
