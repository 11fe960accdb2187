/*
 * Activity that shows a bill received from an earlier enquiry, lets the user pay it or ask for the
 * cost of a new amount, and prints a receipt. onCreate binds the views, then reads settings and
 * intent extras, fills the views, and wires listeners that call back into sendPayment and
 * requestServiceCost. Those two requests enqueue network callbacks that receive this activity. The
 * four receipt builders share the bill fields, centerName, and the package-visible operationNumber
 * and referenceNumber, which start empty. They also share bluetoothHelper for progress and error
 * dialogs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.adapter.KeyValueAdapter;
import app.model2.ModelEnquiry;
import app.model2.DynamicListItem;
import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shows a bill passed in the "ModelEnquiry" extra and prints its receipt through one of four
 * printer paths: PrintService, PAX, printerManager or a Bluetooth bitmap sink.
 */
public class KhalesServicePayment extends BaseActivity {

    Button inquiryButton;
    LinearLayout linBill, updateBill;
    EditText editBill;
    private ImageView backButton;
    private TextView titleToolbar;
    //Service data
    String serviceId, serviceCost, amount, endUserPay, commission;
    /**
     * A boxed Boolean that is set only when the enquiry extra exists; fillViews unboxes it, so
     * fillViews must not run before it is set.
     */
    private Boolean showDeposit;
    //User data
    private String userId, token, centerName;

    TextView commissionView;
    TextView amountView;
    TextView serviceCostView;
    TextView totalView;
    LinearLayout payDeposit;
    UserSession settingsStore;
    /**
     * One DialogHelper shared by every printer path for progress and error dialogs;
     * KhalesPaymentCancelListener also dismisses it.
     */
    DialogHelper bluetoothHelper;

    /**
     * The new service id taken from the enquiry, sent as the bill key by requestServiceCost.
     */
    private String billRef;
    //printer utils
    private CompanyPrefs receiptTextHelper;
    private DateTimeHelper dateTimeHelper;
    private ArrayList<DynamicListItem> billDetailsList;
    private RecyclerView detailsRecycler;
    //Service data
    private String title, number;
    private int serviceType;
    /**
     * The empty initial value is replaced in loadIntentData by getStringExtra, which yields null
     * when the extra is absent.
     */
    private String cardId = "";
    /**
     * Holds the dialog last shown by showPairedDevices or showMessage; each call overwrites it.
     */
    private AlertDialog dialog;

    String printerType;

    private TextView phoneView;

    /**
     * Runs at the end of bindViews, so every view exists before loadIntentData fills it.
     * initSettings runs first so token and userId are loaded before any listener can send a
     * request.
     */
    private void initHelpers() {
        bluetoothHelper = new DialogHelper(this);
        dateTimeHelper = new DateTimeHelper();
        receiptTextHelper = new CompanyPrefs(this);
        initSettings();
        loadIntentData();
    }

    /**
     * If the "ModelEnquiry" extra is absent, the amounts stay null and no view is filled. A missing
     * "ServiceType" extra counts as 0.
     */
    private void loadIntentData() {
        ModelEnquiry serviceCar = getIntent().getParcelableExtra("ModelEnquiry");

        //service data
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceId");
        number = getIntent().getStringExtra("number");

        serviceType =getIntent().getIntExtra("ServiceType",0);
        cardId = getIntent().getStringExtra("cardId");

        if (serviceCar != null) {
            amount = serviceCar.getAmountInServiceProvider();
            commission = serviceCar.getCommission();
            endUserPay = serviceCar.getEndUserPay();
            serviceCost = serviceCar.getServiceCost();
            showDeposit = serviceCar.isBalancePayable();
            billRef =serviceCar.getNewServiceId();
            // The fresh list is replaced at once by the enquiry's dynamic list, which may be null;
            // the check below skips the recycler in that case.
            billDetailsList = new ArrayList<>();
            billDetailsList = serviceCar.getDynamicList();

            if (billDetailsList != null)
                setupRecycler();

            // Called only inside the null check, because it unboxes showDeposit, which is assigned
            // only here.
            fillViews();
        }

        // Only service type 2 reveals the update-bill row; any other value, including a missing
        // extra read as 0, leaves the layout's own visibility.
        if (serviceType == 2)
            updateBill.setVisibility(View.VISIBLE);
    }

    private void initSettings() {
        settingsStore = new UserSession(this);
        token = settingsStore.getSecretKey();
        userId = settingsStore.getUserId();
        centerName = settingsStore.getCenterName();
        printerType = settingsStore.getPrinterType();
    }

