/*
 * Shows an enquired insurance or bill payment, sends the payment through one of three API calls
 * and prints a receipt through one of four printer paths. onCreate binds the views, and bindViews
 * then calls initHelpers, which reads the intent's ModelEnquiry into fields, fills the screen
 * through populateDetails and loads the user session; the listeners are attached last. The bill
 * fields, operationNumber and referenceNumber are shared state: the payment calls send them, and
 * printReceipt, printReceiptAsync, printPaxReceipt and printBluetoothReceipt all read them.
 * serviceId "307" makes every path use invoice rows instead of the dynamic list.
 * printBluetoothReceipt prints only once printerSink is non-null, and showPairedDevices builds the
 * device list for that choice.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.KeyValueAdapter;
import app.adapter.DetailsListAdapter;
import app.model2.DynamicListItem;
import app.model2.InvoiceDetailsItem;
import app.model2.ModelEnquiry;
import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;

/**
 * Most fields are package-private, so the listener, callback and handler classes used here without
 * imports sit in this same package and can read and write them through the activity they are built
 * with.
 */
public class PayInsurances extends BaseActivity {
    // ── Views ─────────────────────────────────────────────────────────────────
    TextView amountText, totalText, serviceText;
    /**
     * Made visible only for services "505", "506" and "507"; clicks go to RetryClickListener.
     */
    LinearLayout updateBillLayout;
    /**
     * Shows error dialogs and the progress indicator; it is created in initHelpers, so it is null
     * until bindViews has run.
     */
    DialogHelper helper;
    DialogHelper secondaryHelper;
    LinearLayout payLayout;
    /**
     * Replaced by a new Dialog on every showEditValueDialog call, so this field holds only the
     * most recently opened one.
     */
    Dialog editValueDialog;
    // ── Bill and session data ─────────────────────────────────────────────────
    String serviceId;
    String serviceName;
    /**
     * The number being paid; it is sent to every payment endpoint and printed on every receipt.
     */
    private String insuranceNumber;
    String serviceCost;
    /**
     * Amount held by the service provider, shown in amountText and printed as the bill value.
     */
    String billValue;
    /**
     * The amount the end user pays, from getEndUserPay; it is shown in totalText and sent with
     * billValue to both payInvoice calls.
     */
    String totalCost;
    /**
     * Used only by requestServiceCost, which sends this id instead of serviceId.
     */
    private String newServiceId;
    String lastCredit;
    private String areaCode;
    String commission;
    /**
     * Filled only for services "568", "569", "570" and "572"; for any other service payWithParams
     * sends them as null.
     */
    private String param3;
    private String param4;
    /**
     * Secret key from UserSession, sent with each request. The argument order differs between
     * calls: both payInvoice calls put userId first, payInsurance puts the number first and userId
     * fourth, and getServiceCost puts the token before userId.
     */
    private String sessionToken;
    private String userId;
    private AlertDialog alertDialog;
    private TextView titleToolbar;
    private ImageView backButton;
    private TextView customerNameText, numberText;
    private String customerName;
    private LinearLayout clientNameLayout;
    private RecyclerView recyclerDetails;
    private LinearLayout layoutDetails;
    private TextView detailsText;
    /**
     * Dynamic rows for every service except "307". It is null for "307" and when the intent
     * carries no BillDetails.
     */
    private ArrayList<DynamicListItem> billItems;
    /**
     * Invoice rows, assigned only when serviceId is "307".
     */
    private ArrayList<InvoiceDetailsItem> insuranceItems;
    private Boolean payVisible;
    // ── Service helpers ───────────────────────────────────────────────────────
    private DateTimeHelper dateTimeFormatter;
    /**
     * Supplies the customer-service phone number printed near the end of each receipt.
     */
    private CompanyPrefs serviceHelper;
    UserSession prefs;
    // ── State ─────────────────────────────────────────────────────────────────
    String operationNumber = "";
    /**
     * Null until something assigns it; each receipt adds the reference line only when
     * StringUtils.isEmpty reports it non-empty.
     */
    String referenceNumber;
    private String centerName;
    /**
     * Read from UserSession in loadUserData and not used elsewhere in this class.
     */
    String printerType;
    // ── Printer / Bluetooth ───────────────────────────────────────────────────
    private PrinterManager printer = PrinterManager.getInstance();

