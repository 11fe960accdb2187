/*
 * Drives the success-statement extraction screen. onCreateView binds the form views, loads the
 * receipt labels and the user's session values, and wires the back and done buttons. submitReport
 * sends an enquiry and submitTransaction posts the form with the fee fields; both need userId and
 * sessionKey from loadUserInfo. showPreviewDialog only displays billAmount, commissionAmount,
 * serviceCost and totalCost, and hides its send button unless sendEnabled is true, so those fields
 * must be filled first. Receipts go out through printerManager in printAndOpenResult, PrintService
 * in printSlip, the PAX DAL printer in printReceipt, or a Bluetooth device chosen in
 * findPairedDevices and drawn by buildPrintCanvas.
 */
package app.payment.ui;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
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
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.printing.PrintLine;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ExtractSuccessFragment extends androidx.fragment.app.Fragment {
    /**
     * Sent as the request id by submitReport and submitTransaction, and passed to Result under the
     * key keyR.
     */
    private String requestId = "16";
    String requestedStatement;
    String organization;
    String address;
    String sittingNumber;
    String customerName;
    String qualification;
    String commissionAmount;
    /**
     * sessionKey and userId are read once from UserSession in loadUserInfo, and both network calls
     * send them.
     */
    private String sessionKey;
    private String userId;
    /**
     * Fee values kept as strings. showPreviewDialog shows them unchanged, and totalCost also
     * appears on every receipt route.
     */
    String billAmount;
    String serviceCost;
    String totalCost;
    /**
     * Decides whether the preview dialog shows its send button.
     */
    boolean sendEnabled;
    UserSession profile;
    private DateTimeHelper receiptInfo;
    private CompanyPrefs customerInfo;
    ExtractListener listener;
    /**
     * Receipt labels that are set in initData and drawn only by buildPrintCanvas.
     */
    String nameValue, priceLabel, totalLabel,dateValue,timeValue;
    String footerValue,titleValue;
    /**
     * Shared singleton used by printAndOpenResult and printImage.
     */
    private  PrinterManager printerManager = PrinterManager.getInstance();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice selectedDevice;
    /**
     * pairedDevices, deviceNames and deviceAddr each have ten slots and are filled in step by
     * findPairedDevices, so index i of each refers to the same matching device.
     */
    BluetoothDevice[] pairedDevices= new BluetoothDevice[10];
    private AlertDialog alertDialog;
    private String[] devices;
    DecimalFormat df=new DecimalFormat("#0.000");
    String[] deviceNames = new String[10];
    private PrintCanvas printCanvas;
     /**
      * Bluetooth output for buildPrintCanvas; while it is null, that method draws and prints
      * nothing.
      */
     BluetoothPrinter printerSink=null;
    private String[] deviceAddr = new String[10];

    /**
     * The handler is built with a reference to this fragment; the annotation only silences the
     * lint warning about that.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterStatusHandler(this);

    Button sendButton;

    DialogHelper loadingIndicator;

    String  printerType,schoolName;
    private ImageView backButton;
    private TextView titleView;
    EditText nameField, qualificationField, schoolField, sittingField,
            reportField, orgField, addressField;
    Button doneButton;
/**
 * Sets the toolbar title, builds the date/time and company helpers, and assigns the Bluetooth
 * receipt labels before loading the session values.
 */
private void initData()
{

    titleView.setText(getResources().getString(R.string.extract_a_success_statement));
    receiptInfo = new DateTimeHelper();
    customerInfo = new CompanyPrefs(getActivity());
    // Labels for the Bluetooth receipt, in the order they are drawn.
    titleValue = "موجة للدفع الالكترونى";
    timeValue = "الوقت";
    dateValue = "التاريخ";
    footerValue = "خدمات التنمية الأدارية";
    nameValue = "الاسم";
    priceLabel = "سعر الخدمة";
    totalLabel = "اجمالي التكلفة";
    loadUserInfo();
    }

    /**
     * Sends the invoice enquiry with a fixed "v2" and empty-string arguments around the user, key
     * and request id; ActivationCallback handles the reply.
     */
    final  void submitReport()
    {
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, sessionKey, requestId, "", "")
                .enqueue(new ActivationCallback(this));
    }

    /**
     * Reads the secret key, user id and printer type from a new UserSession built on the activity,
     * so getActivity must be non-null here.
     */
    private void loadUserInfo() {

        profile = new UserSession(getActivity());
        sessionKey = profile.getSecretKey();
        userId = profile.getUserId();
        printerType = profile.getPrinterType();
    }
    private void bindListeners() {
        backButton.setOnClickListener(new ResetClickListener(this));
        doneButton.setOnClickListener(new ExtractSuccessSubmitClickListener(this));
    }

    /**
     * Posts the statement from the fields, not from the EditTexts, so customerName, qualification,
     * schoolName, sittingNumber, requestedStatement, organization and address must be copied in
     * first. totalCost and commissionAmount are sent with them, and ExtractSuccessPaymentCallback
     * handles the reply.
     */
    final void submitTransaction() {

        ApiClient.getInstance().createService().extractSuccessfulStatement(userId,sessionKey,requestId,
                totalCost,commissionAmount,customerName,qualification,
                schoolName,sittingNumber,requestedStatement,organization,address
                ).enqueue(new ExtractSuccessPaymentCallback(this));

    }

    /**
     * Prints on the printerManager device and then opens Result. The Result intent is started
     * whether printing happened, was skipped or threw.
     */
    final void printAndOpenResult() {



        try {
            final int printerStatus = this.printerManager.getStatus();
            // Only status codes 0 and 1 go ahead, and only when isBatteryOk returns true; in every
            // other case nothing is printed and no message is shown.
            if (printerStatus == 0 || printerStatus == 1) {
                if (this.printerManager.isBatteryOk()) {
                    final String str2 = receiptInfo.getDate();
                    final String str3 = receiptInfo.getTime();

                    printImage( R.drawable.logo_mobiwire2);
                    printerManager.printText("  "+ "استخراج بيان نجاح", true);
                    printerManager.printText("  ", true);

                    printerManager.printText(" تكلفة الخدمة : " + totalCost, true);
                    printerManager.printText("--------------------------------", true);
                    // Escaped label text padded with spaces, followed by the time (str3), and on
                    // the next line the date (str2).
                    printerManager.printText("\u0627\u0644\u0648\u0642\u062a                       " + str3, true);
                    printerManager.printText("\u0627\u0644\u062a\u0627\u0631\u064a\u062e                 " + str2, true);
                     printerManager.printText("--------------------------------", true);
                    printerManager.printText("             \u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", true);
                    final String str4 =  customerInfo.getPhone();
                    // The support phone and the website host both pass through reverseText before
                    // printing, unlike on the printSlip route.
                    printerManager.printText("           "+  receiptInfo.reverseText(str4), true);
                    printerManager.printText("         "+  receiptInfo.reverseText(DeviceInfo.websiteHost), true);
                    // Three empty lines end the slip.
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);


                }
            }
        } catch (Exception e) {

            // Any printer exception is only logged, so the navigation below still runs.
            Log.e("**err", e.toString());
        }

        // CLEAR_TASK with NEW_TASK and CLEAR_TOP drops this screen from the back stack, so Back
        // cannot reach the paid checkout again.
        Intent intent = new Intent(getActivity(), Result.class);
        intent.putExtra("keyR", requestId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Builds the receipt as PrintLine entries and hands them to PrintService with an empty Bundle;
     * ExtractSuccessPrintStatusCallback receives the outcome.
     */
    final void printSlip() {


        try {
            Bundle bundle = new Bundle();

            List<PrintLine> printLines = new ArrayList<>();

            PrintLine printLineWithImg = new PrintLine("استخراج بيان نجاح",
                    1, false,
                    17);
            // The heading line also carries the logo, read from the app assets by
            // AirCharge.loadAssetBitmap.
            printLineWithImg.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            printLines.add(printLineWithImg);

            // Date and time come from receiptInfo here, whereas printReceipt and buildPrintCanvas
            // use this class's getDate and getTime.
            final String str2 = receiptInfo.getDate();
            final String str3 = receiptInfo.getTime();
            PrintLine printLine1= new PrintLine(""+" تكلفة الخدمة : " + totalCost, 1);
            printLines.add(printLine1);
            printLines.add(new PrintLine("-------------------------------------",
                    1, false,
                    17));


            PrintLine printLine2= new PrintLine("الوقت : " + str3, 1);
            printLines.add(printLine2);
            PrintLine printLine3= new PrintLine("التاريخ : " + str2, 1);
            printLines.add(printLine3);


            printLines.add(new PrintLine("-------------------------------------",
                    1, false,
                    17));
            printLines.add(new PrintLine("خدمة العملاء", 1, false,
                    17));

            // Unlike in printAndOpenResult, the phone and host are added without reverseText.
            final String str4 = customerInfo.getPhone();
            printLines.add(new PrintLine(str4, 1, false,
                    17));
            final String str5 = DeviceInfo.websiteHost;
            printLines.add(new PrintLine(str5, 1, false,
                    17));
            printLines.add(new PrintLine("\n",
                    1));
            printLines.add(new PrintLine("\n",
                    1));
            PrintService.getInstance().print(printLines,new ExtractSuccessPrintStatusCallback(this),bundle);


        } catch (RemoteException e) {


        e.printStackTrace();
        // A RemoteException from PrintService is logged and turned into an error dialog; other
        // exceptions are not caught here.
        loadingIndicator.showErrorDialog(getActivity());
        }
    }


    /**
     * Shows a dialog with the four fee values copied into TextViews, so the fee fields must
     * already be set when this runs.
     */
    final void showPreviewDialog() {

         Dialog dialog = new Dialog(getActivity());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = dialog.findViewById(R.id.passport_bill);
        TextView commision = dialog.findViewById(R.id.passport_commision);
        TextView serviceCost = dialog.findViewById(R.id.passport_serviceCost);
        TextView totalCost = dialog.findViewById(R.id.passport_totalCost);
        sendButton = dialog.findViewById(R.id.passport_send);

        bill.setText(billAmount);

        commision.setText(commissionAmount);
        // The locals serviceCost and totalCost shadow the fields, hence the explicit this.
        serviceCost.setText(this.serviceCost);
        totalCost.setText(this.totalCost);
        dialog.show();
        // When sendEnabled is false, GONE removes the send button from the layout entirely.
        if (!sendEnabled)
        {
            this.sendButton.setVisibility(View.GONE);

        } else
        {

            this.sendButton.setVisibility(View.VISIBLE);
        }

        // The confirm listener receives the dialog so that it can close it.
        sendButton.setOnClickListener(new ExtractSuccessConfirmClickListener(this,dialog));
    }
    /**
     * Formats the current date as a four-digit year, month and day joined by hyphens. Locale.US
     * keeps the digits Western on devices set to other locales.
     */
    public String getDate()
    {
        Date cDate = new Date();
        String fDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cDate.getTime());
        return  fDate;
    }
    /**
     * Formats the time in 24-hour form with a hyphen, so 14:05 becomes "14-05".
     */
    public String getTime()
    {
        Date cDate = new Date();
        String fTime = new SimpleDateFormat("HH-mm", Locale.US).format(cDate.getTime());
        return  fTime;
    }

    /**
     * Renders the receipt onto an off-screen bitmap, thresholds it to black and white, then prints
     * it as one image on the PAX printer.
     */
    public void printReceipt() {
        // The bitmap is 100 pixels narrower than the newimage drawable and 900 pixels tall;
        // newimage is decoded only to read its width.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth()-100,900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas,getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(bitmap);
        renderer.drawLogo(bitmap.getWidth());
        String date=getDate();
         String time=getTime();

        // Text rows move down the canvas at y = 170, 220, 270 and onward in steps of 40 to 50
        // pixels, so moving one row means shifting the rows below it.
        renderer.drawTextCentered("استخراج بيان نجاح", 170);
        renderer.setTextSize(33);
        renderer.drawTextRight(" تكلفة الخدمة : "+totalCost,220);
        renderer.drawTextCentered("-----------------------------------------",270);

        renderer.drawTextRight("الوقت : "+time,310);
       renderer.drawTextRight("التاريخ : "+date,350);
        renderer.drawTextCentered("-----------------------------------------",390);
         renderer.drawTextCentered("خدمة العملاء",430);
        // This route prints DeviceInfo.customerServicePhone, while printAndOpenResult and
        // printSlip use customerInfo.getPhone.
        renderer.drawTextCentered(DeviceInfo.customerServicePhone ,470);

        renderer.drawTextCentered(DeviceInfo.websiteHost ,510);
         renderer.drawTextCentered("",560);
         renderer.drawTextCentered("",560);
         renderer.drawTextCentered("",560);
        // binarize turns every pixel pure black or white before printing.
        Bitmap converetdImage=binarize(bitmap);
        try {

            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
           printer.printBitmap(converetdImage);
            PaxPrinterSession.getInstance().close();


        } catch (PrinterDevException e) {

            // A PrinterDevException is logged and the method returns normally.
            e.printStackTrace();
            Log.e("** Error",e.toString());

        }


       }

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains POS or Razy and offers them in a
     * chooser; when none is found, an error dialog is shown instead.
     */
    public void findPairedDevices() {
        loadingIndicator.showProgress(true);
        int counter = 0, ch = 0;


        try {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> localSet = this.bluetoothAdapter.getBondedDevices();
            Iterator<BluetoothDevice> localIterator = localSet.iterator();


            while (localIterator.hasNext()) {


                this.selectedDevice = localIterator.next();

                // The address is written at counter before the name test, and counter only
                // advances on a match, so a non-matching device's address is overwritten by the
                // next one. Example: A (POS 1), B (no match), C (Razy 2) puts A at 0, B at 1, then
                // C over B at 1, leaving counter at 2.
                this.deviceAddr[counter] = (this.selectedDevice.getAddress() + "");

                    if (selectedDevice.getName() != null && (selectedDevice.getName().trim().contains( "POS")||selectedDevice.getName().trim().contains("Razy")))
                    {
                        deviceNames[counter] = (selectedDevice.getName());

                        pairedDevices[counter] = selectedDevice;
                        ++counter;
                    }
                // Caps matches at 10 to fit pairedDevices and deviceNames.
                if (counter == 10)
                    break;
            }
        } catch (Exception localException) {
            // Any exception, such as a null default adapter on a device without Bluetooth,
            // dismisses the indicator and keeps whatever value counter had reached.
            loadingIndicator.dismiss();

         }

        if (counter == 0) {

            showError(getResources().getString(R.string.unableToFindPairedDevices));
            loadingIndicator.dismiss();
            return;
        }
        // devices is sized to counter so the chooser lists only filled entries and not the null
        // tail of the ten-slot array.
        this.devices = new String[counter];
        while (ch < counter) {
            this.devices[ch] = deviceNames[ch];
            ++ch;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getResources().getString(R.string.pairedDevices));

        // Cancelling is handled by PrintCancelListener, and picking an item by
        // PrinterDeviceListener, which receives the index into devices.
        alertBuilder.setOnCancelListener(new PrintCancelListener(this));
        alertBuilder.setItems(this.devices, new PrinterDeviceListener(this));

        // alertDialog is also assigned by showError, so whichever dialog is built later replaces
        // this reference.
        this.alertDialog = alertBuilder.create();

        this.alertDialog.show();
    }

    /**
     * Draws a 576-pixel-wide receipt with PrintCanvas and sends the cropped bitmap to printerSink.
     * Labels sit near x = 270 to 325, with their values at x = 5 on the same y.
     */
    public String buildPrintCanvas() {
     String   date=getDate();
      String  time=getTime();
        // With no printerSink nothing is drawn, yet "success" is still returned.
        if (this.printerSink != null) {
            this.printCanvas = new PrintCanvas();
            this.printCanvas.createCanvas(576);
            this.printCanvas.setupNormalPaint();
            printCanvas.drawImage(90,-50, getActivity(), R.drawable.logo_blutooth);

            this.printCanvas.setupBoldLargePaint();
            printCanvas.drawText(110,185, titleValue);

            this.printCanvas.setupNormalPaint();
            printCanvas.drawText(5,235,time);
            printCanvas.drawText(325,235,timeValue);

            printCanvas.drawText(5,270,date);
            printCanvas.drawText(320,270,dateValue);
            printCanvas.drawText(0,305,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(115, 340, footerValue);
            printCanvas.drawText(100, 375, "استخراج بيان نجاح");

            printCanvas.setupNormalPaint();
            // The name is read live from nameField, while the amounts come from the fee fields.
            printCanvas.drawText(5, 425, "" + nameField.getText().toString());

            printCanvas.drawText(295,425,nameValue);
            printCanvas.drawText(5, 460, "" + billAmount);

            printCanvas.drawText(290,460,priceLabel);
            printCanvas.drawText(5, 495,""+totalCost);

            printCanvas.drawText(270,495,totalLabel);
            printCanvas.drawText(0,530,"- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.drawText(100,565,"");
            printCanvas.drawText(100,600,"");
            printCanvas.drawText(100,635,"");
             this.printerSink.printBitmap(this.printCanvas.getCroppedBitmap());
        }
        return "success";

    }


    private void bindViews(View view) {

        backButton = view.findViewById(R.id.back);
        titleView=view.findViewById(R.id.titleToolbar);
        nameField = view.findViewById(R.id.name_inextract);
        qualificationField = view.findViewById(R.id.qualifaction_in_extract);
        schoolField = view.findViewById(R.id.schoolName_in_extract);
        sittingField = view.findViewById(R.id.sitting_in_extract);
        reportField = view.findViewById(R.id.report_in_extract);
        orgField = view.findViewById(R.id.org_in_extrct);

        addressField = view.findViewById(R.id.userAddress_in_extract);
        doneButton = view.findViewById(R.id.done_extract);
        // initData runs after every view is found because it writes into titleView.
        initData();
    }

    /**
     * Decodes a drawable, converts it with BitmapUtils.toBytes and prints it at its own width and
     * height. A missing drawable or any exception is only logged.
     */
    public void printImage(int imgres) {
        try {
            Bitmap map2= BitmapFactory.decodeResource(this.getResources(),imgres);
            if (map2!=null) {

                byte[] bmpdata=BitmapUtils.toBytes(map2);

                int h=map2.getHeight();
                int w=map2.getWidth();
                printerManager.printImage(bmpdata, w, h);


            }else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }

    }

    /**
     * bindListeners calls setOnClickListener on backButton and doneButton, so bindViews must run
     * before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_extract_success_report, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    /**
     * Stores a single listener; a later call replaces it.
     */
    public void setListener(ExtractListener listener) {
        this.listener = listener;
    }

    /**
     * Walks the view tree depth-first, recursing into every nested ViewGroup and emptying each
     * EditText; other views are left as they are.
     */
    public void clearFields(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearFields((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

    /**
     * Shows a non-cancelable message dialog that closes only through its done button, handled by
     * ExtractSuccessCancelDialogListener.
     */
    public void showError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done),
                new ExtractSuccessCancelDialogListener(this));
        alertDialog = builder.create();

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Single-method callback registered through setListener.
     */
    public interface ExtractListener {
        void onExtractSuccessDone();

    }
    /**
     * Converts a bitmap to pure black and white using only the red channel: pixels at or above the
     * average red become white and the rest black. Example: reds of 10, 200 and 90 sum to 300 and
     * average 100, so only the 200 pixel turns white.
     */
    public Bitmap binarize(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double colorAveg = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                // Masks the red byte of the packed ARGB int and shifts it down to the range 0 to
                // 255.
                int R = (pixels[index] & 0xff0000) >> 16;
                colorAveg += R;
            }
        }

        // threshold is the average red value, truncated to an integer
        colorAveg = (int) (colorAveg / (width * height));

        int finalColor;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;

                int R = (pixels[index] & 0xff0000) >> 16;
                if (R >= colorAveg)   finalColor = 0xFF;
                else  finalColor = 0x00;
                // Copies finalColor into red, green and blue with full alpha, giving 0xFFFFFFFF or
                // 0xFF000000.
                int gray = (finalColor << 16) | (finalColor << 8)  | finalColor| 0xFF000000;
                pixels[index] = gray;
            }
        }
        // RGB_565 holds no alpha, and every pixel here is already opaque.
        Bitmap finalBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);
        finalBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return finalBitmap;
    }
}
