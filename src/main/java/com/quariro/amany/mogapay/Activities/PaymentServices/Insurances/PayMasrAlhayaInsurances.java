/*
 * Shows the bills for one insurance policy taken from the launching intent, keeps the bill the
 * user picks, sends the payment request and prints a receipt. onCreate inflates the layout and
 * binds views. Binding reads session values and intent extras and fills the list, and then the
 * back and pay listeners are attached. Payment replies, print results and Bluetooth events go to
 * separate listener, callback and handler classes, each given this activity. Four receipt paths
 * print mostly the same fields: the built-in printer line by line, a print service fed a list of
 * lines, a PAX printer fed a black-and-white bitmap, and a paired Bluetooth printer fed a canvas
 * bitmap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceInsuranceAdapter;
import app.api.net.ApiClient;
import app.model2.BillInfo;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The activity is handed to InvoiceInsuranceAdapter and implements its OnInvoiceSelectedListener,
 * whose callback stores the chosen bill in selectedInvoice.
 */
public class PayMasrAlhayaInsurances extends BaseActivity implements InvoiceInsuranceAdapter.OnInvoiceSelectedListener{

    private RecyclerView invoicesList;
    private AlertDialog dialog;
    private ImageView backButton;
    private TextView nameText;
    private TextView insuranceNumberText;
    private TextView titleText;
    /**
     * Session store read once in initServices for the user id, secret key, center name and printer
     * type.
     */
    UserSession prefrences;

    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs companyPrefs;
    Button payButton;

    /**
     * Printed on the built-in, PAX and Bluetooth receipts; the built-in path skips it when it
     * holds the four-letter text "null".
     */
    String operationNumber;
    String customerName;
    /**
     * invoiceDate starts empty, so a receipt printed before it is set shows a blank date instead
     * of the word null that string concatenation would produce.
     */
    String insuranceValue,  invoiceDate = "",  serviceName,  serviceId,  printerType;
    private String merchantName, insuranceNumber, secretKey, userId;
    /**
     * Every receipt path prints the reference line only when this is not blank.
     */
    String referenceNumber;
    private String billId;
    /**
     * Bills from the BillDetails extra; the first one supplies customerName.
     */
    private  ArrayList<BillInfo> bills;
    /**
     * Latest bill reported by onInvoiceSelected; null until a selection is made.
     */
    BillInfo selectedInvoice;
    /**
     * actualAmount and commission start empty and are sent as they stand in the payment request.
     */
    private String actualAmount = "";
    private String extraInfo = "";
    private String commission = "";
    /**
     * Shared dialog helper used for progress, error and dismiss calls across the printing and
     * Bluetooth paths.
     */
    DialogHelper helper;
    /**
     * Sent as the notes argument of the payment request; starts empty.
     */
    String  notes = "";

    @Override
    public void onInvoiceSelected(BillInfo invoice) {
        // Only the latest selection is kept; a later tap replaces the earlier bill.
        selectedInvoice = invoice;
    }

    /**
     * Runs from bindViews after the views are found, because readIntentExtras may call
     * showInvoices, which writes into those views.
     */
    private void initData() {
        dateTimeHelper=new DateTimeHelper();
        companyPrefs=new CompanyPrefs(this);
        initServices(); // methode to initialize services
        readIntentExtras();
    }

    /**
     * Without a BillDetails extra the list is left empty. With an empty bill list customerName
     * stays null, so the receipts print the word null for the name.
     */
    private void readIntentExtras() {
        ModelEnquiry billDetails = getIntent().getParcelableExtra("BillDetails");
        serviceName = getIntent().getStringExtra("ServiceName");
        serviceId = getIntent().getStringExtra("ServiceID");
        insuranceNumber = getIntent().getStringExtra("InsuranceNumber");
        if (billDetails!=null) {
            bills = billDetails.getBil();
            billId = billDetails.getCprid();
            if (bills.size()>0){
                customerName=bills.get(0).getName();
            }
            // Called only after serviceName, insuranceNumber and customerName are read, since
            // showInvoices copies them into the header views.
            showInvoices();
        }
    }

    /**
     * Values are copied into fields once, so later changes to the session are not seen by this
     * screen.
     */
    private void initServices() {
        prefrences=new UserSession(this);
        secretKey =prefrences.getSecretKey();
        userId = prefrences.getUserId();
        merchantName = prefrences.getCenterName();
        printerType = prefrences.getPrinterType();

    }

