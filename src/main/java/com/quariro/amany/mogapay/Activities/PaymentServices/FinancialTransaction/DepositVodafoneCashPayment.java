/*
 * Shows the deposit details of a bill enquiry, sends the deposit and prints a receipt on whichever
 * printer kind the user or session selects. onCreate finds the views first. It then loads session
 * values and the intent's ModelEnquiry into string fields, which the screen, the deposit request
 * and every receipt builder all read. Separate listener, callback and handler classes receive this
 * activity and call back into the package-private and public methods here. Each receipt path lays
 * out largely the same lines: number, deposit value, total cost, operation number, optional
 * reference number, time, date and the support footer. printAndFinish is the only path that also
 * opens the Result screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.text.TextUtils;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.KeyValueAdapter;
import app.api.net.ApiClient;
import app.model2.ModelEnquiry;
import app.model2.DynamicListItem;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.printing.PrintLine;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shows a deposit bill taken from the "BillDetails" intent extra, sends the deposit and prints a
 * receipt through one of three paths: a PrintLine list to PrintService, a canvas bitmap to
 * IPrinter, or a bitmap to a paired Bluetooth printer.
 */
public class DepositVodafoneCashPayment extends BaseActivity {
    private TextView toolbarTitle;
    UserSession sessionManager;
    DialogHelper progressHelper;
    private ImageView backButton;
    private TextView serviceCostView, totalAmountView, amountView, commissionView, phoneView;


    LinearLayout payDepositLayout;

    private AlertDialog dialog;
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs footerHelper;

    /**
     * Filled once during onCreate by initSessionData and readIntentExtras. They are then shared by
     * the views, the deposit request and all receipt builders.
     */
    private String title, number, depositValue, commission, totalCost, serviceCost, userToken, userId,
            centerName;
    String serviceId, printerType;
    /**
     * Taken from isBalancePayable; populateViews uses it to decide whether the pay layout is
     * visible.
     */
    private Boolean showPayButton;
    private RecyclerView billsList;
    private ArrayList<DynamicListItem> bills;

    private String billId;

    /**
     * Session values load before the intent extras. readIntentExtras ends in populateViews, so
     * this must run only after initViews has looked up every view.
     */
    private void initHelpers() {
        progressHelper = new DialogHelper(this);
        dateTimeHelper = new DateTimeHelper();
        footerHelper = new CompanyPrefs(this);
        initSessionData();
        readIntentExtras();
    }

    private void readIntentExtras() {
        // With no "BillDetails" extra the block below is skipped. Only title, serviceId and number
        // get set, and the views keep their layout text.
        final ModelEnquiry details = getIntent().getParcelableExtra("BillDetails");
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceId");
        number = getIntent().getStringExtra("number");

        if (details != null) {
            depositValue = details.getAmountInServiceProvider();

            commission = details.getCommission();

            totalCost = details.getEndUserPay();

            serviceCost = details.getServiceCost();

            showPayButton = details.isBalancePayable();

            billId = details.getPostBillInfo();

            bills = new ArrayList<>();

            // The enquiry's dynamic list replaces the fresh list. The RecyclerView gets an adapter
            // only when that list is non-null.
            bills = details.getDynamicList();
            if (bills != null) {
                setupBillsList();

            }

            // Runs last because it reads every field assigned above.
            populateViews();
        }
        Log.e("** PostBillInfo", String.valueOf(details));
    }

    /**
     * Singleton printer used only by printAndFinish.
     */
    private final PrinterManager printer = PrinterManager.getInstance();
    private void initSessionData() {
        sessionManager = new UserSession(this);
        userToken = sessionManager.getSecretKey();
        userId = sessionManager.getUserId();
        centerName = sessionManager.getCenterName();
        printerType = sessionManager.getPrinterType();
    }

