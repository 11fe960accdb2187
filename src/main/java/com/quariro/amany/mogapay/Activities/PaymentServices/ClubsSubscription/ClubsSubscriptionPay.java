/*
 * Shows the bill for one subscription service, submits its payment and prints a receipt in one of
 * four layouts. onCreate binds the views, and binding then runs initServiceData, loadBillDetails
 * and initHelpers in that order, so intent extras and session values are in fields before either
 * click listener is attached. submitPayment sends those fields through ApiClient and hands the
 * reply to PaymentResponseCallback. printReceipt, printReceiptLines, printPaxReceipt and
 * buildReceiptBitmap read the same bill, operation and reference fields, each for a different
 * printer path. The Bluetooth path runs through showPairedDevices, the device-selection listener
 * and printHandler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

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
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ClubsSubscriptionPay extends BaseActivity {

    /**
     * Shared with CancelDialogListener and PrinterMessageHandler, which call its showErrorDialog
     * and dismiss through this field.
     */
    DialogHelper printerHelper;

    UserSession settings;//user data
    /**
     * The token and center number are sent with every payment request; centerName and centerNumber
     * also appear on printed receipts.
     */
    private String userToken; private String centerNumber; private String centerName;
    String printerType;
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs receiptInfo;
    private TextView titleView, registrationView, amountView, totalView, serviceCostView, numberView;
    private ImageView backButton;
    private AlertDialog dialog;
    /**
     * Copied from the BillDetails parcel by loadBillDetails; when that extra is absent the four
     * amount fields stay null.
     */
    private String billAmount, totalCost, billFees, serviceCost, phoneNumber,mobileNumber;
    private String serviceCode;

    private String secondaryServiceCode;

    String serviceId, serviceName;
    private Boolean showPayButton;
    LinearLayout payLayout;
    String referenceNumber;
    /**
     * Starts as an empty string; printReceipt compares it with the literal text "null", not with a
     * null reference.
     */
    String operationNumber="";
    /**
     * These three start empty, so service IDs other than 331 and 332 send blanks in these payment
     * slots.
     */
    private String primaryCode = "";
    private String secondaryCode = "";
    private String subscriberMobile="";


    /**
     * Singleton printer used only by printReceipt for its status, battery check and line printing.
     */
    private PrinterManager printer = PrinterManager.getInstance();

    /**
     * pairedDevices and pairedNames share the match counter from showPairedDevices as their index,
     * so at most 10 entries are filled.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] pairedAddresses = new String[10];

    /**
     * Stays null in this class; buildReceiptBitmap draws only when it is set, and the handler
     * disconnects it only when it is non-null.
     */
    BluetoothPrinter bluetoothPrinter = null;

    String[] pairedNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler printHandler = new PrinterMessageHandler(this);

    /**
     * Must run after the views are found, because it writes to registrationView and titleView, and
     * it reads ServiceID before loadBillDetails, which branches on it.
     */
    private void initServiceData(){

        dateTimeHelper = new DateTimeHelper();
        receiptInfo = new CompanyPrefs(this);

        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        // For IDs 331, 332 and 404 to 407 the name label shows the registration-number string;
        // every other ID keeps the layout's own text.
        if(serviceId.equals("332") || serviceId.equals("331")){
            registrationView.setText(getResources().getString(R.string.registrationNum));
        }
        if(serviceId.equals("404") || serviceId.equals("405") || serviceId.equals("406") || serviceId.equals("407")){
            registrationView.setText(getResources().getString(R.string.registrationNum));
        }
        titleView.setText(serviceName);

        // initHelpers runs last, so session values are loaded only after the bill is on screen but
        // still before any listener can fire.
        loadBillDetails();
        initHelpers();
    }

    private void loadBillDetails() {

        // The parcel supplies the amounts and the payable flag; the number extras below are read
        // separately.
        ModelEnquiry billDetails = getIntent().getParcelableExtra("BillDetails");

        if(!(billDetails == null)) {
            billAmount = billDetails.getAmountInServiceProvider();
            serviceCost = billDetails.getServiceCost();
            billFees = billDetails.getCommission();
            totalCost = billDetails.getEndUserPay();
            showPayButton = billDetails.isBalancePayable();
        }

        phoneNumber = getIntent().getStringExtra("Number");

        // Only services 331 and 332 carry a mobile number and service code. For 331 the secondary
        // code is the delivery number.
        if(serviceId.equals("332") || serviceId.equals("331")) {
            mobileNumber = getIntent().getStringExtra("MobileNumber");
            serviceCode = getIntent().getStringExtra("ServiceCode");
        }
        // ID 331 also needs the delivery number, which submitPayment sends as the secondary code.
        if(serviceId.equals("331")) {
            secondaryServiceCode = getIntent().getStringExtra("DeliveryNumber");
        }
        amountView.setText(billAmount);
        serviceCostView.setText(serviceCost);
        totalView.setText(totalCost);
        numberView.setText(phoneNumber);

        // The pay area, which is also the pay button, is visible only when the enquiry marked the
        // balance as payable.
        if(showPayButton){
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the token, center number, center name and printer type from the stored user session.
     */
    private void initHelpers() {
        settings = new UserSession(this);
        userToken = settings.getSecretKey();
        centerNumber = settings.getUserId();
        centerName = settings.getCenterName();
        printerType = settings.getPrinterType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews calls findViewById, and bindViews must finish
        // before setListeners uses backButton and payLayout.
        setContentView(R.layout.activity_clubs_subscription_psy);

        ClubsSubscriptionPay.this.bindViews();

        ClubsSubscriptionPay.this.setListeners();
    }

    private void bindViews(){

        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        amountView = (TextView) findViewById(R.id.amount);
        totalView = (TextView) findViewById(R.id.total);
        serviceCostView = (TextView) findViewById(R.id.serviceCost);
        numberView = (TextView) findViewById(R.id.number);
        payLayout = (LinearLayout) findViewById(R.id.pay);
        registrationView = (TextView) findViewById(R.id.txtName);

        // Called at the end of binding so that data loading always sees every view already found.
        initServiceData();
    }

    private void setListeners(){

        // Back and pay taps are delegated to separate listener classes that hold this activity.
        backButton.setOnClickListener(new PayBackToEnquiryClickListener(this));
        payLayout.setOnClickListener(new PayRequestClickListener(this));
    }

    /**
     * Fills the code slots by service ID and sends the payment. For example, ID 332 sends
     * serviceCode as the primary code, mobileNumber as the secondary code and an empty subscriber
     * mobile, while ID 331 sends serviceCode, the delivery number and the mobile number.
     */
    void submitPayment() {
        if(serviceId.equals("331")){
            primaryCode = serviceCode;
            secondaryCode = secondaryServiceCode;
            subscriberMobile=mobileNumber;
        }


        if(serviceId.equals("332")){
            primaryCode = serviceCode;
            secondaryCode = mobileNumber;
        }


        // The ninth argument is always an empty string; the reply comes back asynchronously to
        // PaymentResponseCallback.
        ApiClient
                .getInstance()
                .createService()
                .payInvoiceWithParameter4Pair(centerNumber, userToken, serviceId, phoneNumber, primaryCode, billAmount, totalCost, billFees, "", secondaryCode,subscriberMobile)
                .enqueue(new PaymentResponseCallback(this));

    }

    /**
     * Prints on the PrinterManager device and then opens Result. Status 0, status 2 and a low
     * battery return early with a message and no navigation. Any other path, including an
     * exception or an unmatched status, reaches the Result hand-off and returns "success".
     */
    String printReceipt() {
        try {
            int printerStatus = printer.getStatus();
            if(printerStatus == 0) {
                printerHelper.showErrorDialog(this);
                return "No paper";
            }
            else if(printerStatus == 1) {
                // A low battery returns before anything is printed, and unlike statuses 0 and 2 it
                // shows no dialog.
                if(printer.isBatteryOk() == false) {
                    return "Low baterry";
                }

                String date = dateTimeHelper.getDate();
                String time = dateTimeHelper.getTime();

                String title = serviceName;


                printer.printLogo(R.drawable.logo_mobiwire2, this);

                printer.printCentered(title, true);
                printer.printText(" الرقم : " + phoneNumber, true);
                printer.printText(" قيمة الفاتورة : " + billAmount, true);
                printer.printText(" اجمالي التكلفة : " + totalCost, true);
                // The operation line is skipped only when the field holds the text "null"; an
                // empty value still prints an empty label.
                if (!operationNumber.equals("null")) {
                    printer.printText(" رقم العملية : " + operationNumber, true);
                }
                if (!TextUtils.isEmpty(referenceNumber)) {
                    printer.printText("الرقم المرجعي : " + referenceNumber, true);
                }
                printer.printText("-------------------------------", true);

                printer.printText("الوقت                       " + time, true);
                printer.printText("التاريخ                 " + date, true);
                printer.printText("اسم المركز : " + centerName, true);
                printer.printText("رقم المركز : " + centerNumber, true);
                printer.printText("-------------------------------", true);

                printer.printCentered("خدمة العملاء", false);
                // On this path the company phone and website pass through reverseText;
                // printReceiptLines and the two bitmap layouts do not reverse them.
                printer.printCentered(dateTimeHelper.reverseText(receiptInfo.getPhone()), true);
                printer.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);

                // Three empty lines end the receipt.
                printer.printText("", true);
                printer.printText("", true);
                printer.printText("", true);
            }else if(printerStatus == 2) {
                printerHelper.showErrorDialog(this);
                return "Printing error";
            }

        } catch (Exception exception) {
            // After the dialog the method does not return, so it still opens Result and reports
            // "success".
            printerHelper.showErrorDialog(this);
        }

        Intent intent = new Intent(ClubsSubscriptionPay.this, Result.class);
        intent.putExtra("keyR", serviceId);
        // These flags start Result as a new task and clear the existing one, so Back does not
        // return to this payment screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Receipt for the print-service path. Unlike printReceipt, the operation number is always
     * printed. The print result is ignored and a RemoteException shows the error dialog.
     */
    void printReceiptLines() {
        // Builds the whole receipt as a PrintLine list and sends it in a single print call, so the
        // service receives all lines at once.
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> list = new ArrayList<>();

            PrintLine pl = new PrintLine(serviceName, 1, false, 17);
            // The first line carries both the logo image from assets and the service name as its
            // text.
            pl.setImage(AirCharge.loadAssetImage(this, "logo_mobiwire2.jpg"));
            list.add(pl);

            String phoneNumberText = "رقم التليفون : " + phoneNumber;
            list.add(new PrintLine(phoneNumberText, 1));

            String billAmountText = "قيمة الشحن : " + billAmount;
            list.add(new PrintLine(billAmountText, 1));

            String totalCostText = "اجمالي التكلفة : " + totalCost;
            list.add(new PrintLine(totalCostText, 1));

            String operationNumberText = "رقم العملية : " + operationNumber;
            list.add(new PrintLine(operationNumberText, 1));


            if (!TextUtils.isEmpty(referenceNumber)) {
                String refText = "الرقم المرجعي : " + referenceNumber;
                list.add(new PrintLine(refText, 1));
            }

            list.add(new PrintLine("-------------------------------------", 1, false, 17));

            String timeText = "الوقت : " + dateTimeHelper.getTime();
            list.add(new PrintLine(timeText, 1));

            String dateText = "التاريخ : " + dateTimeHelper.getDate();
            list.add(new PrintLine(dateText, 1));

            list.add(new PrintLine("-------------------------------------", 1, false, 17));

            String customerServiceText = "خدمة العملاء";
            list.add(new PrintLine(customerServiceText, 1, false, 17));

            String companyPhoneText = receiptInfo.getPhone();
            list.add(new PrintLine(companyPhoneText, 1, false, 17));

            // The phone and website are passed unchanged here, without the reverseText step that
            // printReceipt applies.
            String companyWebsiteText = DeviceInfo.websiteHost;
            list.add(new PrintLine(companyWebsiteText, 1, false, 17));

            list.add(new PrintLine("\n", 1));
            list.add(new PrintLine("\n", 1));


            // The bundle is empty, and PrintCallback takes whatever result code comes back.
            PrintService.getInstance().print(list, new PrintCallback(this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            printerHelper.showErrorDialog(this);
        }
    }

    /**
     * Draws the receipt onto an off-screen bitmap, reduces it to black and white with
     * toBinaryBitmap, and prints that image on the device printer inside a PaxPrinterSession.
     */
    public void printPaxReceipt() {

        // The canvas is 100 pixels narrower than the newimage drawable and 900 pixels tall;
        // ARGB_4444 is later converted by toBinaryBitmap.
        Bitmap receiptBitmap = Bitmap.createBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth()-100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(receiptBitmap);

        // Load the receipt renderer and pass it the canvas
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();

        // Setup the receipt renderer
        renderer.drawImage(receiptBitmap);
        renderer.drawLogo(receiptBitmap.getWidth());

        // Render the receipt.
        String time = dateTimeHelper.getTime();
        String date = dateTimeHelper.getDate();
        String title = serviceName;


        // The title uses size 38 at y 170, and the body lines use size 33 at 50-pixel steps from
        // 220.
        renderer.setTextSize(38);
        renderer.drawTextCentered(title, 170);

        renderer.setTextSize(33);

        renderer.drawTextRight("رقم التليفون : " + phoneNumber, 220);
        renderer.drawTextRight("قيمة الفاتوره : " + billAmount, 270);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, 320);
        renderer.drawTextRight("رقم العملية : " + operationNumber, 370);
        // s is the y of the first separator: 420 without a reference number, and 470 when the
        // reference line takes the 420 row.
        int s = 420;

        if (!TextUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            s = 470;
        }

        renderer.drawTextCentered("-----------------------------------------", s);
        // Rows below the separator are 40 pixels apart; with a reference, time lands at 510, date
        // at 550 and the website at 470 + 280 = 750.
        renderer.drawTextRight("الوقت : " + time, s+40);
        renderer.drawTextRight("التاريخ : " + date, s+(40*2));
        renderer.drawTextRight("رقم المركز : " + centerNumber, s+(40*3));

        renderer.drawTextCentered("-----------------------------------------", s+(40*4));
        renderer.drawTextCentered("خدمة العملاء", s+(40*5));
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, s+(40*6));
        renderer.drawTextCentered(DeviceInfo.websiteHost, s+(40*7));

        // This gives 750 without a reference and 800 with one; all three empty draws use this same
        // y.
        s=s+(40*7)+50;
        renderer.setTextSize(22);

        renderer.drawTextCentered("", s);
        renderer.drawTextCentered("", s);
        renderer.drawTextCentered("", s);

        // The printer receives only the thresholded copy, not the colour canvas.
        Bitmap binReceiptBitmap = toBinaryBitmap(receiptBitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binReceiptBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Lists bonded Bluetooth devices whose names contain one of the listed substrings. A device
     * with a null name is skipped.
     */
    public void showPairedDevices() {

        // Each bonded device whose name matches fills the next slot of the paired arrays; the
        // counter i ends as the number of matches, at most 10.
        printerHelper.showProgress(false);

        String BTName = "";

        int i = 0;

        try {
            BluetoothAdapter bluetoothadapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bondedDevices = bluetoothadapter.getBondedDevices();

            for (BluetoothDevice bt : bondedDevices) {

                // The address is written at slot i before the name test, so a device that does not
                // match leaves its address there until the next device overwrites it.
                pairedAddresses[i] = bt.getAddress();

                // Names are trimmed only for the substring test; the untrimmed name is what gets
                // stored and listed.
                if (bt.getName() != null && ((bt.getName().trim().contains("POS")) || (bt.getName().trim().contains("Razy")) || (bt.getName().trim().contains("T12")) || (bt.getName().trim().contains("RM")) || (bt.getName().trim().contains("TIII")) || (bt.getName().trim().contains("AB")) || (bt.getName().trim().contains("EC")))) {

                    BTName = bt.getName();
                    pairedNames[i] = BTName;
                    pairedDevices[i] = bt;
                    i++;
                    // Stopping at 10 keeps i inside the ten-slot arrays.
                    if (i == 10) {
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            // Any names matched before the exception are kept, and the method goes on to list
            // them.
            printerHelper.showErrorDialog(this);
        }

        // With no match the user sees the not-found message through this activity's dialog, the
        // progress is dismissed, and no picker opens.
        if (i == 0) {
            showErrorDialog(getResources().getString(R.string.unableToFindPairedDevices));
            printerHelper.dismiss();
            return;
        }
        // Copies only the filled slots so the picker shows exactly i names, in bonded-set order.
        final String[] nameArray = new String[i];
        for (int a = 0; a < i; a++) {
            nameArray[a] = pairedNames[a];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling and choosing a device are handled by separate listener classes; the picked
        // index corresponds to the same slot in pairedDevices.
        builder.setOnCancelListener(new PaymentCancelListener(this));
        builder.setItems(nameArray, new PosDeviceSelectListener(this));

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws only when bluetoothPrinter is set, yet returns "success" either way.
     */
    public String buildReceiptBitmap() {
        // Date and time are read even when no Bluetooth printer is set.
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        String title = serviceName;

        PrintCanvas printCanvas = null;

        if (bluetoothPrinter != null) {
            printCanvas = new PrintCanvas();
            // The canvas is created at 576 pixels wide, and the logo and text positions below
            // derive from getWidth.
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int iCurrentX = printCanvas.getWidth() / 2;
            int iSpace;
            Drawable image = getResources().getDrawable(R.drawable.logo_blutooth);
            int imageWidth = image.getIntrinsicWidth();
            int imageheight = image.getIntrinsicHeight();

            // The logo x is half the gap left of centre; for a 576-wide canvas and a 200-pixel
            // logo that is (288 - 100) / 2 = 94.
            printCanvas.drawImage((iCurrentX - (imageWidth / 2)) / 2, 0.0F, this, R.drawable.logo_blutooth);
            // The first text row sits below half the logo height; for a 100-pixel logo, 50 - 20 +
            // 105 = 135.
            iSpace = imageheight / 2 - 20;

            iSpace += 105;

            printCanvas.setupBoldLargePaint();

            printCanvas.drawTextCenter(title, iSpace);

            iSpace += 50;

            printCanvas.setupNormalPaint();

            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, iSpace);

            iSpace += 50;

            printCanvas.drawTextRight("قيمة الشحن : " + billAmount, iSpace);

            iSpace += 50;

            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, iSpace);

            iSpace += 50;

            printCanvas.drawTextRight("رقم العملية : " + operationNumber, iSpace);

            iSpace += 50;

            // Only a non-empty reference adds a row, pushing everything below it down by 50.
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, iSpace);
                iSpace += 50;
            }

            printCanvas.drawTextCenter("-------------------------------------------", iSpace);

            iSpace += 50;

            printCanvas.drawTextRight("الوقت : " + time, iSpace);

            iSpace += 45;

            printCanvas.drawTextRight("التاريخ : " + date, iSpace);

            iSpace += 45;

            printCanvas.drawTextRight("اسم المركز : " + centerName, iSpace);
            iSpace += 50;
            printCanvas.drawTextCenter("-------------------------------------------", iSpace);

            iSpace += 50;

            printCanvas.drawTextCenter("خدمة العملاء", iSpace);

            iSpace += 40;

            printCanvas.drawTextCenter(DeviceInfo.customerServicePhone, iSpace);

            iSpace += 40;

            printCanvas.drawTextCenter(DeviceInfo.websiteHost, iSpace);

            iSpace = iSpace + 40;

            printCanvas.drawText(100.0F, iSpace, "");

            iSpace += 35;
            printCanvas.drawText(100.0F, iSpace, "");

            iSpace += 35;
            printCanvas.drawText(100.0F, iSpace, "");

            // The cropped bitmap is sent in one call; the handler disconnects later on its timer.
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so only Done closes it. Done runs
     * CancelDialogListener, which then opens printerHelper's error dialog. Because the dialog
     * field is reassigned here, it no longer refers to the device picker.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new CancelDialogListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Walks the view tree depth-first and empties every EditText; groups are recursed into before
     * their siblings are visited.
     */
    public void clearEditTexts(ViewGroup container)
    {
        for(int i = 0, l = container.getChildCount(); i < l; i++) {
            View view = container.getChildAt(i);

            if(view instanceof ViewGroup) {
                clearEditTexts((ViewGroup)view);
            }
            else if(view instanceof EditText) {
                ((EditText)view).setText("");
            }
        }
    }

    /**
     * Produces an opaque black-and-white copy by comparing each pixel's red channel with the
     * image's mean red. For example, two pixels with red 0 and 200 give a threshold of 100, so the
     * first becomes black and the second white.
     */
    public Bitmap toBinaryBitmap(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pix = new int[width * height];
        src.getPixels(pix, 0, width, 0, 0, width, height);

        // Only the red channel is read; green and blue never affect the threshold or the result.
        int RR = 0xff0000;

        //get threshold
        double sumR = 0;
        for(int i=0; i<height; i++) {
            for(int j=0; j<width; j++) {
                int pixel = pix[j+i*width];
                int valueR = (pixel & RR) >> 16;
                sumR += valueR;
            }
        }
        // Integer truncation of the mean; an empty bitmap would divide by zero length here.
        int threshold = (int) (sumR / pix.length);

        //set dst pixel
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pixel = pix[j + i * width];
                int valueR = (pixel & RR) >> 16;
                // A red value equal to the threshold counts as white.
                int EdR = valueR < threshold ? 0 : 255;
                // The same value goes into all three channels with full alpha, giving pure black
                // or pure white.
                pix[j + i * width] = 0xff000000 | (EdR << 16) | (EdR << 8) | EdR;
            }
        }
        // RGB_565 has no alpha, which is enough for the opaque result.
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        dst.setPixels(pix, 0, width, 0, 0, width, height);
        return dst;
    }
}
