/*
 * Shows a bill's amount, service cost, total and account number, lets the user pay it through the
 * API, and prints a receipt on one of several printer types. onCreate binds the views, and that
 * step runs initState, which fills fields from the intent extras and the saved user session. Those
 * shared fields are then read by payBill and by each print method. Payment goes through payBill,
 * and its asynchronous reply goes to AlazharPaymentCallback. Receipts print through printReceipt
 * (PrinterManager), printSlip (PrintService), printViaPax (a PAX bitmap), or scanPairedDevices
 * followed by printViaBluetooth.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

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
import app.api.net.ApiClient;
import app.model2.ModelEnquiry;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AlazharPayment extends BaseActivity {
    /**
     * Service ID from the intent, sent with the payment and passed to Result as the keyR extra
     * after printReceipt.
     */
    String serviceId;
    LinearLayout payLayout;
    private String amount, serviceCost, totalCost, accountNumber;
    private CompanyPrefs contactInfo;
    private AlertDialog dialog;
    private Boolean payable;
    private String commission;
    private TextView titleView, amountView, totalView, serviceCostView, accountNumberView;
    private ImageView backButton;
    String serviceName;
    private DateTimeHelper clock;
    private String secretKey, centerNumber, centerName;
    UserSession settings;
    DialogHelper progress;
    /**
     * Only operationNumber starts as an empty string; referenceNumber starts as null, and every
     * receipt checks it with StringUtils.isBlank before printing its row.
     */
    String referenceNumber, operationNumber = "";
    /**
     * Shared PrinterManager used by printReceipt; printViaPax declares its own local IPrinter with
     * the same name.
     */
    private final PrinterManager printer = PrinterManager.getInstance();
    String printerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alazhar_payment);
        // bindViews also runs initState, so the bill and session fields are filled and shown
        // before the click listeners are attached.
        bindViews();
        setClickListeners();
    }

    /**
     * Reads the service ID and name from the intent, creates the dialog, clock and contact
     * helpers, then loads the bill fields (which also updates the views) and the session fields.
     */
    private void initState() {
        progress = new DialogHelper(AlazharPayment.this);

        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        titleView.setText(serviceName);
        clock = new DateTimeHelper();
        contactInfo = new CompanyPrefs(AlazharPayment.this);
        readBillDetails();
        loadMerchantInfo();
    }

    private void readBillDetails(){
        // When the BillDetails extra is absent, the amount, cost, commission, total and payable
        // fields keep their defaults, but the account number is still read from the Number extra.
        ModelEnquiry modelEnquiry = getIntent().getParcelableExtra("BillDetails");
        if (modelEnquiry != null) {
            amount = modelEnquiry.getAmountInServiceProvider();
            serviceCost = modelEnquiry.getServiceCost();
            commission = modelEnquiry.getCommission();
            totalCost = modelEnquiry.getEndUserPay();
            // payable decides in showDetails whether the pay control is shown at all.
            payable = modelEnquiry.isBalancePayable();
        }
        accountNumber = getIntent().getStringExtra("Number");
        showDetails();
    }

    /**
     * centerNumber and secretKey are sent as credentials in payBill; centerName and centerNumber
     * appear on the printed receipts.
     */
    private void loadMerchantInfo(){
        settings = new UserSession(AlazharPayment.this);
        secretKey = settings.getSecretKey();
        centerNumber = settings.getUserId();
        centerName = settings.getCenterName();
        printerType = settings.getPrinterType();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        amountView = findViewById(R.id.amount);
        totalView = findViewById(R.id.total);
        serviceCostView = findViewById(R.id.serviceCost);
        accountNumberView = findViewById(R.id.accNumber);
        payLayout = findViewById(R.id.pay);
        // initState runs only after every findViewById above, because it writes the title and,
        // through showDetails, the detail views.
        initState();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new OpenEngineersEnquiryListener(this));
        payLayout.setOnClickListener(new PayClickListener(this));
    }

    /**
     * Sends the merchant credentials, service ID, account number, amount, total and commission,
     * with empty strings in the other positional slots. The call is queued asynchronously, so this
     * method returns before any reply arrives.
     */
    final void payBill() {
        ApiClient.getInstance().createService().payInvoiceWithDate(
                centerNumber,
                secretKey,
                serviceId,
                accountNumber,
                "",
                amount,
                totalCost,
                commission,
                "",
                "",
                "")
                .enqueue(new AlazharPaymentCallback(AlazharPayment.this));
    }

    /**
     * Prints through the shared PrinterManager and then opens Result. "No paper" and "Printing
     * error" (each after an error dialog) and "Low baterry" return early and stay on this screen.
     * Every other path starts Result and returns "success", including an exception while printing
     * and a status other than 0, 1 or 2.
     */
    final String printReceipt() {
        String result = "success";

        try {
            int status = printer.getStatus();
            // 0: no paper, 1: ready, 2: printer error
            if (status != 1){
                if (status == 0){
                    progress.showErrorDialog(AlazharPayment.this);
                    return "No paper";
                }
                else if (status == 2){
                    progress.showErrorDialog(AlazharPayment.this);
                    return "Printing error";
                }
            }
            else {
                // Printing goes ahead only when isBatteryOk returns true; otherwise the
                // low-battery string is returned without opening Result.
                boolean low_bat = printer.isBatteryOk();
                if (low_bat) {
                    String date = clock.getDate();
                    String time = clock.getTime();
                    printer.printLogo(R.drawable.logo_mobiwire2, AlazharPayment.this);
                    printer.printCentered(serviceName, false);
                    printer.printText("رقم الحساب : " + accountNumber, true);
                    printer.printText("المبلغ : " + amount, true);
                    printer.printText("اجمالي التكلفة : " + totalCost, true);
                    // This row is skipped only when operationNumber holds the literal text "null",
                    // not when the field is a null reference.
                    if (!operationNumber.equals("null")) {
                        printer.printText("رقم العملية : " + operationNumber, true);
                    }
                    if (!StringUtils.isBlank(referenceNumber)) {
                        printer.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printer.printText("-------------------------------", true);
                    printer.printText("الوقت : " + time, true);
                    printer.printText("التاريخ : " + date, true);
                    printer.printText("اسم المركز : " + centerName, true);
                    printer.printText("رقم المركز : " + centerNumber, true);
                    printer.printText("-------------------------------", true);
                    printer.printCentered("خدمة العملاء", false);
                    // Only this printing path passes the phone and website through
                    // clock.reverseText; the other paths print them unchanged.
                    printer.printCentered(clock.reverseText(contactInfo.getPhone()), true);
                    printer.printCentered(clock.reverseText(DeviceInfo.websiteHost), true);
                    printer.printText("", true);
                    printer.printText("", true);
                    printer.printText("", true);
                } else {
                    return "Low baterry";
                }
            }
        } catch (Exception e) {
            progress.showErrorDialog(AlazharPayment.this);
        }

        // Result opens in a new task with the old task cleared, so Back from Result does not
        // return to this payment screen.
        Intent intent = new Intent(AlazharPayment.this, Result.class);
        intent.putExtra("keyR", serviceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        return result;
    }

    /**
     * The field initializer builds the handler when the activity object is constructed, before
     * onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);

    /**
     * Builds the receipt as a list of PrintLine rows in print order and hands it, with an empty
     * Bundle, to PrintService; PrinterStatusCallback receives the outcome. Unlike printReceipt,
     * this path always adds the operation row and prints neither the centre name nor the centre
     * number. A RemoteException shows the error dialog.
     */
    final void printSlip() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLineList = new ArrayList<>();

            PrintLine title = new PrintLine(serviceName ,1, false,17);
            // The logo bitmap loaded from assets is attached to the title row, so it prints
            // together with the service name.
            title.setImage(AirCharge.loadAssetBitmap(AlazharPayment.this,"logo_mobiwire2.jpg"));
            printLineList.add(title);

            String accDetail = "رقم التليفون : " + accountNumber;
            PrintLine serviceLine = new PrintLine(accDetail,1);
            printLineList.add(serviceLine);

            String amountDetail = "قيمة الفاتورة : " + amount;
            PrintLine amountLine = new PrintLine(amountDetail,1);
            printLineList.add(amountLine);

            String serviceDetail = "تكلفة الخدمة : " + serviceCost;
            PrintLine serviceCostLine = new PrintLine(serviceDetail,1);
            printLineList.add(serviceCostLine);

            String costDetail = "اجمالي التكلفة : " + totalCost;
            PrintLine costLine = new PrintLine(costDetail,1);
            printLineList.add(costLine);

            String operationDetail = "رقم العملية : " + operationNumber;
            PrintLine operationLine = new PrintLine(operationDetail,1);
            printLineList.add(operationLine);

            // The reference row is added only when referenceNumber has visible text, so the rows
            // after it simply move up by one when it is missing.
            if (!StringUtils.isBlank(referenceNumber)) {
                String referenceDetail = "الرقم المرجعي : " + referenceNumber;
                PrintLine referenceLine = new PrintLine(referenceDetail,1);
                printLineList.add(referenceLine);
            }
            PrintLine line = new PrintLine("-------------------------------------",1,false,17);
            printLineList.add(line);

            String timeDetail = "الوقت : " + clock.getTime();
            PrintLine timeLine = new PrintLine(timeDetail,1);
            printLineList.add(timeLine);

            String dateDetail = "التاريخ : " + clock.getDate();
            PrintLine dateLine = new PrintLine(dateDetail,1);
            printLineList.add(dateLine);

            PrintLine line1 = new PrintLine("-------------------------------------",1,false,17);
            printLineList.add(line1);

            PrintLine serviceCenter = new PrintLine("خدمة العملاء",1,false,17);
            printLineList.add(serviceCenter);

            String centerPhone = contactInfo.getPhone();
            PrintLine phoneLine = new PrintLine(centerPhone,1,false,17);
            printLineList.add(phoneLine);

            String web = DeviceInfo.websiteHost;
            PrintLine website = new PrintLine(web,1,false,17);
            printLineList.add(website);

            // Two newline rows end the slip after the website row.
            PrintLine blank = new PrintLine("\n",1);
            printLineList.add(blank);
            PrintLine blank1 = new PrintLine("\n",1);
            printLineList.add(blank1);

            PrintService.getInstance().print(printLineList, new PrinterStatusCallback(AlazharPayment.this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            progress.showErrorDialog(AlazharPayment.this);
        }
    }

    /**
     * Copies the bill strings to their views and shows the pay control only when payable is true;
     * otherwise GONE removes it from the layout.
     */
    private void showDetails(){
        amountView.setText(amount);
        serviceCostView.setText(serviceCost);
        totalView.setText(totalCost);
        accountNumberView.setText(accountNumber);
        if (payable) {
            payLayout.setVisibility(View.VISIBLE);
        }
        else {
            payLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the receipt onto an in-memory bitmap, turns it black and white with binarize, and
     * prints it as one image inside the shared PaxPrinterSession. A PrinterDevException is only
     * logged; no dialog is shown and nothing is returned.
     */
    public void printViaPax() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.newimage);
        // The canvas is 100 px narrower than the newimage drawable and a fixed 900 px tall, so
        // anything drawn below y=900 is lost. For example, a 484 px drawable gives a 384 px
        // canvas.
        Bitmap b = Bitmap.createBitmap(bitmap.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);

        ReceiptRenderer pax = new ReceiptRenderer(canvas, AlazharPayment.this);
        IPrinter printer = BasicClass.getDal2().getPrinter();

        PaxPrinterSession.getInstance().open();
        pax.drawImage(b);
        pax.drawLogo(b.getWidth());

        String date = clock.getDate();
        String time = clock.getTime();
        String name = serviceName;

        pax.setTextSize(38);
        pax.drawTextCentered(name, 190);

        pax.setTextSize(33);
        pax.drawTextRight("رقم الحساب : " + accountNumber,240);
        pax.drawTextRight("المبلغ : " + amount,290);
        pax.drawTextRight("تكلفة الخدمة : " + serviceCost,340);
        pax.drawTextRight("اجمالي التكلفة : " + totalCost,390);
        pax.drawTextRight("رقم العملية : " + operationNumber, 440);

        // Rows up to the operation number sit at fixed y values 50 px apart, and height then
        // tracks the next free row. Without a reference number the separator lands at 490, the
        // time at 530 and the website at 770. With a reference number, that row takes 490 and
        // every later row shifts down 50, putting the website at 820, still inside 900.
        int height = 490;
        if (!StringUtils.isBlank(referenceNumber)) {
            pax.drawTextRight("الرقم المرجعي : " + referenceNumber, 490);
            height += 50;
        }
        pax.drawTextCentered("-----------------------------------------",height);
        height += 40;
        pax.drawTextRight("الوقت : " + time, height);
        height += 40;
        pax.drawTextRight("التاريخ : " + date, height);
        height += 40;
        pax.drawTextRight("اسم المركز : " + centerName, height);
        height += 40;
        pax.drawTextCentered("-----------------------------------------", height);
        height += 40;
        pax.drawTextCentered("خدمة العملاء", height);
        height += 40;
        pax.drawTextCentered(DeviceInfo.customerServicePhone, height);
        height += 40;
        pax.drawTextCentered(DeviceInfo.websiteHost, height);
        height += 50;
        // These three empty strings are drawn at the same height and add nothing visible.
        pax.drawTextCentered("", height);
        pax.drawTextCentered("", height);
        pax.drawTextCentered("", height);

        // The drawn bitmap is reduced to pure black and white before it is sent to the printer.
        Bitmap bitmap1 = binarize(b);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap1);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Bluetooth printer connection used by printViaBluetooth; while it is null, nothing is
     * printed.
     */
    BluetoothPrinter printerCallback = null;
    /**
     * Ten-slot arrays filled by scanPairedDevices. Position i in the picker dialog equals index i
     * in discoveredDevices and deviceNames.
     */
    final BluetoothDevice[] discoveredDevices = new BluetoothDevice[10];
    final String[] deviceNames = new String[10];
    private final String[] deviceAddresses = new String[10];

    /**
     * Collects bonded Bluetooth devices whose name contains one of the listed substrings, up to
     * 10, and shows them in a picker dialog. If none match, it shows a message instead. The
     * progress dialog opened here is dismissed in this method only on the no-device path.
     */
    public void scanPairedDevices() {
        progress.showProgress(false);
        int deviceI = 0;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
            for (BluetoothDevice bt : pairedDevices) {
                // The address is written for every bonded device, but the index advances only on a
                // name match, so only slots below the final count are sure to hold listed devices'
                // addresses.
                deviceAddresses[deviceI] = bt.getAddress();
                // BluetoothDevice.getName() can return null. Such a device is skipped.
                String btName = bt.getName();
                if (btName == null)
                    continue;
                String name = btName.trim();
                // Matching is a case-sensitive substring test on the trimmed name, while
                // deviceNames stores the untrimmed name.
                if (name.contains("POS") ||
                        name.contains("Razy") ||
                        name.contains("T12") ||
                        name.contains("RM") ||
                        name.contains("TIII") ||
                        name.contains("AB") ||
                        name.contains("EC")) {
                    deviceNames[deviceI] = bt.getName();
                    discoveredDevices[deviceI] = bt;
                    deviceI++;
                }
                // The scan stops at 10 matches because each array has exactly 10 slots.
                if (deviceI == 10)
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a null default adapter on a device without Bluetooth, shows
            // the error dialog and then falls through with whatever was collected.
            progress.showErrorDialog(AlazharPayment.this);
        }

        if (deviceI == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progress.dismiss();
        } else {
            // Copying into an array of exactly deviceI entries keeps empty null slots out of the
            // dialog list.
            String deviceNames1[] = new String[deviceI];
            for (int j = 0; j < deviceI; j++) {
                deviceNames1[j] = deviceNames[j];
            }
            final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(AlazharPayment.this);
            alertdialogbuilder.setTitle(getResources().getString(R.string.pairedDevices));
            alertdialogbuilder.setOnCancelListener(new PaymentCancelListener(AlazharPayment.this));
            alertdialogbuilder.setItems(
                    deviceNames1,
                    new DeviceSelectListener(AlazharPayment.this));
            dialog = alertdialogbuilder.create();
            dialog.show();
        }
    }

    /**
     * Draws the receipt on a 576 px wide PrintCanvas and sends the cropped bitmap through
     * printerCallback. With no callback nothing is drawn. The method returns "success" in every
     * case.
     */
    public String printViaBluetooth() {
        String date = clock.getDate();
        String time = clock.getTime();
        String name = serviceName;
        int lineSpace = 50;

        String result = "success";

        if (printerCallback != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int w = printCanvas.getWidth() / 2;
            Drawable d = AlazharPayment.this.getResources().getDrawable(R.drawable.logo_blutooth);
            // w is half the canvas width (288), so x = (288 - iconWidth/2) / 2; a 200 px wide logo
            // gives x = (288 - 100) / 2 = 94. The logo itself is drawn at y = 0, and y only sets
            // where the text begins. For example, a 100 px tall logo gives y = 30, which puts the
            // title at 135.
            int x = (w - (d.getIntrinsicWidth() / 2)) / 2;
            int y = (d.getIntrinsicHeight() / 2) - 20;
            printCanvas.drawImage(x,0,AlazharPayment.this,R.drawable.logo_blutooth);

            y = y + 105;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(name, y);

            y = y + 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم الحساب : " + accountNumber, y);

            // Detail rows are 50 px apart, the time, date and centre rows 45 px, the footer rows
            // 40 px and the trailing blank rows 35 px.
            y += lineSpace;
            printCanvas.drawTextRight("المبلغ : " + amount,y);

            y += lineSpace;
            printCanvas.drawTextRight("تكلفة الخدمة : " + serviceCost,y);

            y += lineSpace;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost,y);

            y += lineSpace;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber,y);

            if (!StringUtils.isBlank(referenceNumber)) {
                y += lineSpace;
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber,y);
            }

            y += lineSpace;
            printCanvas.drawTextCenter("-------------------------------------------",y);

            y += lineSpace;
            printCanvas.drawTextRight("الوقت : " + time, y);
            y += lineSpace - 5;
            printCanvas.drawTextRight("التاريخ : " + date, y);
            y += lineSpace - 5;
            printCanvas.drawTextRight("اسم المركز : " + centerName, y);
            y += lineSpace;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += lineSpace;
            printCanvas.drawTextCenter("خدمة العملاء", y);
            y += lineSpace - 10;
            printCanvas.drawTextCenter(DeviceInfo.customerServicePhone, y);
            y += lineSpace - 10;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += lineSpace - 10;
            printCanvas.drawText(100, y, "");
            y += lineSpace - 15;
            printCanvas.drawText(100, y, "");
            y += lineSpace - 15;
            printCanvas.drawText(100, y, "");
            printerCallback.printBitmap(printCanvas.getCroppedBitmap());
        }

        return result;
    }

    /**
     * Shows a message dialog that cannot be cancelled by Back or an outside tap, so only the Done
     * button with PaymentDialogCancelListener closes it. The dialog field then points to this
     * dialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(this.getResources().getString(R.string.done),
                new PaymentDialogCancelListener(AlazharPayment.this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Walks the view tree depth-first and empties each EditText found at any nesting level under
     * v.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                EditText etText = (EditText) child;
                etText.setText("");
            }
        }
    }

    /**
     * Converts the image to pure black and white. The threshold is the mean red value over all
     * pixels; a pixel with red at or above it becomes opaque white, and any other pixel becomes
     * opaque black. Green and blue are ignored. For example, red values 40, 120, 200 and 240 total
     * 600, giving a threshold of 150, so they become black, black, white and white.
     */
    public Bitmap binarize(Bitmap input){
        int width = input.getWidth();
        int height = input.getHeight();

        int[] src = new int[width * height];
        input.getPixels(src, 0, width, 0, 0, width, height);

        double total = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = y*width+x;

                // Red component
                int r = (src[offset] >> 16) & 0xff;

                total += r;
            }
        }

        // The cast drops the fraction, so a mean of 150.75 gives a threshold of 150.
        int threshold = (int) (total / (height * width));

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = y * width + x;

                // Red component
                int r = (src[offset] >> 16) & 0xff;

                int val = (r >= threshold) ? 0xFF : 0x00;
                int alpha = 0xFF << 24;

                src[offset] = alpha | (val << 16) | (val << 8) | val;
            }
        }

        // RGB_565 has no alpha channel, but the pure black and pure white values it stores stay
        // exact.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        output.setPixels(src, 0, width, 0, 0, width, height);
        return output;
    }
}