    private void initViews() {
        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        serviceCostView = findViewById(R.id.serviceCost);
        totalAmountView = findViewById(R.id.total_amount);
        amountView = findViewById(R.id.amount_value);
        commissionView = findViewById(R.id.commision_elect);
        payDepositLayout = findViewById(R.id.pay_deposit);
        phoneView = findViewById(R.id.phone_num);
        billsList = findViewById(R.id.recycle_details);

        // Called after all findViewById calls, because the helper chain writes into those views.
        initHelpers();
    }

    private void setListeners() {
        // Both listener classes receive this activity and call its methods when clicked.
        backButton.setOnClickListener(new DepositVodafoneCashEnquiryClickListener(this));
        payDepositLayout.setOnClickListener(new DepositVodafoneCashPaymentClickListener(this));
    }

    /**
     * Sends the session's user id and token together with the bill values from the enquiry,
     * passing three empty strings as the last arguments. The call is asynchronous, and
     * DepositVodafoneCashResponseCallback receives this activity to handle the reply.
     */
    final void sendDepositRequest() {
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, userToken, serviceId, number,
                billId, depositValue, totalCost, commission, "", "", "")
                .enqueue(new DepositVodafoneCashResponseCallback(this));

    }

    /**
     * Asks whether to print. Yes goes to DepositDeviceTypeDialogListener, and No goes to
     * DepositResultClickListener.
     */
    final void showPrintDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.donePrint));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DepositDeviceTypeDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new DepositResultClickListener(this));

        final androidx.appcompat.app.AlertDialog alertDialog = builder.show();

        // AlertDialog.getButton returns the buttons only once the dialog is shown, so all styling
        // follows builder.show().
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.appColor));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appColor));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);


        // Both buttons share wrap-content params with 10-pixel left and right margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(params);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(params);

    }

    /**
     * The logo comes from the assets folder and is attached to the title line. If the asset cannot
     * be read, loadAssetImage returns null and that null is set as the image.
     */
    final void printSlip() {
        try {
            Bundle bundle = new Bundle();

            List<PrintLine> list = new ArrayList<>();

            PrintLine printLine = new PrintLine(title, 1, false, 17);
            printLine.setImage(loadAssetImage(this,"logo_mobiwire2.jpg"));
            list.add(printLine);
            final String phoneNumber = "الرقم : " + number;
            list.add(new PrintLine(phoneNumber, 1));

            final String depositPrice = "قيمة الايداع : " + depositValue;
            list.add(new PrintLine(depositPrice, 1));

            final String total = "اجمالي التكلفة : " + totalCost;
            list.add(new PrintLine(total, 1));
            final String opValue = "رقم العملية : " + operationNumber;
            list.add(new PrintLine(opValue, 1));
            // The reference line is added only when referenceNumber is non-empty, while the
            // operation line is always added, even when empty.
            if (!TextUtils.isEmpty(referenceNumber)) {
                final String refValue = "الرقم المرجعي : " + referenceNumber;
                list.add(new PrintLine(refValue, 1));

            }
            list.add(new PrintLine("-------------------------------------", 1, false, 17));
            final String time = "الوقت : " + dateTimeHelper.getTime();
            list.add(new PrintLine(time, 1));

            final String date = "التاريخ : " + dateTimeHelper.getDate();
            list.add(new PrintLine(date, 1));
            list.add(new PrintLine("-------------------------------------", 1, false, 17));

            final String helpLine = "خدمة العملاء";

            list.add(new PrintLine(helpLine, 1, false, 17));
            final String serviceTelNumber = footerHelper.getPhone();
            list.add(new PrintLine(serviceTelNumber, 1, false, 17));

            String URL = DeviceInfo.websiteHost;
            list.add(new PrintLine(URL, 1, false, 17));

            // Two newline entries add blank space after the website line.
            list.add(new PrintLine("\n", 1));
            list.add(new PrintLine("\n", 1));
            // Printing is asynchronous and its outcome goes to PaymentResultCallback; only
            // RemoteException is caught, and it shows the error dialog.
            PrintService.getInstance().print(list, new PaymentResultCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressHelper.showErrorDialog(this);
        }
    }

    /**
     * Copies the cached strings into their views and shows or hides the pay layout according to
     * showPayButton.
     */
    private void populateViews() {
        amountView.setText(depositValue);

        commissionView.setText(commission);

        totalAmountView.setText(totalCost);

        serviceCostView.setText(serviceCost);

        phoneView.setText(number);

        toolbarTitle.setText(title);

        if (showPayButton)
            payDepositLayout.setVisibility(View.VISIBLE);
        else
            payDepositLayout.setVisibility(View.GONE);
    }

    /**
     * The adapter receives the bills list itself, laid out by a LinearLayoutManager, which is
     * vertical by default.
     */
    private void setupBillsList() {
        final KeyValueAdapter adapter = new KeyValueAdapter(this, bills);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        billsList.setLayoutManager(layoutManager);
        billsList.setAdapter(adapter);
    }

    /**
     * Both start empty and are read only when a receipt method runs, so any value must be assigned
     * before printing. printAndFinish also compares operationNumber against the literal text
     * "null".
     */
    String operationNumber = "";
    String referenceNumber = "";

    /**
     * Draws the receipt onto an ARGB_4444 bitmap that is 900 pixels high and 100 pixels narrower
     * than R.drawable.newimage. It then thresholds the bitmap to black and white and prints it
     * through the IPrinter from BasicClass.getDal2().
     */
    public void printPaxReceipt() {

        Bitmap baseImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        int width = baseImage.getWidth()-100;
        int height=900;


        Bitmap receipt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(receipt);
        ReceiptRenderer paxPrinter = new ReceiptRenderer(c,this);
        IPrinter printer2 = BasicClass.getDal2().getPrinter();

        // The printer session is opened before drawing, and close is called inside the try right
        // after printBitmap.
        PaxPrinterSession.getInstance().open();
        paxPrinter.drawImage(receipt);
        paxPrinter.drawLogo( receipt.getWidth());
        final String date = dateTimeHelper.getDate();
        final String time = dateTimeHelper.getTime();
        String title1 = title ;
        paxPrinter.setTextSize(38);
        paxPrinter.drawTextCentered(title1, 170);

        paxPrinter.setTextSize(33);
        // Body lines step 50 pixels apart. The number is at 220, deposit at 270, total at 320 and
        // operation at 370. The reference, if present, goes at 420, pushing the separator from 420
        // to 470.
        int y = 220;
        final String phoneNumber = "الرقم : " + number;
        paxPrinter.drawTextRight(phoneNumber, y);

        final String depositPrice = "قيمة الايداع : " + depositValue;
        paxPrinter.drawTextRight(depositPrice, y+=50);
        final String total = "اجمالي التكلفة : " + totalCost;
        paxPrinter.drawTextRight(total, y+=50);
        final String opValue = "رقم العملية : " + operationNumber;
        paxPrinter.drawTextRight(opValue, y+=50);


        if (!TextUtils.isEmpty(referenceNumber)) {
            final String refValue = "الرقم المرجعي : " + referenceNumber;
            paxPrinter.drawTextRight(refValue, y+=50);

        }

        paxPrinter.drawTextCentered("-----------------------------------------", y+=50);

        final String time1 = "الوقت : " + time;
        paxPrinter.drawTextRight(time1, y+=40);

        final String date1 = "التاريخ : " + (date);
        paxPrinter.drawTextRight(date1, y+=40);

        final String cName = "اسم المركز : "+centerName;
        paxPrinter.drawTextRight(cName, y+=40);
        paxPrinter.drawTextCentered("-----------------------------------------", y+=40);

        final String helpLine = "خدمة العملاء";

        paxPrinter.drawTextCentered(helpLine, y+=40);

        final String serviceTelNumber = footerHelper.getPhone();
        paxPrinter.drawTextCentered(serviceTelNumber, y+=40);

        String URL = DeviceInfo.websiteHost;

        paxPrinter.drawTextCentered(URL, y+=40);
        paxPrinter.setTextSize(22);

        // After the 40-pixel footer steps, y ends at 800 with a reference line or 750 without one,
        // both within the 900-pixel height.
        paxPrinter.drawTextCentered("", y+=50);
        paxPrinter.drawTextCentered("", y);
        paxPrinter.drawTextCentered("", y);

        // Converted before printing so the printer gets pure black and white pixels rather than
        // greys.
        Bitmap bmpMonochrome = toBlackAndWhite(receipt);

        try {
            // A PrinterDevException is only logged; no dialog is shown and the method returns
            // normally.
            printer2.fontSet(EFontTypeAscii.FONT_32_48, EFontTypeExtCode.FONT_48_48);
            printer2.printBitmap(bmpMonochrome);

            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Returns a status word and only opens Result when printing was not refused. Status 0 shows
     * the error dialog and returns "No paper". Status 2 shows the dialog and returns "Printing
     * error". Status 1 prints unless the battery check fails. Any other status prints nothing but
     * still opens Result.
     */
    public String printAndFinish() {
        try {

            int status = printer.getStatus();

            if (status == 0) {
                progressHelper.showErrorDialog(this);
                return "No paper";

            } else if (status == 1) {
                // A low battery returns before printing, without a dialog and without leaving this
                // screen.
                if (!printer.isBatteryOk()) {
                    return "Low baterry";
                }


                final String date = dateTimeHelper.getDate();
                final String time = dateTimeHelper.getTime();
                printer.printLogo(R.drawable.logo_mobiwire2,this);
                printer.printCentered(title, false);

                final String phoneNumber = "الرقم : " + number;
                printer.printText(phoneNumber, true);

                final String depositPrice = "قيمة الايداع : " + depositValue;
                printer.printText(depositPrice, true);

                final String total = "اجمالي التكلفة : " + totalCost;
                printer.printText(total, true);
                // The operation line is skipped only when operationNumber is exactly the text
                // "null". The empty default still prints the label.
                if(!operationNumber.equals("null"))
                {
                    final String opValue = "رقم العملية : " + operationNumber;
                    printer.printText(opValue, true);

                }

                if (!TextUtils.isEmpty(referenceNumber)) {
                    final String refValue = "الرقم المرجعي : " + referenceNumber;
                    printer.printText(refValue, true);

                }
                printer.printText("--------------------------------", true);

                final String time1 = "الوقت : " + time;
                printer.printText(time1, true);

                final String date1 = "التاريخ : " + (date);
                printer.printText(date1, true);

                final String cName = "اسم المركز : "+centerName;
                printer.printText(cName, true);
                printer.printText("--------------------------------", true);

                final String helpLine = "خدمة العملاء";

                printer.printCentered(helpLine, true);
                final String serviceTelNumber = footerHelper.getPhone();
                // Unlike the other lines, the phone and website are passed through reverseString
                // before printCentered; for example, "abc" is sent as "cba".
                printer.printCentered(reverseString(serviceTelNumber), true);
                String URL = DeviceInfo.websiteHost;

                printer.printCentered(reverseString(URL), true);


                printer.printText("", true);
                printer.printText("", true);
                printer.printText("", true);

            } else if (status == 2) {
                progressHelper.showErrorDialog(this);
                return "Printing error";
            }


        } catch (Exception e) {
            // Any exception shows the error dialog, then falls through to open Result and return
            // "success".
            progressHelper.showErrorDialog(this);

        }
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", serviceId);
        // CLEAR_TASK with NEW_TASK makes Result the root of a fresh task, so Back cannot return to
        // this screen. serviceId travels under the key "keyR".
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        return "success";
    }

    /**
     * These arrays share indices with the chooser list: slot i of deviceNames names
     * bluetoothDevices[i]. printBluetoothReceipt prints only once bitmapPrinter is non-null.
     */
    final BluetoothDevice bluetoothDevices[] = new BluetoothDevice[10];
    private final String deviceAddresses[] = new String[10];
     BluetoothPrinter bitmapPrinter = null;
    final String[] deviceNames = new String[10];

    /**
     * Collects up to 10 bonded devices whose trimmed name contains one of the listed substrings
     * and offers their names in a chooser. The pick is handled by
     * DepositVodafoneDeviceSelectListener.
     */
    public void showPairedDevices() {
        progressHelper.showProgress(false);
        int deviceCount = 0;


        try {


            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice it : devices) {
                // The address is written to the current slot before the name test. deviceCount
                // advances only on a match, so the next device reuses that slot.
                deviceAddresses[deviceCount] = it.getAddress();// mac address

                if (it.getName() != null && (it.getName().trim().contains("POS") || it.getName().trim().contains("Razy") || it.getName().trim().contains("T12") || it.getName().trim().contains("RM") || it.getName().trim().contains("TIII") || it.getName().trim().contains("AB") || it.getName().trim().contains("EC"))) {
                    deviceNames[deviceCount] = it.getName();
                    bluetoothDevices[deviceCount] = it;
                    deviceCount++;
                }
                // Stops at 10 matches, the arrays' size, so further printers are not listed.
                if (deviceCount == 10)
                    break;
            }

        } catch (Exception e) {
            // Any exception shows the error dialog, such as the null that getDefaultAdapter
            // returns on hardware without Bluetooth. Devices already collected are still offered.
            progressHelper.showErrorDialog(this);
        }

        // With no matching device, a message is shown, the progress dialog is dismissed and no
        // chooser appears.
        if (deviceCount == 0) {

            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressHelper.dismiss();
            return;
        }

        // Copies only the filled slots, so the chooser has exactly deviceCount entries.
        String printers[] = new String[deviceCount];

        for (int i = 0; i < deviceCount; i++)
            printers[i] = deviceNames[i];

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(getResources().getString(R.string.pairedDevices));
        alertDialogBuilder.setOnCancelListener(new DepositCancelListener(this));

        alertDialogBuilder.setItems(printers, new DepositVodafoneDeviceSelectListener(this));


        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * Draws on a 576-pixel-wide PrintCanvas and sends the cropped bitmap to bitmapPrinter. When
     * bitmapPrinter is null, nothing is drawn or printed, yet "success" is still returned.
     */
    public String printBluetoothReceipt() {
        final String date = dateTimeHelper.getDate();
        final String time1 = dateTimeHelper.getTime();
        String title1 = title ;

        if(bitmapPrinter != null) {
            PrintCanvas receiptCanvas = new PrintCanvas();
            receiptCanvas.createCanvas(576);
            receiptCanvas.setupCenteredPaint();

            int centeredX = receiptCanvas.getWidth() / 2;
            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            // Example: with a 200-pixel-wide logo, centeredX is 288, so logoX is (288 - 100) / 2 =
            // 94.
            int logoX = (centeredX - logo.getIntrinsicWidth() / 2) / 2;
            int logoY = logo.getIntrinsicHeight() / 2 - 20;
            receiptCanvas.drawImage(logoX, 0, this, R.drawable.logo_blutooth);
            // The title sits 105 pixels below logoY. Lines below advance by 45 or 50, and the
            // reference line adds 50 only when present.
            int y = logoY + 105;

            receiptCanvas.setupBoldLargePaint();
            receiptCanvas.drawTextCenter(title1, y);
            y += 50;
            receiptCanvas.setupNormalPaint();


            final String phoneNumber = "الرقم : " + number;
            receiptCanvas.drawTextRight(phoneNumber, y);
            y += 45;


            final String depositPrice = "قيمة الايداع : " + depositValue;
            receiptCanvas.drawTextRight(depositPrice, y);
            y += 45;

            final String total = "اجمالي التكلفة : " + totalCost;
            receiptCanvas.drawTextRight(total, y);
            y += 45;

            final String opValue = "رقم العملية : " + operationNumber;
            receiptCanvas.drawTextRight(opValue, y);
            y += 50;

            if (!TextUtils.isEmpty(referenceNumber)) {
                final String refValue = "الرقم المرجعي : " + referenceNumber;
                receiptCanvas.drawTextRight(refValue, y);
                y += 50;

            }
            receiptCanvas.drawTextCenter("-------------------------------------------", y);



            final String time = "الوقت : " + time1;
            y += 50;
            receiptCanvas.drawTextRight(time, y);
            y += 45;

            final String date1 = "التاريخ : " + date;
            receiptCanvas.drawTextRight(date1, y);
            y += 45;

            final String cName = "اسم المركز : "+centerName;
            receiptCanvas.drawTextRight(cName, y);
            y += 50;

            receiptCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            final String helpLine = "خدمة العملاء";

            receiptCanvas.drawTextCenter(helpLine, y);
            y += 40;

            String URL = DeviceInfo.websiteHost;

            receiptCanvas.drawTextCenter(URL, y);
            y += 40;


            receiptCanvas.drawText(100, y, "");
            y += 35;
            receiptCanvas.drawText(100, y, "");
            y += 35;
            receiptCanvas.drawText(100, y, "");

            bitmapPrinter.printBitmap(receiptCanvas.getCroppedBitmap());
        }

        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_deposit_vodafone_cash_payment);

        initViews();

        setListeners();
    }

    /**
     * The dialog cannot be cancelled, so the Done button with DepositVodafoneDialogCancelListener
     * is the only way out. It also replaces whatever the shared dialog field held.
     */
    public void showMessage(String msg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.done), new DepositVodafoneDialogCancelListener(this));
        dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reverses the byte sequence produced by the platform default charset and decodes it again;
     * for example, "0123" becomes "3210".
     */
    public String reverseString(String source) {
        byte[] bytesIn = source.getBytes();
        byte[] bytesOut = new byte[bytesIn.length];
        for (int i = 0; i < bytesIn.length; i++) {
            bytesOut[i] = bytesIn[bytesIn.length - i - 1];
        }
        return new String(bytesOut);
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new DepositVodafonePrinterHandler(this);

    /**
     * Walks the view tree depth-first and empties every EditText at any nesting depth below the
     * given layout.
     */
    public void clearInputs(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; ++i) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                // Recursive call.
                clearInputs((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }

    /**
     * Thresholds the image against the mean of its red channel. Each pixel becomes opaque white or
     * opaque black.
     */
    public Bitmap toBlackAndWhite(Bitmap source) {
        int width = source.getWidth();
        int height =source. getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Full alpha, so every output pixel is opaque.
        int alpha = 0xFF << 24;

        double mean = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width*i+j];

                double red = ((grey  & 0x00FF0000 ) >> 16);
                mean += red;
            }
        }
        // Only red is averaged. For example, with red values 100 and 200 the mean is 150.0, and
        // (int)150.0 = 150 becomes the threshold.
        mean = mean / (double)(height * width);


        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width*i+j];

                int red = ((grey  & 0x00FF0000 ) >> 16);
                int newPixel = 0;
                // A pixel whose red value is at or above the truncated mean becomes white. With a
                // mean of 127.6, a red of 127 becomes white.
                if(red >= (int)mean)
                {
                    newPixel = 255;
                }
                else
                {
                    newPixel = 0;
                }
                newPixel = alpha | (newPixel << 16) | (newPixel << 8) | newPixel;
                pixels[width*i+j]= newPixel;


            }


        }
        // RGB_565 has no alpha channel, so the opaque black and white pixels are stored as plain
        // colours.
        Bitmap bmOut = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
        bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmOut;
    }

    /**
     * Returns null when the asset cannot be opened or read, after printing the stack trace.
     */
    public static Bitmap loadAssetImage(Context ct, String imgAssetName) {
        Bitmap retBitmap = null;
        AssetManager am = ct.getResources().getAssets();
        try {
            InputStream inputStream = am.open(imgAssetName);
            retBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        Log.d("getImageFromAssetsFile", "Bitmpa =" + retBitmap);

        return retBitmap;
    }
}