    /**
     * Must run after setContentView so findViewById finds the inflated views; it then calls
     * initData, which fills them.
     */
    private void bindViews(){
        payButton=findViewById(R.id.payInsurance);
        titleText=findViewById(R.id.titleToolbar);
        backButton=findViewById(R.id.back);
        nameText = findViewById(R.id.name);
        invoicesList=findViewById(R.id.recycleInvoices);
        insuranceNumberText=findViewById(R.id.insurancesNumber);
        initData();
    }

    /**
     * Runs after bindViews, because both buttons must already be found. The back button leads to
     * InquiryInsurances, and the pay button is handled by PaymentClickListener.
     */
    private void bindListeners(){
        backButton.setOnClickListener(new InquiryClickListener(this));
        payButton.setOnClickListener(new PaymentClickListener(this));
    }


    /**
     * The reply is handled by MasrAlhayaPaymentCallback; the empty string is sent as given in its position.
     */
    final void sendPaymentRequest() {
        // The current field values are sent, in this order: user id, secret key, service id,
        // policy number, reference, value, actual amount, commission, then notes and bill id.
        ApiClient.getInstance().createService()
                .payInvoiceWithCpRid(userId, secretKey, serviceId, insuranceNumber,
                        referenceNumber, insuranceValue, actualAmount, commission, "", notes, billId)
                .enqueue(new MasrAlhayaPaymentCallback(this));
    }

   /**
    * Uses the built-in printer status. A status of 0 shows the error dialog and still tries to
    * print, 1 prints if the battery is fine, 2 only shows the error, and any other value prints
    * nothing. After every case, and after a caught exception, the Result screen opens as a new
    * task with the back stack cleared.
    */
   final void printPaymentReceipt() {
       int status  =0;
       PrinterManager printer = PrinterManager.getInstance();
       try {
           status =printer.getStatus();


           switch (status) {
               case 0:
                   helper.showErrorDialog(this);
                   // falls through to the printing attempt
               case 1:
                   // A low battery gives the error dialog instead of a receipt.
                   if (printer.isBatteryOk()) {
                       String date = dateTimeHelper.getDate();
                       String time = dateTimeHelper.getTime();
                       String utility = serviceName;
                       printer.printLogo(R.drawable.logo_mobiwire2, this);
                       printer.printCentered(utility, false);
                       printer.printText("رقم الوثيقة : " + insuranceNumber, true);
                       printer.printText("قيمة التأمين : " + insuranceValue, true);
                       printer.printText("تاريخ الفاتورة : " + invoiceDate, true);
                       printer.printText("الاسم : " + customerName, true);
                       // Skips the operation line when the value is the literal text "null".
                       if (!(operationNumber).equals("null")) {
                           printer.printText(" رقم العملية : " + operationNumber, true);
                       }

                       if (!StringUtils.isBlank(referenceNumber)) {
                           printer.printText("الرقم المرجعي : " + referenceNumber, true);
                       }

                       printer.printText("-------------------------------", true);
                       printer.printText("الوقت : " + time, true);
                       printer.printText("التاريخ : " + date, true);
                       printer.printText("اسم المركز : " + merchantName, true);
                       printer.printText("-------------------------------", true);
                       printer.printCentered("خدمة العملاء", false);
                       // On this path the phone number and website host pass through reverseText
                       // before printing; the other receipt paths print them as they are.
                       printer.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                       printer.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                       // Three empty lines leave blank paper after the last printed text.
                       printer.printText("", true);
                       printer.printText("", true);
                       printer.printText("", true);
                   } else {
                       helper.showErrorDialog(this);
                   }
                   break;
               case 2:
                   helper.showErrorDialog(this);
                   break;
           }

       } catch (Exception e) {
           helper.showErrorDialog(this);
           Log.e("**err",e.toString());
       }
       // Reached after every branch, so the user leaves this screen even when nothing was printed.
       Intent nextScreen = new Intent(this, Result.class);
       nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
       startActivity(nextScreen);

   }


