/*
 * Runs one bill-payment screen for service code 306: the user types a file number, an enquiry call
 * fetches the bill, a confirmation dialog shows the amounts, and a payment call settles it. Both
 * server calls go through ApiClient with the userId and sessionKey loaded in onCreate, and their
 * replies arrive on callback objects that are given this activity. The fields billValue,
 * serviceCost, commission, totalCost, detailItems, referenceNumber and enoughCredit are only read
 * by the methods here, so they must hold values before the dialog or a receipt is produced. Four
 * receipt paths read those same fields: the built-in PrinterManager, a PrintService line list, a
 * PAX bitmap drawn with ReceiptRenderer, and a Bluetooth bitmap drawn with PrintCanvas. A
 * paired-device picker fills fixed ten-slot device arrays, and thresholdBitmap turns a drawn
 * receipt into pure black and white before the PAX printer gets it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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
import app.model2.DynamicListItem;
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
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlAhlyRealEstateFinance extends BaseActivity {
    //activity
    EditText fileNumberInput;


    /**
     * Amounts are kept as the strings that are shown and sent. submitPayment passes billValue,
     * totalCost and commission. serviceCost appears only in the dialog and in the PrintService and
     * PAX receipts.
     */
    String billValue;
    String serviceCost;
    String commission;
    String totalCost;




    //toolbar
    private TextView titleView;
    private ImageView backImage;
    LinearLayout enquiryLayout;
    Button yesButton;

    /**
     * Extra name and value rows, where null means none. Each receipt prints one line per item, and
     * the PAX canvas grows 50 px per item to hold them.
     */
    ArrayList<DynamicListItem> detailItems;
    private RecyclerView detailsRecycler;

    private DateTimeHelper dateTime;
    private CompanyPrefs companyPrefs;
    /**
     * Sent as the service code in both the enquiry and the payment, and passed to the result
     * screen as the keyR extra.
     */
    private final String serviceCode = "306";
    /**
     * Starts as an empty string. The local receipt hides its line only when the value is the
     * literal text "null", while the other three receipts print it whatever it holds.
     */
    String operationNumber = "";
    UserSession userSession;

    private String sessionKey;
    private String centerName;

    private String userId;

    String customerRef;


    /**
     * Boxed Boolean that showPaymentDialog negates with !, so it must be set before that dialog
     * opens or unboxing throws NullPointerException.
     */
    Boolean enoughCredit;



    /**
     * Every receipt tests this with TextUtils.isEmpty, so both null and an empty string leave the
     * reference line out.
     */
    String referenceNumber;

    /**
     * Holds whichever dialog showPairedDevices or showMessage created last; each call replaces the
     * reference.
     */
    private AlertDialog alertDialog;






     /**
      * Rebuilt from scratch on every showPaymentDialog call.
      */
     Dialog dialog;
     DialogHelper dialogHelper;

    String  printerType;






    private final PrinterManager printerManager = PrinterManager.getInstance();


    /**
     * The three ten-slot arrays share one index. For each i below the count that showPairedDevices
     * found, slot i of devices, deviceAddresses and deviceNames describes the same bonded device.
     */
    final BluetoothDevice[] devices = new BluetoothDevice[10];
    private final String[] deviceAddresses = new String[10];
    /**
     * printBluetoothCanvas skips all drawing and printing while this is null.
     */
    BluetoothPrinter bluetoothPrinter = null;
    final  String[] deviceNames = new String[10];

    /**
     * The HandlerLeak lint warning is suppressed for this handler subclass, which takes this
     * activity in its constructor.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new AlAhlyRealEstateFinancePrintHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_ahly_real_estate_finance);

        // initViews must come after setContentView, because every findViewById in it reads the
        // layout set just above. It must also come before bindClickListeners, which attaches
        // listeners to the views it finds.
        initViews();
        bindClickListeners();


    }
    private void initViews() {
        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        //layout actions
        fileNumberInput = findViewById(R.id.fileNumber);
        enquiryLayout = findViewById(R.id.enquiry);

        // Loads the session here, before bindClickListeners, so the enquiry and payment calls
        // never run without userId and sessionKey.
        initHelpers();


    }

    private void initHelpers() {
        // Needs titleView, which initViews finds before calling this.
        titleView.setText(getResources().getString(R.string.alAhlyFinance));
        dateTime = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        loadSession();
    }
    private void bindClickListeners() {
        enquiryLayout.setOnClickListener(new AlAhlyRealEstateFinanceSubmitListener(this));
        backImage.setOnClickListener(new AlAhlyRealEstateFinanceCategoryListener(this));

    }

     /**
      * Asks the server for the bill under service 306, sending customerRef as it stands, so
      * whatever sets customerRef must run first. The reply is handled asynchronously by the
      * enquiry callback, which is given this activity.
      */
     final void requestEnquiry() {
        ApiClient.getInstance()
                .createService()
                .getInvoice("v2", "", userId, sessionKey, serviceCode, customerRef, "")
                .enqueue(new AlAhlyRealEstateFinanceEnquiryCallback(this));

    }

     /**
      * Sends billValue, totalCost and commission as they stand, so the enquiry result must have
      * filled them first.
      */
     final void submitPayment() {
        // The request is queued and returns at once; the outcome is delivered to the payment
        // callback, which is given this activity.
        ApiClient
                .getInstance()
                .createService()
                .payInvoiceWithDate(userId,
                        sessionKey,
                        serviceCode,
                        customerRef,
                        "", billValue, totalCost,commission, "", "", "")
                .enqueue(new AlAhlyFinanceCallback(this));
    }

    private void loadSession() {
         // Copies the stored login values into fields once per onCreate, so every request made
         // later from this screen uses what was stored when it was created.
         userSession = new UserSession(this);
        sessionKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();

    }

     /**
      * Prints on the built-in printer and returns a status word. Status 0 and 2 show the error
      * dialog and return at once. Status 1 with a weak battery returns "Low baterry" with nothing
      * printed. Status 1 with a good battery prints, then falls through to open the result screen
      * and return "success".
      */
     final String printLocalReceipt() {

        try {
            int loResult = printerManager.getStatus();/* Checking For the Printer Status*/
            switch (loResult) {
                case 0: /*No paper*/
                    dialogHelper.showErrorDialog(this);
                    return "No paper";
                case 1: /*Printer is Working Properly..*/

                    boolean loBattrey = printerManager.isBatteryOk(); /* Checking For the Battery Level*/

                    if (loBattrey) {  /* Printing Process will Only perform if Enough Battery is Available*/

                        String date = dateTime.getDate();
                        String time = dateTime.getTime();



                        /* Printing Header*/
                        String headerTitle = getResources().getString(R.string.alAhlyFinance);
                        printerManager.printLogo(R.drawable.logo_mobiwire2, this);    /*Printing Logo*/


                        printerManager.printCentered(headerTitle, false);

                        if(detailItems != null) {
                            for(int i = 0; i < detailItems.size(); i++) {
                                printerManager.printText(detailItems.get(i).getName() +  " : " + detailItems.get(i).getValue(), true);
                            }
                        }



                        printerManager.printText("رقم الملف  : " +  fileNumberInput.getText().toString());
                        printerManager.printText( " قيمة الفاتورة : " + billValue, true);
                        printerManager.printText( " اجمالي التكلفة : " + totalCost, true);

                        // equals needs a non-null operationNumber. The line is hidden only when
                        // the value is the four-letter text null.
                        if (!operationNumber.equals("null")) {
                            printerManager.printText(" رقم العملية : " + operationNumber, true);
                        }
                        // All four receipt paths print the reference line under the same isEmpty
                        // check; keep them in step when changing it.
                        if (!TextUtils.isEmpty(referenceNumber)) {
                            printerManager.printText("الرقم المرجعي : " +referenceNumber, true);
                        }
                        printerManager.printText("-------------------------------", true);


                        /* Printing Time and Date*/
                        printerManager.printText("الوقت : " + time, true);
                        printerManager.printText("التاريخ : " + date, true);
                        printerManager.printText( "اسم المركز : " +centerName, true);

                        printerManager.printText("--------------------------------", true);


                        /* Printing Services*/
                        printerManager.printCentered("خدمة العملاء", false);
                        // Only this receipt passes the phone and website host through reverseText;
                        // the other three print them as stored.
                        printerManager.printCentered(dateTime.reverseText(companyPrefs.getPhone()), true);
                        printerManager.printCentered(dateTime.reverseText(DeviceInfo.websiteHost), true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);


                    } else {
                        return "Low baterry";
                    }
                    break;
                case 2: /*Printing error*/
                    dialogHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception lo_exception) {
            dialogHelper.showErrorDialog(this);
        }
        // Reached after a full print, after any status other than 0, 1 or 2, or after a caught
        // exception. The three flags start Result as the root of a fresh task, so back does not
        // return to this form.
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR",serviceCode);
        intent.putExtra("typeR", getResources().getString(R.string.alAhlyFinance));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        return "success";
    }

     /**
      * Builds the whole receipt as a list of PrintLine entries and hands it to PrintService in one
      * call; the callback given this activity receives the outcome. Only RemoteException is caught
      * here, and it shows the error dialog.
      */
     final void printServiceReceipt() {
        try{
            Bundle configBundle = new Bundle();
            List<PrintLine> printLines = new ArrayList<>();

            PrintLine printLine = new PrintLine(
                    "فواتير الشركات"
                    , 1, false, 17);
            // The logo is loaded from the asset logo_mobiwire2.jpg through AirCharge's loader and
            // attached to the header line.
            printLine.setImage(AirCharge.loadAssetBitmap(
                    AlAhlyRealEstateFinance.this , "logo_mobiwire2.jpg"
            ));
            printLines.add(printLine);

            if(detailItems != null) {
                for (int i = 0; i < detailItems.size(); i++) {
                    String row = detailItems.get(i).getName() + " : " + detailItems.get(i).getValue();
                    printLines.add(new PrintLine(row, 1));
                }
            }

            String displayedFileNumber = "رقم الملف : " + fileNumberInput.getText().toString();
            printLines.add(new PrintLine(displayedFileNumber, 1));
            String displayedChargeNumber = "قيمة الشحن : " + billValue;
            printLines.add(new PrintLine(displayedChargeNumber, 1));
            String displayedServiceCost = "تكلفة الخدمة : " + serviceCost;
            printLines.add(new PrintLine(displayedServiceCost, 1));
            String displayedTotalCost = "اجمالي التكلفة : " + totalCost ;
            printLines.add(new PrintLine(displayedTotalCost, 1));
            // Unlike the local receipt, this path prints the operation line whatever its value.
            String operationCode = "رقم العملية : " + operationNumber;
            printLines.add(new PrintLine(operationCode, 1));
            if (!TextUtils.isEmpty(referenceNumber)) {
                String displayedReferenceNumber = "الرقم المرجعي : " + referenceNumber;
                printLines.add(new PrintLine(displayedReferenceNumber, 1));
            }
            printLines.add(new PrintLine(
                    "-------------------------------------"
                    , 1, false, 17));

            String displayedTime = "الوقت : " + dateTime.getTime();
            printLines.add(new PrintLine(displayedTime, 1));
            String displayedDate = "التاريخ : " + dateTime.getDate();
            printLines.add(new PrintLine(displayedDate, 1));
            printLines.add(new PrintLine(
                    "-------------------------------------"
                    , 1, false, 17));
            printLines.add(new PrintLine(
                    "خدمة العملاء"
                    , 1, false, 17));

            String customerService = companyPrefs.getPhone();
            printLines.add(new PrintLine(
                    customerService
                    , 1, false, 17));

            String customerServiceWebSite = DeviceInfo.websiteHost;
            printLines.add(new PrintLine(
                    customerServiceWebSite
                    , 1, false, 17));
            // Two newline entries leave blank space after the website line.
            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));

            PrintService.getInstance().print(printLines, new AlAhlyRealEstateFinanceCallback(this), configBundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    /**
     * Needs detailsRecycler, which is only looked up inside showPaymentDialog, so this must run
     * after that dialog's content view is set.
     */
    private void setupDetailsList() {

        KeyValueAdapter detailsAdapter = new KeyValueAdapter(this
                , detailItems);

        detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycler.setAdapter(detailsAdapter);
    }

     final void showPaymentDialog() {

         // Each call builds a fresh dialog and looks up its views again. detailsRecycler and
         // yesButton are replaced with the views of the new dialog.
         dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.diaolg_aircharge);
        TextView passportBill, passportServiceCost, passportTotalCost ;
        TextView phoneAir,space,sure;
        LinearLayout lin_phone;
         Button no;
        passportBill = (TextView) dialog.findViewById(R.id.passport_bill);
        passportServiceCost = (TextView) dialog.findViewById(R.id.passport_serviceCost);
        passportTotalCost = (TextView) dialog.findViewById(R.id.passport_totalCost);
        phoneAir = (TextView) dialog.findViewById(R.id.phone_number_air);
        space = (TextView) dialog.findViewById(R.id.textSpace);
        sure = (TextView) dialog.findViewById(R.id.textSure);
        lin_phone = dialog.findViewById(R.id.lin_phone);
        no = dialog.findViewById(R.id.no);
        detailsRecycler = dialog.findViewById(R.id.recycle_details);
        yesButton = dialog.findViewById(R.id.yes);

        // The strings are shown as held; a null amount leaves its text view empty.
        passportBill.setText(billValue);
        passportTotalCost.setText(totalCost);
        passportServiceCost.setText(serviceCost);
        phoneAir.setVisibility(View.VISIBLE);


        dialog.show();
        // Without enough credit, the confirm button and its prompt texts are hidden, and the
        // cancel button shows the not-enough-credit message, leaving only a way out.
        if(!enoughCredit){
            yesButton.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);
            no.setText(getResources().getString(R.string.notenough_credit));

        }
        if(detailItems != null) {
            detailsRecycler.setVisibility(View.VISIBLE);
            setupDetailsList();
        }
        // The listener is attached even when the button is GONE; a hidden button cannot be tapped,
        // so it has no effect then.
        yesButton.setOnClickListener(new AlAhlyRealEstateFinanceRefreshListener(this));
         no.setOnClickListener(new AlAhlyRealEstateFinanceDismissListener(this));

    }



    /**
     * Draws the receipt onto a bitmap, turns it black and white and sends it to the PAX printer.
     * The shared printer session is opened before drawing and closed after the bitmap prints.
     */
    public void printPaxReceipt() {


        // The canvas height starts at 900 px. With no detail rows and no reference the last text
        // line lands at y=770. Each detail row and the reference line add 50 px each, so the
        // height grows by the same amount to keep every line inside the bitmap.
        int height = 900,width = BitmapFactory.decodeResource(AlAhlyRealEstateFinance.this.getResources(), R.drawable.newimage).getWidth() - 100;
        // Example: three detail rows plus a reference number give 900 + 150 + 50 = 1100 px.
        if (detailItems != null) {
            height += 50 * detailItems.size();
        }
        if (!TextUtils.isEmpty(referenceNumber)) {
            height += 50;
        }

        // The width is the newimage drawable's width minus 100, so a 600 px drawable gives a 500
        // px wide canvas. The drawable is decoded only to read that width.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, this);

        // The printer handle is fetched here but used only at the end, after the bitmap is
        // thresholded.
        IPrinter printer = BasicClass.getDal2().getPrinter();

        PaxPrinterSession.getInstance().open();


        receiptRenderer.drawImage(bitmap);


        receiptRenderer.drawLogo(bitmap.getWidth());

        String date = dateTime.getDate();
        String time = dateTime.getTime();
        String headerTitle = getResources().getString(R.string.alAhlyFinance);
        receiptRenderer.setTextSize(38);
        // Text starts at 190 px, below the logo drawn above it. Each line then moves down 50 px as
        // far as the first separator, and 40 px per line in the footer.
        int y_cord = 190;
        receiptRenderer.drawTextCentered(headerTitle, y_cord );
        y_cord +=50;
        receiptRenderer.setTextSize(33);
        if(detailItems != null) {
            for(int i = 0; i < detailItems.size(); i++) {
                receiptRenderer.drawTextRight(detailItems.get(i).getName() +  " : " + detailItems.get(i).getValue(), y_cord );

                y_cord +=50;
            }
        }
        receiptRenderer.drawTextRight("رقم الملف : " + fileNumberInput.getText().toString(), y_cord );
        y_cord +=50;
        receiptRenderer.drawTextRight("قيمة الفاتورة : " + billValue, y_cord );
        y_cord +=50;
        receiptRenderer.drawTextRight("تكلفة الخدمة : " + serviceCost, y_cord );

        y_cord +=50;
        receiptRenderer.drawTextRight("اجمالي التكلفة : " + totalCost, y_cord );

        y_cord +=50;
        receiptRenderer.drawTextRight("رقم العملية : " + operationNumber, y_cord );
        y_cord +=50;

        if(!TextUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, y_cord );
            y_cord +=50;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", y_cord );

        y_cord +=40;
        receiptRenderer.drawTextRight("الوقت : " + time, y_cord );
        y_cord +=40;
        receiptRenderer.drawTextRight("التاريخ : " + date, y_cord );
        y_cord +=40;
        receiptRenderer.drawTextRight("اسم المركز : " + centerName, y_cord );
        y_cord +=40;
        receiptRenderer.drawTextCentered("-----------------------------------------", y_cord );
        y_cord +=40;


        receiptRenderer.drawTextCentered("خدمة العملاء", y_cord );
        y_cord +=40;

        receiptRenderer.drawTextCentered(companyPrefs.getPhone(), y_cord );
        y_cord +=40;

        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, y_cord );
        y_cord +=50;

        // The three empty strings are drawn at the same y and add nothing visible.
        receiptRenderer.drawTextCentered("", y_cord );

        receiptRenderer.drawTextCentered("", y_cord );

        receiptRenderer.drawTextCentered("", y_cord );

        // Thresholding returns a new RGB_565 bitmap in place of the ARGB_4444 one, so this
        // reassignment must come before printBitmap.
        bitmap = thresholdBitmap(bitmap);





        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap);
            PaxPrinterSession.getInstance().close();




        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }




    }
    public void showPairedDevices() {
        // Counting starts at zero for each call, so stale entries past the new count in the arrays
        // are never shown.
        dialogHelper.showProgress(false);

        int availableDevices = 0;
        try {
            // Looking For Paired Devices

            Iterator<BluetoothDevice> loPairedDevices = BluetoothAdapter
                    .getDefaultAdapter().getBondedDevices().iterator();
            while (loPairedDevices.hasNext()) {
                // Stops once ten devices are kept, the size of the three arrays; any further
                // bonded devices are ignored.
                if (availableDevices != 10) {
                    BluetoothDevice currentDevice = loPairedDevices.next();
                    // The address is written before the name test. A rejected device's slot is
                    // overwritten by the next device, so every kept slot stays aligned with its
                    // name and device.
                    deviceAddresses[availableDevices] = currentDevice.getAddress();

                    // A bonded device reporting a null name is skipped.
                    if (currentDevice.getName() != null && (currentDevice.getName().trim().contains("POS")
                            || currentDevice.getName().trim().contains("Razy")
                            || currentDevice.getName().trim().contains("T12")
                            || currentDevice.getName().trim().contains("RM")
                            || currentDevice.getName().trim().contains("TIII")
                            || currentDevice.getName().trim().contains("AB")
                            || currentDevice.getName().trim().contains("EC"))) {
                        // Matching is a case-sensitive substring test on the trimmed name; a
                        // device named " POS-58 " matches through POS.
                        deviceNames[availableDevices] = currentDevice.getName();
                        devices[availableDevices] = currentDevice;
                        availableDevices++;
                    }
                } else {
                    break;
                }
            }
        }catch (Exception e){
            dialogHelper.showErrorDialog(this);
        }

        // Checking If Any Paired Devices are Available
        if(availableDevices == 0){

            // With no match, whether nothing was bonded or the lookup failed, a message replaces
            // the picker and the progress indicator is dismissed.
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();

        }else{

            // Copies only the filled slots, since setItems shows one row per array element and the
            // later slots may be null or stale.
            String[] displayedDeviceNames = new String[availableDevices];

            for(int i = 0; i < availableDevices; i++){
                displayedDeviceNames[i] = deviceNames[i];
            }

            // Showing Paired Devices

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.pairedDevices));
            // Row index i in the picker equals slot i of devices and deviceNames; both listeners
            // are given this activity.
            alertDialogBuilder.setOnCancelListener(new AlAhlyCancelListener(this));
            alertDialogBuilder.setItems(displayedDeviceNames, new AlAhlyDeviceClickListener(this));

            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Draws the receipt on a canvas created 576 px wide and sends the bitmap to the Bluetooth
     * printer. With no printer set, it draws nothing and still returns "success".
     */
    public String printBluetoothCanvas() {


        String date = dateTime.getDate();
        String time = dateTime.getTime();


        /* Printing Header*/
        String headerTitle = getResources().getString(R.string.alAhlyFinance);
        int y_axis = 0;
        int y_cord = 0;
        if(bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();

            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();




            Drawable image = getResources().getDrawable(R.drawable.logo_blutooth);
            int w = image.getIntrinsicWidth();
            int h = image.getIntrinsicHeight();

            int center = printCanvas.getWidth()/2;
            // logoCenter is 288 - w/2 on a 576 px canvas, and the image is drawn at half that
            // value. For example, a 200 px wide logo gives 188 and is placed at x 94.
            int logoCenter = center - w/2;


            printCanvas.drawImage(logoCenter/2, 0, AlAhlyRealEstateFinance.this, R.drawable.logo_blutooth);
            // The header baseline ends up at h/2 + 85, so a 200 px tall logo puts it at 185.
            y_axis = h/2-20;
            y_cord = y_axis;
            y_cord+=105;
            printCanvas.setupBoldLargePaint();


            printCanvas.drawTextCenter(headerTitle, y_cord  );
            y_cord +=50;
            if(detailItems != null) {
                for(int i = 0; i < detailItems.size(); i++) {
                    printCanvas.drawTextRight(detailItems.get(i).getName() +  " : " + detailItems.get(i).getValue(), y_cord );

                    y_cord +=50;
                }
            }
            // The header and detail rows use the bold large paint; every line from here on uses
            // the normal paint.
            printCanvas.setupNormalPaint();


            printCanvas.drawTextRight( "رقم الملف : " + fileNumberInput.getText().toString(), y_cord );
            y_cord +=50;
            printCanvas.drawTextRight( "قيمة الشحن : " + billValue, y_cord );
            y_cord +=50;

            printCanvas.drawTextRight( "اجمالي التكلفة : " + totalCost, y_cord );
            y_cord +=50;

            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y_cord);

            y_cord +=50;

            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y_cord );
                y_cord +=50;
            }

            // Printing Time and Date
            printCanvas.drawTextCenter("-------------------------------------------", y_cord  );
            y_cord +=50;

            printCanvas.drawTextRight( "الوقت : " + time, y_cord );
            y_cord +=45;

            printCanvas.drawTextRight("التاريخ : " + date, y_cord );
            y_cord +=45;
            printCanvas.drawTextRight( "اسم المركز : " + centerName, y_cord );
            y_cord +=50;
            printCanvas.drawTextCenter("-------------------------------------------", y_cord  );
            y_cord +=50;


            // Printing Services
            printCanvas.drawTextCenter("خدمة العملاء", y_cord  );
            y_cord +=40;
            printCanvas.drawTextCenter(companyPrefs.getPhone(), y_cord  );
            y_cord +=40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y_cord   );

            y_cord +=40;
            printCanvas.drawText(100, y_cord, "");
            y_cord +=35;
            printCanvas.drawText(100, y_cord, "");
            y_cord +=35;
            printCanvas.drawText(100, y_cord, "");

            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }


        return "success";
    }


    /**
     * The dialog is not cancelable, so back and outside taps are ignored and only the done button
     * closes it.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(
                getResources().getString(R.string.done),
                new DialogCancelListener(this));

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Only the red channel of each pixel is read, both for the average and for the per-pixel test,
     * so it serves as the gray level. The input is only read; a new RGB_565 bitmap is returned.
     */
    public Bitmap thresholdBitmap(Bitmap orginalBitmap) {
        // get image size
        int width = orginalBitmap.getWidth();
        int height = orginalBitmap.getHeight();

        // a bitmap as our target
        Bitmap grayScale = orginalBitmap;
        // 1. calculate the average of the bitmap
        double whiteSum = 0;
        int total = width * height;
        // get image pixels
        int[] mPixels = new int[total];
        grayScale.getPixels(mPixels, 0, width, 0, 0, width, height);
        for(int i =0; i < height; i++){
            for(int j= 0; j < width; j ++){


                int c = mPixels[(i * width) + j];
                // The mask and shift take bits 16 to 23, the red byte, a value from 0 to 255.
                whiteSum += ((c & 0x00FF0000 ) >> 16);
            }
        }
        // Example: a bitmap whose pixels are half red 255 and half red 0 averages 127.5, truncated
        // to 127.
        int whiteLevel = (int) (whiteSum / total);

        for(int i =0; i < height; i++){
            for(int j= 0; j < width; j ++){


                int c = mPixels[(i * width) + j];
                int grayscaleLevel = ((c & 0x00FF0000 ) >> 16);
                // Pixels at or above the average become white and the rest black; in the example,
                // 255 turns white and 0 turns black. A plain white canvas averages 255, and since
                // every pixel equals that average, every pixel stays white.
                int color = grayscaleLevel >= whiteLevel ? 0x00FF : 0x0000 ;
                // Alpha is forced opaque and the chosen level is copied into red, green and blue,
                // giving either 0xFFFFFFFF or 0xFF000000.
                mPixels[(i * width) + j] = 0xFF000000 | (color << 16) | (color << 8) | (color << 0);

            }
        }
        grayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        grayScale.setPixels(mPixels, 0, width, 0, 0, width, height);
        return grayScale;
    }

     /**
      * Walks the view tree depth first and empties every EditText under parent at any depth; all
      * other views are left as they are.
      */
     public void clearInputs(ViewGroup parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; ++i) {
            View view = parent.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearInputs((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
}
