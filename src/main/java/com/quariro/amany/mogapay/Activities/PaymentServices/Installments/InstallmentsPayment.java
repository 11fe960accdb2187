/*
 * Shows an installment bill that arrives in the launching intent, sends its payment request and
 * prints a receipt through one of four builders. onCreate calls bindViews, which reads the intent
 * extras, session values and bill model and then fills the screen. Clicks go to PayClickListener
 * and the request result goes to PaymentCallback. The bill fields, operationId and referenceNumber
 * are shared state that every builder reads: PrinterManager text lines, PrintService rows, a PAX
 * canvas bitmap, or a Bluetooth canvas drawn after the user picks a paired printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.text.TextUtils;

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

import app.adapter.KeyValueAdapter;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.model2.DynamicListItem;
import app.model2.ModelEnquiry;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.printing.PrintLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InstallmentsPayment extends BaseActivity {
    private String number;
    private String customerPhone;
    private String billAmount;
    private String totalCost;
    private String commission;
    private String customerName;
    private String serviceCost;
    String serviceId;
    String serviceName;
    private ArrayList<DynamicListItem> billItems;
    private String secretKey;
    private String userId;
    private String merchantName;
    String printerType;
    /**
     * Starts as an empty string, so printReceipt's equals call never meets null; the empty value
     * passes its "null" test, and the operation line prints with no value until it is reassigned.
     */
    String operationId = "";
    /**
     * Starts null; TextUtils.isEmpty treats null and "" alike, so every builder leaves the
     * reference line out until a non-empty value is set.
     */
    String referenceNumber;
    private String extraParameter3;
    private String extraParameter4;
    /**
     * Boxed value copied from the model's isBalancePayable; populateFields unboxes it to decide
     * whether the pay layout is shown.
     */
    private Boolean showPayButton;
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs companyPrefs;
    DialogHelper loadingHelper;
    UserSession merchantInfo;
    private AlertDialog alertDialog;
    private TextView titleView;
    private ImageView backButton;
    LinearLayout payLayout;
    private TextView commissionView,amountView,serviceCostView,totalView,nameView,phoneView;
    private RecyclerView detailsRecycler;

