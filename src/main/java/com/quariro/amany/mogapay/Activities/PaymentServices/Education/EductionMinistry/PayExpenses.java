/*
 * Shows an education-ministry bill passed in through the launching Intent, sends its payment, and
 * prints a receipt on one of several printer paths. onCreate binds the views, and that step then
 * reads the user session and the bill extras and fills the summary and the item list. Payment
 * requests go through ApiClient with the national ID, token, service ID and user ID, and callback
 * objects handle their results. The same receipt content is laid out four ways: text lines through
 * PrinterManager, PrintLine lists through PrintService, a binarized canvas bitmap on the PAX
 * printer, and a 576-pixel-wide canvas for a Bluetooth printer picked from the paired devices. The
 * bill fields set in readBillDetails, together with paymentNumber, are the state that every
 * receipt path reads.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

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
import app.adapter.ExpenseDetailsAdapter;
import app.api.net.ApiClient;
import app.model2.InvoiceDetailsItem;
import app.model2.ModelEnquiry;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.printing.PrintLine;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PayExpenses extends BaseActivity {

    private ArrayList<InvoiceDetailsItem> billItems;
    private String paidAmount, serviceFee, billValue;
    private Boolean paymentEnabled;
    private String nationalId;
    /**
     * paymentNumber starts as an empty string, so printReceiptText leaves out its payment-number
     * line until some code assigns a real number.
     */
    String serviceId,serviceName,printerType,paymentNumber="";
    private TextView serviceExpText,nationalIdText;
    private String accessToken,userId;
    private TextView titleText,amountText,totalText;
    private ImageView backButton;
    private RecyclerView detailsList;
    LinearLayout payExpensesLayout;
    UserSession userSession;

    DialogHelper progressHelper;
    private DialogHelper printerHelper;
    private DateTimeHelper receiptInfo;

    /**
     * Shared PrinterManager singleton; it is used only by printReceiptText.
     */
    private final PrinterManager printerService = PrinterManager.getInstance();

    /**
     * Runs from bindViews after every findViewById call, because it writes to titleText and
     * bindBillDetails writes to the other views. The session is loaded before the bill so the
     * token, user ID and printer type are set before the payment or print paths need them.
     */
    private void initialize(){
        progressHelper = new DialogHelper(this);
        printerHelper = new DialogHelper(this);
        receiptInfo = new DateTimeHelper();
        serviceId =  getIntent().getStringExtra("serviceID");
        serviceName =  getIntent().getStringExtra("serviceName");
        titleText.setText(serviceName);

        loadUserSession();
        readBillDetails();
    }

    /**
     * Reads the national ID and the parcelable bill from the Intent. If the "BillDetails" extra is
     * missing, the bill fields stay unset and nothing is bound, so the summary views keep their
     * layout defaults.
     */
    private void readBillDetails(){
        nationalId = getIntent().getStringExtra("NationalID");
        serviceId =  getIntent().getStringExtra("serviceID");
        serviceName =  getIntent().getStringExtra("serviceName");
        ModelEnquiry billDetails = getIntent().getParcelableExtra("BillDetails");
        if(billDetails!=null){
            billValue = billDetails.getAmountInServiceProvider();
            serviceFee = billDetails.getServiceCost();
            paidAmount =  billDetails.getEndUserPay();
            // isBalancePayable decides in bindBillDetails whether the pay area stays visible.
            paymentEnabled=  billDetails.isBalancePayable();
            billItems =  billDetails.getInvoiceDetails();
            bindBillDetails();
        }
    }
    /**
     * Copies the stored credentials into fields; accessToken and userId are sent with every
     * payment request, and printerType is kept for choosing how to print.
     */
    private void loadUserSession() {
        userSession = new UserSession(this);
        accessToken = userSession.getSecretKey();
        userId = userSession.getUserId();
        printerType  = userSession.getPrinterType();

    }

    private void bindViews() {
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        payExpensesLayout = findViewById(R.id.payExpenses);

        amountText = findViewById(R.id.amountExp);
        totalText = findViewById(R.id.totalExp);
        serviceExpText = findViewById(R.id.serviceExp);
        detailsList = findViewById(R.id.recycle_details);
        nationalIdText = findViewById(R.id.nationalID);

        initialize();
    }

    private void setListeners() {
        // Both views get listener objects that receive this activity, so they can call back into
        // its package-visible methods such as payTuition, payExamFees and the print routines.
        backButton.setOnClickListener(new PayExpensesRetryListener(this));
        payExpensesLayout.setOnClickListener(new PayExpensesSubmitListener(this));
    }

    /**
     * Sends the tuition payment asynchronously. ExpensesPaymentCallback receives the response on
     * the activity it was given.
     */
    final void payTuition(){
        ApiClient.getInstance().createService().payTuition(nationalId,accessToken,serviceId,userId)
                .enqueue(new ExpensesPaymentCallback(this));
    }

    /**
     * Same request shape as payTuition, but it calls the school-exam fees endpoint and uses
     * PaymentCallback for the response.
     */
    final void payExamFees(){
        ApiClient.getInstance().createService().feesForSchoolExams(nationalId,accessToken,serviceId,userId)
                .enqueue(new PaymentCallback(this));
    }

    //========================== printing ======================================


    // prints the receipt as text lines through the printer manager
    final String printReceiptText(){
        // Everything inside the try is wrapped by one catch. Any exception shows the error dialog
        // and logs it, and the method still goes on to open Result and return "success".
        try {
            int status = printerService.getStatus();
            // Status 0 and status 2 each show the error dialog and return before Result is opened.
            // A status outside 0, 1 and 2 prints nothing but still falls through to open Result.
            if (status == 0 ) {
                printerHelper.showErrorDialog(this);
                return "No paper";
            } else if (status == 2) {
                printerHelper.showErrorDialog(this);
                return "Printing error";
            }  else if (status == 1) {
                // A failed battery check returns without a dialog and without opening Result.
                if(!printerService.isBatteryOk()){
                    return "Low baterry";
                }
                String currenDate = receiptInfo.getDate();
                String currentTime = receiptInfo.getTime();
                printerService.printLogo(R.drawable.logo_mobiwire2, this);
                printerService.printText("", true);
                printerService.printCentered("وزارة التربية والتعليم", true);
                printerService.printCentered(serviceName, true);
                printerService.printText("الرقم القومي : "+ nationalId, true);
                // Each invoice item prints as "key : value", in list order, between the national
                // ID and the amount lines.
                for(int i = 0 ; i<billItems.size(); i++){
                    printerService.printText(billItems.get(i).getKey()+" : "+billItems.get(i).getValue(), true);
                }
                printerService.printText("القيمة : "+billValue, true);
                printerService.printText("المدفوع : "+paidAmount+" بزيادة "+ serviceFee +" ج فقط رسوم خدمة ", true);
                if(!paymentNumber.equals(""))
                   printerService.printText("عملية دفع ناجحه برقم  "+paymentNumber, true);

                printerService.printText("توقيت السداد  "+ currentTime+"  "+currenDate, true);
                printerService.printText("", true);
                printerService.printText("", true);
                // Three blank lines feed paper past the last printed line.
                printerService.printText("", true);

            }
        }catch (Exception e){
            printerHelper.showErrorDialog(this);
            Log.e("**err" , e.toString());
        }
        // then open the result page
        Intent intent = new Intent(this, Result.class);
        // The Result screen gets "200" under keyR. CLEAR_TASK together with NEW_TASK starts it in
        // a fresh task, so this activity is removed from the back stack.
        intent.putExtra("keyR","200");
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    // builds the receipt lines and sends them to the print service
    final void buildReceiptPreview() {
        try {
            Bundle paramBundle = new Bundle();
            List<PrintLine> linesToPrint = new ArrayList<>();
            // The first line carries both the ministry title and the logo bitmap attached to it
            // through setImage. The numeric arguments are passed unchanged to PrintLine.
            PrintLine str = new PrintLine("وزارة التربية والتعليم", 1, false, 17);
            Bitmap imageBitmap = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png");
            str.setImage(imageBitmap);
            linesToPrint.add(str);
            String name =serviceName;
            str = new PrintLine(name, 1, false, 17);
            linesToPrint.add(str);
            String nationalIdlabel = "الرقم القومي : "+ nationalId;
            str = new PrintLine(nationalIdlabel, 1);
            linesToPrint.add(str);
            for(int i =0;i<billItems.size();i++){
                String billStr = billItems.get(i).getKey()+" : "+billItems.get(i).getValue();
                str = new PrintLine(billStr, 1);
                linesToPrint.add(str);
            }
            String amountLAbel = " القيمة : "+ billValue;
            str = new PrintLine(amountLAbel, 1);
            linesToPrint.add(str);
            String paidAmtstr = "المدفوع بزيادة "+ serviceFee +" ج فقط رسوم";
            str = new PrintLine(paidAmtstr, 1);
            linesToPrint.add(str);
            // Unlike printReceiptText, this line is always added, even while paymentNumber is
            // still empty.
            String messagestr = "عملية دفع فورية ناجحة برقم "+paymentNumber;
            str = new PrintLine(messagestr, 1);
            linesToPrint.add(str);
            str = new PrintLine("-------------------------------------", 1, false, 17);
            linesToPrint.add(str);
            String timestamp = "توقيت السداد : "+receiptInfo.getDate()+"  "+receiptInfo.getTime();
            str = new PrintLine(timestamp, 1);
            linesToPrint.add(str);
            str = new PrintLine("\n", 1);
            linesToPrint.add(str);
            str = new PrintLine("\n", 1);
            linesToPrint.add(str);
            // Printing is asynchronous. PrintStatusCallback gets the outcome, and only a
            // RemoteException thrown by this call reaches the catch below.
            PrintService.getInstance().print(linesToPrint, new PrintStatusCallback(this), paramBundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            printerHelper.showErrorDialog(this);
        }
    }

    private void bindBillDetails(){
        nationalIdText.setText(nationalId);
        serviceExpText.setText(serviceFee);
        totalText.setText(paidAmount);
        amountText.setText(billValue);
        titleText.setText(serviceName);
        // When the balance is not payable, the pay button is hidden, so payExamFees cannot be started
        // from this page.
        if(!paymentEnabled){
            payExpensesLayout.setVisibility(View.GONE);
        }
        // The adapter shows the same billItems list that every receipt path iterates.
        ExpenseDetailsAdapter adapter = new ExpenseDetailsAdapter(this, billItems);
        detailsList.setLayoutManager(new LinearLayoutManager(this));
        detailsList.setAdapter(adapter);
    }

    // prints the receipt as a bitmap on the PAX printer
    public void printReceipt() {
        // The canvas is 100 pixels narrower than the newimage resource and has a fixed height of
        // 900. For example, a resource 484 pixels wide gives a 384 by 900 bitmap.
        int extraWidth = 100, targetHeight = 900;
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        int width = b.getWidth()-extraWidth;
        Bitmap bitmap = Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and is closed only after printBitmap
        // succeeds. When PrinterDevException is thrown, close is skipped.
        PaxPrinterSession.getInstance().open();

        // height is the running baseline. The title is drawn at 170, the service name at 205 and
        // the national ID at 255. After that each item and each summary line adds 35, so with 3
        // items the last item sits at 360 and the payment-time line at 500.
        int height = 0;//current Y position
        renderer.drawImage(bitmap);
        renderer.drawLogo(bitmap.getWidth());

        renderer.setTextSize(38);
        renderer.drawTextCentered("وزارة التربية والتعليم", height+=170);
        renderer.drawTextCentered(serviceName, height+=35);
        renderer.setTextSize(33);
        renderer.drawTextRight("الرقم القومي : "+ nationalId, height+=50);
        for(int i=0;i<billItems.size();i++){
            renderer.drawTextRight(billItems.get(i).getKey()+" : "+billItems.get(i).getValue(), height+=35);
        }
        renderer.drawTextRight(" القيمة : "+ billValue, height+=35);
        renderer.drawTextRight("المدفوع بزيادة "+ serviceFee +" ج فقط رسوم", height+=35);
        renderer.drawTextRight("عملية دفع فورية ناجحة برقم "+paymentNumber, height+=35);
        renderer.drawTextRight("توقيت السداد : "+receiptInfo.getDate()+"  "+receiptInfo.getTime(), height+=35);
        renderer.drawTextCentered("", height+=35);
        renderer.drawTextCentered("", height);
        renderer.drawTextCentered("", height);

        // The ARGB_4444 canvas is reduced to pure black and white before it is sent to the
        // printer.
        Bitmap resultBitmap = binarizeBitmap(bitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(resultBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    //======================= bluetooth printer ========================================

    BluetoothPrinter bluetoothPrinter = null;
    /**
     * Like deviceNames and devices, this array holds 10 slots, which matches the counter limit of
     * 10 in findPairedDevices.
     */
    private final String[] deviceAddresses = new String[10];
    private AlertDialog alertDialog;

    /**
     * Builds a chooser dialog from paired Bluetooth devices. The progress dialog shown first is
     * dismissed here only on the no-device path.
     */
    public void findPairedDevices() {
        progressHelper.showProgress(false);
        int counter = 0;
        try {
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter()
                    .getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                deviceAddresses[counter] = device.getAddress();

                // Only devices whose name contains one of these fragments are offered. A device
                // with a null name is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {

                    deviceNames[counter] = device.getName();
                    devices[counter] = device;
                    counter++;
                }
                // The scan stops once 10 matching devices are stored, so the fixed-size arrays are
                // never indexed past their end.
                if (counter == 10)
                    break;
            }
        } catch (Exception e) {
            // A failure while listing bonded devices leaves counter at 0. The no-devices message
            // below then appears on top of this error dialog.
            progressHelper.showErrorDialog(this);
        }
        if (counter == 0) {
            showMessageDialog(getResources().getString(R.string.unableToFindPairedDevices));
            progressHelper.dismiss();
            return;
        }
        // Only the first counter names are copied, so position i in the chooser matches devices[i]
        // and deviceNames[i] for PrinterDeviceSelectListener.
        final String[] newDeviceNames = new String[counter];
        for (int i = 0; i < counter; i++) {
            newDeviceNames[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new PayCancelListener(this));
        builder.setItems(newDeviceNames, new PrinterDeviceSelectListener(this));
        // Stored in the shared alertDialog field; showMessageDialog later replaces this reference
        // with its own dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }

    // draws the receipt and sends it to the connected bluetooth printer
    public String drawReceiptBitmap() {
        String name = serviceName;
        if (bluetoothPrinter != null) {
            PrintCanvas canvuas = new PrintCanvas();
            canvuas.createCanvas(576);
            canvuas.setupCenteredPaint();

            // xPos starts at the centre of the 576-pixel canvas and is moved left by half the logo
            // width, then halved again. A 200-pixel-wide logo gives (288 - 100) / 2 = 94. The logo
            // is drawn at y = 0 whatever yPos holds.
            int xPos = canvuas.getWidth() / 2;
            int yPos = 0;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            xPos -= drawable.getIntrinsicWidth() / 2;
            xPos /= 2;
            // yPos starts at half the logo height minus 20, and the title then goes 105 below
            // that. A 100-pixel-tall logo puts the title at 30 + 105 = 135.
            yPos += (drawable.getIntrinsicHeight() / 2) - 20;
            canvuas.drawImage(xPos, 0, this, R.drawable.logo_blutooth);
            canvuas.setupNormalPaint();
            //================top title==========================
            yPos += 70+35 ;
            canvuas.drawTextCenter("وزارة التربية والتعليم",yPos);
            yPos += 45 ;
            canvuas.drawTextCenter(serviceName,yPos);
            //===========================details ==================
            yPos += 50 ;
            canvuas.setTextSize(25);
            canvuas.drawTextRight("الرقم القومي : "+ nationalId, yPos);
            // The pre-increment steps each item 45 pixels below the line before it, starting from
            // the national-ID baseline.
            for(int i =0;i<billItems.size();i++){
                canvuas.drawTextRight(billItems.get(i).getKey()+" : "+billItems.get(i).getValue(), yPos+=45);
            }
            canvuas.drawTextRight(" القيمة : "+ billValue, yPos+=45);
            canvuas.drawTextRight("المدفوع بزيادة "+ serviceFee +" ج فقط رسوم", yPos+=45);
            canvuas.drawTextRight("عملية دفع فورية ناجحة برقم "+paymentNumber, yPos+=45);
            canvuas.drawTextRight("توقيت السداد : "+receiptInfo.getDate()+"  "+receiptInfo.getTime(), yPos+=45);

            // Three empty strings push yPos lower. getCroppedBitmap can then include blank space
            // at the bottom for the paper feed.
            canvuas.drawText(100, yPos+=45, "");
            canvuas.drawText(100, yPos+=35, "");
            canvuas.drawText(100, yPos+=35, "");


            bluetoothPrinter.printBitmap(canvuas.getCroppedBitmap());
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before bindViews, or findViewById returns null and initialize
        // fails on titleText.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_expenses);
        bindViews();
        setListeners();
    }

    /**
     * The handler object gets this activity, so PrintStatusHandler can reach its dialogs and
     * fields when print status messages arrive.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);
    final BluetoothDevice[] devices = new BluetoothDevice[10];

    /**
     * The dialog cannot be cancelled, so only the positive button, through
     * PrinterDialogDismissListener, closes it.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),
                new PrinterDialogDismissListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Depth first: nested ViewGroups are searched recursively and every EditText found at any
     * depth is emptied. A group with no children is left as it is.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0, l = v.getChildCount(); i < l; i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                EditText edit = (EditText) child;
                edit.setText("");
            }
        }
    }

    final String[] deviceNames = new String[10];


    //============= convert the bitmap to black and white for printing =========
    /**
     * Binarizes the bitmap: every pixel whose red component is at least the average red value
     * becomes white, every other pixel becomes black.
     */
    public Bitmap binarizeBitmap(Bitmap workingBitmap) {
        // The output uses RGB_565 and has the same size as the input, so the alpha written below
        // is not stored.
        int width = workingBitmap.getWidth(), height = workingBitmap.getHeight();
        Bitmap bmGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        // 1. find the average red intensity of all pixels
        // 2. set all pixels >= avg to white, all others to black
        double sum = 0;
        int[] pixels = new int[workingBitmap.getWidth() * workingBitmap.getHeight()];

        workingBitmap.getPixels(pixels, 0, workingBitmap.getWidth(), 0, 0, workingBitmap.getWidth(),
                workingBitmap.getHeight());

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masking with 0x00FF0000 and shifting by 16 gives the red byte. A pixel
                // 0xFF804020 adds 128 to sum.
                sum += (pixels[y * workingBitmap.getWidth() + x] & 0x00FF0000) >> 16; // get red component 0-255
            }
        }

        // Integer mean of the red values. Two pixels with red 0 and 200 give sum 200 and an
        // average of 100.
        int avgIntensity = (int) (sum / (double) (workingBitmap.getWidth() * workingBitmap.getHeight()));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = workingBitmap.getPixel(x, y);
                int alpha = 0xFF << 24;
                int pixR = (color & 0x00FF0000) >> 16;

                int newPixelColor;

                // Ties go to white. With an average of 100, a red value of 100 or 128 becomes
                // white and 99 becomes black.
                if (pixR >= avgIntensity) {
                    newPixelColor = 255;
                } else {
                    newPixelColor = 0;
                }

                // The same 0 or 255 value fills red, green and blue under full alpha, giving
                // 0xFF000000 or 0xFFFFFFFF.
                newPixelColor = alpha | newPixelColor << 16 | newPixelColor << 8 | newPixelColor;

                // The first pass is finished with pixels by now, so the array can be reused in
                // place for the output. The second pass reads each source colour again through
                // getPixel.
                pixels[y * workingBitmap.getWidth() + x] = newPixelColor;
            }
        }
        bmGrayScale.setPixels(pixels, 0, workingBitmap.getWidth(), 0, 0, workingBitmap.getWidth(),
                workingBitmap.getHeight());
        return bmGrayScale;
    }

}