    /**
     * Called from onCreate before setListeners, so the listeners attach to bound views and find
     * the helpers and data already loaded.
     */
    private void bindViews() {
        titleToolbar = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        serviceCostView = findViewById(R.id.serviceCost);
        totalView = findViewById(R.id.total_amount);
        amountView = findViewById(R.id.amount_value);
        commissionView = findViewById(R.id.commision_elect);
        payDeposit = findViewById(R.id.pay_deposit);
        phoneView = findViewById(R.id.phone_num);
        linBill = findViewById(R.id.linBill);
        updateBill = findViewById(R.id.updateBill);
        editBill = findViewById(R.id.editBill);
        inquiryButton = findViewById(R.id.inquiry);
        detailsRecycler = findViewById(R.id.recycle_details);

        initHelpers();
    }

    /**
     * Each listener holds this activity and calls back into it, for example into sendPayment or
     * requestServiceCost.
     */
    private void setListeners() {
        backButton.setOnClickListener(new OpenVodafoneEnquiryListener(this));
        payDeposit.setOnClickListener(new PaymentClickListener(this));
        updateBill.setOnClickListener(new ShowResultClickListener(this));
        inquiryButton.setOnClickListener(new SubmitAmountClickListener(this));
    }

    final void sendPayment() {
        Log.e("** AmountInServic", amount);
        Log.e("** EndUserPay", endUserPay);
        Log.e("** Commission", commission);
        Log.e("** CardID", cardId);
        final ApiClient apiClient = ApiClient.getInstance();
        // Positional arguments: three slots are filled with empty strings, and the response
        // arrives asynchronously in KhalesServicePaymentCallback.
        apiClient.createService().payInvoiceWithDate(userId, token, serviceId, number, "", amount
                , endUserPay, commission, "", "", cardId).enqueue(new KhalesServicePaymentCallback(this));
    }

    final void showPrintConfirmDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(KhalesServicePayment.this);
        builder.setMessage(KhalesServicePayment.this.getResources().getString(R.string.donePrint));

        // Yes goes to KhalesPaymentConfirmListener and No to KhalesPaymentResultClickListener.
        builder.setPositiveButton(getResources().getString(R.string.yes), new KhalesPaymentConfirmListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new KhalesPaymentResultClickListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        // Button styling happens after show() because AlertDialog.getButton returns null until the
        // dialog has been created.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(KhalesServicePayment.this.getResources().getColor(R.color.appColor));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(KhalesServicePayment.this.getResources().getColor(R.color.appColor));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);
        // One LayoutParams instance with 10-pixel side margins is shared by both buttons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
    }

