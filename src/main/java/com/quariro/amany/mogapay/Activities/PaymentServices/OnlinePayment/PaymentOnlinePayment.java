/*
 * Shows the result of a bill enquiry passed in through the launching Intent, sends the payment
 * request, and prints a receipt on one of several printer paths. onCreate binds the views, then
 * initServiceData reads the Intent extras, fills the screen through loadBillDetails and
 * updateViews, and loads session credentials. Separate listener and callback classes receive this
 * activity and call back into sendPayment, fetchServiceCost, showEditValueDialog and the print
 * methods. Those methods share the bill fields set here, plus operationNumber and referenceNumber.
 * The receipt paths are printReceipt, printReceiptList, printPaxReceipt, and
 * printBluetoothReceipt, which needs a bluetoothPrinter chosen after searchPairedDevices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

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

import app.printing.PrintLine;
import app.adapter.KeyValueAdapter;
import app.api.net.ApiClient;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.model2.DynamicListItem;
import app.model2.ModelEnquiry;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PaymentOnlinePayment extends BaseActivity {
    /**
     * updateViews fills these from the bill fields; any field still null shows as empty text.
     */
    TextView amountView, totalView, serviceCostView, numberView;
    private TextView nameView, titleView, nameLabel;
    private ImageView backButton;
    LinearLayout payOnlineLayout, updateBillLayout;
    private LinearLayout nameLayout;
    /**
     * serviceId comes from the "serviceID" extra and selects both the label text and whether the
     * update-bill button is shown. subscriberNumber comes from the "Number" extra. referenceNumber
     * is printed only when it is neither null nor empty.
     */
    String serviceId, subscriberNumber, invoiceValue, referenceNumber;
    String serviceCost, totalCost, commission, serviceName, printerType, lastCredit;
    private ArrayList<DynamicListItem> billDetailsList;
    private CompanyPrefs receiptFooter;
    private DateTimeHelper printFormatter;
    /**
     * billId starts as "" so sendPayment sends an empty string when no bill info came with the
     * Intent.
     */
    private String serviceValue, customerName, secretKey, userId, centerName, newServiceId, billId="";
    private boolean payable;
    boolean containsList;
    private RecyclerView detailsRecycler;
    private String paymentMode;
    Dialog valueDialog;
    UserSession sessionHelper;
    /**
     * Starts empty. printReceipt leaves its line out only when the value is the literal text
     * "null". The other receipt paths always print it.
     */
    String operationNumber = "";
    private final PrinterManager printerHelper = PrinterManager.getInstance();
    DialogHelper dialogHelper;
    BluetoothPrinter bluetoothPrinter = null;
    /**
     * Three parallel arrays with ten slots. After searchPairedDevices, slot i of each holds the
     * device, address and name of the i-th matched printer.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    final String[] deviceNames = new String[10];
    private AlertDialog alertDialog;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintHandler(this);


//--------------------------------------------------------------------------------------------------

    private void initServiceData() {
        // These helpers are created first because the dialog, date and footer calls in every later
        // path read them.
        dialogHelper = new DialogHelper(PaymentOnlinePayment.this);
        printFormatter = new DateTimeHelper();
        receiptFooter = new CompanyPrefs(PaymentOnlinePayment.this);

        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        containsList = getIntent().getBooleanExtra("containList", false);
        serviceValue = getIntent().getStringExtra("serviceValue");

        // The Intent must carry "serviceID", because a switch on a null String throws
        // NullPointerException. IDs not listed here leave nameLabel as the layout set it.
        switch (serviceId) {
            case "237":
            case "288":
            case "289":
            case "296":
            case "374":
            case "373":
                nameLabel.setText(getResources().getString(R.string.mobile_num));
                break;

            case "239":
                nameLabel.setText(getResources().getString(R.string.registrationNumber));
                break;

            case "238":
                nameLabel.setText(getResources().getString(R.string.fawryCode));
                break;
            case "394":
                nameLabel.setText(getResources().getString(R.string.fawryCode));
                break;
            case "399":
                nameLabel.setText(getResources().getString(R.string.National_ID));
                break;
        }

        titleView.setText(serviceName);

        // loadBillDetails ends in updateViews, which writes into views, so bindViews must have
        // looked up every view before this runs.
        loadBillDetails();
        loadSessionData();
    }

    private void loadBillDetails() {
        // With no "BillDetails" extra, every bill field stays null and payable stays false, so the
        // pay button is hidden and no detail list is shown.
        ModelEnquiry billInfo = getIntent().getParcelableExtra("BillDetails");
        if (billInfo != null) {
            invoiceValue = billInfo.getAmountInServiceProvider();
            serviceCost = billInfo.getServiceCost();
            // Sent as the Commission field by sendPayment.
            commission = billInfo.getCommission();
            totalCost = billInfo.getEndUserPay();
            customerName = billInfo.getCustomerName();
            payable = billInfo.isBalancePayable();
            newServiceId = billInfo.getNewServiceId();
            lastCredit = billInfo.getLasttCredit();
            billId = billInfo.getCprid();
            paymentMode = billInfo.getPaymentPostBillInfo();

            billDetailsList = new ArrayList<>();
            // The model's list replaces the empty one made on the line above and may be null.
            // Every reader of billDetailsList checks for null.
            billDetailsList = billInfo.getDynamicList();
        }
        subscriberNumber = getIntent().getStringExtra("Number");
        updateViews();
    }

    private void loadSessionData() {
        sessionHelper = new UserSession(this);
        // secretKey and userId are sent with both API calls. centerName is printed on receipts.
        secretKey = sessionHelper.getSecretKey();
        userId = sessionHelper.getUserId();
        centerName = sessionHelper.getCenterName();
        printerType = sessionHelper.getPrinterType();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        amountView = findViewById(R.id.amount);
        totalView = findViewById(R.id.total);
        serviceCostView = findViewById(R.id.serviceCost);
        nameView = findViewById(R.id.txtName);
        numberView = findViewById(R.id.number);
        payOnlineLayout = findViewById(R.id.pay_online);
        nameLabel = findViewById(R.id.textName);
        nameLayout = findViewById(R.id.layoutName);
        detailsRecycler = findViewById(R.id.recycle_details);
        updateBillLayout = findViewById(R.id.updateBill);
        // This call comes last because initServiceData writes into nameLabel, titleView and,
        // through updateViews, most of the views found above.
        initServiceData();
    }

    private void setListeners() {
        // Each listener keeps this activity so it can call back into its package-visible methods.
        backButton.setOnClickListener(new OnlinePaymentEnquiryListener(this));
        payOnlineLayout.setOnClickListener(new OnlinePaymentSubmitListener(this));
        updateBillLayout.setOnClickListener(new OnlinePaymentConnectListener(this));
    }

//--------------------------------------------------------------------------------------------------

    final void sendPayment() {
        // Argument order matters here. userId comes before secretKey, the opposite of
        // getServiceCost in fetchServiceCost. The two "" arguments are sent as empty strings.
        ApiClient.getInstance().createService().payInvoiceWithPostBillInfo2(userId, secretKey, serviceId, subscriberNumber, "", invoiceValue, totalCost, commission, customerName, "", serviceValue, billId, paymentMode)
                .enqueue(new PaymentResponseCallback(this));
    }


//--------------------------------------------------------------------------------------------------
    // Printing Receipt

    final String printReceipt() {
        try {
            // Status 0 and 2 show an error and return without opening Result. Status 1 goes on
            // only when the battery check passes; otherwise it returns early. Any other status
            // goes straight to Result without printing.
            int status = printerHelper.getStatus();
            switch (status){
                case 0: dialogHelper.showErrorDialog(PaymentOnlinePayment.this); return "No paper";
                case 1: if (printerHelper.isBatteryOk()) break; else return "Low baterry";
                case 2: dialogHelper.showErrorDialog(PaymentOnlinePayment.this); return "Printing error";
            }

            // any other status skips printing
            if (status == 1) {
                String date = printFormatter.getDate();
                String time = printFormatter.getTime();
                printerHelper.printLogo(R.drawable.logo_mobiwire2, this);
                printerHelper.printCentered(serviceName, true);

                // customerName is never null here because updateViews replaced null with "". Names
                // that fail the isArabic test are printed through reverseText.
                if (printFormatter.isArabic(customerName))
                    printerHelper.printText(customerName, true);
                else printerHelper.printText(printFormatter.reverseText(customerName), true);

                if (billDetailsList != null) {
                    for (int i = 0; i < billDetailsList.size(); i++) {
                        String itemName = billDetailsList.get(i).getName();
                        String itemValue = billDetailsList.get(i).getValue();
                        printerHelper.printText(itemName + " : " + itemValue, true);
                    }
                }

                printerHelper.printText("الرقم : " + subscriberNumber, true);
                printerHelper.printText(" قيمة الفاتورة : " + invoiceValue, true);
                printerHelper.printText(" اجمالي التكلفة : " + totalCost, true);

                // An empty operationNumber still prints a label with no value. Only the literal
                // text "null" suppresses the line.
                if(!operationNumber.equals("null"))
                    printerHelper.printText(" رقم العملية : " + operationNumber, true);

                if (!StringUtils.isNullOrEmpty(referenceNumber))
                    printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);

                printerHelper.printText("-------------------------------", true);
                printerHelper.printText("الوقت : " + time, true);
                printerHelper.printText("التاريخ : " + date, true);
                printerHelper.printText("اسم المركز : " + centerName, true);
                printerHelper.printText("-------------------------------", true);
                printerHelper.printCentered("خدمة العملاء", false);
                // The footer phone and website are reversed before being printed centered, unlike
                // the body lines.
                printerHelper.printCentered(printFormatter.reverseText(receiptFooter.getPhone()), true);
                printerHelper.printCentered(printFormatter.reverseText(DeviceInfo.websiteHost), true);
                // The three blank lines feed paper past the tear edge.
                printerHelper.printText("", true);
                printerHelper.printText("", true);
                printerHelper.printText("", true);
            }
        } catch (Exception e) {
            // Any exception while printing shows the error dialog and is logged. Control then
            // falls through to the navigation below.
            dialogHelper.showErrorDialog(PaymentOnlinePayment.this);
            Log.e("**err", e.toString());
        }

        Intent intent = new Intent(PaymentOnlinePayment.this, Result.class);
        intent.putExtra("keyR", serviceId);
        // These flags clear the task, so Result becomes the only screen and Back cannot return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Returns "success" whenever control reaches this point, including when status was not 1
        // and nothing was printed.
        return "success";
    }

    final void printReceiptList() {
        try {
            // An empty Bundle is sent with the lines. Nothing is put into it here.
            final Bundle billData = new Bundle();
            List<PrintLine> printLines = new ArrayList<>(); // list of lines(PrintLine) to be printed

            String str1 = serviceName;      // print title
            PrintLine printLine = new PrintLine(str1, 1, false, 0x11);
            // Only the title line carries the logo image, loaded from assets through AirCharge's
            // helper.
            printLine.setImage(AirCharge.loadAssetBitmap(PaymentOnlinePayment.this, "logo_mobiwire2.png"));
            printLines.add(printLine);

            if (billDetailsList != null) {
                for (int i = 0; i < billDetailsList.size(); i++) {
                    String itemName = billDetailsList.get(i).getName();
                    String itemValue = billDetailsList.get(i).getValue();
                    String str2 = itemName + " : " + itemValue;
                    printLines.add(new PrintLine(str2, 1));
                }
            }

            String str2 = "الرقم : " + subscriberNumber;
            printLines.add(new PrintLine(str2, 1));
            str2 = "قيمة الفاتورة : " + invoiceValue;
            printLines.add(new PrintLine(str2, 1));
            // This path is the only one that prints serviceCost. It leaves out centerName, which
            // the other paths print.
            str2 = "تكلفة الخدمة : " + serviceCost;
            printLines.add(new PrintLine(str2, 1));
            str2 = "اجمالي التكلفة : " + totalCost;
            printLines.add(new PrintLine(str2, 1));
            str2 = "رقم العملية : " + operationNumber;
            printLines.add(new PrintLine(str2, 1));

            if (!StringUtils.isNullOrEmpty(referenceNumber)) {
                str2 = "الرقم المرجعي : " + referenceNumber;
                printLines.add(new PrintLine(str2, 1));
            }

            printLines.add(new PrintLine("-------------------------------------", 1, false, 0x11));
            str2 = "الوقت : " + printFormatter.getTime();
            printLines.add(new PrintLine(str2, 1));
            str2 = "التاريخ : " + printFormatter.getDate();
            printLines.add(new PrintLine(str2, 1));
            printLines.add(new PrintLine("-------------------------------------", 1, false, 0x11));
            printLines.add(new PrintLine("خدمة العملاء", 1, false, 0x11));
            String str3 = receiptFooter.getPhone();
            printLines.add(new PrintLine(str3, 1, false, 0x11));
            str3 = DeviceInfo.websiteHost;
            printLines.add(new PrintLine(str3, 1, false, 0x11));
            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));

            PrintService printService = PrintService.getInstance();                             // get PrintService in order to use its methods
            // The outcome is reported to OnlinePaymentCallback. This method returns as soon as the
            // lines are handed over.
            printService.print(printLines, new OnlinePaymentCallback(PaymentOnlinePayment.this), billData);      // send receipt lines and bundle to print services

        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(PaymentOnlinePayment.this);
        }
    }

//--------------------------------------------------------------------------------------------------

    private void updateViews() {
        amountView.setText(invoiceValue);
        nameView.setText(customerName);
        serviceCostView.setText(serviceCost);
        totalView.setText(totalCost);
        numberView.setText(subscriberNumber);

        // Replacing null with "" keeps later string work on customerName, in isArabic, reverseText
        // and the payment request, from receiving null.
        if (customerName == null) {
            nameLayout.setVisibility(View.GONE);
            customerName = "";
        } else nameView.setText(customerName);

        if (billDetailsList != null)
            showDetailsList();

        // Only service "296" shows the update-bill button, and that button is wired to
        // OnlinePaymentConnectListener.
        if (serviceId.equals("296"))
            updateBillLayout.setVisibility(View.VISIBLE);

        // Without a payable balance the pay button is hidden, so sendPayment cannot be triggered
        // from it.
        if (payable)
            payOnlineLayout.setVisibility(View.VISIBLE);
        else payOnlineLayout.setVisibility(View.GONE);
    }

    private void showDetailsList() {
        detailsRecycler.setVisibility(View.VISIBLE);
        // The adapter shows the same list object that the receipts print, so both show the same
        // name and value pairs.
        KeyValueAdapter adapter = new KeyValueAdapter(PaymentOnlinePayment.this, billDetailsList);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(PaymentOnlinePayment.this));
        detailsRecycler.setAdapter(adapter);
    }

    final void showEditValueDialog() {
        valueDialog = new Dialog(PaymentOnlinePayment.this);
        valueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        (valueDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        valueDialog.setContentView(R.layout.dialog_editvalue);
        valueDialog.show();

        Button updateBalanceButton = valueDialog.findViewById(R.id.btnNewValue_orange);
        final EditText txtNewBalance = valueDialog.findViewById(R.id.editNewValue_orange);

        // The listener receives the EditText so it can read the new amount when the button is
        // pressed.
        updateBalanceButton.setOnClickListener(new PaymentInputClickListener(this, txtNewBalance));
    }


//--------------------------------------------------------------------------------------------------

    public void printPaxReceipt() {

        // The decoded image is used only for its width. It is replaced at once by a blank canvas
        // 100 pixels narrower and 900 pixels tall plus 50 for each detail item, so the whole
        // details list fits.
        Bitmap paxBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // Example: three detail items give 900 + 3 × 50 = 1050 pixels of height. Null adds
        // nothing.
        int paxHeight = 900 + (billDetailsList != null ? billDetailsList.size() * 50 : 0);
        paxBitmap = Bitmap.createBitmap(paxBitmap.getWidth() - 100, paxHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(paxBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        int yOffset = 0;  // vertical position of the next line on the canvas
        ArrayList<DynamicListItem> billDetails = billDetailsList;

        // The PAX printer session is opened before drawing. It is closed only after printBitmap
        // returns.
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(paxBitmap);
        renderer.drawLogo(paxBitmap.getWidth());

        String date = printFormatter.getDate();
        String time = printFormatter.getTime();

        String str1 = serviceName;
        renderer.setTextSize(38);
        // The title lands at y = 170, below the logo area. Each later += moves down by that step:
        // the blank line at 220, the first detail at 270, and so on.
        renderer.drawTextCentered(str1, yOffset += 150 + 20);

        renderer.setTextSize(33);
        renderer.drawTextRight("", yOffset += 50);

        if (billDetails != null) {
            // billDetails and billDetailsList are the same reference, so the null check above also
            // covers this loop.
            for (int i = 0; i < billDetailsList.size(); i++) {
                String line = billDetailsList.get(i).getName() + " : " + billDetailsList.get(i).getValue();
                renderer.drawTextRight(line, yOffset += 50);
            }
        }

        String line = "الرقم : " + subscriberNumber;
        renderer.drawTextRight(line, yOffset += 50);
        line = "قيمة الفاتورة : " + invoiceValue;
        renderer.drawTextRight(line, yOffset += 50);
        line = "اجمالي التكلفة : " + totalCost;
        renderer.drawTextRight(line, yOffset += 50);
        line = "رقم العملية : " + operationNumber;
        renderer.drawTextRight(line, yOffset += 50);

        if (!StringUtils.isNullOrEmpty(referenceNumber)) {

            line = "الرقم المرجعي : " + referenceNumber;
            renderer.drawTextRight(line, yOffset += 50);
        }
        renderer.drawTextCentered("-----------------------------------------", yOffset += 50);
        renderer.drawTextRight("الوقت : " + time, yOffset += 40);
        renderer.drawTextRight("التاريخ : " + date, yOffset += 40);
        renderer.drawTextRight("اسم المركز : " + centerName, yOffset += 40);
        renderer.drawTextCentered("-----------------------------------------", yOffset += 40);
        renderer.drawTextCentered("خدمة العملاء", yOffset += 40);

        String srt = receiptFooter.getPhone();
        renderer.drawTextCentered(srt, yOffset += 40);
        srt = DeviceInfo.websiteHost;
        renderer.drawTextCentered(srt, yOffset += 40);
        // Three empty lines at size 22 share one offset, so they add no extra height beyond the
        // last 50.
        renderer.setTextSize(22);
        renderer.drawTextCentered("", yOffset += 50);
        renderer.drawTextCentered("", yOffset);
        renderer.drawTextCentered("", yOffset);

        // The colour canvas is reduced to pure black and white before printBitmap, using the
        // threshold in toBinaryBitmap.
        paxBitmap = toBinaryBitmap(paxBitmap);

        try {
            // fontSet applies to printer text. The receipt itself goes out as one bitmap.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(paxBitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

//--------------------------------------------------------------------------------------------------
//    Printing Bluetooth

    public void searchPairedDevices() {

        // The progress dialog is dismissed here only when no printer matched.
        dialogHelper.showProgress(false);
        int index = 0;

        try {
            // Any exception lands in the catch, for example the null adapter on a device without
            // Bluetooth. A device with no name matches no marker. Printers matched before the
            // exception are still offered.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedList = btAdapter.getBondedDevices();
            Iterator<BluetoothDevice> it = pairedList.iterator();

            // Each bonded device is tested. For example, a device named "POS-58" matches "POS" and
            // takes the next slot, while a device named "Speaker" is skipped and its address slot
            // is reused by the next device.
            while (it.hasNext()) {
                BluetoothDevice temp = it.next();
                deviceAddresses[index] = temp.getAddress();
                String name = temp.getName() == null ? "" : temp.getName().trim();

                if (name.contains("POS") || name.contains("Razy") || name.contains("T12") ||
                        name.contains("RM") || name.contains("TIII") || name.contains("AB") || name.contains("EC")) {

                    deviceNames[index] = temp.getName();
                    pairedDevices[index] = temp;
                    index++;
                }
                // The walk stops at ten matches, the size of the three arrays, so index never
                // reaches 10 when an address is written.
                if (index == 10)
                    break;
            }
        } catch (Exception ex) {
            dialogHelper.showErrorDialog(PaymentOnlinePayment.this);
        }

        // With no matches, a non-cancelable message replaces the list, and the method returns
        // before building any chooser.
        if (index == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        }

        // This local array shadows the field and copies only the filled slots, so the chooser
        // never lists null entries.
        String[] deviceNames = new String[index];
        for (int i = 0; i < index; i++) {
            deviceNames[i] = this.deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentOnlinePayment.this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new PaymentCancelListener(PaymentOnlinePayment.this));
        // The chooser position equals the slot index, so DeviceSelectListener can read
        // pairedDevices and deviceAddresses at the same position.
        builder.setItems(deviceNames, new DeviceSelectListener(PaymentOnlinePayment.this));
        alertDialog = builder.create();
        alertDialog.show();
    }


    public String  printBluetoothReceipt() {

        String date = printFormatter.getDate();
        String time = printFormatter.getTime();
        String str1 = serviceName;

        // With no connected printer nothing is drawn or sent, yet "success" is still returned.
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            // The canvas is 576 pixels wide.
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int width = printCanvas.getWidth()/2;
            Drawable logo = getResources().getDrawable( R.drawable.logo_blutooth );
            int x = logo.getIntrinsicWidth() /2;
            // x = (half the canvas width − half the logo width) / 2. Example: with a canvas 576
            // wide and a logo 200 wide, (288 − 100) / 2 = 94.
            x = (width -x) / 2 ;

            int logoHeight = logo.getIntrinsicHeight()/2;
            // y starts at half the logo height minus 20 and then moves down by 105, so the title
            // is drawn below the logo.
            int y = logoHeight -20;

            printCanvas.drawImage(x, 0, this, R.drawable.logo_blutooth);
            y += 105;
//------------------------
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(str1, y);
            y += 50;

            if (billDetailsList != null) {
                for (int i = 0; i < billDetailsList.size(); i++) {
                    String itemName = billDetailsList.get(i).getName();
                    String itemValue = billDetailsList.get(i).getValue();
                    String str3 = itemName + " : " + itemValue;
                    printCanvas.drawTextRight(str3, y);
                    y += 50;
                }
            }

            // Bold large paint stays in effect for the title and every detail line. The fixed
            // lines from here on use normal paint.
            printCanvas.setupNormalPaint();

            String str3;
            str3 = "الرقم : " + subscriberNumber;
            printCanvas.drawTextRight(str3, y);
            y += 50  ;
            // This path gives invoiceValue a different label text from the other receipt paths.
            str3 = "قيمة الشحن : " + invoiceValue;
            printCanvas.drawTextRight(str3, y);
            y += 50  ;
            str3 = "اجمالي التكلفة : " + totalCost;
            printCanvas.drawTextRight(str3, y);
            y += 50  ;
            str3 = "رقم العملية : " + operationNumber;
            printCanvas.drawTextRight(str3, y);
            y += 50;

            if (!StringUtils.isNullOrEmpty(referenceNumber)) {
                str3 = "الرقم المرجعي : " + referenceNumber;
                printCanvas.drawTextRight(str3, y);
                y += 50  ;
            }

            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50  ;
            printCanvas.drawTextRight("الوقت : " + time, y);
            y += 45  ;
            printCanvas.drawTextRight("التاريخ : " + date, y);
            y += 45  ;
            printCanvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50  ;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50  ;
            printCanvas.drawTextCenter("خدمة العملاء", y);
            y += 40  ;
            String srt = receiptFooter.getPhone();
            printCanvas.drawTextCenter(srt, y);
            y += 40  ;
            srt = DeviceInfo.websiteHost;
            printCanvas.drawTextCenter(srt, y);
            y += 40;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            // The drawn canvas is turned into a cropped bitmap and sent to the connected Bluetooth
            // printer in one call.
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());

        }
        return "success";
    }


//--------------------------------------------------------------------------------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById looks up views in it.
        setContentView(R.layout.activity_payment_on_line_payment);

        bindViews();
        setListeners();
    }
//--------------------------------------------------------------------------------------------------

    final void fetchServiceCost(String amount) {
        // The argument order here is secretKey then userId. newServiceId comes from the bill info,
        // and amount is also handed to the callback so it knows the requested value.
        ApiClient.getInstance().createService().getServiceCost(secretKey, userId, newServiceId, amount)
                .enqueue(new BillInquiryCallback(PaymentOnlinePayment.this, amount));
    }
//--------------------------------------------------------------------------------------------------

    public void showMessage(String message ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentOnlinePayment.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DeviceDialogCancelListener(PaymentOnlinePayment.this));
        alertDialog = builder.create();
        // Because the dialog is non-cancelable, only the done button closes it. It reuses the
        // alertDialog field that also holds the device chooser.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public Bitmap toBinaryBitmap(Bitmap originalBitmap) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        // One int per pixel is held in memory, so a 500 × 1050 receipt needs 525,000 ints.
        int[] pixels = new int[width * height];
        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // The threshold is the mean of the red channel alone. Example: half the pixels with red 0
        // and half with red 255 average 127.5, giving a threshold of 127.
        double avg = 0.0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                avg += red;
            }
        }
        avg = avg / (double)pixels.length;

        int threshold = (int)avg;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int gray = pixels[width * i + j];

                // Alpha is forced to fully opaque so the output pixels carry no transparency.
                int A = 0xFF000000;
                // Only red is compared. Red at or above the threshold becomes white, and anything
                // below becomes black.
                int R = ((gray & 0x00FF0000) >> 16);
                int G;
                int B;

                // get binary value
                if (R >= threshold) {
                    R = G = B = 255;
                }
                else {
                    R = G = B = 0;
                }

                pixels[width * i + j] = A | R << 16 | G << 8 | B;
            }
        }

        // The result is a new RGB_565 bitmap. The input bitmap is only read.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return newBitmap;
    }

    /**
     * Walks the view tree depth-first and empties every EditText found at any nesting level. Other
     * views are left unchanged.
     */
    public void clearEditTexts(ViewGroup v) {
        for(int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if(child instanceof ViewGroup) {
                clearEditTexts((ViewGroup)child);
            }
            else if(child instanceof EditText) {
                ((EditText)child).setText("");
            }
        }
    }
    //--------------------------------------------------------------------------------------------------

}
