/*
 * Runs a mobile top-up screen: it loads card types from the API, requests an invoice for the
 * chosen amount, shows the costs in a confirmation dialog, submits the payment and then prints a
 * receipt. onCreate runs prepareActivity, inflates the layout, calls bindViews (which calls
 * setupPage, which loads the stored user data and, only when online, calls loadServices) and then
 * setListeners. apiService is assigned only in loadServices, so requestTopUp and submitCharge
 * depend on that online path having run first. The package-visible fields such as phoneNumber,
 * chargeValue, totalCost, commission, operationNumber, referenceNumber, hasCredit and
 * bluetoothPrinter are read by the dialog and receipt methods, so they must be filled before those
 * methods run. A receipt can go out four ways: as a PrintLine list to PrintService, as a binarized
 * canvas bitmap to the terminal printer, as text calls to PrinterManager, or as a bitmap to a
 * paired Bluetooth printer picked from a list.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.model.servicelist.ServiceAmount;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.service.PrintService;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;

public class ChargeVodafoneMard extends BaseActivity {
    Spinner cardTypeSpinner;
    private ImageView backImage;
    LinearLayout enquiryLayout, chargeLayout, progressLayout;
    private ImageView contactImage;
    private TextView titleView;
    EditText phoneInput;
    private DateTimeHelper dateTimeHelper;
    ArrayList<String> cardTypeNames;
    ArrayList<ServiceAmount> itemList;
    UserSession settingsHelper;
    private ApiService apiService;
    private CompanyPrefs customerServiceHelper;
    private AlertDialog dialog;
    String[] contactNumbers;
    Dialog confirmDialog;
    private String secretKey, centerNumber, centerName;
    String chargeValue, totalCost, commission, serviceCost,
            cardValue, printerType, cardAmount, phoneNumber,operationNumber,referenceNumber;
    /**
     * This id is sent to both getInvoice and payInvoiceWithDate and is also passed as both extras
     * to Result, so changing it changes all three together.
     */
    private final String serviceId = "278";
    Button yesButton;
    /**
     * Singleton used only by printReceiptOnDevice for the status check, the battery check and the
     * text output.
     */
    private final PrinterManager printerService = PrinterManager.getInstance();
    BluetoothPrinter bluetoothPrinter;
    DialogHelper bluetoothHelper;
    /**
     * The three arrays of ten hold parallel entries: showPairedDevices writes a matching device
     * and its name at the same index, so a dialog item index maps straight back to pairedDevices.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    final String[] deviceNames = new String[10];
    private final int defaultIndex = 0;
    private final String[] deviceAddresses = new String[10];
    /**
     * When false, showPaymentDialog hides the confirm button and relabels the other button, so the
     * charge cannot be confirmed from that dialog.
     */
    boolean hasCredit;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new VodafonePrintHandler(this);

    /**
     * loadUserInfo runs first so the credentials exist before any request, and the helpers are
     * built before the network check so they exist even when offline.
     */
    private void setupPage(){
        titleView.setText(getResources().getString(R.string.chargeMardVod));
        loadUserInfo();
        dateTimeHelper= new DateTimeHelper();
        customerServiceHelper = new CompanyPrefs(this);
        bluetoothHelper = new DialogHelper(ChargeVodafoneMard.this);
        // Only this branch creates apiService (inside loadServices); when offline only a toast is
        // shown and no service object exists for later calls.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            loadServices();
        } else {
            Toast.makeText(ChargeVodafoneMard.this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setupPage writes into titleView, so it is called only after every findViewById has run.
     */
    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.airch_phnum);
        cardTypeSpinner =(Spinner)findViewById(R.id.spinnerCardType);
        titleView =(TextView)findViewById(R.id.titleToolbar);
        backImage=(ImageView)findViewById(R.id.back);
        enquiryLayout=(LinearLayout) findViewById(R.id.enquiryCharge);
        progressLayout= (LinearLayout) findViewById(R.id.layoutProgress);
        chargeLayout= (LinearLayout) findViewById(R.id.layoutCharge);
        contactImage=(ImageView)findViewById(R.id.contact);
        setupPage();
    }

    /**
     * Each listener is built around this activity: the back image, the contact image and the
     * enquiry layout get one each.
     */
    private void setListeners() {
        backImage.setOnClickListener(new VodafoneCategoryClickListener(this));
        contactImage.setOnClickListener(new VodafoneRetryClickListener(this));
        enquiryLayout.setOnClickListener(new VodafoneSubmitClickListener(this));

    }


    /**
     * Requests an invoice for cardAmount under serviceId with the center id and secret key, using
     * the "v2" version argument and empty strings for the two trailing fields; cardAmount must
     * already be set, and the reply goes to the payment callback.
     */
    final void requestTopUp(){
        apiService.getInvoice("v2", cardAmount, centerNumber,
                secretKey, serviceId, "", "").enqueue(new VodafonePaymentCallback(this));
    }

    /**
     * The service is created here before the first request, and the card-type list is handled
     * asynchronously by the products callback built with this activity.
     */
    private void loadServices() {
        apiService = ApiClient.getInstance().createService();
        apiService.getVodafoneCardTypes().enqueue(new VodafoneProductsCallback(ChargeVodafoneMard.this));
    }

    /**
     * Values are copied from UserSession once, so settings changed elsewhere are not picked up
     * until setupPage runs again.
     */
    private void loadUserInfo() {
        settingsHelper = new UserSession(this);
        secretKey = settingsHelper.getSecretKey();
        centerNumber = settingsHelper.getUserId();
        centerName = settingsHelper.getCenterName();
        printerType=settingsHelper.getPrinterType();
    }


    /**
     * Sends the payment with the phone number, charge value, total cost, commission and card value
     * already stored in fields; empty strings fill the fields this service does not use.
     */
    final void submitCharge(){
        apiService.payInvoiceWithDate(centerNumber,secretKey,serviceId,phoneNumber,
                "",chargeValue,totalCost,commission,
                "","",cardValue).enqueue(new VodafoneChargeCallback(this));
    }

    /**
     * Both permission branches make the same request with code 500, which
     * onRequestPermissionsResult matches; with the permission already granted, the contact picker
     * opens at once with request code 0, which onActivityResult matches.
     */
    final void pickContact() {
        if (ContextCompat.checkSelfPermission(ChargeVodafoneMard.this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(ChargeVodafoneMard.this, Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(ChargeVodafoneMard.this, new String[]{Manifest.permission.READ_CONTACTS}, 500);

            } else {
                ActivityCompat.requestPermissions(ChargeVodafoneMard.this, new String[]{Manifest.permission.READ_CONTACTS}, 500);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Asks whether to print a receipt: yes goes to the device-selection listener, no goes to the
     * result-dialog listener.
     */
    final void showConfirmDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.donePrint));

        builder.setPositiveButton(getResources().getString(R.string.yes), new DeviceSelectListener(this));

        builder.setNegativeButton(getResources().getString(R.string.no), new VodafoneResultDialogListener(this));
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // AlertDialog creates its buttons only when shown, so the styling runs on the dialog that
        // builder.show() returns, not before it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);
        // Both buttons get wrap_content size with 10 px left and right margins so they do not
        // touch each other.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,0,10,0);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(params);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(params);
    }

    /**
     * Builds the receipt as a list of PrintLine rows and passes it to PrintService with an empty
     * Bundle; a RemoteException from that call shows the Bluetooth helper's error dialog instead.
     */
    final void showReceiptPreview() {
        try {
            Bundle bundle = new Bundle();
            ArrayList<PrintLine> lines = new ArrayList<PrintLine>();

            PrintLine headerLine = new PrintLine("شحن مارد فودافون", 1, false, Gravity.CENTER);
            // loadAssetBitmap returns null when the asset cannot be opened, in which case the
            // header line gets a null image.
            headerLine.setImage(loadAssetBitmap(this,"logo_mobiwire2.jpg"));
            lines.add(headerLine);
            lines.add(new PrintLine("رقم التليفون : " + phoneNumber,
                    1));

            lines.add(new PrintLine("قيمة الشحن : " + chargeValue,
                    1));
            lines.add(new PrintLine("اجمالي التكلفة : " + totalCost,
                    1));

            lines.add(new PrintLine("رقم العملية : " + operationNumber,
                    1));
            // The reference line is added only when referenceNumber is not empty, so the receipt
            // has one line fewer for payments without one.
            if(!StringUtils.isEmpty(referenceNumber))
                lines.add(new PrintLine("الرقم المرجعي : " + referenceNumber,
                        1));
            lines.add(new PrintLine("-------------------------------------",
                    1, false, Gravity.CENTER));
            lines.add(new PrintLine("الوقت : " + dateTimeHelper.getTime(),
                    1));
            lines.add(new PrintLine("التاريخ : " + dateTimeHelper.getDate(),
                    1));

            lines.add(new PrintLine("-------------------------------------",
                    1, false, Gravity.CENTER));
            lines.add(new PrintLine("خدمة العملاء",1,false,Gravity.CENTER));
            String phone = customerServiceHelper.getPhone();
            lines.add(new PrintLine(phone,1,false,Gravity.CENTER));
            String website=DeviceInfo.websiteHost;
            lines.add(new PrintLine(website,1,false,Gravity.CENTER));
            // The two newline rows add blank space at the end so the printed slip can be torn off
            // below the text.
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(lines, new ResultCallbackStub(this), bundle);

        }catch (RemoteException e){
            e.printStackTrace();
            bluetoothHelper.showErrorDialog(this);
        }
    }


    /**
     * Fills the confirmation dialog from the cost fields and shows it; the listeners are attached
     * after show(), and the hasCredit check also runs after show(), which still takes effect
     * because visibility changes apply to a visible dialog.
     */
    final void showPaymentDialog(){
        confirmDialog = new Dialog(ChargeVodafoneMard.this);
        // A transparent window background lets the dialog layout's own background shape show
        // without the default frame.
        confirmDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);
        TextView billNumber=(TextView)confirmDialog.findViewById(R.id.passport_bill);
        TextView commissionFee=(TextView)confirmDialog.findViewById(R.id.passport_commision);
        TextView serviceCostText=(TextView)confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView totalCostText=(TextView)confirmDialog.findViewById(R.id.passport_totalCost);
        TextView phoneText=(TextView)confirmDialog.findViewById(R.id.phone_number_air);
        TextView textSpace=(TextView)confirmDialog.findViewById(R.id.textSpace);
        TextView sureNote=(TextView)confirmDialog.findViewById(R.id.textSure);
        LinearLayout phoneLayout=(LinearLayout) confirmDialog.findViewById(R.id.lin_phone);
        phoneLayout.setVisibility(View.VISIBLE);
        yesButton= (Button) confirmDialog.findViewById(R.id.yes);
        Button callButton = (Button) confirmDialog.findViewById(R.id.no);
        billNumber.setText(chargeValue);
        totalCostText.setText(totalCost);
        commissionFee.setText(commission);
        serviceCostText.setText(serviceCost);
        phoneText.setVisibility(View.VISIBLE);
        phoneText.setText(phoneNumber);
        confirmDialog.show();
        if(!hasCredit){
            textSpace.setVisibility(View.GONE);
            sureNote.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            callButton.setText(getResources().getString(R.string.notenough_credit));
        }
        yesButton.setOnClickListener(new VodafoneConfirmClickListener(this));
        callButton.setOnClickListener(new VodafoneDismissClickListener(this));
    }

    ///////printing///////

    public void printReceiptBitmap(){

        // The canvas is the width of the decoded newimage drawable minus 100 and 900 px tall; for
        // example, a 484 px wide drawable gives a 384 x 900 canvas.
        Bitmap bitmap ;
        bitmap = Bitmap.createBitmap  (BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage).getWidth() -100 , 900,Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer rendered = new ReceiptRenderer(canvas, ChargeVodafoneMard.this);

        // The printer is taken from BasicClass.getDal2() and the printer session is opened before
        // drawing; the session is closed only after printBitmap succeeds.
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        rendered.drawImage(bitmap);
        rendered.drawLogo(bitmap.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        // x is the vertical position handed to each draw call. Tracing it with a reference number:
        // title at 170, phone 220, charge 270, total 320, operation 370, reference 420, separator
        // 470, time 510, date 550, center 590, separator 630, footer 670 to 750, and it ends at
        // 800, inside the 900 px canvas.
        int x=170;
        rendered.setTextSize(38);
        rendered.drawTextCentered("شحن مارد فودافون",  x);
        x=x+50;
        rendered.setTextSize(33);
        rendered.drawTextRight("رقم التليفون : " + phoneNumber,  x);
        x=x+50;
        rendered.drawTextRight("قيمة الشحن : " + chargeValue,  x);
        x=x+50;
        rendered.drawTextRight("اجمالي التكلفة : " + totalCost,  x);
        x=x+50;
        rendered.drawTextRight("رقم العملية : " + operationNumber,  x);
        x=x+50;
        if(!StringUtils.isEmpty(referenceNumber)){
            rendered.drawTextRight("الرقم المرجعي : "+referenceNumber,x);
            x=x+50;
        }
        rendered.drawTextCentered("-----------------------------------------",  x);
        x=x+40;
        rendered.drawTextRight("الوقت : " + time, x);
        x=x+40;
        rendered.drawTextRight("التاريخ : " + date,  x);
        x=x+40;
        rendered.drawTextRight("رقم المركز : " + centerNumber,  x);
        x=x+40;
        rendered.drawTextCentered("-----------------------------------------",  x);
        x=x+40;
        rendered.drawTextCentered("خدمة العملاء",x);
        String customerServiceNumber = customerServiceHelper.getPhone();
        x=x+40;
        rendered.drawTextCentered(customerServiceNumber,  x);
        String website=DeviceInfo.websiteHost;
        x=x+40;
        rendered.drawTextCentered(website,x);
        x=x+50;
        // These three calls draw empty text at the same x, so they add nothing visible and do not
        // move the position.
        rendered.drawTextCentered("",x);
        rendered.drawTextCentered("",x);
        rendered.drawTextCentered("",x);
        // The drawn bitmap is reduced to pure black and white before it is sent to the printer.
        Bitmap bitmapNew = binarize(bitmap);
        try {
            // Font setup comes before printBitmap; a PrinterDevException from either call is
            // logged and skips the session close.
            printer.fontSet(EFontTypeAscii.FONT_24_24,EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmapNew);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
                e.printStackTrace();
            Log.e("** Error",e.toString());
        }
    }
    /**
     * Status 0 or 2 shows the error dialog and returns without leaving the screen, and status 1
     * with a low battery returns "Low baterry" without a dialog. Status 1 with a good battery
     * prints the receipt and then falls through to start Result. Any other status, or any
     * exception after its error dialog, also starts Result.
     */
    public  String printReceiptOnDevice() {
        try {
            int status = printerService.getStatus();
            if (status == 0) {
                bluetoothHelper.showErrorDialog(this);
                return "No paper";

            } else if (status == 1) {
                boolean batteryIsOk = printerService.isBatteryOk();

                if (batteryIsOk) {
                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();
                    printerService.printLogo(R.drawable.logo_mobiwire2,this);
                    printerService.printCentered("شحن مارد فودافون", false);
                    printerService.printText("رقم التليفون : " + phoneNumber, true);
                    printerService.printText("قيمة الشحن : " + chargeValue, true);
                    printerService.printText("اجمالي التكلفة : " + totalCost, true);

                    // The operation line is skipped when operationNumber is the literal text
                    // "null"; a real null value would make equals throw, which lands in the catch
                    // below.
                    if(!operationNumber.equals("null")) {
                        printerService.printText("رقم العملية : " + operationNumber, true);
                    }
                    if(!StringUtils.isEmpty(referenceNumber)){
                        printerService.printText("الرقم المرجعي : "+referenceNumber,true);
                    }
                    printerService.printText("--------------------------------", true);
                    printerService.printText("الوقت : " + time, true);
                    printerService.printText("التاريخ : " + date, true);
                    printerService.printText("اسم المركز : " + centerName, true);
                    printerService.printText("--------------------------------", true);
                    printerService.printCentered("خدمة العملاء", false);
                    // Unlike the other receipt paths, the phone number and website pass through
                    // reverseText before they are printed centered.
                    printerService.printCentered(dateTimeHelper.reverseText(customerServiceHelper.getPhone()),true);
                    printerService.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                    printerService.printText("",true);
                    printerService.printText("",true);
                    printerService.printText("",true);
                } else {
                    return "Low baterry";
                }
            } else if (status == 2) {
                bluetoothHelper.showErrorDialog(this);
                return "Printing error";
            }
        } catch (Exception e) {
            bluetoothHelper.showErrorDialog(this);
            Log.e("**err",e.toString());
        }
        // Result receives serviceId in both extras, and the flags clear the existing task, so Back
        // does not return to this screen.
        Intent intentR=new Intent(this, Result.class);
        intentR.putExtra("keyR",serviceId);
        intentR.putExtra("typeR",serviceId);
        intentR.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentR);
        return "success";
    }

    /**
     * Hides the helper's progress, collects up to ten bonded devices whose names match a printer
     * pattern, and shows them in a list; the chosen index goes to the printer-select listener and
     * indexes pairedDevices.
     */
    public void showPairedDevices() {
        bluetoothHelper.showProgress(false);

        int pairedCount = 0;
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the exception that
            // follows is caught below, shows the error dialog and leaves pairedCount at zero.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice device : devices) {
                // The address is written at the current slot before the name check, so a device
                // that does not match has its address overwritten by the next device.
                deviceAddresses[pairedCount] = device.getAddress();

                // Matching is a case-sensitive substring test on the trimmed name; for example
                // "MPT-II POS" matches through "POS", and a device with a null name is never
                // listed.
                if (device.getName() != null && (device.getName().trim().contains("POS")||device.getName().trim().contains("Razy")||device.getName().trim().contains("T12")||device.getName().trim().contains("RM")
                        ||device.getName().trim().contains("TIII")||device.getName().trim().contains("AB")||device.getName().trim().contains("EC"))){
                    deviceNames[pairedCount] = device.getName();
                    pairedDevices[pairedCount] = device;
                    pairedCount++;
                }

                // The loop stops once ten devices have matched, so the fixed arrays are never
                // written past their end.
                if (pairedCount == deviceAddresses.length) break;
            }

        }catch (Exception ex){
            bluetoothHelper.showErrorDialog(this);
        }

        // With no matching device, an error dialog is shown, the helper is dismissed and no list
        // is built.
        if (pairedCount == 0) {
            showErrorDialog(getResources().getString(R.string.unableToFindPairedDevices));

            bluetoothHelper.dismiss();

            return;
        }

        // Only the filled slots are copied, so the list shown has no null entries from the
        // ten-slot array.
        final String[] devices = new String[pairedCount];

        for (int i=0; i<pairedCount; i++) {
            devices[i] = deviceNames[i];
        }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.pairedDevices));

        // Cancelling the list is handled by a separate listener built with this activity.
        builder.setOnCancelListener(new CancelListener(this));

        builder.setItems(devices, new PrinterSelectListener(this));

        dialog = builder.create();

        dialog.show();
    }

    /**
     * Draws the receipt on a 576 px wide canvas and prints it only when bluetoothPrinter is set;
     * it returns "success" whether or not anything was printed.
     */
    public String printBluetoothReceipt() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas =  new PrintCanvas();
           printCanvas.createCanvas(576);

            printCanvas.setupCenteredPaint();

            int width = printCanvas.getWidth();

            // The image offset is derived from half the canvas width: with 576 px that gives 288,
            // and a 200 px wide logo gives left = (288 - 100) / 2 = 94.
            width = width / 2;

            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);

            int left = drawable.getIntrinsicWidth() / 2;
            int top = drawable.getIntrinsicHeight() / 2;

            left = (width - left) / 2;
            // top starts at half the logo height minus 20; for a 160 px tall logo that is 80 - 20
            // = 60, and adding 105 below gives a title position of 165, while the logo itself is
            // drawn at y = 0.
            top = top - 20;

            printCanvas.drawImage(left, 0, this, R.drawable.logo_blutooth);

            top=top+105;
            printCanvas.setupBoldLargePaint();

            printCanvas.drawTextCenter("شحن مارد فودافون", top);

            printCanvas.setupNormalPaint();

            top = top + 50;
            printCanvas.drawTextRight("رقم التليفون : " + phoneNumber, top);

            top = top + 45;
            printCanvas.drawTextRight("قيمة الشحن : " + chargeValue, top);

            top = top + 45;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, top);

            top = top + 45;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, top);
            top=top+50;
            // A reference row shifts everything below it down by 50 px; without one, the separator
            // sits where that row would have been.
            if(!StringUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, top);
                top=top+50;
            }
            printCanvas.drawTextCenter("-------------------------------------------", top);

            top = top + 50;
            printCanvas.drawTextRight("الوقت : " + time, top);

            top = top + 45;
            printCanvas.drawTextRight("التاريخ : " + date, top);

            top = top + 45;
            printCanvas.drawTextRight("اسم المركز : " + centerName, top);
            top = top + 50;
            printCanvas.drawTextCenter("-------------------------------------------", top);

            top = top + 50;
            printCanvas.drawTextCenter("خدمة العملاء", top);

            top = top + 40;
            String phone=customerServiceHelper.getPhone();
            printCanvas.drawTextCenter(phone, top);
            top=top+40;
            String website=DeviceInfo.websiteHost;
            printCanvas.drawTextCenter(website, top);
            top=top+40;
            printCanvas.drawText(100, top, "");
            top=top+35;

            printCanvas.drawText(100, top, "");

            top=top+35;
            printCanvas.drawText(100, top, "");
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

           // Request code 0 matches the picker started by pickContact and by
           // onRequestPermissionsResult; a cancelled pick returns a result other than RESULT_OK
           // and is ignored.
           if (requestCode == 0 && resultCode == RESULT_OK) {

               Uri contactData = data.getData();
               // managedQuery ties this cursor to the activity's lifecycle, while the phone cursor
               // below comes from a plain query and is closed by hand.
               Cursor c = managedQuery(contactData, null, null, null, null);
               if (c.moveToFirst()) {

                   String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                   String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                   // HAS_PHONE_NUMBER is read as a string and compared with "1"; a contact with no
                   // numbers leaves the phone field unchanged.
                   if (hasNumber.equalsIgnoreCase("1")) {
                       Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                       ArrayList<String> phoneList = new ArrayList<>();

                       while (phones.moveToNext()) {

                           String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                           phoneList.add(phoneNumber);
                       }
                       phones.close();

                       // With two or more numbers, the picker lists all of them.
                       if (phoneList.size() >= 2) {
                           // The numbers are kept in the field contactNumbers, in the same order
                           // as the dialog items, so they outlive this method.
                           contactNumbers = new String[phoneList.size()];
                           for (int i = 0; i < phoneList.size(); i++) {
                               contactNumbers[i] = phoneList.get(i);
                           }

                           AlertDialog.Builder builder = new AlertDialog.Builder(this);
                           builder.setTitle("Pick a Number");
                           builder.setItems(contactNumbers, new VodafoneItemClickListener(this));
                           builder.show();
                       } else if (phoneList.size() == 1) {
                           String phoneNumber = phoneList.get(0).toString();
                           // Only spaces are removed, so "+20 10 1234" becomes "+20101234", while
                           // dashes or brackets stay in the text.
                           String updatedMobNum = phoneNumber.replace(" ", "");
                           phoneInput.setText(updatedMobNum);
                       }
                   }
               }
           }
    }

    /**
     * prepareActivity runs before setContentView, and bindViews must run before setListeners
     * because the listeners attach to the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_charge_vodafone_mard);
        bindViews();
        setListeners();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Code 500 is the one pickContact uses; on a grant the picker opens with request code
            // 0, on a denial only a log entry is written, and any other code is ignored.
            case 500: {
                // When request is cancelled, the results array are empty
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                } else {
                    Log.e("** permision", "can't take it");
                }
                return;
            }
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so only the done button closes it; assigning it to the
     * dialog field replaces any paired-device list held there.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses only the red channel as the gray value and takes its mean over all pixels, cut to an
     * int, as the threshold; pixels at or above it become white and the rest black, in an RGB_565
     * copy. Example: half the pixels with red 255 and half with 0 gives a threshold of 127, so
     * they map to white and black. Alpha is ignored, so a transparent 0x00000000 pixel counts as
     * red 0.
     */
    public Bitmap binarize(Bitmap bmp) {
        int height = bmp.getHeight();
        int width = bmp.getWidth();
        int[] pixels = new int[height * width];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        double grayscaleSum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color =pixels[width * y + x];
                double grayscale = (color & 0xFF0000) >> 16;
                grayscaleSum += grayscale;
            }
        }
        int threshold = (int)(grayscaleSum / pixels.length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[width * y + x];
                int gray = (color & 0xFF0000) >> 16;
                int r;
                if (gray >= threshold) {
                    r = 255;
                } else {
                    r = 0;
                }

                // Writing r into all three channels with full alpha gives 0xFFFFFFFF or
                // 0xFF000000, so only pure white or pure black remains.
                pixels[width * y + x] = 0xFF000000 | r << 16 | r << 8 | r;
            }
        }
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * Walks the view tree depth first, so passing a root layout empties every EditText nested at
     * any depth.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) { // if the view is a sub-layout, call the method recursively
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) { // if the view is an EditText, clear its content
                ((EditText) view).setText("");
            }
        }
    }

    /**
     * Opens the named file from the app assets and decodes it; an IOException is printed and null
     * is returned, and decodeStream also gives null for data it cannot decode, so callers must
     * accept a null bitmap.
     */
    public static Bitmap loadAssetBitmap(Context context, String imageName) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(imageName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The decoded result, or null, is logged at debug level so a missing asset shows up in the
        // log.
        Log.d("getImageFromAssetsFile", "Bitmpa =" + bitmap);
        return bitmap;
    }

}
