/*
 * Runs a bill enquiry and payment screen for the one service named by the "ServiceID" intent
 * extra, then prints a receipt. onCreate binds the views, and configureService relabels the form
 * for the service id and loads the session credentials. The enquiry layout's click listener leads
 * to sendInquiry, whose callback leads on to showConfirmDialog and sendPayment. The dialog and the
 * four print paths (built-in thermal printer, print-service line list, PAX bitmap, Bluetooth
 * canvas) all read the shared transaction fields such as chargeAmount, totalCost, detailItems and
 * referenceNumber, so those fields must be filled before any of them run.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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
import android.text.InputType;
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

import app.adapter.KeyValueAdapter;
import app.model2.DynamicListItem;
import app.model2.ModelEnquiry;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.service.PrintService;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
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
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * Most fields are package-private so that the listener and callback classes built with this
 * activity can read and set them. The activity owns the dialogs it creates and keeps them in
 * fields so those helpers can reach them.
 */
public class FinancialTransactionOther extends BaseActivity {
    private LinearLayout withdrawLayout;
    private TextView numberLabel;
    private TextView installmentLabel;
    private TextView nationalIdLabel;
    TextView passportBill;
    TextView passportServiceCost;
    TextView passportTotalCost;
    private TextView phoneNumberAir;
    DialogHelper printerDialogs;
    /**
     * centerNumber and sessionToken are loaded once in loadUserInfo and go into every inquiry,
     * payment and service-cost request.
     */
    private String centerNumber;
    private String sessionToken;
    private String centerName;
    String printerType;
    /**
     * Only read for service "530", whose form shows the withdraw layout; it is taken from
     * withdrawValueEdit when the inquiry is sent.
     */
    private String withdrawValue;
    String serviceId;
    String serviceName;
    String newServiceId;
    String amount;
    String chargeAmount;
    String serviceCost;
    String feeValue;
    String totalCost;
    /**
     * Unboxed in showConfirmDialog, so it must be set to a non-null value before that dialog is
     * opened.
     */
    Boolean hasEnoughCredit;
    String maxValue;
    Dialog confirmDialog;
    Dialog editValueDialog;
    Button yesButton;
    Button updateBillButton;
    /**
     * Sent as the account identifier in every inquiry and payment request and printed on every
     * receipt layout.
     */
    String phoneNumber;
    private String nationalIdValue;
    private String installmentsValue;
    String referenceNumber;
    private RecyclerView detailsRecycler;
    UserSession sessionPrefs;
    private DateTimeHelper dateTimeProvider;
    private CompanyPrefs footerProvider;
    /**
     * A null list means no detail rows: the confirm dialog and every print path check for null
     * before looping over it.
     */
    ArrayList<DynamicListItem> detailItems;
    private AlertDialog alertDialog;
    private TextView titleView;
    private ImageView backButton;
    EditText numberEdit;
    EditText nationalIdEdit;
    EditText installmentsEdit;
    private EditText phoneNumberEdit;
    EditText withdrawValueEdit;
    LinearLayout enquiryLayout;
    private LinearLayout housingBankLayout;
    private LinearLayout phoneNumberLayout;
    /**
     * Starts as an empty string, so the default inquiry never sends null for this last parameter.
     */
    private String extraField = "";
    /**
     * printReceipt skips the operation row only when this holds the literal text "null". The other
     * print paths always print it.
     */
    String operationNumber = "";
    /**
     * Sent as the last argument of the ordinary payment request; the "475" and "517" payment path
     * does not use it.
     */
    String extraReference = "";
    // for thermal printer
    PrinterManager thermalPrinter = PrinterManager.getInstance();