    /**
     * Builds the receipt as PrintLine entries for PrintService, which reports the outcome to
     * MasrAlhayaPrinterCallback. Only RemoteException is caught here.
     */
    final void printReceiptList() {

        try {
            // The parameter bundle is sent to the print service empty.
            Bundle param = new Bundle();
            List<PrintLine> lines = new ArrayList<>();

            String utility = serviceName;
            // Logo
            PrintLine lno =new PrintLine(utility, 1,false,17);
            // The first line carries both the service name and the logo image loaded from the app
            // assets.
            lno.setImage(AirCharge.loadAssetBitmap(this,"logo_mobiwire2.png"));
            lines.add(lno);
            // This path prints neither the operation number nor the center name, unlike the
            // built-in, PAX and Bluetooth receipts.
            lines.add(new PrintLine("الرقم : " + insuranceNumber, 1)); // متغير
            lines.add(new PrintLine("قيمة التأمين : " + insuranceValue, 1)); // متغير
            lines.add(new PrintLine("تاريخ الفاتورة : " + invoiceDate, 1)); // متغير
            lines.add(new PrintLine("الاسم : " + customerName, 1)); // متغير
            if (!StringUtils.isBlank(referenceNumber)) {
                lines.add(new PrintLine("الرقم المرجعي : " + referenceNumber, 1));
            }

            lines.add(new PrintLine("-------------------------------------", 1,false,17));
            lines.add(new PrintLine("الوقت : " + dateTimeHelper.getTime(), 1));
            lines.add(new PrintLine("التاريخ : "+ dateTimeHelper.getDate(), 1));
            lines.add(new PrintLine("-------------------------------------", 1,false,17));
            lines.add(new PrintLine("خدمة العملاء", 1,false,17));
            lines.add(new PrintLine(companyPrefs.getPhone(), 1,false,17 ));
            lines.add(new PrintLine(DeviceInfo.websiteHost, 1,false,17));
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            // The outcome is reported to MasrAlhayaPrinterCallback; unlike printPaymentReceipt,
            // this method opens no next screen itself.
            PrintService.getInstance().print(lines, new MasrAlhayaPrinterCallback(this), param);
        } catch (RemoteException e) {
            e.printStackTrace();
            helper.showErrorDialog(this);
        }

    }

    /**
     * bills must be non-null here; readIntentExtras calls this only after setting it from a
     * non-null BillDetails extra.
     */
    private void showInvoices() {
        InvoiceInsuranceAdapter adapter = new InvoiceInsuranceAdapter(this, bills);
        invoicesList.setLayoutManager(new LinearLayoutManager(this));
        invoicesList.setAdapter(adapter);
        titleText.setText(serviceName);
        insuranceNumberText.setText(insuranceNumber);
        nameText.setText(customerName);
    }



     /**
      * Draws the receipt onto a bitmap 100 pixels narrower than the newimage drawable and 900
      * pixels tall, then prints it in one call. Anything drawn below 900 is clipped by the canvas.
      */
     public void printPaxReceipt() {
         Bitmap bitmap = Bitmap.createBitmap(
                 BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100,
                 900,
                 Bitmap.Config.ARGB_4444
         );

         Canvas canvas = new Canvas(bitmap);
         ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
         IPrinter printer = BasicClass.getDal2().getPrinter();
         // The printer session is opened before drawing and closed after printBitmap returns.
         PaxPrinterSession.getInstance().open();

         // The blank bitmap is first drawn onto its own canvas, and the logo is then drawn using
         // the bitmap width.
         renderer.drawImage(bitmap);
         renderer.drawLogo(bitmap.getWidth());

         String date = dateTimeHelper.getDate();
         String time = dateTimeHelper.getTime();
         String utility = serviceName;

         // The title uses size 38 at y 170. Body lines use size 33 and step 50 pixels, from 220
         // down to 420.
         renderer.setTextSize(38);
         renderer.drawTextCentered(utility, 170);
         renderer.setTextSize(33);
         renderer.drawTextRight("رقم الوثيقة : " + insuranceNumber , 220);
         renderer.drawTextRight("قيمة التأمين : " + insuranceValue , 270);
         renderer.drawTextRight("تاريخ الفاتورة : " + invoiceDate , 320);
         renderer.drawTextRight("الاسم : " + customerName , 370);
         renderer.drawTextRight("رقم العملية : " + operationNumber , 420);
         int yPosition;

         // The optional reference line pushes everything below it down by 50. Without it: dashes
         // at 470, time 510, date 550, center 590, dashes 630, customer service 670, phone 710,
         // host 750 and blanks at 800. With it, each is 50 lower, ending at 850, still inside the
         // 900-pixel height.
         if (!StringUtils.isBlank(referenceNumber)) {
             renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 470);
             yPosition = 520;
         } else {
             yPosition = 470;
         }
         renderer.drawTextCentered("-----------------------------------------", yPosition);
         yPosition += 40;
         renderer.drawTextRight("الوقت : " + time , yPosition);
         yPosition += 40;
         renderer.drawTextRight("التاريخ : " + date , yPosition);
         yPosition += 40;
         renderer.drawTextRight("اسم المركز : " + merchantName , yPosition);
         yPosition += 40;
         renderer.drawTextCentered("-----------------------------------------", yPosition);
         yPosition += 40;
         renderer.drawTextCentered("خدمة العملاء", yPosition);
         yPosition += 40;
         renderer.drawTextCentered(companyPrefs.getPhone(), yPosition);
         yPosition += 40;
         renderer.drawTextCentered(DeviceInfo.websiteHost, yPosition);
         yPosition+=50;
         renderer.drawTextCentered("", yPosition);
         renderer.drawTextCentered("", yPosition);
         renderer.drawTextCentered("", yPosition);

