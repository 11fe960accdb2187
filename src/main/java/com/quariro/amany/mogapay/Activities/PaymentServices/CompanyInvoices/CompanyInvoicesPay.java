/*
 * Shows the fee breakdown of a company invoice received by intent, sends the payment, and prints a
 * receipt by one of several printer routes. onCreate calls bindViews, which ends with initState;
 * initState loads the session and then reads the extras into fields and views, and bindListeners
 * attaches the clicks afterwards. Each print method builds its receipt from the same shared
 * fields: phone number, fee strings, operation and reference numbers, centre name and current date
 * and time. The routes are PrinterManager text lines followed by the Result screen, a PrintService
 * line list, a PAX bitmap drawn and then binarized, and a Bluetooth canvas bitmap handed to
 * printerCallback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import app.api.net.ApiClient;
import app.model2.ModelEnquiry;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CompanyInvoicesPay extends BaseActivity {

    /**
     * The handler holds this activity; the annotation only silences lint's warning about a
     * non-static Handler subclass.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new PrintStatusHandler(this);
    /**
     * Starts as an empty string, not null, so the receipts print an empty value until it is
     * assigned; printInvoiceResult drops its line only when it equals the text "null".
     */
    String operationNumber = "";
    String referenceNumber;
    /**
     * Parallel arrays of ten that findPairedDevices fills: deviceNames[i] is the name of
     * pairedDevices[i], and the picker dialog lists the names in that same index order.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    String printerType;
    /**
     * printBluetoothReceipt draws and prints only while this is non-null.
     */
    BluetoothPrinter printerCallback = null;
    String[] deviceNames = new String[10];
    UserSession sessionStore;
    DialogHelper progressDialog;
    Button payButton;
    private String[] deviceAddresses = new String[10];
    private String invoiceValue;
    private String phoneNumber;
    private DateTimeHelper dateTimeHelper;
    private String userId;
    private String secretKey;
    private String centerName;
    private AlertDialog dialog;
    /**
     * Copied from ModelEnquiry as strings and displayed and printed without parsing; they stay
     * null when the BillDetails extra is missing.
     */
    private String totalCost, serviceCost, commission;
    private CompanyPrefs servicesSummary;
    private TextView amountView, totalView, phoneView, commissionView, serviceCostView;
    private ImageView backButton;
    private TextView titleView;

    /**
     * Needs bindViews to have run first, because it writes to titleView and, through
     * readIntentExtras and fillViews, to the fee TextViews.
     */
    private void initState() {
        dateTimeHelper = new DateTimeHelper();
        servicesSummary = new CompanyPrefs(this);
        titleView.setText(getResources().getString(R.string.companyInvoices));
        loadSession();
        readIntentExtras();
    }

    /**
     * The Phone extra is read whether or not BillDetails is present; without BillDetails the fee
     * fields stay null and fillViews is skipped, so the views keep their layout text.
     */
    private void readIntentExtras() {
        ModelEnquiry modelEnquiry = getIntent().getParcelableExtra("BillDetails");
        phoneNumber = getIntent().getStringExtra("Phone");
        if (modelEnquiry != null) {
            invoiceValue = modelEnquiry.getAmountInServiceProvider();
            totalCost = modelEnquiry.getEndUserPay();
            serviceCost = modelEnquiry.getServiceCost();
            commission = modelEnquiry.getCommission();

            fillViews();
        }
    }

    private void loadSession() {
        sessionStore = new UserSession(this);
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();
    }

    private void bindViews() {
        amountView = (TextView) findViewById(R.id.amount_companyInvoice);
        totalView = (TextView) findViewById(R.id.total_companyInvoice);
        commissionView = (TextView) findViewById(R.id.commision_companyInvoice);
        phoneView = (TextView) findViewById(R.id.phone_companyInvoice);
        serviceCostView = (TextView) findViewById(R.id.serviceCost_companyInvoice);
        payButton = (Button) findViewById(R.id.pay_companyInvoice);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = findViewById(R.id.titleToolbar);

        // Called last so every view, titleView included, is found before initState writes to it.
        initState();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new PayButtonListener(this));

        payButton.setOnClickListener(new PayNowClickListener(this));
    }

    /**
     * Sends the session credentials with the phone number from the intent; PaymentResponseCallback
     * gets this activity to act on the reply.
     */
    final void payInvoice() {
        ApiClient.getInstance().createService().payCompanyInvoice(userId, secretKey, phoneNumber)
                .enqueue(new PaymentResponseCallback(this));
    }

    /**
     * Prints plain text lines through the PrinterManager singleton, choosing by its status code,
     * and then always opens the Result screen.
     */
    final void printInvoiceResult() {
        PrinterManager printerManager = PrinterManager.getInstance();
        try {
            switch (printerManager.getStatus()) {
                case 0:
                    progressDialog.showErrorDialog(CompanyInvoicesPay.this);
                    // still goes on to the ready check
                case 1:
                    // Status 1, and status 0 after its error dialog, print only when isBatteryOk is
                    // true.
                    if (!printerManager.isBatteryOk()) {
                        progressDialog.showErrorDialog(CompanyInvoicesPay.this);
                        break;
                    }

                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();

                    printerManager.printLogo(R.drawable.logo_mobiwire2, CompanyInvoicesPay.this);

                    printerManager.printCentered("فواتير الشركات", false);
                    printerManager.printText("رقم التليفون : " + phoneNumber);
                    printerManager.printText(" قيمة الفاتورة : " + invoiceValue, true);
                    printerManager.printText(" اجمالي التكلفة : " + totalCost, true);

                    if(!operationNumber.equals("null"))
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);

                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printCentered("خدمة العملاء", false);

                    // Only this route passes the support phone and host through reverseText before
                    // printing them centred; the other routes draw them as stored.
                    printerManager.printCentered(dateTimeHelper.reverseText(servicesSummary.getPhone()), true);
                    printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                    // Three empty lines end the receipt.
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);

                    break;
                case 2:
                    progressDialog.showErrorDialog(CompanyInvoicesPay.this);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            progressDialog.showErrorDialog(CompanyInvoicesPay.this);
        }

        // Runs after the switch and the catch, so Result opens whether the print worked, failed,
        // threw or hit the default case; the flags clear the task, so Back cannot return to this
        // screen.
        Intent intent = new Intent(CompanyInvoicesPay.this, Result.class);
        intent.putExtra("keyR", "76");
        intent.putExtra("typeR", "فواتير الشركه");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Builds an ordered PrintLine list for PrintService. Unlike printInvoiceResult, it adds the
     * service cost and always prints the operation number, but leaves out the reference number and
     * the centre name.
     */
    final void printViaPrintService() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLines = new ArrayList<>();

            PrintLine logoLine = new PrintLine("فواتير الشركات", 1, false, 17);
            // The logo bitmap rides on the first line, loaded from assets by
            // AirCharge.loadAssetBitmap.
            logoLine.setImage(AirCharge.loadAssetBitmap(CompanyInvoicesPay.this, "logo_mobiwire2.jpg"));
            printLines.add(logoLine);


            String note7 = "رقم التليفون : " + phoneNumber;
            printLines.add(new PrintLine(note7, 1));

            String note3 = "قيمة الفاتورة : " + invoiceValue;
            printLines.add(new PrintLine(note3, 1));

            String note5 = "تكلفة الخدمة : " + serviceCost;
            printLines.add(new PrintLine(note5, 1));

            String note6 = "اجمالي التكلفة : " + totalCost;
            printLines.add(new PrintLine(note6, 1));

            String note4 = "رقم العملية : " + operationNumber;
            printLines.add(new PrintLine(note4, 1));

            printLines.add(new PrintLine("-------------------------------------", 1, false, 17));

            String note1 = "الوقت : " + dateTimeHelper.getTime();
            printLines.add(new PrintLine(note1, 1));

            String note2 = "التاريخ : " + dateTimeHelper.getDate();
            printLines.add(new PrintLine(note2, 1));

            PrintLine seperatedLine = new PrintLine("-------------------------------------", 1, false, 17);
            printLines.add(seperatedLine);


            PrintLine noteStaff = new PrintLine("خدمة العملاء", 1, false, 17);
            printLines.add(noteStaff);

            String number = servicesSummary.getPhone();
            // From here on, the local phoneNumber names this PrintLine and hides the field; note7
            // above still read the field's phone string.
            PrintLine phoneNumber = new PrintLine(number, 1, false, 17);
            printLines.add(phoneNumber);

            String number2 = DeviceInfo.websiteHost;
            PrintLine phoneNumber2 = new PrintLine(number2, 1, false, 17);
            printLines.add(phoneNumber2);

            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));

            // Sends an empty Bundle; PrinterCallback gets this activity to handle the print
            // outcome.
            PrintService.getInstance().print(printLines, new PrinterCallback(CompanyInvoicesPay.this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            progressDialog.showErrorDialog(CompanyInvoicesPay.this);
        }
    }

    private void fillViews() {
        phoneView.setText(phoneNumber);
        totalView.setText(totalCost);
        commissionView.setText(commission);
        serviceCostView.setText(serviceCost);
        amountView.setText(invoiceValue);
    }

    /**
     * Draws the receipt onto an off-screen bitmap at fixed y positions, binarizes it and sends it
     * to the PAX printer. The session is opened before drawing, and close runs only after
     * printBitmap returns normally.
     */
    public void printPaxReceipt() {

        final Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage);
        // The canvas is 100 pixels narrower than R.drawable.newimage and 900 high. For example, a
        // 484-wide image gives a 384×900 bitmap, so anything drawn below y 900 is cut off.
        Bitmap bmp = Bitmap.createBitmap(logoBitmap.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bmp);

        ReceiptRenderer receR = new ReceiptRenderer(canvas, CompanyInvoicesPay.this);

        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();

        // The blank bitmap is drawn onto its own canvas first; the logo is then centred using the
        // bitmap's width.
        receR.drawImage(bmp);
        receR.drawLogo(bmp.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        receR.setTextSize(38);
        receR.drawTextCentered("فواتير الشركات", 190);

        receR.setTextSize(33);
        receR.drawTextRight("رقم التليفون : " + phoneNumber,240);
        receR.drawTextRight("قيمة الفاتورة : " + invoiceValue,290);
        receR.drawTextRight("تكلفة الخدمة : " + serviceCost,340);
        receR.drawTextRight("اجمالي التكلفة : " + totalCost,390);
        receR.drawTextRight("رقم العملية : " + operationNumber,440);
        receR.drawTextCentered("-----------------------------------------", 490);

        receR.drawTextRight("التاريخ : " + date,530);
        receR.drawTextRight("الوقت : " + time,570);
        receR.drawTextRight("اسم المركز : " + centerName,610);


        receR.drawTextCentered("-----------------------------------------", 650);
        receR.drawTextCentered("خدمة العملاء", 690);
        receR.drawTextCentered(DeviceInfo.customerServicePhone, 730);
        receR.drawTextCentered(DeviceInfo.websiteHost, 770);
        // Three empty strings at the same y of 820 add nothing visible.
        receR.drawTextCentered("", 820);
        receR.drawTextCentered("", 820);
        receR.drawTextCentered("", 820);


        // Each pixel becomes pure black or white before it goes to the printer; see binarize.
        Bitmap bmp2 = binarize(bmp);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bmp2);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Shows progress, collects up to ten bonded Bluetooth devices whose trimmed name contains one
     * of the listed substrings, then shows either a picker of their names or a message when none
     * matched.
     */
    public void findPairedDevices() {

        progressDialog.showProgress(false);

        int cnt = 0;
        try {
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

            for (BluetoothDevice device : pairedDevices) {
                // Written for every bonded device, before the name check, so slot cnt ends up
                // holding the address of the last device seen there, matching or not.
                deviceAddresses[cnt] = device.getAddress();

                // A device with a null name is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12") || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[cnt] = device.getName();
                    this.pairedDevices[cnt] = device;
                    cnt++;

                    // Stopping at ten keeps cnt inside all three arrays.
                    if (cnt == deviceNames.length)
                        break;
                }
            }

        } catch (Exception e) {
            // After the error dialog, the devices counted before the exception still decide
            // between the message and the picker.
            progressDialog.showErrorDialog(CompanyInvoicesPay.this);
        }

        // With no match the progress is dismissed here; with matches it stays open behind the
        // picker for the listeners to handle.
        if (cnt == 0) {
            showMessageDialog(this.getResources().getString(R.string.unableToFindPairedDevices));
            progressDialog.dismiss();
        } else {
            // Copies only the first cnt names, so the dialog lists just the matched devices, and
            // item position i matches pairedDevices[i].
            String[] items = new String[cnt];
            for (int i = 0; i < cnt; i++)
                items[i] = deviceNames[i];

            AlertDialog.Builder builder = new AlertDialog.Builder(CompanyInvoicesPay.this);

            builder.setTitle(this.getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new CancelListener(this));

            builder.setItems(items, new PrinterSelectListener(this));
            dialog = builder.create();

            dialog.show();
        }
    }

    /**
     * Lays out the receipt on a 576-pixel-wide canvas, moving a running y down after each line,
     * and sends the cropped bitmap through printerCallback. It returns "success" in every case,
     * including when printerCallback is null and nothing prints.
     */
    public String printBluetoothReceipt() {

        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        if (printerCallback != null) {

            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            int center = (printCanvas.getWidth() / 2);

            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            // Integer division first. For example, with a 300×200 logo, center is 288, xLog is 288
            // − 150 = 138, and drawImage gets x 69 because of the later /2. y starts at 100 − 20 =
            // 80, so the title is drawn at 185.
            float xLog = center - (d.getIntrinsicWidth() / 2);
            float y = (d.getIntrinsicHeight() / 2) - 20;

            printCanvas.drawImage((int) xLog / 2, 0, CompanyInvoicesPay.this, R.drawable.logo_blutooth);
            y += 105;

            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("فواتير الشركات", (int) y);
            y += 50;

            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, (int) y);
            y += 50;

            printCanvas.drawTextRight("قيمة الشحن : " + invoiceValue, (int) y);
            y += 50;

            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, (int) y);
            y += 50;

            printCanvas.drawTextRight("رقم العملية : " + operationNumber, (int) y);
            y += 50;

            // Added only when non-empty; when present, every later line moves down 50.
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, (int) y);
                y += 50;
            }

            printCanvas.drawTextCenter("-------------------------------------------", (int) y);
            y += 50;

            printCanvas.drawTextRight("الوقت : " + time, (int) y);
            y += 45;

            printCanvas.drawTextRight("التاريخ : " + date, (int) y);
            y += 45;

            printCanvas.drawTextRight("اسم المركز : " + centerName, (int) y);
            y += 50;


            printCanvas.drawTextCenter("-------------------------------------------", (int) y);
            y += 50;

            printCanvas.drawTextCenter("خدمة العملاء", (int) y);
            y += 40;

            printCanvas.drawTextCenter(DeviceInfo.customerServicePhone, (int) y);
            y += 40;

            printCanvas.drawTextCenter(DeviceInfo.websiteHost, (int) y);
            y += 40;

            // The empty strings only push y further down before the bitmap is cropped.
            printCanvas.drawText(100.0F, (int) y, "");
            y += 35;

            printCanvas.drawText(100.0F, (int) y, "");
            y += 35;

            printCanvas.drawText(100.0F, (int) y, "");

            printerCallback.printBitmap(printCanvas.getCroppedBitmap());
        }

        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_company_invoices);
        bindViews();
        bindListeners();
    }

    /**
     * The dialog cannot be cancelled, so only the done button, with CancelPrintListener, closes
     * it; it replaces any earlier reference held in the dialog field.
     */
    public void showMessageDialog(final String msg) {
        AlertDialog.Builder b = new AlertDialog.Builder(CompanyInvoicesPay.this);

        b.setMessage(msg);
        b.setPositiveButton(this.getResources().getString(R.string.done), new CancelPrintListener(this));
        dialog = b.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Walks the view tree depth-first, recursing into each nested ViewGroup and blanking the text
     * of every EditText it reaches.
     */
    public void clearInputs(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup)
                clearInputs((ViewGroup) view);
            else if (view instanceof EditText) {
                EditText edtPass = (EditText) view;
                edtPass.setText("");
            }
        }
    }

    // Black and white copy, thresholded at the mean red value of the image
    public Bitmap binarize(Bitmap original) {
        int red;
        int newPixel;
        int threshold;
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];

        original.getPixels(pixels, 0, width, 0, 0, width, height);

        double redSum = 0;
        double redTotal;
        double total = width * height;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                red = Color.red(pixels[width * i + j]);
                redSum += red;
            }
        }

        // The threshold is the mean red value, truncated. For example, two pixels with red 0 and
        // 201 give 100.5, so the threshold is 100: the first turns black and the second white.
        // Green and blue are never read.
        redTotal = redSum / total;
        threshold = (int) redTotal;

        // Every output pixel is made fully opaque.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                red = Color.red(pixels[width * i + j]);
                if (red >= threshold)
                    newPixel = 255;
                else
                    newPixel = 0;

                // The same 0 or 255 value goes into the red, green and blue channels, giving
                // 0xFF000000 or 0xFFFFFFFF.
                newPixel = alpha | (newPixel << 16) | (newPixel << 8) | newPixel;
                pixels[width * i + j] = newPixel;
            }
        }

        // RGB_565 has no alpha channel, so the copy holds only the black and white values.
        Bitmap bmapRGB = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmapRGB.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmapRGB;
    }
}