    // for bluetooth printer
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * The three arrays are filled at matching indexes by searchPairedDevices, so index i of
     * deviceNames names the device at index i of pairedDevices. Ten is the cap on matched
     * printers.
     */
    private String[] deviceAddresses = new String[10];
    /**
     * While this is null, printBluetoothReceipt draws and prints nothing.
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];
    /**
     * The handler is given this activity so it can act on it when printer messages arrive.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new FinancialTransactionOtherPrinterHandler(this);

    /**
     * Must run after the views are bound, because every case writes to a view. It also loads the
     * session fields, so they are set before any request can be sent. A missing "ServiceID" extra
     * makes the switch throw NullPointerException, since Java cannot switch on a null String. Ids
     * not listed keep the layout's default labels and visibility.
     */
    private void configureService() {
        dateTimeProvider = new DateTimeHelper();
        footerProvider = new CompanyPrefs(this);
        loadUserInfo();
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        titleView.setText(serviceName);
        String str = serviceId;
        switch (str) {
            case "308":
            case "469":
            case "305":
                numberLabel.setText(getResources().getString(R.string.customer_number));
                break;
            case "515":
            case "516":
            case "309":
            case "470":
            case "471":
            case "473":
            case "474":
            case "476":
                numberLabel.setText(getResources().getString(R.string.num_account));
                break;
            case "472":
                numberLabel.setText(getResources().getString(R.string.num_account));
                break;
            case "529":
                this.numberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "530":
                this.withdrawLayout.setVisibility(View.VISIBLE);
                break;
            case "475":
                this.housingBankLayout.setVisibility(View.VISIBLE);
                this.numberLabel.setText(getResources().getString(R.string.num_account));
                break;
            case "517":
                this.housingBankLayout.setVisibility(View.VISIBLE);
                this.numberLabel.setText(getResources().getString(R.string.National_ID));
                this.nationalIdLabel.setText(getResources().getString(R.string.mobile_num));
                this.installmentLabel.setText(getResources().getString(R.string.clientName));
                this.installmentsEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the edit boxes at call time and picks one of three request shapes by service id. For
     * "475" and "517" it stores the two extra field texts in fields, and sendPayment later reuses
     * them, so for those services the inquiry must run first. OtherTransactionCallback handles the
     * reply.
     */
    final void sendInquiry() {
        ApiService apiService = ApiClient.getInstance().createService();
        Call<ModelEnquiry> call;
        if (this.serviceId.equals("475") || this.serviceId.equals("517")) {
            this.installmentsValue = this.installmentsEdit.getText().toString();
            this.nationalIdValue = this.nationalIdEdit.getText().toString();
            call = apiService.getInvoiceWithPrameter3("v2", "", this.centerNumber, this.sessionToken, this.serviceId, this.phoneNumber, this.nationalIdValue, this.installmentsValue);
        } else if (this.serviceId.equals("530")) {
            this.withdrawValue = this.withdrawValueEdit.getText().toString();
            // For "530" the withdraw amount goes in the second argument, which every other
            // ordinary inquiry sends as an empty string.
            call = apiService.getInvoice("v2", this.withdrawValue, this.centerNumber, this.sessionToken, this.serviceId, this.phoneNumber, "");
        } else {
            call = apiService.getInvoice("v2", "", this.centerNumber, this.sessionToken, this.serviceId, this.phoneNumber, this.extraField);
        }
        call.enqueue(new OtherTransactionCallback(this));
    }

    /**
     * Reads the secret key, user id, center name and printer type from the saved session. All four
     * become fields used by requests and receipts.
     */
    private void loadUserInfo() {
        this.sessionPrefs = new UserSession(this);
        this.sessionToken = this.sessionPrefs.getSecretKey();
        this.centerNumber = this.sessionPrefs.getUserId();
        this.centerName = this.sessionPrefs.getCenterName();
        this.printerType = this.sessionPrefs.getPrinterType();
    }

    /**
     * Must run after setContentView, or findViewById finds nothing. It ends by calling
     * configureService because that method needs these views.
     */
    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.titleToolbar);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.numberEdit = (EditText) findViewById(R.id.number);
        this.enquiryLayout = (LinearLayout) findViewById(R.id.enquiry);
        this.numberLabel = (TextView) findViewById(R.id.textNumber);
        this.housingBankLayout = (LinearLayout) findViewById(R.id.layoutHousingBank);
        this.phoneNumberLayout = (LinearLayout) findViewById(R.id.phoneNumberLayout);
        this.installmentsEdit = (EditText) findViewById(R.id.installmentsNumber);
        this.nationalIdEdit = (EditText) findViewById(R.id.nationalID);
        this.nationalIdLabel = (TextView) findViewById(R.id.Nationaltext);
        this.installmentLabel = (TextView) findViewById(R.id.installmentText);
        this.phoneNumberEdit = (EditText) findViewById(R.id.phoneNumberEdit);
        this.withdrawLayout = (LinearLayout) findViewById(R.id.withdrawLayout);
        this.withdrawValueEdit = (EditText) findViewById(R.id.withdrawValueEdit);
        configureService();
    }

