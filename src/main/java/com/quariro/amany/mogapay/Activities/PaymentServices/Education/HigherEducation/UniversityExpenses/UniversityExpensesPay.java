/*
 * Shows the bill passed in through the intent, lets the user pay it, and prints the receipt. The
 * screen is filled from the bill's amount, fee, total, commission and name/value list, plus the
 * national number. sendPayment posts the payment through ApiClient, and PaymentCallback handles
 * the reply asynchronously. Four receipt paths exist: printerManager text lines, a PrintService
 * line list, a PAX bitmap, and a Bluetooth canvas printed after a device is picked in
 * findPairedDevices. Each path reads the shared operationNumber, referenceNumber, total and
 * dynamicList fields, so those must hold the payment result before any print method runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.util.StringUtils;
import app.adapter.KeyValueAdapter;
import app.model2.DynamicListItem;
import app.model2.ModelEnquiry;
import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The Activity context that the listener, callback and handler classes receive; they call back
 * into its package-visible members.
 */
public class UniversityExpensesPay extends BaseActivity {

    private TextView amountView, serviceView, totalView, nationalIdView;
    private TextView titleView;
    private ImageView backButton;
    private RecyclerView detailsRecycler;
    LinearLayout payLayout;

    private String userId;
    private String secretKey, centerName;
    private ArrayList<DynamicListItem> dynamicList;

