/*
 * Takes a donation for one provider. It fetches that provider's service data, sends an enquiry for
 * the entered amount, shows a confirmation dialog with the cost figures, submits the payment and
 * prints a receipt. initData reads the provider id and name passed by Donation2, along with the
 * session credentials, and queues the first request. Each request hands its reply to a callback
 * class built with this activity. Shared fields carry the amounts, phone, reference and operation
 * numbers between steps and into the receipts. Receipts can go to the default printer, a print
 * service, a device printer drawn from a bitmap, or a paired Bluetooth printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import payment.service.ServiceListItem;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Donation2Enquiry extends BaseActivity {

    EditText donationValueInput, phoneInput;
    Spinner donationTypeSpinner;
    Button confirmButton;
    LinearLayout progressLayout;
    DialogHelper dialogHelper;
    List<ServiceListItem> serviceItems;
    /**
     * These values are shared by the enquiry, confirmation, payment and receipt methods, and each
     * method reads whatever they hold when it runs.
     */
    String donationValue, phoneNumber, printerType, referenceNumber, serviceCost, billAmount, commission, operationNumber, serviceName;
    UserSession userSession;
    private CompanyPrefs companyPrefs;
    /**
     * When false, showConfirmDialog hides the pay button and shows the not-enough-credit text
     * instead.
     */
    boolean hasEnoughCredit;
    Dialog confirmDialog;
    /**
     * Sent as the last payment argument; it stays empty unless it is set before submitDonation.
     */
    String serviceItemId = "";
    private DateTimeHelper dateTime;
    ArrayList<String> serviceNames;
    private final PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * These three are parallel arrays filled by showPairedDevices, which stops at 10 entries so no
     * index passes the end.
     */
    BluetoothDevice[] devices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    BluetoothPrinter printerJob = null;
    String[] deviceNames = new String[10];
    private AlertDialog alertDialog;
    private String providerId, providerName;
    private LinearLayout inquiryLayout;
    private String secretKey;
    /**
     * This is the same code that Donation2's privilege check looks for, and it is sent with both
     * the enquiry and the payment.
     */
    private String userId, serviceCode = "183";
    private TextView titleView;
    private ImageView backButton;
    @SuppressLint("HandlerLeak")
    public final Handler handler =  new PrinterHandler(this);

    //=================================================
    /*
       onCreate
    */
    //=================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_donation2_enquiry);
        // bindViews must follow setContentView because it looks up views in this layout. It also
        // triggers initData, so bindListeners is reached only after the service-info request is
        // queued.
        bindViews();
        bindListeners();

    }

    //=====================================
    /*
      Fill Views
   */
    //===================================

    private void initData() {
        dialogHelper = new DialogHelper(this);
        // These extras are put by Donation2.onProviderSelected, and both are null when absent.
        providerId = getIntent().getStringExtra("ServiceProviderID");
        providerName = getIntent().getStringExtra("ServiceProviderName");
        dateTime = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        titleView.setText(providerName);
        // This must run before fetchServiceInfo, which sends secretKey and userId.
        loadUserSession();
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            fetchServiceInfo();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchServiceInfo() {

        // enqueue returns without waiting, and the reply goes to ItemsCallback.
        ApiClient.getInstance().createService()
                .getDonationServiceInfo(providerId, secretKey, userId)
                .enqueue(new ItemsCallback(this));
    }

    private void loadUserSession() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        printerType = userSession.getPrinterType();
    }

    //=====================================
    /*
      Buttonfindviews && OnClickListener
   */
    //===================================

    private void bindViews() {

        donationValueInput = findViewById(R.id.DonationValue);
        phoneInput = findViewById(R.id.userPhone);
        donationTypeSpinner = findViewById(R.id.spinnerDonationType);
        inquiryLayout = findViewById(R.id.donation_inq);

        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        progressLayout = findViewById(R.id.linProgressDonation);
        initData();
    }


    private void bindListeners() {
        backButton.setOnClickListener(new OpenDonationListener(this));
        // The whole inquiry layout acts as the submit target.
        inquiryLayout.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * donationAmount is sent with the fixed version "v2", serviceCode and two empty arguments.
     * EnquiryCallback handles the reply.
     */
    final void sendEnquiry(String donationAmount) {
        ApiClient.getInstance().createService()
                .getInvoice("v2", donationAmount, userId, secretKey, serviceCode, "", "")
                .enqueue(new EnquiryCallback(this));
    }

    /**
     * Displays a non-cancelable message dialog with a done button.
     */
    public void showMessage(String message) {

        // Each call replaces the alertDialog field, so only the most recent dialog is kept there;
        // showPairedDevices writes the same field.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setPositiveButton(getResources().getString(R.string.done), new CancelDialogListener(this));

        alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Shows a dialog listing all printers paired with the device via an AlertDialog.
     */
    public void showPairedDevices() {
        dialogHelper.showProgress(false);

        int found = 0;

        try {
            Set<BluetoothDevice> connectedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice device : connectedDevices) {
                // The address is written before the name test, so a rejected device's address sits
                // in slot found until the next device overwrites it. For every index below found,
                // the three arrays describe the same device.
                deviceAddresses[found] = device.getAddress();
                // A bonded device is kept only if its trimmed name contains one of these
                // substrings. The test is case-sensitive, so a name such as pos-1 is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") || device.getName().trim().contains("EC"))) {
                    deviceNames[found] = device.getName();
                    devices[found] = device;
                    ++found;
                    // Stops at 10 because the three arrays hold 10 entries.
                    if (found == 10) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as no adapter, shows the error dialog. The method
            // then carries on with whatever devices were collected before it.
            dialogHelper.showErrorDialog(this);
        }

        if (found == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        }

        // Only the filled slots are copied, so the dialog lists exactly found names.
        String[] names = new String[found];

        for (int i = 0; i < found; ++i) {
            names[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new CancelListener(this));
        // Item i of names is slot i of devices and deviceAddresses.
        builder.setItems(names, new DeviceSelectListener(this));

        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Submits the payment.
     */

    final void submitDonation() {

        // Sends whatever phoneNumber, billAmount, donationValue, commission and serviceItemId hold
        // at this moment, and the reply goes to PaymentResultCallback.
        ApiClient.getInstance().createService()
                .payInvoiceWithParameter4Pair(userId, secretKey, serviceCode, phoneNumber, "", billAmount, donationValue, commission, "", "", serviceItemId)
                .enqueue(new PaymentResultCallback(this));

    }

    /**
     * Prints receipt with default receipt printer.
     */
    final String printReceipt() {

        String receipt;

        try {
            // Status 0 returns No paper and status 2 returns Printing error. Status 1 prints only
            // when the battery check passes. Any other code returns success without printing.
            int status = printerManager.getStatus();
            switch (status) {
                case 0:
                    receipt = "No paper";
                    return receipt;

                case 1:
                    if (printerManager.isBatteryOk()) {

                        String date = dateTime.getDate();
                        String time = dateTime.getTime();
                        String title = serviceName;

                        printerManager.printLogo(R.drawable.logo_mobiwire2, Donation2Enquiry.this);
                        printerManager.printCentered(title, true);

                        // Unlike the other receipt builders, this one prints no operation number.
                        printerManager.printText(" قيمة التبرع : " + donationValue, true);
                        printerManager.printText(" رقم التليفون : " + phoneNumber, true);
                        if (!TextUtils.isEmpty(referenceNumber))
                            printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("الوقت : " + time, true);
                        printerManager.printText("التاريخ : " + date, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);


                        receipt = "success";
                        return receipt;

                    } else {
                        receipt = "Low baterry";
                        return receipt;
                    }

                case 2:
                    receipt = "Printing error";
                    return receipt;

                default:
                    receipt = "success";
                    return receipt;
            }
        } catch (Exception e) {
            // Any exception is only logged, and the method still reports success.
            Log.e("**err", e.toString());
        }
        receipt = "success";
        return receipt;

    }

    final void printServiceReceipt() {

        String title = serviceName;

        try {
            // An empty Bundle is passed as the print parameters.
            Bundle param = new Bundle();
            List<app.printing.PrintLine> printLines = new ArrayList<>();
            // The title line also carries the logo bitmap loaded from assets.
            app.printing.PrintLine printLine = new app.printing.PrintLine(title, 1, false, 17);
            Bitmap bitmap = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png");
            printLine.setImage(bitmap);
            printLines.add(printLine);
            String gsm = "رقم التليفون : " + phoneNumber;
            printLine = new app.printing.PrintLine(gsm, 1);
            printLines.add(printLine);

            String amount = "قيمة التبرع : " + donationValue;
            printLine = new app.printing.PrintLine(amount, 1);
            printLines.add(printLine);

            String code = "رقم العملية : " + operationNumber;
            printLine = new app.printing.PrintLine(code, 1);
            printLines.add(printLine);

            if (!TextUtils.isEmpty(referenceNumber)) {
                code = "الرقم المرجعي : " + referenceNumber;
                printLine = new app.printing.PrintLine(code, 1);
                printLines.add(printLine);
            }

            printLine = new app.printing.PrintLine("-------------------------------------", 1, false, 17);
            printLines.add(printLine);

            String time = "الوقت : " + dateTime.getTime();
            printLine = new app.printing.PrintLine(time, 1);
            printLines.add(printLine);
            String date = "التاريخ : " + dateTime.getDate();
            printLine = new app.printing.PrintLine(date, 1);
            printLines.add(printLine);
            printLine = new app.printing.PrintLine("-------------------------------------", 1, false, 17);
            printLines.add(printLine);

            title = "خدمة العملاء";
            printLine = new app.printing.PrintLine(title, 1, false, 17);
            printLines.add(printLine);

            title = companyPrefs.getPhone();
            printLine = new app.printing.PrintLine(title, 1, false, 17);
            printLines.add(printLine);

            title = DeviceInfo.websiteHost;
            printLine = new app.printing.PrintLine(title, 1, false, 17);
            printLines.add(printLine);

            printLine = new app.printing.PrintLine("\n", 1);
            printLines.add(printLine);
            printLine = new app.printing.PrintLine("\n", 1);
            printLines.add(printLine);

            PrintService printService = PrintService.getInstance();
            printService.print(printLines, new PrinterCallback(this), param);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }


    /**
     * Opens a dialog with a summary of the payment information with 2 options: cancel and pay.
     */
    //=================================================
    final void showConfirmDialog() {

        confirmDialog = new Dialog(this);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, as Android requires.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);

        Button no;
        // The locals serviceCost and commission shadow the fields of the same name, so the field
        // values are read through this.
        TextView passportNumber, serviceCost, commission, total, textSpace, textSure;
        passportNumber = confirmDialog.findViewById(R.id.passport_bill);
        commission = confirmDialog.findViewById(R.id.passport_commision);
        serviceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        total = confirmDialog.findViewById(R.id.passport_totalCost);

        textSpace = confirmDialog.findViewById(R.id.textSpace);
        textSure = confirmDialog.findViewById(R.id.textSure);
        no = confirmDialog.findViewById(R.id.no);
        confirmButton = confirmDialog.findViewById(R.id.yes);

        // The passport_ ids are reused from the layout: passport_bill shows billAmount and
        // passport_totalCost shows donationValue.
        passportNumber.setText(billAmount);
        serviceCost.setText(this.serviceCost);
        total.setText(donationValue);
        commission.setText(this.commission);
//================================================
        confirmDialog.show();


        // Without enough credit, the pay button and its prompt are hidden and the no button shows
        // the not-enough-credit text. The pay listener below is still attached to the hidden
        // button.
        if (!hasEnoughCredit) {
            confirmButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            no.setText(getResources().getString(R.string.notenough_credit));
        }

        confirmButton.setOnClickListener(new PayClickListener(this));

        no.setOnClickListener(new DismissClickListener(this));
    }

    public void printLocalReceipt() {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The width is taken from the newimage resource, 100 pixels narrower; the height is fixed
        // at 900.
        int receiptWidth = bitmap.getWidth() - 100;
        int receiptHeight = 900;

        // Create blank receipt bitmap
        bitmap = Bitmap.createBitmap(receiptWidth, receiptHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        ReceiptRenderer renderer;
        IPrinter printer;

        renderer = new ReceiptRenderer(canvas, this);
        printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed after printBitmap returns.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bitmap);

        // Print Logo
        int centerX = bitmap.getWidth();
        // drawLogo receives the full bitmap width, not half of it.
        renderer.drawLogo(centerX);

//=========================================

        String date = dateTime.getDate();
        String time = dateTime.getTime();
        String title = serviceName;

        // Without a reference, rows sit at 170, then 220 for the value, 270 for the phone, 320 for
        // the rule, then 360, 400, 440, 480, 520 and 560, with the blank lines at 610. A reference
        // at 320 pushes every later row down 50, ending at 660, still inside the 900-pixel height.
        int yLoc = 170;
        renderer.setTextSize(38);
        renderer.drawTextCentered(title, yLoc);

        yLoc = yLoc + 50;
        title = " قيمة التبرع : " + donationValue;
        renderer.drawTextRight(title, yLoc);

        yLoc = yLoc + 50;
        title = " رقم التليفون : " + phoneNumber;
        renderer.drawTextRight(title, yLoc);

        yLoc = yLoc + 50;
        if (!TextUtils.isEmpty(referenceNumber)) {
            title = "الرقم المرجعي : " + referenceNumber;
            renderer.drawTextRight(title, yLoc);
            yLoc = yLoc + 50;
        }

        title = "-----------------------------------------";
        renderer.drawTextCentered(title, yLoc);

        yLoc = yLoc + 40;
        title = "الوقت : " + time;
        renderer.drawTextRight(title, yLoc);
        yLoc = yLoc + 40;
        title = "التاريخ : " + date;
        renderer.drawTextRight(title, yLoc);
        yLoc = yLoc + 40;
        title = "-----------------------------------------";
        renderer.drawTextCentered(title, yLoc);

        yLoc = yLoc + 40;
        title = "خدمة العملاء";
        renderer.drawTextCentered(title, yLoc);
        yLoc = yLoc + 40;
        title = companyPrefs.getPhone();
        renderer.drawTextCentered(title, yLoc);

        yLoc = yLoc + 40;
        title = DeviceInfo.websiteHost;
        renderer.drawTextCentered(title, yLoc);
        yLoc = yLoc + 50;
        title = "";
        renderer.drawTextCentered(title, yLoc);
        // All three blank draws use the same y, so together they add no height.
        renderer.drawTextCentered(title, yLoc);
        renderer.drawTextCentered(title, yLoc);

//=========================================

        // Binarize bitmap and print
        Bitmap bb = binarize(bitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bb);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints receipt with Bluetooth printer.
     *
     * @return "success"
     */
    public String printBluetoothReceipt() {

        String date = dateTime.getDate();
        String time = dateTime.getTime();
        String title = serviceName;
        // Nothing is drawn when printerJob is null, but the method still returns success.
        if (printerJob != null) {

            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            // On the 576-pixel canvas centerX is 288. For a logo 200 wide and 100 high,
            // centeredImage is (288 - 100) / 2 = 94 and y is -20 + 50 = 30, so the title sits at
            // 135. The logo itself is drawn at y 0.
            int centerX = canvas.getWidth() / 2;
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            int centeredImage = centerX - d.getIntrinsicWidth() / 2;
            int y = 0;
            centeredImage = centeredImage / 2;
            y = y - 20;
            y = y + d.getIntrinsicHeight() / 2;
            canvas.drawImage(centeredImage, 0f, this, R.drawable.logo_blutooth);


            int yLoc = y + 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(title, yLoc);

            yLoc = yLoc + 50;
            canvas.setupNormalPaint();
            title = " قيمة التبرع : " + donationValue;
            canvas.drawTextRight(title, yLoc);

            yLoc = yLoc + 50;
            title = " رقم التليفون : " + phoneNumber;
            canvas.drawTextRight(title, yLoc);

            yLoc = yLoc + 50;
            title = "رقم العملية : " + operationNumber;
            canvas.drawTextRight(title, yLoc);
            yLoc = yLoc + 50;
            // A reference line adds 50 to every later row.
            if (!TextUtils.isEmpty(referenceNumber)) {
                title = "الرقم المرجعي : " + referenceNumber;
                canvas.drawTextRight(title, yLoc);
                yLoc = yLoc + 50;
            }
            title = "-------------------------------------------";
            canvas.drawTextCenter(title, yLoc);

            yLoc = yLoc + 50;
            title = "الوقت : " + time;
            canvas.drawTextRight(title, yLoc);
            yLoc = yLoc + 45;
            title = "التاريخ : " + date;
            canvas.drawTextRight(title, yLoc);
            yLoc = yLoc + 45;
            title = "-------------------------------------------";
            canvas.drawTextCenter(title, yLoc);

            yLoc = yLoc + 50;
            title = "خدمة العملاء";
            canvas.drawTextCenter(title, yLoc);
            yLoc = yLoc + 40;
            title = companyPrefs.getPhone();
            canvas.drawTextCenter(title, yLoc);
            yLoc = yLoc + 40;
            title = DeviceInfo.websiteHost;
            canvas.drawTextCenter(title, yLoc);
            yLoc = yLoc + 40;
            title = "";
            canvas.drawText(100, yLoc, title);
            yLoc = yLoc + 35;
            canvas.drawText(100, yLoc, title);
            yLoc = yLoc + 35;
            canvas.drawText(100, yLoc, title);

            Bitmap bitmapToPrint = canvas.getCroppedBitmap();
            printerJob.printBitmap(bitmapToPrint);
        }

        return "success";

    }

    //=================================================
    public void clearEditTexts(ViewGroup layout) {
        // Walks the view tree depth-first and clears every EditText at any depth, recursing only
        // into containers.
        for (int i = 0, count = layout.getChildCount(); i < count; ++i) {
            View view = layout.getChildAt(i);

            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            }
        }
    }

    public Bitmap binarize(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // getPixels fills a row-major array, so pixel (x, y) is at index x + y * width.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        // The mean of the red channel is the threshold
        double sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelIndex = x + y * width;
                // The mask 0x00ff0000 and shift of 16 take the red byte of an ARGB pixel; green
                // and blue are ignored.
                int p = (pixels[pixelIndex] & 0x00ff0000) >> 16;
                sum += p;
            }
        }

        double mean = sum / (width * height);
        // For example, two pixels with red 10 and 200 give a mean of 105, so the first turns black
        // and the second white.
        int threshold = (int) mean;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                int pixelIndex = x + y * width;
                int p = (pixels[pixelIndex] & 0x00ff0000) >> 16;

                // A pixel equal to the threshold becomes white.
                if (p >= threshold) {
                    p = 255;
                } else {
                    p = 0;
                }

                // Writes the same value to red, green and blue with full alpha, so every pixel is
                // pure black or pure white.
                pixels[pixelIndex] = 0xff000000 | (p << 16) | (p << 8) | p;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
