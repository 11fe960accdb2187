/*
 * Builds the inquiry form for one insurance service and sends it to the server. The ServiceID and
 * ServiceName extras set the title. A switch on the id then sets the labels, input types and
 * visible rows. loadSession reads the user id and secret key that both requests use.
 * requestInquiry sends the number with an area code, and its reply goes to
 * InquiryResponseCallback. requestDetails also sends the two parameter fields, and its reply goes
 * to InquiryInsurancesCallback, which opens PayInsurances on success. Package-private fields are
 * read and written by those listener and callback classes.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class InquiryInsurances extends BaseActivity {

    /* Elements */
    LinearLayout showDetailsLayout;
    /**
     * These are package-private so the click listeners and callbacks in this package can read the
     * inputs.
     */
    EditText insuranceNumberInput, areaCodeInput, parameter3Input, parameter4Input;
    private ImageView backButton, cal3Button, cal4Button;
    DatePickerDialog datePicker;
    /**
     * Created in callActivity. InquiryInsurancesCallback dismisses it on every reply and on
     * failure.
     */
    DialogHelper helper;
    private TextView titleView, nameLabel, param3Label, param4Label;
    private LinearLayout layoutUserNumber, parametersLayout;
    /* Variables */
    private String userId, sessionToken;
    /**
     * areaCode starts empty and is set only for "298"; insuranceNumber holds the number typed by
     * the user and is sent to the server.
     */
    String areaCode = "", insuranceNumber;
    /**
     * Both start empty and are filled only by requestDetails. InquiryInsurancesCallback forwards
     * them as Param3 and Param4.
     */
    String param3 = "", param4 = "";
    String serviceId, serviceName;
    /**
     * Kept as a field so InquiryInsurancesCallback can clear it when the secret key is rejected.
     */
    UserSession session;


    /**
     * Must run after callActivity, because every listener is attached to a view that callActivity
     * binds.
     */
    private void callListeners() {
        // Back Click
        backButton.setOnClickListener(new BackToCategoryClickListener(this));
        // details Click
        showDetailsLayout.setOnClickListener(new InsuranceSubmitListener(this));
        //calender pickers
        cal3Button.setOnClickListener(new FirstDatePickerListener(this));
        cal4Button.setOnClickListener(new SecondDatePickerListener(this));
    }

    /* Start */
    private void callActivity() {
        // Bind Views
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        helper = new DialogHelper(this);
        insuranceNumberInput = findViewById(R.id.insuranceNumber);
        showDetailsLayout = findViewById(R.id.show_details_inqInsurances);
        layoutUserNumber = findViewById(R.id.layoutUserNumber);
        areaCodeInput = findViewById(R.id.AreaCode);
        nameLabel = findViewById(R.id.textName);
        parametersLayout = findViewById(R.id.parametersLayout);
        param3Label = findViewById(R.id.param3Label);
        param4Label = findViewById(R.id.param4Label);
        parameter3Input = findViewById(R.id.parameter3Edit);
        parameter4Input = findViewById(R.id.parameter4Edit);
        cal3Button = findViewById(R.id.cal3);
        cal4Button = findViewById(R.id.cal4);
        // receive from insurances Category
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        // Set title
        titleView.setText(serviceName);

        // Ids not listed keep the layout's default labels, input types and hidden rows. For
        // example, "569" shows the parameters row with both calendar buttons, while "568" and
        // "572" show the row without them but make all three inputs free text.
        switch (serviceId) {
            case "298":
                // Only "298" shows the area code row, which matches requestInquiry reading
                // areaCodeInput only for that id.
                layoutUserNumber.setVisibility(View.VISIBLE);
                nameLabel.setText(getResources().getString(R.string.employeeCode));
                break;
            case "505":
            case "506":
                nameLabel.setText(getResources().getString(R.string.nationalId));
                break;
            case "507":
                // TYPE_CLASS_TEXT replaces the layout's input type so letters can be typed. Ids
                // without this line keep the layout's type.
                insuranceNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                nameLabel.setText(getResources().getString(R.string.nationalId));
                break;
            case "533":
                nameLabel.setText(getResources().getString(R.string.insurancesNumber));
                break;
            case "568":
            case "572":
                insuranceNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                parameter3Input.setInputType(InputType.TYPE_CLASS_TEXT);
                parameter4Input.setInputType(InputType.TYPE_CLASS_TEXT);
                parametersLayout.setVisibility(View.VISIBLE);
                nameLabel.setText(getResources().getString(R.string.num_account));
                param3Label.setText(getResources().getString(R.string.startDate));
                param4Label.setText(getResources().getString(R.string.endDate));
                break;
            case "569":
                insuranceNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                parametersLayout.setVisibility(View.VISIBLE);
                nameLabel.setText(getResources().getString(R.string.num_account));
                param3Label.setText(getResources().getString(R.string.startDate));
                param4Label.setText(getResources().getString(R.string.endDate));
                cal3Button.setVisibility(View.VISIBLE);
                cal4Button.setVisibility(View.VISIBLE);
                break;
            // Here the main input is labelled as a date and the two parameters as numbers. In 568,
            // 569 and 572 the main input is the account number and the parameters are dates.
            case "570":
                insuranceNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                parametersLayout.setVisibility(View.VISIBLE);
                nameLabel.setText(getResources().getString(R.string.contractingDate));
                param3Label.setText(getResources().getString(R.string.contractingNum1));
                param4Label.setText(getResources().getString(R.string.contractingNum2));
                break;
        }
        // Runs last in callActivity, because both requests need userId and sessionToken.
        loadSession();
    }

    /* ----------------- API Call ----------------- */

    final void requestInquiry() {
        // Call API
        if (serviceId.equals("298"))
            areaCode = areaCodeInput.getText().toString();
        // insuranceNumber must be set before this call; the reply goes to InquiryResponseCallback.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, sessionToken,
                serviceId, insuranceNumber, areaCode).enqueue(new InquiryResponseCallback(this));
    }

    /**
     * Reads the two parameter fields at call time but not insuranceNumber, which must already be
     * set. The area code slot is sent as an empty string.
     */
    final void requestDetails() {
        param3 = parameter3Input.getText().toString();
        param4 = parameter4Input.getText().toString();
        // Call API
        ApiClient.getInstance().createService().getInvoiceByPrameters("v2", userId, sessionToken, serviceId, insuranceNumber,
                "", param3, param4).enqueue(new InquiryInsurancesCallback(this));
    }

    /**
     * The secret key from UserSession is sent as the session token on both requests.
     */
    private void loadSession() {
        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        userId = session.getUserId();
    }

    /**
     * prepareActivity runs before the layout is set. callActivity then needs the inflated layout,
     * and callListeners needs the fields it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_inquiry_insurances);
        callActivity();
        callListeners();
    }
}
