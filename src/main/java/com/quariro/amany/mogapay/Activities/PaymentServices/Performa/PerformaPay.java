/*
 * Shows a pending proforma bill passed in the launching intent, sends its payment, and prints a
 * receipt on one of several printer kinds. onCreate binds the views, which chains into
 * initHelpers, session loading and bill loading in that order. The listener, callback and handler
 * classes created here receive this activity and can reach its package-private fields. A receipt
 * can go to a built-in printer through PrinterManager, to a remote print service as a list of
 * PrintLine objects, or to a PAX printer as a rendered black-and-white bitmap. It can also go to a
 * paired Bluetooth printer chosen from a dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.model.invoice.InvoiceResponse;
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

public class PerformaPay extends BaseActivity {

    private String userId;
    private String authToken;
    private String centerName;
    private String packageName;
    private String invoiceId;
    private String dueDate;
    private String billType;
    private String billReference;
    private String commission;
    private String serviceCost;
    private String totalCost;
    private String billAmount;
    private String phoneNumber;
    private String governorate;
    /**
     * Taken from the invoice details; together with billAmount it decides whether the pay button
     * is visible.
     */
    private boolean payable;
    private TextView packageView;
    String printerType;
    UserSession sessionHelper;
    private TextView titleView;
    private ImageView backButton;
    private TextView amountView;
    private TextView phoneView;
    private TextView commissionView;
    private TextView totalView;
    private TextView serviceCostView;
    Button payButton;
    DialogHelper loadingDialog;
    private DateTimeHelper dateTime;
    private CompanyPrefs companyPrefs;
    private AlertDialog dialog;
    /**
     * Parallel fixed-size arrays of 10. scanPairedDevices writes pairedDevices and deviceNames at
     * the same index n for each matching device, so item i in the selection dialog corresponds to
     * pairedDevices[i].
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    /**
     * Stays null until a device is chosen elsewhere; while it is null, printBluetoothReceipt draws
     * and prints nothing.
     */
    BluetoothPrinter printerHelper = null;
    final String[] deviceNames = new String[10];

    /**
     * PrinterHandler is constructed with this activity; the annotation suppresses the lint warning
     * about non-static handler classes.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * Must run after the views are bound, which is why bindViews calls it last. dateTime,
     * loadingDialog and companyPrefs are created before the session and bill are loaded, and
     * titleView must already exist.
     */
    private void initHelpers() {
        dateTime = new DateTimeHelper();
        loadingDialog = new DialogHelper(this);
        companyPrefs = new CompanyPrefs(this);
        titleView.setText(getResources().getString(R.string.performa));
        loadSessionInfo();
        loadBillDetails();
    }

    /**
     * When the BillDetails extra is absent, every bill field stays null and the views are left
     * unfilled. Only the first customer-details entry is read, so an empty list would throw
     * IndexOutOfBoundsException.
     */
    private void loadBillDetails() {
        phoneNumber = getIntent().getStringExtra("phone");
        governorate = getIntent().getStringExtra("gov");
        InvoiceResponse response = getIntent().getParcelableExtra("BillDetails");
        if (response != null) {
            billAmount = response.getInvoiceDetails().getAmountInServiceProvider();
            totalCost = response.getInvoiceDetails().getEndUserPay();
            commission = response.getInvoiceDetails().getCommission();
            payable = response.getInvoiceDetails().isBalancePayable();
            serviceCost = response.getInvoiceDetails().getServiceCost();
            packageName = response.getCustomerDetails().get(0).getPackageName();
            invoiceId = response.getCustomerDetails().get(0).getInvoiceId();
            dueDate = response.getCustomerDetails().get(0).getDueDate();
            billType = response.getCustomerDetails().get(0).getBillType();
            billReference = response.getCustomerDetails().get(0).getBillReference();
            showBillDetails();
        }
    }

    private void loadSessionInfo() {
        sessionHelper = new UserSession(this);
        authToken = sessionHelper.getSecretKey();
        userId = sessionHelper.getUserId();
        centerName = sessionHelper.getCenterName();
        printerType = sessionHelper.getPrinterType();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        phoneView = findViewById(R.id.phone_perform);
        amountView = findViewById(R.id.amount_perform);
        commissionView = findViewById(R.id.commision_perform);
        serviceCostView = findViewById(R.id.serviceCost_perform);
        totalView = findViewById(R.id.total_perform);
        packageView = findViewById(R.id.package_perform);
        payButton = findViewById(R.id.pay_perform);
        initHelpers();
    }

    private void setupListeners() {
        backButton.setOnClickListener(new OpenInquiryClickListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
    }

    /**
     * Sends the bill fields read from the intent together with the session token and user id. The
     * call is asynchronous and PaymentCallback receives the response.
     */
    final void sendPaymentRequest() {
        ApiClient client = ApiClient.getInstance();
        client.createService().payPendingProforma(invoiceId, dueDate, billReference, billType, totalCost,
                phoneNumber, governorate, commission, authToken, userId)
                .enqueue(new PaymentCallback(this));
    }

    /**
     * Chooses what to do from the built-in printer's status code. After the switch it always opens
     * Result in a fresh task, whether printing succeeded, was skipped or threw.
     */
    final void printReceipt() {
        PrinterManager printer = PrinterManager.getInstance();
        try {
            switch (printer.getStatus()) {
                case 0:
                    this.loadingDialog.showErrorDialog(this);
                    // status 0 still goes on to the readiness check
                case 1:
                    // Status 1, and status 0 after its dialog, prints only when the battery check
                    // passes; otherwise only the error dialog is shown.
                    if (printer.isBatteryOk()) {
                        String str2 = this.dateTime.getDate();
                        String str3 = this.dateTime.getTime();
                        printer.printLogo(R.drawable.logo_mobiwire2, this);
                        printer.printCentered("برفورما", false);
                        printer.printText("رقم التليفون : " + phoneNumber);
                        printer.printText(" قيمة الفاتورة : " + billAmount, true);
                        printer.printText(" اجمالي التكلفة : " + totalCost, true);
                        printer.printText("-------------------------------", true);
                        printer.printText("الوقت : " + str3, true);
                        printer.printText("التاريخ : " + str2, true);
                        printer.printText("اسم المركز : " + centerName, true);
                        printer.printText("-------------------------------", true);
                        printer.printCentered("خدمة العملاء", false);
                        // The phone and host are passed through reverseText before being centred
                        // here, while the list and Bluetooth receipts use them unchanged.
                        printer.printCentered(dateTime.reverseText(this.companyPrefs.getPhone()), true);
                        printer.printCentered(dateTime.reverseText(DeviceInfo.websiteHost), true);
                        printer.printText("", true);
                        printer.printText("", true);
                        printer.printText("", true);
                    } else {
                        this.loadingDialog.showErrorDialog(this);
                    }
                    break;
                // Status 2 shows only the error dialog; any other status value prints nothing and
                // shows no dialog.
                case 2: {
                    this.loadingDialog.showErrorDialog(this);
                    break;
                }
            }
        } catch (Exception e2) {
            // An exception from any printer call shows the dialog, and control still continues to
            // the Result screen below.
            this.loadingDialog.showErrorDialog(this);
        }
        Intent intent = new Intent(this, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the lines for the remote print service, with the logo attached to the first line. A
     * RemoteException shows the error dialog. The print outcome goes to PrinterCallback.
     */
    final void printListReceipt() {
        String str5;
        try {
            // An empty Bundle is sent as the print options.
            Bundle bundle = new Bundle();
            List<PrintLine> arrayList = new ArrayList<>();
            PrintLine printLine = new PrintLine("فاتورة برفورما", 1, false, 17);
            printLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            arrayList.add(printLine);
            // The phone line joins the phone and governorate with a hyphen; for example, phone
            // 0123 and governorate 2 print as the label followed by 0123-2.
            StringBuilder sb = new StringBuilder();
            sb.append("رقم التليفون : ");
            sb.append(phoneNumber);
            sb.append("-");
            sb.append(this.governorate);
            arrayList.add(new PrintLine(sb.toString(), 1));
            str5 = "قيمة الفاتورة : " + this.billAmount;
            arrayList.add(new PrintLine(str5, 1));
            String str6 = "تكلفة الخدمة : " + this.serviceCost;
            arrayList.add(new PrintLine(str6, 1));
            String str7 = "اجمالي التكلفة : " + this.totalCost;
            arrayList.add(new PrintLine(str7, 1));
            // Title, separators and footer use the four-argument PrintLine form with false and 17,
            // while the body lines use the two-argument form.
            arrayList.add(new PrintLine("-------------------------------------", 1, false, 17));
            String str8 = "الوقت : " + this.dateTime.getTime();
            arrayList.add(new PrintLine(str8, 1));
            String str9 = "التاريخ : " + this.dateTime.getDate();
            arrayList.add(new PrintLine(str9, 1));
            arrayList.add(new PrintLine("-------------------------------------", 1, false, 17));
            arrayList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String str10 = this.companyPrefs.getPhone();
            arrayList.add(new PrintLine(str10, 1, false, 17));
            String str11 = DeviceInfo.websiteHost;
            arrayList.add(new PrintLine(str11, 1, false, 17));
            arrayList.add(new PrintLine("\n", 1));
            arrayList.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(arrayList, new PrinterCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            this.loadingDialog.showErrorDialog(this);
        }
    }

    /**
     * The button is visible only when payable is true and billAmount is not the exact string "0".
     * For example, payable with "0" hides it, while "0.00" leaves it visible because this is a
     * string comparison. A null billAmount would throw NullPointerException at the equals call.
     */
    private void showBillDetails() {
        this.totalView.setText(this.totalCost);
        this.commissionView.setText(this.commission);
        this.amountView.setText(this.billAmount);
        this.phoneView.setText(this.phoneNumber);
        this.serviceCostView.setText(this.serviceCost);
        this.packageView.setText(this.packageName);
        if (payable) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }
        if (this.billAmount.equals("0")) {
            this.payButton.setVisibility(View.GONE);
        }
    }

    public void printPaxReceipt() {
        // The decoded resource supplies only a width. A new blank bitmap 100 pixels narrower and
        // 900 high replaces it; a 600-pixel-wide resource gives a 500 by 900 canvas.
        Bitmap image = BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage);
        image = Bitmap.createBitmap(image.getWidth() - 100, 900,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        ReceiptRenderer helper = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The session is opened before drawing. The close call sits inside the try, so it runs
        // only when fontSet and printBitmap do not throw.
        PaxPrinterSession.getInstance().open();
        helper.drawImage(image);
        helper.drawLogo(image.getWidth());
        String date = dateTime.getDate();
        String time = dateTime.getTime();
        // The y positions are absolute pixel rows from 170 to 750, all inside the 900-pixel-high
        // bitmap.
        helper.setTextSize(38);
        helper.drawTextCentered("فاتورة برفورما", 170);
        helper.setTextSize(33);
        helper.drawTextRight("رقم التليفون : " + phoneNumber
                + "-" + governorate, 220);
        helper.drawTextRight("قيمة الفاتورة : " + billAmount, 270);
        helper.drawTextRight("تكلفة الخدمة : " + serviceCost, 320);
        helper.drawTextRight("اجمالي التكلفة : " + totalCost, 370);
        helper.drawTextCentered("-----------------------------------------", 420);
        helper.drawTextRight("الوقت : " + time, 460);
        helper.drawTextRight("التاريخ : " + date, 500);
        helper.drawTextRight("اسم المركز : " + centerName, 540);
        helper.drawTextCentered("-----------------------------------------", 580);
        helper.drawTextCentered("خدمة العملاء", 620);
        helper.drawTextCentered(DeviceInfo.customerServicePhone, 660);
        helper.drawTextCentered(DeviceInfo.websiteHost, 700);
        helper.drawTextCentered("", 750);
        helper.drawTextCentered("", 750);
        helper.drawTextCentered("", 750);
        // The drawn receipt is reduced to pure black and white before it is sent to the printer.
        Bitmap image2 = binarize(image);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24,
                    EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(image2);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of the listed substrings, up
     * to 10, in a selection dialog. DeviceSelectListener handles a choice and CancelListener
     * handles cancelling.
     */
    public void scanPairedDevices() {
        loadingDialog.showProgress(false);
        // n counts matches and is the next free slot in pairedDevices and deviceNames.
        int n = 0;
        try {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                deviceAddresses[n] = device.getAddress();
                // Matching is case-sensitive: for example, "MyPOS-58" matches through POS, but
                // "pos printer" does not. Devices with a null name are skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") ||
                        device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") ||
                        device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {
                    deviceNames[n] = device.getName();
                    pairedDevices[n] = device;
                    n++;
                }
                // Stopping at 10 keeps n within the array size; without it, the next loop pass
                // would write deviceAddresses[10] and throw ArrayIndexOutOfBoundsException.
                if (n == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, for example no Bluetooth adapter, shows the error dialog. The
            // matches found so far are kept and still listed.
            loadingDialog.showErrorDialog(this);
        }
        // With no match, a message dialog replaces the list and the progress dialog is dismissed.
        if (n == 0) {
            showMessageDialog(this.getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }
        // Copies only the first n names so the dialog list has no null entries from the unused
        // array slots.
        String[] items = new String[n];
        for (int i = 0; i < n; i++) {
            items[i] = deviceNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new CancelListener(this));
        builder.setItems(items, new DeviceSelectListener(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws the receipt top to bottom by advancing y after each line, then prints the cropped
     * bitmap. It returns "success" in every case, including when printerHelper is null and nothing
     * is printed.
     */
    public String printBluetoothReceipt() {
        String date = dateTime.getDate();
        String time = dateTime.getTime();
        if (printerHelper != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            int rw = printCanvas.getWidth() / 2;
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            int imageW = d.getIntrinsicWidth();
            int imageH = d.getIntrinsicHeight();
            // If getWidth returns 576, rw is 288; a 200-pixel-wide logo then gives x = (288 - 100)
            // / 2 = 94.
            int x = (rw - imageW / 2) / 2;
            // y starts at half the logo height minus 20, and adding 105 places the title below the
            // logo; for example, a 150-pixel-high logo gives 55, then 160.
            int y = imageH / 2 - 20;
            printCanvas.drawImage(x, 0.0F, this, R.drawable.logo_blutooth);
            y += 105;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("برفورما", y);
            y += 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, y);
            y += 50;
            printCanvas.drawTextRight("قيمة الفاتورة : " + billAmount, y);
            y += 50;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 50;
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
            // Cropping trims the canvas to the drawn content before it is sent to the Bluetooth
            // printer.
            Bitmap printBitmap = printCanvas.getCroppedBitmap();
            printerHelper.printBitmap(printBitmap);
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performa_pay);
        bindViews();
        setupListeners();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the done button handled by
     * DialogCancelListener. It also replaces whatever dialog the field held before.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Walks the view tree depth-first and clears every EditText at any nesting level. The
     * ViewGroup check comes first, so containers are always searched rather than cleared.
     */
    public void clearEditTexts(ViewGroup v) {
        int childCount = v.getChildCount();
        View element;
        for (int i = 0; i < childCount; i++) {
            element = v.getChildAt(i);
            if (element instanceof ViewGroup) {
                clearEditTexts((ViewGroup) element);
            } else if (element instanceof EditText) {
                ((EditText) element).setText("");
            }
        }
    }

    /**
     * Thresholds on the red channel alone, at the mean red value of the whole image; green and
     * blue are ignored. For example, red values 10, 200 and 90 have a mean of 100, so the 200
     * pixel becomes white and the other two become black.
     */
    public Bitmap binarize(Bitmap bmpOriginal) {
        int width, height, pixel;
        double sumPixels = 0;
        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();
        int numPixels = width * height;
        int[] pixels = new int[numPixels];
        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                pixel = (pixels[index] & 0xff0000) >> 16; // Gets the red color value
                sumPixels += pixel;
            }
        }
        // Integer truncation applies, so a sum of 301 over 3 pixels gives a threshold of 100.
        int medPixel = (int) (sumPixels / numPixels);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                pixel = (pixels[index] & 0xff0000) >> 16; // Gets the red color value
                if (pixel >= medPixel) {
                    pixel = 0xff;
                } else {
                    pixel = 0x00;
                }
                // Writes the same value to red, green and blue with full alpha, giving either
                // opaque black or opaque white.
                pixels[index] = 0xff000000 | (pixel << 16) | (pixel << 8) | pixel;
            }
        }
        // RGB_565 drops alpha; this is acceptable here because every pixel is already opaque.
        Bitmap bmpProcessed = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        bmpProcessed.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmpProcessed;
    }
}
