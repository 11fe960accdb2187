/*
 * Activity for enquiring about and paying a bill for one gas service, code 303. onCreate binds the
 * views, loads the user session and attaches click listeners. The enquiry and payment calls are
 * enqueued with callback classes that receive this activity. The package-private fields hold the
 * account number, amounts, operation and reference numbers and the credit flag. The confirmation
 * dialog and every receipt method read them. Receipts can be produced four ways: through
 * PrinterManager, through PrintService as a list of PrintLine, by drawing a bitmap for the PAX
 * printer, or on a paired Bluetooth printer chosen from a dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EnergyGasCompanyMedium extends BaseActivity {

    /**
     * This code is sent with both the enquiry and the payment request, and it is passed to Result
     * as "keyR".
     */
    private final String serviceCode = "303";
    /**
     * Passed to the Result screen as "typeR". The receipt methods print the same text as a literal
     * rather than reading this field.
     */
    private final String serviceName = "شركة طاقة للغاز متوسط" ;

    String accountNumber;
    String invoiceAmount;
    String serviceCost;
    String commission;
    String totalCost;
    /**
     * A boxed flag that showConfirmDialog compares with false to decide whether payment may be
     * confirmed.
     */
    Boolean hasEnoughCredit;
    /**
     * Starts empty rather than null. printReceipt skips its operation line only when the value is
     * the literal string "null", while the other receipt methods always print it.
     */
    String operationNumber = "" ;
    /**
     * Every receipt method prints the reference line only when TextUtils.isEmpty is false, so both
     * null and "" leave it out.
     */
    String referenceNumber ;

    private ImageView backIcon ;
    private TextView titleView;

    LinearLayout enquiryButton;
    EditText accountNumberInput;

    UserSession sessionStore;
    private String userId;
    private String secretKey;
    private String centerName;
    String printerType;

    private CompanyPrefs companyPrefs;
    private DateTimeHelper receiptFormatter;
    private AlertDialog currentDialog;
    DialogHelper loadingHelper;
    Dialog creditDialog;
    Button yesButton;


    /**
     * Needs titleView to be bound already, which is why bindViews calls it last. It also creates
     * the formatter and company prefs that the receipt methods use later.
     */
    private void initData() {
        receiptFormatter = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        loadSession();

        titleView.setText(getResources().getString(R.string.energyGasCompanyMedium));
    }

    /**
     * Uses accountNumber as it stands when called, so that field must be set first. userId and
     * secretKey come from loadSession.
     */
    final void requestBill() {
        ApiClient.getInstance().createService()
                .getInvoice("v2", "", userId, secretKey, serviceCode, accountNumber, "")
                .enqueue(new EnergyGasCompanyCallback(this));
    }

    private void loadSession() {
        sessionStore = new UserSession(this);
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * Must run after setContentView, or findViewById returns null. It ends with initData, so the
     * session is loaded before setListeners runs.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backIcon = (ImageView) findViewById(R.id.back);
        accountNumberInput = (EditText) findViewById(R.id.accountNumber);

        enquiryButton = (LinearLayout) findViewById(R.id.enquiry);
        initData();
    }

    private void setListeners() {
        enquiryButton.setOnClickListener(new EnergyGasCompanyPayClickListener(this));
        backIcon.setOnClickListener( new EnergyGasCompanyCategoryClickListener(this));
    }

    /**
     * Sends invoiceAmount, totalCost and commission as held in the fields, so these must already
     * hold values from a bill enquiry.
     */
    final void requestPayment()
    {
        ApiClient.getInstance().createService()
                .payInvoiceWithDate(userId, secretKey, serviceCode, accountNumber, "", invoiceAmount, totalCost, commission, "", "", "")
                .enqueue(new MediumPaymentCallback(this));
    }

    //Printer
    private final PrinterManager printerDriver = PrinterManager.getInstance();

    /**
     * Prints through PrinterManager according to its status code. 0 reports no paper and 2 a
     * printing error; both show the error dialog and return without leaving the screen. 1 prints
     * the receipt. For any other code no case matches, nothing prints, and control still reaches
     * Result. An exception shows the error dialog and then also goes on to Result. The returned
     * string names the outcome.
     */
    final String printReceipt() {

        try {
            int printerState = printerDriver.getStatus();

            switch (printerState) {
                case 0:
                    loadingHelper.showErrorDialog(this);
                    return "No paper";
                case 1:

                    // A low battery returns before anything is printed and without opening Result.
                    if (!printerDriver.isBatteryOk())
                        return "Low baterry";

                    String currentDate = receiptFormatter.getDate();
                    String currentTime = receiptFormatter.getTime();

                    printerDriver.printLogo(R.drawable.logo_mobiwire2, this);
                    printerDriver.printCentered("شركة طاقة للغاز متوسط", false);
                    printerDriver.printText("رقم الحساب  : " + accountNumber);
                    printerDriver.printText(" قيمة الفاتورة : " + invoiceAmount, true);
                    printerDriver.printText(" اجمالي التكلفة : " + totalCost, true);
                    if(!(operationNumber.equals("null")))
                        printerDriver.printText(" رقم العملية : " + operationNumber, true);
                    if (!TextUtils.isEmpty(referenceNumber)) {
                        printerDriver.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printerDriver.printText("-------------------------------", true);
                    printerDriver.printText("الوقت : " + currentTime, true);
                    printerDriver.printText("التاريخ : " + currentDate, true);
                    printerDriver.printText("اسم المركز : " + centerName, true);
                    printerDriver.printText("-------------------------------", true);
                    printerDriver.printCentered("خدمة العملاء", false);
                    // Only this printer path passes the phone and website through reverseText. The
                    // list, PAX and Bluetooth receipts use the raw strings.
                    String phone = receiptFormatter.reverseText(companyPrefs.getPhone());
                    printerDriver.printCentered(phone, true);

                    String website = receiptFormatter.reverseText(DeviceInfo.websiteHost);

                    printerDriver.printCentered(website, true);
                    // Three empty lines feed paper past the last printed text.
                    printerDriver.printText("", true);
                    printerDriver.printText("", true);
                    printerDriver.printText("", true);
                    break;
                case 2:
                    loadingHelper.showErrorDialog(this);
                    return "Printing error";
            }



        } catch (Exception ex) {
            loadingHelper.showErrorDialog(this);
        }

        // The clear-task flags make Result the only screen left, so Back cannot reach the paid
        // bill.
        Intent intent = new Intent(this , Result.class);
        intent.putExtra("keyR",serviceCode) ;
        intent.putExtra("typeR",serviceName) ;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the receipt as a list of PrintLine and hands it to PrintService along with an empty
     * Bundle. The print outcome is reported to EnergyGasPrinterCallback. The title, separators and
     * contact lines use the four-argument PrintLine constructor, while body lines use the
     * two-argument one.
     */
    final void printReceiptList() {
        try {
            Bundle args = new Bundle();
            List<PrintLine> data = new ArrayList<>();

            String separator = "-------------------------------------";


            data.add(new PrintLine("شركة طاقة للغاز متوسط", 1, false, 17));

            Bitmap image = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            // Index 0 is the title line added just above, so the logo is attached to the first
            // printed line.
            data.get(0).setImage(image);

            String accountNumberLine = "رقم الحساب  : " + accountNumber;
            data.add(new PrintLine(accountNumberLine, 1));

            String billValueLine = "قيمة الفاتورة : " + invoiceAmount;
            data.add(new PrintLine(billValueLine, 1));

            String totalCostLine = "اجمالي التكلفة : " + totalCost;

            data.add(new PrintLine(totalCostLine, 1));

            String operationNumberLine = "رقم العملية : " + operationNumber;
            data.add(new PrintLine(operationNumberLine, 1));

            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceLine = "الرقم المرجعي : " + referenceNumber;
                data.add(new PrintLine(referenceLine, 1));
            }

            data.add(new PrintLine(separator, 1, false, 17));


            String timeLine = "الوقت : " + receiptFormatter.getTime();
            data.add(new PrintLine(timeLine, 1));

            String dateLine = "التاريخ : " + receiptFormatter.getDate();
            data.add(new PrintLine(dateLine, 1));

            data.add(new PrintLine(separator, 1, false, 17));

            data.add(new PrintLine("خدمة العملاء", 1, false, 17));

            String phone = companyPrefs.getPhone();

            data.add(new PrintLine(phone, 1, false, 17));

            String website = DeviceInfo.websiteHost;

            data.add(new PrintLine(website, 1, false, 17));


            // Two newline entries feed paper after the website line.
            data.add(new PrintLine("\n", 1));
            data.add(new PrintLine("\n", 1));


            PrintService service = PrintService.getInstance();
            // A RemoteException shows the error dialog.
            service.print(data, new EnergyGasPrinterCallback(this), args);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            loadingHelper.showErrorDialog(this);
        }

    }

    /**
     * Shows the enquiry amounts in a dialog with no title and a transparent background. When
     * hasEnoughCredit is false, the confirm button, the spacer and the question text are hidden,
     * and the No button carries the not-enough-credit text instead. The confirm listener is
     * attached in either case.
     */
    final void showConfirmDialog() {
        creditDialog = new Dialog(this);
        creditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        creditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creditDialog.setContentView(R.layout.diaolg_aircharge);
        TextView amount = (TextView) creditDialog.findViewById(R.id.passport_bill);
        TextView commissionTxt = (TextView) creditDialog.findViewById(R.id.passport_commision);

        TextView serviceCostTxt = (TextView) creditDialog.findViewById(R.id.passport_serviceCost);
        TextView totalCostTxt = (TextView) creditDialog.findViewById(R.id.passport_totalCost);

        TextView space = (TextView) creditDialog.findViewById(R.id.textSpace);
        TextView textSure = (TextView) creditDialog.findViewById(R.id.textSure);

        Button no = (Button) creditDialog.findViewById(R.id.no);
        yesButton = (Button) creditDialog.findViewById(R.id.yes);

        amount.setText(invoiceAmount);
        serviceCostTxt.setText(serviceCost);
        totalCostTxt.setText(totalCost);
        commissionTxt.setText(commission);

        creditDialog.show();

        if (hasEnoughCredit == false) {
            yesButton.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            no.setText(getResources().getString(R.string.notenough_credit));
        }

        yesButton.setOnClickListener(new EnergyGasCompanyConfirmClickListener(this));

        no.setOnClickListener(new EnergyGasCompanyDismissClickListener(this));
    }

   //BitMap
    public void printReceiptBitmap() {
        // The decoded resource is used only for its width. The drawing surface is a new bitmap 100
        // pixels narrower and 900 tall, so a 484-wide resource gives 384 by 900.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        int width = bitmap.getWidth();
        bitmap = Bitmap.createBitmap(width - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receiptRendrer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing and closed after printBitmap returns.
        PaxPrinterSession.getInstance().open();
        receiptRendrer.drawImage(bitmap);
        receiptRendrer.drawLogo(bitmap.getWidth());
        String date = receiptFormatter.getDate();
        String time = receiptFormatter.getTime();
        // y is the running baseline, and each "+=" moves it down before drawing. The title sits at
        // 170, then the account at 220, the bill at 270, the total at 320 and the operation at
        // 370. With a reference line that goes at 420 and the separator at 470; without one the
        // separator is at 420.
        int y = 170;
        receiptRendrer.setTextSize(38);
        receiptRendrer.drawTextCentered("شركة طاقة للغاز متوسط", y += 0);
        receiptRendrer.setTextSize(33);
        receiptRendrer.drawTextRight("رقم الحساب  : " + accountNumber, y += 50);
        receiptRendrer.drawTextRight("قيمة الفاتورة : " + invoiceAmount, y += 50);
        receiptRendrer.drawTextRight("اجمالي التكلفة : " + totalCost , y += 50);
        receiptRendrer.drawTextRight("رقم العملية : " + operationNumber, y += 50);

        if(!TextUtils.isEmpty(referenceNumber)){
            receiptRendrer.drawTextRight("الرقم المرجعي : " + referenceNumber, y +=50);

        }
        receiptRendrer.drawTextCentered("-----------------------------------------", y += 50);
        receiptRendrer.drawTextRight("الوقت : " + time, y += 40);
        receiptRendrer.drawTextRight("التاريخ : " + date, y += 40);
        receiptRendrer.drawTextRight("اسم المركز : " + centerName, y += 40);
        receiptRendrer.drawTextCentered("-----------------------------------------", y += 40);
        receiptRendrer.drawTextCentered("خدمة العملاء", y += 40);
        String phone = companyPrefs.getPhone();
        receiptRendrer.drawTextCentered(phone, y += 40);

        String website = DeviceInfo.websiteHost;

        receiptRendrer.drawTextCentered(website,y += 40);
        // The last two empty lines reuse the same y, so only the first of the three adds height.
        receiptRendrer.drawTextCentered("",y += 50);
        receiptRendrer.drawTextCentered("",y);
        receiptRendrer.drawTextCentered("",y);
        // The drawing is reduced to pure black and white by toMonochrome before it is sent to the
        // printer.
        Bitmap bitmapC = toMonochrome(bitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmapC);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    //Print Bluetoth
    public void showPairedDevices() {
        // The progress dialog stays up while bonded devices are scanned. Every exit path below
        // dismisses it.
        loadingHelper.showProgress(false);

        int numberOfDevices = 0;
        Set<BluetoothDevice> pairedDevices = null;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            pairedDevices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice bdevice : pairedDevices) {
                deviceAddresses[numberOfDevices] = bdevice.getAddress();
                // Only devices whose trimmed name contains one of these substrings are kept. Their
                // names and device objects go into the same index, so position i in deviceNames
                // matches position i in bluetoothDevices.
                if (bdevice.getName() != null && (bdevice.getName().trim().contains("POS") || bdevice.getName().trim().contains("Razy") || bdevice.getName().trim().contains("T12") || bdevice.getName().trim().contains("RM") || bdevice.getName().trim().contains("TIII") || bdevice.getName().trim().contains("AB"))) {
                    deviceNames[numberOfDevices] = bdevice.getName();
                    bluetoothDevices[numberOfDevices] = bdevice;
                    numberOfDevices++;

                }
                // Stops at 10 because the three device arrays hold 10 entries each.
                if (numberOfDevices == 10)
                    break;
            }
        } catch (Exception ex) {
            loadingHelper.dismiss();
            loadingHelper.showErrorDialog(this);

        }

        // Zero matches, including after an exception during the scan, shows the not-found dialog
        // and returns before any picker is built.
        if (numberOfDevices == 0) {
            showErrorDialog(getResources().getString(R.string.unableToFindPairedDevices));
            loadingHelper.dismiss();
            return;
        }

        // Only the filled slots are copied, so the picker lists exactly numberOfDevices names in
        // the same order as bluetoothDevices.
        String[] devices = new String[numberOfDevices];
        int i = 0;
        for (i = 0; i < numberOfDevices; i++) {
            devices[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new MediumCancelListener(this));

        builder.setItems(devices, new MediumPrinterSelectListener(this));

        currentDialog = builder.create();
        currentDialog.show();
    }

    BluetoothPrinter bluetoothPrinter;

    /**
     * All three arrays share the capacity of 10 that showPairedDevices enforces while filling
     * them.
     */
    final BluetoothDevice bluetoothDevices[] = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    final String[] deviceNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new MediumPrintHandler(this);

    /**
     * Draws and prints only when bluetoothPrinter has been set, yet returns "success" either way.
     * This receipt alone includes the service cost line.
     */
    public String printBluetoothReceipt() {

        String date = "التاريخ : " + receiptFormatter.getDate();
        String time = "الوقت : " + receiptFormatter.getTime();
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            // 576 is the canvas width in pixels, and every centered position below is derived from
            // it.
            printCanvas.createCanvas(576);

            printCanvas.setupCenteredPaint();
            int x = printCanvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo's x is half of the gap left of a centered logo. With the 576 canvas, x is
            // 288; a logo 200 wide gives (288-100)/2 = 94. yAxis starts at half the logo height
            // plus 15, so a 100-high logo puts the title at 65+105 = 170.
            int xAxis = (x - drawable.getIntrinsicWidth() / 2) / 2;
            int yAxis = drawable.getIntrinsicHeight() / 2 + 15;
            printCanvas.drawImage(xAxis, 0, this, R.drawable.logo_blutooth);


            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("شركة طاقة للغاز متوسط", yAxis += 105);

            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم الحساب : " + accountNumber, yAxis += 50);
            printCanvas.drawTextRight("قيمة الفاتورة : " + invoiceAmount, yAxis += 50);

            printCanvas.drawTextRight("تكلفة الخدمة : " + serviceCost, yAxis += 50);
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, yAxis += 50);

            printCanvas.drawTextRight("رقم العملية : " + operationNumber, yAxis += 50);
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, yAxis += 50);
            }
            printCanvas.drawTextCenter("-------------------------------------------", yAxis += 50);

            printCanvas.drawTextRight(time, yAxis += 50);
            printCanvas.drawTextRight(date, yAxis += 45);
            printCanvas.drawTextRight("اسم المركز : " + centerName, yAxis += 45);

            printCanvas.drawTextCenter("-------------------------------------------", yAxis += 50);
            printCanvas.drawTextCenter("خدمة العملاء", yAxis += 50);
            String phone = companyPrefs.getPhone();
            printCanvas.drawTextCenter(phone, yAxis += 40);

            String website = DeviceInfo.websiteHost;

            printCanvas.drawTextCenter(website,yAxis += 40);

            printCanvas.setupSmallPaint();

            printCanvas.drawText(100, yAxis += 40, "");
            printCanvas.drawText(100, yAxis += 35, "");
            printCanvas.drawText(100, yAxis += 35, "");


            // The cropped bitmap is sent, so paper is fed only for the height actually drawn.
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());

        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, and views must be bound before setListeners
        // attaches to them.
        setContentView(R.layout.activity_energy_gas_company_medium);

        bindViews();
        setListeners();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its done button and that button's
     * listener.
     */
    public void showErrorDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);

        builder.setPositiveButton(getResources().getString(R.string.done),
                new EnergyGasCompanyCancelClickListener(this));

        currentDialog = builder.create();
        currentDialog.setCancelable(false);
        currentDialog.show();
    }

    // Turns the image black and white by comparing each pixel's red channel with the image average
    public Bitmap toMonochrome(Bitmap src) {

        // Thresholds every pixel on its red channel against the mean red value of the whole image.
        // Pixels at or above the truncated mean become white and the rest black. For two pixels
        // with red 100 and 201, the mean is 150.5, truncated to 150, so the first turns black and
        // the second white. Green and blue in the source are ignored.
        int w = src.getWidth();
        int h = src.getHeight();

        int[] pixels = new int[w * h];
        int row, column, index;

        src.getPixels(pixels, 0, w, 0, 0, w, h);

        double average = 0.0;
        for (row = 0; row < h; row++) {
            for (column = 0; column < w; column++) {
                int c = pixels[(row * w) + column];
                int r = (c & 0x00ff0000) >> 16;
                average += (double) r;
            }
        }

        average /=  (double) (w * h);

        for (row = 0; row < h; row++) {
            for (column = 0; column < w; column++) {
                index = row * w + column;
                int nc;
                int c = pixels[index] & 0x00ff0000;
                int r = c >> 16;
                if (r >= (int) average) {
                    nc = 255;
                } else {
                    nc = 0;
                }
                pixels[index] = (0xff000000 | (nc << 16) | (nc << 8) | nc);
            }
        }

        // The result is a new RGB_565 bitmap, and the source bitmap is left unchanged.
        Bitmap dstBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        dstBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return dstBitmap;
    }

    /**
     * Walks the view tree depth first, descending into each nested ViewGroup and emptying every
     * EditText it reaches.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }
}
