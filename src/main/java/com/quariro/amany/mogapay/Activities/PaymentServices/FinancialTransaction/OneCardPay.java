/*
 * Shows a One Card bill passed in by Intent, sends the payment request, and can print a receipt in
 * four ways. onCreate binds the views, reads the bill extras and then the session data; later
 * steps share these fields. Separate listener, callback and Handler classes are given this
 * activity and call back into its package-visible methods. Receipts go out as PrinterManager text
 * calls, as a PrintLine list sent to PrintService, as a monochrome bitmap for the PAX printer, or
 * as a canvas bitmap for a Bluetooth printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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
import android.view.Gravity;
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
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.R;
import app.model2.ModelEnquiry;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OneCardPay extends BaseActivity {

    private TextView commissionText;

    private ImageView backButton;

    private String billValue;

    private String commission;

    private TextView titleText;

    private String phone;

    private String secretKey;

    private String userId;

    private String totalCost;

    private TextView amountText;

    LinearLayout payButton;

    private TextView accountText;

    private TextView phoneText;

    /**
     * Copied from isBalancePayable; showBillDetails uses it to show or hide the pay button.
     */
    private boolean showPayButton;

    /**
     * One DialogHelper shared by the device list and the print paths for progress and error
     * dialogs.
     */
    DialogHelper loadingDialog;

    UserSession sessionStore;

    private TextView totalText;

    private CompanyPrefs customerInfo;

    private DateTimeHelper dateTimeProvider;

    private PrinterManager printerManager = PrinterManager.getInstance();

    private TextView customerNameText;

    private String customerName;

    private String serviceCost;

    private TextView serviceCostText;

    private String accountNumber;

    private String serviceProviderId;

    /**
     * Starts empty and is replaced from the session in loadSessionData; the text and bitmap
     * receipts print it as the center name.
     */
    private String centerName = "";

    String printerType;

    /**
     * Holds the AlertDialog shown last, either the error dialog or the paired-device list.
     */
    private AlertDialog dialog;


    /**
     * Starts empty. printReceiptAndFinish skips the operation line only when this holds the
     * literal text "null", so an empty value still prints the label.
     */
    String operationNumber = "";
    /**
     * Filled side by side by showPairedDevices: for each index below the match count, the arrays
     * describe the same paired device, with at most ten slots.
     */
    BluetoothDevice[] bluetoothDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    /**
     * Starts null; renderReceipt draws and prints only once it is set.
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];


    /**
     * Messages posted to this handler are handled by OneCardPayPrinterHandler, which is given this
     * activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new OneCardPayPrinterHandler(this);

    /**
     * bindViews must run before setClickListeners, because the listeners are attached to the views
     * it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card_pay);
        bindViews();
        setClickListeners();
    }

    /**
     * Every view must be found before initHelpers runs, since loadBillDetails may call
     * showBillDetails, which writes into these views.
     */
    private void bindViews() {
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        amountText = findViewById(R.id.amount_oneCard);
        totalText = findViewById(R.id.total_oneCard);
        commissionText = findViewById(R.id.commision_oneCard);
        phoneText = findViewById(R.id.phone_oneCard);
        customerNameText = findViewById(R.id.customerName);
        serviceCostText = findViewById(R.id.serviceCost_onecard);
        accountText = findViewById(R.id.numAcc_oneCard);
        payButton = findViewById(R.id.pay_oneCard);

        initHelpers();


    }

    /**
     * loadBillDetails runs before loadSessionData, so the session fields are still unset while the
     * bill is shown; showBillDetails uses none of them.
     */
    private void initHelpers() {
        titleText.setText(getResources().getString(R.string.OneCard));
        loadingDialog = new DialogHelper(this);
        dateTimeProvider = new DateTimeHelper();
        customerInfo = new CompanyPrefs(this);

        loadBillDetails();
        loadSessionData();


    }


    /**
     * Each string field comes from one Intent extra, and a missing extra leaves that field null.
     */
    private void loadBillDetails() {
        final ModelEnquiry billDetails = getIntent().getParcelableExtra("ModelEnquiry");
        phone = getIntent().getStringExtra("Phone");
        accountNumber = getIntent().getStringExtra("AccountNum");
        customerName = getIntent().getStringExtra("Name");
        serviceProviderId = getIntent().getStringExtra("ServiceProviderId");

        // Without a ModelEnquiry extra, the amounts stay null, nothing is shown and the pay button
        // keeps its layout visibility.
        if (billDetails != null) {
            billValue = billDetails.getAmountInServiceProvider();
            totalCost = billDetails.getEndUserPay();
            commission = billDetails.getCommission();
            showPayButton = billDetails.isBalancePayable();
            serviceCost = billDetails.getServiceCost();
            showBillDetails();
        }


    }


    /**
     * Loads the user ID and secret key used by sendPaymentRequest, plus the center name printed on
     * receipts.
     */
    private void loadSessionData() {
        sessionStore = new UserSession(this);
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * Each handler is its own class holding this activity, so it can reach the activity's
     * package-visible members.
     */
    private void setClickListeners() {

        backButton.setOnClickListener(new OpenOneCardInquiryListener(this));

        payButton.setOnClickListener(new OneCardPayClickListener(this));


    }

    /**
     * The dialog cannot be cancelled, so only the done button, handled by OneCardPayRetryListener,
     * closes it.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new OneCardPayRetryListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Thresholds on the red channel only. It averages red over all pixels, then sets each pixel
     * white if its red is at or above the truncated average and black otherwise. Example: reds 10,
     * 20 and 200 average 76.67, giving a cutoff of 76, so only the last pixel turns white. It
     * returns a new RGB_565 bitmap and leaves the input's pixels unchanged.
     */
    public Bitmap toMonochrome(Bitmap bitmap) {
        int pixels[] = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int i, j, e;
        double avg = 0;
        for (i = 0; i < bitmap.getHeight(); i++) {
            for (j = 0; j < bitmap.getWidth(); j++) {
                // The mask and shift take bits 16 to 23, the red byte of an ARGB pixel.
                e = ((pixels[i * bitmap.getWidth() + j] & 0x00FF0000) >> 16);
                avg += e;
            }
        }
        avg /= pixels.length;

        int num = 0;
        for (i = 0; i < bitmap.getHeight(); i++) {
            for (j = 0; j < bitmap.getWidth(); j++) {
                num = ((pixels[i * bitmap.getWidth() + j] & 0x00FF0000) >> 16);
                num = (num >= (int) avg) ? 255 : 0;
                // Writes the same value into all three color channels with full alpha, giving pure
                // black or pure white.
                pixels[i * bitmap.getWidth() + j] = 0xFF000000 | (num << 16) | (num << 8) | num;
            }
        }

        bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return bitmap;
    }

    /**
     * Walks nested groups depth first, so every EditText under the group is emptied however deeply
     * it is nested.
     */
    public void clearEditTexts(ViewGroup group) {

        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }


    /**
     * Collects up to ten bonded devices whose names pass the filter and lists their names in a
     * dialog; OneCardPayDeviceListener handles the chosen item. In this method the progress dialog
     * is dismissed only on the no-match path.
     */
    public void showPairedDevices() {
        loadingDialog.showProgress(false);
        int numOfDevices = 0;
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
            // exception, like any other here, ends in the catch below.
            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice device : devices) {
                deviceAddresses[numOfDevices] = device.getAddress();

                // The name filter is a case-sensitive substring test. A device whose name is null
                // is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII")  || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[numOfDevices] = device.getName();
                    bluetoothDevices[numOfDevices] = device;
                    numOfDevices++;
                }
                // The cap of ten matches the array sizes; without it an eleventh match would
                // overflow them.
                if (numOfDevices == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            // numOfDevices lives outside the try, so matches found before a failure are still
            // offered.
            loadingDialog.showErrorDialog(this);
        }
        // With no match, an error dialog is shown, the progress dialog is dismissed, and no list
        // is built.
        if (numOfDevices == 0) {
            showErrorDialog(getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }
        // Copied into an array of exactly the match count, since the backing arrays may hold nulls
        // past it and setItems shows every entry.
        final String[] events = new String[numOfDevices];
        for (int i = 0; i < numOfDevices; i++) {
            events[i] = deviceNames[i];
        }

        final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new OneCardPayCancelListener(this));
        builder.setItems(events, new OneCardPayDeviceListener(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the session user ID and key, the fixed value "27", the phone, bill value, total cost,
     * commission and account. The reply comes back asynchronously to OneCardPayCallback.
     */
    final void sendPaymentRequest() {

        // For provider "5" the ProductCode extra replaces the account number, and the field keeps
        // the new value afterwards. serviceProviderId must not be null, or equals throws.
        if (serviceProviderId.equals("5")) {
            accountNumber = (getIntent().getStringExtra("ProductCode"));
        }

        ApiClient.getInstance().createService().payInvoiceWithDate(userId, secretKey, "27", phone, "", billValue, totalCost,
                commission, "", "", accountNumber).enqueue(new OneCardPayCallback(this));
    }

    /**
     * Prints through PrinterManager according to its status code, then opens the Result screen as
     * a new cleared task.
     */
    final void printReceiptAndFinish() {

        PrinterManager printerManager = PrinterManager.getInstance();
        try {
            switch (printerManager.getStatus()) {
                case 0:
                    loadingDialog.showErrorDialog(this);
                    // falls through to the printing step
                case 1:
                    // Printing happens only when the battery check passes; otherwise the error
                    // dialog is shown and nothing prints.
                    if (printerManager.isBatteryOk()) {
                        final String date = dateTimeProvider.getDate();
                        final String time = dateTimeProvider.getTime();

                        printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                        printerManager.printCentered("شحن وان كارد", false);
                        printerManager.printText("الرقم  : " + phone);
                        printerManager.printText(" قيمة الفاتورة : " + billValue, true);
                        printerManager.printText(" اجمالي التكلفة : " + totalCost, true);
                        // An empty operationNumber passes this test and prints the label with no
                        // value.
                        if (!operationNumber.equals("null"))
                            printerManager.printText(" رقم العملية : " + operationNumber, true);
                        printerManager.printText("-------------------------------", true);
                        printerManager.printText("الوقت : " + time, true);
                        printerManager.printText("التاريخ : " + date, true);
                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("-------------------------------", true);
                        printerManager.printCentered("خدمة العملاء", false);
                        // Only the phone and website go through reverseText before centered
                        // printing.
                        printerManager.printCentered(dateTimeProvider.reverseText(customerInfo.getPhone()), true);
                        printerManager.printCentered(dateTimeProvider.reverseText(DeviceInfo.websiteHost), true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);

                    } else {

                        loadingDialog.showErrorDialog(this);
                    }
                    break;
                // Status 2 only shows the error dialog, and any other code prints nothing without
                // a message.
                case 2:
                    loadingDialog.showErrorDialog(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            loadingDialog.showErrorDialog(this);
        }

        // Reached on every path, whether printing worked, failed or was skipped.
        Intent intent = new Intent(this, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Builds the receipt as PrintLine entries and sends them with an empty Bundle to PrintService,
     * which reports back to OneCardPrintCallback. Unlike the PrinterManager receipt, this one adds
     * the service cost and always includes the operation number, but leaves out the center name.
     */
    final void printReceiptList() {
        try {
            final Bundle bundle = new Bundle();
            final List<PrintLine> lines = new ArrayList();

            PrintLine lineStringLOGO = new PrintLine("شحن وان كارد", 1, false, Gravity.CENTER);
            // The first line carries both the title text and the logo bitmap from assets.
            Bitmap icon = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            lineStringLOGO.setImage(icon);
            lines.add(lineStringLOGO);

            final String contactNumber = "رقم التليفون : " + phone;
            PrintLine lineString1 = new PrintLine(contactNumber, 1);
            lines.add(lineString1);

            final String billRecord = "قيمة الشحن : " + billValue;
            PrintLine lineString2 = new PrintLine(billRecord, 1);
            lines.add(lineString2);

            final String serviceCostRecord = "تكلفة الخدمة : " + serviceCost;
            PrintLine lineString3 = new PrintLine(serviceCostRecord, 1);
            lines.add(lineString3);

            final String totalCostRecord = "اجمالي التكلفة : " + totalCost;
            PrintLine lineString4 = new PrintLine(totalCostRecord, 1);
            lines.add(lineString4);


            final String serialNumRecord = "رقم العملية : " + operationNumber;
            PrintLine lineString5 = new PrintLine(serialNumRecord, 1);
            lines.add(lineString5);


            final String line3 = "-------------------------------------";
            PrintLine lineString6 = new PrintLine(line3, 1, false, Gravity.CENTER);
            lines.add(lineString6);

            final String timeRecord = "الوقت : " + dateTimeProvider.getTime();
            PrintLine lineStringTIME = new PrintLine(timeRecord, 1);
            lines.add(lineStringTIME);

            final String dateRecord = "التاريخ : " + dateTimeProvider.getDate();
            PrintLine lineStringDATE = new PrintLine(dateRecord, 1);
            lines.add(lineStringDATE);

            PrintLine line7 = new PrintLine(line3, 1, false, Gravity.CENTER);
            lines.add(line7);

            PrintLine line8 = new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER);
            lines.add(line8);

            // The phone and website are added as stored, without the reverseText used in
            // printReceiptAndFinish.
            final String phoneNumberString = customerInfo.getPhone();
            PrintLine lineString8 = new PrintLine(phoneNumberString, 1, false, Gravity.CENTER);
            lines.add(lineString8);

            final String webSiteString = DeviceInfo.websiteHost;
            PrintLine lineString9 = new PrintLine(webSiteString, 1, false, Gravity.CENTER);
            lines.add(lineString9);

            final String LINEEMPTY = "\n";
            PrintLine linestring10 = new PrintLine(LINEEMPTY, 1);
            lines.add(linestring10);

            final String LINEEMPTY2 = "\n";
            PrintLine lineString11 = new PrintLine(LINEEMPTY2, 1);
            lines.add(lineString11);

            PrintService.getInstance().print(lines, new OneCardPrintCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loadingDialog.showErrorDialog(this);
        }
    }

    /**
     * Needs bindViews to have run. GONE rather than INVISIBLE means a hidden pay button takes no
     * layout space.
     */
    private void showBillDetails() {

        amountText.setText(billValue);
        accountText.setText(accountNumber);
        phoneText.setText(phone);
        commissionText.setText(commission);
        totalText.setText(totalCost);
        serviceCostText.setText(serviceCost);
        customerNameText.setText(customerName);

        if (showPayButton) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }

    }


    /**
     * Draws the receipt onto a blank ARGB_4444 bitmap, with text rows at fixed y positions from
     * 170 to 650. It then converts the bitmap to black and white and prints it on the PAX printer.
     * The printer session opened here is closed inside the try, after printBitmap returns.
     */
    public void printPaxReceipt() {
        Bitmap screenShot;
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);


        // The width is the newimage resource width minus 100 and the height is 900. Example: a
        // 484-pixel-wide resource gives a 384 by 900 canvas. A resource 100 pixels wide or
        // narrower gives a width of zero or less, and createBitmap throws.
        screenShot = Bitmap.createBitmap(bitmapIcon.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(screenShot);
        ReceiptRenderer printer = new ReceiptRenderer(canvas, this);
        IPrinter iPrinter = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();


        printer.drawImage(screenShot);
        printer.drawLogo(screenShot.getWidth());

        final String date = dateTimeProvider.getDate();
        final String time = dateTimeProvider.getTime();

        printer.setTextSize(38);
        printer.drawTextCentered("شحن وان كارد", 170); // this is to add text
        printer.setTextSize(33);

        printer.drawTextRight("الرقم  : " + phone, 220);
        printer.drawTextRight("قيمة الفاتورة : " + billValue, 270);
        printer.drawTextRight("اجمالي التكلفة : " + totalCost, 320);
        printer.drawTextCentered("-----------------------------------------", 370);
        printer.drawTextRight("الوقت : " + time, 410);
        printer.drawTextRight("التاريخ : " + date, 450);
        printer.drawTextRight("اسم المركز : " + centerName, 490);
        printer.drawTextCentered("-----------------------------------------", 530);
        printer.drawTextCentered("خدمة العملاء", 570);
        printer.drawTextCentered(customerInfo.getPhone(), 610);

        printer.drawTextCentered(DeviceInfo.websiteHost, 650);
        printer.drawTextCentered("", 700);
        printer.drawTextCentered("", 700);
        printer.drawTextCentered("", 700);

        // printBitmap receives the two-tone RGB_565 copy rather than the drawn ARGB_4444 bitmap.
        Bitmap bitMap = toMonochrome(screenShot);
        try {
            iPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            iPrinter.printBitmap(bitMap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }


    /**
     * Draws the receipt on a 576-pixel-wide canvas and prints the cropped bitmap when a Bluetooth
     * printer is set. It returns "success" in every case, even when bluetoothPrinter is null and
     * nothing prints.
     */
    public String renderReceipt() {
        final String date = dateTimeProvider.getDate();

        final String time = dateTimeProvider.getTime();
        PrintCanvas receiptCanvas;
        if (bluetoothPrinter != null) {
            receiptCanvas = new PrintCanvas();
            receiptCanvas.createCanvas(576);
            receiptCanvas.setupCenteredPaint();
            int x1;
            int y1;
            int xCord;
            xCord = receiptCanvas.getWidth() / 2;
            Drawable imgdra = this.getResources().getDrawable(R.drawable.logo_blutooth);
            // Example: width 576 and a 200-pixel-wide logo give x1 = (288 - 100) / 2 = 94, so the
            // logo is drawn at x 94.
            x1 = (xCord - (imgdra.getIntrinsicWidth() / 2)) / 2;
            // y1 is the running baseline, starting at half the logo height minus 20; each row
            // below moves it down by a fixed step.
            y1 = 0 + (imgdra.getIntrinsicHeight() / 2) - 20;

            receiptCanvas.drawImage(x1, 0, this, R.drawable.logo_blutooth);
            // Moves the title below the logo. For example, a 100-pixel-high logo gives y1 = 30 +
            // 105 = 135.
            y1 += 105;
            receiptCanvas.setupBoldLargePaint();
            receiptCanvas.drawTextCenter("شحن وان كارد", y1);
            y1 += 50;
            receiptCanvas.setupNormalPaint();
            receiptCanvas.drawTextRight("الرقم  : " + phone, y1);
            y1 += 50;
            receiptCanvas.drawTextRight("قيمة الفاتورة : " + billValue, y1);
            y1 += 50;
            receiptCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y1);
            y1 += 50;
            receiptCanvas.drawTextCenter("-------------------------------------------", y1);
            y1 += 50;
            receiptCanvas.drawTextRight("الوقت : " + time, y1);
            y1 += 45;
            receiptCanvas.drawTextRight("التاريخ : " + date, y1);
            y1 += 45;
            receiptCanvas.drawTextRight("اسم المركز : " + centerName, y1);
            y1 += 50;
            receiptCanvas.drawTextCenter("-------------------------------------------", y1);
            y1 += 50;
            receiptCanvas.drawTextCenter("خدمة العملاء", y1);
            y1 += 40;
            receiptCanvas.drawTextCenter(customerInfo.getPhone(), y1);
            y1 += 40;
            receiptCanvas.drawTextCenter(DeviceInfo.websiteHost, y1);
            y1 += 40;
            receiptCanvas.drawText(100, y1, "");
            y1 += 35;
            receiptCanvas.drawText(100, y1, "");
            y1 += 35;
            receiptCanvas.drawText(100, y1, "");

            // Sent only after every row is drawn, so the cropped bitmap holds the whole receipt.
            bluetoothPrinter.printBitmap(receiptCanvas.getCroppedBitmap());
        }
        return "success";
    }


}
