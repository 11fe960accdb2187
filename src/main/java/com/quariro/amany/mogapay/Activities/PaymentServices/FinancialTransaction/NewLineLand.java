/*
 * Activity for a new landline contract: it collects a gov code, phone number, customer name and up
 * to two images, then posts them with the agent's session credentials as one JSON request. Images
 * come back through onActivityResult under request codes 1 and 2; each is scaled, shown in its
 * slot and kept as an encoded string. The click listeners and the Volley response and error
 * listeners all hold this activity and reach back into its package-private fields and methods.
 * printContract prints the receipt from the current field values and then always moves on to the
 * Result screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.api.net.ApiClient;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.UserSession;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLineLand extends BaseActivity {
    Button addButton;

    UserSession helper;
    private TextView titleView;

    private LinearLayout backLayout;
    EditText phoneField;
    ImageView uploadFrontButton;
    ImageView uploadBackButton;
    ImageView backImage;
    ImageView cancelFrontImage;
    private DateTimeHelper receiptUtils;
    ImageView cancelBackImage;
    /**
     * Both attachments stay empty strings until a picture is accepted in onActivityResult, and
     * submitNewLine sends whatever they hold at that moment.
     */
    String firstAttachment = "";
    String secondAttachment = "";
    EditText nameField;

    private String agentId;
    private String secretKey;
    DialogHelper receiptPrinter;
    /**
     * One shared PrinterManager instance, taken when the activity is constructed and used for both
     * the status checks and the printing.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();
    private CompanyPrefs printerHelper;
    private String centerName = "";
    EditText govField;
    ImageView frontImage;
    String printerType = "";
    String operationNumber = "";
    /**
     * Built lazily on the first submit; onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * UserSession must be created before loadSessionData reads from it, and titleView must already
     * be bound, which bindViews does before calling this.
     */
    private void initHelpers() {
        this.helper = new UserSession(this);
        this.receiptUtils = new DateTimeHelper();
        this.printerHelper = new CompanyPrefs(this);
        this.titleView.setText(getResources().getString(R.string.newLine));
        loadSessionData();
    }
    /**
     * Builds a TLS socket factory for the Volley HurlStack; if the context cannot be created or
     * initialised, the exception is swallowed and null is returned.
     */
    private static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory result = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers validate the server certificate chain
            sc.init(null, null, new SecureRandom());
            result = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
        }
        return result;
    }
    /**
     * Copies the credentials, center name and printer type once; later changes to the session are
     * not picked up by this activity.
     */
    private void loadSessionData() {
        this.secretKey = this.helper.getSecretKey();
        this.agentId = this.helper.getUserId();
        this.centerName = this.helper.getCenterName();
        this.printerType = this.helper.getPrinterType();
    }

    /**
     * Only valid after setContentView, because every findViewById here looks inside the inflated
     * activity_new_line_land layout.
     */
    private void bindViews() {
        this.govField = (EditText) findViewById(R.id.gov_newLine);
        this.phoneField = (EditText) findViewById(R.id.phone_newLine);
        this.nameField = (EditText) findViewById(R.id.name_newLine);
        this.addButton = (Button) findViewById(R.id.add_newLine);

        this.frontImage = (ImageView) findViewById(R.id.image1_user);
        this.backImage = (ImageView) findViewById(R.id.image2_user);
        this.uploadBackButton = (ImageView) findViewById(R.id.upload2);

        this.uploadFrontButton = (ImageView) findViewById(R.id.upload1);
        this.cancelFrontImage = (ImageView) findViewById(R.id.cancale1);
        this.cancelBackImage = (ImageView) findViewById(R.id.cancale2);

        this.titleView = (TextView) findViewById(R.id.titleToolbar);
        this.backLayout = (LinearLayout) findViewById(R.id.back);

        initHelpers();
    }
    /**
     * Each listener receives this activity so it can read the fields and call methods such as
     * submitNewLine.
     */
    private void setClickListeners() {
        backLayout.setOnClickListener(new NewLineLandBackClickListener(this));
        cancelFrontImage.setOnClickListener(new NewLineLandShowPanelClickListener(this));
        cancelBackImage.setOnClickListener(new NewLineLandHidePanelClickListener(this));
        uploadFrontButton.setOnClickListener(new NewLineLandFirstImageClickListener(this));
        uploadBackButton.setOnClickListener(new NewLineLandSecondImageClickListener(this));
        addButton.setOnClickListener(new NewLineLandSubmitClickListener(this));
    }


    /**
     * Any exception while printing is caught and shown as the error dialog, so the jump to Result
     * below runs whether or not the receipt printed.
     */
    final void printContract() {
        try {
            // Only printer states 0 and 1 go on to print the receipt
            boolean canPrint = true;
            // Status 2 shows the error dialog and skips printing; any value other than 0, 1 or 2
            // skips printing without a dialog.
            switch (this.printerManager.getStatus()) {
                case 0:
                    this.receiptPrinter.showErrorDialog(this);

                    break;
                case 1:

                    break;
                case 2:
                    this.receiptPrinter.showErrorDialog(this);
                    canPrint = false;
                    break;
                default:
                    canPrint = false;
                    break;
            }
            if (canPrint) {
                // With a low battery nothing is printed; the error dialog is shown instead.
                if (this.printerManager.isBatteryOk()) {
                    String date = this.receiptUtils.getDate();
                    String time = this.receiptUtils.getTime();

                    // The printed phone is the gov text followed directly by the phone text, so
                    // "02" and "12345678" print as "0212345678".
                    String phone = this.govField.getText().toString() + this.phoneField.getText().toString();
                    String name = this.nameField.getText().toString();

                    this.printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    this.printerManager.printText("         " + "تعاقد خط ارضي", true);
                    this.printerManager.printText("رقم التليفون  : " + phone);
                    this.printerManager.printText("الاسم  : " + name);
                    // Only the literal text "null" suppresses this line; the empty default still
                    // prints the label with no number.
                    if (!this.operationNumber.equals("null")) {
                        this.printerManager.printText(" رقم العملية : " + this.operationNumber, true);

                    }

                    this.printerManager.printText("-------------------------------", true);
                    this.printerManager.printText("الوقت                       " + time, true);
                    this.printerManager.printText("التاريخ                 " + date, true);
                    this.printerManager.printText("اسم المركز : " + this.centerName, true);
                    this.printerManager.printText("-------------------------------", true);

                    this.printerManager.printText("             " + "خدمة العملاء", true);
                    // Both support numbers go through reverseText before printing.
                    this.printerManager.printText("           " + this.receiptUtils.reverseText(this.printerHelper.getPhone()), true);
                    this.printerManager.printText("         " + this.receiptUtils.reverseText(DeviceInfo.customerServicePhone), true);
                    // Three empty lines end the receipt after the support numbers.
                    this.printerManager.printText("", true);
                    this.printerManager.printText("", true);
                    this.printerManager.printText("", true);

                } else {
                    this.receiptPrinter.showErrorDialog(this);
                }
            }
        } catch (Exception e) {
            this.receiptPrinter.showErrorDialog(this);
        }
        Intent intent = new Intent(this, Result.class);
        // NEW_TASK together with CLEAR_TASK and CLEAR_TOP makes Result the root of a fresh task,
        // so Back does not return to this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 fills the front slot and 2 the back slot; a cancelled pick, a null intent
        // or any other code changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            String type = getContentResolver().getType(data);
            Log.e("** mimeType", String.valueOf(type));

            // The MIME check is a substring test, so "image/png" passes and "application/pdf" gets
            // the toast; a null type also gets the toast here.
            if (type != null && (type.contains("png") || type.contains("jpeg") || type.contains("jpg"))) {
                try {
                    // If loading or scaling fails with an IOException, the slot's views and
                    // firstAttachment keep their earlier state.
                    Bitmap scaleBitmap = receiptUtils.loadScaledBitmap(this, data, 300);
                    this.frontImage.setVisibility(View.VISIBLE);
                    this.uploadFrontButton.setVisibility(View.GONE);
                    this.frontImage.setImageBitmap(scaleBitmap);
                    this.firstAttachment = receiptUtils.encodeImage(scaleBitmap);
                    this.cancelFrontImage.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
            }
        } else {
            if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
                Uri data = intent.getData();
                String type2 = getContentResolver().getType(data);

                // The back-slot type is lower-cased first and a null type becomes "", which fails
                // every test and leads to the toast.
                type2 = type2 == null ? "" : type2.toLowerCase();
                if (type2.contains("png") || type2.contains("jpeg") || type2.contains("jpg")) {
                    try {
                        Bitmap scaleBitmap2 = receiptUtils.loadScaledBitmap(this, data, 300);
                        this.backImage.setVisibility(View.VISIBLE);
                        this.uploadBackButton.setVisibility(View.GONE);
                        this.backImage.setImageBitmap(scaleBitmap2);
                        this.secondAttachment = receiptUtils.encodeImage(scaleBitmap2);
                        this.cancelBackImage.setVisibility(View.VISIBLE);

                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before bindViews, and bindViews before setClickListeners,
        // because the listeners are attached to the views it binds.
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_line_land);
        bindViews();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers; setting it to null means a later submitNewLine
        // would build a new one.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Package-private so listener classes in this package can call it; the caller supplies gov,
     * phone and name.
     */
    final void submitNewLine(String gov, String phone, String name) {
        // The request queue is built on the first submit and reused afterwards.
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this, new HurlStack(null, createSocketFactory()));
        }
        RequestQueue newRequestQueue = this.requestQueue;
        // Android's JSONObject drops a key whose value is null, so a missing secret key or agent
        // id is left out of the body rather than sent as null.
        JSONObject body = new JSONObject();
        try {
            body.put("CustomerName", name);
            body.put("SecretKey", this.secretKey);
            body.put("AgentId", this.agentId);
            body.put("Gov", gov);
            body.put("Phone", phone);
            body.put("FirstAttachment", this.firstAttachment);
            body.put("SecondAttachment", this.secondAttachment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method 1 is Volley's POST; PaymentResponseListener and PaymentErrorListener both receive
        // this activity.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(1, ApiClient.url(
                "https://payments.example/api/NewLandLine/Add"), body, new PaymentResponseListener(this), new PaymentErrorListener(this));
        // Allows 60 seconds per attempt; a retry count of -1 means the first timeout or failure is
        // final and is not retried.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy((60000), -1, 0F));
        newRequestQueue.add(jsonObjectRequest);
    }
}
