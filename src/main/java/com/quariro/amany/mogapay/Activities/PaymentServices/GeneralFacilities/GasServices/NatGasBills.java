/*
 * Runs one gas-bill payment screen. onCreate binds the views, reads the service id and name from
 * the launching intent and the user's session values, then shows the value and meter-reading
 * inputs for service ids 566 and 567. The inquiry and payment requests go through ApiClient using
 * the fields this class holds, and each reply is handed to a callback object that keeps a
 * reference to this activity. showAirChargeDialog displays the amounts and hides its confirm
 * button when credit is short. A receipt can be printed four ways: through PrinterManager, as a
 * list for the print service, as a PAX bitmap, or on a chosen paired Bluetooth printer. All four
 * read the same fields, so those fields must hold the payment's values before any print call.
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

public class NatGasBills extends BaseActivity {
    private TextView titleView;
    String serviceId ;
    String serviceName ;
    /**
     * accountNumber, extraInfo and mobileNumber start as empty strings, so sendInquiry and
     * sendPayment send empty values, not null, until these are assigned.
     */
    String accountNumber ="";
    String extraInfo ="";
    String billValue ;
    String mobileNumber="";
    String commission ;
    String totalCost;

    String serviceCost;
    Button confirmButton;
    /**
     * A boxed Boolean. showAirChargeDialog unboxes it with !hasEnoughCredit, so it must be set
     * before that dialog is shown or a NullPointerException is thrown.
     */
    Boolean hasEnoughCredit;
    Dialog airChargeDialog;
    private String userId;
    private String sessionToken;

    UserSession userData;
    private String centerName;
    String printerType;
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs companyPrefs;

    /**
     * Every receipt path prints the reference line only when TextUtils.isEmpty is false, so both
     * null and "" leave that line out.
     */
    String referenceNumber;
    private ImageView backButton;
    EditText customerNumberInput,meterReadingInput,valueInput;
    LinearLayout enquiryLayout;
    private LinearLayout valueLayout,meterReadingLayout;
    DialogHelper loadingHelper;
    private AlertDialog alertDialog;
    private TextView valueLabelView;
    /**
     * The three ten-slot arrays share indexes: showPairedDevices stores a matching device and its
     * name at the same index, and it stops at 10 so no write runs past the end.
     */
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];
    private final PrinterManager printerManager = PrinterManager.getInstance();
    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new PrintHandler(NatGasBills.this);
    /**
     * Starts empty so the equals call in printReceipt cannot throw. Only the literal text "null"
     * makes printReceipt skip this line; the other three receipt paths always print it.
     */
    String operationNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nat_gas_bills);
        // bindViews also runs setupScreen, which needs the views already found. setListeners runs
        // after it so both listeners attach to views that exist.
        bindViews();
        setListeners();
    }
    /**
     * Sends the account, mobile and extra fields as they are at call time, with "v2" and an empty
     * string in fixed slots. The reply goes to BillResponseCallback, which holds this activity.
     */
    final void sendInquiry() {
        ApiClient.getInstance().createService().getInvoiceByPrameters("v2",userId,sessionToken, serviceId,accountNumber, "",mobileNumber,extraInfo)
                .enqueue(new BillResponseCallback(NatGasBills.this));
    }
    /**
     * Reads ServiceID and ServiceName from the launching intent. serviceId has equals called on
     * it, so the ServiceID extra must be present. Id 566 only reveals the value field; 567 also
     * relabels it with the meterNumber string and reveals the meter-reading row; any other id
     * changes neither.
     */
    private void setupScreen() {
        dateTimeHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        serviceId =getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        loadUserInfo();
        titleView.setText(serviceName);
        if(serviceId.equals("566")){
            valueLayout.setVisibility(View.VISIBLE);
        }else if(serviceId.equals("567")){
            valueLabelView.setText(getResources().getString(R.string.meterNumber));
            valueLayout.setVisibility(View.VISIBLE);
            meterReadingLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Copies the secret key, user id, center name and printer type from UserSession. The token and
     * id go into both API calls, and the center name appears on three of the four receipts.
     */
    private void loadUserInfo() {
        userData = new UserSession(this);
        sessionToken = userData.getSecretKey();
        userId = userData.getUserId();
        centerName = userData.getCenterName();
        printerType = userData.getPrinterType();
    }

    private void bindViews() {
        titleView=(TextView) findViewById(R.id.titleToolbar);
        backButton= (ImageView) findViewById(R.id.back);
        customerNumberInput = (EditText)findViewById(R.id.customerNumber);
        meterReadingInput = (EditText)findViewById(R.id.meterReading);
        valueInput = (EditText)findViewById(R.id.valueNumber);
        enquiryLayout = (LinearLayout) findViewById(R.id.enquiry);
        valueLayout = (LinearLayout) findViewById(R.id.valueLayout);
        valueLabelView = (TextView)findViewById(R.id.valueLabel);
        meterReadingLayout = (LinearLayout) findViewById(R.id.meterReadingLayout);
        setupScreen();
    }

    private void setListeners() {
        enquiryLayout.setOnClickListener(new PayClickListener(NatGasBills.this));
        backButton.setOnClickListener(new CategoryOpenListener(NatGasBills.this));
    }

    /**
     * Sends billValue, totalCost and commission as held at call time, which are the same fields
     * showAirChargeDialog displays. The reply goes to GasBillCallback.
     */
    final void sendPayment() {
        ApiClient.getInstance().createService().payInvoiceWithParameter4Pair(userId,sessionToken, serviceId,accountNumber, "",billValue,totalCost,commission,"",mobileNumber,extraInfo)
                .enqueue(new GasBillCallback(NatGasBills.this));
    }

    /**
     * Returns a status string. Status 1 prints through PrinterManager, while 0 and 2 show the
     * error dialog and return at once without leaving this screen. Any other status, and any
     * exception, falls through to the Result screen and returns "success" just like a printed
     * receipt.
     */
    final String printReceipt() {
        try {
            int status = printerManager.getStatus();
            switch ( status )
            {
                case 1:
                    // A low battery returns before anything is printed, with no dialog and no move
                    // to Result.
                    if( !printerManager.isBatteryOk() )
                        return "Low baterry";

                    // Date and time are read once when printing starts and are used for their
                    // lines further down.
                    String date = dateTimeHelper.getDate();
                    String time = dateTimeHelper.getTime();
                    printerManager.printLogo( R.drawable.logo_mobiwire2, NatGasBills.this );
                    printerManager.printCentered(serviceName,false);
                    printerManager.printText("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : "+accountNumber);
                    printerManager.printText(" \u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : "+billValue,true);
                    printerManager.printText(" \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : "+totalCost,true);
                    if(!operationNumber.equals("null")){
                        printerManager.printText(" \u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : "+operationNumber,true);
                    }

                    if (!TextUtils.isEmpty(referenceNumber))
                    {
                        printerManager.printText("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : "+referenceNumber,true);
                    }
                    printerManager.printText("-------------------------------",true);
                    printerManager.printText("\u0627\u0644\u0648\u0642\u062a : "+time,true);
                    printerManager.printText("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : "+date,true);
                    printerManager.printText("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : "+centerName,true);
                    printerManager.printText("-------------------------------",true);
                    printerManager.printCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621",false);
                    // Phone and website pass through reverseText on this path only; the list, PAX
                    // and Bluetooth receipts print them as stored.
                    printerManager.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()),true);
                    printerManager.printCentered(dateTimeHelper.reverseText( DeviceInfo.websiteHost), true);
                    printerManager.printText( "",true );
                    printerManager.printText("",true);
                    printerManager.printText("",true);
                    break;
                case 0:
                    loadingHelper.showErrorDialog(NatGasBills.this);
                    return "No paper";
                case 2:
                    loadingHelper.showErrorDialog(NatGasBills.this);
                    return "Printing error";
            }
        } catch (Exception e) {
            loadingHelper.showErrorDialog(NatGasBills.this);
        }
        final Intent intent = new Intent(NatGasBills.this, Result.class);
        intent.putExtra("keyR", serviceId);
        intent.putExtra("typeR",serviceName);
        // NEW_TASK together with CLEAR_TASK clears the current task before Result starts, so Back
        // from Result does not return to this bill screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }
    /**
     * Unlike printReceipt, this list has no center name line and prints the operation number
     * without the "null" check. The outcome arrives through BillResultCallback, and a
     * RemoteException shows the error dialog.
     */
    final void printReceiptList() {
        // An empty Bundle is passed along with the lines to the print service.
        Bundle param = new Bundle();

        try {
            List<PrintLine> data = new ArrayList();
            PrintLine serviceNameLine= new PrintLine(serviceName, 1, false, 17);
            // The logo bitmap is attached to the service-name line, which is the first entry,
            // rather than to a line of its own.
            serviceNameLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            data.add(serviceNameLine);

            String accountNumberText = "\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : "+accountNumber;
            PrintLine accountNumberLine = new PrintLine(accountNumberText, 1);
            data.add(accountNumberLine);

            String billValueText = "\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : "+billValue;
            PrintLine billValueLine = new PrintLine(billValueText, 1);
            data.add(billValueLine);

            String totalCostText = "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : "+totalCost;
            PrintLine totalCostLine = new PrintLine(totalCostText, 1);
            data.add(totalCostLine);

            String operationNumberText = "\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : "+operationNumber;
            PrintLine operationNumberLine = new PrintLine(operationNumberText, 1 );
            data.add(operationNumberLine);
            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumberText = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
                PrintLine referenceNumberLine = new PrintLine(referenceNumberText, 1);
                data.add(referenceNumberLine);
            }
            PrintLine separatorLine = new PrintLine("-------------------------------------", 1, false, 17);
            data.add(separatorLine);

            String time = "\u0627\u0644\u0648\u0642\u062a : "+dateTimeHelper.getTime();
            PrintLine timeLine = new PrintLine(time, 1 );
            data.add(timeLine);

            String date = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e : "+ dateTimeHelper.getDate();
            PrintLine dateLine = new PrintLine(date, 1);
            data.add(dateLine);

            PrintLine separatorLineTwo = new PrintLine("-------------------------------------", 1, false, 17);
            data.add(separatorLineTwo);

            String services = "\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621";
            PrintLine servicesLine = new PrintLine(services, 1,false,17);
            data.add(servicesLine);

            String customerServicesNumber = companyPrefs.getPhone();
            PrintLine customerServicesNumberLine = new PrintLine(customerServicesNumber, 1, false,17);
            data.add(customerServicesNumberLine);

            String websiteLink = DeviceInfo.websiteHost;
            PrintLine websiteLinkLine = new PrintLine(websiteLink, 1, false,17);
            data.add(websiteLinkLine);
            PrintLine params = new PrintLine("\n", 1);
            data.add(params);
            PrintLine params1 = new PrintLine("\n", 1);
            data.add(params1);
            PrintService printService = PrintService.getInstance();
            printService.print(data, new BillResultCallback(NatGasBills.this), param);


        } catch (RemoteException e) {
            e.printStackTrace();
            loadingHelper.showErrorDialog(NatGasBills.this);
        }
    }
    final void showAirChargeDialog() {
        airChargeDialog = new Dialog(this);
        airChargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested after content is set.
        airChargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        airChargeDialog.setContentView(R.layout.diaolg_aircharge);
        TextView passport_bill = (TextView) airChargeDialog.findViewById(R.id.passport_bill);
        TextView passport_commision = (TextView) airChargeDialog.findViewById(R.id.passport_commision);
        TextView passport_serviceCost = (TextView) airChargeDialog.findViewById(R.id.passport_serviceCost);
        TextView passport_totalCost = (TextView) airChargeDialog.findViewById(R.id.passport_totalCost);
        TextView textSpace = (TextView) airChargeDialog.findViewById(R.id.textSpace);
        TextView textSure = (TextView) airChargeDialog.findViewById(R.id.textSure);
        Button cancel_Button = (Button) airChargeDialog.findViewById(R.id.no);
        confirmButton = (Button) airChargeDialog.findViewById(R.id.yes);
        passport_bill.setText(billValue);
        passport_serviceCost.setText(serviceCost);
        passport_totalCost.setText(totalCost);
        passport_commision.setText(commission);
        airChargeDialog.show();
        // The dialog is already showing when credit is checked. With too little credit, the
        // confirm button and its two texts are hidden and the cancel button shows the
        // not-enough-credit string, so cancel is the only choice left.
        if(!hasEnoughCredit){
            confirmButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            cancel_Button.setText(getResources().getString(R.string.notenough_credit));
        }
        confirmButton.setOnClickListener(new SendPaymentClickListener(NatGasBills.this));
        cancel_Button.setOnClickListener(new DialogDismissListener(NatGasBills.this));
    }
    /**
     * Draws the whole receipt onto one bitmap and prints it on the PAX printer. Rows step down
     * from y 170 by 50 pixels through the reference line, then by 40. Without a reference, the
     * operation number lands at 370, the website at 700 and the blank lines at 750; a reference
     * pushes every later row 50 lower, to 800 at most, inside the 900-pixel height.
     */
    public void printPaxReceipt() {
        // Width is the newimage drawable's width minus 100 pixels. The height is fixed, so
        // anything drawn below 900 falls outside the bitmap.
        int width = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;
        Bitmap printerImage = Bitmap.createBitmap(width, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(printerImage);
        ReceiptRenderer pr = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing starts and closed only after
        // printBitmap returns normally.
        PaxPrinterSession.getInstance().open();
        pr.drawImage(printerImage);
        pr.drawLogo(printerImage.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String serviceTitle = serviceName;
        int startHeight = 170;
        pr.setTextSize(38);
        pr.drawTextCentered(serviceTitle, startHeight);
        startHeight = startHeight + 50;
        pr.setTextSize(33);

        pr.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628  : " + accountNumber, startHeight);
        startHeight = startHeight + 50;

        pr.drawTextRight("\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue, startHeight);
        startHeight = startHeight + 50;

        pr.drawTextRight("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, startHeight);
        startHeight = startHeight + 50;

        pr.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, startHeight);
        startHeight = startHeight + 50;

        if (!TextUtils.isEmpty(referenceNumber)) {
            pr.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, startHeight);
            startHeight = startHeight + 50;
        }

        pr.drawTextCentered("-----------------------------------------", startHeight);
        startHeight = startHeight + 40;

        pr.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time, startHeight);
        startHeight = startHeight + 40;

        pr.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, startHeight);
        startHeight = startHeight + 40;

        pr.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, startHeight);
        startHeight = startHeight + 40;

        pr.drawTextCentered("-----------------------------------------", startHeight);
        startHeight = startHeight + 40;

        pr.drawTextCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", startHeight);
        startHeight = startHeight + 40;

        pr.drawTextCentered(companyPrefs.getPhone(), startHeight);
        startHeight = startHeight + 40;

        pr.drawTextCentered(DeviceInfo.websiteHost, startHeight);
        startHeight = startHeight + 50;

        pr.drawTextCentered("", startHeight);
        pr.drawTextCentered("", startHeight);
        pr.drawTextCentered("", startHeight);

        // toMonochrome turns the ARGB_4444 drawing into an RGB_565 bitmap of pure black and white
        // pixels before it is sent.
        Bitmap blackPrint = toMonochrome(printerImage);
        try {
            // A PrinterDevException from fontSet or printBitmap is logged and not rethrown, so the
            // caller gets no signal that printing failed.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(blackPrint);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }
    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of the listed markers, up to
     * 10. A failure, such as no Bluetooth adapter, shows an error. The list is then built
     * from whatever was collected before it.
     */
    public void showPairedDevices() {
        loadingHelper.showProgress(false);
        int count = 0;
        try {
            Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (final BluetoothDevice mDevice : bondedDevices) {
                // The address slot is written for every bonded device, but count advances only on
                // a name match, so the next device overwrites the address of one that did not
                // match.
                deviceAddresses[count] = mDevice.getAddress();
                // getName is null-checked first, so unnamed devices are never listed. The markers
                // are matched anywhere in the trimmed name and are case-sensitive: "Razy 58"
                // matches, but "pos-1" does not.
                if (mDevice.getName() != null && (mDevice.getName().trim().contains("POS") || mDevice.getName().trim().contains("Razy")
                        || mDevice.getName().trim().contains("T12") || mDevice.getName().trim().contains("RM") ||
                        mDevice.getName().trim().contains("TIII")||mDevice.getName().trim().contains("AB"))) {
                    this.deviceNames[count] = mDevice.getName();
                    this.pairedDevices[count++] = mDevice;
                }

                if (count == 10) {
                    break;
                }
            }
        } catch (Exception ex) {
            loadingHelper.dismiss();
            loadingHelper.showErrorDialog(NatGasBills.this);
        }

        // With no match, the message dialog is shown and progress is dismissed. Otherwise items
        // copies only the first count names, so the picker shows no rows for unused slots.
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingHelper.dismiss();
        } else {
            String[] items = new String[count];
            for (int i = 0; i < count; i++) {
                items[i] = this.deviceNames[i];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(NatGasBills.this);
            builder.setTitle(NatGasBills.this.getResources().getString(R.string.pairedDevices));
            // The picker is stored in alertDialog, the same field showMessage uses, so whichever
            // dialog was built last is the one referenced.
            builder.setOnCancelListener(new DismissCancelListener(NatGasBills.this));
            builder.setItems(items, new PrinterSelectListener(NatGasBills.this));
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Prints only when bluetoothPrinter has been set, and returns "success" either way. Unlike the
     * other receipts, this one includes the service cost.
     */
    public String printBluetoothReceipt() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int middlePoint = canvas.getWidth() / 2;
            int top = 0;

            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            int x = (middlePoint - d.getIntrinsicWidth() / 2) / 2;
            int y = 15;
            canvas.drawImage(x, top, NatGasBills.this, R.drawable.logo_blutooth);
            // y starts at 15 plus half the logo's intrinsic height, and the title goes 105 below
            // that. For a logo 200 pixels tall, y is 115, the title lands at 220, and the
            // following rows at 270, 320 and so on.
            y = y + d.getIntrinsicHeight() / 2;

            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(serviceName, y += 105);
            canvas.setupNormalPaint();
            canvas.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u062d\u0633\u0627\u0628 : " + accountNumber, y += 50);
            canvas.drawTextRight("\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + billValue, y += 50);
            canvas.drawTextRight("\u062a\u0643\u0644\u0641\u0629 \u0627\u0644\u062e\u062f\u0645\u0629 : " + serviceCost, y += 50);
            canvas.drawTextRight("\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost, y += 50);
            canvas.drawTextRight("\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber, y += 50);
            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber, y += 50);
            }

            canvas.drawTextCenter("-------------------------------------------"  ,y += 50);
            canvas.drawTextRight("\u0627\u0644\u0648\u0642\u062a : " + time,  y+=50);
            // Time is placed 50 below the separator, but date and center name each move only 45,
            // so those rows sit closer together.
            canvas.drawTextRight("\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date, y += 45);
            canvas.drawTextRight("\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName, y += 45);
            canvas.drawTextCenter("-------------------------------------------"  ,y += 50);

            canvas.drawTextCenter("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", y += 50);
            canvas.drawTextCenter(companyPrefs.getPhone(), y += 40);
            canvas.drawTextCenter(DeviceInfo.websiteHost, y += 40);

            canvas.setupSmallPaint();
            canvas.drawText(100, y += 40, "");
            canvas.drawText(100, y += 35, "");
            canvas.drawText(100, y += 35, "");

            // The finished canvas is sent to the printer as a single cropped bitmap.
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());


        }
        return "success";
    }


    /**
     * With setCancelable(false), Back and an outside touch do not close the dialog; only the done
     * button, handled by BillDialogListener, can.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NatGasBills.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new BillDialogListener(NatGasBills.this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * Walks the view tree depth-first, recursing into every ViewGroup and blanking every EditText
     * at any depth; other views are left alone, and an empty group does nothing.
     */
    public  void clearEditTexts(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
    // Turns the image black and white by comparing each pixel's red channel with the image's average.
    public Bitmap toMonochrome(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // A double accumulator keeps the red-channel sum of a large bitmap from overflowing int.
        double sumPixels = 0;
        for (int yy = 0; yy < height; yy++) {
            for (int xx = 0; xx < width; xx++) {
                // Masking with 0x00FF0000 before the shift clears the alpha bits, so each value is
                // 0 to 255.
                sumPixels += (pixels[yy * width + xx] & 0x00FF0000) >> 16;
            }
        }

        int average = (int) (sumPixels / (width * height));

        for (int yy = 0; yy < height; yy++) {
            for (int xx = 0; xx < width; xx++) {

                int full = pixels[yy * width + xx];
                int color = (full & 0x00FF0000) >> 16;

                // A pixel at or above the average turns white. For example, with an average of
                // 128, red values of 128 and 200 become white and 90 becomes black.
                if (color >= average) {
                    color = 0xff;
                } else {
                    color = 0x00;
                }
                // Every output pixel is fully opaque with equal red, green and blue, so it is pure
                // black or pure white.
                pixels[yy * width + xx] = 0xff000000 |
                        (color << 16) |
                        (color << 8) | color;
            }
        }

        // RGB_565 drops alpha, and 0x00 and 0xff map exactly to its minimum and maximum, so black
        // and white come through unchanged.
        Bitmap blackWhiteBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        blackWhiteBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return blackWhiteBitmap;
    }
}
