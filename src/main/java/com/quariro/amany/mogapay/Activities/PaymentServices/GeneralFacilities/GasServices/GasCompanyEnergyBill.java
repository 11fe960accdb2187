/*
 * Runs a screen that sends a bill inquiry for an account number, meter reading and mobile number,
 * shows the amounts in a confirmation dialog, sends the payment and prints a receipt. onCreate
 * inflates the layout, binds views, loads the user id, secret key, center name and printer type
 * from UserSession, then attaches click listeners. Network replies and clicks are handled by
 * separate callback and listener classes that read and write this activity's package-visible
 * fields. Receipts can go to a PrinterManager printer, to PrintService as a line list, to a PAX
 * printer as a binarized bitmap, or to a paired Bluetooth printer as a canvas bitmap, each laying
 * out the same stored fields.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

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

import app.printing.PrintLine;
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
import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.R;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GasCompanyEnergyBill extends BaseActivity {

    EditText mobileInput;
    EditText accountNumberInput;
    EditText meterReadingInput;
    private AlertDialog alertDialog;
    private TextView titleView;
    private ImageView backImage;
    /**
     * Clickable area that starts the bill flow; setListeners gives it a BillPayClickListener.
     */
    LinearLayout enquiryLayout;
    /**
     * accountNumber, meterReading and mobileNumber are sent by both sendInquiry and sendPayment
     * and are printed on the receipts; every receipt path prints referenceNumber only when it is
     * non-empty.
     */
    String mobileNumber, accountNumber, meterReading, printerType,referenceNumber;
    private String centerName;
    private String secretKey;
    private String userId;
    UserSession userSession;
    /**
     * Both are shown in the confirmation dialog; totalCost is also sent with the payment, while
     * serviceCost is printed only on the Bluetooth receipt.
     */
    String totalCost,serviceCost;
    private DateTimeHelper dateTimeHelper;

    /**
     * Recreated on each showAirChargeDialog call, so this field always points at the latest
     * dialog; it is package-visible so listener classes can dismiss it.
     */
    Dialog airChargeDialog;
    Button confirmButton;
    /**
     * commission and billValue are shown in the confirmation dialog and sent as arguments of
     * payInvoiceWithParameter3.
     */
    String commission;
    String billValue;
    /**
     * Starts as an empty string so printReceipt's equals check never runs on a null field;
     * printReceipt leaves the line out only when the value is the text "null".
     */
    String operationNumber="";
    /**
     * showAirChargeDialog unboxes this, so it must hold a value before that call or a
     * NullPointerException is thrown.
     */
    Boolean hasEnoughCredit;
    DialogHelper dialogHelper;
    private CompanyPrefs companyPrefs;

    /**
     * Sent to the Result screen as the "keyR" extra; the requests pass the same text as a literal,
     * so a change here must be made there too.
     */
    private final String serviceId="302";
    /**
     * Sent to the Result screen as "typeR"; the same escaped text is the title line on every
     * receipt layout.
     */
    private final String serviceName="\u0634\u0631\u0643\u0629 \u0637\u0627\u0642\u0647 \u0644\u0644\u063a\u0627\u0632-\u0633\u062f\u0627\u062f \u0627\u062e\u0637\u0627\u0631";

    // Pos Printer
    private final PrinterManager printerManager;

    //For bluetooth printer connectivity
    final BluetoothDevice[] bluetoothDevices=new BluetoothDevice[10];
    /**
     * showPairedDevices fills deviceNames and bluetoothDevices at the same index for each matching
     * paired device, up to 10, so a position in the device dialog refers to the same slot in both
     * arrays.
     */
    private final String[] deviceAddresses=new String[10];
    /**
     * Stays null until assigned elsewhere; while it is null printBluetoothReceipt draws and sends
     * nothing.
     */
    BluetoothPrinter bluetoothPrinter=null;
    final String[] deviceNames=new String[10];

    public GasCompanyEnergyBill() {
        // The field is final, so the shared PrinterManager instance is obtained once, at
        // construction.
        printerManager=PrinterManager.getInstance();
    }

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler=new GasEnergyBillPrintHandler(this);

    /**
     * Runs from bindViews, after titleView has been found, because it sets the toolbar title; it
     * also creates the helpers the receipt methods later use.
     */
    private void setupScreen() {
        // Initializing the DateTimeHelper and companyPrefs
        dateTimeHelper = new DateTimeHelper();
        companyPrefs=new CompanyPrefs(this);

        // get user info
        loadUserInfo();
        // Setting up the toolbar title
        titleView.setText(getResources().getString(R.string.payGasCompanyEnergyBill));
    }
    /**
     * accountNumber, meterReading and mobileNumber must be set before this call. The reply arrives
     * asynchronously in GasEnergyBillResponseCallback.
     */
    final void sendInquiry() {
        ApiClient apiClient = ApiClient.getInstance();
        // The first argument is passed as given, and the service id is the same text as serviceId;
        // the reply goes to GasEnergyBillResponseCallback.
        apiClient.createService().getInvoiceWithParameter3("v2", userId, secretKey, "302", accountNumber, meterReading, mobileNumber)
                .enqueue(new GasEnergyBillResponseCallback(this));
    }

    /**
     * Must run before sendInquiry or sendPayment, which send secretKey and userId. centerName
     * and printerType are used on the receipts.
     */
    private void loadUserInfo() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType=userSession.getPrinterType();
    }
    /**
     * Must run after setContentView, since findViewById only searches the inflated layout; it ends
     * by calling setupScreen, which needs titleView.
     */
    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backImage =findViewById(R.id.back);
        accountNumberInput = findViewById(R.id.accNumFawry);
        meterReadingInput=findViewById(R.id.meterReading);
        mobileInput = findViewById(R.id.mobileNumber);
        enquiryLayout=findViewById(R.id.enquiry);

        setupScreen();
    }
    /**
     * Runs after bindViews in onCreate, so both views are already bound when the listeners are
     * attached.
     */
    private void setListeners() {
        enquiryLayout.setOnClickListener(new BillPayClickListener(this));
        backImage.setOnClickListener(new BillCategoryClickListener(this));
    }

    /**
     * Sends whatever billValue, totalCost and commission hold at call time, with an empty string
     * in the ninth position; the reply is handled by BillPaymentCallback.
     */
    final void sendPayment() {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.createService().payInvoiceWithParameter3(userId, secretKey, "302", accountNumber, meterReading, billValue, totalCost,commission, "", mobileNumber)
                .enqueue(new BillPaymentCallback(this));
    }
    /**
     * Returns a status text. "No paper" and "Printing error" show the error dialog and return at
     * once, and "Low baterry" returns without printing; all three skip the Result screen. After a
     * successful print, any other status, or a caught exception, it opens Result and returns
     * "success".
     */
    final String printReceipt() {
        try {
            int printerStatus = printerManager.getStatus();
                // 0: no paper, 1: ready, 2: printing error
                switch (printerStatus) {
                    case 1:
                        // The receipt is printed only when the printer is ready and the battery
                        // check passes.
                        if (printerManager.isBatteryOk()) {
                            String date = dateTimeHelper.getDate();
                            String time = dateTimeHelper.getTime();
                            printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                            printerManager.printCentered("\u0634\u0631\u0643\u0629 \u0637\u0627\u0642\u0647 \u0644\u0644\u063a\u0627\u0632-\u0633\u062f\u0627\u062f \u0627\u062e\u0637\u0627\u0631", false);
                            printerManager.printText("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : " + accountNumber);
                            printerManager.printText(" \u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue, true);
                            printerManager.printText(" \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, true);
                            // An empty operationNumber still prints this line, with nothing after
                            // the label.
                            if(!operationNumber.equals("null")) printerManager.printText(" \u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, true);
                            if(!TextUtils.isEmpty(referenceNumber)) printerManager.printText("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, true);
                            printerManager.printText("-------------------------------", true);
                            printerManager.printText("\u0627\u0644\u0648\u0642\u062a : " + time, true);
                            printerManager.printText("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, true);
                            printerManager.printText("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, true);
                            printerManager.printText("-------------------------------", true);
                            printerManager.printCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", false);
                            // The phone number and website host go through reverseText before
                            // centred printing; the other receipt paths print them unchanged.
                            String arabicPhoneNumber = dateTimeHelper.reverseText(companyPrefs.getPhone());
                            printerManager.printCentered(arabicPhoneNumber, true);
                            String arabicWebsiteNumber = dateTimeHelper.reverseText(DeviceInfo.websiteHost);
                            printerManager.printCentered(arabicWebsiteNumber, true);
                            // The three empty lines end the receipt.
                            printerManager.printText("", true);
                            printerManager.printText("", true);
                            printerManager.printText("", true);
                        } else {
                            return "Low baterry";
                        }
                        break;
                    case 0:
                        dialogHelper.showErrorDialog(this);
                        return "No paper";
                    case 2:
                        dialogHelper.showErrorDialog(this);
                        return "Printing error";
                    default:
                        break;
                }
            } catch (Exception ignored) {
                dialogHelper.showErrorDialog(this);
            }

        Intent i=new Intent(this, Result.class);
        i.putExtra("keyR",serviceId);
        i.putExtra("typeR",serviceName);
        // CLEAR_TASK together with NEW_TASK replaces the current task, so back navigation from
        // Result cannot return to this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
            return "success";
    }
    /**
     * Builds the receipt as a PrintLine list for PrintService. Printing is asynchronous and its
     * result goes to BillCallbackStub. Unlike printReceipt, this always includes the operation
     * number line, and a RemoteException shows the error dialog.
     */
    final void printReceiptList() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();
            PrintLine header = new PrintLine("\u0634\u0631\u0643\u0629 \u0637\u0627\u0642\u0647 \u0644\u0644\u063a\u0627\u0632-\u0633\u062f\u0627\u062f \u0627\u062e\u0637\u0627\u0631", 1, false, 17);
            // The logo comes from the app assets and is attached to the title line, so it prints
            // together with that line.
            Bitmap logo = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            header.setImage(logo);
            lines.add(header);
            String accountNumberText = "\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : " + accountNumber;
            PrintLine accountNumberHeader = new PrintLine(accountNumberText, 1);
            lines.add(accountNumberHeader);
            String billVal = "\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue;
            PrintLine billValueHeader = new PrintLine(billVal, 1);
            lines.add(billValueHeader);
            String totalCostStr="\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost;
            PrintLine totalCostHeader=new PrintLine(totalCostStr,1);
            lines.add(totalCostHeader);
            String operationNumberStr="\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber;
            PrintLine operationNumberHeader=new PrintLine(operationNumberStr,1);
            lines.add(operationNumberHeader);
            // As in the other layouts, the reference line is added only when referenceNumber is
            // non-empty; this list has no center-name line.
            if(!TextUtils.isEmpty(referenceNumber)){
                String referenceStr="\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
                PrintLine referenceHeader=new PrintLine(referenceStr,1);
                lines.add(referenceHeader);
            }
            PrintLine line4 = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line4);
            String time = "\u0627\u0644\u0648\u0642\u062a : " + dateTimeHelper.getTime();
            PrintLine line5 = new PrintLine(time, 1);
            lines.add(line5);
            String date = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + dateTimeHelper.getDate();
            PrintLine line6 = new PrintLine(date, 1);
            lines.add(line6);
            PrintLine line7 = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line7);
            PrintLine line9 = new PrintLine("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", 1, false, 17);
            lines.add(line9);
            PrintLine line10 = new PrintLine(companyPrefs.getPhone(), 1, false, 17);
            lines.add(line10);
            PrintLine line11 = new PrintLine(DeviceInfo.websiteHost, 1, false, 17);
            lines.add(line11);

            PrintLine line12 = new PrintLine("\n", 1);
            lines.add(line12);
            PrintLine line13 = new PrintLine("\n", 1);
            lines.add(line13);
            // An empty Bundle is passed; only RemoteException is caught here.
            PrintService.getInstance().print(lines, new BillCallbackStub(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    final void showAirChargeDialog() {
        airChargeDialog = new Dialog(this);
        // requestWindowFeature has to be called before setContentView, so the window is set up
        // first and the layout is inflated after.
        airChargeDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        airChargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        airChargeDialog.setContentView(R.layout.diaolg_aircharge);
        TextView bill = airChargeDialog.findViewById(R.id.passport_bill);
        TextView commissionDialog = airChargeDialog.findViewById(R.id.passport_commision);
        TextView serviceCostDialog= airChargeDialog.findViewById(R.id.passport_serviceCost);
        TextView totalCostDialog= airChargeDialog.findViewById(R.id.passport_totalCost);
        TextView textSpace=airChargeDialog.findViewById(R.id.textSpace);
        TextView textSure=airChargeDialog.findViewById(R.id.textSure);
        Button dismissButton = airChargeDialog.findViewById(R.id.no);
        confirmButton = airChargeDialog.findViewById(R.id.yes);
        bill.setText(billValue);
        serviceCostDialog.setText(serviceCost);
        totalCostDialog.setText(totalCost);
        commissionDialog.setText(commission);
        airChargeDialog.show();
        // Without enough credit, the confirm button and its prompt texts are hidden and the
        // dismiss button shows the not-enough-credit text, so the user can only close the dialog.
        if (!hasEnoughCredit) {
            confirmButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            dismissButton.setText(getResources().getString(R.string.notenough_credit));
        }
        // Both listeners are attached after show(); the confirm listener is set even when its
        // button is hidden.
        confirmButton.setOnClickListener(new BillConfirmClickListener(this));
        dismissButton.setOnClickListener(new BillDismissClickListener(this));
    }

    public void printLocalReceipt() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The canvas is 100 px narrower than the newimage drawable and always 900 px tall; for
        // example, a 484 px wide drawable gives a 384 x 900 bitmap.
        int width = logo.getWidth() - 100;
        int height = 900;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing and closed only after printBitmap
        // returns.
        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(bitmap);
        receiptRenderer.drawLogo(bitmap.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        // Rows are placed by a running y offset: title at 170, then account 220, bill 270, total
        // 320, operation 370, and the reference at 420 only when present, which shifts every later
        // row down by 50.
        int yLocation = 170;
        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered("\u0634\u0631\u0643\u0629 \u0637\u0627\u0642\u0647 \u0644\u0644\u063a\u0627\u0632-\u0633\u062f\u0627\u062f \u0627\u062e\u0637\u0627\u0631", yLocation);
        yLocation += 50;
        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : " + accountNumber, yLocation);
        yLocation += 50;
        receiptRenderer.drawTextRight("\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue, yLocation);
        yLocation += 50;
        receiptRenderer.drawTextRight("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, yLocation);
        yLocation += 50;
        receiptRenderer.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, yLocation);
        yLocation += 50;
        if(!TextUtils.isEmpty(referenceNumber)){
            receiptRenderer.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, yLocation);
            yLocation += 50;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", yLocation);
        yLocation += 40;
        receiptRenderer.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time, yLocation);
        yLocation += 40;
        receiptRenderer.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, yLocation);
        yLocation += 40;
        receiptRenderer.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, yLocation);
        yLocation += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", yLocation);
        yLocation += 40;
        receiptRenderer.drawTextCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", yLocation);
        yLocation += 40;
        String phone = companyPrefs.getPhone();
        receiptRenderer.drawTextCentered(phone, yLocation);
        yLocation += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, yLocation);
        yLocation += 50;
        // All three calls draw an empty string at the same y, so they add no visible rows.
        receiptRenderer.drawTextCentered("", yLocation);
        receiptRenderer.drawTextCentered("", yLocation);
        receiptRenderer.drawTextCentered("", yLocation);
        // The colour canvas is reduced to pure black and white before it is sent to the printer.
        Bitmap binarizedBmp = binarize(bitmap);

        try {
            // Sets the printer fonts before the bitmap is printed; a PrinterDevException from
            // either call is logged.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binarizedBmp);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Lists paired Bluetooth devices whose names contain one of the listed substrings, then shows
     * them in a dialog for the user to choose from, or shows a message when none match.
     */
    public void showPairedDevices() {
        int index = 0;
        dialogHelper.showProgress(false);
        String[] names;
        try  {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Getting paired devices set
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // Filtering the paired devices to get only Point of Sales devices
            for (BluetoothDevice b : pairedDevices) {
                deviceAddresses[index] = b.getAddress();
                // A device is kept only if its trimmed name contains one of the six substrings;
                // devices with a null name are skipped.
                if (b.getName() != null && (b.getName().trim().contains("POS") || b.getName().trim().contains("Razy") ||
                        b.getName().trim().contains("T12") || b.getName().trim().contains("RM") ||
                        b.getName().trim().contains("TIII") || b.getName().trim().contains("AB"))) {
                    deviceNames[index] = b.getName();
                    bluetoothDevices[index] = b;
                    index++;
                    // The arrays hold 10 entries, so the scan stops at the tenth matching device.
                    if (index == 10)
                        break;
                }
            }
        } catch (Exception ex) {
            // A failure while reading the adapter, such as getDefaultAdapter returning null on a
            // device without Bluetooth, closes the progress and shows the error dialog; index then
            // still decides which branch below runs.
            dialogHelper.dismiss();
            dialogHelper.showErrorDialog(this);
        }
            // Check if the number of paired device is equal to 0
            if (index == 0) {
                //Telling the user that there is no paired devices
                showMessage(getResources().getString(R.string.unableToFindPairedDevices));
                // With no matching devices, the user gets a non-cancelable message and the
                // progress indicator is closed.
                dialogHelper.dismiss();
            }
            // Else if there is paired devices
            else {
                // Moving the filtered devices to a String[] (string Array) to be able to use it as the AlertDialog items
                names = new String[index];
                // Copies exactly the matched names, so the dialog has no null items from the
                // unused array slots.
                for (index = 0; index < names.length; index++) {
                    names[index] = deviceNames[index];
                }
                // Putting the paired POS devices to an adjustable Alert Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.pairedDevices));
                // Handles the dialog being cancelled
                builder.setOnCancelListener(new CancelPrintListener(this));
                // setting the items in the Alert dialog to be user choice and assigning an adapter to handle the item click event
                builder.setItems(names, new GasEnergyBillPrinterSelectListener(this));
                // Stored in alertDialog, replacing whatever dialog the field held before.
                alertDialog = builder.create();
                alertDialog.show();
            }
        }

    /**
     * Draws the receipt on a 576 px wide canvas and sends the cropped bitmap to bluetoothPrinter;
     * it returns "success" whether or not a printer was set.
     */
    public String printBluetoothReceipt() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        PrintCanvas printCanvas;
        if (bluetoothPrinter != null) {
            // Design Part using the print canvas
            printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            int centerOfThePaper = printCanvas.getWidth() / 2;
            Drawable d = this.getResources().getDrawable(R.drawable.logo_blutooth);
            // x is half the left offset that would centre the logo; for a 200 px wide drawable,
            // 288 - 100 = 188, then x = 94.
            int x = centerOfThePaper - d.getIntrinsicWidth() / 2;
            x = x / 2;
            // The logo is drawn at y 0, and y marks the first text row: a 100 px tall logo gives
            // 50 + 15 = 65, then 170 after the 105 step.
            int y = d.getIntrinsicHeight() / 2 + 15;
            printCanvas.drawImage(x, 0, this, R.drawable.logo_blutooth);
            y += 105;
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("\u0634\u0631\u0643\u0629 \u0637\u0627\u0642\u0647 \u0644\u0644\u063a\u0627\u0632-\u0633\u062f\u0627\u062f \u0627\u062e\u0637\u0627\u0631", y);
            y += 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628 : " + accountNumber, y);
            y += 50;
            printCanvas.drawTextRight("\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue, y);
            y += 50;
            // The service cost line appears only in this layout.
            printCanvas.drawTextRight("\u062a\u0643\u0644\u0641\u0629 \u0627\u0644\u062e\u062f\u0645\u0629 : " + serviceCost, y);
            y += 50;
            printCanvas.drawTextRight("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, y);
            y += 50;
            printCanvas.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, y);
            y += 50;
            if(!TextUtils.isEmpty(referenceNumber)){
                printCanvas.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, y);
                y += 50;
            }
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time, y);
            y += 45;
            printCanvas.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, y);
            y += 45;
            printCanvas.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, y);
            y += 50;
            printCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            printCanvas.drawTextCenter("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", y);
            y += 40;
            String phone = companyPrefs.getPhone();
            printCanvas.drawTextCenter(phone, y);
            y += 40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            printCanvas.setupSmallPaint();
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            // End of the design part

            // Sending the design to the printer to handle it and print it
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_company_energy_bill);
        // setContentView must come first so bindViews can find the views; setListeners comes after
        // bindViews because it uses the bound views.
        bindViews();
        setListeners();
    }

    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(getResources().getString(R.string.done), new BillDialogCancelListener(this));
        alertDialog = builder.create();
        // The dialog cannot be cancelled, so only the positive button, handled by
        // BillDialogCancelListener, closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Empties every EditText under the given group, at any depth, by recursing into child groups
     * that have children.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; ++i) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearEditTexts((ViewGroup) view);
        }
    }

    /**
     * Makes a two-tone copy using the red channel's mean as the threshold; for two pixels with red
     * 100 and 200, the mean is 150, so the first turns black and the second white.
     */
    public Bitmap binarize(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double luminance;
        double sumLuminace = 0;
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                int pixel = pixels[i * width + j];
                // Only the red channel is read, both for the mean and for the comparison; green
                // and blue are ignored.
                int red = (pixel & 0x00FF0000) >> 16;
                luminance = red;
                sumLuminace += luminance;
            }
        }
        // The sum is divided by the pixel count and truncated to an int, so a mean of 149.6 gives
        // a threshold of 149.
        int c = (int) (sumLuminace / size);
        for (int i = 0; i < height; ++i) {
            int pos = i * width;
            for (int j = 0; j < width; ++j) {
                int pixel = pixels[pos + j];
                int red = (pixel & 0x00FF0000) >> 16;
                int value = red >= c ? 255 : 0;
                // Writes an opaque grey pixel with all three channels set to the same 0 or 255
                // value.
                pixels[pos + j] = 0xFF000000 | (value << 16) | (value << 8) | value;
            }
        }
        // RGB_565 holds pure black and white exactly and uses fewer bytes per pixel than
        // ARGB_8888.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);
        return bm;
    }
}
