/*
 * The activity shows a bill that was fetched earlier and passed in through the launching Intent,
 * lets the user pay it, and prints a receipt on one of several printer types. onCreate binds the
 * views, then initialize loads the merchant session and reads the intent, which fills the amount
 * fields and shows them through showBillDetails. The pay button leads to payBill, and the server
 * reply goes to PaymentCallback, which holds this activity. The four receipt builders
 * (printReceipt, printReceiptItems, printPaxReceipt and buildReceiptImage) each read
 * operationNumber and referenceNumber, so those must carry the payment's values before any receipt
 * is printed. Bluetooth printing depends on scanPairedDevices filling the shared device arrays,
 * and on imageListener being set before buildReceiptImage.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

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
import android.os.Parcelable;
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

import app.printing.PrintLine;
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
import app.model2.ModelEnquiry;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BeinSportPay extends BaseActivity {
    private LinearLayout layoutProgramName;
    private String secretKey;
    private String userId;
    private TextView bill_dis, total_amount, serv_cost, bill_amount, comm_cost, programName;

    private String centerName;
    private AlertDialog dialog;

    /**
     * These strings come unchanged from the ModelEnquiry in readIntent. They are shown by
     * showBillDetails, sent by payBill and printed on the receipts.
     */
    private String invoiceValue;
    private String totalCost;
    private String commissionCost;
    private String phone;
    private String programNamev;
    private String descv;
    LinearLayout payLayout;
    private LinearLayout layoutDesc;
    /**
     * This is set from isBalancePayable in readIntent, and showBillDetails unboxes it to decide
     * whether payLayout is shown.
     */
    private Boolean showPayBtn;
    private String serviceCost;
    private TextView title;
    private ImageView iv_back;
    private DateTimeHelper helper;
    private CompanyPrefs prefs;
    String printerType;
    DialogHelper loadingDialog;
    UserSession userSession;
    private String channelCode;

    /**
     * The views must be looked up before initialize runs, because initialize goes on through
     * readIntent to showBillDetails, which writes into them.
     */
    private void bindViews() {
        programName = findViewById(R.id.programName);

        bill_dis = findViewById(R.id.bill_dis);
        payLayout = findViewById(R.id.paybill);
        bill_amount = findViewById(R.id.bill_amount);
        serv_cost = findViewById(R.id.serv_cost);
        comm_cost = findViewById(R.id.comm_cost);
        total_amount = findViewById(R.id.total_amount);
        iv_back = findViewById(R.id.back);
        title = findViewById(R.id.titleToolbar);
        layoutDesc = findViewById(R.id.layoutDesc);
        layoutProgramName = findViewById(R.id.layoutProgramName);

        initialize();
    }


    /**
     * helper and prefs are created here and used later by the receipt builders for the date, time
     * and support phone.
     */
    private void initialize() {
        helper = new DateTimeHelper();
        prefs = new CompanyPrefs(BeinSportPay.this);
        title.setText(getResources().getString(R.string.beinSport));
        loadMerchantInfo();
        readIntent();
    }

    private void readIntent() {

        // The extra is cast to ModelEnquiry. When it is missing, every bill field keeps its null
        // default.
        Parcelable billDetail = getIntent().getParcelableExtra("BillDetails");
        phone = getIntent().getStringExtra("Phone");

        if (billDetail != null) {
            ModelEnquiry billDetails = (ModelEnquiry) billDetail;
            invoiceValue = billDetails.getAmountInServiceProvider();
            commissionCost = billDetails.getCommission();
            totalCost = billDetails.getEndUserPay();
            programNamev = billDetails.getProgramName();
            descv = billDetails.getDescription();
            serviceCost = billDetails.getServiceCost();
            showPayBtn = billDetails.isBalancePayable();

        }

        // The channel code is fixed for this screen. payInvoiceWithDate sends it, and printReceipt
        // passes it to Result as "keyR".
        this.channelCode = "127";
        showBillDetails();
    }

    /**
     * The user id and secret key read here are sent with every payBill call.
     */
    private void loadMerchantInfo() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();

    }

    /**
     * Both listeners get this activity, so they can call back into payBill, the printing methods
     * or navigation.
     */
    private void setListeners() {
        iv_back.setOnClickListener(new ChannelCategoryClickListener(this));
        payLayout.setOnClickListener(new PayClickListener(this));

    }

    /**
     * operationNumber starts as "" rather than null, so printReceipt can call equals on it before
     * a result is stored. That check skips the line only when the value is the literal text
     * "null".
     */
    String operationNumber = "";
    /**
     * This starts as null. Each builder tests it with TextUtils.isEmpty, so both null and "" leave
     * the reference line off the receipt.
     */
    String referenceNumber;

    /**
     * Arguments go in this order: userId, secretKey, channelCode and phone; then "", invoiceValue,
     * totalCost and commissionCost; then three empty strings. enqueue returns at once, and
     * PaymentCallback handles the reply later.
     */
    final void payBill() {
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, secretKey, channelCode, phone
                , "", invoiceValue, totalCost, commissionCost, ""
                , "", "").enqueue(new PaymentCallback(this));
    }

    final void printReceipt() {
        PrinterManager printer = PrinterManager.getInstance();
        try {
            // statuses 0 and 1 go on to the ready check, any other status skips printing
            boolean checkReady = false;
            switch (printer.getStatus()) {

                // Status 0 shows the error dialog but still goes on to the battery check.
                case 0: {
                    loadingDialog.showErrorDialog(this);
                    checkReady = true;
                    break;
                }
                case 1: {
                    checkReady = true;
                    break;
                }
                case 2: {
                    loadingDialog.showErrorDialog(this);
                    break;
                }
            }

            if (checkReady) {
                // A low battery shows the error dialog instead of printing, and the method still
                // goes on to the result screen.
                if (printer.isBatteryOk()) {

                    String date = helper.getDate();
                    String time = helper.getTime();


                    printer.printLogo(R.drawable.logo_mobiwire2,this);
                    printer.printCentered("\u0641\u0627\u062a\u0648\u0631\u0629 \u0628\u0646 \u0633\u0628\u0648\u0631\u062a", false);
                    printer.printText(" \u0627\u0644\u0631\u0642\u0645 : " + phone, true);

                    printer.printText(" \u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + invoiceValue, true);
                    printer.printText(" \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, true);
                    if (!operationNumber.equals("null")) {
                        printer.printText(" \u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, true);
                    }
                    if (!TextUtils.isEmpty(referenceNumber)) {

                        printer.printText("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, true);
                    }
                    printer.printText("-------------------------------", true);

                    printer.printText("\u0627\u0644\u0648\u0642\u062a : " + time, true);
                    printer.printText("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, true);
                    printer.printText("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, true);
                    printer.printText("-------------------------------", true);

                    printer.printCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", false);
                    // The support phone and website host go through reverseText here.
                    // printReceiptItems sends the same values without reversing them.
                    printer.printCentered(helper.reverseText(prefs.getPhone()), true);
                    printer.printCentered(helper.reverseText(DeviceInfo.websiteHost), true);
                    // Three empty lines leave blank space after the last printed text.
                    printer.printText("", true);
                    printer.printText("", true);
                    printer.printText("", true);


                } else {
                    loadingDialog.showErrorDialog(this);
                }
            }
        } catch (Exception e) {
            // Any failure while printing only shows the dialog. Control still falls through to the
            // navigation below.
            loadingDialog.showErrorDialog(this);
        }


        // This navigation runs whether printing succeeded, failed or was skipped. CLEAR_TASK with
        // NEW_TASK empties the task, so Back cannot return to this paid bill.
        Intent goToResult = new Intent(this, Result.class);
        goToResult.putExtra("keyR", channelCode);
        goToResult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goToResult);

    }
    /**
     * Builds the receipt as a PrintLine list for PrintService, and the outcome goes to
     * PrinterCallback. A RemoteException shows the error dialog; this method never navigates away.
     * Unlike printReceipt, the operation-number line is always included.
     */
    final void printReceiptItems() {
        try {
            // An empty Bundle is passed through to print.
            Bundle bundle = new Bundle();

            List<PrintLine> lines = new ArrayList<>();

            PrintLine line = new PrintLine("\u0641\u0627\u062a\u0648\u0631\u0629 \u0628\u0646 \u0633\u0628\u0648\u0631\u062a", 1, false, 17);
            // The logo is loaded from assets, not drawables, and is attached to the first line so
            // it prints above the title.
            Bitmap bitmapLogo = AirCharge.loadAssetBitmap(BeinSportPay.this, "logo_mobiwire2.jpg");
            line.setImage(bitmapLogo);
            lines.add(line);

            line = new PrintLine("\u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646 : " + phone, 1);
            lines.add(line);

            line = new PrintLine("\u0642\u064a\u0645\u0629 \u0627\u0644\u0634\u062d\u0646 : " + invoiceValue, 1);
            lines.add(line);


            line = new PrintLine("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, 1);
            lines.add(line);

            line = new PrintLine("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, 1);
            lines.add(line);

            if (!TextUtils.isEmpty(referenceNumber)) {
                line = new PrintLine("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, 1);
                lines.add(line);
            }


            line = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line);

            line = new PrintLine("\u0627\u0644\u0648\u0642\u062a : " + helper.getTime(), 1);
            lines.add(line);

            line = new PrintLine("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + helper.getDate(), 1);
            lines.add(line);

            line = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line);

            line = new PrintLine("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", 1, false, 17);
            lines.add(line);

            // This builder prints the support phone as stored, with no reverseText.
            String supportPhone = prefs.getPhone();

            line = new PrintLine(supportPhone, 1, false, 17);
            lines.add(line);

            line = new PrintLine(DeviceInfo.websiteHost, 1, false, 17);
            lines.add(line);
            // This footer line appears only in this builder's receipt.
            line = new PrintLine("\u062c\u0645\u064a\u0639 \u0627\u0644\u062d\u0642\u0648\u0642 \u0645\u062d\u0641\u0648\u0638\u0647 \u0644\u062f\u0649 \u0634\u0631\u0643\u0647 \u0627\u0644\u0645\u062b\u0627\u0644", 1, false, 17);
            lines.add(line);
            line = new PrintLine("\n", 1);
            lines.add(line);
            line = new PrintLine("\n", 1);
            lines.add(line);

            PrinterCallback callback = new PrinterCallback(this);
            PrintService printService = PrintService.getInstance();
            printService.print(lines, callback, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loadingDialog.showErrorDialog(this);
        }
    }

    /**
     * The program-name and description rows are hidden when their values are null. The pay layout
     * is visible only when showPayBtn is true.
     */
    private void showBillDetails() {
        bill_amount.setText(invoiceValue);
        serv_cost.setText(serviceCost);
        comm_cost.setText(commissionCost);
        total_amount.setText(totalCost);

        if (programNamev != null)
            programName.setText(programNamev);
        else
            layoutProgramName.setVisibility(View.GONE);

        if (descv != null)
            bill_dis.setText(descv);
        else
            layoutDesc.setVisibility(View.GONE);

        if (!showPayBtn)
            payLayout.setVisibility(View.GONE);
        else
            payLayout.setVisibility(View.VISIBLE);


    }


    /**
     * The receipt is drawn into an off-screen bitmap, turned into pure black and white by
     * toBinaryBitmap, and sent as one image to the printer from BasicClass.getDal2(). The bitmap
     * is 100 pixels narrower than the newimage drawable and 900 pixels tall.
     */
    public void printPaxReceipt(){
        Bitmap mBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas(mBitmap);

        ReceiptRenderer mReceiptRender = new ReceiptRenderer(mCanvas,this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The session is opened before drawing. It is closed after printBitmap returns without
        // throwing.
        PaxPrinterSession.getInstance().open();
        mReceiptRender.drawImage(mBitmap);
        mReceiptRender.drawLogo(mBitmap.getWidth());
        String date = helper.getDate();
        String time = helper.getTime();

        // The title is drawn at size 30. The detail rows use size 25 and are spaced 50 pixels
        // apart, starting at y 240.
        mReceiptRender.setTextSize(30);
        mReceiptRender.drawTextCentered("\u0641\u0627\u062a\u0648\u0631\u0629 \u0628\u0646 \u0633\u0628\u0648\u0631\u062a", 190);


        mReceiptRender.setTextSize(25);
        mReceiptRender.drawTextRight(" \u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646 : " + phone, 240);
        mReceiptRender.drawTextRight(" \u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + invoiceValue, 290);
        mReceiptRender.drawTextRight(" \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, 340);
        mReceiptRender.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, 390);
        // The dash line sits at 440, or at 490 when the reference line takes 440; every later line
        // is placed relative to it. The lowest draw is at dashIndexLoc + 330, so 770 or 820, which
        // stays inside 900.
        int dashIndexLoc = 440;
        if (!TextUtils.isEmpty(referenceNumber)) {

            mReceiptRender.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, 440);
            dashIndexLoc = 490;
        }
        mReceiptRender.drawTextCentered("-----------------------------------------", dashIndexLoc);

        mReceiptRender.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time, dashIndexLoc + 40);
        mReceiptRender.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, dashIndexLoc + 80);
        mReceiptRender.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, dashIndexLoc + 120);
        mReceiptRender.drawTextCentered("-----------------------------------------", dashIndexLoc + 160);

        mReceiptRender.drawTextCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", dashIndexLoc + 200);
        mReceiptRender.drawTextCentered(DeviceInfo.customerServicePhone, dashIndexLoc + 240);
        mReceiptRender.drawTextCentered(DeviceInfo.websiteHost, dashIndexLoc + 280);
        mReceiptRender.drawTextCentered("", dashIndexLoc + 330);
        mReceiptRender.drawTextCentered("", dashIndexLoc + 330);
        mReceiptRender.drawTextCentered("", dashIndexLoc + 330);

        // Drawing happens in ARGB_4444, and the converted bitmap printed below is RGB_565.
        Bitmap binaryBitmap = toBinaryBitmap(mBitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binaryBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }
    //Blutooth Printer

    BluetoothPrinter imageListener = null;

    /**
     * The method shows a progress dialog, scans bonded devices and keeps at most ten whose names
     * match the filter. It then offers the names in a list dialog. Choosing one is handled by
     * DeviceSelectListener, and cancelling by PaymentCancelListener.
     */
    public void scanPairedDevices() {
        loadingDialog.showProgress(false);

        String[] names;
        int counter = 0;
        try {

            Set<BluetoothDevice> devicesSet = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice device : devicesSet) {
                deviceAddresses[counter] = device.getAddress();

                // The name is trimmed and then tested with a case-sensitive substring match. For
                // example, " POS 2 " becomes "POS 2" and is kept, but "pos 2" is not.
                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[counter] = device.getName();
                    devices[counter] = device;
                    counter++;
                }
                // Stopping at devices.length (10) keeps counter inside all three arrays.
                if (counter == devices.length) {
                    break;
                }

            }
        } catch (Exception e) {
            loadingDialog.showErrorDialog(this);
        }
        if (counter == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }

        // Only the first counter names are copied, so the dialog lists just the slots that were
        // filled.
        names = new String[counter];

        for (int i = 0; i < counter; i++) {
            names[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(BeinSportPay.this);


        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new PaymentCancelListener(this));

        // A clicked position in the list is the same index into deviceNames and devices.
        builder.setItems(names, new DeviceSelectListener(this));

        dialog = builder.create();
        dialog.show();

    }

    /**
     * These arrays are package-private, so the listener classes in this package can reach the
     * selected entry.
     */
    final BluetoothDevice[] devices = new BluetoothDevice[10];

    final String[] deviceNames = new String[10];

    private final String[] deviceAddresses = new String[10];

    /**
     * The suppression only silences lint's leak warning for this Handler field.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * The receipt is drawn on a 576-wide PrintCanvas and handed to imageListener. Nothing is drawn
     * when imageListener is null, but "success" is returned either way.
     */
    public String buildReceiptImage() {
        String date = helper.getDate();
        String time = helper.getTime();

        if (imageListener != null) {
            PrintCanvas printCanvas = new PrintCanvas();

            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int printableArea = printCanvas.getWidth();

            // The logo's x position is a quarter of the width minus a quarter of the logo width.
            // For example, with a width of 576 and a logo 200 wide: 288 - 100 = 188, and 188 / 2 =
            // 94.
            int leftPadding = printableArea / 2;

            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            leftPadding = leftPadding - d.getIntrinsicWidth() / 2;
            leftPadding = leftPadding / 2;
            // The vertical position starts at half the logo height minus 20, and 105 more is added
            // before the title. For example, a logo 160 high puts the title at 80 - 20 + 105 =
            // 165.
            int topPadding = d.getIntrinsicHeight() / 2 - 20;
            printCanvas.drawImage(leftPadding, 0, this, R.drawable.logo_blutooth);

            topPadding += 50 + 55;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("\u0641\u0627\u062a\u0648\u0631\u0629 \u0628\u0646 \u0633\u0628\u0648\u0631\u062a", topPadding);

            topPadding += 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("\u0627\u0644\u0631\u0642\u0645 : " + phone, topPadding);

            topPadding += 50;
            printCanvas.drawTextRight("\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + invoiceValue, topPadding);

            topPadding += 50;
            printCanvas.drawTextRight("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, topPadding);

            topPadding += 50;
            printCanvas.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, topPadding);

            if (!TextUtils.isEmpty(referenceNumber)) {
                topPadding += 50;
                printCanvas.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, topPadding);
            }

            // Detail rows advance by 50, the time and date rows by 45, the footer by 40, and the
            // closing blanks by 35. The reference row adds 50 only when it is drawn.
            topPadding += 50;
            printCanvas.drawTextCenter("-------------------------------------------", topPadding);

            topPadding += 50;
            printCanvas.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time, topPadding);

            topPadding += 45;
            printCanvas.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, topPadding);

            topPadding += 45;
            printCanvas.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, topPadding);

            topPadding += 50;
            printCanvas.drawTextCenter("-------------------------------------------", topPadding);

            topPadding += 50;
            printCanvas.drawTextCenter("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", topPadding);

            topPadding += 40;
            printCanvas.drawTextCenter(DeviceInfo.customerServicePhone, topPadding);

            topPadding += 40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, topPadding);

            topPadding += 40;
            printCanvas.drawText(100, topPadding, "");

            topPadding += 35;
            printCanvas.drawText(100, topPadding, "");

            topPadding += 35;
            printCanvas.drawText(100, topPadding, "");

            Bitmap bitmap = printCanvas.getCroppedBitmap();
            imageListener.printBitmap(bitmap);
        }

        return "success";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bindViews, or findViewById finds nothing. bindViews must
        // come before setListeners, which attaches to those views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bein_sport_pay);


        bindViews();
        setListeners();
    }


    /**
     * The dialog can only be closed through the done button, which CancelDialogClickListener
     * handles. It reuses the dialog field that scanPairedDevices also assigns.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BeinSportPay.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new CancelDialogClickListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * This walks the view tree depth first, emptying every EditText found at any nesting level
     * under layout.
     */
    public void clearEditTexts(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            } else if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            }
        }
    }

    /**
     * The threshold is the mean red channel over all pixels. A pixel whose red value is at or
     * above the mean becomes white, and any other pixel becomes black. For example, if half the
     * pixels have red 255 and half have 0, the mean is 127, so the first half turns white and the
     * second black.
     */
    public Bitmap toBinaryBitmap(Bitmap bitmapPrint) {
        int w = bitmapPrint.getWidth();
        int h = bitmapPrint.getHeight();
        int[] pixels = new int[w * h];
        bitmapPrint.getPixels(pixels, 0, w, 0, 0, w, h);

        double sum = 0;
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                int pixel = pixels[x + y * w];
                int gray = (pixel & 0xFF0000) >> 16;
                sum += gray;
            }
        }
        int averagePixel = (int) (sum / (w * h));

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                int pixel = pixels[x + y * w];
                int r = (pixel & 0xFF0000) >> 16;
                int color = r >= averagePixel ? 0xFFFFFFFF : 0xFF000000;
                pixels[x + y * w] = color;
            }
        }

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

}