    /**
     * Fixed capacity of ten. showPairedDevices fills indices 0 to count-1 in iteration order, and
     * deviceNames holds the matching names at the same indices.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * Written at index count before the name filter runs, so a rejected device's address is
     * overwritten by the next device's, and index count may still hold a rejected address after
     * the loop.
     */
    private String[] deviceAddresses = new String[10];
    /**
     * While this is null, printBluetoothReceipt draws nothing and still returns "success".
     */
    BluetoothPrinter printerSink = null;
    String[] deviceNames = new String[10];
    /**
     * Taken from getCprid and sent as the last argument of payInvoiceWithPostBillInfo; it stays
     * empty when the intent has no BillDetails.
     */
    private String billDetailId = "";
    /**
     * The lint warning is suppressed on a public Handler built from PrinterHandler with a
     * reference to this activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new PrinterHandler(this);

    /**
     * prepareActivity runs before setContentView, and bindViews must follow setContentView because
     * findViewById returns null until a layout is set. setListeners comes last, after every view
     * it touches is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_pay_insurances);
        bindViews();
        setListeners();
    }

    /**
     * Helpers are created before readIntentExtras because populateDetails runs inside it.
     * loadUserData runs afterwards, so the session token and user id are not yet loaded while the
     * screen is filled, and populateDetails does not need them.
     */
    private void initHelpers() {
        helper = new DialogHelper(PayInsurances.this);
        dateTimeFormatter = new DateTimeHelper();
        serviceHelper = new CompanyPrefs(PayInsurances.this);
        readIntentExtras();
        loadUserData();
    }

    /**
     * With no "BillDetails" extra, every amount stays null and populateDetails never runs, so the
     * views keep their layout defaults, including the pay button's visibility.
     */
    private void readIntentExtras() {
        ModelEnquiry billDetails =
                getIntent().getParcelableExtra("BillDetails");

        serviceName = getIntent().getStringExtra("ServiceName");
        serviceId = getIntent().getStringExtra("ServiceID");
        insuranceNumber = getIntent().getStringExtra("InsuranceNumber");

        // serviceId must be non-null here, since equals is called on it. Only service 298 reads an
        // area code; for all others areaCode stays null and is passed as-is to payInsurance.
        if (serviceId.equals("298")) {
            areaCode = getIntent().getStringExtra("AreaCode");
        }
        if (serviceId.equals("568") || serviceId.equals("572") || serviceId.equals("569") || serviceId.equals("570")) {
            param3 = getIntent().getStringExtra("Param3");
            param4 = getIntent().getStringExtra("Param4");

        }
        // Every value shown or sent is copied from the parcel here; the payment and print methods
        // later read these fields.
        if (billDetails != null) {
            serviceCost = billDetails.getServiceCost();
            customerName = billDetails.getCustomerName();
            billValue = billDetails.getAmountInServiceProvider();
            totalCost = billDetails.getEndUserPay();
            payVisible = billDetails.isBalancePayable();
            commission = billDetails.getCommission();
            newServiceId = billDetails.getNewServiceId();
            lastCredit = billDetails.getLasttCredit();
            billDetailId = billDetails.getCprid();
            // Exactly one of the two row lists is assigned, chosen by the same "307" test that
            // populateDetails and the receipt builders use.
            if (serviceId.equals("307")) {
                insuranceItems = billDetails.getInvoiceDetails();
            } else {
                billItems = billDetails.getDynamicList();
            }
            // Called only after every field above is assigned, because it writes them into the
            // views.
            populateDetails();
        }
    }

    /**
     * Reads the session once. The token and user id are then reused by every API call in this
     * class, and the centre name by the receipts.
     */
    private void loadUserData() {
        prefs = new UserSession(this);
        sessionToken = prefs.getSecretKey();
        userId = prefs.getUserId();
        centerName = prefs.getCenterName();
        printerType = prefs.getPrinterType();
    }

