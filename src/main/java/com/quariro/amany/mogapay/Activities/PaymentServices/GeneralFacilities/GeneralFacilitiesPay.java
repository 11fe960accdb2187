/*
 * Shows the result of a bill enquiry, submits its payment and prints a receipt through one of
 * several printer routes. onCreate binds the views first and then loads session data and the
 * ModelEnquiry extra, so populateViews writes into views that already exist. The pay area is wired
 * to PayClickListener and the back button to PayBackToEnquiry. submitBillRequest sends the stored
 * bill fields to the API and hands the reply to PayResponseCallback. Every receipt route reads the
 * same fields: text through PrinterManager, a PrintLine list through PrintService, a drawn bitmap
 * for the terminal printer, or a bitmap for a Bluetooth printer chosen from the list that
 * discoverPairedDevices builds.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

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

public class GeneralFacilitiesPay extends BaseActivity {


    private TextView toolbarTitle;
    private ImageView backButton;
    private TextView serviceCostView, nameView, totalView, amountView, commissionView, phoneView;
    /**
     * Amounts and customer name are kept as the strings ModelEnquiry returns; they are sent to the
     * API and printed on the receipts without any parsing.
     */
    private String totalCost;
    private String serviceCost;
    private String billValue;
    private String commission;
    private String customerName;
    private AlertDialog alertDialog;
    /**
     * Name/value rows from the enquiry; may be null, and every receipt route checks for null
     * before looping over it.
     */
    private ArrayList<DynamicListItem> billItems;
    private RecyclerView recyclerView;
    DialogHelper dialogHelper;
    UserSession userSession;
    String title, serviceId;
    /**
     * Printed on each receipt only when TextUtils.isEmpty is false, so null and "" both leave the
     * reference line out.
     */
    String referenceNumber;
    private String number;
    private String secretKey, userId, centerName;
    /**
     * Taken from isBalancePayable; populateViews uses it to show or hide the pay area.
     */
    private Boolean payVisible;
    LinearLayout payLayout;
    private DateTimeHelper dateTimeFormatter;
    private CompanyPrefs companyPrefs;
    /**
     * Session data is loaded before the intent extras, and both are loaded only after bindViews
     * has found the views, because readIntentExtras ends by writing into those views.
     */
    private void initHelpers() {
        dialogHelper = new DialogHelper(this);
        dateTimeFormatter = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        initSessionData();
        readIntentExtras();
    }

    private void readIntentExtras() {
        // With no BillDetails extra the amounts stay null and the views keep their layout text,
        // but title, number and the bill id and name are still read.
        ModelEnquiry details = getIntent().getParcelableExtra("BillDetails");
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceId");
        number = getIntent().getStringExtra("number");
        // These replace the "" defaults of billsId and billsName, and become null when the caller
        // did not put the extra.
        billsId = getIntent().getStringExtra("billsID");
        billsName = getIntent().getStringExtra("billsName");

        if (details != null) {
            billValue = details.getAmountInServiceProvider();
            commission = details.getCommission();
            customerName = details.getCustomerName();
            totalCost = details.getEndUserPay();
            serviceCost = details.getServiceCost();
            payVisible = details.isBalancePayable();
            billItems = new ArrayList<>();
            billItems = details.getDynamicList();
            // The list adapter is attached only when the enquiry carries rows; otherwise the
            // RecyclerView stays empty.
            if (billItems != null) setupBillList();
            populateViews();
        }
    }

    private void initSessionData() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    /**
     * Must run after setContentView, since every lookup here searches that layout; it then starts
     * initHelpers, which depends on these views being set.
     */
    private void bindViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        serviceCostView = findViewById(R.id.serviceCost_elect);
        nameView = findViewById(R.id.name_elect);
        totalView = findViewById(R.id.total_elect);
        amountView = findViewById(R.id.amount_elect);
        commissionView = findViewById(R.id.commision_elect);
        payLayout = findViewById(R.id.pay_elect);
        phoneView = findViewById(R.id.phone_elect);
        recyclerView = findViewById(R.id.recycle_details);
        initHelpers();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new PayBackToEnquiry(this));
        payLayout.setOnClickListener(new PayClickListener(this));
    }

    /**
     * Sends the credentials from UserSession, the bill id, the number and the amounts stored by
     * readIntentExtras, with an empty string as the fifth argument; the outcome reaches
     * PayResponseCallback, not the caller.
     */
    final void submitBillRequest() {
        ApiClient.getInstance()
                .createService()
                .payInvoiceWithCompanyName(userId, secretKey, billsId, number, "", billValue, totalCost, commission, customerName, title, serviceId)
                .enqueue(new PayResponseCallback(this));
    }


    /**
     * Returns "No paper" for status 0, "Printing error" for status 2 and "Low baterry" when the
     * battery check fails, and in each of these cases it stays on this screen.
     */
    final String printReceipt() {
        try {
            int status = receiptPrinter.getStatus();
            if (status == 0) {
                dialogHelper.showErrorDialog(this);
                return "No paper";
            } else if (status == 1) {
                if (!receiptPrinter.isBatteryOk()) {
                    return "Low baterry";
                } else {
                    String date = dateTimeFormatter.getDate();
                    String time = dateTimeFormatter.getTime();
                    String serviceName = billsName;

                    receiptPrinter.printLogo(R.drawable.logo_mobiwire2, this);
                    receiptPrinter.printCentered(serviceName, false);

                    receiptPrinter.printText("الرقم : " + number);

                    if (billItems != null) {
                        for (int i = 0; i < billItems.size(); i++) {
                            receiptPrinter.printText(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), true);

                        }
                    }
                    receiptPrinter.printText(" قيمة الفاتورة : " + billValue, true);
                    receiptPrinter.printText(" اجمالي التكلفة : " + totalCost, true);
                    // The operation line is skipped only when operationNumber holds the literal
                    // text "null"; an empty string still prints the label with nothing after it.
                    if (!operationNumber.equals("null"))
                        receiptPrinter.printText(" رقم العملية : " + operationNumber, true);


                    if (!TextUtils.isEmpty(referenceNumber)) {
                        receiptPrinter.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    receiptPrinter.printText("-------------------------------", true);
                    receiptPrinter.printText("الوقت : " + time, true);
                    receiptPrinter.printText("التاريخ : " + date, true);
                    receiptPrinter.printText("اسم المركز : " + centerName, true);
                    receiptPrinter.printText("-------------------------------", true);
                    receiptPrinter.printCentered("خدمة العملاء", false);
                    // Only the phone and website lines go through reverseText before centring; all
                    // other lines are printed as built.
                    receiptPrinter.printCentered(dateTimeFormatter.reverseText(companyPrefs.getPhone()), true);

                    receiptPrinter.printCentered(dateTimeFormatter.reverseText(DeviceInfo.websiteHost), true);

                    // blank lines at the end of the receipt
                    receiptPrinter.printText("", true);
                    receiptPrinter.printText("", true);
                    receiptPrinter.printText("", true);

                }

            } else if (status == 2) {
                dialogHelper.showErrorDialog(this);
                return "Printing error";
            }

        } catch (Exception e) {
            dialogHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }
        // Reached after a completed print, for any status other than 0, 1 or 2, or after a caught
        // exception; each of these cases returns "success".
        Intent i;
        i = new Intent(this, Result.class);
        i.putExtra("keyR", billsId);
        i.putExtra("typeR", billsName);
        // CLEAR_TASK together with NEW_TASK makes Result the only activity in its task, so Back
        // from Result does not come back here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        return "success";
    }

    /**
     * Builds the receipt as a PrintLine list for PrintService. The outcome arrives in
     * StatusCallback. Only RemoteException is caught here. Unlike the other paths, this one prints
     * no centre name.
     */
    final void printReceiptLines() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printList = new ArrayList<>();
            // The heading line carries the service name and the logo bitmap loaded from assets;
            // the divider, customer-service, phone and website lines use the same 1, false, 17
            // arguments.
            PrintLine printLine = new PrintLine(billsName, 1, false,
                    17);
            printLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png"));
            printList.add(printLine);
            if (billItems != null) {
                for (int i = 0; i < billItems.size(); i++) {
                    String val = billItems.get(i).getName() + " : " + billItems.get(i).getValue();
                    printList.add(new PrintLine(val, 1));
                }
            }
            String num = "الرقم  : " + number;
            printList.add(new PrintLine(num, 1));
            String bllVal = "قيمة الفاتورة : " + billValue;
            printList.add(new PrintLine(bllVal, 1));
            String sc = "تكلفة الخدمة : " + serviceCost;
            printList.add(new PrintLine(sc, 1));
            String total = "اجمالي التكلفة : " + totalCost;
            printList.add(new PrintLine(total, 1));
            // Unlike printReceipt, this route always adds the operation line, even when
            // operationNumber is empty.
            String opNum = "رقم العملية : " + operationNumber;
            printList.add(new PrintLine(opNum, 1));
            if (!TextUtils.isEmpty(referenceNumber)) {
                String ref = "الرقم المرجعي : " + referenceNumber;
                printList.add(new PrintLine(ref, 1));
            }

            printLine = new PrintLine("-------------------------------------", 1, false,
                    17);
            printList.add(printLine);
            String time = "الوقت : " + dateTimeFormatter.getTime();
            printList.add(new PrintLine(time, 1));
            String date = "التاريخ : " + dateTimeFormatter.getDate();
            printList.add(new PrintLine(date, 1));

            printLine = new PrintLine("-------------------------------------", 1, false,
                    17);
            printList.add(printLine);
            printLine = new PrintLine("خدمة العملاء", 1, false,
                    17);
            printList.add(printLine);
            String phone = companyPrefs.getPhone();
            printLine = new PrintLine(phone, 1, false,
                    17);
            printList.add(printLine);
            String web = DeviceInfo.websiteHost;
            printLine = new PrintLine(web, 1, false,
                    17);
            printList.add(printLine);
            printList.add(new PrintLine("\n", 1));
            printList.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(printList, new StatusCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    /**
     * Copies the enquiry values into the bound views; the pay area is VISIBLE only when
     * isBalancePayable was true and GONE otherwise.
     */
    private void populateViews() {
        amountView.setText(billValue);
        commissionView.setText(commission);
        totalView.setText(totalCost);
        nameView.setText(customerName);
        serviceCostView.setText(serviceCost);
        phoneView.setText(number);
        toolbarTitle.setText(title);
        if (payVisible)  payLayout.setVisibility(View.VISIBLE);
        else payLayout.setVisibility(View.GONE);
    }

    /**
     * Lays the enquiry rows out as a vertical list through KeyValueAdapter.
     */
    private void setupBillList() {
        KeyValueAdapter keyValueAdapter = new KeyValueAdapter(this, billItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(keyValueAdapter);
    }

    /**
     * Draws the whole receipt onto one bitmap and prints it on the printer from
     * BasicClass.getDal2(). The printer session is opened before drawing and closed right after
     * printBitmap; a PrinterDevException is only logged.
     */
    public void printPaxReceipt() {

        // Bitmap width is the newimage resource width minus 100, so a 484-pixel image gives a
        // 384-pixel-wide receipt.
        int desWidth = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;

        // The height is 900 plus 50 per bill item. With no bill items and a reference number, the
        // website line lands at y=800. Each bill item adds 50 to every row below it.
        Bitmap bmp = Bitmap.createBitmap(desWidth, 900 + (billItems != null ? billItems.size() * 50 : 0), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        ReceiptRenderer r = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        r.drawImage(bmp);
        r.drawLogo(bmp.getWidth());
        String date = dateTimeFormatter.getDate();
        String time = dateTimeFormatter.getTime();
        String serviceName = billsName;

        // Text starts at y=170, below the logo. The heading and each data row advance y by 50, and
        // each footer row advances it by 40.
        int y = 170;


        r.setTextSize(38);
        r.drawTextCentered(serviceName, y);
        y += 50;

        r.setTextSize(33);

        if (billItems != null) {
            for (int i = 0; i < billItems.size(); i++) {
                r.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), y);
                y += 50;
            }
        }
        r.drawTextRight("الرقم  : " + number, y);
        y += 50;

        r.drawTextRight("قيمة الفاتورة : " + billValue, y);
        y += 50;

        r.drawTextRight("تكلفة الخدمة : " + serviceCost, y);
        y += 50;

        r.drawTextRight("اجمالي التكلفة : " + totalCost, y);
        y += 50;

        r.drawTextRight("رقم العملية : " + operationNumber, y);
        y += 50;

        // Without a reference number every later row moves up by 50, so with no bill items the
        // website line is drawn at y=750 instead of 800.
        if (!TextUtils.isEmpty(referenceNumber)) {
            r.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            y += 50;
        }

        r.drawTextCentered("-----------------------------------------", y);
        y += 40;

        r.drawTextRight("الوقت : " + time, y);
        y += 40;

        r.drawTextRight("التاريخ : " + date, y);
        y += 40;

        r.drawTextRight("اسم المركز : " + centerName, y);
        y += 40;

        r.drawTextCentered("-----------------------------------------", y);
        y += 40;

        r.drawTextCentered("خدمة العملاء", y);
        y += 40;
        r.drawTextCentered(companyPrefs.getPhone(), y);
        y += 40;

        r.drawTextCentered(DeviceInfo.websiteHost, y);
        y += 50;

        r.drawTextCentered("", y);
        r.drawTextCentered("", y);
        r.drawTextCentered("", y);

        // The drawn bitmap is reduced to pure black and white before it is sent to the printer.
        Bitmap bitmapF = binarizeBitmap(bmp);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmapF);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Fills deviceNames and pairedDevices at the same index i for each matching bonded device, so
     * item j of the chooser dialog corresponds to pairedDevices[j]. For example, bonded devices
     * named "POS-1", "Headset" and "RM2" fill slots 0 and 1 and give a two-item list.
     */
    public void discoverPairedDevices() {

        int i = 0;
        dialogHelper.showProgress(false);
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            for (BluetoothDevice bt : bluetoothAdapter.getBondedDevices()) {
                deviceAddresses[i] = bt.getAddress();

                // Only devices whose names contain one of these markers are listed

                if (bt.getName() != null && (bt.getName().trim().contains("POS") || bt.getName().trim().contains("Razy") || bt.getName().trim().contains("T12")
                        || bt.getName().trim().contains("RM") || bt.getName().trim().contains("TIII") || bt.getName().trim().contains("AB") || bt.getName().trim().contains("EC") ) ) {
                    deviceNames[i] = bt.getName();
                    pairedDevices[i] = bt;
                    i++;
                }
                // Stops at 10 matches, which is the size of the fixed arrays.
                if (i == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            dialogHelper.showErrorDialog(this);
        }

        // When nothing matched, the progress indicator is dismissed and a message is shown instead
        // of an empty chooser.
        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        }

        // Copies only the filled slots, so the dialog gets no null entries from the unused part of
        // the 10-slot array.
        String[] deviceNames1 = new String[i];
        for (int j = 0; j < i; j++) {
            deviceNames1[j] = deviceNames[j];
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling the dialog goes to PayCancelListener, and picking an entry goes to
        // PaymentDeviceChooser.
        builder.setOnCancelListener(new PayCancelListener(this));
        builder.setItems(deviceNames1, new PaymentDeviceChooser(this));

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws only when a Bluetooth printer has been chosen. Returns "success" either way.
     */
    public String buildBluetoothReceipt() {
        String date = dateTimeFormatter.getDate();
        String time = dateTimeFormatter.getTime();
        String serviceName = billsName;

        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);

            printCanvas.setupCenteredPaint();

            // Logo x is a quarter of the canvas width minus a quarter of the logo width: on the
            // 576-wide canvas, a 200-pixel logo gives (288 - 100) / 2 = 94. The logo is drawn at y
            // 0. Half the logo height minus 20, plus 105, gives the first text row, so a
            // 160-pixel-high logo starts the text at y=165.
            int imageWidth = printCanvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int addition = drawable.getIntrinsicWidth() / 2;
            int subtract = imageWidth - addition;
            int startingPointX = subtract / 2;
            int startingPointY = (drawable.getIntrinsicHeight() / 2) - 20;
            printCanvas.drawImage(startingPointX, 0.0F, this, R.drawable.logo_blutooth);

            int y = startingPointY + 105;


            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(serviceName, y);
            y += 50;

            printCanvas.setupNormalPaint();
            if (billItems != null) {
                for (int i = 0; i < billItems.size(); i++) {
                    printCanvas.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), y);
                    y += 50;
                }
            }
            printCanvas.drawTextRight("الرقم : " + number, y);

            y += 50;
            printCanvas.drawTextRight("قيمة الفاتورة : " + billValue, y);

            y += 50;
            printCanvas.drawTextRight("تكلفة الخدمة : " + serviceCost, y);

            y += 50;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 50;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y);

            y += 50;
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }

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
            printCanvas.drawTextCenter(companyPrefs.getPhone(), y);
            y += 40;

            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;

            printCanvas.drawText(100.0F, y, "");
            y += 35;

            printCanvas.drawText(100.0F, y, "");
            y += 35;

            printCanvas.drawText(100.0F, y, "");


            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * operationNumber starts as ""; the billsId and billsName defaults hold only until
     * readIntentExtras overwrites them.
     */
    String operationNumber = "", billsId = "", billsName = "";
    /**
     * Shared PrinterManager instance; printReceipt uses it for the status query, the battery check
     * and all text output.
     */
    private final PrinterManager receiptPrinter = PrinterManager.getInstance();
    /**
     * The three 10-slot arrays are filled by discoverPairedDevices; after a scan, only the first i
     * entries of deviceNames and pairedDevices belong to that scan.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    /**
     * The printer that buildBluetoothReceipt sends its bitmap to; it starts as null.
     */
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];

    /**
     * Built as a field initializer, so it exists before onCreate runs, and it receives this
     * activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterStatusHandler(this);

    /**
     * Filled from UserSession in initSessionData.
     */
    String printerType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_facilities_pay);
        // bindViews runs before setClickListeners because the listeners are attached to the views
        // it finds.
        bindViews();
        setClickListeners();
    }

    /**
     * Shows a dialog that cannot be cancelled and closes only through its done button, handled by
     * PayDialogCancelListener. It replaces the alertDialog reference that discoverPairedDevices
     * also assigns.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);

        alert.setPositiveButton(getResources().getString(R.string.done), new PayDialogCancelListener(this));
        alertDialog = alert.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Uses only the red channel. The mean red value, truncated to an int, is the threshold: pixels
     * below it turn black and the rest turn white. Two pixels with red 100 and 200 give threshold
     * 150, so the first becomes black and the second white. A uniform image turns fully white.
     */
    public Bitmap binarizeBitmap(Bitmap originalBitmap) {

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int bmpSize = width * height;
        int[] pixels = new int[bmpSize];
        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        double sumIntense = 0.0, averageIntense = 0.0;
        // sum of the red channel intensities, averaged below into the threshold
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                sumIntense += (pixels[i * width + j] & 0x00FF0000) >> 16;
            }
        }
        averageIntense = sumIntense / (width * height);
        int threshold = (int) averageIntense;
        int rValue, intensity;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                intensity = pixels[i * width + j];
                rValue = (intensity & 0x00FF0000) >> 16;
                if (rValue < threshold) {
                    pixels[i * width + j] = 0xFF000000 | Color.BLACK;

                } else
                    pixels[i * width + j] = 0xFF000000 | Color.WHITE;
            }
        }
        // The result goes into a new RGB_565 bitmap; the pixels of originalBitmap are not
        // rewritten.
        Bitmap destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        destBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return destBitmap;
    }

    /**
     * Walks the view tree depth-first and empties each EditText at any depth below v; v itself is
     * never tested.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0, count = v.getChildCount(); i < count; ++i) {
            View child = v.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText("");
            } else if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            }
        }
    }

}