    String printerType,serviceName,serviceId;
    private Boolean payable;
    private String amount, serviceFee, total, commission, nationalId;
    BluetoothPrinter bluetoothPrinter = null;
    String operationNumber,referenceNumber;
    DialogHelper printHelper;
    private CompanyPrefs receiptInfo;
    private DateTimeHelper receiptFormatter;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterStatusHandler(this);
    private final PrinterManager printerManager = PrinterManager.getInstance();
    UserSession settings;
    private AlertDialog dialog;
    /**
     * These three arrays run in parallel and hold at most 10 matching paired printers, filled by
     * findPairedDevices with one index per kept device.
     */
    final BluetoothDevice[] devices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    final String[] deviceNames = new String[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_expenses_pay);
        // bindViews must run first: it finds the views that bindListeners attaches to, and it
        // calls initData, which writes into those views.
        bindViews();
        bindListeners();

    }

    private void bindViews() {

        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        payLayout = (LinearLayout) findViewById(R.id.payExpenses);
        amountView = (TextView) findViewById(R.id.amountExp);
        totalView = (TextView) findViewById(R.id.totalExp);
        serviceView = (TextView) findViewById(R.id.serviceExp);
        detailsRecycler = (RecyclerView) findViewById(R.id.recycle_details);
        nationalIdView = (TextView) findViewById(R.id.nationalID);


        initData();
    }

    private void initData() {
        printHelper = new DialogHelper(this);
        receiptFormatter = new DateTimeHelper();
        receiptInfo = new CompanyPrefs(this);
        // Extras expected from the caller: ServiceID and ServiceName strings, a BillDetails
        // ModelEnquiry parcelable, and the national number under "Number".
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        titleView.setText(serviceName);
        ModelEnquiry bill = getIntent().getParcelableExtra("BillDetails");
        if (bill != null) {
            amount = bill.getAmountInServiceProvider();
            serviceFee = bill.getServiceCost();
            commission = bill.getCommission();
            total = bill.getEndUserPay();
            // payable decides whether the pay button is shown in showDetails.
            payable = bill.isBalancePayable();
            dynamicList = new ArrayList<>();
            // The bill's name/value pairs are shown in the recycler and printed as one line each
            // on every receipt.
            dynamicList = bill.getDynamicList();
        }
        nationalId = getIntent().getStringExtra("Number");

        // showDetails uses only the bill fields and nationalId, so it can run before the
        // session values are read.
        showDetails();
        // userId and secretKey authenticate sendPayment, centerName is printed on receipts, and
        // printerType is kept for the activity's listeners.
        settings = new UserSession(this);
        secretKey = settings.getSecretKey();
        userId = settings.getUserId();
        centerName = settings.getCenterName();
        printerType = settings.getPrinterType();

    }

    private void bindListeners() {
        backButton.setOnClickListener(new PayToCategoryClickListener(this));
        // Tapping the pay layout goes through PayNowClickListener, which receives this activity.
        payLayout.setOnClickListener(new PayNowClickListener(this));
    }

    /**
     * Sends user credentials, the fixed "280" code, the national number, amount, total, commission
     * and serviceId, with empty strings in the other slots. The outcome arrives later in
     * PaymentCallback, not as a return value.
     */
    final void sendPayment() {
        ApiClient.getInstance()
                .createService()
                .payInvoiceWithDate(userId, secretKey,"280",nationalId,"",amount,total,commission,"","",serviceId)
                .enqueue(new PaymentCallback(this));
    }

    /**
     * Prints a text receipt through printerManager only when the status is 1 and the battery check
     * passes. Low battery, status 0 and status 2 return early without opening the Result screen.
     * Any other status, or an exception after its error dialog, falls through to Result and
     * returns "success".
     */
    final String printReceipt() {
        try {
            // 0: out of paper, 1: ready, 2: printer error
            int status = printerManager.getStatus();
            switch (status) {
                case 1:
                    if (printerManager.isBatteryOk()) {
                        String currentDate = getDate();
                        String currentTime = getTime();

                        // The logo goes out first as an image, followed by the fixed header lines.
                        printLogo(R.drawable.logo_mobiwire2);
                        printerManager.printText("          وزارة التعليم العالي  ", true);
                        printerManager.printText("الدفع الفوري للمصاريف الدراسية", true);

                        // One "name : value" line is printed per bill item, in list order.
                        for (int i = 0; i < dynamicList.size(); i++) {
                            printerManager.printText(dynamicList.get(i).getName() + " : " + dynamicList.get(i).getValue(), true);
                        }
                        printerManager.printText(" القيمة : " + total, true);
                        // The operation number line is skipped when the stored value is the
                        // literal text "null".
                        if(!operationNumber.equals("null"))
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                        if (!StringUtils.isEmpty(referenceNumber)) {
                            printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                        }
                        printerManager.printText("-------------------------------", true);
                        printerManager.printText("الوقت : " + currentTime, true);
                        printerManager.printText("التاريخ : " + currentDate, true);
                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("-------------------------------", true);
                        printerManager.printCentered("خدمة العملاء", false);
                        // The phone and website are passed through reverseText before being
                        // centered, unlike the other text lines.
                        printerManager.printCentered(receiptFormatter.reverseText(receiptInfo.getPhone()), true);
                        printerManager.printCentered(receiptFormatter.reverseText(DeviceInfo.websiteHost), true);
                        // Three empty lines add blank paper after the footer.
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                    } else
                        return "Low baterry";
                    break;
                case 0:
                    printHelper.showErrorDialog(this);
                    return "No paper";
                case 2:
                    printHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            printHelper.showErrorDialog(this);
            Log.e("**err",e.toString());
        }
        // The Result screen is opened with "280" as both keyR and typeR. These flags start it in a
        // fresh task, so Back does not return here.
        Intent result = new Intent(this, Result.class);
        result.putExtra("keyR", "280");
        result.putExtra("typeR", "280");
        result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(result);
        return "success";
    }

    /**
     * Builds the receipt as PrintLine entries and hands the whole list to PrintService with a
     * PrinterConnectionCallback and an empty Bundle. A RemoteException from the service shows the
     * error dialog and nothing is printed.
     */
    final void printReceiptItems() {
        try {
            // prepare data for print
            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();
            PrintLine line0 = new PrintLine(serviceName, 1, false, Gravity.CENTER);
            // The asset logo is attached to the first, centered line together with the service
            // name.
            Bitmap bitmap = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            line0.setImage(bitmap);
            lines.add(line0);

            String s1 = " : الرقم القومي : " + nationalId;
            PrintLine line1 = new PrintLine(s1, 1);
            lines.add(line1);

            // Bill items follow the national number, one line each in list order.
            for (int i = 0; i < dynamicList.size(); i++) {
                String s2 = dynamicList.get(i).getName() + " : " + dynamicList.get(i).getValue();
                PrintLine line2 = new PrintLine(s2, 1);
                lines.add(line2);
            }
            String s3 = "المبلغ : " + amount;
            PrintLine line3 = new PrintLine(s3, 1);
            lines.add(line3);

            String s4 = "اجمالي التكلفة : " + total;
            PrintLine line4 = new PrintLine(s4, 1);
            lines.add(line4);

            // Unlike printReceipt, this path always adds the operation number line.
            String s5 = "رقم العملية : " + operationNumber;
            PrintLine line5 = new PrintLine(s5, 1);
            lines.add(line5);

            if (!StringUtils.isEmpty(referenceNumber)) {
                String s6 = "الرقم المرجعي : " + referenceNumber;
                PrintLine line6 = new PrintLine(s6, 1);
                lines.add(line6);
            }
            // Centered lines use the four-argument PrintLine form with Gravity.CENTER; the others
            // use the two-argument form.
            PrintLine line7 = new PrintLine("-------------------------------------", 1, false, Gravity.CENTER);
            lines.add(line7);


            // Time and date here come from receiptFormatter, not from this class's getDate and
            // getTime.
            String s7 = "الوقت : " + receiptFormatter.getTime();
            PrintLine line8 = new PrintLine(s7, 1);
            lines.add(line8);

            String s8 = "التاريخ : " + receiptFormatter.getDate();
            PrintLine line9 = new PrintLine(s8, 1);
            lines.add(line9);

            PrintLine line10 = new PrintLine("-------------------------------------", 1, false, Gravity.CENTER);
            lines.add(line10);

            PrintLine line11 = new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER);
            lines.add(line11);

            String phone = receiptInfo.getPhone();
            PrintLine line12 = new PrintLine(phone, 1, false, Gravity.CENTER);
            lines.add(line12);

            String website = DeviceInfo.websiteHost;
            PrintLine line13 = new PrintLine(website, 1, false, Gravity.CENTER);
            lines.add(line13);
            // Two newline entries add blank space after the footer.
            PrintLine line14 = new PrintLine("\n", 1);
            lines.add(line14);
            PrintLine line15 = new PrintLine("\n", 1);
            lines.add(line15);


            PrintService.getInstance().print(lines, new PrinterConnectionCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            printHelper.showErrorDialog(this);
        }
    }

    private void showDetails() {
        amountView.setText(this.amount);
        serviceView.setText(this.serviceFee);
        totalView.setText(total);
        nationalIdView.setText(nationalId);
        // Hides the pay button entirely (GONE, not just invisible) when the bill cannot be paid.
        if (payable) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }
        setupDetailsList();
    }

    private void setupDetailsList() {
        // The same dynamicList drives the on-screen key/value rows and the printed item lines.
        KeyValueAdapter adapter = new KeyValueAdapter(this, dynamicList);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycler.setAdapter(adapter);
    }

    public String getDate() {
        Date dateNow = new Date();
        // Locale.US keeps the digits Western whatever the device locale, giving a four-digit year
        // and two-digit month and day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String FormattedDate = formatter.format(dateNow.getTime());
        return FormattedDate;
    }

    public String getTime() {
        Date dateNow = new Date();
        // 24-hour clock, so five past two in the afternoon becomes 14:05.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        String FormattedTime = formatter.format(dateNow.getTime());
        return FormattedTime;
    }

    /**
     * Draws the receipt onto a canvas and prints it as one bitmap through the PAX printer. The
     * width is the "newimage" drawable width minus 100, and the height is 900 plus 50 for each
     * dynamic item, so the footer stays on the bitmap.
     */
    public void printBitmapReceipt() {

        // For example, 4 bill items give a height of 900 + 200 = 1100 pixels.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100, 900 + 50 * dynamicList.size(), Bitmap.Config.ARGB_4444);
        Canvas mCavas = new Canvas(bitmap);
        ReceiptRenderer mReceiptRenderer = new ReceiptRenderer(mCavas, this);

        // The printer handle is fetched and the PAX session opened before drawing, and the session
        // is closed after the bitmap prints.
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();

        mReceiptRenderer.drawImage(bitmap);
        mReceiptRenderer.drawLogo(bitmap.getWidth());
        String currentDate = getDate();
        String currentTime = getTime();
        // With two header lines at 190 and 240, the national number lands at 290. Each item then
        // adds 50, so with 3 items the value line sits at 490.
        int internalY = 190;    //vertical position of the current line
        int softSpacing = 50; //line spacing

        mReceiptRenderer.setTextSize(38);
        mReceiptRenderer.drawTextCentered("وزارة التعليم العالي", internalY);
        internalY += softSpacing;
        mReceiptRenderer.setTextSize(38);
        mReceiptRenderer.drawTextCentered("الدفع الفوري للمصاريف الدراسية", internalY);


        internalY += 50;
        mReceiptRenderer.setTextSize(33);
        mReceiptRenderer.drawTextRight("الرقم القوم : " + nationalId, internalY);

        for (int i = 0; i < dynamicList.size(); i++) {
            internalY += 50;
            mReceiptRenderer.drawTextRight(dynamicList.get(i).getName() + " : " + dynamicList.get(i).getValue(), internalY);
        }
        internalY += 50;
        mReceiptRenderer.drawTextRight("القيمة : " + total, internalY);
        if (!operationNumber.equals("null")) {
            internalY += softSpacing;
            mReceiptRenderer.drawTextRight("رقم العملية : " + operationNumber, internalY);
        }

        if (!StringUtils.isEmpty(referenceNumber)) {
            internalY += softSpacing;
            mReceiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, internalY);
        }
        internalY += softSpacing;
        mReceiptRenderer.drawTextCentered("-----------------------------------------", internalY);
        // Footer lines are packed 40 pixels apart instead of the 50 used above.
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextRight("الوقت : " + currentTime, internalY);
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextRight("التاريخ : " + currentDate, internalY);
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextRight("اسم المركز : " + centerName, internalY);
        internalY += softSpacing - 10;

        mReceiptRenderer.drawTextCentered("-----------------------------------------", internalY);
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextCentered("خدمة العملاء", internalY);
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, internalY);
        internalY += softSpacing - 10;
        mReceiptRenderer.drawTextCentered(DeviceInfo.websiteHost, internalY);
        internalY += softSpacing;
        // The three empty centered strings are drawn at the same y and add no height.
        mReceiptRenderer.setTextSize(22);
        mReceiptRenderer.drawTextCentered("", internalY);
        mReceiptRenderer.drawTextCentered("", internalY);
        mReceiptRenderer.drawTextCentered("", internalY);

        // The canvas is reduced to pure black and white before printing.
        bitmap = toBinaryBitmap(bitmap);
        try {
            // The font is set on the printer before the bitmap is sent.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap);

            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }


    }

    /**
     * Shows a progress indicator, lists bonded Bluetooth devices whose trimmed name contains one
     * of the listed substrings, and shows them in a picker. PrinterDeviceSelectListener handles a
     * tap on an entry, and PaymentCancelListener handles cancelling.
     */
    public void findPairedDevices() {
        printHelper.showProgress(false);

        int i = 0;
        try {
            for (BluetoothDevice dev : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                // The address is written before the name check, so a skipped device's address is
                // overwritten by the next kept one, and slot i stays paired with deviceNames[i].
                deviceAddresses[i] = dev.getAddress();
                if (dev.getName() != null && (dev.getName().trim().contains("POS") || dev.getName().trim().contains("Razy") || dev.getName().trim().contains("T12")
                        || dev.getName().trim().contains("RM") || dev.getName().trim().contains("TIII") || dev.getName().trim().contains("AB")
                        || dev.getName().trim().contains("EC"))) {
                    deviceNames[i] = dev.getName();
                    devices[i] = dev;
                    i++;
                }
                // Stopping at 10 keeps i inside the fixed-size arrays.
                if (i == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            printHelper.showErrorDialog(this);
        }
        // With no matching device, a message replaces the picker and the progress indicator is
        // dismissed.
        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            printHelper.dismiss();
            return;
        }

        // Only the first i slots are copied, so a picker position equals the index into devices
        // and deviceAddresses.
        final String[] show_deviceNames = new String[i];
        for (int j = 0; j < i; j++) {
            show_deviceNames[j] = deviceNames[j];
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new PaymentCancelListener(this));
        builder.setItems(show_deviceNames, new PrinterDeviceSelectListener(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws the receipt on a 576-pixel-wide PrintCanvas and sends it as one bitmap. When no
     * Bluetooth printer is set, nothing is drawn, but "success" is still returned.
     */
    public String printBluetoothReceipt() {
        String currentDate = getDate();
        String currentTime = getTime();
        String mSevsiceName = serviceName;

        if (bluetoothPrinter != null) {
            int printWidth = 576;
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(printWidth);
            canvas.setupCenteredPaint();
            int middle = canvas.getWidth() / 2;

            //draw company logo
            Drawable drawable = this.getResources().getDrawable(R.drawable.logo_blutooth);
            // For example, with middle = 288 and a 200-pixel-wide logo, xc = (288 - 100) / 2 = 94.
            // A 200-pixel-tall logo gives yc = 80, so the service name sits at y = 185.
            int xc = ((middle - drawable.getIntrinsicWidth() / 2)) / 2;
            int yc = (drawable.getIntrinsicHeight() / 2) - 20;
            canvas.drawImage(xc, 0, this, R.drawable.logo_blutooth);

            //draw the service name
            int yPos = yc + 125 - 20;
            canvas.setupBoldLargePaint();

            canvas.drawTextCenter(mSevsiceName, yPos);
            yPos += 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight(" : الرقم القومي : " + nationalId, yPos);
            yPos += 50;
            // The cursor advances 50 pixels after each line, so items stack downward from the
            // national number line.
            for (int i = 0; i < dynamicList.size(); i++) {
                canvas.drawTextRight(dynamicList.get(i).getName() + " : " + dynamicList.get(i).getValue(), yPos);
                yPos += 50;
            }
            canvas.drawTextRight("المبلغ : " + amount, yPos);
            yPos += 50;

            canvas.drawTextRight("اجمالي التكلفة : " + total, yPos);
            yPos += 50;

            canvas.drawTextRight("رقم العملية : " + operationNumber, yPos);
            yPos += 50;

            if (!StringUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, yPos);
                yPos += 50;
            }

            canvas.drawTextCenter("-------------------------------------------", yPos);
            yPos += 50;
            canvas.drawTextRight("الوقت : " + currentTime, yPos);
            // Time and date are spaced 45 pixels apart; the customer-service block later uses 40.
            yPos += 45;
            canvas.drawTextRight("التاريخ : " + currentDate, yPos);
            yPos += 45;
            canvas.drawTextRight("اسم المركز : " + centerName, yPos);

            yPos += 50;
            canvas.drawTextCenter("-------------------------------------------", yPos);
            yPos += 50;
            canvas.drawTextCenter("خدمة العملاء", yPos);
            yPos += 40;
            canvas.drawTextCenter(receiptInfo.getPhone(), yPos);
            yPos += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, yPos);
            yPos += 40;

            canvas.drawText(100, yPos, "");
            yPos += 35;
            canvas.drawText(100, yPos, "");
            yPos += 35;
            canvas.drawText(100, yPos, "");
            // The cropped bitmap from the canvas is sent to the printer in one call.
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * Decodes the drawable, converts it with BitmapUtils.toBytes, and prints it with its pixel
     * width and height. A resource that fails to decode is only logged.
     */
    public void printLogo(int res) {
        try {
            Bitmap b = BitmapFactory.decodeResource(getResources(), res);
            if (b != null) {
                byte[] bitmapdata = BitmapUtils.toBytes(b);
                final int height = b.getHeight();
                final int width = b.getWidth();
                printerManager.printImage(bitmapdata, width, height);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so only the Done button, through
     * PrinterDialogCancelListener, closes it. It replaces any dialog stored in the field.
     */
    public void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new PrinterDialogCancelListener(this));

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Thresholds on the red channel alone: the mean red value of all pixels becomes the cutoff.
     * For example, two pixels with red 40 and 200 give a mean of 120, so the first turns black and
     * the second white.
     */
    public Bitmap toBinaryBitmap(Bitmap bitmap) {

        int nW = bitmap.getWidth();
        int nH = bitmap.getHeight();
        int[] pix_arr = new int[nW * nH];
        bitmap.getPixels(pix_arr, 0, nW, 0, 0, nW, nH);
        // get threshold
        double theshold = 0;
        for (int y = 0; y < nH; y++)
            for (int x = 0; x < nW; x++) {
                int idx = y * nW + x;
                theshold += (pix_arr[idx] & 0x00ff0000) >> 16;
            }
        theshold /= nW * nH;
        for (int y = 0; y < nH; y++)
            for (int x = 0; x < nW; x++) {
                int idx = y * nW + x;
                int val;
                // The cutoff is truncated to an int before comparing, and a value equal to it
                // becomes white.
                if (((pix_arr[idx] & 0x00ff0000) >> 16) < (int) theshold)
                    val = 0;
                else
                    val = 255;
                // Each pixel becomes fully opaque, with the same value in red, green and blue.
                pix_arr[idx] = 0xff000000 | (val << 16) | (val << 8) | val;
            }

        // RGB_565 drops alpha, which is fine because every pixel is already opaque black or white.
        Bitmap bmp_bin = Bitmap.createBitmap(nW, nH, Bitmap.Config.RGB_565);
        bmp_bin.setPixels(pix_arr, 0, nW, 0, 0, nW, nH);
        return bmp_bin;
    }

    /**
     * Walks the view tree depth-first and empties every EditText. Nested groups are entered only
     * when they have children.
     */
    public void clearInputs(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; ++i) {
            View view = layout.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearInputs((ViewGroup) view);
        }
    }
}
