/*
 * Shows a bill enquiry passed in through the launching Intent, submits its payment and prints a
 * receipt along one of four paths. onCreate binds the views, initState reads Intent extras and the
 * stored session and fills the screen, then setListeners wires the back and pay buttons. The
 * amounts, bill items, operationId and referenceNumber held in fields are shared by the built-in
 * text printer, the print-service line list, the PAX bitmap and the Bluetooth bitmap paths.
 * Bluetooth printing runs through findPairedPrinters, a device dialog and PrinterHandler, which
 * calls printBluetoothReceipt once the printer connects.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.Resources;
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
import app.model2.DynamicListItem;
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

public class PayExpenses2 extends BaseActivity {


    /**
     * userId and authToken come from the session and go into the payment request; centerName is
     * printed on every receipt layout except the print-service line list.
     */
    private String userId, authToken, centerName;
    //This object is used to read the stored session data.
    UserSession sessionHelper;
    private DateTimeHelper dateTimeHelper;
    DialogHelper messageHelper;
    private AlertDialog dialog;
    private TextView title;
    /**
     * serviceId is sent with the payment and handed to the Result screen under the key "keyR";
     * serviceName is the toolbar title and the receipt heading.
     */
    String printerType,serviceName,serviceId;
    private String nationalId;
    private TextView amount, total, cost,number ;
    private ImageView back;
    /**
     * Starts as an empty string, so the text and PAX receipts print the operation line unless the
     * field holds the literal text "null".
     */
    String operationId = "";
    String referenceNumber;
    /**
     * Amounts are kept as the strings received in ModelEnquiry; they are shown, printed and sent
     * to the API unparsed.
     */
    private String billAmount,serviceCost ,billFee,totalCost;
    private RecyclerView recycleDetails;

    /**
     * Built-in printer singleton, used only by printReceiptText; printReceiptImage fetches its own
     * PAX IPrinter instead.
     */
    private PrinterManager printer = PrinterManager.getInstance();



    //Companyprefs
    private CompanyPrefs companyPrefs;
    //buttons
    LinearLayout pay;
    //list
    private ArrayList<DynamicListItem> billItems;
    //booleans
    private Boolean showButton;

    /**
     * Runs at the end of bindViews, so title and the detail views already exist when serviceName
     * and the bill details are written into them.
     */
    private void initState() {
        dateTimeHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(PayExpenses2.this);
        messageHelper = new DialogHelper(PayExpenses2.this);
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        title.setText(serviceName);

        // The session is loaded before the bill details, so userId, authToken and centerName are
        // ready once the screen is filled.
        loadSession();
        readBillDetails();


    }

    /**
     * Fills the bill fields from the "BillDetails" parcelable and then shows them. When that extra
     * is missing every amount field, billItems and showButton stay null and the screen keeps its
     * layout defaults.
     */
    private void readBillDetails() {

        // Retrieving input data from Intent
        nationalId = getIntent().getStringExtra("NationalID");
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        ModelEnquiry modelEnquiry = getIntent().getParcelableExtra("BillDetails");
        if (modelEnquiry != null) {
            billAmount = modelEnquiry.getAmountInServiceProvider();
            serviceCost = modelEnquiry.getServiceCost();
            billFee = modelEnquiry.getCommission();
            totalCost = modelEnquiry.getEndUserPay();
            // Decides in showBillDetails whether the pay button is visible at all.
            showButton = modelEnquiry.isBalancePayable();
            billItems = modelEnquiry.getDynamicList();

            showBillDetails();
        }
    }

    /**
     * Copies the stored session values into fields once per screen; later changes to the session
     * are not seen here.
     */
    private void loadSession() {
        //Read data from the session
        sessionHelper = new UserSession(PayExpenses2.this);
        authToken = sessionHelper.getSecretKey();
        userId = sessionHelper.getUserId();
        centerName = sessionHelper.getCenterName();
        printerType = sessionHelper.getPrinterType();
    }

    /**
     * Must run after setContentView, since every findViewById here resolves against
     * activity_pay_expenses2; it ends by calling initState, which depends on these views.
     */
    private void bindViews() {
        title = findViewById(R.id.titleToolbar);
        back = findViewById(R.id.back);
        amount = findViewById(R.id.amount);
        total = findViewById(R.id.total);
        cost = findViewById(R.id.serviceCost);
        number = findViewById(R.id.number);
        pay = findViewById(R.id.pay);

        //recycler
        recycleDetails = findViewById(R.id.recycle_details);


        // Kept last so that showBillDetails, reached through initState, finds every view already
        // bound.
        initState();

    }

    private void setListeners() {
        //backbuttons
        back.setOnClickListener(new OpenInquiryListener(PayExpenses2.this));

        pay.setOnClickListener(new ConnectionCheckClickListener(PayExpenses2.this));


    }

    //Action Methods


    //take the action and Call Api with it's params
    final void submitPayment() {
        // Sends the payment with the session credentials, the bill amount, total and commission,
        // leaving the other text parameters empty. The reply is handled by
        // PaymentResponseCallback, not by this method.
        ApiClient.getInstance().createService().
                payInvoiceWithDate(userId, authToken, serviceId, nationalId, "", billAmount, totalCost,
                        billFee,"","","")
                .enqueue(new PaymentResponseCallback(PayExpenses2.this));
    }

    //Print the receipt on the built-in printer
    final String printReceiptText() {
        // Returns a short status string. Status 0 and 2 show the error dialog and return without
        // leaving the screen, and low battery returns without a dialog. Status 1 with a good
        // battery prints the whole receipt, and any other status prints nothing; both then reach
        // the Result screen.
        try {
            int status = printer.getStatus();
            switch (status) {
                case 0:
                    messageHelper.showErrorDialog(PayExpenses2.this);
                    return "No paper";
                case 1:
                    if (!printer.isBatteryOk())
                        return "Low baterry";


                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();

                    // Logo, service heading, then number, bill amount and total; unlike the other
                    // layouts, service cost is not printed here.
                    printer.printLogo(R.drawable.logo_mobiwire2, PayExpenses2.this);
                    printer.printCentered(serviceName, true);
                    printer.printText(" الرقم : " + nationalId, true);
                    printer.printText(" قيمة الفاتورة : " + billAmount, true);
                        printer.printText(" اجمالي التكلفة : " + totalCost, true);


                    // Each dynamic item prints as "name : value" in list order; an empty list
                    // prints nothing here.
                    if (billItems.size() != 0) {
                        for (int i = 0; i < billItems.size(); i++) {
                            printer.printText(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), true);
                        }

                    }
                    if (!operationId.equals("null")) {
                        printer.printText(" رقم العملية : " + operationId, true);
                    }
                    // The reference line appears only when referenceNumber is neither null nor
                    // empty.
                    if (!TextUtils.isEmpty(referenceNumber)) {
                        printer.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printer.printText("-------------------------------", true);
                    printer.printText("الوقت : " + time, true);
                    printer.printText("التاريخ : " + date, true);
                    printer.printText("اسم المركز : " + centerName, true);
                    printer.printText("-------------------------------", true);
                    printer.printCentered("خدمة العملاء", false);
                    // The phone and host strings pass through reverseText before they are printed
                    // centred on this printer.
                    printer.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                    printer.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                    // Three blank lines feed the paper so the last text clears the printer before
                    // tearing.
                    printer.printText("", true);
                    printer.printText("", true);
                    printer.printText("", true);
                    break;
                case 2:
                    messageHelper.showErrorDialog(PayExpenses2.this);
                    return "Printing error";

            }
        } catch (Exception e) {
            // A printing exception shows the error dialog and is logged, but execution continues
            // to the Result screen below.
            messageHelper.showErrorDialog(PayExpenses2.this);
            Log.e("**err",e.toString());
        }
        // The clear-task and new-task flags make Result the only activity in the new task, so back
        // does not return to this payment screen.
        Intent i = new Intent(PayExpenses2.this, Result.class);
        i.putExtra("keyR", serviceId);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        return "success";

    }


    /**
     * Builds a list of PrintLine rows and hands it to PrintService with an empty Bundle. Unlike
     * the other layouts, it prints no dynamic bill items and no center name, and always prints the
     * operation line. A RemoteException from the service shows the error dialog.
     */
    final void printReceiptList() {

        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLineList = new ArrayList<>();

            // The heading row also carries the logo bitmap loaded from the assets by
            // AirCharge.loadAssetBitmap.
            PrintLine title = new PrintLine(serviceName, 1, false, 17);
            title.setImage(AirCharge.loadAssetBitmap(PayExpenses2.this, "logo_mobiwire2.jpg"));
            //set the printing data (number,billAmount,serviceCost,totalCost)
            String number = "رقم التليفون : " + nationalId;
            String amount = "قيمة الفاتورة : " + billAmount;
            String serviceCost = "تكلفة الخدمة : " + PayExpenses2.this.serviceCost ;
            String total = "اجمالي التكلفة : " + totalCost;
            // Always added, even when operationId is still "" or "null".
            String operationNumber = "رقم العملية : " + operationId;

            PrintLine billNumber = new PrintLine(number, 1);
            PrintLine amountINServiceProvider = new PrintLine(amount, 1);
            PrintLine billFee = new PrintLine(serviceCost, 1);
            PrintLine totalCost = new PrintLine(total, 1);
            PrintLine operationID = new PrintLine(operationNumber, 1);


            //adding all the item that will be printed
            printLineList.add(title);
            printLineList.add(billNumber);
            printLineList.add(amountINServiceProvider);
            printLineList.add(billFee);
            printLineList.add(totalCost);
            printLineList.add(operationID);

            // Same rule as the other layouts: the reference row is added only for a non-empty
            // referenceNumber.
            if (!TextUtils.isEmpty(referenceNumber)) {
                String refNo = "الرقم المرجعي : " + referenceNumber;
                PrintLine referenceNo = new PrintLine(refNo, 1);
                printLineList.add(referenceNo);
            }
            PrintLine line = new PrintLine("-------------------------------------", 1, false, 17);
            printLineList.add(line);
            String time = "الوقت : " + dateTimeHelper.getTime();
            String date = "التاريخ : " + dateTimeHelper.getDate();
            PrintLine timeText = new PrintLine(time, 1);
            PrintLine dateText = new PrintLine(date, 1);
            printLineList.add(timeText);
            printLineList.add(dateText);
            //set the line that seperate by dashes
            PrintLine line2 = new PrintLine("-------------------------------------", 1, false, 17);
            printLineList.add(line2);
            //set the customer service data
            PrintLine customerService = new PrintLine("خدمة العملاء", 1, false, 17);
            printLineList.add(customerService);
            // Phone and host are passed as stored, without the reverseText step used by
            // printReceiptText.
            String phone = companyPrefs.getPhone();
            PrintLine phoneCenter = new PrintLine(phone, 1, false, 17);
            printLineList.add(phoneCenter);
            String host = DeviceInfo.websiteHost;
            PrintLine hostCenter = new PrintLine(host, 1, false, 17);
            printLineList.add(hostCenter);
            //space lines
            PrintLine space1 = new PrintLine("\n", 1);
            PrintLine space2 = new PrintLine("\n", 1);
            printLineList.add(space1);
            printLineList.add(space2);
            PrintService printService = PrintService.getInstance();
            // PrinterCallback receives the service's result code when printing finishes.
            printService.print(printLineList, new PrinterCallback(this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            messageHelper.showErrorDialog(PayExpenses2.this);
        }
    }


    /**
     * Writes the bill values into the views; a null amount is shown as an empty TextView rather
     * than as the word "null".
     */
    private void showBillDetails() {


        amount.setText(billAmount);
        cost.setText(serviceCost);
        total.setText(totalCost);
        number.setText(nationalId);
        title.setText(serviceName);

        // The pay button is hidden unless the enquiry says the balance is payable.
        if (showButton) {
            pay.setVisibility(View.VISIBLE);

        } else {

            pay.setVisibility(View.GONE);

        }
        // The item list gets a vertical layout manager and adapter only when there is at least one
        // item; with none, the RecyclerView is left without an adapter.
        if (billItems.size() != 0) {
            KeyValueAdapter keyValueAdapter = new KeyValueAdapter(PayExpenses2.this, billItems);
            recycleDetails.setLayoutManager(new LinearLayoutManager(PayExpenses2.this));
            recycleDetails.setAdapter(keyValueAdapter);


        }
    }


    /**
     * Draws the receipt on a bitmap 100 px narrower than R.drawable.newimage and 900 px tall plus
     * 45 px per dynamic item. It
     * then turns the bitmap black and white and prints it on the PAX printer. Rows sit 45 px apart
     * for items and 40–50 px apart for the rest. With two items, the title is at y 190, the items
     * at 240 and 285, and the number line at 330. Anything drawn below the bitmap height falls outside the
     * bitmap and is lost.
     */
    public void printReceiptImage() {
        // Decoded only for its width; the receipt bitmap is 100 px narrower than this image.
        Bitmap sourceIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        // With zero items the height is 900 px and the last line, the host, sits at y 820; with
        // two items it is 990 px and the host sits at 910, since the extra 45 px per item matches
        // each item row.
        Bitmap bitmap = Bitmap.createBitmap(sourceIcon.getWidth() - 100, 900 + 45 * billItems.size(), Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(bitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(myCanvas, PayExpenses2.this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing and closed after the bitmap is printed.
        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(bitmap);
        receiptRenderer.drawLogo(bitmap.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        receiptRenderer.setTextSize(38);
        // The heading sits at a fixed 190 px from the top, below the logo drawn above it.
        int y = 190;
        receiptRenderer.drawTextCentered(serviceName, y);
        receiptRenderer.setTextSize(33);
        y = y + 50;
        if (billItems.size() != 0) {
            for (int i = 0; i < billItems.size(); i++) {
                receiptRenderer.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), y);
                y += 45;
            }
        }

        // With zero items this line is at 240, the bill amount at 290, service cost at 340 and the
        // total at 390.
        receiptRenderer.drawTextRight("الرقم : " + nationalId, y);
        y = y + 50;
        receiptRenderer.drawTextRight("قيمة الفاتورة : " + billAmount, y);
        y = y + 50;
        receiptRenderer.drawTextRight("تكلفة الخدمة : " + serviceCost, y);
        y = y + 50;
        receiptRenderer.drawTextRight("اجمالي التكلفة : " + totalCost, y);
        y = y + 50;



        // Optional rows add 50 px only when drawn, so the later rows move up when the operation or
        // reference line is skipped.
        if (!operationId.equals("null")) {
            receiptRenderer.drawTextRight("رقم العملية : " + operationId, y);
            y += 50;
        }
        if (!TextUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            y += 50;
        }

        // From the first dashed separator on, rows move 40 px apart instead of 50.
        receiptRenderer.drawTextCentered("-----------------------------------------", y);
        y = y + 40;
        receiptRenderer.drawTextRight("الوقت : " + time, y);
        y = y + 40;
        receiptRenderer.drawTextRight("التاريخ : " + date, y);
        y = y + 40;
        receiptRenderer.drawTextRight("اسم المركز : " + centerName, y);
        y = y + 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", y);
        y = y + 40;
        receiptRenderer.drawTextCentered("خدمة العملاء", y);
        y = y + 40;
        receiptRenderer.drawTextCentered(companyPrefs.getPhone(), y);
        y = y + 40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, y);
        y = y + 50;
        // All three blank strings are drawn at the same y, so they add no height; the trailing
        // space comes from the bitmap height.
        receiptRenderer.drawTextCentered("", y);
        receiptRenderer.drawTextCentered("", y);
        receiptRenderer.drawTextCentered("", y);
        // The ARGB_4444 drawing is reduced to pure black and white before it is sent to the PAX
        // printer.
        Bitmap binarizedBitmap = binarize(bitmap);
        try {
            // Font sizes are set on the PAX printer before the bitmap is sent.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binarizedBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }


    }


    //Holds the found printer devices.
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    //This variable holds the addresses of the paired devices.
    private final String[] deviceAddresses = new String[10];
    /**
     * Three parallel arrays of capacity 10; slot i in each belongs to the same accepted device,
     * and i is also its position in the selection dialog.
     */
    final String[] deviceNames = new String[10];
    //This object provides the print method.
    BluetoothPrinter bluetoothPrinter = null;
    //Receives the printer connection status messages.
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new PrinterHandler(PayExpenses2.this);

    //This method will search for paired bluetooth printer
    public void findPairedPrinters() {
        // A progress indicator is shown while bonded devices are scanned; it is dismissed here
        // only when none are accepted.
        messageHelper.showProgress(false);
        //Get the local bluetooth adapter.
        BluetoothAdapter bluetoothAdapter;
        //Initially found zero bluetooth devices.
        int foundDevice = 0;
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            //Get the enabled and bonded device.
            Set<BluetoothDevice> paired = bluetoothAdapter.getBondedDevices();
            // Walks the bonded devices reported by the Bluetooth adapter in the order the returned
            // set gives them.
            for (BluetoothDevice currentDevice : paired) {
                // The address is written into the current slot even for a device that is then
                // rejected; the next device overwrites that slot.
                deviceAddresses[foundDevice] = currentDevice.getAddress();
                // A device is accepted only when its trimmed name contains one of the listed
                // substrings; a device with a null name is skipped.
                if (currentDevice.getName() != null && (currentDevice.getName().trim().contains("POS") || currentDevice.getName().trim()
                        .contains("Razy") || currentDevice.getName().trim().contains("T12") ||
                        currentDevice.getName().trim().contains("RM") || currentDevice.getName().
                        trim().contains("TIII") || currentDevice.getName().trim().contains("AB") ||
                        currentDevice.getName().trim().contains("EC"))) {

                    deviceNames[foundDevice] = currentDevice.getName();
                    pairedDevices[foundDevice] = currentDevice;
                    ++foundDevice;
                }


                // Stops after the tenth accepted device, so the 10-slot arrays are never written
                // past their end.
                if (foundDevice == 10)
                    break;
            }
        } catch (Exception e) {
            // A failure while reading the adapter shows the error dialog; with nothing found, the
            // empty-result message below also appears.
            messageHelper.showErrorDialog(PayExpenses2.this);

        }
        //Check whether the number of found devices is zero or not.
        if (foundDevice == 0) {
            //Shows the reason in a dialog.
            showMessage(getResources().getString(R.string.
                    unableToFindPairedDevices));
            messageHelper.dismiss();
            return;
        }
        //Create an array with all paired devices name.
        String[] foundDevices = new String[foundDevice];
        // Copies only the first foundDevice names, so the dialog lists accepted printers and no
        // empty slots.
        for (int i = 0; i < foundDevices.length; ++i)
            foundDevices[i] = deviceNames[i];
        //Display the devices in a dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(PayExpenses2.this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        //Handle the selection from the list.
        builder.setOnCancelListener(new ProgressCancelListener(PayExpenses2.this));
        // DeviceSelectListener gets the index of the tapped row, which matches the same index in
        // pairedDevices.
        builder.setItems(foundDevices, new DeviceSelectListener(PayExpenses2.this));
        //Display the dialog now!
        dialog = builder.create();
        // The dialog is kept in the dialog field, which showMessage later reuses for its own
        // dialog.
        dialog.show();
    }

    /**
     * With no connected bluetoothPrinter nothing is drawn, but "success" is still returned.
     */
    public String printBluetoothReceipt() {

        // Date and time are read when this method runs, so they reflect the moment of printing,
        // not of payment.
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        int y;

        String serviceTitle = serviceName;

        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            // The canvas is 576 px wide, and the final bitmap is cropped to the drawn content.
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            Resources resources = getResources();
            Drawable x = resources.getDrawable(R.drawable.logo_blutooth);
            // For a 200 px wide logo, xPos is 288 − 100 = 188 and the image is drawn at x 94; for
            // a 100 px tall logo, yPos is 30 and the heading lands at y 135.
            int xPos = (canvas.getWidth() / 2) - (x.getIntrinsicWidth() / 2);
            int yPos = (x.getIntrinsicHeight() / 2)-20;
            canvas.drawImage(xPos / 2, 0, this, R.drawable.logo_blutooth);
            y = yPos + 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(serviceTitle, y);

            canvas.setupNormalPaint();

            y = y + 50;
            // Item rows are 45 px apart, the same as in the PAX layout, and appear above the phone
            // line.
            if (billItems.size() != 0) {
                for (int i = 0; i < billItems.size(); i++) {

                    canvas.drawTextRight(billItems.get(i).getName() + " : " + billItems.get(i).getValue(), y);
                    y += 45;
                }
            }
            // This layout prints the number, amount, total and operation number, with no service
            // cost row, and prints the operation line even when it holds "" or "null".
            canvas.drawTextRight("رقم التليفون : " + nationalId, y);
            y = y + 50;

            canvas.drawTextRight("المبلغ : " + billAmount, y);
            y = y + 50;
            //SET THE TOTAL
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y = y + 50;
            //SET THE OPERATION NUMBER
            canvas.drawTextRight("رقم العملية : " + operationId, y);
            y = y + 50;
            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y = y + 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y = y + 50;
            canvas.drawTextRight("الوقت : " + time, y);
            y = y + 45;
            canvas.drawTextRight("التاريخ : " + date, y);
            y = y + 45;
            canvas.drawTextRight("اسم المركز : " + centerName, y);
            y = y + 50;
            //ADD GAP LINE
            canvas.drawTextCenter("-------------------------------------------", y);
            y = y + 50;
            //PRINT THE CALL CENTER PHONE AND WEB
            canvas.drawTextCenter("خدمة العملاء", y);
            y = y + 40;
            canvas.drawTextCenter(companyPrefs.getPhone(), y);
            y = y + 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y = y + 40;
            // Three blank rows 35 px apart extend the canvas so the paper feeds past the footer.
            canvas.drawText(100, y, "");
            y = y + 35;
            canvas.drawText(100, y, "");
            y = y + 35;
            canvas.drawText(100, y, "");

            Bitmap bitmap = canvas.getCroppedBitmap();
            // Sent to the connected Bluetooth printer, which PrinterHandler disconnects 10 seconds
            // after a successful connection.
            bluetoothPrinter.printBitmap(bitmap);

        }

        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before bindViews looks up views, and listeners are
        // attached only after the bill details are filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_expenses2);
        bindViews();
        setListeners();

    }

    //Helper methods

    //Method to show information to the user.
    public void showMessage(String infoMessage) {
        // Shows a non-cancellable dialog with a single "done" button handled by
        // DialogCancelListener.
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(PayExpenses2.this);
        dialogBuilder.setMessage(infoMessage);
        //Only one option is available.
        dialogBuilder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(PayExpenses2.this));
        //Let's show this message to the user now!
        dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    //Turns the bitmap black and white, using the average red value as the threshold.
    public Bitmap binarize(Bitmap original) {
        // Thresholds every pixel at the image's mean red value; for a mean of 200, a pixel with
        // red 128 becomes black (0xFF000000) and one with red 230 becomes white (0xFFFFFFFF).
        int width, height;
        width = original.getWidth();
        height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        double totalGray = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int grey = pixels[x + y * width];
                // Only the red channel is used, read by masking bits 16–23 and shifting them down
                // to 0–255.
                int red = (grey & 0x00FF0000) >> 16;
                totalGray += red;
            }
        // Integer mean of the red channel over all pixels, truncated toward zero.
        int average = (int) (totalGray / (double) (width * height));
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int index = x + y * width;
                int bwBitmap = 0;
                int bufBitmap = pixels[index];
                // A pixel whose red value equals the mean counts as white, since only strictly
                // lower values turn black.
                if (((bufBitmap & 0x00FF0000) >> 16) < average) {
                    bwBitmap = 0;
                } else {
                    bwBitmap = 255;
                }
                pixels[index] = 0xFF000000 | bwBitmap << 16 | bwBitmap << 8 | bwBitmap;
            }
        // The result is written to a new RGB_565 bitmap of the same size; the original bitmap is
        // left unchanged.
        Bitmap binarizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binarizedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return binarizedBitmap;
    }

    /**
     * Recursively walks the view tree depth first and empties every EditText it finds;
     * PrinterHandler calls it on the window's decor view.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup)
                clearEditTexts((ViewGroup) view);
            else if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
            }
        }
    }


}
