package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Payment screen for this service. It loads the session on creation, sends an enquiry for service
 * "79", submits the payment, and prints a receipt before it opens the result screen.
 */
public class PayEgyptBank extends BaseActivity {

    /**
     * printReceipt prints totalCost through string concatenation, so a null value appears on the
     * receipt as the text "null".
     */
    Double totalCost, feeAmount, serviceCost;
    private String secretKey, userId, centerName;
    /**
     * operationNumber starts as an empty string so the equals check in printReceipt has a non-null
     * receiver.
     */
    String printerType, operationNumber = "", nationalId, phoneNumber, customerName, amount;
    LinearLayout payButton;
    EditText nameInput, amountInput, nationalIdInput, phoneInput;

    //Toolbar title
    private TextView titleText;
    //Back button
    private ImageView backButton;
    //Session data of the logged in user
    UserSession preferences;
    //Company data printed on the receipt
    private CompanyPrefs serviceHelper;
    DialogHelper popupHelper;
    //Date, time and text helper
    private DateTimeHelper dateTimeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_egypt_bank);
        // Views must be bound before setListeners runs, because the listeners are attached to
        // these views.
        bindViews();
        setListeners();
    }

    /**
     * Bind all views to activity and init all helpers
     **/
    private void bindViews() {

        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        nameInput = (EditText) findViewById(R.id.name_egy);
        amountInput = (EditText) findViewById(R.id.amount_egy);
        phoneInput = (EditText) findViewById(R.id.phone_egy);
        nationalIdInput = (EditText) findViewById(R.id.nationalID_egy);
        payButton = (LinearLayout) findViewById(R.id.pay_egy);
        // Runs after the views are found, because it writes to titleText.
        initHelpers();
    }

    /**
     * Init helper classes and load user data
     **/
    private void initHelpers() {
        titleText.setText(getResources().getString(R.string.payEgyptBank));
        dateTimeHelper = new DateTimeHelper();
        serviceHelper = new CompanyPrefs(this);
        titleText.setText(getResources().getString(R.string.payEgyptBank));
        // Must run before any request, because requestServiceCost and submitTransaction pass the
        // token and secret key read here.
        loadUserData();
    }

    /**
     * Listeners actions
     **/
    private void setListeners() {

        backButton.setOnClickListener(new PayEgyptHomeClickListener(this));
        payButton.setOnClickListener(new PayEgyptPayClickListener(this));
    }


    /**
     * Load user data from session manager
     **/
    private void loadUserData() {
        preferences = new UserSession(this);
        //Obtain data
        secretKey = preferences.getSecretKey();
        userId = preferences.getUserId();
        centerName = preferences.getCenterName();
        printerType = preferences.getPrinterType();
    }

    /**
     * Send enquiry request for service 79 to the api
     */
    final void requestServiceCost() {


        // The callback gets this activity so it can read and update its fields when the reply
        // arrives.
        ApiClient.getInstance().createService().getServiceCost(secretKey, userId, "79", amount).enqueue(new PayEgyptCallback(this));


    }

    final void submitTransaction(String actualAmount, String commission){

        // Argument order must follow the service method's parameter list. Apart from the two
        // parameters, every value comes from this activity's fields.
        ApiClient.getInstance().createService().addNewContract(customerName, secretKey, userId, phoneNumber, amount, commission, nationalId, actualAmount).enqueue(new PayEgyptBankCallback(this));

    }

    /**
     * Print receipt depending on printer status
     **/
    final void printReceipt() {

        PrinterManager printerManager = PrinterManager.getInstance();
        //If any problem occur don't stop and go to result screen
        try {
            // Status 0 shows the alert and then falls through to case 1, so printing is still
            // attempted. Status 2 only alerts. Any other value prints nothing.
            int status = printerManager.getStatus();
            switch (status) {
                case 0: {
                    //Alert user and still try to print
                    popupHelper.showErrorDialog(this);
                }
                case 1: {
                    //if error when init printer alert user
                    if (!printerManager.isBatteryOk()) {
                        popupHelper.showErrorDialog(this);
                        // This break skips the receipt, but the result screen below still opens.
                        break;
                    }
                    //Invoice & operation details
                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();
                    String number = phoneInput.getText().toString();
                    String price = amountInput.getText().toString();


                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered("سداد أقساط بنك مصر", false);
                    printerManager.printText("الرقم  : " + number);
                    printerManager.printText(" قيمة الفاتورة : " + price, true);

                    printerManager.printText(" اجمالي التكلفة : " + totalCost, true);

                    // The operation line is left out only when operationNumber holds the text
                    // "null". An empty value still prints the label.
                    if (!operationNumber.equals("null"))
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                    printerManager.printText("-------------------------------", true);

                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("-------------------------------", true);

                    printerManager.printCentered("خدمة العملاء", false);
                    printerManager.printCentered(dateTimeHelper.reverseText(serviceHelper.getPhone()), true);
                    printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    break;
                }
                case 2: {
                    popupHelper.showErrorDialog(this);

                    break;
                }
            }
        } catch (Exception e) {
            // Any printer exception only shows the dialog. Navigation below still runs.
            popupHelper.showErrorDialog(this);

        }
        //Go to result screen
        Intent home = new Intent(PayEgyptBank.this, Result.class);
        // Reached whatever the printing outcome, so the user always lands on the result screen.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);

    }
}