    /**
     * The enquiry layout acts as the submit control, and the back image has its own listener.
     */
    private void setListeners() {
        this.enquiryLayout.setOnClickListener(new OtherPayClickListener(this));
        this.backButton.setOnClickListener(new OtherCategoryClickListener(this));
    }

    /**
     * Uses the same service split as sendInquiry. "475" and "517" send the national-id and
     * installments values captured during the inquiry, while the others send extraReference.
     * chargeAmount, totalCost and feeValue must already hold the quoted amounts.
     * FinancialTransactionOtherCallback handles the reply.
     */
    final void sendPayment() {
        ApiService apiService = ApiClient.getInstance().createService();
        (!this.serviceId.equals("475") && !this.serviceId.equals("517")
                ? apiService.payInvoiceWithPostBillInfo(this.centerNumber, this.sessionToken, this.serviceId, this.phoneNumber, "", this.chargeAmount, this.totalCost, this.feeValue, "", "", "", this.extraReference)
                : apiService.payInvoiceWithPrameter3(this.centerNumber, this.sessionToken, this.serviceId, this.phoneNumber, "", this.chargeAmount, this.totalCost, this.feeValue, this.nationalIdValue, "", "", this.installmentsValue))
                .enqueue(new FinancialTransactionOtherCallback(this));
    }

