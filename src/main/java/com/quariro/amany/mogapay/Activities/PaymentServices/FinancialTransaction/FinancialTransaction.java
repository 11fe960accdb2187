/*
 * Runs one mobile-wallet cash transaction screen. It reads the chosen service and the session
 * credentials, asks the server what the entered amount will cost, and shows a dialog with the
 * commission, service cost and total. It then submits the payment and prints a receipt. Network
 * replies and button clicks go to separate listener and callback classes that are handed this
 * activity. Because of that, the fields holding phone number, amount, costs, operation number and
 * reference number are the state shared between those steps. There are four receipt paths: a print
 * service, a PAX printer bitmap, a printer manager and a paired Bluetooth printer. Each lays out
 * the same fields in its own way.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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
import app.printing.PrintLine;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FinancialTransaction extends BaseActivity {
    private ImageView backImage, logoImage;
    private TextView titleView;
    TextView phoneView, amountView;
    LinearLayout payLayout;
    String phoneNumber, chargeValue;

    Button yesButton;

    /**
     * Boxed values, so showConfirmDialog and submitPayment throw a NullPointerException if they
     * are still null when those methods call toString.
     */
    Double commission, serviceCost, totalCost;
    Dialog confirmDialog;
    private String serviceId;
    String referenceNumber;

    private String secretKey, userId, centerName;
    UserSession userSession;
    private CompanyPrefs companyPrefs;
    private DateTimeHelper dateTimeHelper;
    DialogHelper dialogHelper;
    private final PrinterManager printerManager = PrinterManager.getInstance();
    private AlertDialog alertDialog;
    /**
     * Starts empty rather than null, so a receipt printed before a value arrives shows an empty
     * operation number instead of failing.
     */
    String operationNumber = "";

    /**
     * These three arrays all have capacity 10, matching the ten-printer limit in
     * showPairedDevices. Index i in deviceNames and pairedDevices refers to the same printer.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];

    String printerType;

    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new UiHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before bindClickListeners, because the listeners are attached to
        // views that initViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_transaction);
        initViews();
        bindClickListeners();
    }

    private void showExitDialog() {
        // The title joins a resource string with the service title currently shown, so
        // setupServiceHeader must have set the title first.
        androidx.appcompat.app.AlertDialog.Builder a_alert = new androidx.appcompat.app.AlertDialog.Builder(FinancialTransaction.this);
        a_alert.setTitle(getResources().getString(R.string.Financial_transactions) + " " + titleView.getText());
        a_alert.setMessage(getResources().getString(R.string.paiddone));
        a_alert.setPositiveButton(getResources().getString(R.string.exit), new ReturnToCategoryDialogListener(this));
        a_alert.create();
        a_alert.show();
    }

    private void setupServiceHeader() {
        dialogHelper = new DialogHelper(this);
        dateTimeHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        // The intent must carry keyFinancial, because switching on a null String throws. Keys
        // other than "1", "2" or "3" leave the title and logo from the layout unchanged.
        String serviceKey = getIntent().getStringExtra("keyFinancial");
        serviceId = getIntent().getStringExtra("serviceID");
        // Loads the credentials that requestEnquiry and submitPayment send with every request.
        loadSession();

        switch (serviceKey) {
            case "1":
                titleView.setText(getResources().getString(R.string.orange_mone));
                logoImage.setImageResource(R.drawable.orangeicon);
                break;
            case "2":
                titleView.setText(getResources().getString(R.string.vodafone_cash));
                logoImage.setImageResource(R.drawable.vodicon);
                break;
            case "3":
                titleView.setText(getResources().getString(R.string.etisalt_cash));
                logoImage.setImageResource(R.drawable.etislaticon);
                break;
        }
    }


    final void requestEnquiry() {
        // Sends the cost query for serviceId and chargeValue. BalanceCallback receives the reply
        // asynchronously, so nothing after this call can rely on the costs being set.
        ApiClient.getInstance().createService().getServiceCost(secretKey, userId, serviceId, chargeValue).enqueue(new BalanceCallback(this));
    }

    private void loadSession() {
        userSession = new UserSession(FinancialTransaction.this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    private void initViews() {
        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);

        phoneView = findViewById(R.id.mobile_fin);
        amountView = findViewById(R.id.amount_fin);
        payLayout = findViewById(R.id.pay_fin);
        logoImage = findViewById(R.id.companyLogo);
        // Called after titleView and logoImage are found, because it writes to both.
        setupServiceHeader();
    }

    private void bindClickListeners() {
        backImage.setOnClickListener(new ClickOpenCategory(this));

        payLayout.setOnClickListener(new FinancialTransactionSubmitListener(this));
    }

    final void submitPayment() {
        // The costs go out as Double.toString text, so a total of 100 is sent as "100.0" and 105.5
        // as "105.5". FinancialTransactionPaymentCallback handles the reply.
        ApiClient.getInstance().createService().payFinancialAdd(secretKey, userId, phoneNumber,
                totalCost.toString(), commission.toString(), serviceId, chargeValue).enqueue(new FinancialTransactionPaymentCallback(this));
    }

    /**
     * The reference line is added only when a reference exists. A RemoteException from the print
     * service is logged and an error dialog is shown.
     */
    final void printServiceReceipt() {
        try {

            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();

            //LOGO
            PrintLine logoLine = new PrintLine(titleView.getText().toString(), 1, false, 0x11);
            Bitmap imgLine = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            logoLine.setImage(imgLine);
            lines.add(logoLine);
            String PHONE = "رقم التليفون" + " : " + phoneNumber;
            lines.add(new PrintLine(PHONE, 1));

            String signal_amount = "قيمة الشحن" + " : " + chargeValue;
            lines.add(new PrintLine(signal_amount, 1));

            String signal_result = "اجمالي التكلفة" + " : " + totalCost;
            lines.add(new PrintLine(signal_result, 1));

            // The operation number is printed even when empty. Only the reference line is
            // optional.
            String porder = "رقم العملية" + " : " + operationNumber;
            lines.add(new PrintLine(porder, 1));

            if (!StringUtils.isEmpty(referenceNumber)) {
                String reference = "الرقم المرجعي" + " : " + referenceNumber;
                lines.add(new PrintLine(reference, 1));
            }
            lines.add(new PrintLine("-------------------------------------", 1, false, 0x11)); //full line

            String time = "الوقت" + " : " + dateTimeHelper.getTime();
            lines.add(new PrintLine(time, 1));

            String day = "التاريخ" + " : " +  dateTimeHelper.getDate() ;
            lines.add(new PrintLine(day, 1));

            lines.add(new PrintLine("-------------------------------------", 1, false, 0x11)); //full line
            lines.add(new PrintLine("خدمة العملاء", 1, false, 0x11));
            String phoneLine = companyPrefs.getPhone();
            lines.add(new PrintLine(phoneLine, 1, false, 0x11));
            String websiteLine = DeviceInfo.websiteHost;
            lines.add(new PrintLine(websiteLine, 1, false, 0x11));
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            // The bundle is sent empty. FinancialTransactionPrintCallback receives the print
            // outcome.
            PrintService.getInstance().print(lines, new FinancialTransactionPrintCallback(this), bundle);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    final void showConfirmDialog() {
        confirmDialog = new Dialog(FinancialTransaction.this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setContentView(R.layout.dialog_financial_transaction);
        yesButton = confirmDialog.findViewById(R.id.yes_fin);
        Button noButton = confirmDialog.findViewById(R.id.no_fin);
        TextView amountTextView = confirmDialog.findViewById(R.id.fin_amount);
        // The dialog shows the amount exactly as entered, while the three costs are shown as
        // Double text such as "5.0".
        TextView commisionTextView = confirmDialog.findViewById(R.id.fin_commision);
        TextView serviceTextView = confirmDialog.findViewById(R.id.fin_service);
        TextView sumTextView = confirmDialog.findViewById(R.id.total_fin);


        commisionTextView.setText(commission.toString());
        serviceTextView.setText(serviceCost.toString());
        sumTextView.setText(totalCost.toString());
        amountTextView.setText(chargeValue);

        // Closes the progress indicator still open from the cost query before the confirmation
        // dialog appears.
        dialogHelper.dismiss();
        confirmDialog.show();

        // Yes leads on to payment through its listener, and No closes the dialog through the other
        // listener. Neither listener is set until after show, but both are in place before the
        // user can tap.
        yesButton.setOnClickListener(new FinancialTransactionPayClickListener(this));

        noButton.setOnClickListener(new FinancialTransactionDismissClickListener(this));
    }

    public void printPaxReceipt() {
        // The canvas is 100 pixels narrower than the newimage drawable and 900 pixels tall. Every
        // line below must fit inside that height.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100 /* width */,
                900,
                Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas,FinancialTransaction.this);

        /*********Get the IPrinter Interface*********/
        IPrinter iPrinter = BasicClass.getDal2().getPrinter();

        int step = 50;
        // Each line's y value is increased before drawing. The title lands at 170, then phone 220,
        // amount 270, service cost 320 and total 370. Without a reference the separator falls at
        // 420; with one it falls at 470.
        int startY = 120;
        String signal_formattedDatetime = dateTimeHelper.getDate();
        String signal_formattedTime = dateTimeHelper.getTime();
        // The printer session is opened before drawing. It is closed only after printBitmap
        // succeeds.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bitmap);
        renderer.drawLogo(bitmap.getWidth());

        String date = signal_formattedDatetime;


        String time = signal_formattedTime;
        String title = titleView.getText().toString();

        renderer.setTextSize(38);
        renderer.drawTextCentered(title, (startY += 50));
        renderer.setTextSize(33);


        String PHONE = "رقم التليفون" + "  : " + phoneNumber;
        renderer.drawTextRight(PHONE, (startY += step));

        String signal_amount = "قيمة الفاتورة" + " : " + chargeValue;
        renderer.drawTextRight(signal_amount, (startY += step));

        String signal_result = "تكلفة الخدمة" + " : " + serviceCost;
        renderer.drawTextRight(signal_result, (startY += step));

        String porder = "اجمالي التكلفة" + " : " + totalCost;
        renderer.drawTextRight(porder, (startY += step));

        if (!StringUtils.isEmpty(referenceNumber)) {
            String reference = "الرقم المرجعي" + " : " + referenceNumber;
            renderer.drawTextRight(reference, (startY += step));
        }

        renderer.drawTextCentered("-----------------------------------------", (startY += step));

        // The time and date lines use a 40-pixel step instead of 50, which packs the footer more
        // tightly.
        renderer.drawTextRight("الوقت" + " : " + time, (startY += 40));
        renderer.drawTextRight("التاريخ" + " : " + date, (startY += 40));


        renderer.drawTextCentered("-----------------------------------------", (startY += 40));
        renderer.drawTextCentered("خدمة العملاء", (startY += 40));

        String Support_phoneNo = companyPrefs.getPhone();
        renderer.drawTextCentered(Support_phoneNo, (startY += 40));

        String companyWebsiteUrl = DeviceInfo.websiteHost;
        renderer.drawTextCentered(companyWebsiteUrl, (startY += 40));

        // Trailing blank lines share one position
        renderer.drawTextCentered("", (startY += 50));
        renderer.drawTextCentered("", startY);
        renderer.drawTextCentered("", startY);
        Bitmap mainImage = bitmap;
        // The thermal printer gets a pure black-and-white copy, not the ARGB_4444 drawing itself.
        Bitmap blackAndWhiteImage = thresholdBitmap(mainImage);

        try {

            // If fontSet or printBitmap throws PrinterDevException, the error is only logged and
            // close is skipped.
            iPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            iPrinter.printBitmap(blackAndWhiteImage);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Returns a status text. "No paper" and "Printing error" also show the exit dialog. "Low
     * baterry" returns silently. Only after a ready printer, an exception, or an unlisted status
     * does control reach the Result screen.
     */
    public String printManagerReceipt() {
        Intent intent;
        String signal_formattedDatetime = dateTimeHelper.getDate();
        String signal_formattedTime = dateTimeHelper.getTime();
        try {
            // 0: no paper, 1: ready, 2: printing error
            int printerStatus = printerManager.getStatus();
            switch (printerStatus) {
                case 0:
                    showExitDialog();
                    return "No paper";
                case 1:
                    // The battery is checked before any printing starts, so a low battery prints
                    // nothing at all.
                    if (!printerManager.isBatteryOk()) {
                        return "Low baterry";
                    }
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    String title = titleView.getText().toString();
                    printerManager.printText("             " + title, true);
                    String signal_phone = "رقم التليفون" + " : " + phoneNumber;
                    printerManager.printText(signal_phone, true);

                    String signal_amount = "قيمة المبلغ" + " : " + chargeValue;
                    printerManager.printText(signal_amount, true);

                    String signal_result = "تكلفة الخدمة" + " : " + serviceCost;
                    printerManager.printText(signal_result, true);

                    String porder = "اجمالي التكلفة" + " : " + totalCost;
                    printerManager.printText(porder, true);

                    // This compares against the literal text "null", so an empty operation number
                    // still prints an empty line.
                    if (!operationNumber.equals("null")) {
                        String sOrder = " رقم العملية" + " : " + operationNumber;
                        printerManager.printText(sOrder, true);
                    }

                    if (!StringUtils.isEmpty(referenceNumber)) {
                        String reference = "الرقم المرجعي" + " : " + referenceNumber;
                        printerManager.printText(reference, true);
                    }
                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("--------------------------------", true);

                    String time = "الوقت" + " : " + signal_formattedTime;
                    printerManager.printText(time, true);

                    String day =  "التاريخ" + " : " + signal_formattedDatetime;
                    printerManager.printText(day, true);

                    printerManager.printText("--------------------------------", true);

                    // The heading is printed centred without reversing. Only the phone and website
                    // lines pass through reverseText.
                    printerManager.printCentered("خدمة العملاء", false);

                    // reverseText prepares the phone and website lines for the built-in printer, which
                    // prints them centred.
                    String phoneLine = dateTimeHelper.reverseText(companyPrefs.getPhone());
                    printerManager.printCentered(phoneLine, true);
                    String websiteLine = dateTimeHelper.reverseText(DeviceInfo.websiteHost);
                    printerManager.printCentered(websiteLine, true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);

                    break;
                case 2:
                    showExitDialog();
                    return "Printing error";
            }

        }  catch(Exception e){
            Log.e("**err", e.toString());
            showExitDialog();
        }

        intent = new Intent(FinancialTransaction.this, Result.class);
        intent.putExtra("keyR", "12");
        // These flags clear the task stack, so back navigation cannot return to this payment
        // screen after printing.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        return "success";
    }

    public void showPairedDevices() {
        int count = 0;
        String[] bToDevice;
        // The progress dialog shown here stays open until a printer is chosen, the list is
        // cancelled, or no printer is found.
        dialogHelper.showProgress(false);
        BluetoothAdapter bluetoothAdapter;
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without Bluetooth. The resulting exception
            // shows the error dialog, and with count still 0 the method then reports that no
            // paired device was found.
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            // Only printers whose names match known models are listed
            for (BluetoothDevice device : bondedDevices) {
                // The address is written at the current count slot for every bonded device. A
                // device whose name does not match is overwritten by the next one.
                deviceAddresses[count] = device.getAddress();
                if (device.getName() != null && ((device.getName().trim().contains("POS"))||(device.getName().trim().contains("Razy"))||
                        (device.getName().trim().contains("T12"))||(device.getName().trim().contains("RM"))
                        ||(device.getName().trim().contains("TIII"))||(device.getName().trim().contains("AB"))||
                        (device.getName().trim().contains("EC")))) {
                    deviceNames[count] = device.getName();
                    pairedDevices[count] = device;
                    count++;
                }
                // Stops at ten matches so the fixed-size arrays are never overrun.
                if (count == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            // A failure part way through keeps any printers already collected, and the list below
            // is still offered.
            dialogHelper.showErrorDialog(this);
        }

        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        }
        // The list shows only the first count names, so the position the user picks is also the
        // index into pairedDevices.
        bToDevice = new String[count];
        for (int l2 = 0; l2 < count; l2++) {
            bToDevice[l2] = this.deviceNames[l2];
        }
        AlertDialog.Builder dialog2 = new AlertDialog.Builder(this);
        dialog2.setTitle(getResources().getString(R.string.pairedDevices));
        dialog2.setOnCancelListener(new FinancialTransactionCancelListener(this));
        dialog2.setItems(bToDevice, new OneCardPayDeviceSelectListener(this));
        alertDialog = dialog2.create();
        alertDialog.show();
    }

    public String printBluetoothReceipt() {
        // 576 pixels is the canvas width. For example, a centre of 288 and a logo 200 pixels wide
        // give a logo x of (288 − 100) / 2 = 94.
        final int printerWidth = 576;

        /*********Local Variables*********/
        String signal_phone;
        String signal_amount;
        String signal_result;
        String porder;

        int step = 50;
        int startY = 0;

        int imgWidth, imgHeight;

        String signal_formattedDatetime = dateTimeHelper.getDate();
        String signal_formattedTime = dateTimeHelper.getTime();
        String title = titleView.getText().toString();
        /*********Print on Canvas*********/
        if (bluetoothPrinter != null) {
            PrintCanvas pc = new PrintCanvas();
            pc.createCanvas(printerWidth);
            pc.setupCenteredPaint();
            int center = pc.getWidth() / 2;

            //LOGO
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            imgWidth = (center - d.getIntrinsicWidth() / 2) / 2;
            // The title is placed 105 pixels below half the logo height minus 20. A logo 160
            // pixels high gives imgHeight 60, which puts the title at y 165.
            imgHeight = (d.getIntrinsicHeight() / 2) - 20;
            pc.drawImage(imgWidth, startY, this, R.drawable.logo_blutooth);

            pc.setupBoldLargePaint();
            pc.drawTextCenter(title, (startY += imgHeight + 105));

            String PHONE = "رقم التليفون";
            signal_phone = PHONE + " : " + phoneNumber;
            pc.setupNormalPaint();
            pc.drawTextRight(signal_phone, (startY += step));

            signal_amount = "قيمة الشحن";
            String Amount = signal_amount + " : " + chargeValue;
            pc.drawTextRight(Amount, (startY += step));

            signal_result = "اجمالي التكلفة" ;
            signal_result = signal_result + " : " + totalCost;
            pc.drawTextRight(signal_result, (startY += step));

            porder = operationNumber;
            String Or = "رقم العملية";
            String OrderNo = Or + " : " + porder;
            pc.drawTextRight(OrderNo, (startY += step));


            if (!StringUtils.isEmpty(referenceNumber)) {
                String reference = "الرقم المرجعي" + " : " + referenceNumber;
                pc.drawTextRight(reference, (startY += step));
            }

            pc.drawTextCenter("-------------------------------------------", (startY += step));

            String time = "الوقت" + " : " + signal_formattedTime;
            pc.drawTextRight(time, (startY += step));

            String day = "التاريخ"+ " : " + signal_formattedDatetime ;
            // The date and centre-name lines advance by 45 instead of 50. This receipt alone adds
            // the centre name.
            pc.drawTextRight(day, (startY += step - 5));

            String centerName1 = "اسم المركز" + " : " + centerName;
            pc.drawTextRight(centerName1, (startY += step - 5));

            pc.drawTextCenter("-------------------------------------------", (startY += step));

            pc.drawTextCenter("خدمة العملاء", (startY += step));

            String phoneLine = companyPrefs.getPhone();
            pc.drawTextCenter(phoneLine, (startY += 40));

            String websiteLine = DeviceInfo.websiteHost;
            pc.drawTextCenter(websiteLine, (startY += 40));

            pc.drawText(100, (startY += 40), "");
            pc.drawText(100, (startY += 35), "");
            pc.drawText(100, (startY += 35), "");

            // The canvas is cropped before sending, so the 576-pixel-wide drawing is not sent at
            // full, uncropped size.
            Bitmap printData = pc.getCroppedBitmap();

            bluetoothPrinter.printBitmap(printData);
        }

        return "success";
    }

    public void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FinancialTransaction.this);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new FinancialTransactionDialogCancelListener(this));
        alertDialog = builder.create();
        // Not cancelable, so only the done button closes the dialog. Storing it in alertDialog
        // replaces any earlier reference held there.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Converts the image to black and white around the average red level
    public Bitmap thresholdBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        // Reads every pixel into one row-major array, so the pixel at (x, y) sits at index x +
        // width * y.
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x)
                sum += (pixels[x + width * y] & 0x00ff0000) >> 16;
        }
        // Integer division of the mean. A red sum of 1,000 over 8 pixels gives a threshold of 125.
        int average = (int) (sum / size);

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int color = pixels[x + width * y];
                int grayScale = (color & 0x00ff0000) >> 16;
                // A red value of 125 or more becomes white (0xFF in every channel), and anything
                // lower becomes black. With average 125, red 200 gives 0xFFFFFFFF and red 50 gives
                // 0xFF000000.
                int value = (grayScale >= average) ? 0xFF : 0;
                pixels[x + width * y] = 0xFF000000 | value << 16 | value << 8 | value;
            }
        // RGB_565 drops alpha, which is harmless because every output pixel is fully opaque.
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }

    /**
     * Walks the whole view tree depth-first and empties every EditText found at any depth. Child
     * groups with no children are skipped.
     */
    public void clearInputs(ViewGroup vg) {
        for (int i = 0, count = vg.getChildCount(); i < count; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof EditText) ((EditText) view).setText("");
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearInputs((ViewGroup) view);
        }
    }
}
