/*
 * Shows a ticket bill passed in the launching Intent, submits its payment and prints a receipt
 * through one of several printer paths. onCreate binds the views, and initialize then loads the
 * user session and the BillDetails parcel into string fields. The payment call, the on-screen rows
 * and every receipt builder all read those same fields. submitPayment sends them to the payment
 * API and hands the reply to TicketsPaymentResponseCallback. A receipt can be printed line by line
 * through PrinterManager, as a PrintLine list through PrintService, as a bitmap on the PAX
 * printer, or on a Bluetooth printer picked in listPairedDevices and used by printViaBluetooth.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TicketsPayment extends BaseActivity {
    /**
     * operationNumber starts as "", so receipts print an empty value until it is assigned.
     * referenceNumber starts null, and every receipt skips its line while it is null or empty.
     */
    String serviceId, serviceName, operationNumber="", referenceNumber, printerType;

    UserSession userSession;
    LinearLayout payBookingLayout;

    DialogHelper progressHelper;

    private TextView titleText;
    private ImageView backButton;
    private String authToken, userId, centerName, mobileNumber = "", customerName;
    private TextView amountText, serviceCostText, totalText, numberText, nameText;
    private String commission, billValue, phoneNumber, totalCost, serviceCost;
    /**
     * This is a boxed Boolean that fillDetails unboxes, so the BillDetails parcel must have
     * supplied it before the rows are filled.
     */
    private Boolean payable;
    private LinearLayout nameLayout;
    /**
     * Shared by showMessage and listPairedDevices; it holds whichever dialog was created last.
     */
    private AlertDialog dialog;
    private CompanyPrefs customerService;
    private DateTimeHelper printFormatter;

    private PrinterManager printerHelper = PrinterManager.getInstance();

    /**
     * These are parallel arrays of ten slots: slot k of deviceNames and of pairedDevices describes
     * the same accepted device.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];

    /**
     * Only printViaBluetooth reads this; while it is null, that method draws and prints nothing.
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];

    /**
     * Runs from bindViews, so titleText is already bound when the title is set. loadUserInfo runs
     * before readBillDetails, which ends by filling the rows.
     */
    private void initialize() {

        progressHelper = new DialogHelper(this);
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        printFormatter = new DateTimeHelper();
        customerService = new CompanyPrefs(this);
        titleText.setText(serviceName);
        loadUserInfo();
        readBillDetails();
    }

    private void readBillDetails() {
        // If the parcel is missing, the six bill fields below keep their null values.
        ModelEnquiry enquiryModel = (ModelEnquiry) getIntent().getParcelableExtra("BillDetails");
        if (enquiryModel != null) {
            billValue = enquiryModel.getAmountInServiceProvider();
            serviceCost = enquiryModel.getServiceCost();
            commission = enquiryModel.getCommission();
            totalCost = enquiryModel.getEndUserPay();
            customerName = enquiryModel.getCustomerName();
            payable = enquiryModel.isBalancePayable();
        }
        // serviceId is read in initialize and must be non-null, because the check below calls
        // equals on it.
        phoneNumber = getIntent().getStringExtra("Number");
        // Only service 312 sends a second mobile number; every other service sends an empty
        // string.
        if (serviceId.equals("312")) {
            mobileNumber = getIntent().getStringExtra("MobileNum");

        } else {
            mobileNumber = "";
        }
        fillDetails();
    }

    /**
     * authToken and userId feed submitPayment, and centerName appears on the line-printer, PAX and
     * Bluetooth receipts.
     */
    private void loadUserInfo() {
        userSession = new UserSession(this);
        authToken = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();

    }

    /**
     * Must run after setContentView so findViewById can resolve these ids. It then calls
     * initialize, which writes into the views bound here.
     */
    private void bindViews() {
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        amountText = findViewById(R.id.amount);
        totalText = findViewById(R.id.total);
        serviceCostText = findViewById(R.id.serviceCost);
        nameText = findViewById(R.id.name);
        numberText = findViewById(R.id.number);
        payBookingLayout = findViewById(R.id.pay_booking);
        nameLayout = findViewById(R.id.lin_clientName);
        initialize();
    }

    /**
     * Runs after bindViews, because backButton and payBookingLayout are null until then.
     */
    private void setListeners() {
        backButton.setOnClickListener(new TicketsPaymentBackListener(this));
        payBookingLayout.setOnClickListener(new TicketsPrintClickListener(this));
    }

    /**
     * Sends the values gathered by loadUserInfo and readBillDetails, so it is only meaningful
     * after initialize. mobileNumber is empty for every service except 312, and the last two
     * arguments are always empty. The reply arrives asynchronously in
     * TicketsPaymentResponseCallback.
     */
    final void submitPayment() {
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, authToken, serviceId, phoneNumber, mobileNumber, billValue, totalCost, commission, customerName, "", "").enqueue(new TicketsPaymentResponseCallback(this));
    }

    final String printReceipt() {

        try {
            // Status 0 or 2 shows the error dialog and returns at once without opening Result.
            // Status 1 prints only when the battery check passes; otherwise it returns "Low
            // baterry", also without navigating.
            int status = printerHelper.getStatus();

            if (status == 0) {
                progressHelper.showErrorDialog(this);
                return "No paper";
            } else if (status == 2) {
                progressHelper.showErrorDialog(this);
                return "Printing error";
            } else if (status == 1) {
                if (printerHelper.isBatteryOk()) {

                    String date, time;
                    String serviceNam;

                    date = printFormatter.getDate();
                    time = printFormatter.getTime();
                    printerHelper.printLogo(R.drawable.logo_mobiwire2, this);
                    serviceNam = serviceName;
                    printerHelper.printCentered(serviceNam, false);
                    // Only names detected as Arabic go through reverseText; other names print
                    // unchanged.
                    if (!printFormatter.isArabic(customerName))
                        printerHelper.printCentered(customerName, false);
                    else
                        printerHelper.printCentered(printFormatter.reverseText(customerName), true);
                    printerHelper.printText(" رقم التليفون : " + phoneNumber, true);
                    printerHelper.printText(" قيمة الفاتورة : " + billValue, true);
                    printerHelper.printText(" اجمالي التكلفة : " + totalCost, true);
                    // The line is skipped only for the literal text "null"; the initial empty
                    // operationNumber still prints, with no value after the label.
                    if (!operationNumber.equals("null"))
                        printerHelper.printText(" رقم العملية : " + operationNumber, true);
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerHelper.printText("-------------------------------", true);
                    printerHelper.printText("الوقت : " + time, true);
                    printerHelper.printText("التاريخ : " + date, true);
                    printerHelper.printText("اسم المركز : " + centerName, true);
                    printerHelper.printText("-------------------------------", true);
                    printerHelper.printCentered("خدمة العملاء", false);
                    // The phone number and host are reversed here, while printListReceipt,
                    // printOnPaxPrinter and printViaBluetooth pass them unchanged.
                    printerHelper.printCentered(printFormatter.reverseText(customerService.getPhone()), true);
                    printerHelper.printCentered(printFormatter.reverseText(DeviceInfo.websiteHost), true);
                    // Three empty lines add blank space after the last printed text.
                    printerHelper.printText("", true);
                    printerHelper.printText("", true);
                    printerHelper.printText("", true);
                } else {
                    return "Low baterry";
                }
            }
        } catch (Exception e) {
            // After an exception the error dialog is shown, yet execution still continues to
            // Result and returns "success".
            progressHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }


        // Intent
        Intent intent = new Intent(this, Result.class);
        // Result receives the service ID under keyR, and the flags replace the whole task so Back
        // does not reopen this payment.
        intent.putExtra("keyR", serviceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Reached after a full print, after a caught exception, or when the status is none of 0, 1
        // or 2.
        return "success";
    }

    /**
     * Builds the receipt as an ordered PrintLine list and hands it to PrintService, which reports
     * the outcome to TicketsPrinterCallback. Unlike printReceipt, it checks neither status nor
     * battery, always includes the operation-number line and does not open Result itself.
     */
    final void printListReceipt() {
        try {
            // The Bundle is sent empty; no print options are set.
            Bundle param = new Bundle();

            List<PrintLine> list = new ArrayList<>();
            PrintLine lineT = new PrintLine(serviceName, 1,
                    false, 17);
            // The logo is loaded from the assets folder and attached to the first line, which
            // holds the service title.
            Bitmap b = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            lineT.setImage(b);
            list.add(lineT);

            // fillDetails has already replaced a null name with "", so the word "null" never
            // appears on this line.
            String label = "الاسم : " + customerName;
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            label = "رقم التليفون : " + phoneNumber;
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            label = "قيمة الشحن : " + billValue;
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            label = "اجمالي التكلفة : " + totalCost;
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            label = "رقم العملية : " + operationNumber;
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            // The reference line is added only when a reference exists, so the receipt has one
            // line fewer otherwise.
            if (!TextUtils.isEmpty(referenceNumber)) {
                label = "الرقم المرجعي : " + referenceNumber;
                lineT = new PrintLine(label, 1);
                list.add(lineT);
            }
            lineT = new PrintLine("-------------------------------------",
                    1, false, 17);
            list.add(lineT);

            label = "الوقت : " + printFormatter.getTime();
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            label = "التاريخ : " + printFormatter.getDate();
            lineT = new PrintLine(label, 1);
            list.add(lineT);

            lineT = new PrintLine("-------------------------------------",
                    1, false, 17);
            list.add(lineT);

            lineT = new PrintLine("خدمة العملاء", 1,
                    false, 17);
            list.add(lineT);

            label = customerService.getPhone();
            lineT = new PrintLine(label, 1,
                    false, 17);
            list.add(lineT);

            label = DeviceInfo.websiteHost;
            lineT = new PrintLine(label, 1,
                    false, 17);
            list.add(lineT);

            // This fixed closing line appears only on this receipt; the other three builders do
            // not print it.
            lineT = new PrintLine("جميع الحقوق محفوظه لدى شركه الأفق لخدمات الدفع الالكتروني",
                    1, false, 17);
            list.add(lineT);

            lineT = new PrintLine("\n", 1);
            list.add(lineT);
            lineT = new PrintLine("\n", 1);
            list.add(lineT);

            PrintService printService = PrintService.getInstance();


            printService.print(list, new TicketsPrinterCallback(this), param);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressHelper.showErrorDialog(this);
        }
    }

    /**
     * Copies the bill values into the rows and decides whether the pay button is offered.
     */
    private void fillDetails() {

        amountText.setText(billValue);
        nameText.setText(customerName);
        serviceCostText.setText(serviceCost);
        totalText.setText(totalCost);
        numberText.setText(phoneNumber);
        // Setting an empty name hides the row and keeps later concatenation, isArabic and
        // reverseString away from null.
        if (customerName == null) {
            nameLayout.setVisibility(View.GONE);
            customerName = "";
        } else {
            nameText.setText(customerName);
        }


        // When payable is false, pay_booking is hidden, so TicketsPrintClickListener can never be
        // triggered from this screen.
        if (payable)
            payBookingLayout.setVisibility(View.VISIBLE);
        else
            payBookingLayout.setVisibility(View.GONE);


    }


    /**
     * Creates a new yyyy-MM-dd formatter on each call; Locale.US keeps the digits ASCII whatever
     * the device language.
     */
    public String getDate() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final Date currentTime = new Date();
        final String currentData = sdf.format(currentTime.getTime());
        return currentData;
    }

    /**
     * Uses a 24-hour clock without seconds, so 9:05 in the evening gives "21:05".
     */
    public String getTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        final Date currentTime = new Date();
        final String currentData = sdf.format(currentTime.getTime());
        return currentData;
    }

    /**
     * Draws the whole receipt onto one bitmap, reduces it to black and white, and prints it on the
     * PAX printer. Every line sits at a fixed y offset, so adding a line means shifting all the
     * ones below it.
     */
    public void printOnPaxPrinter() {
        String date, time;
        String serviceNam;

        Bitmap sampleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage);

        // The width is the newimage resource width minus 100, and the height is fixed at 900; the
        // tallest layout ends at y 870, so it fits.
        Bitmap printableBitmap = Bitmap.createBitmap(sampleBitmap.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(printableBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed after printBitmap returns
        // normally.
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(printableBitmap);

        renderer.drawLogo(printableBitmap.getWidth());

        date = getDate();
        time = getTime();
        serviceNam = serviceName;

        renderer.setTextSize(38);
        serviceNam = "   " + serviceName;
        renderer.drawTextCentered(serviceNam, 190);
        if (!printFormatter.isArabic(customerName)) {
            renderer.setTextSize(33);
            renderer.drawTextRight("الاسم : " + customerName, 240);
        } else {
            renderer.setTextSize(33);
            // Uses the character reversal below, not printFormatter.reverseText as printReceipt does.
            renderer.drawTextRight("الاسم : " + reverseString(customerName), 240);
        }
        renderer.setTextSize(33);
        renderer.drawTextRight("رقم التليفون : " + phoneNumber, 290);
        renderer.drawTextRight("قيمة الشحن : " + billValue, 340);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, 390);
        renderer.drawTextRight("رقم العملية : " + operationNumber, 440);
        // Worked positions: with a reference, the divider sits at 540 and the blank texts at 870;
        // without one, every later line moves up 50 and ends at 820.
        int y = 490;
        if (!TextUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 490);
            y = 540;
        }
        renderer.drawTextCentered("-----------------------------------------", y);
        y += 40;
        // This path prints the date before the time, while printReceipt prints the time first.
        renderer.drawTextRight("التاريخ : " + date, y);
        y += 40;
        renderer.drawTextRight("الوقت : " + time, y);
        y += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, y);
        y += 40;
        renderer.drawTextCentered("-----------------------------------------", y);
        y += 40;
        renderer.drawTextCentered("خدمة العملاء", y);
        y += 40;
        renderer.drawTextCentered(customerService.getPhone(), y);
        y += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, y);
        y += 50;
        renderer.drawTextCentered("", y);
        renderer.drawTextCentered("", y);
        renderer.drawTextCentered("", y);

        // The ARGB canvas is reduced to pure black and white before it is sent to the printer.
        Bitmap bb = toBinaryBitmap(printableBitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bb);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Collects up to ten bonded devices whose names pass the filter and offers them in a dialog. A
     * chosen item goes to TicketsPrinterDeviceClickListener, and cancelling goes to
     * TicketsPrintCancelListener.
     */
    public void listPairedDevices() {
        // The progress dialog is shown here but dismissed in this method only when no device
        // matched.
        progressHelper.showProgress(false);
        int i = 0;
        try {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                deviceAddresses[i] = device.getAddress();
                // Only devices whose names contain one of these substrings are offered. A device
                // with a null name is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") ||
                        device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") ||
                        device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {
                    deviceNames[i] = device.getName();
                    pairedDevices[i++] = device;
                }
                // i counts accepted devices only, so the loop stops after ten matches, which is
                // the size of the arrays.
                if (i == 10) break;
            }
        } catch (Exception e) {
            // Any failure shows the error dialog, for example a null adapter on hardware without
            // Bluetooth. i then keeps the count of devices accepted before the failure.
            progressHelper.showErrorDialog(this);
        }

        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressHelper.dismiss();
        } else {
            // Copies only the filled slots, so the dialog lists exactly i names in the same order
            // as pairedDevices.
            String[] devices = new String[i];
            for (int k = 0; k < i; k++)
                devices[k] = deviceNames[k];

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new TicketsPrintCancelListener(this));

            builder.setItems(devices, new TicketsPrinterDeviceClickListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Renders the receipt on a 576-pixel-wide PrintCanvas and sends the cropped bitmap to
     * bluetoothPrinter. Unlike the other builders, it has no customer-name line, and it returns
     * "success" even when no printer is set.
     */
    public String printViaBluetooth() {
        String date, time;
        String serviceNam;

        date = getDate();
        time = getTime();
        serviceNam = serviceName;

        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int center = printCanvas.getWidth() / 2;
            int y = 0;
            Drawable image = getResources().getDrawable(R.drawable.logo_blutooth);
            // Example: with a 200-pixel-wide logo, center is 288 and x = (288 - 100) / 2 = 94.
            int x = (center - image.getIntrinsicWidth() / 2) / 2;
            // The title position derives from the logo height: a 200-pixel-tall logo gives 200 / 2
            // - 20 = 80, which becomes 185 once 105 is added below.
            y = image.getIntrinsicHeight() / 2 - 20;


            printCanvas.drawImage(x, 0, TicketsPayment.this, R.drawable.logo_blutooth);


            y += 105;
            printCanvas.setupBoldLargePaint();

            printCanvas.drawTextCenter(serviceNam, y);

            y += 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, y);

            y += 50;
            printCanvas.drawTextRight("قيمة الشحن : " + billValue, y);

            y += 50;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);

            y += 50;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y);

            if (!TextUtils.isEmpty(referenceNumber)) {
                y += 50;
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            }
            y += 50;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            printCanvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            printCanvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            printCanvas.drawTextCenter(customerService.getPhone(), y);
            y += 40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");

            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";

    }


    /**
     * Built once for each activity instance and given this activity as its target.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new TicketsPrintStatusHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews looks up views, and listeners are attached only
        // once those views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_payment);
        bindViews();
        setListeners();
    }

    /**
     * The dialog is not cancelable, so it closes only through its done button, which
     * TicketsPrinterDialogCancelListener handles.
     */
    public void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new TicketsPrinterDialogCancelListener(this));

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    // Reverses the characters of the string
    public String reverseString(String source) {
        // The argument must be non-null, and fillDetails turns a missing name into "" beforehand.
        // Example: "abc" becomes "cba".
        char[] strAsByteArray = source
                .toCharArray();

        char[] result =
                new char[strAsByteArray.length];

        for (int i = 0; i < strAsByteArray.length; i++)
            result[i] =
                    strAsByteArray[strAsByteArray.length - i - 1];

        return new String(result);
    }

    /**
     * Walks the view tree depth first, so EditTexts inside nested groups are cleared as well.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

    // Converts to black and white using the mean red channel as threshold
    public Bitmap toBinaryBitmap(Bitmap bm) {
        int thresh;
        // All pixels are read into one array indexed as x + y * width.
        int[] pix = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(pix, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());

        double mean = 0;
        for (int y = 0; y < bm.getHeight(); ++y)
            for (int x = 0; x < bm.getWidth(); ++x)
                mean += (pix[x + y * bm.getWidth()] & 0x00FF0000) >> 16;
        mean /= (bm.getWidth() * bm.getHeight());
        // The mean is truncated: if half the pixels have red 255 and half have 0, the mean is
        // 127.5, so thresh is 127.
        thresh = (int) mean;

        for (int y = 0; y < bm.getHeight(); ++y) {
            for (int x = 0; x < bm.getWidth(); ++x) {
                // Ties go to white, so a uniform image, where every red value equals the mean,
                // comes out all white.
                pix[x + y * bm.getWidth()] = ((pix[x + y * bm.getWidth()]
                        & 0x00FF0000) >> 16) >= thresh ? 0xFFFFFFFF
                        : 0xFF000000;
            }
        }
        // The result has the same size as the input and holds only pure black or pure white
        // pixels.
        Bitmap bm2 = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.RGB_565);
        bm2.setPixels(pix, 0, bm.getWidth(), 0, 0, bm2.getWidth(), bm2.getHeight());
        return bm2;
    }

}