//variables for printing using the built-in printer
    private final PrinterManager printerManager = PrinterManager.getInstance();

    //variables for printing using bluetooth printer
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10]; //10 paired devices (numbered from 0 to 9)
    /**
     * Index-parallel to pairedDevices and deviceNames; the loop in showPairedDevices stops at ten
     * matches to fit these arrays.
     */
    private final String[] deviceAddresses = new String[10];
    /**
     * Stays null until a connected printer is assigned; buildBluetoothReceipt draws and prints
     * only when it is non-null.
     */
    BluetoothPrinter bluetoothPrinter = null;
    /**
     * Holds the names of matched devices; the first i entries feed the picker, so picker position
     * j names pairedDevices[j].
     */
    final String[] deviceNames = new String[10];
    /**
     * Runs at the end of bindViews because it writes titleView, and readBillDetails fills the
     * other views; the helpers it creates are used later by the receipt builders and dialogs.
     */
    private void readIntentExtras(){
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        extraParameter3= getIntent().getStringExtra("Parameter3");
        extraParameter4 = getIntent().getStringExtra("Parameter4");
        titleView.setText(serviceName);

        loadingHelper = new DialogHelper(this);
        dateTimeHelper=new DateTimeHelper();
        companyPrefs=new CompanyPrefs(this);

        initHelpers();
        readBillDetails();

    }

    /**
     * number and customerPhone are read in every case. The bill fields, detail list and screen
     * values are set only when the BillDetails parcelable is present; without it they stay null
     * and the views keep their layout text.
     */
    private void readBillDetails() {
        ModelEnquiry model= getIntent().getParcelableExtra("BillDetails");
        number = getIntent().getStringExtra("Number");
        customerPhone = getIntent().getStringExtra("CustomerPhone");
        if (model != null) {
            billAmount=model.getAmountInServiceProvider();
            commission=model.getCommission();
            customerName=model.getCustomerName();
            totalCost =model.getEndUserPay();
            serviceCost=model.getServiceCost();
            showPayButton=model.isBalancePayable();

            billItems=new ArrayList<>();
            // The model's list replaces the new empty one, so billItems can still be null; then
            // the recycler gets no adapter and the receipt builders skip their detail rows.
            billItems=model.getDynamicList();
            if (billItems != null)
                setupDetailsList();
            populateFields();


        }
    }

    /**
     * Reads credentials and merchant data from the stored session; userId and secretKey go into
     * every payment request, and merchantName is printed on three of the four receipts.
     */
    private void initHelpers(){
        merchantInfo=new UserSession(this);
        secretKey=merchantInfo.getSecretKey();
        userId=merchantInfo.getUserId();
        merchantName=merchantInfo.getCenterName();
        printerType=merchantInfo.getPrinterType();
    }

    private void bindViews() {
        titleView =findViewById(R.id.titleToolbar);
        backButton=findViewById(R.id.back);
        serviceCostView=findViewById(R.id.serviceCost);
        nameView=findViewById(R.id.name);
        totalView=findViewById(R.id.total);
        amountView=findViewById(R.id.amount);
        commissionView=findViewById(R.id.commision);
        payLayout=findViewById(R.id.pay);
        phoneView=findViewById(R.id.phone);
        detailsRecycler=findViewById(R.id.recycle_details);
        //Intent Extras
        readIntentExtras();

    }

    /**
     * Must follow bindViews, since both views wired here are looked up there.
     */
    private void setClickListeners(){
        backButton.setOnClickListener(new EnquiryClickListener(this));
        payLayout.setOnClickListener(new PayClickListener(this));
    }

    /**
     * The request is passed to enqueue with a PaymentCallback bound to this activity; nothing here
     * waits for or reads the response.
     */
    final void sendPaymentRequest(){
        ApiService apiService = ApiClient.getInstance().createService();

        // service 540 sends two extra parameters
        (serviceId.equals("540")
                ? apiService.payInvoiceWithPrameter4(userId,secretKey, serviceId, number, customerPhone,billAmount, totalCost, commission, "", "", "",extraParameter3,extraParameter4)
                : apiService.payInvoiceWithDate(userId,secretKey, serviceId, number, customerPhone,billAmount,totalCost,commission,"", "", ""))
                .enqueue(new PaymentCallback(this));
    }

    /**
     * Prints through the built-in PrinterManager and returns a short status text. Only status 1
     * with a good battery prints the receipt. Status 0 or 2 shows the error dialog and returns at
     * once, and a low battery returns without a dialog. Every other path opens the Result screen
     * and returns "success".
     */
    final String printReceipt(){
        try
        {

                int status = printerManager.getStatus(); //get printer status
                if (status == 0) {
                    // printer out of paper
                    loadingHelper.showErrorDialog(this);
                    return "No paper";
                } else if (status == 1) {
                    // printer is ready, check the battery before printing
                    boolean res=printerManager.isBatteryOk();
                    if (!res) {

                        // battery too low to print
                        return "Low baterry";
                    }
                    // print the receipt
                    String date=dateTimeHelper.getDate();
                    String time=dateTimeHelper.getTime();
                    String serviceTypeName= serviceName;
                    //-------------Draw -----------------
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered(serviceTypeName , false);
                    printerManager.printText("الرقم  : " + number);
                    if (billItems != null){
                        for (int i = 0; i < billItems.size(); i++) {
                            printerManager.printText(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), true);
                        }
                    }
                    printerManager.printText(" قيمة الفاتورة : " + billAmount, true);
                    printerManager.printText(" اجمالي التكلفة : " + totalCost, true);
                    // Example: an operationId of "12345" prints the line, the literal "null"
                    // suppresses it, and the initial "" prints the label alone.
                    if (!operationId.equals("null")) {
                        printerManager.printText(" رقم العملية : " + operationId, true);
                    }
                    // The reference line is printed only when TextUtils.isEmpty returns false for
                    // referenceNumber. The other three receipt builders use the same test.
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : "+ time, true);
                    printerManager.printText("التاريخ : "+ date, true);
                    printerManager.printText("اسم المركز : " + merchantName, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printCentered("خدمة العملاء", false);
                    // This builder reverses the phone and website text before printing them; the
                    // other three pass them as stored.
                    printerManager.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                    printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                } else if (status == 2)
                {
                    loadingHelper.showErrorDialog(this);
                    return "Printing error";
                }


        }
        catch (Exception e){
            // After an exception the error dialog is shown, and the method still goes on to open
            // Result and return "success".
            loadingHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }
        // Reached after a completed print, after an exception, or when the status is none of 0, 1
        // or 2.
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", serviceId);
        intent.putExtra("typeR", serviceName);

        // to clear history before opening the result screen
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    return "success";
    }


    /**
     * Builds the receipt as PrintLine rows from top to bottom and hands the whole list, with an
     * empty Bundle, to PrintService in one call. Like the PAX receipt it includes the service
     * cost, but it leaves out the merchant name.
     */
    final void printReceiptLines(){
        try {
            Bundle bundle = new Bundle();

            List<PrintLine> printLines = new ArrayList<>();

            PrintLine frst = new PrintLine(serviceName, 1, false, Gravity.CENTER);
            // The logo is loaded from the assets folder by AirCharge's helper and carried on the
            // centred title row instead of as a separate row.
            frst.setImage(AirCharge.loadAssetImage(this,"logo_mobiwire2.png"));
            printLines.add(frst);

            if (billItems != null){

                for (int i = 0; i < billItems.size(); i++) {
                    String element = billItems.get(i).getName() + " : " + billItems.get(i).getValue();
                    printLines.add(new PrintLine(element, 1));
                }

            }
            String num="الرقم : "+number;
            printLines.add(new PrintLine(num, 1));

            String billVal="قيمة الشحن : " + billAmount;
            printLines.add(new PrintLine(billVal, 1));

            String cost="تكلفة الخدمة : " + serviceCost;
            printLines.add(new PrintLine(cost, 1));

            String totalCost="اجمالي التكلفة : " + this.totalCost;
            printLines.add(new PrintLine(totalCost, 1));

            // Added for any operationId value, including "null", unlike the check in printReceipt.
            String operId = "رقم العملية : " + operationId;
            printLines.add(new PrintLine(operId, 1));

            if (!TextUtils.isEmpty(referenceNumber)) {
                String ref="الرقم المرجعي : " + referenceNumber;
                printLines.add(new PrintLine(ref, 1));
            }

            printLines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));

            String time="الوقت : "+ dateTimeHelper.getTime();
            printLines.add(new PrintLine(time, 1));

            String date="التاريخ : "+ dateTimeHelper.getDate();
            printLines.add(new PrintLine(date, 1));

            printLines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            printLines.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            // Phone and website are added centred and unreversed.
            String CustPhone=companyPrefs.getPhone();
            printLines.add(new PrintLine(CustPhone, 1, false, Gravity.CENTER));
            String CustWeb=DeviceInfo.websiteHost;
            printLines.add(new PrintLine(CustWeb, 1, false, Gravity.CENTER));
            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));


            // Printing is asynchronous and the result goes to PrinterStatusCallback. A
            // RemoteException shows the error dialog, and no Result screen is opened here.
            PrintService.getInstance().print(printLines, new PrinterStatusCallback(this), bundle);

            } catch (RemoteException e) {
            e.printStackTrace();
            loadingHelper.showErrorDialog(this);
        }
    }

    /**
     * Called only when the bill model exists. phoneView shows number, not customerPhone.
     */
    private void populateFields(){
        amountView.setText(billAmount);
        commissionView.setText(commission);
        totalView.setText(totalCost);
        nameView.setText(customerName);
        serviceCostView.setText(serviceCost);
        phoneView.setText(number);
        // true shows the pay layout; false sets it to GONE, so it also takes no space in the
        // layout.
        if (showPayButton)
            payLayout.setVisibility(View.VISIBLE);
        else payLayout.setVisibility(View.GONE);


    }

    /**
     * The adapter shares the billItems list object with the receipt builders; a vertical
     * LinearLayoutManager stacks its rows.
     */
    private void setupDetailsList(){
        KeyValueAdapter enquiryAdapter=new KeyValueAdapter(this,billItems);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycler.setAdapter(enquiryAdapter);

    }

    //--------------Print using PAX POS--------------------------
    public void printPaxReceipt(){
        // The template resource is decoded only for its width; the drawn bitmap is 100 px narrower
        // and its height depends on the number of detail rows.
        Bitmap template = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        // The height is at least 1100 px and grows by 50 px per detail row past six. With a
        // reference line and n detail rows, the website row lands at 770 + 50n, inside the bitmap.
        int detailRows = billItems != null ? billItems.size() : 0;
        Bitmap bitmap = Bitmap.createBitmap(template.getWidth()-100, Math.max(1100, 800 + 50 * detailRows), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas,this);
        IPrinter printer=BasicClass.getDal2().getPrinter();
        // The PAX session is opened before drawing starts and is closed inside the print try block
        // after printBitmap.
        PaxPrinterSession.getInstance().open();


        receiptRenderer.drawImage(bitmap);
        receiptRenderer.drawLogo(bitmap.getWidth());


        String date=dateTimeHelper.getDate();
        String time=dateTimeHelper.getTime();
        String serviceTypeName= serviceName;
        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered(serviceTypeName, 190);

        receiptRenderer.setTextSize(33);
        // Rows start at y 240, below the title at 190, and step 50 px. Example with two detail
        // rows: details at 240 and 290, number 340, amount 390, cost 440, total 490, reference
        // 540, separator 590.
        int firstLine=240;
        int lineSpace=50;
        if (billItems != null){
            for (int i = 0; i < billItems.size(); i++) {
                receiptRenderer.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), firstLine);
                firstLine+=lineSpace;
            }
        }
        receiptRenderer.drawTextRight("الرقم : "+ number, firstLine);
        firstLine+=lineSpace;
        receiptRenderer.drawTextRight("قيمة الفاتورة : " + billAmount, firstLine);
        firstLine+=lineSpace;
        receiptRenderer.drawTextRight("تكلفة الخدمة : " + serviceCost, firstLine);
        firstLine+=lineSpace;
        receiptRenderer.drawTextRight("اجمالي التكلفة : " + totalCost, firstLine);
        firstLine+=lineSpace;
        if (!TextUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, firstLine);
            firstLine+=lineSpace;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------",firstLine);
        // After the first separator the step shrinks to 40 px. Continuing the example: time 630,
        // date 670, center name 710, second separator 750.
        firstLine+=lineSpace-10;
        receiptRenderer.drawTextRight("الوقت : "+ time,firstLine);
        firstLine+=lineSpace-10;
        receiptRenderer.drawTextRight("التاريخ : "+ date,firstLine);
        firstLine+=lineSpace-10;
        receiptRenderer.drawTextRight("اسم المركز : " + merchantName,firstLine);
        firstLine+=lineSpace-10;
        receiptRenderer.drawTextCentered("-----------------------------------------",firstLine);
        firstLine+=lineSpace-10;
        receiptRenderer.drawTextCentered("خدمة العملاء",firstLine);
        firstLine+=40;
        receiptRenderer.drawTextCentered(companyPrefs.getPhone(),firstLine);
        firstLine+=40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost,firstLine);
        // The three empty strings are drawn at the website's y, so they add no height.
        receiptRenderer.drawTextCentered("",firstLine);
        receiptRenderer.drawTextCentered("",firstLine);
        receiptRenderer.drawTextCentered("",firstLine);

        // The colour canvas is reduced to pure black and white before it reaches the printer.
        Bitmap bmp=toBinaryBitmap(bitmap);
                try{
                        // A PrinterDevException is only logged; no dialog is shown and the method
                        // returns normally.
                        printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
                        printer.printBitmap(bmp);
                        PaxPrinterSession.getInstance().close();

                        }catch (PrinterDevException e){
                        e.printStackTrace();
                        Log.e("** Error",e.toString());
                        }
    }

    //---------------Print using Bluetooth----------------------

    public void showPairedDevices(){

                loadingHelper.showProgress(false);
        int i = 0;
        try {

            //get the printer paired devices
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on hardware without Bluetooth. The resulting
            // exception reaches the catch below with i still 0, so the no-devices message follows
            // the error dialog.
            Set<BluetoothDevice> pairedSet = bluetoothAdapter
                    .getBondedDevices();
            for (BluetoothDevice device : pairedSet) {

                deviceAddresses[i] = device.getAddress();
                // A device with a null name is skipped.
                if(device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy")  || device.getName().trim().contains("T12") || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") || device.getName().trim().contains("EC"))){
                    deviceNames[i] = device.getName();
                    pairedDevices[i] = device;
                    i++;
                }
                // Stops once ten devices match, the size of all three arrays, so slot i never runs
                // past their end.
                if (i == 10)
                    break;
            }
            // save the available paired devices in the array deviceNames[]

        } catch (Exception e) {

            loadingHelper.showErrorDialog(this);
        }

        // Zero matches, whether from an empty bond list or an exception, shows a message,
        // dismisses the loading dialog and returns without a picker.
        if (i == 0) {
            //if no paired devices found
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingHelper.dismiss();
            return;
        }

        //show the paired devices
        String[] _deviceNames = new String[i];
        // Copies exactly i names so the picker lists no null entries and each position j matches
        // pairedDevices[j].
        for (int j = 0; j < _deviceNames.length; j++) {
            _deviceNames[j] = deviceNames[j];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        //dialog cancel event
        builder.setOnCancelListener(new PrintCancelListener(this));
        // The chosen list position goes to DeviceSelectListener, which holds this activity.
        builder.setItems(_deviceNames, new DeviceSelectListener(this));
        // alertDialog is shared with showMessage; the field refers to whichever dialog was created
        // last.
        alertDialog = builder.create();
        alertDialog.show();
    }

    //generate the receipt bitmap and send it to the bluetooth printer
    public String buildBluetoothReceipt(){
        String date=dateTimeHelper.getDate();
        String time=dateTimeHelper.getTime();
        String serviceTypeName= serviceName;

        // Without a bluetoothPrinter nothing is drawn or sent, but the method still returns
        // "success".
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            // The canvas is created 576 px wide; the positions below are computed from getWidth.
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            int width = printCanvas.getWidth();

            int newpos=0;
            Drawable drawable = this.getResources().getDrawable(R.drawable.logo_blutooth);
            int stopX = width / 2;

            // Example: a width of 576 and a 200 px wide logo give stopX 288, then (288 - 100) / 2
            // = 94 as the logo's left x.
            int width_draw = (stopX - (drawable.getIntrinsicWidth() / 2)) / 2;

            // newpos is half the logo height minus 20; with a 200 px tall logo it is 80, and the
            // title's firstLine becomes 185.
            newpos = newpos + (drawable.getIntrinsicHeight() / 2) - 20;
            printCanvas.drawImage(width_draw, 0, this, R.drawable.logo_blutooth);

            int firstLine = newpos + 105;
            int lineSpace=50;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(serviceTypeName, firstLine);
            firstLine+=lineSpace;

            // Rows step 50 px, except 45 px after time and date, 40 px after the three footer
            // lines and 35 px between the blank rows.
            printCanvas.setupNormalPaint();
            if (billItems != null){
                for (int i = 0; i < billItems.size(); i++) {
                    printCanvas.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), firstLine);
                    firstLine+=lineSpace;
                }
            }
            printCanvas.drawTextRight("الرقم : "+ number , firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextRight("قيمة الشحن : " + billAmount, firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextRight("رقم العملية : " + operationId, firstLine);
            firstLine+=lineSpace;
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, firstLine);
                firstLine+=lineSpace;
            }
            printCanvas.drawTextCenter("-------------------------------------------",firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextRight("الوقت : "+ time,firstLine);
            firstLine+=lineSpace-5;
            printCanvas.drawTextRight("التاريخ : "+ date,firstLine);
            firstLine+=lineSpace-5;
            printCanvas.drawTextRight("اسم المركز : " + merchantName,firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextCenter("-------------------------------------------",firstLine);
            firstLine+=lineSpace;
            printCanvas.drawTextCenter("خدمة العملاء",firstLine);
            firstLine+=lineSpace-10;
            printCanvas.drawTextCenter(companyPrefs.getPhone(),firstLine);
            firstLine+=lineSpace-10;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost,firstLine);
            firstLine+=lineSpace-10;
            printCanvas.drawText(100, firstLine,"");
            firstLine+=lineSpace-15;
            printCanvas.drawText(100, firstLine,"");
            firstLine+=lineSpace-15;
            printCanvas.drawText(100, firstLine,"");

            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }

        return "success";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews, whose findViewById calls would otherwise
        // return null, and setClickListeners needs the views that bindViews found.
        setContentView(R.layout.activity_installments_payment);
        bindViews();
        setClickListeners();
    }

    //To show dialog with a given message
    public void showMessage(String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(this); //must take the activity context as a parameter in order to fire up correctly
        // Setting Alert Dialog Message
        builder.setMessage(message);
        // Done is the only way to close this dialog, because it is made non-cancelable below; the
        // click goes to DialogCancelListener.
        builder.setPositiveButton(getResources().getString(R.string.done),new DialogCancelListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Thresholds the bitmap at the average red value of all its pixels and returns a new RGB_565
     * bitmap of the same size; the input bitmap is not changed.
     */
    public Bitmap toBinaryBitmap(Bitmap bitmapIn) {
        int imgWidth = bitmapIn.getWidth();
        int imgHeight = bitmapIn.getHeight();

        int[] pixs = new int[imgWidth * imgHeight];
        bitmapIn.getPixels(pixs, 0, imgWidth, 0, 0, imgWidth, imgHeight);

        double sum = 0;
        int red;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                red = ((pixs[x + y * imgWidth] & 0x00ff0000) >> 16); // Calculate gray - red is ok, blue or green too

                sum += red;
            }
        }
        // Example: red values 0, 100, 200 and 250 sum to 550, which gives m = 137 after the int
        // cast.
        int m = (int) (sum / (imgWidth * imgHeight)); // average gray

        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                // A pixel whose red value is at least m turns white and the rest turn black; in
                // the example, 200 and 250 become white and 0 and 100 become black.
                int bwPixel = ((pixs[y * imgWidth + x] & 0x00ff0000) >> 16) >= m ? 0xFFFFFF : 0x000000;
                // Either way the pixel is opaque: 0xFFFFFFFF for white and 0xFF000000 for black.
                pixs[y * imgWidth + x] = 0xff000000 | (bwPixel << 16) | (bwPixel << 8) | bwPixel;

            }
        }

        Bitmap b = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        b.setPixels(pixs, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        return b;
    }

    /**
     * Walks the view tree depth-first and empties every EditText at any depth; other views are
     * left unchanged.
     */
    public void clearInputs(ViewGroup v) {
        for (int i = 0, len = v.getChildCount(); i < len; i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup)
                clearInputs((ViewGroup) child);
            else if (child instanceof EditText)
                ((EditText) child).setText("");
        }
    }
    @SuppressLint("HandlerLeak")
    public final Handler handler=new PrintHandler(this);
}
