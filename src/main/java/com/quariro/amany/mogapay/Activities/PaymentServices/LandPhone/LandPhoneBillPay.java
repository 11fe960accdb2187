/*
 * Shows a land-phone bill passed in by the enquiry screen, lets the user pay it, and prints the
 * receipt on one of several printer paths. onCreate inflates the layout, binds the views, reads
 * the session and the BillDetails extra, fills the labels, and shows the pay button only when the
 * bill is payable. The pay tap, the API reply and the dialogs are handled by separate listener and
 * callback classes that are each given this activity. Four receipt builders (PrinterManager text,
 * PrintService lines, a PAX bitmap and a Bluetooth bitmap) all read the same bill, session and
 * formatter fields, so those must be set first.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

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
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LandPhoneBillPay extends BaseActivity {
    /**
     * Bill figures are kept as the strings the enquiry model returns and are printed unchanged,
     * with no numeric parsing or formatting.
     */
    private String billAmount, serviceCost, totalCost, commission, phoneNumber, customerName;
    /**
     * Boxed flag copied from the bill details; populateViews unboxes it, so it must hold a value
     * before that call.
     */
    private Boolean canPay;
    private String billDate = "", userId, accessToken, centerName;
    /**
     * Package-visible so the helper classes built with this activity can reach them.
     * operationNumber starts as an empty string, so a receipt built before it is set shows the
     * label with no number; referenceNumber starts as null.
     */
    String operationNumber = "", referenceNumber, printerType;
    DialogHelper loadingDialog;
    private TextView billAmountText, serviceCostText, totalCostText, userNameText, commissionText, titleText;
    LinearLayout payBillLayout;
    private ImageView backImage;
    UserSession userSession;
    private CompanyPrefs merchantInfo;
    private DateTimeHelper receiptFormatter;
    /**
     * Shared singleton used only by printReceipt.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();
    private AlertDialog dialog;
    /**
     * pairedDevices and pairedNames are parallel arrays filled by findPairedDevices: index i in
     * both refers to the same device, and that index is also the row in the picker list. Capacity
     * is 10, and the fill loop stops there.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] pairedAddresses = new String[10];
    final String[] pairedNames = new String[10];
    /**
     * Stays null unless it is set outside the methods shown here; printBluetoothReceipt draws and
     * sends nothing while it is null.
     */
    BluetoothPrinter printCallback = null;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintHandler(this);

    /**
     * Runs from bindViews after titleText is bound. It creates the formatter and merchant prefs
     * that every receipt method reads, then loads the session fields and the bill.
     */
    private void initHelpers() {
        titleText.setText(getResources().getString(R.string.land_Phone_Bill));
        receiptFormatter = new DateTimeHelper();
        merchantInfo = new CompanyPrefs(this);
        initServices();
        loadBillDetails();
    }

    /**
     * Reads the Phone and BillDetails intent extras. With no BillDetails extra, every bill field
     * and canPay stay null and populateViews is skipped, so the labels keep their layout text;
     * phoneNumber is still read.
     */
    private void loadBillDetails() {
        phoneNumber = getIntent().getStringExtra("Phone");
        ModelEnquiry billDetails = getIntent().getParcelableExtra("BillDetails");
        if (billDetails != null) {
            billAmount = (billDetails.getAmountInServiceProvider());
            serviceCost = (billDetails.getServiceCost());
            totalCost = (billDetails.getEndUserPay());
            commission = (billDetails.getCommission());
            canPay = (billDetails.isBalancePayable());
            billDate = (billDetails.getNoteTheDateOfPayment());
            customerName = billDetails.getCustomerName();
            populateViews();
        }
    }

    /**
     * Copies the user id, token, center name and printer type out of the session once, so this
     * activity does not see later changes to the session.
     */
    private void initServices() {
        userSession = new UserSession(this);
        accessToken = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    /**
     * Must run after setContentView, because every findViewById here looks up the inflated layout.
     * It ends by calling initHelpers, which needs titleText to be found.
     */
    private void bindViews() {
        payBillLayout = findViewById(R.id.pay_bill_land);
        serviceCostText = findViewById(R.id.txt_cost_landPhone);
        totalCostText = findViewById(R.id.totalCost_landPhone);
        userNameText = findViewById(R.id.txt_userName_landPhone);
        billAmountText = findViewById(R.id.txt_bill_land);
        commissionText = findViewById(R.id.commission);
        titleText = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        initHelpers();
    }

    /**
     * Called after bindViews, so both views are already non-null.
     */
    private void setClickListeners() {
        backImage.setOnClickListener(new BillPayGoHomeClickListener(this));
        payBillLayout.setOnClickListener(new PayClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_land_phone_bill);
        // Order matters: bindViews needs the inflated layout, and setClickListeners needs the
        // views that bindViews found.
        bindViews();
        setClickListeners();

    }

    /**
     * Sends the payment using the session credentials and the stored bill fields; the literal "1"
     * and the empty strings are passed as they stand. The call is asynchronous, and its result
     * goes to PaymentCallback, which is given this activity.
     */
    final void requestBillPayment() {
        ApiClient.getInstance().createService().payInvoiceWithDateAndType(userId, accessToken, "1",
                phoneNumber, "",
                billAmount, totalCost, commission, customerName, billDate, "").enqueue(new PaymentCallback(this));
    }

    /**
     * Prints through PrinterManager and returns a short status string. Status 0 or 2 shows the
     * error dialog and returns without leaving the screen. Status 1 with a low battery returns
     * "Low baterry" without printing. Status 1 with a good battery, any other status value, or any
     * caught exception all fall through to open Result and return "success".
     */
    final String printReceipt() {
        Intent intent;
        try {
            int printStatus = printerManager.getStatus();
            // 0: no paper, 1: ready, 2: printer error
            if (printStatus == 0) {
                loadingDialog.showErrorDialog(this);
                return "No paper";
            } else if (printStatus == 2) {
                loadingDialog.showErrorDialog(this);
                return "Printing error";
            } else if (printStatus == 1) {
                if (printerManager.isBatteryOk()) {
                    String date = receiptFormatter.getDate();
                    String time = receiptFormatter.getTime();
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered("فاتورة تليفون أرضي", true);
                    // A null name skips this line. Arabic names pass through reverseText before
                    // printing; other names print as given.
                    if (customerName != null) {
                        if (!receiptFormatter.isArabic(customerName)) {
                            printerManager.printCentered(customerName, false);
                        } else {
                            printerManager.printCentered(receiptFormatter.reverseText(customerName), true);
                        }
                    }
                    printerManager.printText("رقم العميل : " + phoneNumber, true);
                    printerManager.printText("قيمة الفاتورة : " + billAmount, true);
                    printerManager.printText("تكلفة الخدمة : " + serviceCost, true);
                    printerManager.printText("اجمالي التكلفة : " + totalCost, true);
                    // Only the literal text "null" suppresses this line; the initial empty string
                    // still prints the label.
                    if (!operationNumber.equals("null")) {
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                    }
                    if (!StringUtils.isEmpty(referenceNumber)) {
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("اسم المركز : " + centerName, true);

                    printerManager.printText("-------------------------------", true);

                    printerManager.printCentered("خدمة العملاء", false);
                    // Here the footer strings pass through reverseText, unlike the same footer in
                    // the other receipt builders.
                    printerManager.printCentered(receiptFormatter.reverseText(merchantInfo.getPhone()), true);
                    printerManager.printCentered(receiptFormatter.reverseText(DeviceInfo.websiteHost), true);
                    printerManager.printCentered(receiptFormatter.reverseText("Powered by Acmepay"), true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                } else {
                    return "Low baterry";
                }
            }
        } catch (Exception e) {
            loadingDialog.showErrorDialog(this);
            Log.e("**err", e.toString());
        }
        // Reached after printing and also after a caught exception. Because the task is cleared,
        // Back from Result does not return to this bill.
        intent = new Intent(this, Result.class);
        intent.putExtra("keyR", "3");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the receipt as PrintLine entries for PrintService. Unlike printReceipt, it always
     * prints the operation number line and has no customer name or center name. A RemoteException
     * shows the error dialog.
     */
    final void printReceiptLines() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> list = new ArrayList<>();
            PrintLine pl = new PrintLine("فاتورة التليفون الارضي", 1, false, 17);
            // The logo bitmap is loaded from assets and attached to the title line, so it prints
            // with the first entry.
            pl.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            list.add(pl);
            String str = "رقم التليفون : " + phoneNumber;
            pl = new PrintLine(str, 1);
            list.add(pl);
            String str2 = "قيمة الفاتورة : " + billAmount;
            pl = new PrintLine(str2, 1);
            list.add(pl);
            str = "تكلفة الخدمة : " + serviceCost;
            pl = new PrintLine(str, 1);
            list.add(pl);
            str2 = "اجمالي التكلفة : " + totalCost;
            pl = new PrintLine(str2, 1);
            list.add(pl);
            str = "رقم العملية : " + operationNumber;
            pl = new PrintLine(str, 1);
            list.add(pl);
            if (!StringUtils.isEmpty(referenceNumber)) {
                str = "الرقم المرجعي : " + referenceNumber;
                pl = new PrintLine(str, 1);
                list.add(pl);
            }
            pl = new PrintLine("-------------------------------------", 1, false, 17);
            list.add(pl);
            str = "الوقت : " + receiptFormatter.getTime();
            pl = new PrintLine(str, 1);
            list.add(pl);
            str = "التاريخ : " + receiptFormatter.getDate();
            pl = new PrintLine(str, 1);
            list.add(pl);
            pl = new PrintLine("-------------------------------------", 1, false, 17);
            list.add(pl);

            str = "خدمة العملاء";
            pl = new PrintLine(str, 1, false, 17);
            list.add(pl);
            str = merchantInfo.getPhone();
            pl = new PrintLine(str, 1, false, 17);
            list.add(pl);
            str = DeviceInfo.websiteHost;
            pl = new PrintLine(str, 1, false, 17);
            list.add(pl);
            str = "Powered by Acmepay";
            pl = new PrintLine(str, 1, false, 17);
            list.add(pl);
            str = "\n";
            pl = new PrintLine(str, 1);
            list.add(pl);
            pl = new PrintLine(str, 1);
            list.add(pl);
            // The bundle is empty; completion is reported to PrinterCallback, which is given this
            // activity.
            PrintService.getInstance().print(list, new PrinterCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loadingDialog.showErrorDialog(this);
        }
    }

    /**
     * Copies the bill strings into the labels and shows the pay button only when canPay is true.
     * canPay must be non-null here, because it is unboxed.
     */
    private void populateViews() {
        billAmountText.setText(billAmount);
        serviceCostText.setText(serviceCost);
        totalCostText.setText(totalCost);
        userNameText.setText(customerName);
        commissionText.setText(commission);
        if (canPay) {
            payBillLayout.setVisibility(View.VISIBLE);
        } else {
            payBillLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the receipt onto an in-memory bitmap, converts it to pure black and white, then sends
     * it to the PAX printer. The bitmap is 100 pixels narrower than the newimage drawable and 900
     * pixels tall, and each line is placed at an absolute y position.
     */
    public void printPaxReceipt() {
        Bitmap background = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        Bitmap bmp = Bitmap.createBitmap(background.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        // The printer handle is taken and the session opened before drawing; close is reached only
        // after printBitmap returns.
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(bmp);
        renderer.drawLogo(bmp.getWidth());
        String save_date, save_time;
        save_date = receiptFormatter.getDate();
        save_time = receiptFormatter.getTime();
        renderer.setTextSize(38);
        renderer.drawTextCentered("فاتورة تليفون أرضي", 170);
        renderer.setTextSize(33);
        renderer.drawTextRight(customerName + "    ", 220);
        renderer.drawTextRight("رقم التليفون : " + phoneNumber, 270);
        renderer.drawTextRight("قيمة الفاتورة : " + billAmount, 320);
        renderer.drawTextRight("تكلفة الخدمة : " + serviceCost, 370);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, 420);
        renderer.drawTextRight("رقم العملية : " + operationNumber, 470);
        // y tracks the next baseline. Without a reference number the divider sits at 520; with
        // one, the reference line takes 520 and everything below it moves down 50. Traced without
        // it: time 560, date 600, center 640, divider 680, customer-service title 720, phone 760,
        // site 800, powered-by 850, and the empty lines at 900.
        int y = 520;
        if (!StringUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 520);
            y = 570;
        }
            renderer.drawTextCentered("-----------------------------------------", y);
            y += 40;
            renderer.drawTextRight("الوقت : " + save_time, y);
            y += 40;
            renderer.drawTextRight("التاريخ : " + save_date, y);
            y += 40;
            renderer.drawTextRight("اسم المركز : " + centerName, y);
            y += 40;
            renderer.drawTextCentered("-----------------------------------------", y);
            y += 40;
            renderer.drawTextCentered("خدمة العملاء", y);
            y += 40;
            renderer.drawTextCentered(merchantInfo.getPhone(), y);
            y += 40;
            renderer.drawTextCentered(DeviceInfo.websiteHost, y);
            y += 50;
            renderer.drawTextCentered("Powered by Acmepay", y);
            y += 50;
            renderer.drawTextCentered("", y);
            renderer.drawTextCentered("", y);
            renderer.drawTextCentered("", y);


            // Converted before the try block, so the PrinterDevException handler covers only the
            // printer calls.
            Bitmap binaryBitmap = toBinaryBitmap(bmp);
        try {


            // The font is set before the bitmap print, but the receipt text is already rendered
            // into the bitmap.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);

            printer.printBitmap(binaryBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

        /**
         * Lists bonded Bluetooth devices whose names contain one of the listed substrings and
         * offers them in a picker. If an exception occurs, for example no Bluetooth adapter, an
         * error dialog is shown and the picker still opens with whatever was gathered before it.
         */
        public void findPairedDevices () {
            // The progress dialog is shown first; this method dismisses it only on the no-devices
            // path.
            loadingDialog.showProgress(false);
            int boundedDevicesCount = 0;
            try {
                Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                for (BluetoothDevice device : devices) {
                    pairedAddresses[boundedDevicesCount] = device.getAddress();
                    // Names are matched by substring after trimming, and the match is
                    // case-sensitive; devices with null names are skipped. Only matching devices
                    // advance the count, so kept devices fill the indexes from 0 upward without
                    // gaps.
                    if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12") || device.getName().trim().contains("RM")
                            || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") || device.getName().trim().contains("EC"))) {
                        pairedNames[boundedDevicesCount] = device.getName();
                        pairedDevices[boundedDevicesCount] = device;
                        boundedDevicesCount++;
                    }
                    // Stops at the arrays' capacity of 10, so the next write cannot go out of
                    // bounds.
                    if (boundedDevicesCount == 10) {
                        break;
                    }
                }
            } catch (Exception e) {
                loadingDialog.showErrorDialog(this);
            }
            // Also reached when the adapter lookup throws before any match, so the error dialog
            // and this message can both appear.
            if (boundedDevicesCount == 0) {
                showMessageDialog(getResources().getString(R.string.unableToFindPairedDevices));
                loadingDialog.dismiss();
                return;
            }
            // Copied into an exactly sized array because the picker shows one row per element.
            // Slots of pairedNames past the count may hold null or names left from an earlier
            // call.
            String[] names = new String[boundedDevicesCount];
            for (int i = 0; i < boundedDevicesCount; i++) {
                names[i] = pairedNames[i];
            }
            AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
            listDialog.setTitle(getResources().getString(R.string.pairedDevices));
            listDialog.setOnCancelListener(new CancelListener(this));
            // The chosen row index equals the index into pairedDevices, since both arrays were
            // filled in the same order.
            listDialog.setItems(names, new DeviceSelectListener(this));
            dialog = listDialog.create();
            dialog.show();
        }


        /**
         * Not cancelable, so the Done button, handled by DialogCancelListener, is the only way to
         * close it. The dialog field is shared with the device picker and is overwritten here.
         */
        public void showMessageDialog ( final String message){
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }

    /**
     * Draws the receipt onto a PrintCanvas and sends the cropped bitmap through printCallback. It
     * returns "success" whether or not anything was printed.
     */
    public String printBluetoothReceipt() {
        String date, time;
        date = receiptFormatter.getDate();
        time = receiptFormatter.getTime();
        if (printCallback != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            // Width is 384 * 3 / 2 = 576 pixels, so center is 288.
            printCanvas.createCanvas(384 * 3 / 2);
            printCanvas.setupCenteredPaint();
            int center = printCanvas.getWidth() / 2;
            Drawable drawable = this.getResources().getDrawable(R.drawable.logo_blutooth);
            // x is half the gap between the canvas center and the logo's half width: for a
            // 200-pixel-wide logo, (288 - 100) / 2 = 94. y becomes half the logo height minus 20,
            // and the title is drawn 105 below that.
            int x = (center - drawable.getIntrinsicWidth() / 2) / 2, y = 0;
            y = drawable.getIntrinsicHeight() / 2;
            y -= 20;
            printCanvas.drawImage(x, 0, this, R.drawable.logo_blutooth);

            printCanvas.setupBoldLargePaint();
            // Each y += inside a call moves the baseline down before drawing, so every line sits
            // below the previous one by the added step (50, 45 or 40).
            printCanvas.drawTextCenter("فاتورة التليفون الارضي", y += 105);
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, y += 50);
            printCanvas.drawTextRight("قيمة الفاتورة : " + billAmount, y += 50);
            printCanvas.drawTextRight("تكلفة الخدمة : " + serviceCost, y += 50);
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y += 50);
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y += 50);
            if (!StringUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y += 50);
            }
            printCanvas.drawTextCenter("-------------------------------------------", y += 50);
            printCanvas.drawTextRight("الوقت : " + time, y += 50);
            printCanvas.drawTextRight("التاريخ : " + date, y += 45);
            printCanvas.drawTextRight("اسم المركز : " + centerName, y += 45);
            printCanvas.drawTextCenter("-------------------------------------------", y += 50);
            printCanvas.drawTextCenter("خدمة العملاء", y += 50);
            printCanvas.drawTextCenter(merchantInfo.getPhone(), y += 40);
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y += 40);
            printCanvas.drawTextCenter("Powered by Acmepay", y += 40);
            printCanvas.drawText(100, y += 40, "");
            printCanvas.drawText(100, y += 35, "");
            printCanvas.drawText(100, y += 35, "");
            printCallback.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

    // Converts to black and white, using the average red channel value as threshold.
    public Bitmap toBinaryBitmap(Bitmap ScrBitmap) {
        int width = ScrBitmap.getWidth();
        int height = ScrBitmap.getHeight();
        int[] pixels = new int[width * height];
        double total = 0;

        ScrBitmap.getPixels(pixels, 0, width, 0, 0, width, height); //获取位图的像素

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Sums only the red channel of each ARGB pixel, shifted down to the range 0–255;
                // green and blue are ignored.
                total += (pixels[width * row + col] & 0x00ff0000) >> 16;
            }
        }

        // Integer mean of the red values: for two pixels with red 0 and 200, average is 100.
        int average = (int) (total / (height * width));

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Pixels at or above the mean turn white and the rest turn black. In the example,
                // red 200 becomes white, red 0 becomes black, and a pixel at exactly 100 would
                // also be white, so a bitmap of one uniform color turns entirely white.
                if (((pixels[width * row + col] & 0x00ff0000) >> 16) >= average) {
                    pixels[width * row + col] = 0xffffffff;
                } else {
                    pixels[width * row + col] = 0xff000000;
                }
            }
        }
        // The result is a new RGB_565 bitmap; the pixel values were copied out, so the source
        // bitmap is unchanged.
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    /**
     * Walks the view tree depth-first, recursing into every nested ViewGroup and blanking each
     * EditText it finds; other views are left as they are.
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
