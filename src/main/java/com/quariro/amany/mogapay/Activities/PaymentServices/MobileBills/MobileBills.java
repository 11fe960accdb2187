/*
 * Runs the mobile bill payment screen: it reads the service id, name and logo from the launching
 * Intent, loads agent credentials from UserSession, and sends a bill enquiry for an entered phone
 * number. Enquiry, cost and payment responses go to callback objects that are handed this
 * activity, so the activity's fields hold the state they share. Those fields are phoneNumber,
 * chargeAmount, serviceCost, totalCost, operationNumber, referenceNumber, enoughCredit and
 * canUpdate. They must be filled before the confirm dialog, the payment request or a receipt
 * builder reads them. Receipts can go out four ways: a PrintService line list, a PAX bitmap,
 * direct PrinterManager text, or a Bluetooth canvas bitmap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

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
import app.api.net.ApiService;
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
import java.util.Set;

/**
 * The layout and view lookups happen in onCreate, and the network, receipt and dialog work is
 * spread over helper methods plus separate listener and callback classes. Each of those classes
 * receives this activity.
 */
public class MobileBills extends BaseActivity {

    private TextView phoneView, titleView;

    private AlertDialog alertDialog;

    private ApiService apiService;
    private DateTimeHelper dateTimeHelper;

    private String secretKey, userId;
    private String serviceId, serviceName;

    private String branchName;
    private ImageView backImage,logoImage;
    private CompanyPrefs customerServiceInfo;


    LinearLayout enquiryButton;
    EditText mobileNumInput;
    Button yesButton, updateButton,noButton;

    UserSession merchantInfo;
    String phoneNumber;
    String serviceCost;
    String totalCost;
    String commission;
    String chargeAmount;
    String printerType;
    String newServiceId;
    /**
     * Starts as an empty string rather than null, so receipt builders that concatenate it or call
     * equals on it have a value until it is assigned.
     */
    String operationNumber = "";
    String referenceNumber;

    /**
     * Boxed Boolean: showAirChargeDialog unboxes it with !enoughCredit, so it must be assigned
     * before that dialog opens or a NullPointerException follows.
     */
    Boolean enoughCredit;
    /**
     * Also unboxed in showAirChargeDialog's update-button test, so it needs a value before that
     * dialog is shown.
     */
    Boolean canUpdate;

    String lastCredit;
    double serviceCostValue;
    double commissionValue;

    TextView billView, serviceCostView, totalCostView, spaceView, sureView;


    DialogHelper printerErrorHandler, statusErrorHandler;
    Dialog editValueDialog,airChargeDialog;
    String enteredAmount="";