         // The printer gets a thresholded copy, so grey edges of drawn text become either solid
         // black or white.
         Bitmap binaryBitmap = toBinaryBitmap(bitmap);

         try {
             // A PrinterDevException is only logged; this path shows no error dialog.
             printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
             printer.printBitmap(binaryBitmap);
             PaxPrinterSession.getInstance().close();
         } catch (PrinterDevException e) {
             e.printStackTrace();
             Log.e("** Error",e.toString());
         }
     }



    /**
     * start bluetooth
     */
    BluetoothDevice[]  pairedDevices = new BluetoothDevice[10];
    /**
     * Each array holds at most 10 entries, matching the cap in showPairedDevices; pairedDevices
     * and deviceNames are filled at the same index for each accepted device.
     */
    private String[] deviceAddresses = new String[10];
    /**
     * While this is null, buildBluetoothReceipt prints nothing.
     */
    BluetoothPrinter printTarget = null;
    String[] deviceNames = new String[10];

    /**
     * The handler is built with this activity; the annotation only silences the lint warning about
     * non-static Handler subclasses.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new MasrAlhayaPrinterHandler(this);

    /**
     * Offers up to 10 bonded Bluetooth devices, filtered by name, in a picker dialog; choosing one
     * is handled by MasrAlhayaDeviceSelectListener.
     */
    public void showPairedDevices() {
        helper.showProgress(false);
        int devicesPaired = 0;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevicesList = bluetoothAdapter.getBondedDevices();

            Iterator<BluetoothDevice> it = pairedDevicesList.iterator();

            // Stops after 10 accepted devices so the fixed arrays never overflow; rejected devices
            // do not count toward the cap.
            while (it.hasNext() && (devicesPaired != 10)) {
                BluetoothDevice dev = it.next();

                // The address is stored before the name check. A rejected device's address stays
                // in the slot until the next device overwrites it; for accepted devices the slot
                // matches pairedDevices at the same index.
                deviceAddresses[devicesPaired] = dev.getAddress();
                // The match is case-sensitive. Bonded devices named POS-1, Phone and RM200 give
                // two entries, POS-1 and RM200, because Phone lacks the upper-case POS.
                if (
                        dev.getName() != null && (dev.getName().trim().contains("POS") ||
                                dev.getName().trim().contains("Razy") ||
                                dev.getName().trim().contains("T12") ||
                                dev.getName().trim().contains("RM") ||
                                dev.getName().trim().contains("TIII") ||
                                dev.getName().trim().contains("AB") ||
                                dev.getName().trim().contains("EC"))) {
                    deviceNames[devicesPaired] = dev.getName();
                    pairedDevices[devicesPaired] = dev;
                    devicesPaired++;
                }

            }
        } catch (Exception e) {
            // An exception shows the error dialog, but the method still goes on with the devices
            // counted so far.
            helper.showErrorDialog(this);
        }

        // With no match the user gets a message, the helper is dismissed and no picker appears.
        if (devicesPaired == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            helper.dismiss();
            return;
        }

        // Copied into an exact-size array so the dialog shows no empty rows from unused slots.
        String deviceNamesList[] = new String[devicesPaired];
        for (int i = 0; i < devicesPaired; i++) {
            deviceNamesList[i] = deviceNames[i];
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling the picker goes to CancelListener; the dialog is stored in the shared dialog
        // field, replacing any earlier one.
        builder1.setOnCancelListener(new CancelListener(this));
        builder1.setItems(deviceNamesList, new MasrAlhayaDeviceSelectListener(this));
        dialog = builder1.create();
        dialog.show();

    }


    /**
     * Renders the receipt on a canvas 576 pixels wide and sends the cropped bitmap to printTarget.
     * It returns "success" in every case, including when printTarget is null and nothing is
     * printed.
     */
    public String buildBluetoothReceipt() {

        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String utility = serviceName;

        if (printTarget != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int y = 0;
            int x = canvas.getWidth() / 2;
            // Logo
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo's left edge is half the centered offset. For a 200-pixel-wide logo, x is
            // 288 and sx is (288 - 100) / 2 = 94.
            int sx= (x - drawable.getIntrinsicWidth() / 2)/2;
            // y starts at half the logo height minus 20 (30 for a 100-pixel logo), and adding 105
            // puts the title at 135. The logo itself is always drawn at y 0.
            y = y + drawable.getIntrinsicHeight() / 2 - 20;
            canvas.drawImage(sx, 0, this, R.drawable.logo_blutooth);

            y += 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(utility, y);

            y += 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight("الرقم : " + insuranceNumber, y);
            y += 50;
            canvas.drawTextRight("قيمة التأمين : " + insuranceValue, y);
            y += 50;
            canvas.drawTextRight("تاريخ الفاتورة : " + invoiceDate, y);
            y += 50;
            canvas.drawTextRight("الاسم : " + customerName, y);
            y += 50;
            canvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            // When the reference is blank, the dashes and every later line move up 50.
            if (!StringUtils.isBlank(referenceNumber)) {

                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            canvas.drawTextRight("التاريخ : " + date, y);
            y += 45;

            canvas.drawTextRight("اسم المركز : " + merchantName, y);

            y += 50;
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            canvas.drawTextCenter(companyPrefs.getPhone(), y);
            y += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");
            // Only the cropped bitmap from the canvas is sent to the printer.
            printTarget.printBitmap(canvas.getCroppedBitmap());
        }

        return "success";
    }
    /** end bluetooth **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before bindViews, which finds views and loads data; listeners are
        // attached last, once the buttons exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_masr_alhaya_insurances);
        bindViews();
        bindListeners();
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so its done button, handled by
     * DialogCancelListener, is the only way out. It replaces the shared dialog field.
     */
    public void showMessage(String alertResult) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(alertResult);
        builder1.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
        dialog = builder1.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Makes a black-and-white copy by comparing each pixel's red channel with the mean red value
     * of the whole image; green and blue are ignored. For red values 10, 200, 90 and 100 the mean
     * is 100, giving black, white, black and white, since a value equal to the mean counts as
     * white.
     */
    public Bitmap toBinaryBitmap(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

// حساب متوسط الإضاءة
        double total = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int r = (color & 0xff0000) >> 16;
                total += r;
            }
        }
        // The mean is truncated to an int: 99.75 becomes 99.
        int avg = (int) (total / (width * height));

// تحويل الصورة لإبيض وأسود
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int r = (color & 0xff0000) >> 16;
                int newVal = r >= avg ? 255 : 0;
                // Each result is written back into the same array as opaque grey 0 or 255 in all
                // three channels.
                pixels[y * width + x] = 0xff000000 | (newVal << 16) | (newVal << 8) | newVal;
            }
        }

        // RGB_565 is enough because only pure black and white remain; alpha is dropped.
        Bitmap binary = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binary.setPixels(pixels, 0, width, 0, 0, width, height);
        return binary;
    }

    /**
     * Walks the view tree depth first and empties every EditText it finds, including those inside
     * nested layouts; other views are left unchanged.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child); // إذا كان View عبارة عن ViewGroup، نقوم بنفس العملية على العناصر الفرعية
            } else if (child instanceof EditText) {
                EditText editText = (EditText) child;
                editText.setText(""); // إذا كان العنصر الفرعي هو EditText، نقوم بمسح النص الذي يُظهره
            }
        }
    }

}
