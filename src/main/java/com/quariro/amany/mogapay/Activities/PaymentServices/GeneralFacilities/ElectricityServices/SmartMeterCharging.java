/*
 * Activity for charging a smart electricity meter: it holds the subscriber number input, sends an
 * enquiry and then a payment for service ID 299, and prints the receipt. onCreate binds the views,
 * loads the user session and attaches the submit and back listeners. Both network calls are sent
 * asynchronously, and their replies go to ChargeCallback and PaymentResultCallback, which each
 * receive this activity. The bill, cost, commission and operation fields are shared state read by
 * showConfirmDialog and by every print method. Four print paths render the same receipt for
 * different printers: the PrinterManager device, PrintService, a DAL printer bitmap, and a paired
 * Bluetooth printer chosen through findPairedDevices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class SmartMeterCharging extends BaseActivity {
    private TextView titleView;
    private ImageView backImage;
    EditText subscriberNumberInput;
    /**
     * No method in this class assigns these, so they must already hold the enquiry and payment
     * values before showConfirmDialog or any print method reads them.
     */
    String referenceNumber, subscriberNo, operationNumber, totalCost, billValue, printerType, commission;
    /**
     * Unboxed in showConfirmDialog, so it must be set before that dialog is built.
     */
    Boolean hasEnoughCredit;
    UserSession userSession;
    String serviceCost;
    Button yesButton;
    LinearLayout enquiryLayout;
    private String userId;
    private String userToken;
    Dialog creditDialog;
    private String centerName;
    /**
     * Sent as the service ID by both requestEnquiry and requestPayment; printReceipt repeats the
     * same value to Result as a separate literal.
     */
    private final String serviceId = "299";
    private final String serviceTitle = "شحن العدادات الذكية";
    /**
     * The three ten-slot arrays are filled in step by findPairedDevices, which stops at ten
     * matches so no index goes past the end.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    private AlertDialog alertDialog;
    DialogHelper messageHelper;
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];
    private DateTimeHelper dateTime;
    private final PrinterManager printerManager = PrinterManager.getInstance();
    private CompanyPrefs companyPrefs;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * Must run after the views are bound, since it writes the toolbar title; it also loads the
     * user ID and key that both network requests send.
     */
    private void initServices() {
        dateTime = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        loadUserSession();
        titleView.setText(getResources().getString(R.string.smartMetersElectricity));
    }

    /**
     * Sends the session's user ID and secret key, the fixed service ID and subscriberNo, so
     * subscriberNo must be set first; enqueue returns at once, and ChargeCallback handles the
     * reply later.
     */
    final void requestEnquiry() {
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, userToken, serviceId, subscriberNo, "")
                .enqueue(new ChargeCallback(this));
    }

    private void loadUserSession() {
        userSession = new UserSession(this);
        userToken = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    /**
     * initServices is called only after the lookups because it writes titleView; calling it
     * earlier would hit a null view.
     */
    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        subscriberNumberInput = findViewById(R.id.subscriberNumber);
        enquiryLayout = findViewById(R.id.enquiry);
        initServices();
    }

    private void setListeners() {
        enquiryLayout.setOnClickListener(new SubmitClickListener(this));
        backImage.setOnClickListener(new OpenCategoryListener(this));
    }

    /**
     * Pays with the current billValue, totalCost and commission, with empty strings for the
     * remaining parameters; PaymentResultCallback receives the outcome asynchronously.
     */
    final void requestPayment() {
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, userToken, serviceId,
                subscriberNo, "", billValue, totalCost, commission, "", "", "")
                .enqueue(new PaymentResultCallback(this));
    }

    /**
     * Prints on the PrinterManager device and reports the outcome as a string. Status 2 or 0 shows
     * the error dialog and returns at once, and a low battery returns without a dialog; these
     * three cases stay on this screen. A full print, an exception (which also shows the dialog) or
     * any other status value falls through to opening Result and returns "success".
     */
    final String printReceipt() {
        try {
            int status = printerManager.getStatus();
            // 0: no paper, 1: ready, 2: printing error
            switch (status) {
                case 2:
                    messageHelper.showErrorDialog(this);
                    return "Printing error";
                case 0:
                    messageHelper.showErrorDialog(this);
                    return "No paper";
                case 1:
                    boolean batteryOk = printerManager.isBatteryOk();
                    if (!batteryOk) {
                        return "Low baterry";
                    } else {
                        String currentDate = dateTime.getDate();
                        String currentTime = dateTime.getTime();

                        printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                        printerManager.printCentered("شحن العدادات الذكية", false);
                        printerManager.printText("رقم المشترك  : " + subscriberNo);
                        printerManager.printText(" قيمة الفاتورة : " + billValue, true);
                        printerManager.printText(" اجمالي التكلفة : " + totalCost, true);

                        // Compares with the text "null", so an operation number that arrived as
                        // that string is left off this receipt.
                        if (!operationNumber.equals("null")) {
                            printerManager.printText(" رقم العملية : " + operationNumber, true);
                        }
                        if (!TextUtils.isEmpty(referenceNumber)) {
                            printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                        }
                        printerManager.printText("-------------------------------", true);
                        printerManager.printText("الوقت : " + currentTime, true);
                        printerManager.printText("التاريخ : " + currentDate, true);

                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("-------------------------------", true);
                        printerManager.printCentered("خدمة العملاء", false);
                        // Only this print path passes the phone and host through reverseText; the
                        // other paths print them as they are.
                        printerManager.printCentered(dateTime.reverseText(companyPrefs.getPhone()), true);

                        printerManager.printCentered(dateTime.reverseText(DeviceInfo.websiteHost), true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                    }
            }
        } catch (Exception e) {
            messageHelper.showErrorDialog(this);
        }
        // keyR and typeR repeat the values of serviceId and serviceTitle as literals, so a change
        // to one pair must be copied to the other.
        Intent intent = new Intent(SmartMeterCharging.this, Result.class);
        intent.putExtra("keyR", "299");
        intent.putExtra("typeR", "شحن العدادات الذكية");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the receipt as a list of PrintLine rows and hands it to PrintService with an empty
     * Bundle; the print result goes to PrinterStatusCallback instead of being returned. Unlike
     * printReceipt, it always adds the operation line, has no center-name line and does not open
     * Result.
     */
    final void printListReceipt() {
        try {
            Bundle param = new Bundle();

            List<PrintLine> printList = new ArrayList<>();
            PrintLine printLine = new PrintLine("شحن العدادات الذكية", 1, false, 17);
            printLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printList.add(printLine);
            String subscriberLine = "رقم المشترك  : " + subscriberNo;
            printList.add(new PrintLine(subscriberLine, 1));
            String billValuePrint = "قيمة الفاتورة : " + billValue;
            printList.add(new PrintLine(billValuePrint, 1));
            String totalCostPrint = "اجمالي التكلفة : " + totalCost;
            printList.add(new PrintLine(totalCostPrint, 1));
            String operationNumberPrint = "رقم العملية : " + operationNumber;
            printList.add(new PrintLine(operationNumberPrint, 1));
            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumberPrint = "الرقم المرجعي : " + referenceNumber;
                printList.add(new PrintLine(referenceNumberPrint, 1));
            }
            printList.add(new PrintLine("-------------------------------------", 1, false, 17));
            String currentTimePrint = "الوقت : " + dateTime.getTime();
            printList.add(new PrintLine(currentTimePrint, 1));
            String currentDatePrint = "التاريخ : " + dateTime.getDate();
            printList.add(new PrintLine(currentDatePrint, 1));
            printList.add(new PrintLine("-------------------------------------", 1, false, 17));
            printList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String customerService = companyPrefs.getPhone();
            printList.add(new PrintLine(customerService, 1, false, 17));
            String visitWebsite = DeviceInfo.websiteHost;
            printList.add(new PrintLine(visitWebsite, 1, false, 17));
            printList.add(new PrintLine("\n", 1));
            printList.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(printList, new PrinterStatusCallback(this), param);

        } catch (RemoteException e) {
            e.printStackTrace();
            messageHelper.showErrorDialog(this);
        }
    }

    /**
     * Fills the confirmation dialog with bill value, service cost, total and commission. With too
     * little credit, the yes button, textSpace and textSure are hidden and the no button shows the
     * not-enough-credit text, so only dismissing is left; the yes listener is still attached
     * either way.
     */
    final void showConfirmDialog() {
        creditDialog = new Dialog(this);
        creditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView and throws if the content is
        // set first, so these two lines must keep this order.
        creditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creditDialog.setContentView(R.layout.diaolg_aircharge);
        final TextView passportValue = creditDialog.findViewById(R.id.passport_bill);
        final TextView passportCom = creditDialog.findViewById(R.id.passport_commision);
        final TextView passportService = creditDialog.findViewById(R.id.passport_serviceCost);
        final TextView passportTotal = creditDialog.findViewById(R.id.passport_totalCost);
        final TextView textSpace = creditDialog.findViewById(R.id.textSpace);
        final TextView textSure = creditDialog.findViewById(R.id.textSure);
        final Button buttonNo = creditDialog.findViewById(R.id.no);
        yesButton = creditDialog.findViewById(R.id.yes);

        passportValue.setText(billValue);
        passportService.setText(serviceCost);
        passportTotal.setText(totalCost);
        passportCom.setText(commission);
        creditDialog.show();
        if (!hasEnoughCredit) {
            yesButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            buttonNo.setText(getResources().getString(R.string.notenough_credit));
        }
        yesButton.setOnClickListener(new RetryClickListener(this));
        buttonNo.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Draws the receipt onto a blank bitmap and prints it on the DAL printer from
     * BasicClass.getDal2(). The decoded newimage resource only sets the width, 100 pixels narrower
     * than the resource, while the height is fixed at 900. The printer session is opened before
     * drawing and closed after printBitmap returns; a PrinterDevException is only logged.
     */
    public void printPaxReceipt() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(newBitmap);
        renderer.drawLogo(newBitmap.getWidth());
        // x holds the vertical position of each row: it starts at 220 and steps by xOffset (50)
        // through the dashes, then by y (40). With a reference number the rows fall at 220, 270,
        // 320, 370, 420, dashes at 470, then 510, 550, 590, 630, 670, 710, 750 and 800 for the
        // blanks, all inside the 900-pixel height; without a reference each later row sits 50
        // higher.
        int x = 220, xOffset = 50, y = 40;
        String currentDate = dateTime.getDate();
        String currentTime = dateTime.getTime();
        renderer.setTextSize(38);
        renderer.drawTextCentered("شحن العدادات الذكية", 170);
        renderer.setTextSize(33);
        renderer.drawTextRight("رقم المشترك  : " + subscriberNo, x);
        renderer.drawTextRight("قيمة الفاتورة : " + billValue, x += xOffset);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, x += xOffset);
        renderer.drawTextRight("رقم العملية : " + operationNumber, x += xOffset);

        if (!TextUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, x += xOffset);
        }
        renderer.drawTextCentered("-----------------------------------------", x += xOffset);
        renderer.drawTextRight("الوقت : " + currentTime, x += y);
        renderer.drawTextRight("التاريخ : " + currentDate, x += y);
        renderer.drawTextRight("اسم المركز : " + centerName, x += y);

        renderer.drawTextCentered("-----------------------------------------", x += y);
        renderer.drawTextCentered("خدمة العملاء", x += y);
        renderer.drawTextCentered(companyPrefs.getPhone(), x += y);

        renderer.drawTextCentered(DeviceInfo.websiteHost, x += y);
        renderer.drawTextCentered("", x += xOffset);
        renderer.drawTextCentered("", x);
        renderer.drawTextCentered("", x);

        // The drawn bitmap is reduced to pure black and white before it reaches the printer.
        Bitmap finalBitmap = binarizeBitmap(newBitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(finalBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Offers bonded Bluetooth devices whose names contain one of the listed substrings. An
     * exception partway, such as no Bluetooth adapter, shows an error
     * but keeps the devices already matched.
     */
    public void findPairedDevices() {
        int count = 0;
        messageHelper.showProgress(false);
        try {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                // The address is written at slot count for every bonded device; a non-matching
                // device's address is overwritten by the next one, so the first count slots of all
                // three arrays describe the same matched devices.
                deviceAddresses[count] = device.getAddress();
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB"))) {

                    deviceNames[count] = device.getName();
                    pairedDevices[count] = device;
                    count++;
                }
                // Stops at ten matches, the size of the three arrays, so a later match cannot
                // write past the end.
                if (count == 10) {
                    break;
                }
            }
        } catch (Exception exception) {
            messageHelper.dismiss();
            messageHelper.showErrorDialog(this);
        }
        // With no matches the method shows the unableToFindPairedDevices error and returns without
        // building a picker.
        if (count == 0) {
            showErrorDialog(getResources().getString(R.string.unableToFindPairedDevices));
            messageHelper.dismiss();
            return;
        }
        // Copies only the filled name slots, so the picker lists exactly the matched devices in
        // the order they were found.
        final String[] array = new String[count];
        for (int i = 0; i < count; i++) {
            array[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new DialogCancelListener(this));
        builder.setItems(array, new PrinterSelectListener(this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt on a 576-wide PrintCanvas and prints the cropped bitmap on
     * bluetoothPrinter. When no printer has been chosen nothing is drawn, yet "success" is still
     * returned. This layout is the only one that includes the service cost line.
     */
    public String buildBluetoothReceipt() {
        int x = 100, xOffset = 50, y = 35;
        String currentDate = dateTime.getDate();
        String currentTime = dateTime.getTime();
        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int canvasWidth = canvas.getWidth();
            // The logo's x is half of the centred offset: if getWidth reports 576 and the logo is
            // 200 wide, (288 - 100) / 2 = 94.
            int logoCenterX = canvasWidth / 2;
            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            int logoWidth = logo.getIntrinsicWidth();
            logoCenterX -= logoWidth / 2;
            logoCenterX /= 2;
            // logoCenterY only places the title: for a logo 100 high it is 50 + 15 = 65, so the
            // title is drawn at 170 and the body starts 50 lower at 220.
            int logoCenterY = logo.getIntrinsicHeight() / 2;
            logoCenterY += 15;
            canvas.drawImage(logoCenterX, 0, this, R.drawable.logo_blutooth);
            canvas.setupBoldLargePaint();
            int start = logoCenterY + 105;
            canvas.drawTextCenter("شحن العدادات الذكية", start);
            start += 50;
            canvas.setupNormalPaint();
            // Rows step down by xOffset (50), except the date and center name (45) and the phone
            // and host (40); x only sets the horizontal start of the trailing blank lines.
            canvas.drawTextRight("رقم المشترك : " + subscriberNo, start);
            canvas.drawTextRight("قيمة الفاتورة : " + billValue, start += xOffset);
            canvas.drawTextRight("تكلفة الخدمة : " + serviceCost, start += xOffset);
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, start += xOffset);
            canvas.drawTextRight("رقم العملية : " + operationNumber, start += xOffset);

            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, start += xOffset);
            }
            canvas.drawTextCenter("-------------------------------------------", start += xOffset);
            canvas.drawTextRight("الوقت : " + currentTime, start += xOffset);
            canvas.drawTextRight("التاريخ : " + currentDate, start += y + 10);
            canvas.drawTextRight("اسم المركز : " + centerName, start += y + 10);
            canvas.drawTextCenter("-------------------------------------------", start += xOffset);
            canvas.drawTextCenter("خدمة العملاء", start += xOffset);
            canvas.drawTextCenter(companyPrefs.getPhone(), start += y + 5);
            canvas.drawTextCenter(DeviceInfo.websiteHost, start += y + 5);
            canvas.setupSmallPaint();
            canvas.drawText(x, start += y + 5, "");
            canvas.drawText(x, start += y, "");
            canvas.drawText(x, start += y, "");
            Bitmap bitmapResult = canvas.getCroppedBitmap();
            bluetoothPrinter.printBitmap(bitmapResult);
        }


        return "success";
    }


    /**
     * The layout must be set before bindViews looks up its views, and bindViews must run before
     * setListeners attaches to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_meter_charging);
        bindViews();
        setListeners();
    }

    /**
     * Not cancelable, so only the done button with DialogConfirmListener closes it; it reuses the
     * alertDialog field, replacing any device picker stored there.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogConfirmListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Walks the view tree depth first, recursing into every nested ViewGroup and blanking each
     * EditText at any depth; other views are left untouched, and an empty group does nothing.
     */
    public void clearInputs(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearInputs((ViewGroup) child);
            } else if (child instanceof EditText)
                ((EditText) child).setText("");
        }
    }

    // Converts to black and white, using the truncated mean of the red channel as threshold.
    public Bitmap binarizeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // The mean is kept as a double and truncated only in the comparison. For example, red
        // values 10 and 200 give 105.0, so 10 turns black and 200 turns white; a value equal to
        // the truncated mean also turns white.
        double threshold = 0.0;
        int pixelCount = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masking with 0x00FF0000 and shifting by 16 takes the red byte of the ARGB int;
                // green and blue play no part.
                int grayValue = (pixels[y * width + x] & 0x00FF0000) >> 16;
                threshold += grayValue;
            }
        }
        threshold /= pixelCount;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grayValue = (pixels[y * width + x] & 0x00FF0000) >> 16;
                int binaryValue = (grayValue >= (int) threshold) ? 255 : 0;
                // Each output pixel is opaque with the same value in red, green and blue, so only
                // pure black or white remains before it is stored in an RGB_565 bitmap.
                pixels[y * width + x] = 0xFF000000 | binaryValue << 16 | binaryValue << 8 | binaryValue;
            }
        }

        Bitmap binarizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binarizedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return binarizedBitmap;
    }
}