    /**
     * Filled by showPairedDevices in step with deviceNames, so the device at index j here has its
     * name at deviceNames[j].
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * Written for every bonded device at the current slot, including devices the name filter
     * skips. A skipped device's address is therefore overwritten by the next device written to
     * that slot.
     */
    private final String[] deviceAddresses = new String[10];
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];
    /**
     * Shared singleton that printReceipt queries for status and battery before writing text to the
     * printer.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();

    /**
     * Public so other objects can post to it; PrintStatusHandler receives this activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);



    /**
     * Needs titleView and logoImage to be found already, which is why findViews calls it last. The
     * title is first set from the string resource, then replaced by the ServiceName extra. A
     * missing img extra passes resource 0, which leaves the logo without an image.
     */
    private void initFromIntent() {
        titleView.setText(getResources().getString(R.string.mobile_bills));
        loadMerchantInfo();

        // apiService is created only here, and sendEnquiry, submitPayment and requestServiceCost
        // all use it, so this method must run before any of them.
        apiService = ApiClient.getInstance().createService();
        dateTimeHelper = new DateTimeHelper();
        customerServiceInfo = new CompanyPrefs(this);

        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        int imageId = getIntent().getIntExtra("img",0);
        logoImage.setImageResource(imageId);
        titleView.setText(serviceName);
    }

    /**
     * Uses phoneNumber, so that field must be set before the call. The request is asynchronous,
     * and BillInquiryCallback receives the response along with this activity.
     */
    final void sendEnquiry() {
        String serviceID = serviceId;
        String customerNumber = phoneNumber;
        String extraField = "";

        // Positional arguments: "v2", an empty string, userId, secretKey, the service id, the
        // phone number and an empty extra field.
        apiService.getInvoice("v2","",userId,secretKey,serviceID,customerNumber,extraField).enqueue(new BillInquiryCallback(this));
    }

    /**
     * Copies the credentials and the printer type out of UserSession into fields. Every later
     * request reuses these copies rather than reading the session again.
     */
    private void loadMerchantInfo() {
        merchantInfo = new UserSession(this);
        secretKey = merchantInfo.getSecretKey();
        userId = merchantInfo.getUserId();
        branchName = merchantInfo.getCenterName();
        // printerType is loaded here but not read anywhere in this class.
        printerType = merchantInfo.getPrinterType();
    }


    /**
     * Called from onCreate after setContentView; any findViewById before that would return null.
     */
    private void findViews() {
        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        enquiryButton = findViewById(R.id.enquiry);
        mobileNumInput = findViewById(R.id.mobileNum);
        logoImage = findViewById(R.id.companyLogo);
        initFromIntent();
    }

    /**
     * The back image and the enquiry row get listener objects that hold this activity; the enquiry
     * listener is where a number submission starts.
     */
    private void setListeners() {
        backImage.setOnClickListener(new OpenCategoryListener(this));
        enquiryButton.setOnClickListener(new SubmitNumberListener(this));

    }

    /**
     * The arguments are positional, so the order must match payInvoiceWithDate's parameter list.
     * Note that the ActualAmount slot carries totalCost.
     */
    final void submitPayment() {
        String agentId = userId;
        String agentKey = secretKey;
        String serviceID = serviceId;
        String phone = phoneNumber;
        // The customer phone, customer name, date and cType slots are all sent as empty strings.
        String customerPhone = "";
        String amount = chargeAmount;
        String actualAmount = totalCost;
        String commissionAmount = commission;
        String customerName = "";
        String date = "";
        String cType = "";

        // Enqueued asynchronously; PaymentCallback gets the outcome together with this activity.
        apiService.payInvoiceWithDate(agentId, agentKey,serviceID,phone,customerPhone,amount,actualAmount,commissionAmount,customerName,date,cType).enqueue(new PaymentCallback(this));

    }

    /**
     * Builds the receipt as a list of PrintLine rows and hands it to PrintService. A
     * RemoteException from that call opens the printer error dialog instead.
     */
    final void printReceiptList() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> list = new ArrayList<>();

            // The header row uses the four-argument PrintLine form and carries the logo bitmap set
            // just below.
            PrintLine head = new PrintLine(serviceName,1,false,17);
            head.setImage(AirCharge.loadAssetBitmap(this,"logo_mobiwire2.jpg"));
            list.add(head);
            String phone = "رقم التليفون : "+phoneNumber;
            list.add(new PrintLine(phone,1));
            String value = "قيمة الفاتورة : "+ chargeAmount;
            list.add(new PrintLine(value,1));
            String serviceRate = "تكلفة الخدمة : "+ serviceCost;
            list.add(new PrintLine(serviceRate,1));
            String total = "اجمالي التكلفة : "+ totalCost;
            list.add(new PrintLine(total,1));
            String operationNo = "رقم العملية : "+ operationNumber;
            list.add(new PrintLine(operationNo,1));
            // The reference row is added only when referenceNumber is neither null nor empty. For
            // example, null or "" adds nothing, while "A1" adds one row.
            if (!TextUtils.isEmpty(referenceNumber)) {
                String ref = "الرقم المرجعي : "+ referenceNumber;
                list.add(new PrintLine(ref,1));
            }
            list.add(new PrintLine("-------------------------------------", 1 , false, 17));
            String time = "الوقت : "+ dateTimeHelper.getTime();
            list.add(new PrintLine(time,1));
            String date = "التاريخ : "+ dateTimeHelper.getDate();
            list.add(new PrintLine(date,1));
            list.add(new PrintLine("-------------------------------------", 1 , false, 17));
            list.add(new PrintLine("خدمة العملاء",1 , false, 17));

            String phoneService = customerServiceInfo.getPhone();
            list.add(new PrintLine(phoneService, 1 , false, 17));
            String usefullWebsite = DeviceInfo.websiteHost;
            list.add(new PrintLine(usefullWebsite, 1, false , 17));
            // Two newline rows end the list after the website line.
            list.add(new PrintLine("\n",1));
            list.add(new PrintLine("\n",1));

            // The Bundle passed here is empty; PrintProgressCallback receives this activity.
            PrintService.getInstance().print(list,new PrintProgressCallback(this),bundle);


        } catch (RemoteException e) {
            e.printStackTrace();
            printerErrorHandler.showErrorDialog(this);
        }
    }




    /**
     * A new Dialog is built on every call and stored in editValueDialog, replacing any earlier
     * reference.
     */
    final void showEditValueDialog() {
        editValueDialog = new Dialog(this);
        editValueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editValueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editValueDialog.setContentView(R.layout.dialog_editvalue);
        editValueDialog.show();

        Button btnNext  = (Button) editValueDialog.findViewById(R.id.btnNewValue_orange);
        EditText userInput = (EditText) editValueDialog.findViewById(R.id.editNewValue_orange);

        // The listener is handed the dialog's EditText, so it reads the entered value when the
        // button is pressed.
        btnNext.setOnClickListener(new PhoneInputListener(this,userInput));

    }

    /**
     * Builds the confirm dialog from the shared cost fields, so chargeAmount, totalCost,
     * serviceCost, phoneNumber, enoughCredit and canUpdate must be set first. Views are looked up
     * from the dialog, not the activity.
     */
    final void showAirChargeDialog() {
        airChargeDialog = new Dialog(this);
        airChargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        airChargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        airChargeDialog.setContentView(R.layout.diaolg_aircharge);

        billView = airChargeDialog.findViewById(R.id.passport_bill);
        serviceCostView = airChargeDialog.findViewById(R.id.passport_serviceCost);
        totalCostView = airChargeDialog.findViewById(R.id.passport_totalCost);
        phoneView = airChargeDialog.findViewById(R.id.phone_number_air);
        spaceView = airChargeDialog.findViewById(R.id.textSpace);
        sureView = airChargeDialog.findViewById(R.id.textSure);

        LinearLayout phoneLayout = airChargeDialog.findViewById(R.id.lin_phone);

        noButton = airChargeDialog.findViewById(R.id.no);
        yesButton = airChargeDialog.findViewById(R.id.yes);
        updateButton = airChargeDialog.findViewById(R.id.updateBill);



        billView.setText(chargeAmount);
        totalCostView.setText(totalCost);
        serviceCostView.setText(serviceCost);


        phoneView.setVisibility(View.VISIBLE);
        phoneView.setText(phoneNumber);

        phoneLayout.setVisibility(View.VISIBLE);




        // Shown before the visibility changes below; those changes still apply because they act on
        // the same live views.
        airChargeDialog.show();

        // Without enough credit, the pay button and the confirmation texts are hidden, and the
        // close button is relabelled with the not-enough-credit message.
        if (!enoughCredit) {
            yesButton.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            sureView.setVisibility(View.GONE);
            noButton.setText(getResources().getString(R.string.notenough_credit));
        }


        // canUpdate is tested first, so serviceId is compared only when canUpdate is true. For
        // example, canUpdate true with serviceId "4" shows the button, and serviceId "3" hides it.
        if (canUpdate && (serviceId.equals("5") || serviceId.equals("4"))) {
            updateButton.setVisibility(View.VISIBLE);
        } else {
            updateButton.setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden buttons; a hidden button cannot be clicked, so its
        // listener stays idle.
        updateButton.setOnClickListener(new ProceedClickListener(this));
        yesButton.setOnClickListener(new PayClickListener(this));
        noButton.setOnClickListener(new CloseDialogListener(this));

    }

    // Renders the receipt onto a bitmap and prints it on the PAX printer
    public void printPaxReceipt() {

        // A fixed height of 900 leaves room for every row. Rows end near y 710, or 760 with a
        // reference line, since from 420 the y value gains 50 for the reference, then 40 six
        // times, then 50.
        int receiptHeight = 900;
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The decoded drawable only supplies a width; the receipt bitmap is 100 pixels narrower
        // than it.
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth() - 100, receiptHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX session is opened before drawing and is closed only after printBitmap returns
        // without an exception.
        PaxPrinterSession.getInstance().open();

            renderer.drawImage(bitmap);

            renderer.drawLogo(bitmap.getWidth());
            String date = dateTimeHelper.getDate();
            String time = dateTimeHelper.getTime();
            String name = serviceName;

            // The service name is drawn at size 38, and everything after it at size 33.
            renderer.setTextSize(38);
            renderer.drawTextCentered(name, 170);
            renderer.setTextSize(33);

            String phone = "رقم التليفون : " + phoneNumber;
            renderer.drawTextRight(phone, 220);
            String value = "قيمة الشحن : " + chargeAmount;
            renderer.drawTextRight(value, 270);
            String total = "اجمالي التكلفة : " + totalCost;
            renderer.drawTextRight(total, 320);
            String operationNo = "رقم العملية : " + operationNumber;
            renderer.drawTextRight(operationNo, 370);
            int y = 420;
            // The y value advances only when the reference line is drawn, so the rows below move
            // up by 50 when there is no reference.
            if (!TextUtils.isEmpty(referenceNumber)) {
                String ref = "الرقم المرجعي : " + referenceNumber;
                renderer.drawTextRight(ref, y);
                y += 50;
            }
            renderer.drawTextCentered("-----------------------------------------", y);
            y += 40;
            renderer.drawTextRight("الوقت : " + time, y);
            y += 40;
            renderer.drawTextRight("التاريخ : " + date, y);
            y += 40;
            renderer.drawTextRight("اسم المركز : " + branchName, y);
            y += 40;
            renderer.drawTextCentered("-----------------------------------------", y);
            y += 40;
            renderer.drawTextCentered("خدمة العملاء", y);
            y += 40;

            String phoneService = customerServiceInfo.getPhone();
            renderer.drawTextCentered(phoneService, y);
            y += 40;
            String usefullWebsite = DeviceInfo.websiteHost;
            renderer.drawTextCentered(usefullWebsite, y);
            y += 50;

            renderer.drawTextCentered("", y);
            renderer.drawTextCentered("", y);
            renderer.drawTextCentered("", y);

        // The printer is given the thresholded black-and-white copy, not the ARGB_4444 drawing.
        Bitmap binaryBitmap = toBinaryBitmap(bitmap);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binaryBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }
    /**
     * Status 1 prints when the battery is fine, otherwise it returns the battery text. Status 0
     * and 2 show the error dialog and return early. Any other status skips the switch. Every path
     * that does not return early, including after a caught exception, launches Result and returns
     * "success".
     */
    public  String printReceipt() {
        try {
            //Print Receipt;
            int status =  printerManager.getStatus();
            switch (status) {
                // printer ready
                case 1: {
                    if(printerManager.isBatteryOk())
                    {
                        String date = dateTimeHelper.getDate();
                        String time = dateTimeHelper.getTime();
                        String name = serviceName;

                        printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                        printerManager.printCentered(name, true);

                        String phone = "رقم التليفون : "+phoneNumber;
                        printerManager.printText(phone, true);
                        String value = "قيمة الشحن : "+ chargeAmount;
                        printerManager.printText(value, true);
                        String total = "اجمالي التكلفة : "+ totalCost;
                        printerManager.printText(total, true);

                        // Compares against the literal text "null", so the operation row is
                        // skipped only when operationNumber holds that four-letter string.
                        if(!operationNumber.equals("null")) {
                            String operationNo = " رقم العملية : " + operationNumber;
                            printerManager.printText(operationNo, true);
                        }

                        if (!TextUtils.isEmpty(referenceNumber)) {
                            String ref = "الرقم المرجعي : "+ referenceNumber;
                            printerManager.printText(ref, true);
                        }

                        printerManager.printText("--------------------------------", true);

                        printerManager.printText("الوقت : "+time, true);
                        printerManager.printText("التاريخ : "+ date, true);
                        printerManager.printText("اسم المركز : "+ branchName, true);

                        printerManager.printText("--------------------------------", true);
                        printerManager.printCentered("خدمة العملاء", false);

                        String phoneService = customerServiceInfo.getPhone();
                        // Only this printer path passes the phone and website through reverseText
                        // before printing them centred.
                        printerManager.printCentered(dateTimeHelper.reverseText(phoneService), true);
                        String website = DeviceInfo.websiteHost;
                        printerManager.printCentered(dateTimeHelper.reverseText(website), true);



                        // Three empty text lines follow the website.
                        printerManager.printText("", true);
                        printerManager.printText("", true);

                        printerManager.printText("", true);
                    }else{
                        return "Low baterry";
                    }





                    break;
                }
                // out of paper
                case 0: {
                    printerErrorHandler.showErrorDialog(this);
                    return "No paper";
                }
                // printer failure
                case 2: {
                    printerErrorHandler.showErrorDialog(this);
                    return "Printing error";
                }
            }
        }catch (Exception e){
            printerErrorHandler.showErrorDialog(this);
            Log.e("**err", e.toString());
        }

        // The clear-task and new-task flags replace the task's back stack, so pressing back from
        // Result does not return here.
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", "100");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }
    /**
     * Lists bonded Bluetooth devices whose names contain one of the listed substrings, up to 10 of
     * them, in a picker dialog. With none found, a message is shown instead.
     */
    public void showPairedDevices()
    {
        printerErrorHandler.showProgress(false);

        BluetoothAdapter myBluetooth;
        Set<BluetoothDevice> pairedList;

        int i = 0;
        try
        {
            myBluetooth = BluetoothAdapter.getDefaultAdapter();
            // On a device without a Bluetooth adapter, getDefaultAdapter returns null. The
            // resulting exception is caught here, and because i stays 0 the not-found message is
            // also shown.
            pairedList = myBluetooth.getBondedDevices();

            for(BluetoothDevice device : pairedList)
            {
                deviceAddresses[i] = device.getAddress();

                if ( device.getName() != null && (device.getName().trim().contains("POS") ||
                        device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") ||
                        device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {

                    deviceNames[i] = device.getName();
                    // The counter i advances only for matching names, so deviceNames and
                    // pairedDevices stay packed from index 0.
                    pairedDevices[i++] = device;
                }

                // Stops once ten matching devices are stored, so the fixed arrays are never
                // indexed past 9.
                if(i == deviceAddresses.length) break;
            }

        }catch (Exception e)
        {
            printerErrorHandler.showErrorDialog(this);
        }

        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            printerErrorHandler.dismiss();
        } else {
            // Copies only the filled slots, so the picker has exactly i items and item position j
            // lines up with pairedDevices[j].
            final String[] deviceNames2 = new String[i];

            for (int j = 0 ; j < i ; j++) {
                deviceNames2[j] = deviceNames[j];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));

            builder.setOnCancelListener(new MobileBillsCancelListener(this));
            builder.setItems(deviceNames2, new PrinterSelectListener(this));

            // Stored in the shared alertDialog field, which showMessage also overwrites.
            alertDialog = builder.create();
            alertDialog.show();
        }

    }
    /**
     * Draws the receipt onto a PrintCanvas and sends the bitmap to the connected Bluetooth
     * printer. Nothing is printed when bluetoothPrinter is null, yet "success" is returned either
     * way.
     */
    public String printBluetoothReceipt()
    {

        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String name = serviceName;

        if(bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(492 + 84);
            printCanvas.setupCenteredPaint();
            int mid = printCanvas.getWidth() / 2;
            int y = 0;
            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            // Worked case: a 576-wide canvas gives mid 288, and a 200-pixel-wide logo then gives x
            // = (288 - 100) / 2 = 94.
            int x = (mid - (logo.getIntrinsicWidth() / 2)) / 2;
            // The y value starts from half the logo height minus 20 and then gains 105. For
            // example, a logo 160 tall puts the title at 60 + 105 = 165.
            y = (logo.getIntrinsicHeight() / 2) - 20;
            printCanvas.drawImage(x, 0, this, R.drawable.logo_blutooth);
            y += 105;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter( name, y);
            y += 50;
            printCanvas.setupNormalPaint();

            String phone = "رقم التليفون : "+phoneNumber;
            printCanvas.drawTextRight( phone, y);
            y += 50;
            String value = "قيمة الفاتورة : "+ chargeAmount;
            printCanvas.drawTextRight( value, y);
            y += 50;
            String serviceRate = "تكلفة الخدمة : " + serviceCost;
            printCanvas.drawTextRight(serviceRate, y);
            y += 50;
            String total = "اجمالي التكلفة : "+ totalCost;
            printCanvas.drawTextRight(total, y);
            y += 50;
            String operationNo = "رقم العملية : "+ operationNumber;
            printCanvas.drawTextRight( operationNo, y);
            y += 50;
            // As on the other receipts, the reference row and its 50-pixel step appear only for a
            // non-empty referenceNumber.
            if (!TextUtils.isEmpty(referenceNumber)) {
                String ref = "الرقم المرجعي : "+ referenceNumber;
                printCanvas.drawTextRight( ref, y);
                y += 50;
            }
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextRight("الوقت : "+time, y);
            y += 45;
            printCanvas.drawTextRight("التاريخ : "+ date, y);
            y += 45;
            printCanvas.drawTextRight("اسم المركز : "+ branchName, y);
            y += 50;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            String phoneService = customerServiceInfo.getPhone();
            printCanvas.drawTextCenter( phoneService, y);
            y += 40;
            String website = DeviceInfo.websiteHost;
            printCanvas.drawTextCenter( website, y);
            y += 40;
            // Three empty text draws 35 apart extend the drawing below the website before the
            // cropped bitmap is printed.
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }

        return "success";
    }

    /**
     * The order matters: the layout must be set before findViews, findViews runs initFromIntent,
     * and listeners are attached only once the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bills);
        findViews();
        setListeners();

    }

    /**
     * The same amount is sent as the cost lookup's Amount and handed to the callback, and the cost
     * lookup is keyed by newServiceId rather than serviceId.
     */
    final void requestServiceCost(String amount) {

        String token = secretKey;
        String CID = userId;
        String serviceID = newServiceId;
        String costAmount = amount;

        apiService.getServiceCost(token, CID,serviceID, costAmount).enqueue(new PaymentInquiryCallback(this, amount));
    }



    /**
     * Not cancelable, so only the Done button's DismissPrintListener closes the dialog. The dialog
     * also replaces whatever alertDialog held, such as the device picker.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),new DismissPrintListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    // Converts the bitmap to pure black and white, using the average red level as the threshold
    public Bitmap toBinaryBitmap(Bitmap sampleBitmap) {
        int w = sampleBitmap.getWidth();
        int h = sampleBitmap.getHeight();

        // Width times height is computed in int; a receipt bitmap of 476 × 900, for example, needs
        // 428,400 entries.
        int[] pixels = new int[w * h];

        sampleBitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        double redSum = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[x + y * w];
                redSum += ((c & 0x00FF0000) >> 16);
            }
        }

        // Worked case: a two-pixel bitmap with red levels 0 and 200 averages 100, so the first
        // pixel becomes black and the second white.
        int redAvg = (int)(redSum / (w * h));

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[x + y * w];
                int red = (c & 0x00FF0000) >> 16;
                // Only the red channel is compared, and a pixel exactly at the average turns
                // white.
                int newColor = (red >= redAvg ? 255 : 0);
                // Forces full opacity and copies the same level into red, green and blue, giving
                // pure black or white.
                newColor = 0xFF000000 | (newColor << 16) | (newColor << 8) | newColor;
                pixels[x + y * w] = newColor;
            }
        }

        // RGB_565 can hold pure black and white exactly, so no detail is lost in the copy.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        out.setPixels(pixels, 0, w, 0, 0, w, h);

        return out;
    }


    /**
     * Walks the view tree depth-first and clears every EditText found at any depth. Nested groups
     * are cleared by recursion before the walk continues with the next sibling.
     */
    public void clearInputs(ViewGroup vg) {
        for (int i = 0, j = vg.getChildCount(); i < j; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearInputs((ViewGroup)view);
            }
            else if (view instanceof EditText) {
                ((EditText)view).setText("");
            }
        }
    }

}
