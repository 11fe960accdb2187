/*
 * Shows a bill from the intent extras, lets the user pay it, and prints a receipt on one of
 * several printers. onCreate binds the views. initHelpers then loads the session values and reads
 * the bill extras, and updateViews shows or hides rows by service id; the click listeners are
 * attached last. submitPayment and requestServiceCost enqueue API calls whose replies go to
 * callback objects that are given this activity. The four print methods read the same fields
 * (amounts, operation and reference numbers, customer name) and lay them out for the built-in
 * printer, a print service, a PAX device or a paired Bluetooth printer; the Bluetooth path first
 * fills three parallel arrays in showPairedDevices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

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

import app.adapter.PackageAdapter;
import app.model2.ModelEnquiry;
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
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InternetBillsPay extends BaseActivity {

    /**
     * operationNumber starts as an empty string, so a receipt printed before it is assigned shows
     * a blank operation number. referenceNumber starts null, and each receipt checks it with
     * StringUtils.isEmpty before adding its line.
     */
    String operationNumber = "", printerType, billAmount, totalCost, commCost, referenceNumber, title;
    EditText weBillInput;
    LinearLayout payBillLayout, updateBillLayout, linBill;
    private LinearLayout durationLayout, clientNameLayout, billStartLayout, billEndLayout;
    private TextView durationView, clientNameView, billStartView, billEndView, titleView;
    TextView billAmountView, serviceCostView, commCostView, totalAmountView;
    private LinearLayout layoutPackages;
    private RecyclerView recyclePackages;
    Button inquiryButton;
    private ImageView backButton, logoView;
    private String secretKey, userId, centerName, customerName, customerPhone, newServiceId, serviceId, phone, areaCode,
            serviceCost, duration, billEnd, billStart;
    /**
     * Boxed Boolean that is set only from the enquiry; updateViews unboxes it, so this screen
     * needs the BillDetails extra.
     */
    private Boolean canPay;
    private ArrayList<String> packageList;
    DialogHelper dialogHelper;
    UserSession userSession;
    private DateTimeHelper printFormatter;
    private ApiService apiService;
    private CompanyPrefs customerServiceHelper;
    private PrinterManager printerHelper = PrinterManager.getInstance();
    private AlertDialog alertDialog;
    private String operationNumber2 ="";
    /**
     * showPairedDevices fills these three ten-slot arrays in parallel and stops at ten accepted
     * devices, so an index never reaches the array length.
     */
    BluetoothDevice [] bluetoothDevices = new BluetoothDevice[10];
    private String [] deviceAddresses = new String[10];
    BluetoothPrinter printListener = null;
    String [] deviceNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new PrintResultHandler(this);

    // Read bill data object from intent & set all views with bill data
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // prepareActivity runs before setContentView. bindViews must come after setContentView,
        // because findViewById only finds views in the inflated layout and the chain started from
        // bindViews writes into those views.
        prepareActivity();

        setContentView(R.layout.activity_bill__informations);

        bindViews();

        // Listeners are attached after the bill is shown, so a tap cannot reach submitPayment or
        // requestServiceCost before the session values and bill fields are loaded.
        bindListeners();
    }

    private void bindViews(){
        // initHelpers creates another DialogHelper below, and that later instance is the one the
        // rest of the class uses.
        dialogHelper = new DialogHelper(this);
        clientNameLayout = findViewById(R.id.lin_clientName);
        billEndLayout = findViewById(R.id.lin_bill_end);
        billStartLayout = findViewById(R.id.lin_billstart);
        payBillLayout = findViewById(R.id.paybill);
        durationLayout = findViewById(R.id.lin_duration);
        durationView = findViewById(R.id.bill_duration);
        billAmountView = findViewById(R.id.bill_amount);
        clientNameView = findViewById(R.id.client_name);
        billStartView = findViewById(R.id.bill_start);
        billEndView = findViewById(R.id.bill_end);
        serviceCostView = findViewById(R.id.serv_cost);
        commCostView = findViewById(R.id.comm_cost);
        totalAmountView = findViewById(R.id.total_amount);
        linBill = findViewById(R.id.linBill);
        weBillInput = findViewById(R.id.textWeBill);
        layoutPackages = findViewById(R.id.layoutPackages);
        recyclePackages = findViewById(R.id.recyclePackages);
        updateBillLayout = findViewById(R.id.updateBill);
        inquiryButton = findViewById(R.id.inquiry);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        logoView = findViewById(R.id.companyLogo);
        // Called only after every view has been looked up, because the chain it starts ends in
        // updateViews, which sets text and visibility on them.
        initHelpers();
    }

    private void initHelpers(){
        printFormatter = new DateTimeHelper();
        dialogHelper = new DialogHelper(this);
        customerServiceHelper = new CompanyPrefs(this);
        apiService = ApiClient.getInstance().createService();
        // loadAgentInfo runs first, so userId, secretKey and centerName are set before the form is
        // shown and can be submitted or printed.
        loadAgentInfo(); readIntentExtras();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        // "Phone" (customerPhone) is the number submitPayment sends. The lowercase "phone"
        // together with "gov" (areaCode) is what the receipts print.
        ModelEnquiry enquiry = (ModelEnquiry) intent.getParcelableExtra("BillDetails");
        serviceId = intent.getStringExtra("ServiceID");
        customerPhone = intent.getStringExtra("Phone");
        title = intent.getStringExtra("Title");
        phone = intent.getStringExtra("phone");
        areaCode = intent.getStringExtra("gov");
        // A missing "img" extra gives 0, which is passed straight to setImageResource.
        int logoID = intent.getIntExtra("img", 0);

        logoView.setImageResource(logoID);

        // Without an enquiry every bill field stays null, and updateViews then unboxes a null
        // canPay.
        if(enquiry != null){
            billAmount = enquiry.getAmountInServiceProvider();
            serviceCost = enquiry.getServiceCost();
            commCost = enquiry.getCommission();
            totalCost = enquiry.getEndUserPay();
            duration = enquiry.getNoteTheDateOfPayment();
            canPay = enquiry.isBalancePayable();
            customerName = enquiry.getCustomerName();
            billEnd = enquiry.getTo();
            billStart = enquiry.getFrom();

            // serviceId must be non-null here and in every later comparison, because equals and
            // switch are called on it. Only service 195 gets a newServiceId, which
            // requestServiceCost sends, and a package list for setupPackageList.
            if(serviceId.equals("195")){
                newServiceId = enquiry.getNewServiceId();
                packageList = enquiry.getPackages();
            }
        }

        // For service 129 the "CustomerName" extra replaces any name the enquiry supplied.
        if(serviceId.equals("129")){
            customerName = intent.getStringExtra("CustomerName");
        }

        // Set Visibility and values for all views
        updateViews();
    }

    private void loadAgentInfo(){
        userSession = new UserSession(this);

        // userId and secretKey go with each API call; centerName is printed on the receipts.
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    private void bindListeners(){
        backButton.setOnClickListener(new  CategoriesOpenListener(this));
        payBillLayout.setOnClickListener(new ConfirmPaymentListener(this));
        inquiryButton.setOnClickListener(new AmountCheckListener(this));
        updateBillLayout.setOnClickListener(new ResetFormListener(this));

    }

    /**
     * Submits the payment; the outcome goes to
     * PaymentResultCallback. Only service 3 sends a bill period: the duration if present,
     * otherwise the bill end, otherwise an empty string.
     */
    final void submitPayment(){
        String billRequest = "";

        if(serviceId.equals("3")) {
            billRequest = duration != null ? duration : billEnd != null ? billEnd : "";
        }

        // Positional call. The fifth and last arguments are always empty strings, and customerName
        // can be null for services whose enquiry had no name.
        apiService.payInvoiceWithDateAndType(
                userId,
                secretKey,
                serviceId,
                customerPhone,
                "",
                billAmount,
                totalCost,
                commCost,
                customerName,
                billRequest,
                ""
        ).enqueue(new PaymentResultCallback(this));
    }

    /**
     * Returns "success" after opening the Result screen. If the printer status or the battery
     * check stops printing, it returns a short error text instead and the user stays on this
     * screen.
     */
    final String printReceipt(){
        try {
            int printStatus = printerHelper.getStatus();

            // Status 0 shows the error dialog and returns "No paper", and 2 does the same with
            // "Printing error". Status 1 prints only if isBatteryOk passes. Any other value prints
            // nothing but still falls through to the Result screen.
            switch (printStatus) {
                case 0:
                    dialogHelper.showErrorDialog(this);

                    return "No paper";
                case 1:
                    if(!printerHelper.isBatteryOk()){
                        return "Low baterry";
                    }else{
                        String date = printFormatter.getDate();
                        String time = printFormatter.getTime();

                        String type = title;

                        // Service 195 prints its own logo; all other services share the second
                        // drawable.
                        if(serviceId.equals("195")){
                            printerHelper.printLogo(R.drawable.logo_mobiwire_we, this);
                        } else {
                            printerHelper.printLogo(R.drawable.logo_mobiwire2, this);
                        }

                        printerHelper.printCentered(type, false) ;

                        if(customerName != null){
                            // Names that cannot be printed as they are go through reverseText
                            // first.
                            if(printFormatter.isArabic(customerName)) {
                                printerHelper.printCentered(customerName, false);
                            } else {
                                printerHelper.printCentered(printFormatter.reverseText(customerName), true);
                            }
                        }

                        // This receipt prints phone then area code. sendReceiptToPrinter and
                        // buildBluetoothReceipt print the area code first, or the phone alone for
                        // services 127 and 129.
                        printerHelper.printText(" رقم التليفون : " + phone + "-" + areaCode, true);
                        printerHelper.printText(" قيمة الفاتورة : " + billAmount, true);
                        printerHelper.printText(" تكلفة الخدمة : " + serviceCost, true);
                        printerHelper.printText(" اجمالي التكلفة : " + totalCost, true);

                        if(!StringUtils.isEmpty(referenceNumber))
                            printerHelper.printText(" الرقم المرجعي : " + referenceNumber, true);

                        // The line is skipped only when the field holds the literal text "null",
                        // so the initial empty string still prints a labelled blank line.
                        if(!operationNumber.equals("null"))
                            printerHelper.printText(" رقم العملية : " + operationNumber, true);

                        printerHelper.printText("-------------------------------", true);
                        printerHelper.printText("الوقت : " + time, true);
                        printerHelper.printText("التاريخ : " + date, true);
                        printerHelper.printText("اسم المركز : " + centerName, true);
                        printerHelper.printText("-------------------------------", true);
                        printerHelper.printCentered("خدمة العملاء", false);

                        // The support phone and website host go through reverseText before
                        // printing, the same treatment the non-Arabic customer name gets.
                        printerHelper.printCentered(printFormatter.reverseText(customerServiceHelper.getPhone()), true);
                        printerHelper.printCentered(printFormatter.reverseText(DeviceInfo.websiteHost), true);

                        // The footer line is printed only for services 3 and 195, and the other
                        // three receipt builders apply the same rule.
                        if(serviceId.equals("3") || serviceId.equals("195")){
                            printerHelper.printText(printFormatter.reverseText("Powered by khadamaty"), true);
                        }

                        printerHelper.printText("" , true);
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);
                    }
                    break;
                case 2:
                    dialogHelper.showErrorDialog(this);

                    return "Printing error";
                default:
                    break;
            }
        } catch (Exception ex) {
            // Any exception above shows the error dialog. Unlike the early returns, it then
            // continues to the Result screen.
            dialogHelper.showErrorDialog(this);

            Log.e("**err", ex.toString());
        }

        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", "4");
        intent.putExtra("typeR", title);
        // CLEAR_TASK together with NEW_TASK starts Result as the root of a fresh task, so Back
        // cannot return to this bill.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        return "success";
    }

    /**
     * Builds the receipt as PrintLine entries for PrintService; the print outcome is reported to
     * PrinterCallback. Only a RemoteException is caught here.
     */
    final void sendReceiptToPrinter(){
        try {
            Bundle mBundle = new Bundle();

            List<PrintLine> receiptElements = new ArrayList<>();

            // The title entry also carries the logo image loaded from assets, so logo and title
            // travel as one PrintLine. The title, separators, support details and footer all use
            // the four-argument constructor with 1, false, 17; the other lines use the
            // two-argument form.
            PrintLine receiptElement = new PrintLine(title, 1, false, 17);
            Bitmap logoBitmap = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");

            receiptElement.setImage(logoBitmap);

            receiptElements.add(receiptElement);

            // A null name leaves the line out, but an empty name still adds a blank line.
            if(customerName != null){
                receiptElement = new PrintLine(customerName, 1);

                receiptElements.add(receiptElement);
            }

            String smsText = "رقم التليفون : ";

            // Services 127 and 129 print the phone alone. All others print areaCode, a hyphen,
            // then phone; for example, area code 2 and phone 1234567 give "2-1234567".
            smsText += serviceId.equals("127") || serviceId.equals("129") ? phone : areaCode +
                    "-" + phone;

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            smsText = "قيمة الفاتورة : " + billAmount;

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            smsText = "تكلفة الخدمة : " + serviceCost;

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            smsText = "اجمالي التكلفة : " + totalCost;

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            // This line is always added; there is no literal-"null" check as in printReceipt.
            smsText = "رقم العملية : " + operationNumber;

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            if(!StringUtils.isEmpty(referenceNumber)){
                smsText = "الرقم المرجي : " + referenceNumber;

                receiptElement = new PrintLine(smsText, 1);

                receiptElements.add(receiptElement);
            }

            receiptElement = new PrintLine("-------------------------------------", 1, false, 17);

            receiptElements.add(receiptElement);

            smsText = "الوقت : " + printFormatter.getTime();

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            smsText = "التاريخ : " + printFormatter.getDate();

            receiptElement = new PrintLine(smsText, 1);

            receiptElements.add(receiptElement);

            receiptElement = new PrintLine("-------------------------------------", 1, false, 17);

            receiptElements.add(receiptElement);

            receiptElement = new PrintLine("خدمة العملاء", 1, false, 17);

            receiptElements.add(receiptElement);

            // Unlike printReceipt, the support phone and website host are not passed through
            // reverseText here, so PrintService receives them unchanged.
            smsText = customerServiceHelper.getPhone();

            receiptElement = new PrintLine(smsText, 1, false, 17);

            receiptElements.add(receiptElement);

            smsText = DeviceInfo.websiteHost;

            receiptElement = new PrintLine(smsText, 1, false, 17);

            receiptElements.add(receiptElement);

            if(serviceId.equals("3") || serviceId.equals("195")){
                receiptElement = new PrintLine("Powered by khadamaty", 1, false, 17);

                receiptElements.add(receiptElement);
            }

            receiptElement = new PrintLine("\n", 1);

            receiptElements.add(receiptElement);

            receiptElement = new PrintLine("\n", 1);

            receiptElements.add(receiptElement);

            // The list goes out with an empty Bundle. The print outcome arrives later through
            // PrinterCallback, not as a return value.
            PrintService printService = PrintService.getInstance();

            PrinterCallback printerCallback = new PrinterCallback(this);

            printService.print(receiptElements, printerCallback, mBundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    private void updateViews(){
        // Service ids are first mapped to small codes. An unlisted id leaves -1, so no row
        // visibility changes, but the amounts, title and pay action below are still set.
        byte idInt = -1;

        switch (serviceId){
            case "126":
                idInt = 0;

                break;
            case "125":
                idInt = 1;

                break;
            case "129":
                idInt = 2;

                break;
            case "3":
                idInt = 3;

                break;
            case "195":
                idInt = 4;

                break;
        }

        switch (idInt){
            case 0:
            case 1:
            case 2:
                // Services 126, 125 and 129 show the name row even when customerName is null;
                // setText then receives null.
                clientNameLayout.setVisibility(View.VISIBLE);
                clientNameView.setText(customerName);

                break;
            // For service 3 customerName must be non-null, because isEmpty is called on it. A
            // duration hides both bill dates, the same precedence submitPayment uses when
            // choosing the bill period.
            case 3:

                if(customerName.isEmpty())
                    clientNameLayout.setVisibility(View.GONE);
                else {
                    clientNameLayout.setVisibility(View.VISIBLE);
                    clientNameView.setText(customerName);
                }

                if(duration == null){
                    if(billEnd == null)
                        billEndLayout.setVisibility(View.GONE);
                    else {
                        billEndLayout.setVisibility(View.VISIBLE);
                        billEndView.setText(billEnd);
                    }

                    if(billStart == null)
                        billStartLayout.setVisibility(View.GONE);
                    else {
                        billStartLayout.setVisibility(View.VISIBLE);
                        billStartView.setText(billStart);
                    }
                } else {
                    durationLayout.setVisibility(View.VISIBLE);
                    durationView.setText(duration);

                    billEndLayout.setVisibility(View.GONE);
                    billStartLayout.setVisibility(View.GONE);
                }

                break;
            // Only service 195 makes the update-bill action visible. Its package list appears only
            // when the enquiry returned at least one package.
            case 4:
                clientNameLayout.setVisibility(View.VISIBLE);
                clientNameView.setText(customerName);

                if (packageList != null && packageList.size() > 0) {
                    setupPackageList();

                    layoutPackages.setVisibility(View.VISIBLE);
                } else
                    layoutPackages.setVisibility(View.GONE);

                updateBillLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The amount fields are set for every service, including ids not handled above.
        billAmountView.setText(billAmount);
        serviceCostView.setText(serviceCost);
        commCostView.setText(commCost);
        totalAmountView.setText(totalCost);
        titleView.setText(title);

        // The pay action is hidden when the enquiry reports that the balance is not payable.
        if(!canPay) {
            payBillLayout.setVisibility(View.GONE);
        } else {
            payBillLayout.setVisibility(View.VISIBLE);
        }
    }

    // Setup recycler view to display list of packages
    private void setupPackageList() {
        PackageAdapter packageAdapter
                = new PackageAdapter(packageList, this);

        // A RecyclerView shows nothing without a layout manager. The default LinearLayoutManager
        // stacks the packages vertically.
        recyclePackages.setLayoutManager(new LinearLayoutManager(this));
        recyclePackages.setAdapter(packageAdapter);
    }

    // Print receipt on PAX devices
    public void printPaxReceipt() {
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The canvas width is the decoded newimage width minus 100; for example, a 484-pixel-wide
        // image gives a 384 by 900 canvas. The height is fixed at 900, so every y position below
        // must stay under that.
        int printLength = logoBitmap.getWidth() - 100;

        Bitmap bitmap = Bitmap.createBitmap(printLength, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer render = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();

        // The session is opened before drawing. It is closed inside the try block, only after
        // printBitmap returns.
        PaxPrinterSession.getInstance().open();

        render.drawImage(bitmap);

        render.drawLogo(bitmap.getWidth());

        String date = printFormatter.getDate();
        String time = printFormatter.getTime();
        String type = title;

        // The text uses fixed baselines: the title at 170, then one line every 50 pixels from 220
        // to 370, and time, date and centre name 40 apart from 460 to 540.
        render.setTextSize(38);
        render.drawTextCentered(type, 170);
        render.setTextSize(33);

        render.drawTextRight(" رقم التليفون : " + phone + "-" + areaCode, 220);
        render.drawTextRight(" قيمة الفاتورة : " + billAmount, 270);
        render.drawTextRight(" اجمالي التكلفة : " + totalCost, 320);
        render.drawTextRight("رقم العملية : " + operationNumber, 370);
        render.drawTextCentered("-----------------------------------------", 420);
        render.drawTextRight("الوقت : " + time, 460);
        render.drawTextRight("التاريخ : " + date , 500);
        render.drawTextRight("اسم المركز : " + centerName, 540);

        // yPos holds the next baseline after the fixed block: 580 without a reference number, or
        // 620 with one, since the reference line uses 580.
        int yPos = 580;

        if(!StringUtils.isEmpty(referenceNumber)){
            render.drawTextRight("الرقم المرجعي : " + referenceNumber, 580);
            yPos = 620;
        }

        // Worked bound: with a reference number and service 3 or 195, the baselines run 620, 660,
        // 700, 740, 790 and end at 840, which is still inside the 900-pixel canvas.
        render.drawTextCentered("-----------------------------------------", yPos);
        yPos += 40;
        render.drawTextCentered("خدمة العملاء", yPos);
        yPos += 40;
        // This receipt prints DeviceInfo.customerServicePhone, while the other receipts use the
        // phone stored in CompanyPrefs.
        render.drawTextCentered(DeviceInfo.customerServicePhone, yPos);
        yPos += 40;
        render.drawTextCentered(DeviceInfo.websiteHost, yPos);
        yPos += 50;
        render.setTextSize(22);

        if(serviceId.equals("3") || serviceId.equals("195")){
            render.drawTextCentered("Powered by khadamaty", yPos);
            yPos += 50;
        }

        render.drawTextCentered("", yPos);
        render.drawTextCentered("", yPos);
        render.drawTextCentered("", yPos);

        // The ARGB_4444 drawing is reduced to pure black and white before it is sent to the
        // printer.
        Bitmap billBitmap = binarizeBitmap(bitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);

            printer.printBitmap(billBitmap);

            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Lists bonded Bluetooth devices whose names match a set of substrings and opens a dialog to
     * pick one. If none match, it shows a message instead.
     */
    public void showPairedDevices(){
        dialogHelper.showProgress(false);
        int pairedDeviceCount = 0;

        try{
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on a device without Bluetooth. The exception that
            // follows, like any other here, shows the error dialog and keeps the count reached so
            // far.
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            for(BluetoothDevice device : pairedDevices){
                // The address is stored before the name filter. For every index below the final
                // count, all three arrays describe the same accepted device, but the slot at the
                // count may hold the address of a rejected device.
                deviceAddresses[pairedDeviceCount] = device.getAddress();

                // A device is kept only when its trimmed name contains one of these substrings,
                // for example a name containing "POS". Devices with no name are skipped.
                if(device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC")
                )){
                    deviceNames[pairedDeviceCount] = device.getName();
                    bluetoothDevices[pairedDeviceCount] = device;

                    pairedDeviceCount++;

                    // Stopping at ten keeps every write inside the ten-slot arrays, including the
                    // address write at the top of the loop.
                    if(pairedDeviceCount == 10){
                        break;
                    }
                }
            }
        } catch(Exception ex) {
            dialogHelper.showErrorDialog(this);
        }

        // When nothing matched, the message dialog is shown, the progress is dismissed, and no
        // list dialog is built.
        if(pairedDeviceCount == 0){
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        }

        // The dialog lists only the first pairedDeviceCount names, so list position i is index i
        // in bluetoothDevices and deviceNames. A click reports that position to
        // DeviceSelectListener.
        String[] dialogList = new String[pairedDeviceCount];

        for(int i = 0 ; i < pairedDeviceCount; i++){
            dialogList[i] = deviceNames[i];
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new LoadingCancelListener(this));
        builder.setItems(dialogList, new DeviceSelectListener(this));

        // Kept in alertDialog, the same field that showMessage overwrites.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt onto a 576-pixel-wide canvas, one baseline at a time, and sends it to the
     * Bluetooth printer as a single bitmap.
     */
    public String buildBluetoothReceipt(){
        String date = printFormatter.getDate();
        String time = printFormatter.getTime();
        String type = title;

        // Nothing is drawn or sent unless printListener has been set. The method returns "success"
        // either way.
        if(printListener != null) {
            PrintCanvas printCanvas = new PrintCanvas();

            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int halfWidth = printCanvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo x is half of what remains after subtracting half the logo width from
            // halfWidth. With halfWidth 288, a 200-pixel-wide logo gives (288 - 100) / 2 = 94. A
            // 160-pixel-tall logo starts yPos at 80 - 20 = 60, and the 105 added below puts the
            // title baseline at 165.
            int xPos = (halfWidth - drawable.getIntrinsicWidth() / 2) / 2;
            int yPos = drawable.getIntrinsicHeight() / 2 - 20;

            printCanvas.drawImage(xPos , 0.0F, this, R.drawable.logo_blutooth);

            yPos += 105;

            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(type, yPos);
            yPos += 50;
            printCanvas.setupNormalPaint();

            // A null name skips both the line and its 45-pixel step, so every later line moves up.
            if(customerName != null){
                printCanvas.drawTextCenter(customerName, yPos);
                yPos += 45;
            }

            String smsText = "رقم التليفون : ";

            // Same phone format as sendReceiptToPrinter: the phone alone for services 127 and 129,
            // otherwise areaCode, a hyphen, then phone.
            smsText += serviceId.equals("127") || serviceId.equals("129") ? phone : areaCode +
                    "-" + phone;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;
            smsText = "قيمة الفاتورة : " + billAmount;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;
            smsText = "تكلفة الخدمة : " + serviceCost;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;
            smsText = "اجمالي التكلفة : " + totalCost;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;
            smsText = "رقم العملية : " + operationNumber;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;

            // The reference line and its 50-pixel step are added only when referenceNumber is
            // non-empty.
            if(!StringUtils.isEmpty(referenceNumber)){
                smsText = "الرقم المرجعي : " + referenceNumber;

                printCanvas.drawTextRight(smsText, yPos);
                yPos += 50;
            }

            printCanvas.drawTextCenter("-------------------------------------------", yPos);
            yPos += 50;
            smsText = "الوقت : " + time;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 45;
            smsText = "التاريخ : " + date;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 45;
            smsText = "اسم المركز : " + centerName;

            printCanvas.drawTextRight(smsText, yPos);
            yPos += 50;
            printCanvas.drawTextCenter("-------------------------------------------", yPos);
            yPos += 50;
            smsText = "خدمة العملاء";

            printCanvas.drawTextCenter(smsText, yPos);
            yPos += 40;
            smsText = customerServiceHelper.getPhone();

            printCanvas.drawTextCenter(smsText, yPos);
            yPos += 40;
            smsText = DeviceInfo.websiteHost;

            printCanvas.drawTextCenter(smsText, yPos);
            yPos += 40;
            // The footer line appears only for services 3 and 195. The three empty draws that
            // follow are spaced 35 pixels apart.
            if(serviceId.equals("3") || serviceId.equals("195")) {
                printCanvas.drawTextCenter("Powered by khadamaty", yPos);
                yPos += 50;
            }

            printCanvas.drawText(100.0F, yPos, "");
            yPos += 35;
            printCanvas.drawText(100.0F, yPos, "");
            yPos += 35;
            printCanvas.drawText(100.0F, yPos, "");

            // The whole canvas goes to printListener as one bitmap, so the printer receives no
            // text commands.
            Bitmap printBitmap = printCanvas.getCroppedBitmap();

            printListener.printBitmap(printBitmap);
        }

        return "success";
    }

    /**
     * The argument order differs from payInvoiceWithDateAndType: the secret key comes first here.
     * newServiceId is set only for service 195, so other services send it as null. The amount is
     * also handed to the callback.
     */
    final void requestServiceCost(String amount){
        apiService.getServiceCost(
                secretKey,
                userId,
                newServiceId,
                amount
        ).enqueue(new PaymentInquiryCallback(this, amount));
    }

    public void showMessage(String message){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message);

        dialogBuilder.setPositiveButton
                (getResources().getString(R.string.done), new PayCancelListener(this));

        alertDialog = dialogBuilder.create();
        // The dialog is not cancelable, so it closes only through the done button, whose
        // PayCancelListener receives this activity.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Convert bill bitmap to black and white so it is ready to be printed
    public Bitmap binarizeBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // All pixels are copied into one array row by row, so index y * w + x addresses pixel (x,
        // y).
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // First pass: the threshold is the average red value over all pixels; green and blue are
        // never read. For example, half the pixels at red 30 and half at red 230 give a threshold
        // of 130.
        double gR = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int r = (pixels[index] >> 16) & 0xff;
                gR += r;
            }
        }

        gR /= pixels.length;
        int threshold = (int) gR;
        int bR;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                // Threshold on the red channel against its average
                int r = (pixels[index] >> 16) & 0xff;

                // Red at or above the average becomes white, and red below it becomes black. With
                // a threshold of 130, red 200 turns white and red 30 turns black. Alpha is always
                // set to opaque.
                bR = r >= threshold ? 0xff : 0x00;
                pixels[index] = 0xff000000 | (bR << 16) | (bR << 8) | bR;
            }
        }

        // The result is a new RGB_565 bitmap of the same size. The bitmap passed in is not
        // modified.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Clear all edit text views in the given layout
    public void clearTextFields(ViewGroup layout) {
        // Depth-first: nested layouts are cleared before later siblings, and every EditText at any
        // depth gets an empty string. All other views are left as they are.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearTextFields((ViewGroup) child);
            }
            else if (child instanceof EditText) {

                EditText edit = (EditText) child;
                edit.setText("");
            }
        }
    }
}
