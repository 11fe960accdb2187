/*
 * Shows the details of a bill passed in the launching intent, sends its payment request, and
 * prints a receipt on one of several printer kinds. onCreate binds the views, and then initialize
 * reads the session settings and the bill into fields and fills the text views. The pay button's
 * listener and the PaymentCallback drive requestRecharge and the print methods. All of these read
 * the same fields, so phone, the amounts, operationNumber and referenceNumber must be set before
 * printing. Bluetooth printing only prints once bluetoothPrinter holds a printer, and scanPrinters
 * offers the paired printers to choose from.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AddGigatPay extends BaseActivity {

    /**
     * Bill values are kept as the strings the enquiry model returns and are printed unchanged, so
     * no number formatting happens here.
     */
    private String phone, billValue, serviceCost, commission, totalCost;
    private String secretKey, userId, branchName;
    UserSession session;
    private TextView titleText, phoneText, amountText , commissionText, totalText, serviceCostText;
    private ImageView backButton;
    LinearLayout payButton;
    DialogHelper progressDialog;
    /**
     * operationNumber starts empty rather than null, so receipt lines that concatenate it print an
     * empty value until it is set.
     */
    String operationNumber = "", printerType;
    private DateTimeHelper formatter;
    private CompanyPrefs footerBuilder;
    PrinterManager printer = PrinterManager.getInstance();

    /**
     * These three arrays share slot indexes filled by scanPrinters and hold at most 10 printers;
     * slot x of each describes the same matched device.
     */
    BluetoothDevice[] devices = new BluetoothDevice[10];
    private String[] addresses = new String[10];
    private AlertDialog dialog;
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);
    String referenceNumber;

    /**
     * Must run after bindViews has looked up the views, because it sets titleText and, through
     * loadBillDetails, fills the other text views.
     */
    private void initialize() {//A helper method to initialize
        formatter = new DateTimeHelper();
        footerBuilder = new CompanyPrefs(this);
        titleText.setText(getResources().getString(R.string.add_gigat));

        loadSettings();
        loadBillDetails();
    }

    /**
     * Without a "BillDetails" extra every bill field stays null and the views keep their layout
     * text; the phone is read from its separate "Phone" extra only when the model exists.
     */
    private void loadBillDetails() {
        ModelEnquiry model = getIntent().getParcelableExtra("BillDetails");
        if (model != null) {
            phone = getIntent().getStringExtra("Phone");
            billValue = model.getAmountInServiceProvider();
            serviceCost = model.getServiceCost();
            totalCost = model.getEndUserPay();
            commission = model.getCommission();

            showDetails();

        } // END if
    }

    private void loadSettings() {//A helper method to initialize
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
        branchName = session.getCenterName();
        printerType = session.getPrinterType();
    }

    private void bindViews() {
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        phoneText = findViewById(R.id.phone_addGigat);
        amountText = findViewById(R.id.amount_addGigat);
        commissionText = findViewById(R.id.commision_addGigat);
        serviceCostText = findViewById(R.id.serviceCost_addGigat);
        totalText = findViewById(R.id.total_addGigat);
        payButton = findViewById(R.id.pay_addGigat);

        initialize();
    }

    private void setListeners() {
        backButton.setOnClickListener(new OpenEnquiryListener(this));
        payButton.setOnClickListener(new GigatPayClickListener(this));
    }

    /**
     * Sends the payment asynchronously, and PaymentCallback receives the outcome on this activity.
     * "35" and the empty strings are passed as they are. Only phone, billValue, totalCost and
     * commission come from the bill, along with the session's userId and secretKey.
     */
    final void requestRecharge() {
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, secretKey, "35", phone, ""
                , billValue, totalCost, commission, "", "", "").enqueue(new PaymentCallback(this));

    }

    /**
     * Prints the receipt on the device printer, then opens the result screen.
     *
     * @return a printer error message, or "success" once the result screen is opened
     */
    final String printReceipt() {//A helper method to print the receipt

        try {
            // 0: no paper, 1: ready, 2: printing error
            int status = printer.getStatus();

            // Status codes are checked in order; any value other than 0, 1 or 2 prints nothing,
            // yet still reaches the result screen below and returns "success".
            if (status == 0) {
                progressDialog.showErrorDialog(this);
                return "No paper";
            } else if (status == 2) {
                progressDialog.showErrorDialog(this);
                return "Printing error";
            } else if (status == 1) {

                // A low battery returns before anything is printed and without opening the result
                // screen.
                boolean batStatus = printer.isBatteryOk();
                if (!batStatus)
                    return "Low baterry";

                String formattedDate = formatter.getDate();
                String formattedTime = formatter.getTime();

                printer.printLogo(R.drawable.logo_mobiwire2, this);

                printer.printText("         " + "شحن جيجات", true);
                printer.printText("رقم التليفون : " + phone);
                printer.printText(" قيمة الفاتورة : " + billValue, true);
                printer.printText(" اجمالي التكلفة : " + totalCost, true);

                // The line is skipped only when the text is exactly "null"; the empty default
                // still prints the label with no value.
                if (!operationNumber.equals("null"))
                    printer.printText(" رقم العملية : " + operationNumber, true);

                // A null or empty reference number leaves this line out, the same rule the other
                // receipt formats follow.
                if (!TextUtils.isEmpty(referenceNumber))
                    printer.printText("الرقم المرجعي : " + referenceNumber, true);

                printer.printText("-------------------------------", true);


                printer.printText("الوقت : " + formattedTime, true);
                printer.printText("التاريخ : " + formattedDate, true);
                printer.printText("اسم المركز : " + branchName, true);


                printer.printText("-------------------------------", true);


                printer.printCentered("خدمة العملاء", false);
                // Only this printer format passes the footer texts through reverseText before
                // centering; the other formats draw them unchanged.
                printer.printCentered(formatter.reverseText(footerBuilder.getPhone()), true);
                printer.printCentered(formatter.reverseText(DeviceInfo.websiteHost), true);
                printer.printCentered(formatter.reverseText("Powered by Acmepay"), true);


                printer.printText("", true);
                printer.printText("", true);
                printer.printText("", true);
            }

        } catch (Exception e) {
            // After an exception the error dialog shows, and control still falls through to open
            // the result screen and return "success".
            progressDialog.showErrorDialog(this);
            Log.e("**err", e.toString());
        }

        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", "21");
        intent.putExtra("typeR", "شحن جيجات");
        // These flags clear the task, so this screen is gone once the result screen opens and back
        // does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    public void printPaxReceipt() {

        // The receipt width is the newimage drawable's width minus 100 pixels, and that drawable
        // is only measured. The 900-pixel height fits the lowest text row, which is at most 830.
        int width0 = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth();
        Bitmap bmp = Bitmap.createBitmap(width0 - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);

        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();

        // The session is opened before drawing and closed inside the try once the bitmap has been
        // sent.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bmp);
        renderer.drawLogo(bmp.getWidth());

        String formattedDate = formatter.getDate();
        String formattedTime = formatter.getTime();

        renderer.setTextSize(38);
        renderer.drawTextCentered("شحن جيجات", 170);


        renderer.setTextSize(33);
        renderer.drawTextRight("رقم التليفون : " + phone, 220);

        renderer.drawTextRight("قيمة الفاتورة : " + billValue, 270);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, 320);

        renderer.drawTextRight("رقم العملية : " + operationNumber, 370);

        // Rows below the divider start from next, which is 420 without a reference number and 470
        // with one, so the reference line pushes the rest down by one 50-pixel step.
        int next = 420;
        if (!TextUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            next = 470;
        }


        renderer.drawTextCentered("-----------------------------------------", next);


        // Each assignment inside the call moves next down 40 before drawing. With a reference
        // number, time lands at 510, date at 550 and branch at 590, and "Powered by Acmepay" ends
        // up at 790.
        renderer.drawTextRight("الوقت : " + formattedTime, next = next + 40);
        renderer.drawTextRight("التاريخ : " + formattedDate, next = next + 40);
        renderer.drawTextRight("اسم المركز : " + branchName, next = next + 40);

        renderer.drawTextCentered("-----------------------------------------", next = next + 40);

        renderer.drawTextCentered("خدمة العملاء", next = next + 40);
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, next = next + 40);
        renderer.drawTextCentered(DeviceInfo.websiteHost, next = next + 40);
        renderer.drawTextCentered("Powered by Acmepay", next = next + 40);
        renderer.drawTextCentered("", next = next + 40);
        // next = next keeps the same row, so the last three empty strings all draw at one y: 830
        // with a reference number, 780 without.
        renderer.drawTextCentered("", next = next);
        renderer.drawTextCentered("", next = next);

        // The drawn bitmap is reduced to pure black and white before it goes to the printer.
        Bitmap binaryBmp = toBinaryBitmap(bmp);


        try {

            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binaryBmp);

            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Builds the receipt as a list of PrintLine entries and hands it to PrintService, with
     * PrinterCallbackStub on this activity as the callback. A RemoteException from the service
     * shows the error dialog instead.
     */
    final void printReceiptList() {//A helper method to print the receipt
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();

            PrintLine headerLine = new PrintLine("شحن جيجات", 1,
                    false, 17);
            // The header line carries the logo bitmap loaded from assets alongside its title text.
            Bitmap logo = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            headerLine.setImage(logo);
            lines.add(headerLine);

            String username = "الرقم التلفون : " + phone;
            PrintLine userLine = new PrintLine(username, 1);
            lines.add(userLine);

            String email = "قيمة الفاتورة : " + billValue;
            PrintLine emailLine = new PrintLine(email, 1);
            lines.add(emailLine);

            String type = "اجمالي التكلفة : " + totalCost;
            PrintLine typeLine = new PrintLine(type, 1);
            lines.add(typeLine);

            String operation = "رقم العملية : " + operationNumber;
            PrintLine descLine = new PrintLine(operation, 1);
            lines.add(descLine);

            // The same null-or-empty rule drops the reference line here.
            if (!TextUtils.isEmpty(referenceNumber)) {
                String reference = "الرقم المرجعي : " + referenceNumber;
                PrintLine oLine = new PrintLine(reference, 1);
                lines.add(oLine);
            }

            PrintLine dateLine = new PrintLine("-------------------------------------", 1,
                    false, 17);
            lines.add(dateLine);

            String time = "الوقت : " + formatter.getTime();
            PrintLine summaryLine = new PrintLine(time, 1);
            lines.add(summaryLine);

            String date = "التاريخ : " + formatter.getDate();
            PrintLine oLine = new PrintLine(date, 1);
            lines.add(oLine);

            dateLine = new PrintLine("-------------------------------------", 1,
                    false, 17);
            lines.add(dateLine);
            PrintLine helpLine = new PrintLine("خدمة العملاء", 1,
                    false, 17);
            lines.add(helpLine);
            PrintLine companyLine = new PrintLine(footerBuilder.getPhone(), 1,
                    false, 17);
            lines.add(companyLine);
            PrintLine linkLine = new PrintLine(DeviceInfo.websiteHost, 1,
                    false, 17);
            lines.add(linkLine);

            PrintLine footerLine = new PrintLine("Powered by Acmepay", 1,
                    false, 17);
            lines.add(footerLine);

            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));

            // The bundle is passed empty.
            PrintService.getInstance().print(lines, new PrinterCallbackStub(this),
                    bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressDialog.showErrorDialog(this);
        }
    }

    private void showDetails(){
        totalText.setText(totalCost);
        commissionText.setText(commission);
        amountText.setText(billValue);
        phoneText.setText(phone);
        serviceCostText.setText(serviceCost);
    }

    //Bluetooth----------------------------------------------------------------------------
    public void scanPrinters() {//A helper method to set up Bluetooth Printer
        // This method dismisses the progress dialog only in the no-match case below; when printers
        // match, it shows the device dialog instead.
        progressDialog.showProgress(false);
        String toastTxt;

        // i counts matched printers; it is both the next free slot and the final length of the
        // name list.
        int i = 0;
        // A missing adapter throws, shows the error dialog and ends the scan. A device with a
        // null name is skipped.
        try {

            // looks for the paired devices to the android
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter()
                    .getBondedDevices();

            // loop through the paired devices
            for (BluetoothDevice device : pairedDevices) {
                // gets the addresses
                addresses[i] = device.getAddress();

                // check if the name of the devices matches the name of the
                // bluetooth printer we selected
                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))){
                    // add to array string
                    deviceNames[i] = device.getName();
                    // Names are trimmed before matching, so a paired device named " MyPOS-1 "
                    // becomes "MyPOS-1", contains "POS" and is kept.
                    devices[i] = device;
                    // Only a match advances i, so the address a non-matching device wrote to
                    // addresses[i] is overwritten by the next device, and the slots stay aligned
                    // with deviceNames and devices.
                    i++;
                }

                // if the the i reach size of the array then we break the loop
                if (i == 10)
                    break;
            }
        } catch (Exception e) {
            progressDialog.showErrorDialog(this);
        }

        // Also reached after an exception with no matches, in which case both the error dialog and
        // this message appear.
        if (i == 0) {
            toastTxt = getResources().getString(
                    R.string.unableToFindPairedDevices);
            showMessage(toastTxt);
            progressDialog.dismiss();
            return;
        }

        // Copies only the filled slots, so the dialog lists exactly i names, and item position x
        // corresponds to slot x of devices and addresses.
        String[] names = new String[i];
        for (int x = 0; x< i; x ++) {
            names[x] = deviceNames[x];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));

        builder.setOnCancelListener(new PrinterCancelListener(this));

        builder.setItems(names, new DeviceSelectListener(this));

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws the receipt onto a 576-pixel-wide canvas and sends the cropped bitmap; without a
     * bluetoothPrinter nothing is printed, yet "success" is still returned.
     */
    public String printBluetoothReceipt() {//A helper method to print the receipt
        String formattedDate = formatter.getDate();
        String formattedTime = formatter.getTime();

        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();

            // create the image
            canvas.createCanvas(576);

            // set paint configurations
            canvas.setupCenteredPaint();

            // half of the canvas width
            int margins = canvas.getWidth() / 2;

            Drawable drawable =
                    getResources().getDrawable(R.drawable.logo_blutooth);

            // With width 576, margins is 288, so a logo 200 pixels wide gives x = (288 - 100) / 2
            // = 94.
            int x = (margins - (drawable.getIntrinsicWidth() / 2)) / 2;
            // y starts at half the logo height minus 20, for example 60 for a 160-pixel-tall logo.
            // The title then sits 105 lower at 165, and every later row adds its own step to y.
            int y = (drawable.getIntrinsicHeight() / 2) - 20;

            canvas.drawImage(x, 0, this, R.drawable.logo_blutooth);

            canvas.setupBoldLargePaint();
            canvas.drawTextCenter("شحن جيجات", y += 85 + 20);

            canvas.setupNormalPaint();
            canvas.drawTextRight("رقم التليفون : " + phone, y += 50);
            canvas.drawTextRight("قيمة الفاتورة : " + billValue, y += 50);
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, y += 50);
            canvas.drawTextRight("رقم العملية : " + operationNumber, y += 50);

            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y += 50);
            }

            canvas.drawTextCenter("-------------------------------------------", y += 50);

            canvas.drawTextRight("الوقت : " + formattedTime, y += 50);
            canvas.drawTextRight("التاريخ : " + formattedDate, y += 45);
            canvas.drawTextRight("اسم المركز : " + branchName, y += 45);

            canvas.drawTextCenter("-------------------------------------------", y += 50);
            canvas.drawTextCenter("خدمة العملاء", y += 50);
            canvas.drawTextCenter(footerBuilder.getPhone(), y += 40);
            canvas.drawTextCenter(DeviceInfo.websiteHost, y += 40);
            canvas.drawTextCenter("Powered by Acmepay", y += 40);

            // finished
            canvas.setupSmallPaint();
            // The empty strings draw nothing visible and only move y down a further 110 pixels
            // after the footer.
            canvas.drawText(100, y += 40, "");
            canvas.drawText(100, y += 35, "");
            canvas.drawText(100, y += 35, "");

            // print canvas
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareActivity runs before the layout is set.
        this.prepareActivity();
        setContentView(R.layout.activity_add_gigat_pay);
        // bindViews must run before setListeners, which attaches listeners to the backButton and
        // payButton that bindViews finds.
        bindViews();
        setListeners();
    }

    public void showMessage(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(
                getResources().getString(R.string.done),
                new CancelDialogListener(this));
        dialog = builder.create();
        // The message can't be dismissed with back or by touching outside; only the done button's
        // CancelDialogListener acts on it. It also reuses the dialog field shared with
        // scanPrinters.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Thresholds on the red channel alone. The average red value over the whole bitmap becomes the
     * cut-off; pixels at or above it turn white and the rest turn black. For two pixels with red
     * values 200 and 0, the mean is 100, so the first becomes white and the second black.
     */
    public Bitmap toBinaryBitmap(Bitmap bmpOriginal)
    {
        int width, height;
        double total = 0;
        double mean = 0;

        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        int[] pixels = new int[width * height];

        bmpOriginal.getPixels(pixels, 0, width , 0, 0, width, height);


        for(int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                int pixel = pixels[width * i + j];
                total += (pixel & 0x00FF0000) >> 16;
            }
        }

        mean = total /(pixels.length);

        // The cast truncates the mean, so 100.5 becomes a level of 100.
        int level = (int) mean;

        for(int i = 0; i < pixels.length; ++i)
        {
            int intensity = (pixels[i] & 0x00ff0000) >> 16;

            if (intensity >= level)
            {
                pixels[i] =  0xFFFFFFFF;
            }
            else
                pixels[i] = 0xFF000000;

        }

        // The output holds only opaque black or white in RGB_565, so any alpha in the source is
        // dropped.
        Bitmap bMapRet = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        bMapRet.setPixels(pixels, 0, width, 0, 0, width, height);

        return bMapRet;
    }

    /**
     * Recurses depth-first into nested groups and empties every EditText under parent; other views
     * are left as they are.
     */
    public void clearInputs(ViewGroup parent)
    {
        for (int i = 0, count = parent.getChildCount(); i < count; ++i)
        {
            View view = parent.getChildAt(i);

            if (view instanceof ViewGroup)
            {
                clearInputs((ViewGroup) view);
            }
            else if (view instanceof EditText)
            {
                EditText et = (EditText) view;
                et.setText("");
            }
        }
    }
}