    /**
     * Looks up all views first, because initHelpers ends up in populateDetails, which writes into
     * these views and would fail on unbound ones.
     */
    private void bindViews() {
        customerNameText = findViewById(R.id.insuranceCustomerName);
        numberText = findViewById(R.id.numberInsurances);
        serviceText = findViewById(R.id.serviceInsur);
        totalText = findViewById(R.id.totalInsur);
        amountText = findViewById(R.id.amountInsur);
        titleToolbar = findViewById(R.id.titleToolbar);
        detailsText = findViewById(R.id.details);
        backButton = findViewById(R.id.back);
        payLayout = findViewById(R.id.payInsurance);
        clientNameLayout = findViewById(R.id.lin_clientName);
        recyclerDetails = findViewById(R.id.recycle_details);
        layoutDetails = findViewById(R.id.layoutDetails);
        updateBillLayout = findViewById(R.id.updateBill);

        initHelpers();
    }

    /**
     * Each listener receives the activity so it can call back into the package-visible methods and
     * fields.
     */
    private void setListeners() {
        backButton.setOnClickListener(new OpenInquiryListener(PayInsurances.this));
        payLayout.setOnClickListener(new PayClickListener(PayInsurances.this));
        updateBillLayout.setOnClickListener(new RetryClickListener(PayInsurances.this));
    }

    /**
     * Sends the payment through payInvoiceWithPostBillInfo. The arguments are positional, the
     * empty strings fill unused slots, and billDetailId goes last. The method returns once the
     * request is enqueued, and InsurancePaymentCallback handles the reply.
     */
    final void sendPayment() {
        ApiClient.getInstance().createService().payInvoiceWithPostBillInfo(
                userId,
                sessionToken,
                serviceId,
                insuranceNumber,
                "",
                billValue,
                totalCost,
                commission,
                "",
                "",
                "",
                billDetailId
        ).enqueue(new InsurancePaymentCallback(PayInsurances.this));
    }

    /**
     * Same request shape as sendPayment but through payInvoiceWithParameter4Pair, with param3 and
     * param4 in the last two slots and no billDetailId; InsuranceParamsPaymentCallback handles the
     * reply.
     */
    final void payWithParams() {
        ApiClient.getInstance().createService().payInvoiceWithParameter4Pair(
                userId,
                sessionToken,
                serviceId,
                insuranceNumber,
                "",
                billValue,
                totalCost,
                commission,
                "",
                param3,
                param4
        ).enqueue(new InsuranceParamsPaymentCallback(PayInsurances.this));
    }

    /**
     * Pays the current number through the payInsurance endpoint. areaCode is non-null only for
     * service 298.
     */
    final void sendInsurancePayment() {

        // Unlike the two payInvoice calls, this one sends no amounts or commission, only the
        // number, token, service, user and area code.
        ApiClient.getInstance().createService().payInsurance(
                insuranceNumber,
                sessionToken,
                serviceId,
                userId,
                areaCode
        ).enqueue(new InsurancePaymentCallbackCopy(PayInsurances.this));
    }





    // ── Printing ──────────────────────────────────────────────────────────────

