/*
 * Runs the Gigat enquiry screen: onCreate inflates the layout, binds its views and attaches click
 * listeners. Binding also sets the title, fills the governorate spinner and loads the stored
 * session credentials. Two request methods send the session token and user id, together with query
 * fields, through ApiClient's service: one asks for an invoice and the other for data packages.
 * Each hands its asynchronous reply to a callback built with this activity. Most fields are
 * package-private, so the listener and callback classes in this package, each given this activity,
 * can reach its views and query values.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.model.packages.PackageItem;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class AddGigatEnquiry extends BaseActivity {

    ArrayList<String> packageNames;
    ArrayList<PackageItem> packageList;
    UserSession session;
    DateTimeHelper helper;
    DialogHelper invoiceProgress;
    DialogHelper packagesProgress;
    private TextView titleText;
    private ImageView backButton;
    /**
     * Set only by initSession and sent with both requests.
     */
    private String sessionToken;
    private String userId;
    Spinner govSpinner;
    Spinner typeSpinner;
    EditText telephoneInput;
    LinearLayout submitLayout;
    Button chooseChargeTypeButton;
    TextView chargeTypeText;
    /**
     * Passed to getInvoice after the fixed "35" argument.
     */
    String landlineNumber;
    // params query
    String packageValue;
    /**
     * Paired with localNumber in the getDataPackages request.
     */
    String areaCode;
    String localNumber;
    SpinnerStringAdapter adapter;

    private void initPage() {

        helper = new DateTimeHelper();
        titleText.setText(getResources().getString(R.string.add_gigat));
        loadGovernorates();
        // Runs after loadGovernorates, so sessionToken and userId stay null until this point.
        initSession();
    }

    /**
     * Sends fixed "v2" and "35" arguments. packageValue and landlineNumber are used as they stand and are
     * null until assigned. The reply arrives asynchronously in BillDetailsCallback.
     */
    final void submitGigatEnquiry() {

        ApiClient
                .getInstance().createService().getInvoice(
                        "v2",
                        packageValue,
                        userId,
                        sessionToken,
                        "35",
                        landlineNumber, ""
                )
                .enqueue(new BillDetailsCallback(this));
    }

    /**
     * areaCode and localNumber are null until assigned; the result arrives asynchronously in
     * EnquiryCallback.
     */
    final void fetchEnquiryResult() {
        // Credentials go in token-then-user-id order here, the reverse of getInvoice, which takes
        // userId before sessionToken.
        ApiClient
                .getInstance()
                .createService()
                .getDataPackages(sessionToken, userId, areaCode, localNumber)
                .enqueue(new EnquiryCallback(this));
    }

    private void initSession() {
        // Built from this activity's context; its stored secret key becomes sessionToken and its
        // user id becomes userId.
        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        userId = session.getUserId();
    }

    private void bindViews() {
        // findViewById returns null for an id the layout lacks, and each cast assumes the view
        // type declared in the layout.
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);

        govSpinner = (Spinner) findViewById(R.id.spinner_gov_gigat);
        typeSpinner = (Spinner) findViewById(R.id.spinner_type);
        telephoneInput = (EditText) findViewById(R.id.tel_gigat);
        submitLayout = (LinearLayout) findViewById(R.id.btn_gigat);
        chooseChargeTypeButton = (Button) findViewById(R.id.choose_chargeType);
        chargeTypeText = (TextView) findViewById(R.id.texttypeCharge);
        // Called last because initPage writes to titleText and govSpinner, which must already be
        // bound.
        initPage();
    }

    private void setListeners() {
        // Each listener is given this activity; the charge-type button, the submit layout and the
        // back icon get one each.
        chooseChargeTypeButton.setOnClickListener(new PayClickListener(this));
        submitLayout.setOnClickListener(new PrinterClickListener(this));
        backButton.setOnClickListener(new HomeClickListener(this));
    }

    private void loadGovernorates() {

        // Each label is a number, then " - ", then a place name, e.g. "2 - Cairo"; the spinner
        // lists the 28 entries in insertion order.
        ArrayList<String> list = new ArrayList<>();

        list.add("84 - Fayoum");
        list.add("2 - Cairo");
        list.add("18 - Badrasheen");
        list.add("86 - Menia");
        list.add("66 - Port Said");
        list.add("96 - Quina");
        list.add("95 - Luxor");
        list.add("92 - Wadi");
        list.add("69 - South");
        list.add("40 - Gharbia");
        list.add("3 - Alex");
        list.add("13 - Qaliobia");
        list.add("15 - El3sher Men Ramadan");
        list.add("62 - Suez");
        list.add("93 - souhag");
        list.add("82 - Beni Souif");
        list.add("65 - Red Sea");
        list.add("50 - Daqahlia");
        list.add("57 - Damietta");
        list.add("47 - Kafr El - Sheikh");
        list.add("88 - Assiut");
        list.add("97 - Aswan");
        list.add("64 - Ismalia");
        list.add("46 - Marsa Matrouh");
        list.add("48 - Menoufia");
        list.add("68 - North Sinai");
        list.add("45 - Behira");
        list.add("55 - Sharkia");

        SpinnerStringAdapter adapter = new SpinnerStringAdapter(this, list);
        // Replaces any adapter the spinner held, so calling this again just reloads the same list.
        govSpinner.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareActivity runs before the layout is set. bindViews must follow setContentView or
        // every lookup returns null, and setListeners needs the bound views.
        prepareActivity();
        setContentView(R.layout.activity_add_gigat_enquiry);
        bindViews();
        setListeners();
    }
}