    // Prints on the built-in thermal printer, then opens the result screen
    final String printReceipt() {
        try {
            // Status 0 and status 2 show the error dialog and return without opening the result
            // screen. Status 1 with a low battery also returns early, but shows no dialog. Status
            // 1 with a good battery prints. Any other status, for example 3, hits none of the
            // returning branches, so nothing is printed but the result screen still opens.
            int status = this.thermalPrinter.getStatus();
            if (status == 0) {
                this.printerDialogs.showErrorDialog(this);
                return "No paper";
            } else if (status != 1) {
                if (status == 2) {
                    this.printerDialogs.showErrorDialog(this);
                    return "Printing error";
                }
            } else if (!this.thermalPrinter.isBatteryOk()) {
                return "Low baterry";
            } else {
                String currentDate = this.dateTimeProvider.getDate();
                String currentTime = this.dateTimeProvider.getTime();
                String serviceName = this.serviceName;
                if (this.serviceId.equals("308")) {
                    this.thermalPrinter.printLogo(R.drawable.logo_mobiwire2, this);
                } else {
                    this.thermalPrinter.printLogo(R.drawable.logo_mobiwire2, this);
                }
                this.thermalPrinter.printText("         " + serviceName, true);
                // One line per detail item, in the "name : value" form used by all four print
                // paths.
                if (this.detailItems != null) {
                    for (int i = 0; i < this.detailItems.size(); i++) {
                        this.thermalPrinter.printText(this.detailItems.get(i).getName() + " : " + this.detailItems.get(i).getValue(), true);
                    }
                }
                this.thermalPrinter.printText("الرقم  : " + this.phoneNumber);
                PrinterManager printerManager = this.thermalPrinter;
                printerManager.printText(" قيمة الفاتورة : " + this.chargeAmount, true);
                PrinterManager printerManager2 = this.thermalPrinter;
                printerManager2.printText(" اجمالي التكلفة : " + this.totalCost, true);
                // The comparison is against the text "null", not a null reference, so
                // operationNumber must be non-null here.
                if (!this.operationNumber.equals("null")) {
                    PrinterManager printerManager3 = this.thermalPrinter;
                    printerManager3.printText(" رقم العملية : " + this.operationNumber, true);
                }
                if (!TextUtils.isEmpty(this.referenceNumber)) {
                    this.thermalPrinter.printText("الرقم المرجعي : " + this.referenceNumber, true);
                }
                // The time, date, center name and center number footer sits between two dashed
                // separator lines.
                this.thermalPrinter.printText("-------------------------------", true);
                this.thermalPrinter.printText("الوقت                       " + currentTime, true);
                this.thermalPrinter.printText("التاريخ                 " + currentDate, true);
                this.thermalPrinter.printText("اسم المركز : " + this.centerName, true);
                this.thermalPrinter.printText("رقم المركز : " + this.centerNumber, true);
                this.thermalPrinter.printText("-------------------------------", true);
                this.thermalPrinter.printText("", true);
                this.thermalPrinter.printText("", true);
                this.thermalPrinter.printText("", true);
            }
        } catch (Exception e) {
            this.printerDialogs.showErrorDialog(this);
            Log.e("**err", e.toString());
        }
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", this.serviceId);
        intent.putExtra("typeR", this.serviceName);
        // CLEAR_TASK together with NEW_TASK starts the result screen in a fresh task, so Back
        // cannot return to this payment form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the receipt as a list of PrintLine rows and hands it, with an empty Bundle, to
     * PrintService, which reports back through OtherPrinterCallback. Unlike the thermal path, this
     * path always adds the operation number and also prints serviceCost and the footer phone and
     * website.
     */
    final void printReceiptList() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> list = new ArrayList<>();
            PrintLine printLine = new PrintLine(this.serviceName, 1, false, Gravity.CENTER);
            // The first row carries both the centered service name and the logo bitmap. The asset
            // file is the .png for service "308" and the .jpg for every other service.
            printLine.setImage(this.serviceId.equals("308") ? AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png") : AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            list.add(printLine);
            if (this.detailItems != null) {
                for (int i = 0; i < this.detailItems.size(); i++) {
                    list.add(new PrintLine(this.detailItems.get(i).getName() + " : " + this.detailItems.get(i).getValue(), 1));
                }
            }
            list.add(new PrintLine("رقم التليفون : " + this.phoneNumber, 1));
            list.add(new PrintLine("قيمة الشحن : " + this.chargeAmount, 1));
            list.add(new PrintLine("تكلفة الخدمة : " + this.serviceCost, 1));
            list.add(new PrintLine("اجمالي التكلفة : " + this.totalCost, 1));
            list.add(new PrintLine("رقم العملية : " + this.operationNumber, 1));
            if (!TextUtils.isEmpty(this.referenceNumber)) {
                list.add(new PrintLine("الرقم المرجعي : " + this.referenceNumber, 1));
            }
            list.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            list.add(new PrintLine("الوقت : " + this.dateTimeProvider.getTime(), 1));
            list.add(new PrintLine("التاريخ : " + this.dateTimeProvider.getDate(), 1));
            list.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            list.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            list.add(new PrintLine(this.footerProvider.getPhone(), 1, false, Gravity.CENTER));
            list.add(new PrintLine(DeviceInfo.websiteHost, 1, false, Gravity.CENTER));
            list.add(new PrintLine("\n", 1));
            list.add(new PrintLine("\n", 1));
            // The print call can throw RemoteException. It is logged and the error dialog is
            // shown.
            PrintService.getInstance().print(list, new OtherPrinterCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            this.printerDialogs.showErrorDialog(this);
        }
    }

    /**
     * Depends on detailsRecycler, which is only bound in showConfirmDialog, so it can only be
     * called from there.
     */
    private void showDetails() {
        KeyValueAdapter keyValueAdapter = new KeyValueAdapter(this, this.detailItems);
        this.detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.detailsRecycler.setAdapter(keyValueAdapter);
    }

    /**
     * The new-value input is passed to SubmitClickListener, which reads it when the button is
     * pressed. The dialog is also kept in editValueDialog so other code can reach it after it is
     * shown.
     */
    final void showEditValueDialog() {
        final Dialog dialog = new Dialog(this);
        this.editValueDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.editValueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.editValueDialog.setContentView(R.layout.dialog_editvalue);
        this.editValueDialog.show();
        Button btnConfirmNetworkSend_orange = (Button) this.editValueDialog.findViewById(R.id.btnNewValue_orange);
        final EditText newValueInput = (EditText) this.editValueDialog.findViewById(R.id.editNewValue_orange);
        btnConfirmNetworkSend_orange.setOnClickListener(new SubmitClickListener(this, newValueInput));
    }

    /**
     * Fills the dialog from chargeAmount, totalCost and serviceCost, so those must be set first.
     * The detail list appears only when detailItems is non-null.
     */
    final void showConfirmDialog() {
        Dialog dialog = new Dialog(this);
        this.confirmDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.confirmDialog.setContentView(R.layout.diaolg_aircharge);
        this.passportBill = (TextView) this.confirmDialog.findViewById(R.id.passport_bill);
        this.passportServiceCost = (TextView) this.confirmDialog.findViewById(R.id.passport_serviceCost);
        this.passportTotalCost = (TextView) this.confirmDialog.findViewById(R.id.passport_totalCost);
        this.phoneNumberAir = (TextView) this.confirmDialog.findViewById(R.id.phone_number_air);
        TextView textSpace = (TextView) this.confirmDialog.findViewById(R.id.textSpace);
        TextView textSure = (TextView) this.confirmDialog.findViewById(R.id.textSure);
        Button btnno = (Button) this.confirmDialog.findViewById(R.id.no);
        this.detailsRecycler = (RecyclerView) this.confirmDialog.findViewById(R.id.recycle_details);
        this.yesButton = (Button) this.confirmDialog.findViewById(R.id.yes);
        this.updateBillButton = (Button) this.confirmDialog.findViewById(R.id.updateBill);
        this.passportBill.setText(this.chargeAmount);
        this.passportTotalCost.setText(this.totalCost);
        this.passportServiceCost.setText(this.serviceCost);
        this.phoneNumberAir.setVisibility(View.VISIBLE);
        if (this.detailItems != null) {
            this.detailsRecycler.setVisibility(View.VISIBLE);
            showDetails();
        }
        this.confirmDialog.show();
        // Without enough credit, the confirm button and its prompt text are hidden and the
        // remaining button shows the not-enough-credit text. Service "530" skips this check and
        // keeps the confirm button.
        if (!this.hasEnoughCredit && !this.serviceId.equals("530")) {
            this.yesButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            btnno.setText(getResources().getString(R.string.notenough_credit));
        }
        // The update-bill button is shown only for "529", but it gets a listener either way.
        if (this.serviceId.equals("529")) {
            this.updateBillButton.setVisibility(View.VISIBLE);
        } else {
            this.updateBillButton.setVisibility(View.GONE);
        }
        this.updateBillButton.setOnClickListener(new InternetCheckClickListener(this));
        this.yesButton.setOnClickListener(new FinancialTransactionOtherConfirmClickListener(this));
        btnno.setOnClickListener(new DismissDialogListener(this));
    }

    /**
     * Draws the receipt onto the background image in a bitmap, turns that bitmap into pure black
     * and white with toBinaryBitmap, and prints it through the PAX printer. The printer session is
     * opened before drawing and closed only after a successful print.
     */
    public void printPaxReceipt() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The canvas is 100 px narrower than the background image and at least 900 px tall,
        // growing with the number of detail and reference rows drawn on it.
        int extraRows = (this.detailItems != null ? this.detailItems.size() : 0) + (TextUtils.isEmpty(this.referenceNumber) ? 0 : 1);
        // For example, 3 detail rows and no reference give max(900, 850) = 900 px, while 5 rows
        // and a reference give max(900, 1000) = 1000 px. ARGB_4444 keeps the working bitmap small,
        // and it is converted to RGB_565 before printing.
        Bitmap originalBitmap = Bitmap.createBitmap(bitmap.getWidth() - 100, Math.max(900, 700 + 50 * extraRows), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(originalBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter iPrinter = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(originalBitmap);
        if (this.serviceId.equals("308")) {
            renderer.drawLogo(originalBitmap.getWidth());
        } else {
            renderer.drawLogo(originalBitmap.getWidth());
        }
        String currentDate = this.dateTimeProvider.getDate();
        String currentTime = this.dateTimeProvider.getTime();
        String serviceName = this.serviceName;
        // The title uses size 38 at y = 170, and every later row uses size 33.
        renderer.setTextSize(38);
        renderer.drawTextCentered(serviceName, 170);
        // Rows sit 50 px apart from y = 220, so with n detail items the website line lands at y =
        // 610 + 50·n, or 660 + 50·n with a reference number. With n = 5 and no reference that is
        // 860. The bitmap height set above grows with these rows so none falls outside it.
        int pos = 220;
        renderer.setTextSize(33);
        if (this.detailItems != null) {
            for (int i = 0; i < this.detailItems.size(); i++) {
                renderer.drawTextRight(this.detailItems.get(i).getName() + " : " + this.detailItems.get(i).getValue(), pos);
                pos += 50;
            }
        }
        renderer.drawTextRight("رقم التليفون  : " + this.phoneNumber, pos);
        int pos2 = pos + 50;
        renderer.drawTextRight("قيمة الفاتورة : " + this.chargeAmount, pos2);
        int pos3 = pos2 + 50;
        renderer.drawTextRight("اجمالي التكلفة : " + this.totalCost, pos3);
        int pos4 = pos3 + 50;
        if (!TextUtils.isEmpty(this.referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + this.referenceNumber, pos4);
            pos4 += 50;
        }
        // After the money rows the step drops from 50 px to 40 px for the footer block.
        renderer.drawTextCentered("-----------------------------------------", pos4);
        int pos5 = pos4 + 40;
        renderer.drawTextRight("الوقت : " + currentTime, pos5);
        int pos6 = pos5 + 40;
        renderer.drawTextRight("التاريخ : " + currentDate, pos6);
        int pos7 = pos6 + 40;
        renderer.drawTextCentered("-----------------------------------------", pos7);
        int pos8 = pos7 + 40;
        renderer.drawTextCentered("خدمة العملاء", pos8);
        int pos9 = pos8 + 40;
        renderer.drawTextCentered(this.footerProvider.getPhone(), pos9);
        int pos10 = pos9 + 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, pos10);
        int pos11 = pos10 + 50;
        renderer.drawTextCentered("", pos11);
        renderer.drawTextCentered("", pos11);
        renderer.drawTextCentered("", pos11);
        // The printer gets the thresholded copy, not the drawn bitmap.
        Bitmap resultBitmap = toBinaryBitmap(originalBitmap);
        try {
            // fontSet runs before printBitmap. A PrinterDevException from either call is only
            // logged, and in that case the session is not closed.
            iPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            iPrinter.printBitmap(resultBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Shows the progress dialog, then lists the bonded Bluetooth devices whose trimmed name
     * contains one of the listed substrings. Choosing an entry goes to
     * FinancialTransactionOtherDeviceListener, and cancelling goes to
     * FinancialTransactionOtherCancelListener. If an exception is thrown partway through, the
     * devices matched so far are still offered.
     */
    public void searchPairedDevices() {
        int count = 0;
        this.printerDialogs.showProgress(false);
        try {
            Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            count = 0;
            for (BluetoothDevice device : bondedDevices) {
                this.deviceAddresses[count] = device.getAddress();
                // Devices with no name are skipped. A match is stored at the current count, so
                // names and devices stay packed at the front of their arrays.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12") || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") || device.getName().trim().contains("EC"))) {
                    this.deviceNames[count] = device.getName();
                    this.pairedDevices[count] = device;
                    count++;
                }
                // Stops at ten matches because the arrays hold ten entries.
                if (count == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            this.printerDialogs.showErrorDialog(this);
        }
        // With no match, the message dialog replaces the list and the progress dialog is
        // dismissed.
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            this.printerDialogs.dismiss();
            return;
        }
        // Copies only the first count names, so the chooser shows no null entries left in the
        // ten-slot array.
        String[] deviceNames = new String[count];
        for (int i = 0; i < count; i++) {
            deviceNames[i] = this.deviceNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new FinancialTransactionOtherCancelListener(this));
        builder.setItems(deviceNames, new FinancialTransactionOtherDeviceListener(this));
        this.alertDialog = builder.create();
        this.alertDialog.show();
    }

    /**
     * Draws the receipt onto a 576 px wide PrintCanvas and sends the cropped bitmap to the
     * Bluetooth printer. It returns "success" whether or not a printer was connected.
     */
    public String printBluetoothReceipt() {
        String currentDate = this.dateTimeProvider.getDate();
        String currentTime = this.dateTimeProvider.getTime();
        String serviceName = this.serviceName;
        if (this.bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            this.serviceId.equals("308");
            int logoX = canvas.getWidth() / 2;
            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            // With the 576 px canvas, logoX is 288. A 200 px wide logo gives logoX1 = (288 − 100)
            // / 2 = 94, and a 200 px tall logo gives logoY = 80, which puts the title at y = 185.
            int logoX1 = (logoX - (logo.getIntrinsicWidth() / 2)) / 2;
            int logoY = (logo.getIntrinsicHeight() / 2) - 20;
            canvas.drawImage(logoX1, 0.0f, this, R.drawable.logo_blutooth);
            int y = logoY + 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(serviceName, y);
            int y2 = y + 50;
            canvas.setupNormalPaint();
            if (this.detailItems != null) {
                for (int i = 0; i < this.detailItems.size(); i++) {
                    canvas.drawTextRight(this.detailItems.get(i).getName() + " : " + this.detailItems.get(i).getValue(), y2);
                    y2 += 50;
                }
            }
            // Rows step 50 px apart, as in the PAX layout, but this layout also prints the
            // operation number and the center name.
            canvas.drawTextRight("الرقم : " + this.phoneNumber, y2);
            int y3 = y2 + 50;
            canvas.drawTextRight("قيمة الشحن : " + this.chargeAmount, y3);
            int y4 = y3 + 50;
            canvas.drawTextRight("اجمالي التكلفة : " + this.totalCost, y4);
            int y5 = y4 + 50;
            canvas.drawTextRight("رقم العملية : " + this.operationNumber, y5);
            int y6 = y5 + 50;
            if (!TextUtils.isEmpty(this.referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + this.referenceNumber, y6);
                y6 += 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y6);
            int y7 = y6 + 50;
            canvas.drawTextRight("الوقت : " + currentTime, y7);
            int y8 = y7 + 45;
            canvas.drawTextRight("التاريخ : " + currentDate, y8);
            int y9 = y8 + 45;
            canvas.drawTextRight("اسم المركز : " + this.centerName, y9);
            int y10 = y9 + 50;
            canvas.drawTextCenter("-------------------------------------------", y10);
            int y11 = y10 + 50;
            canvas.drawTextCenter("خدمة العملاء", y11);
            int y12 = y11 + 40;
            canvas.drawTextCenter(this.footerProvider.getPhone(), y12);
            int y13 = y12 + 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y13);
            int y14 = y13 + 40;
            canvas.drawText(100.0f, y14, "");
            int y15 = y14 + 35;
            canvas.drawText(100.0f, y15, "");
            canvas.drawText(100.0f, y15 + 35, "");
            // The cropped bitmap is sent, not the full canvas.
            this.bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_transaction_other);
        bindViews();
        setListeners();
    }

    /**
     * newServiceId must already be set. newAmount is also handed to the callback, which shows it as
     * the new bill value.
     */
    final void requestServiceCost(String newAmount) {
        // PaymentCallback handles the reply. Unlike the other requests, this call passes the
        // session token before the center number.
        ApiClient.getInstance().createService().getServiceCost(this.sessionToken, this.centerNumber, this.newServiceId, newAmount).enqueue(new PaymentCallback(this, newAmount));
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the done button, whose
     * FinancialTransactionOtherRetryListener decides what comes next. It replaces whatever dialog
     * alertDialog held before.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new FinancialTransactionOtherRetryListener(this));
        this.alertDialog = builder.create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }

    // Converts to black and white, using the average red value as threshold
    public Bitmap toBinaryBitmap(Bitmap original) {
        // Two passes over the pixel array: the first averages the red channel (bits 16 to 23,
        // masked by 0xFF0000), and the second maps each pixel to white if its red value is at or
        // above that average, or to black otherwise. For example, with an average of 200, red 230
        // becomes white and red 180 becomes black.
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[(width * height)];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        // A double total avoids int overflow on large images: a 4000 by 3000 image of red 255 sums
        // to about 3.06 billion, which is above the int limit of about 2.15 billion.
        double total = 0.0d;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                total += (double) ((pixels[(i * width) + j] & 16711680) >> 16);
            }
        }
        int average = (int) (total / ((double) (width * height)));
        for (int i2 = 0; i2 < height; i2++) {
            for (int j2 = 0; j2 < width; j2++) {
                int val = pixels[(i2 * width) + j2];
                int r = (val & 16711680) >> 16;
                int g;
                int b;
                if (r >= average) {
                    r = 255;
                    g = 255;
                    b = 255;
                } else {
                    r = 0;
                    g = 0;
                    b = 0;
                }
                // The high byte 0xFF000000 makes every pixel fully opaque, and green and blue copy
                // red, so the output holds only pure black and pure white.
                pixels[(i2 * width) + j2] = (-16777216) | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap binaryBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binaryBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return binaryBitmap;
    }

    /**
     * Walks the view tree depth first and empties every EditText it finds. Views that are neither
     * a ViewGroup nor an EditText are left alone.
     */
    public void clearEditTexts(ViewGroup container) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
}
