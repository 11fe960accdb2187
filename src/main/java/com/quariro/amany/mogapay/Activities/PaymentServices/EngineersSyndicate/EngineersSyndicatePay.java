/*
 * Shows a bill passed in from the enquiry screen, pays it through the API, and prints a receipt on
 * one of four printer paths. onCreate binds the views, and bindViews then runs initData, which
 * reads the intent, fills and shows the bill with readBillDetails and showBillDetails, and loads
 * the user session. payBill enqueues the payment with PayPaymentCallback. printReceipt,
 * printItemizedReceipt, printPaxReceipt and printBluetoothReceipt each build the same receipt from
 * the shared fields (service name, phone, amounts, operationNumber, referenceNumber, center name),
 * so those fields must be filled before any of them runs. The Bluetooth path first picks a paired
 * device through scanPairedDevices and then prints through printSink.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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
import app.util.StringUtils;

public class EngineersSyndicatePay extends BaseActivity {
    /**
     * These fields are package-private, so the listener and callback classes built with this
     * activity can read and set them.
     */
    String serviceId, serviceName, referenceNumber, printerType;
    private String commission, totalCost, serviceCost, phoneNumber, mobileNumber, centerName;
    private String billAmount;
    /**
     * Starts as an empty string rather than null, so string concatenation and the equals check in
     * printReceipt work before a payment result is stored.
     */
    String operationNumber = "";

    private TextView titleView, amountView, totalView, serviceCostView, numberView;
    private ImageView backButton;
    UserSession userSession;
    private DateTimeHelper dateTimeHelper;
    private String secretKey, userId;

    LinearLayout payButton;
    /**
     * Filled only from the bill details in the intent. showBillDetails uses it to show or hide the
     * pay button.
     */
    private Boolean payVisible;

    DialogHelper dialogHelper;

    private CompanyPrefs contactInfo;

    /**
     * Order matters here: titleView must already be bound for setText, and readBillDetails ends in
     * showBillDetails, which writes into the bound views.
     */
    private void initData() {

        dialogHelper = new DialogHelper(this);
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        titleView.setText(serviceName);
        dateTimeHelper = new DateTimeHelper();

        contactInfo = new CompanyPrefs(this);

        readBillDetails();
        loadUserInfo();

    }

    /**
     * When the intent has no BillDetails parcel, the amount, cost, commission and payable fields
     * stay unset. The phone and mobile numbers are read either way.
     */
    private void readBillDetails(){
        ModelEnquiry modelEnquiry = getIntent().getParcelableExtra("BillDetails");
        if (modelEnquiry != null) {
            billAmount = modelEnquiry.getAmountInServiceProvider();
            serviceCost = modelEnquiry.getServiceCost();
            commission = modelEnquiry.getCommission();
            totalCost = modelEnquiry.getEndUserPay();
            payVisible = modelEnquiry.isBalancePayable();
        }

        phoneNumber = getIntent().getStringExtra("Number");
        mobileNumber = getIntent().getStringExtra("MobileNum");
        showBillDetails();
    }

    private void loadUserInfo() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        amountView = findViewById(R.id.amount);
        totalView = findViewById(R.id.total);
        serviceCostView = findViewById(R.id.serviceCost);
        numberView = findViewById(R.id.number);
        payButton = findViewById(R.id.pay);
        initData();
    }

    private void setListeners() {
        backButton.setOnClickListener(new PayEnquiryListener(this));
        payButton.setOnClickListener(new PayConfirmListener(this));

    }

    /**
     * Sends the bill amount, the total and the commission taken from the enquiry, together with
     * three empty trailing arguments. The response is handled asynchronously by
     * PayPaymentCallback.
     */
    final void payBill() {
        ApiClient.getInstance().createService()
                .payInvoiceWithDate(userId, secretKey, serviceId,
                        phoneNumber, mobileNumber, billAmount, totalCost,
                        commission, "", "", "")
                .enqueue(new PayPaymentCallback(this));

    }

    private final PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * Checks the printer status before printing. Status 2 and status 0 show the error dialog and
     * return at once. Status 1 first checks the battery, returning early if it is low, and
     * otherwise prints. Any other status prints nothing. In every case that does not return early,
     * including after an exception, the Result screen is opened and "success" is returned. So the
     * returned string shows the early-exit cause, not whether printing worked.
     */
    final String printReceipt() {

        try {
            int status = printerManager.getStatus();
            switch (status) {

                case 2:{
                    dialogHelper.showErrorDialog(this);
                    return "Printing error";
                }
                case 0:{

                    dialogHelper.showErrorDialog(this);
                    return "No paper";
                }
                case 1:{
                    if (!printerManager.isBatteryOk())
                    {
                        return "Low baterry";
                    }
                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();


                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);

                    printerManager.printCentered(serviceName, false);
                    printerManager.printText(" رقم التليفون : " + phoneNumber, true);
                    printerManager.printText(" قيمة الفاتورة : " + billAmount, true);
                    printerManager.printText(" اجمالي التكلفة : " + totalCost, true);
                    // When the operation number is the literal text "null", the line is left off
                    // the receipt.
                    if (!operationNumber.equals("null"))
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                    if (!StringUtils.isEmpty(referenceNumber)) {
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("رقم المركز : " + userId, true);
                    printerManager.printText("-------------------------------", true);

                    printerManager.printCentered("خدمة العملاء", false);
                    // The contact phone and the website host are passed through reverseText before
                    // printing on this path only. The other receipt paths print them as they are.
                    printerManager.printCentered(dateTimeHelper.reverseText(contactInfo.getPhone()), true);
                    printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);

                    // The three empty lines feed blank paper at the end of the receipt.
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    break;
                }
            }
        }
        catch (Exception e) {
            dialogHelper.showErrorDialog(this);
        }

        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", serviceId);
        // Clearing the task means that pressing back on the Result screen does not return to this
        // payment screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        return "success";
    }

    /**
     * Builds the receipt as an ordered list of PrintLine items, and the list order is the print
     * order. The logo is attached to the first line through setImage. The list is then handed to
     * PrintService together with an empty Bundle, and the print outcome arrives through
     * PrinterStatusCallback. Unlike printReceipt, this path always prints the operation-number
     * line and adds the service-cost line. Only a RemoteException is caught here, and it shows the
     * error dialog.
     */
    final void printItemizedReceipt() {
        try {
            Bundle bundle = new Bundle();


            List<PrintLine> printLines = new ArrayList<>();

            PrintLine printLine = new PrintLine(serviceName, 1, false, 17);

            // Set the image then add the line to the list
            printLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printLines.add(printLine);


            // create the next item
            String temp = "رقم التليفون : " + phoneNumber;
            printLine = new PrintLine(temp,
                    1);
            printLines.add(printLine);

            // create the next item
            temp = "قيمة الفاتورة : " + billAmount;
            printLine = new PrintLine(temp,
                    1);
            printLines.add(printLine);

            // create the next item
            temp = "تكلفة الخدمة : " + serviceCost;
            printLine = new PrintLine(temp,
                    1);
            printLines.add(printLine);

            // create the next item
            temp = "اجمالي التكلفة : " + totalCost;
            printLine = new PrintLine(temp,
                    1);
            printLines.add(printLine);

            // create the next item
            temp = "رقم العملية : " + operationNumber;

            printLine = new PrintLine(temp,
                    1);
            printLines.add(printLine);

            // The reference-number line is added only when referenceNumber is not empty. The same
            // check is used on every print path.
            if (!StringUtils.isEmpty(referenceNumber)) {
                temp = "الرقم المرجعي : " + referenceNumber;
                printLine = new PrintLine(temp,
                        1);
                printLines.add(printLine);
            }

            printLine = new PrintLine("-------------------------------------",
                    1, false, 17);
            printLines.add(printLine);

            temp = "الوقت : " + dateTimeHelper.getTime();
            printLine = new PrintLine(temp,
                    1);

            printLines.add(printLine);


            temp = "التاريخ : " + dateTimeHelper.getDate();
            printLine = new PrintLine(temp,
                    1);

            printLines.add(printLine);

            printLine = new PrintLine("-------------------------------------",
                    1, false, 17);
            printLines.add(printLine);

            printLine = new PrintLine("خدمة العملاء",
                    1, false, 17);

            printLines.add(printLine);

            temp = contactInfo.getPhone();

            printLine = new PrintLine(temp,
                    1, false, 17);

            printLines.add(printLine);

            temp = DeviceInfo.websiteHost;

            printLine = new PrintLine(temp,
                    1, false, 17);
            printLines.add(printLine);

            printLine = new PrintLine("\n", 1);
            printLines.add(printLine);
            printLine = new PrintLine("\n", 1);
            printLines.add(printLine);


            PrintService.getInstance().print(printLines, new PrinterStatusCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }
    /**
     * Called at the end of readBillDetails. The pay button is shown only when the enquiry reports
     * the balance as payable.
     */
    private void showBillDetails() {
        amountView.setText(billAmount);
        serviceCostView.setText(serviceCost);
        totalView.setText(totalCost);
        numberView.setText(phoneNumber);
        if (payVisible)
            payButton.setVisibility(View.VISIBLE);
        else
            payButton.setVisibility(View.GONE);

    }

    /**
     * Draws the receipt onto a bitmap, converts it to black and white, and sends it to the
     * printer. The bitmap is 100 pixels narrower than the source image and a fixed 900 pixels
     * tall. The text rows move down from y=140. Worked trace: the title is at 190, and the rows
     * after it are at 240, 290, 340, 390 and 440. The optional reference row is at 490. Without
     * it, the later rows fall at 490, 530, 570, 610, 650, 690, 730, 770, with the blank row at
     * 820. With the reference row each of these moves down 50, so the last row is at 870, still
     * inside 900.
     */
    public void printPaxReceipt() {
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        int receipt_width = sourceBitmap.getWidth() - 100;
        int receipt_height = 900;

        Bitmap receiptBitmap = Bitmap.createBitmap(receipt_width, receipt_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(receiptBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        int line = 140;

        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed inside the try block right after
        // printBitmap.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(receiptBitmap);
        renderer.drawLogo(receiptBitmap.getWidth());


        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        String content = serviceName;
        renderer.setTextSize(38);
        renderer.drawTextCentered(content, (line += 50));
        renderer.setTextSize(33);
        content = "رقم التليفون : " + phoneNumber;
        renderer.drawTextRight(content, (line += 50));

        content = "قيمة الفاتورة : " + billAmount;
        renderer.drawTextRight(content, (line += 50));


        content = "تكلفة الخدمة : " + serviceCost;
        renderer.drawTextRight(content, (line += 50));


        content = "اجمالي التكلفة : " + totalCost;
        renderer.drawTextRight(content, (line += 50));


        content = "رقم العملية : " + operationNumber;
        renderer.drawTextRight(content, (line += 50));

        if (!StringUtils.isEmpty(referenceNumber)) {
            content = "الرقم المرجعي : " + referenceNumber;
            renderer.drawTextRight(content, (line += 50));
        }

        renderer.drawTextCentered("-----------------------------------------", (line += 50));
        content = "الوقت : " + time;

        renderer.drawTextRight(content, (line += 40));
        content = "التاريخ : " + date;
        renderer.drawTextRight(content, (line += 40));

        content = "اسم المركز : " + centerName;
        renderer.drawTextRight(content, (line += 40));

        renderer.drawTextCentered("-----------------------------------------", (line += 40));
        content = "خدمة العملاء";
        renderer.drawTextCentered(content, (line += 40));

        content = DeviceInfo.customerServicePhone;
        renderer.drawTextCentered(content, line += 40);

        content = DeviceInfo.websiteHost;
        renderer.drawTextCentered(content, line += 40);

        /*
        * blank lines to leave space at the end of the receipt*/
        renderer.drawTextCentered("", (line += 50));
        renderer.drawTextCentered("", (line));
        renderer.drawTextCentered("", (line));

        // The ARGB_4444 drawing is thresholded to pure black and white before it goes to
        // printBitmap.
        Bitmap CutReceiptBitmap = toBlackAndWhite(receiptBitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(CutReceiptBitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    private AlertDialog dialog;
    /**
     * These arrays are filled in step by scanPairedDevices, so index i of deviceNames names the
     * device stored at pairedDevices[i]. At most 10 devices fit in them.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    final String[] deviceNames = new String[10];

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of the listed name fragments,
     * keeping at most 10. Example: bonded devices named "POS A", "Speaker" and "RM B" give a
     * two-item list. When none match, a message is shown and the progress dialog is dismissed.
     * Otherwise a picker dialog lists the names. Its item indices match those of pairedDevices
     * because deviceList copies deviceNames in the same order.
     */
    public void scanPairedDevices() {
        dialogHelper.showProgress(false);
        int deviceCounter = 0;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedSet = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice dev : pairedSet) {
                deviceAddresses[deviceCounter] = dev.getAddress();
                if (dev.getName() != null && (dev.getName().trim().contains("POS") || dev.getName().trim().contains("Razy") || dev.getName().trim().contains("T12") || dev.getName().trim().contains("RM") || dev.getName().trim().contains("TIII") || dev.getName().trim().contains("AB") || dev.getName().trim().contains("EC"))) {
                    deviceNames[deviceCounter] = dev.getName();
                    pairedDevices[deviceCounter] = dev;
                    deviceCounter++;
                }
                // The break keeps deviceCounter from going past the fixed array length of 10.
                if (deviceCounter == 10) break;
            }
        } catch (Exception e) {
            dialogHelper.showErrorDialog(this);
        }

        if (deviceCounter == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
        } else {
            String[] deviceList = new String[deviceCounter];
            for (int i = 0; i < deviceCounter; i++) {
                deviceList[i] = deviceNames[i];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new PayCancelListener(this));
            builder.setItems(deviceList, new PrinterDeviceDialogListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * printBluetoothReceipt prints only when this field is set. While it is null, that method
     * draws nothing but still returns "success".
     */
    BluetoothPrinter printSink = null;

    @SuppressLint("HandlerLeak")
    public final Handler printHandler = new PrinterMessageHandler(this);

    /**
     * Draws on a canvas 576 pixels wide. The logo's x offset is half of (half the width minus half
     * the logo width). For a 200-pixel-wide logo that is (288 - 100) / 2 = 94. The title row sits
     * at half the logo height minus 20, plus 105. For a logo 160 pixels tall that is 60 + 105 =
     * 165. Each later row is placed further down by 35 to 50 pixels. The cropped bitmap is then
     * sent to printSink.
     */
    public String printBluetoothReceipt() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String content = serviceName;
        if (printSink != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int canvaseWidth = canvas.getWidth();
            int width = canvaseWidth / 2;
            int line = 0;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int logoWidth = drawable.getIntrinsicWidth();
            int logoHeight = drawable.getIntrinsicHeight();
            int margin = width - logoWidth / 2;
            margin = margin / 2;

            int header_height = logoHeight / 2;
            header_height -= 20;
            canvas.drawImage(margin, 0.0F, this, R.drawable.logo_blutooth);
            line += header_height;
            line += 80;
            line += 25;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(content, line);
            canvas.setupNormalPaint();

            content = "رقم التليفون : " + phoneNumber;
            canvas.drawTextRight(content, (line += 50));

            content = "قيمة الفاتورة : " + billAmount;
            canvas.drawTextRight(content, (line += 50));


            content = "تكلفة الخدمة : " + serviceCost;
            canvas.drawTextRight(content, (line += 50));


            content = "اجمالي التكلفة : " + totalCost;
            canvas.drawTextRight(content, (line += 50));


            content = "رقم العملية : " + operationNumber;
            canvas.drawTextRight(content, (line += 50));

            if (!StringUtils.isEmpty(referenceNumber)) {
                content = "الرقم المرجعي : " + referenceNumber;
                canvas.drawTextRight(content, (line += 50));
            }

            canvas.drawTextCenter("-------------------------------------------", (line += 50));
            content = "الوقت : " + time;

            canvas.drawTextRight(content, (line += 50));
            content = "التاريخ : " + date;
            canvas.drawTextRight(content, (line += 45));

            content = "اسم المركز : " + centerName;
            canvas.drawTextRight(content, (line += 45));

            canvas.drawTextCenter("-------------------------------------------", (line += 50));

            canvas.drawTextCenter("خدمة العملاء", (line += 50));

            content = DeviceInfo.customerServicePhone;
            canvas.drawTextCenter(content, (line += 40));

            content = DeviceInfo.websiteHost;
            canvas.drawTextCenter(content, (line += 40));

            // The empty text rows push the bottom of the drawing down, so blank paper feeds after
            // the receipt.
            canvas.drawText(100.0F, (line += 40), "");
            canvas.drawText(100.0F, (line += 35), "");
            canvas.drawText(100.0F, (line + 35), "");

            Bitmap printBitmap = canvas.getCroppedBitmap();
            printSink.printBitmap(printBitmap);
        }
        return "success";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineers_syndicate_pay);
        bindViews();
        setListeners();

    }

    public void showMessage(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(getResources().getString(R.string.done), new PrinterDialogCancelListener(this));
        // Reuses the dialog field that the device picker also uses. It cannot be cancelled, so
        // PrinterDialogCancelListener always handles the close.
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Walks the view tree depth-first and empties every EditText it finds, recursing into nested
     * ViewGroups.
     */
    public void clearEditTexts(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                final EditText et = (EditText) view;
                et.setText("");
            }
        }

    }

    // Thresholds every pixel's red channel against the image's average red value
    public Bitmap toBlackAndWhite(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        // The sum is kept as a double, so adding one red value per pixel does not overflow on
        // large images.
        double sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                sum += (0x00FF0000 & pixels[(width * y) + x]) >> 16;
            }
        }

        // The average is truncated to an int. For an average of 120.4 the threshold is 120, so a
        // red value of 120 becomes white and a red value of 119 becomes black.
        int threshold = (int) (sum / (width * height));
        int grey;
        int alpha;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (((0x00FF0000 & pixels[(width * y) + x]) >> 16) >= threshold) {
                    grey = 0x000000FF;
                } else {
                    grey = 0;
                }
                // Every output pixel is fully opaque, and its red, green and blue channels are all
                // 0xFF or all 0. So each pixel is pure white or pure black.
                alpha = 0xFF000000;
                alpha = alpha | (grey << 16);
                alpha = alpha | (grey << 8);
                pixels[(width * y) + x] = alpha | grey;
            }
        }
        // The result is a new RGB_565 bitmap, and the source bitmap is left unchanged.
        Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        outBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return outBitmap;
    }
}