    /**
     * Builds the receipt as a list of lines for PrintService. The line order matches the other
     * printer paths.
     */
    final void printReceipt() {
        try {

            Bundle bundle = new Bundle();
            List<PrintLine> printLineList = new ArrayList<>();

            // The first line carries both the title text and the logo bitmap loaded from assets;
            // if the asset fails to load, the image is null.
            PrintLine logoLine = new PrintLine(title, 1, false, 17);
            logoLine.setImage(loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printLineList.add(logoLine);

            printLineList.add(new PrintLine(("الرقم : " + number), 1));
            printLineList.add(new PrintLine(("القيمة : " + amount), 1));
            printLineList.add(new PrintLine(("اجمالي التكلفة : " + endUserPay), 1));
            // The operation number line is always printed, even while operationNumber is still
            // empty, while the reference line below appears only when referenceNumber is
            // non-empty.
            printLineList.add(new PrintLine(("رقم العملية : " + operationNumber), 1));
            if (!StringUtils.isEmpty(referenceNumber))
                printLineList.add(new PrintLine(("الرقم المرجعي : " + referenceNumber), 1));

            printLineList.add(new PrintLine("-------------------------------------", 1, false, 17));

            printLineList.add(new PrintLine(("الوقت : " + dateTimeHelper.getTime()), 1));
            printLineList.add(new PrintLine(("التاريخ : " + dateTimeHelper.getDate()), 1));

            printLineList.add(new PrintLine("-------------------------------------", 1, false, 17));

            printLineList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            printLineList.add(new PrintLine(receiptTextHelper.getPhone(), 1, false, 17));
            printLineList.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));
            printLineList.add(new PrintLine("powered by Khales", 1, false, 17));
            printLineList.add(new PrintLine("\n", 1));
            printLineList.add(new PrintLine("\n", 1));

            // The outcome is reported to PaymentServiceCallback; the empty Bundle is passed
            // through as is.
            PrintService.getInstance().print(printLineList, new PaymentServiceCallback(this), bundle);
        } catch (RemoteException e) {
            // A RemoteException from PrintService shows the shared error dialog instead of
            // printing.
            e.printStackTrace();
            bluetoothHelper.showErrorDialog(this);
        }
    }

    private void fillViews() {
        commissionView.setText(commission);
        amountView.setText(amount);
        totalView.setText(endUserPay);
        serviceCostView.setText(serviceCost);
        phoneView.setText(number);
        titleToolbar.setText(title);

        if (showDeposit)
            payDeposit.setVisibility(View.VISIBLE);
        else
            payDeposit.setVisibility(View.GONE);
    }

    private void setupRecycler() {
        KeyValueAdapter adapter = new KeyValueAdapter(this, billDetailsList);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycler.setAdapter(adapter);
    }

    //pax printer
    public void printPaxReceipt() {

        // The receipt width follows the newimage drawable: a 484-pixel-wide drawable gives a
        // 384-pixel receipt. The height is fixed at 900.
        int imageWidth = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.newimage).getWidth() - 100;

        Bitmap btp_rec = Bitmap.createBitmap(imageWidth, 900, Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(btp_rec);
        ReceiptRenderer renderer = new ReceiptRenderer(cv, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();

        PaxPrinterSession paxPrinterSession = PaxPrinterSession.getInstance();
        // open() comes before drawing. close() is reached only if printBitmap does not throw.
        paxPrinterSession.open();

        renderer.drawImage(btp_rec);
        renderer.drawLogo(btp_rec.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        String st = title;
        // y is the running baseline. The title sits at 170 and the detail lines at 220, 270, 320
        // and 370. Without a reference line, the last blank line lands at 800; a reference line
        // pushes everything after it down by 50, to 850, still inside the 900-pixel bitmap.
        int y = 0;
        renderer.setTextSize(34);
        renderer.drawTextCentered(st, y += 170);
        renderer.setTextSize(33);
        renderer.drawTextRight("الرقم : " + number, y += 50);
        renderer.drawTextRight("القيمة : " + amount, y += 50);
        renderer.drawTextRight("اجمالي التكلفة : " + endUserPay, y += 50);
        renderer.drawTextRight("رقم العملية : " + operationNumber, y += 50);
        if (!StringUtils.isEmpty(referenceNumber))
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, y += 50);

        renderer.drawTextCentered("-----------------------------------------", y += 50);

        renderer.drawTextRight("الوقت : " + time, y += 40);
        renderer.drawTextRight("التاريخ : " + date, y += 40);
        renderer.drawTextRight("اسم المركز : " + centerName, y += 40);

        renderer.drawTextCentered("-----------------------------------------", y += 40);
        renderer.drawTextCentered("خدمة العملاء", y += 40);
        renderer.drawTextCentered(receiptTextHelper.getPhone(), y += 40);
        renderer.drawTextCentered(DeviceInfo.websiteHost, y += 40);
        renderer.drawTextCentered("powered by Khales", y += 50);
        renderer.drawTextCentered("", y += 50);
        renderer.drawTextCentered("", y);
        renderer.drawTextCentered("", y);
        // The thresholding to pure black and white runs after all drawing and before the bitmap is
        // sent to the printer.
        btp_rec = toBinaryBitmap(btp_rec);
        try {
            printer.fontSet(EFontTypeAscii.FONT_32_48, EFontTypeExtCode.FONT_48_48);
            printer.printBitmap(btp_rec);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    public String printWithPrinter() {
        try {
            // Status 0 (no paper) and status 2 (error) show the error dialog and return early, and
            // low battery also returns early. Every other path ends by opening Result and
            // returning "success".
            int printerStatus = printerManager.getStatus();
            switch (printerStatus) {
                case 0: //NoPaper
                    bluetoothHelper.showErrorDialog(this);
                    return "No paper";

                case 1: //Success
                    if (!printerManager.isBatteryOk())
                        return "Low baterry";

                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();

                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered(title, false);
                    printerManager.printText("الرقم : " + number, true);
                    printerManager.printText("القيمة : " + amount, true);
                    printerManager.printText("اجمالي التكلفة : " + endUserPay, true);
                    // Skips the line only when operationNumber is the literal text "null"; an
                    // empty value still prints the label.
                    if (!operationNumber.equals("null"))
                        printerManager.printText("رقم العملية : " + operationNumber, true);
                    if (!StringUtils.isEmpty(referenceNumber))
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);

                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("--------------------------------", true);
                    printerManager.printCentered("خدمة العملاء", true);
                    // Only the phone and website lines pass through reverseString before centered
                    // printing.
                    printerManager.printCentered(reverseString(receiptTextHelper.getPhone()), true);
                    printerManager.printCentered(reverseString(DeviceInfo.websiteHost), true);
                    printerManager.printCentered("powered by Khales", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);

                    break;
                case 2: //Error
                    bluetoothHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            bluetoothHelper.showErrorDialog(this);
        }
        Intent intent = new Intent(KhalesServicePayment.this, Result.class);
        intent.putExtra("keyR", serviceId);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect together with NEW_TASK, so Result starts as the
        // only activity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    //Bluetooth printer
    public void showPairedDevices() {
        bluetoothHelper.showProgress(false);
        // i counts the accepted devices and is also the next free slot in the three ten-slot
        // arrays.
        int i = 0;
        try {
            Set<BluetoothDevice> pairedDevices =
                    BluetoothAdapter.getDefaultAdapter().getBondedDevices();

            for (BluetoothDevice device : pairedDevices) {
                // The address is written to slot i before the name filter runs, so a rejected
                // device's address is overwritten by the next device.
                deviceAddresses[i] = device.getAddress();
                // A device is accepted only if it has a name and the trimmed name contains one of
                // the listed substrings.
                if (device.getName() != null && ((device.getName().trim().contains("POS")) ||
                        (device.getName().trim().contains("Razy")) ||
                        (device.getName().trim().contains("T12")) ||
                        (device.getName().trim().contains("RM")) ||
                        (device.getName().trim().contains("TIII")) ||
                        (device.getName().trim().contains("AB")) ||
                        (device.getName().trim().contains("EC")))) {
                    deviceNames[i] = device.getName();
                    this.pairedDevices[i++] = device;
                    // Stops at ten accepted devices, the capacity of the arrays.
                    if (i == 10) break;
                }
            }
        } catch (Exception e) {
            bluetoothHelper.showErrorDialog(this);
        }
        // With no accepted device, or after an exception before any device was accepted, a message
        // is shown and the progress dialog is dismissed.
        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            bluetoothHelper.dismiss();
        } else {
            // The local copy holds exactly i names, so the list has no null entries, and list
            // position j matches pairedDevices[j].
            String[] deviceNames = new String[i];
            for (int j = 0; j < i; j++) {
                deviceNames[j] = this.deviceNames[j];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new KhalesPaymentCancelListener(this));
            builder.setItems(deviceNames, new KhalesPaymentDeviceClickListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Draws the receipt on a 576-pixel-wide canvas and hands the bitmap to bluetoothPrinter. If
     * no sink is set, nothing is drawn but "success" is still returned.
     */
    public String printViaBluetooth() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String title = this.title;

        // bluetoothPrinter is null until it is assigned elsewhere, and while it is null this
        // method draws nothing.
        if (bluetoothPrinter != null) {
            PrintCanvas receiptCanvas = new PrintCanvas();
            receiptCanvas.createCanvas(576);
            receiptCanvas.setupCenteredPaint();
            // For the 576-pixel canvas, the center is 288.
            int bitmapCenter = receiptCanvas.getWidth() / 2;
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            // The layout starts from half the logo height minus 20: a 200-pixel-tall logo gives
            // 80, which puts the title at 185.
            int startPosition = d.getIntrinsicHeight() / 2 - 20;

            // The x position is half of (center minus half the logo width): a 200-pixel-wide logo
            // is placed at (288 - 100) / 2 = 94.
            receiptCanvas.drawImage((bitmapCenter - d.getIntrinsicWidth() / 2) / 2, 0, this,
                    R.drawable.logo_blutooth);

            receiptCanvas.setupBoldLargePaint();
            receiptCanvas.drawTextCenter(title, startPosition += 105);
            receiptCanvas.drawTextRight("الرقم : " + number, startPosition += 50);
            receiptCanvas.drawTextRight("القيمة : " + amount, startPosition += 45);
            receiptCanvas.drawTextRight("اجمالي التكلفة : " + endUserPay, startPosition += 45);
            receiptCanvas.drawTextRight("رقم العملية : " + operationNumber, startPosition += 45);
            // As on the other paths, the reference line and its 50-pixel step appear only when
            // referenceNumber is non-empty.
            if (!StringUtils.isEmpty(referenceNumber))
                receiptCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, startPosition += 50);
            receiptCanvas.drawTextCenter("-------------------------------------------", startPosition += 50);
            receiptCanvas.drawTextRight("الوقت : " + time, startPosition += 50);
            receiptCanvas.drawTextRight("التاريخ : " + date, startPosition += 45);
            receiptCanvas.drawTextRight("اسم المركز : " + centerName, startPosition += 45);
            receiptCanvas.drawTextCenter("-------------------------------------------", startPosition += 50);
            receiptCanvas.drawTextCenter("خدمة العملاء", startPosition += 50);
            receiptCanvas.drawTextCenter(DeviceInfo.websiteHost, startPosition += 40);
            receiptCanvas.drawTextCenter("powered by Khales", startPosition += 40);
            receiptCanvas.drawText(100, startPosition += 40, "");
            receiptCanvas.drawText(100, startPosition += 35, "");
            receiptCanvas.drawText(100, startPosition += 35, "");
            // The bitmap is cropped before it is sent, presumably to the height actually drawn.
            bluetoothPrinter.printBitmap(receiptCanvas.getCroppedBitmap());
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle botun) {
        super.onCreate(botun);
        setContentView(R.layout.activity_khales_service_payment);
        bindViews();
        setListeners();
    }

    /**
     * A shared singleton; printWithPrinter reads its status and battery and sends lines through
     * it.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * Package-visible and initially empty; all four receipt builders print whatever value these
     * hold when they run.
     */
    String operationNumber = "";
    String referenceNumber = "";

    /**
     * Ten-slot arrays filled by showPairedDevices; entries 0 to i-1 of pairedDevices and
     * deviceNames line up with the positions in the device dialog.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler handler = new KhalesPrinterHandler(this);

    /**
     * Sends billRef together with the entered amount. The callback keeps the amount for its own
     * follow-up.
     */
    final void requestServiceCost(String newAmount) {
        // The response is handled by KhalesBalanceCallback, which also receives newAmount.
        ApiClient.getInstance().createService().getServiceCost(token, userId, billRef, newAmount)
                .enqueue(new KhalesBalanceCallback(this,newAmount));
    }


    /**
     * The dialog cannot be cancelled, so it closes only through the Done button, which is handled
     * by KhalesPaymentMessageCancelListener.
     */
    public void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new KhalesPaymentMessageCancelListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reverses the bytes of the default-charset encoding, for example "123-45" becomes "54-321".
     */
    public String reverseString(String str) {
        byte[] strArray = str.getBytes();
        byte[] result = new byte[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            result[i] = strArray[strArray.length - i - 1];
        }
        return new String(result);
    }

    /**
     * Walks the view tree depth-first, blanks every EditText found at any depth, and leaves all
     * other views unchanged.
     */
    public void clearInputs(ViewGroup grp) {
        int childCount = grp.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = grp.getChildAt(i);
            if (v instanceof ViewGroup)
                clearInputs((ViewGroup) v);
            else if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
        }
    }

    // Turns the bitmap black and white, using the average red value as the threshold.
    public Bitmap toBinaryBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        double sum = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int color = pix[index];
                // Only the red channel is used, for both the average and the comparison.
                int R = (color & 0x00FF0000) >> 16;
                sum += R;
            }
        }
        // The threshold is the integer part of the average red value: for two pixels with red
        // values 0 and 255, the limit is 127, so the first becomes black and the second white.
        sum = sum / (double) (w * h);
        int limit = (int) sum;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int color = pix[index];
                int R = (color & 0x00FF0000) >> 16;
                // Pixels at or above the limit become white, so an image with a single red value
                // everywhere becomes all white.
                if (R >= limit) {
                    pix[index] = 0xFFFFFFFF;
                } else {
                    pix[index] = 0xFF000000;
                }
            }
        }
        // The result is a new RGB_565 bitmap, with no alpha channel; the input bitmap is left
        // unchanged.
        Bitmap bitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap1.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap1;
    }

    /**
     * Returns null when the asset cannot be opened or decoded; an IOException is caught and only
     * printed.
     */
    public static Bitmap loadAssetBitmap(Context context, String imageFile) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(imageFile);

            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("getImageFromAssetsFile", "Bitmpa =" + bitmap);
        return bitmap;
    }
}
