/*
 * Activity screen that takes a client number and phone number, asks the server for the bill, lets
 * the user confirm payment and then prints a receipt. onCreate inflates the layout, binds the
 * views, loads the user session and attaches the enquiry and back listeners. The enquiry listener
 * fills clientNumber and phoneNumber and calls sendEnquiry, and replies are handed to callback
 * objects that receive this activity. The confirm dialog, the payment request and the receipt
 * builders all read shared fields such as billAmount, totalCost, commission and operationNumber.
 * Receipts can go to the device printer, a print service, a PAX printer or a Bluetooth printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fields without an access modifier are package-private, so the listener and callback classes in
 * this package can read and set them directly.
 */
public class PetrotradeBill extends BaseActivity {

    String phoneNumber, clientNumber, billAmount, totalCost, commission, serviceCost
            , printerType, referenceNumber;

    EditText phoneNumberInput, clientNumberInput;
    LinearLayout enquiryLayout;
    Dialog confirmDialog;
    /**
     * Starts as an empty string rather than null, so printReceipt can call equals on it before any
     * value is assigned.
     */
    String operationNumber = "";
    Button yesButton;
    /**
     * Unboxed in showConfirmDialog to decide whether the confirm button is offered, so it must be
     * set before that dialog opens.
     */
    Boolean hasEnoughCredit;
    private String userId, secretKey;
    /**
     * Sent with both the enquiry and the payment, and passed to the result screen as keyR.
     */
    private final String serviceCode = "300";
    private final String billTitle = "دفع فاتورة بتروتريد";
    private String centerName;
    UserSession settings;
    DialogHelper progressDialog;
    private DateTimeHelper formatter;
    //Printer
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    private final PrinterManager printerManager = PrinterManager.getInstance();
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];
    private AlertDialog alertDialog;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PetrotradePrintHandler(this);
    private CompanyPrefs companyPrefs; //get Company details
    private ImageView backButton;
    private TextView titleView;

    /**
     * instantiate helper classes
     */
    private void setupHelpers() {
        formatter = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        loadSettings();
        // Needs titleView, which findViews assigns before calling this method.
        titleView.setText(getResources().getString(R.string.payPetrotradeBill));
    }

    /**
     * Send the bill enquiry to the server
     */
    final void sendEnquiry() {
        // Asynchronous request. userId and secretKey come from loadSettings, and clientNumber and
        // phoneNumber must already be copied from the inputs; the reply is handled by
        // PetrotradeBillCallback.
        ApiClient.getInstance().createService()
                .getInvoice("v2", "", userId,
                        secretKey, serviceCode, clientNumber, phoneNumber)
                .enqueue(new PetrotradeBillCallback(this));
    }

    /**
     * load user settings
     */
    private void loadSettings() {
        // The session is read once, so the credentials, centre name and printer type stay fixed
        // for the life of this screen.
        settings = new UserSession(this);
        secretKey = settings.getSecretKey();
        userId = settings.getUserId();
        centerName = settings.getCenterName();
        printerType = settings.getPrinterType();
    }

    /**
     * Assign controls IDs
     */
    private void findViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        phoneNumberInput = findViewById(R.id.phoneNumber);
        clientNumberInput = findViewById(R.id.clientNumber);
        enquiryLayout = findViewById(R.id.enquiry);
        // Called last because setupHelpers writes the toolbar title into titleView.
        setupHelpers();
    }

    /**
     * Assign action listeners
     */
    private void setListeners() {
        enquiryLayout.setOnClickListener(new EnquiryClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Execute payment
     */
    final void sendPayment() {
        // Sends billAmount, totalCost and commission, so these must be filled first, together with
        // the same service code and numbers used for the enquiry. The three trailing arguments are
        // empty strings, and the reply goes to PetrotradePaymentCallback.
        ApiClient.getInstance().createService().payInvoiceWithDate(
                userId, secretKey, serviceCode, clientNumber, phoneNumber,
                billAmount, totalCost, commission, "", "", "")
                .enqueue(new PetrotradePaymentCallback(this));
    }

    /**
     * Print receipt on the device printer, then open the result screen.
     */
    final String printReceipt() {
        try {
            // Status 0 or 2 shows the error dialog and returns without opening the result screen,
            // and 1 prints. Any other value prints nothing and falls through to the result screen.
            // Example: status 2 returns "Printing error", while status 5 returns "success".
            int status = printerManager.getStatus();
            switch (status) {
                case 0:
                    progressDialog.showErrorDialog(this);
                    return "No paper";
                case 1:
                    // A low battery returns before any line is printed and shows no dialog.
                    if (!printerManager.isBatteryOk()) { //check battery
                        return "Low baterry";
                    }
                    String date = formatter.getDate();
                    String time = formatter.getTime();
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered(billTitle, false);
                    printerManager.printText("رقم التليفون : " + clientNumber);
                    printerManager.printText( " قيمة الفاتورة : " + billAmount, true);
                    printerManager.printText( " اجمالي التكلفة : " + totalCost, true);
                    // The operation number line is left out when its value is the literal text
                    // "null".
                    if (!operationNumber.equals("null"))
                        printerManager.printText( " رقم العملية : " + operationNumber, true);
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printCentered("خدمة العملاء", false);
                    // reverseText is applied to the phone and website only on this path; the other
                    // three receipt builders pass them unchanged.
                    printerManager.printCentered(formatter.reverseText(companyPrefs.getPhone()), true);
                    printerManager.printCentered(formatter.reverseText(DeviceInfo.websiteHost), true);
                    //blank line
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);

                    break;
                case 2:
                    progressDialog.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            progressDialog.showErrorDialog(this);
        }

        // NEW_TASK combined with CLEAR_TASK starts Result in a fresh task, so back navigation does
        // not return to this payment screen.
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", serviceCode);
        intent.putExtra("typeR", billTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Build the receipt lines and send them to the print service
     */
    final void printReceiptList() {
        try {

            // An empty Bundle is passed as the print configuration.
            Bundle configs = new Bundle();
            List<PrintLine> lines = new ArrayList<>();
            // The title line carries the logo bitmap. The four-argument PrintLine form with 17 is
            // used for the title, dividers and footer, and the two-argument form for body lines.
            PrintLine title = new PrintLine(billTitle, 1,
                    false, 17);
            Bitmap logo = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            title.setImage(logo);
            lines.add(title);
            String ph = "رقم التلفون  : " + phoneNumber;
            lines.add(new PrintLine(ph, 1));
            String b = "قيمة الفاتورة : " + billAmount;
            lines.add(new PrintLine(b, 1));
            String t = "اجمالي التكلفة : " + totalCost;
            lines.add(new PrintLine(t, 1));
            // Here the operation number line is always added, unlike printReceipt, which drops it
            // when the value is the text "null".
            String o = "رقم العملية : " + operationNumber;
            lines.add(new PrintLine(o, 1));
            if (!TextUtils.isEmpty(referenceNumber)) {
                String r = "الرقم المرجعي : " + referenceNumber;
                lines.add(new PrintLine(r, 1));
            }
            String divide = "-------------------------------------";
            lines.add(new PrintLine(divide, 1,
                    false, 17));
            String time = "الوقت : " + formatter.getTime();
            lines.add(new PrintLine(time, 1));
            String date = "التاريخ : " + formatter.getDate();
            lines.add(new PrintLine(date, 1));
            lines.add(new PrintLine(divide, 1
                    , false, 17));
            String cs = "خدمة العملاء";
            lines.add(new PrintLine(cs, 1
                    , false, 17));
            String phone = companyPrefs.getPhone();
            lines.add(new PrintLine(phone, 1
                    , false, 17));
            String website = DeviceInfo.websiteHost;
            lines.add(new PrintLine(website, 1
                    , false, 17));
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            // The finished list goes to PrintService with PetrotradePrintCallback, and a
            // RemoteException from this call shows the error dialog.
            PrintService.getInstance().print(lines, new PetrotradePrintCallback(this), configs);
        } catch (RemoteException e) { e.printStackTrace(); progressDialog.showErrorDialog(this); }
    }

    /**
     * Confirm payment operation by user
     */
    final void showConfirmDialog() {
        // A new dialog is built on each call and kept in confirmDialog, a package field the
        // confirm and dismiss listeners can reach.
        confirmDialog = new Dialog(this);
        // A transparent window background means only what the dialog layout draws itself is
        // visible.
        confirmDialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge); //set view layout for dialog

        TextView textBill = confirmDialog.findViewById(R.id.passport_bill);
        TextView textCommission = confirmDialog.findViewById(R.id.passport_commision);
        TextView textServiceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView textTotalCost = confirmDialog.findViewById(R.id.passport_totalCost);
        TextView textSpace = confirmDialog.findViewById(R.id.textSpace);
        TextView textSure = confirmDialog.findViewById(R.id.textSure);
        Button noButton = confirmDialog.findViewById(R.id.no);
        yesButton = confirmDialog.findViewById(R.id.yes);
        // The four values come from fields that must be set before this method runs.
        textBill.setText(billAmount);
        textServiceCost.setText(serviceCost);
        textTotalCost.setText(totalCost);
        textCommission.setText(commission);
        confirmDialog.show();
        // Without enough credit, the confirm button and its prompt are hidden and the no button
        // shows the not-enough-credit text, leaving only a way to dismiss.
        if (!hasEnoughCredit) {
            yesButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            noButton.setText(getResources().getString(R.string.notenough_credit));
        }
        yesButton.setOnClickListener(new PetrotradeConfirmClickListener(this));
        noButton.setOnClickListener(new PetrotradeDismissClickListener(this));
    }

    /**
     * Draw the receipt on a bitmap and print it on the PAX printer
     */
    public void printPaxReceipt() {
        /**
         * Build the ticket
         */
        Bitmap empty = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The canvas is 100 pixels narrower than the newimage resource and 900 pixels tall.
        // Example: a 584-pixel-wide resource gives a 484 by 900 canvas.
        final Bitmap bitmap = Bitmap.createBitmap(
                empty.getWidth() - 100,
                900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, this);
        // The PAX printer handle is taken and the session opened before drawing; the session is
        // closed after printBitmap.
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(bitmap);
        receiptRenderer.drawLogo(bitmap.getWidth());

        String date = formatter.getDate();
        String time = formatter.getTime();

        //draw strings
        receiptRenderer.setTextSize(38);
        // Positions are pixel rows on the bitmap. The title sits at 170, then the four fixed lines
        // step by 50 from 220 to 370.
        receiptRenderer.drawTextCentered(billTitle, 170);

        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight("رقم التلفون  : " + phoneNumber, 220);
        receiptRenderer.drawTextRight("قيمة الفاتورة : " + billAmount, 270);
        receiptRenderer.drawTextRight("اجمالي التكلفة : " + totalCost, 320);
        receiptRenderer.drawTextRight("رقم العملية : " + operationNumber, 370);
        // y tracks the next free row, and the optional reference line pushes everything below it
        // down by 50. Example: without a reference the first divider sits at 420 and the website
        // at 700; with one they move to 470 and 750, still inside the 900-pixel height.
        int y = 420;
        if (!TextUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            y += 50;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", y);
        y += 40;
        receiptRenderer.drawTextRight("الوقت : " + time, y);
        y += 40;
        receiptRenderer.drawTextRight("التاريخ : " + date, y);
        y += 40;
        receiptRenderer.drawTextRight("اسم المركز : " + centerName, y);
        y += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", y);
        y += 40;
        receiptRenderer.drawTextCentered("خدمة العملاء", y);

        y += 40;
        receiptRenderer.drawTextCentered(companyPrefs.getPhone(), y);
        y += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, y);

        // Empty lines
        receiptRenderer.drawTextCentered("", y += 50);
        receiptRenderer.drawTextCentered("", y);
        receiptRenderer.drawTextCentered("", y);
        //optimize the bitmap image
        Bitmap monochrome = convertToMonochrome(bitmap);
        try {
            // print bitmap
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(monochrome);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * *Show paired Devices and let user select one to print receipt
     */
    public void listPairedDevices() {
        progressDialog.showProgress(false);
        int i = 0;
        try {
            // Bonded devices are filtered by the name markers below, and each match takes the next
            // slot in deviceNames and pairedDevices.
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> devices = bluetooth.getBondedDevices();
            for (BluetoothDevice device : devices) {
                deviceAddresses[i] = device.getAddress();
                // getName() can return null; such a device matches no marker.
                String name = device.getName() == null ? "" : device.getName().trim();
                if (name.contains("POS") || name.contains("Razy") || name.contains("T12") ||
                        name.contains("RM") || name.contains("TIII") || name.contains("AB")) {
                    deviceNames[i] = device.getName();
                    pairedDevices[i] = device;
                    i++;
                    // Stops at ten matches, the size of the arrays.
                    if (i == 10)
                        break;
                }
            }
        } catch (Exception e) {
            // After an exception the error dialog is shown, and execution continues with whatever
            // matches were already stored.
            progressDialog.dismiss();
            progressDialog.showErrorDialog(this);
        }
        // With no matches the user sees a message and no picker opens.
        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressDialog.dismiss();
            return;
        }
        //fill ListView
        String[] list = new String[i];
        // Only the filled slots are copied, so row x in the picker corresponds to slot x of
        // pairedDevices.
        for (int x = 0; x < i; x++)
            list[x] = deviceNames[x];

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.pairedDevices));
        dialog.setOnCancelListener(new PetrotradeCancelListener(this));
        dialog.setItems(list, new PetrotradeDeviceSelectListener(this));
        alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Draw the receipt on a canvas and print it as a bitmap on the Bluetooth printer
     */
    public String printBluetoothReceipt() {
        String date = formatter.getDate();
        String time = formatter.getTime();
        // When no Bluetooth printer has been set, nothing is drawn or printed, yet the method
        // still returns "success".
        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            // The canvas is 576 pixels wide, so cent is 288.
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int cent = canvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // Example: with a 200-pixel-wide logo, x = (288 - 100) / 2 = 94. Integer division
            // drops any remainder.
            int x = (cent - drawable.getIntrinsicWidth() / 2) / 2;
            // Example: a 120-pixel-tall logo gives y = 60 + 15, and after the 105 step below the
            // title lands at row 180.
            int y = (drawable.getIntrinsicHeight() / 2) + 15;
            //draw image
            canvas.drawImage(x, 0.0F, this, R.drawable.logo_blutooth);
            //draw text
            y += 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(billTitle, y);
            canvas.setupNormalPaint();
            y += 50;
            canvas.drawTextRight("رقم التليفون : " + clientNumber, y);
            y += 50;
            canvas.drawTextRight("قيمة الفاتورة : " + billAmount, y);
            y += 50;
            // Only this receipt path prints serviceCost.
            canvas.drawTextRight("تكلفة الخدمة : " + serviceCost, y);
            y += 50;
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 50;
            canvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            // As on the other bitmap path, the optional reference line shifts every later line
            // down by 50.
            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            canvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            canvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            canvas.drawTextCenter(companyPrefs.getPhone(), y);
            y += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            // Three empty small-paint rows, 35 pixels apart, follow the website line.
            canvas.setupSmallPaint();
            canvas.drawText(100.0F, y, "");
            y += 35;
            canvas.drawText(100.0F, y, "");
            y += 35;
            canvas.drawText(100.0F, y, "");

            // The whole receipt is sent as one bitmap from getCroppedBitmap.
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before findViews, because findViewById needs the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petrotrade_bill);
        findViews();
        setListeners();
    }

    /**
     * Show a message to the user after some operation
     */
    public void showMessage(String message) {
        // The dialog is not cancelable, so the only way out is the done button, handled by
        // PrintCancelListener. It replaces any earlier dialog kept in alertDialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setPositiveButton(getResources().getString(R.string.done), new PrintCancelListener(this));
        alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Empty all edit text
     *
     * @param group parent view
     */
    public void clearEditTexts(ViewGroup group) {

        // Depth-first walk: each EditText is emptied, and each child group that has children is
        // searched the same way, so nested inputs are cleared too.
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearEditTexts((ViewGroup) view);
        }
    }// end of clearEditTexts()

    /**
     * This algorithm will optimize the image and convert it to monochrome
     * PAX Printer settings
     *
     * @param bitmap original bitmap
     * @return optimized (monochrome) bitmap
     */
    public Bitmap convertToMonochrome(Bitmap bitmap) {
        // Only the red channel is used as the brightness measure.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The sum uses a double because adding up to 255 for every one of width times height
        // pixels can exceed the int range on large bitmaps.
        double colorSum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[x + y * width];
                colorSum += (color & 0x00FF0000) >> 16;
            }
        }
        // The mean red value becomes the threshold. Example: reds of 40, 200, 120 and 240 give a
        // mean of 150.
        int colorMean = (int) (colorSum / pixels.length);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelPosition = x + y * width;
                int red = (pixels[pixelPosition] & 0x00FF0000) >> 16;
                // Pixels at or above the mean become white and the rest black. Example: with a
                // mean of 150, red 200 gives 255 and red 120 gives 0.
                int black = red >= colorMean ? 255 : 0;
                // Writes the same value into the blue, green and red bytes with full alpha, giving
                // opaque 0xFFFFFFFF or 0xFF000000.
                pixels[pixelPosition] = 0xFF000000 | black | (black << 8) |
                        (black << 16);
            }
        }
        // The result goes into a new RGB_565 bitmap, and the input bitmap is left unmodified.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }

}// end of PetrotradeBill class