    final String printReceipt() {
        // Returns a status string. The "No paper" and "Printing error" cases show an error dialog
        // and return before opening Result. A failed battery check returns with no dialog and no
        // navigation. Any other status prints nothing but still opens Result, and a caught
        // exception shows the dialog and then also opens Result and returns "success".
        try {
            int statusPrinter = printer.getStatus();
            switch (statusPrinter) {
                case 0:
                    helper.showErrorDialog(this);
                    return "No paper";
                case 1:
                    if (!printer.isBatteryOk()) return "Low baterry";

                    String currentDate = dateTimeFormatter.getDate();
                    String currentTime = dateTimeFormatter.getTime();
                    // The local copy shadows the field but holds the same value.
                    String serviceName = this.serviceName;
                    // The logo and the centred service name always come first, before any rows.
                    printer.printLogo(R.drawable.logo_mobiwire2, PayInsurances.this);
                    printer.printCentered(serviceName, true);
                    // Print insurance line items.
                    if (serviceId.equals("307")) {
                        for (int v = 0; v < insuranceItems.size(); v++) {
                            String key = insuranceItems.get(v).getKey();
                            // Keys that isArabic rejects are passed through reverseText before
                            // printing; Arabic keys are printed as they are.
                            if (!dateTimeFormatter.isArabic(key)) {
                                key = dateTimeFormatter.reverseText(key);
                            }
                            printer.printText(key + " : " + insuranceItems.get(v).getValue(), true);
                        }
                    }
                    // Print bill line items.
                    if (billItems != null && !billItems.isEmpty()) {
                        for (int v = 0; v < billItems.size(); v++) {
                            String key = billItems.get(v).getName();
                            if (!dateTimeFormatter.isArabic(key)) {
                            key = dateTimeFormatter.reverseText(key);
                            }
                            // Rows whose key contains any of these three substrings are left off.
                            // The same filter appears in every receipt path, and it applies only
                            // to the dynamic rows, not to invoice rows.
                            if (!key.contains("تفاصيل اخرى") && !key.contains("اقصى قيمة") && !key.contains("اقل قيمة")) {
                                printer.printText(key + " : " +
                                        billItems.get(v).getValue());
                            }
                        }
                    }

                    // The fixed rows follow the item rows: number, bill value and total, then the
                    // optional operation and reference lines.
                    printer.printText("رقم الوثيقة : " + insuranceNumber);
                    printer.printText(" قيمة الفاتورة : " + billValue, true);
                    printer.printText(" اجمالي التكلفة : " + totalCost, true);
                    if (!operationNumber.equals("null")) {
                        printer.printText(" رقم العملية : " + operationNumber, true);
                    }
                    if (!StringUtils.isEmpty(referenceNumber)) {
                        printer.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printer.printText("-------------------------------", true);
                    printer.printText("الوقت : " + currentTime, true);
                    printer.printText("التاريخ : " + currentDate, true);
                    printer.printText("اسم المركز : " + centerName, true);
                    printer.printText("-------------------------------", true);
                    printer.printCentered("خدمة العملاء", false);
                    // Here the phone and website are passed through reverseText before printing;
                    // printReceiptAsync, printPaxReceipt and printBluetoothReceipt print them
                    // unchanged.
                    printer.printCentered(dateTimeFormatter.reverseText(serviceHelper.getPhone()), true);
                    printer.printCentered(dateTimeFormatter.reverseText(DeviceInfo.websiteHost), true);
                    // Three blank lines feed the paper past the tear edge.
                    printer.printText("", true);
                    printer.printText("", true);
                    printer.printText("", true);
                    break;
                case 2:
                    helper.showErrorDialog(this);
                    return "Printing error";
                default:
                    break;
            }
        } catch (Exception e) {
            helper.showErrorDialog(PayInsurances.this);
            Log.e("**err", e.toString());
        }
        // Reached after status 1, any unlisted status, or a caught exception; Result receives the
        // service id and name under "keyR" and "typeR".
        Intent intent = new Intent(PayInsurances.this, Result.class);
        intent.putExtra("keyR", serviceId);
        intent.putExtra("typeR", serviceName);
// CLEAR_TOP with CLEAR_TASK and NEW_TASK makes Result the only activity in the task, so back does not return to
// this payment screen.
intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the same receipt as a list of PrintLine entries and hands it to PrintService. The
     * outcome arrives through PrinterCallback, and only RemoteException is caught here.
     */
    final void printReceiptAsync() {
        // Unlike the other paths, invoice keys here are neither reoriented nor checked with
        // isArabic, the centre name is left out, and the operation line is always added even when
        // operationNumber is empty. The Bundle is sent empty.
        try {
            Bundle bdl = new Bundle();
            List<PrintLine> listLines = new ArrayList<>();
            String serviceName = this.serviceName;

            // The first entry carries both the centred title and the logo bitmap, which
            // AirCharge.loadAssetBitmap reads from the app assets.
            PrintLine line = new PrintLine(serviceName, 1, false, Gravity.CENTER);
            line.setImage(AirCharge.loadAssetBitmap(PayInsurances.this, "logo_mobiwire2.png"));
            listLines.add(line);
            // Print insurance line items.
            if (serviceId.equals("307")) {
                for (int v = 0; v < insuranceItems.size(); v++) {
                    String key = insuranceItems.get(v).getKey();
                    listLines.add(new PrintLine(key+ " : " +
                            insuranceItems.get(v).getValue(), 1));
                }
            }
            // Print bill line items.
            if (billItems != null && !billItems.isEmpty()) {
                // Dynamic rows get the same orientation step and three-substring filter as
                // printReceipt.
                for (int v = 0; v < billItems.size(); v++) {
                    String key = billItems.get(v).getName();
                    if (!dateTimeFormatter.isArabic(key)) {
                        key = dateTimeFormatter.reverseText(key);
                    }
                    if (!key.contains("تفاصيل اخرى") && !key.contains("اقصى قيمة") && !key.contains("اقل قيمة")) {
                        listLines.add(new PrintLine(key + " : " +
                                billItems.get(v).getValue(), 1));
                    }
                }
            }

            String num = "الرقم : " + insuranceNumber;
            listLines.add(new PrintLine(num, 1));
            String invValue = "قيمة الفاتورة : " + billValue;
            listLines.add(new PrintLine(invValue, 1));
            String totalCostInc = "اجمالي التكلفة : " + totalCost;
            listLines.add(new PrintLine(totalCostInc, 1));
            String operationNum = "رقم العملية : " + operationNumber;
            listLines.add(new PrintLine(operationNum, 1));
            if (!StringUtils.isEmpty(referenceNumber)) {
                String refNum = "الرقم المرجعي : " + referenceNumber;
                listLines.add(new PrintLine(refNum, 1));
            }
            listLines.add(new
                    PrintLine("-------------------------------------", 1,
                    false, Gravity.CENTER));
            String time = "الوقت : " + dateTimeFormatter.getTime();
            listLines.add(new PrintLine(time, 1));

            String date = "التاريخ : " + dateTimeFormatter.getDate();
            listLines.add(new PrintLine(date, 1));
            listLines.add(new PrintLine("-------------------------------------",
                    1, false, Gravity.CENTER));
            listLines.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            String phone = serviceHelper.getPhone();
            listLines.add(new PrintLine(phone, 1, false, Gravity.CENTER));
            String webSite = DeviceInfo.websiteHost;
            listLines.add(new PrintLine(webSite, 1, false,
                    Gravity.CENTER));
            // Two newline entries at the end add trailing feed after the website line.
            listLines.add(new PrintLine("\n", 1));
            listLines.add(new PrintLine("\n", 1));
            // Hands the list to the PrintService singleton; success or failure then arrives
            // through PrinterCallback, not through this method.
            PrintService.getInstance().print(listLines, new PrinterCallback(PayInsurances.this), bdl);
        } catch (RemoteException e) {
            e.printStackTrace();
            helper.showErrorDialog(this);
        }
    }

    // ── Data binding ──────────────────────────────────────────────────────────

    /**
     * Shows the bill data and decides which controls are visible.
     */
    private void populateDetails() {

        // Picks one display mode. "307" shows invoice rows, a non-empty dynamic list shows those
        // rows, and only when there are no rows is the customer name shown; a null name is turned
        // into "" so later reads of it do not see null.
        if (serviceId.equals("307")) {
            showInsuranceItems();
        } else if (!billItems.isEmpty()) {
            showBillItems();
        } else {
            if (customerName != null) {
                customerNameText.setText(customerName);
            } else {
                customerName = "";
            }
        }

        // These fields are written in every branch, whichever row mode was chosen above.
        numberText.setText(insuranceNumber);
        amountText.setText(billValue);
        totalText.setText(totalCost);
        serviceText.setText(serviceCost);
        titleToolbar.setText(serviceName);

        // Only these three services get the update-bill control; for others it keeps its layout
        // visibility.
        if (serviceId.equals("505") || serviceId.equals("507") || serviceId.equals("506")) {
            updateBillLayout.setVisibility(View.VISIBLE);
        }
// payVisible is a Boolean taken from isBalancePayable(); unboxing it here throws NullPointerException if
// it was never set.
if (payVisible) {
    payLayout.setVisibility(View.VISIBLE);
} else {
    payLayout.setVisibility(View.GONE);
}
    }

    /**
     * Service 307 shows its rows through DetailsListAdapter and hides the single customer-name
     * row.
     */
    private void showInsuranceItems() {
        DetailsListAdapter adapter = new DetailsListAdapter(PayInsurances.this, insuranceItems);
        recyclerDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerDetails.setAdapter(adapter);
        recyclerDetails.setVisibility(View.VISIBLE);
        customerNameText.setVisibility(View.GONE);
        clientNameLayout.setVisibility(View.GONE);
    }

    /**
     * Every other service with items shows them through KeyValueAdapter and hides the
     * customer-name row.
     */
    private void showBillItems() {
        KeyValueAdapter adapter = new KeyValueAdapter(PayInsurances.this, billItems);
        recyclerDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerDetails.setAdapter(adapter);
        recyclerDetails.setVisibility(View.VISIBLE);
        customerNameText.setVisibility(View.GONE);
        clientNameLayout.setVisibility(View.GONE);
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects feature
     * requests once content is added. The transparent background lets the layout's own shape show.
     */
    final void showEditValueDialog() {
        editValueDialog = new Dialog(this);
        editValueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editValueDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        editValueDialog.setContentView(R.layout.dialog_editvalue);
        editValueDialog.show();

        final Button btnCash = editValueDialog.findViewById(R.id.btnNewValue_orange);
        final EditText newValue = editValueDialog.findViewById(R.id.editNewValue_orange);
        // The listener receives the EditText itself, so it reads the value when the button is
        // pressed, not when the dialog opens.
        btnCash.setOnClickListener(new SubmitClickListener(PayInsurances.this, newValue));
    }

    /**
     * Draws the receipt on a bitmap and prints it on the built-in PAX printer.
     */
    public void printPaxReceipt() {
        // The canvas is 100 px narrower than the newimage drawable and at least 900 px high,
        // growing by 50 px for each item or reference line beyond the third.
        int extraRows = (serviceId.equals("307") ? insuranceItems.size() : 0)
                + (billItems != null ? billItems.size() : 0)
                + (StringUtils.isEmpty(referenceNumber) ? 0 : 1);
        // For example, service "307" with three invoice rows, no dynamic rows and a reference
        // number gives extraRows 4, and the height is max(900, 750 + 200) = 950. The bitmap uses
        // ARGB_4444 and is later converted by binarize.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage).getWidth() - 100, Math.max(900, 750 + 50 * extraRows), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receipt = new ReceiptRenderer(canvas, this);
        // The PAX session is opened before drawing and is closed only after printBitmap succeeds
        // inside the try block; on PrinterDevException it is logged and the session is left open.
        IPrinter paxPrinter = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        receipt.drawImage(bitmap);
        receipt.drawLogo(bitmap.getWidth());
        String currentDate = dateTimeFormatter.getDate();
        String currentTime = dateTimeFormatter.getTime();
        String serviceName = this.serviceName;
        receipt.setTextSize(38);
        // The title is drawn at size 38 at y 170, then the size drops to 33 for all body lines.
        receipt.drawTextCentered(serviceName, 170);
        receipt.setTextSize(33);
        // Body lines start at y=220 under the title at 170, and each drawn line moves y down by a
        // fixed step. With no line items and no reference number, the website line lands at y=700.
        // Every item or reference line adds 50, so four of them bring it to y=900.
        int y = 220;
        // Print insurance line items.
        if (serviceId.equals("307")) {
            for (int v = 0; v < insuranceItems.size(); v++) {
                String key = insuranceItems.get(v).getKey();
                if (!dateTimeFormatter.isArabic(key)) {
                    key = dateTimeFormatter.reverseText(key);
                }
                receipt.drawTextRight(key + " : " + insuranceItems.get(v).getValue(), y);
                y += 50;
            }
        }
        // Print bill line items.
        if (billItems != null && !billItems.isEmpty()) {
            for (int v = 0; v < billItems.size(); v++) {
                String key = billItems.get(v).getName();
                if (!dateTimeFormatter.isArabic(key)) {
                    key = dateTimeFormatter.reverseText(key);
                }
                // The same three-substring filter as the other paths; a skipped row does not
                // advance y, so the next line takes its place.
                if (!key.contains("تفاصيل اخرى") && !key.contains("اقصى قيمة") && !key.contains("اقل قيمة")) {
                    receipt.drawTextRight(key + " : " + billItems.get(v).getValue(), y);
                    y += 50;
                }
            }
        }
        receipt.drawTextRight("رقم الوثيقة : " + insuranceNumber, y);
        y += 50;
        receipt.drawTextRight("قيمة الفاتورة : " + billValue, y);
        y += 50;
        receipt.drawTextRight("اجمالي التكلفة : " + totalCost, y);
        y += 50;
        receipt.drawTextRight("رقم العملية : " + operationNumber, y);
        y += 50;
        if (!StringUtils.isEmpty(referenceNumber)) {
            receipt.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            y += 50;
        }
        // Footer lines use a 40 px step instead of the 50 px used for rows, which keeps the tail
        // short enough for the minimum height.
        receipt.drawTextCentered("-----------------------------------------", y);
        y += 40;
        receipt.drawTextRight("الوقت : " + currentTime, y);
        y += 40;
        receipt.drawTextRight("التاريخ : " + currentDate, y);
        y += 40;
        receipt.drawTextRight("اسم المركز : " + centerName, y);
        y += 40;
        receipt.drawTextCentered("-----------------------------------------", y);
        y += 40;
        receipt.drawTextCentered("خدمة العملاء", y);
        y += 40;
        receipt.drawTextCentered(serviceHelper.getPhone(), y);
        y += 40;
        receipt.drawTextCentered(DeviceInfo.websiteHost, y);
        y += 50;
        receipt.drawTextCentered("", y);
        receipt.drawTextCentered("", y);
        receipt.drawTextCentered("", y);
        // The drawing is turned into pure black and white before it goes to the printer.
        Bitmap printable = binarize(bitmap);
        try {
            // The font is set before printBitmap in the same try block, so a failure in either
            // skips closing the session.
            paxPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            paxPrinter.printBitmap(printable);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Lists the paired Bluetooth printers (at most ten) and lets the user pick one.
     */
    public void showPairedDevices() {
        // The progress indicator is shown first; this method dismisses it itself only on the
        // no-device path.
        helper.showProgress(false);
        int count = 0;
        try {
            Iterator<BluetoothDevice> iterator = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator();
            // Stops at ten accepted devices or at the end of the bonded set, whichever comes
            // first; rejected devices do not count toward the ten.
            while (count < 10 && iterator.hasNext()) {
                BluetoothDevice device = iterator.next();
                deviceAddresses[count] = device.getAddress();
                // Only devices whose trimmed name contains one of these substrings are offered. A
                // device whose getName() returns null is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12") || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[count] = device.getName();
                    pairedDevices[count] = device;
                    count++;
                }
            }
        } catch (Exception e) {
            // If reading the bonded devices throws, for example when the default adapter is null,
            // the dialog is shown and the method goes on with whatever count was reached.
            helper.showErrorDialog(this);
        }
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            helper.dismiss();
            return;
        }
        // The names are copied into an array of exactly count entries, so list position i in the
        // dialog matches pairedDevices[i].
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = deviceNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling and choosing are both handled by listener classes that receive this activity.
        builder.setOnCancelListener(new BluetoothCancelListener(this));
        builder.setItems(names, new DeviceSelectListener(this));
        // The picker is stored in the same alertDialog field that showMessage also replaces.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the receipt for the selected Bluetooth printer and sends it.
     */
    public String printBluetoothReceipt() {
        // Everything below depends on printerSink; without it nothing is drawn and the method
        // still returns "success".
        String currentDate = dateTimeFormatter.getDate();
        String currentTime = dateTimeFormatter.getTime();
        String serviceName = this.serviceName;
        if (printerSink != null) {
            PrintCanvas receipt = new PrintCanvas();
            // The canvas is 576 px wide, so halfWidth is 288.
            receipt.createCanvas(576);
            receipt.setupCenteredPaint();
            int halfWidth = receipt.getWidth() / 2;
            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            // For example, a 200 px wide logo gives logoX (288 - 100) / 2 = 94. The logo is drawn
            // at top 0, and y only positions the title, starting at half the logo height minus 20,
            // plus 105.
            int logoX = (halfWidth - logo.getIntrinsicWidth() / 2) / 2;
            int y = logo.getIntrinsicHeight() / 2 - 20;
            receipt.drawImage(logoX, 0.0F, this, R.drawable.logo_blutooth);
            y += 105;
            receipt.setupBoldLargePaint();
            receipt.drawTextCenter(serviceName, y);
            y += 50;
            receipt.setupNormalPaint();
            // Print insurance line items.
            if (serviceId.equals("307")) {
                for (int v = 0; v < insuranceItems.size(); v++) {
                    String key = insuranceItems.get(v).getKey();
                    if (!dateTimeFormatter.isArabic(key)) {
                        key = dateTimeFormatter.reverseText(key);
                    }
                    receipt.drawTextRight(key + " : " + insuranceItems.get(v).getValue(), y);
                    y += 50;
                }
            }
            // Print bill line items.
            if (billItems != null && !billItems.isEmpty()) {
                for (int v = 0; v < billItems.size(); v++) {
                    String key = billItems.get(v).getName();
                    if (!dateTimeFormatter.isArabic(key)) {
                        key = dateTimeFormatter.reverseText(key);
                    }
                    if (!key.contains("تفاصيل اخرى") && !key.contains("اقصى قيمة") && !key.contains("اقل قيمة")) {
                        receipt.drawTextRight(key + " : " + billItems.get(v).getValue(), y);
                        y += 50;
                    }
                }
            }
            // This label is the short number label used by printReceiptAsync, not the
            // document-number label used by printReceipt and printPaxReceipt.
            receipt.drawTextRight("الرقم : " + insuranceNumber, y);
            y += 50;
            receipt.drawTextRight("قيمة الفاتورة : " + billValue, y);
            y += 50;
            receipt.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 50;
            receipt.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            if (!StringUtils.isEmpty(referenceNumber)) {
                receipt.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }
            receipt.drawTextCenter("-------------------------------------------", y);
            y += 50;
            receipt.drawTextRight("الوقت : " + currentTime, y);
            y += 45;
            receipt.drawTextRight("التاريخ : " + currentDate, y);
            y += 45;
            receipt.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;
            receipt.drawTextCenter("-------------------------------------------", y);
            y += 50;
            receipt.drawTextCenter("خدمة العملاء", y);
            y += 40;
            receipt.drawTextCenter(serviceHelper.getPhone(), y);
            y += 40;
            receipt.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            receipt.drawText(100.0F, y, "");
            y += 35;
            receipt.drawText(100.0F, y, "");
            receipt.drawText(100.0F, y + 35, "");
            // The finished canvas is sent to the selected Bluetooth printer in one bitmap call.
            printerSink.printBitmap(receipt.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * The dialog cannot be cancelled, so only the done button, through CancelDialogListener,
     * closes it; it also replaces the alertDialog field.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PayInsurances.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),
                new CancelDialogListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Asks for the service cost of the edited amount; PaymentCallback then shows the new fee and
     * total.
     */
    final void requestServiceCost(String amount) {
        // Fetches the cost for the edited amount using newServiceId instead of serviceId. The
        // amount is also passed to PaymentCallback, which handles the reply.
        ApiClient.getInstance().createService().getServiceCost(
                sessionToken,
                userId,
                newServiceId,
                amount
        ).enqueue(new PaymentCallback(PayInsurances.this, amount));
    }

    /**
     * Thresholds on the red channel only, green and blue are ignored. The first pass averages red
     * over all pixels, and the second makes each pixel white if its red is at or above the average
     * and black otherwise.
     */
    public Bitmap binarize(Bitmap original) {
        int red;
        int newPixel = 0;
        int width = original.getWidth();
        int height = original.getHeight();
        int pixels[] = new int[height * width];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        // A double accumulator avoids the int overflow that summing 255 per pixel would hit above
        // about 8.4 million pixels.
        double redBucket = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                newPixel = pixels[x + y * width];
                red = (newPixel & 0x00ff0000) >> 16;
                redBucket += red;

            }
        }

        int pixelCount = height * width;
        int average = (int) (redBucket / pixelCount);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                newPixel = pixels[x + y * width];
                red = (newPixel & 0x00ff0000) >> 16;
                // For example, with an average of 100, a pixel whose red is 128 becomes 0xFFFFFFFF
                // (white) and one whose red is 90 becomes 0xFF000000 (black); equal to the average
                // counts as white.
                if (red >= average) {
                    red = 255;
                } else {
                    red = 0;
                }
                newPixel = 0xff000000 | (red << 16) | (red << 8) | red;
                pixels[x + y * width] = newPixel;
            }
        }
        // The result is a new opaque RGB_565 bitmap the same size as the input; the input is read
        // but not changed.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Clears every EditText inside the given view hierarchy.
     */
    public void clearEditTexts(ViewGroup group) {
        // Walks depth-first: a nested ViewGroup is fully cleared before its later siblings are
        // visited, and views that are neither groups nor EditTexts are left alone.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

}
