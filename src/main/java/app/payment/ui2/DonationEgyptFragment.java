/*
 * Donation form screen: onCreateView inflates the layout, and bindViews looks up the views and
 * then runs setupData. setupData sets the title, creates the date/time helper and company prefs,
 * fills the three-project spinner and reads the session credentials; bindListeners then wires the
 * spinner, back button and pay area. submitDonation and submitPayment send the shared form fields
 * through ApiClient and hand the replies to callback classes. Four receipt routes, printReceipt,
 * printReceiptLines, printBitmapReceipt and printBluetoothReceipt, all read projectName,
 * totalAmount, the phone input and the operation and reference fields, so setupData must have run
 * and those fields must be filled before any of them is called.
 */
package app.payment.ui2;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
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

public class DonationEgyptFragment extends androidx.fragment.app.Fragment {

    UserSession userSession;
    /**
     * Supplies the customer-service phone for the footer that printReceiptLines,
     * printBitmapReceipt and printBluetoothReceipt print; printReceipt does not use it.
     */
    private CompanyPrefs receiptText;
    /**
     * Created in setupData; every print route reads date and time from it, so it must exist before
     * any print call.
     */
    private DateTimeHelper dateTimeProvider;
    /**
     * Singleton fetched when the fragment is constructed; in this class only printReceipt uses it.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();

    private String userId;
    private String secretKey;
    /**
     * Holds whichever dialog showPairedDevices or showAlert built last; each of those calls
     * overwrites it.
     */
    private AlertDialog alertDialog;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);

    /**
     * Reassigned on every showSummaryDialog call to the send button of the newest dialog.
     */
    Button sendButton;
    ArrayList<String> projectNames;
    private Spinner projectSpinner;

    EditText nameInput;
    EditText phoneInput;
    EditText amountInput;
    LinearLayout payLayout;
    private TextView titleView;
    private ImageView backButton;
    String phoneNumber ;
    String projectName;
    String projectCode;

    String billAmount;
    String commission;
    String serviceCost;
    String totalAmount ;
    /**
     * Boxed flag that showSummaryDialog unboxes, so it must be set before that dialog opens.
     */
    Boolean sendEnabled;
    String customerName,printerType;
    DialogHelper presenter;
    /**
     * The same code goes out with the inquiry in submitDonation and with the payment in
     * submitPayment.
     */
    String serviceCode = "29";
    /**
     * Starts empty, so a receipt printed before it is set shows the operation label with no
     * number.
     */
    String operationNumber ="" ;


    /**
     * Runs at the end of bindViews, after every view is found, because it writes to titleView and
     * fills projectSpinner; it also creates the helpers the print methods read.
     */
    private void setupData()
    {
        titleView.setText(getResources().getString(R.string.Donations_Long_live_Egypt));
        dateTimeProvider = new DateTimeHelper();
        receiptText = new CompanyPrefs(getActivity());
        setupProjectSpinner();
        loadUserSession();
    }

    /**
     * The secret key, user id and printer type read here are the ones later sent by
     * submitPayment and submitDonation.
     */
    private void loadUserSession() {
        userSession = new UserSession(getActivity());
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        printerType = userSession.getPrinterType();
    }

    /**
     * Called first from onCreateView; bindListeners relies on projectSpinner, backButton and
     * payLayout being found here.
     */
    private void bindViews(View view)
    {
        titleView = view.findViewById(R.id.titleToolbar);
        backButton = view.findViewById(R.id.back);

        projectSpinner = view.findViewById(R.id.spinner_egypt);
        nameInput = view.findViewById(R.id.eg_name);
        phoneInput = view.findViewById(R.id.eg_phnum);
        amountInput = view.findViewById(R.id.eg_val);
        payLayout = view.findViewById(R.id.eg_pay);

        setupData();
    }

    private void bindListeners() {
        projectSpinner.setOnItemSelectedListener(new ItemSelectionListener(this));

        backButton.setOnClickListener(new ConfirmClickListener(this));
        payLayout.setOnClickListener(new OpenPaymentClickListener(this));
    }


    /**
     * Implemented by the host screen; callback stays null until setCallback is called.
     */
    public interface DonationCallback {
        void onDonationEgyptDone();
    }

    DonationCallback callback;

    public void setCallback(DonationCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frg_donation_egypt, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    /**
     * Sends whatever the fields hold at call time. Fields never assigned are sent as null. The
     * response goes to DonationEgyptPaymentCallback.
     */
    final void submitPayment() {
        ApiClient.getInstance()
                .createService()
                .donationPayment(userId,secretKey
                , customerName
                ,phoneNumber
                , projectName
                , projectCode
                , billAmount
                , commission
                , totalAmount
                ,serviceCode)
                .enqueue(new DonationEgyptPaymentCallback(this));
    }

    /**
     * Status 0 means no paper, 1 means ready to print and 2 means printing error. Any other status
     * returns "success" without printing. An exception returns "Printing error", after it is logged.
     */
    final String printReceipt() {
        try {
            int status = printerManager.getStatus();
            if (status == 0) {
                return "No paper";
            } else if (status == 1) {
                // The battery is checked only once status is 1, so a printer with no paper reports
                // No paper whatever the battery level.
                if (printerManager.isBatteryOk()) {
                    // Date and time are read once, before any output, so both rows show the same
                    // moment.
                    String date = dateTimeProvider.getDate();
                    String time = dateTimeProvider.getTime();
                    String projectTitle = projectName;
                    // The logo prints first and each printText call adds one line; three empty
                    // lines end the slip.
                    printerManager.printLogo(R.drawable.logo_mobiwire2, getActivity());
                    printerManager.printText("  " + "تبرعات تحيا مصر", true);
                    printerManager.printText("  " + projectTitle, true);
                    printerManager.printText("  ", true);
                    printerManager.printText(" قيمة التبرع : " + totalAmount, true);
                    printerManager.printText(" رقم التليفون : " + phoneInput.getText().toString(), true);
                    // The row is skipped only when operationNumber is the text null; the initial
                    // empty value still prints the label, and a Java null throws here and ends in
                    // Printing error.
                    if(! operationNumber.equals("null"))
                        printerManager.printText("رقم العملية : " + operationNumber, true);
                    // isEmpty treats both null and "" as empty, so an unset referenceNumber leaves
                    // the row out.
                    if(! TextUtils.isEmpty(referenceNumber))
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("الوقت : " + time, true);
                    printerManager.printText("التاريخ : " + date, true);
                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                } else {
                    return "Low baterry";
                }
            } else if (status == 2) {
                return "Printing error";
            }
        } catch (Exception e) {
            String errMsg = e.toString();
            Log.e("**err", errMsg);
            return "Printing error";
        }
        return "success";
    }

    /**
     * Null until assigned; every receipt route prints its row only when it is non-empty.
     */
    String referenceNumber ;
    /**
     * Prints through PrintService and reports the outcome to PrinterEventCallback. Only
     * RemoteException is caught here; other exceptions reach the caller.
     */
    final void printReceiptLines() {
        try {
            // Passed to PrintService with no entries.
            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();
            // The first line carries the logo bitmap together with the project name.
            PrintLine line = new PrintLine(projectName,1,false,17);
            // Loaded from the app assets, whereas printReceipt prints a drawable resource.
            Bitmap bitmap = AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png");
            line.setImage(bitmap);
            lines.add(line);
            lines.add(new PrintLine("قيمة التبرع : " + totalAmount, 1));
            lines.add(new PrintLine(" رقم التليفون : " + phoneInput.getText().toString(), 1));
            lines.add(new PrintLine("-------------------------------------", 1,false,17));
            // Unlike printReceipt, this route adds the operation row whatever operationNumber
            // holds.
            lines.add(new PrintLine("رقم العملية : " + operationNumber, 1));
            if(!TextUtils.isEmpty(referenceNumber))
                lines.add(new PrintLine("الرقم المرجعي : " + referenceNumber, 1));
            lines.add(new PrintLine("الوقت : " + dateTimeProvider.getTime(), 1));
            lines.add(new PrintLine("التاريخ : " + dateTimeProvider.getDate(), 1));
            lines.add(new PrintLine("-------------------------------------",1,false,17));
            lines.add(new PrintLine("خدمة العملاء",1,false,17));
            // Same footer as the bitmap and Bluetooth routes: service label, company phone from
            // prefs, then the website host.
            String phone=receiptText.getPhone();
            lines.add(new PrintLine(phone,1,false,17));
            String website=DeviceInfo.websiteHost;
            lines.add(new PrintLine(website,1,false,17));
            lines.add(new PrintLine("\n",1));
            lines.add(new PrintLine("\n",1));

            PrintService.getInstance().print(lines, new PrinterEventCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            presenter.showErrorDialog(getActivity());
        }
    }

    /**
     * The three resource strings take spinner positions 0, 1 and 2 in the order they are added.
     */
    private void setupProjectSpinner() {
        projectNames = new ArrayList<>();

        projectNames.add(getResources().getString(R.string.project_devlopment));
        projectNames.add(getResources().getString(R.string.project_Debt));
        projectNames.add(getResources().getString(R.string.project_virus_c));
        SpinnerStringAdapter projectAdapter = new SpinnerStringAdapter(getActivity(), projectNames);
        projectSpinner.setAdapter(projectAdapter);

    }

    /**
     * Shows billAmount, commission, serviceCost and totalAmount as they stand; a TextView given
     * null shows empty text.
     */
    final void showSummaryDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = dialog.findViewById(R.id.passport_bill);
        TextView commission = dialog.findViewById(R.id.passport_commision);
        TextView serviceCost = dialog.findViewById(R.id.passport_serviceCost);
        TextView total = dialog.findViewById(R.id.passport_totalCost);
        sendButton= dialog.findViewById(R.id.passport_send);
        bill.setText(billAmount);
        // this.commission selects the String field, because the local TextView has the same name.
        commission.setText(this.commission);
        serviceCost.setText(this.serviceCost);
        total.setText(totalAmount);
        dialog.show();
        // GONE hides the send button and also removes the space it takes in the layout.
        if (!sendEnabled) {
            sendButton.setVisibility(View.GONE);
        }else
            sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(new ConnectionCheckClickListener(this,dialog));
    }

    /**
     * Draws the receipt onto an off-screen bitmap, turns it black and white with thresholdBitmap
     * and sends it to the IPrinter from BasicClass.getDal2() in one printBitmap call.
     */
    public void printBitmapReceipt() {
        String projectTitle=projectName;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The newimage resource only sets the width: the canvas is 100 px narrower than it and 900
        // px tall, e.g. a 484 px wide resource gives a 384 x 900 canvas.
        Bitmap printBmp = Bitmap.createBitmap(bitmap.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(printBmp);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas,getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing starts and closed after printBitmap.
        PaxPrinterSession.getInstance().open();

        int verticalPosition = 0;
        receiptRenderer.drawImage(printBmp);
        receiptRenderer.drawLogo(printBmp.getWidth());
        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();
        // Rows fall at y 170 (title), 220 (project), 270 (amount), 320 (phone) and 370 (operation).
        // The reference row takes 420 only when present, which moves the divider from 420 to 470.
        verticalPosition += 170;
        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered("تبرعات تحيا مصر", verticalPosition);
        verticalPosition += 50;
        receiptRenderer.drawTextCentered(projectTitle, verticalPosition);
        verticalPosition += 50;
        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight(" قيمة التبرع : " + totalAmount, verticalPosition);
        verticalPosition += 50;

        receiptRenderer.drawTextRight( " رقم التليفون : " + phoneInput.getText().toString(), verticalPosition);
        verticalPosition += 50;

        receiptRenderer.drawTextRight( "رقم العملية : " + operationNumber, verticalPosition);
        verticalPosition += 50;
        if(!TextUtils.isEmpty(referenceNumber)) {
        receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, verticalPosition);
            verticalPosition += 50;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", verticalPosition);
        // After the divider, rows step by 40: without a reference row the time sits at 460, the
        // date at 500, the second divider at 540, the service label at 580, the phone at 620 and
        // the website at 660; a reference row moves each down 50, putting the website at 710,
        // inside the 900 px height.
        verticalPosition += 40;
        receiptRenderer.drawTextRight("الوقت : " + time, verticalPosition);
        verticalPosition += 40;
        receiptRenderer.drawTextRight("التاريخ : " + date, verticalPosition);
        verticalPosition += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", verticalPosition);
        verticalPosition += 40;
        receiptRenderer.drawTextCentered( "خدمة العملاء", verticalPosition);
        verticalPosition += 40;
        String phone=receiptText.getPhone();
        String website=DeviceInfo.websiteHost;
        receiptRenderer.drawTextCentered(phone, verticalPosition);
        verticalPosition += 40;
        receiptRenderer.drawTextCentered(website, verticalPosition);
        verticalPosition += 50;
        // All three empty strings go to the same y, 710 or 760 depending on the reference row.
        receiptRenderer.drawTextCentered( "", verticalPosition);
        receiptRenderer.drawTextCentered( "", verticalPosition);
        receiptRenderer.drawTextCentered( "", verticalPosition);
        Bitmap printBmp2 = thresholdBitmap(printBmp);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(printBmp2);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            String errMsg = e.toString();
            Log.e("** Error", errMsg);
        }

    }



    // Converts the bitmap to black and white, using the mean red level as threshold.
    public Bitmap thresholdBitmap(Bitmap bitmap2) {
        // Sum of the red channel over every pixel; dividing it by the pixel count below gives the
        // threshold.
        double total = 0;
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        int[] pixels = new int[width * height];
        bitmap2.getPixels(pixels, 0, width, 0, 0, width, height);
        // Only the red channel is read; green and blue never affect the result.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int clr = pixels[i + (width * j)];
                int red = (clr & 0x00ff0000) >> 16;
                total += red;
            }
        }
        // The cast truncates: a mean of 128.7 gives threshold 128, so red 128 turns white and red
        // 127 turns black.
        int temp = (int) (total / (width * height));
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pos = i + (width * j);
                int clr = pixels[pos];
                int red = (clr & 0x00ff0000) >> 16;
                if (red >= temp) {
                    red = 255;
                } else {
                    red = 0;
                }
                // Alpha is forced to 0xff and all three channels get the same value, so every
                // pixel becomes opaque black or white.
                pixels[pos] = 0xff000000 | (red << 16) | (red << 8) | red;
            }
        }
        // The result goes into a new RGB_565 bitmap; the input is only read, because getPixels
        // fills a separate array.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * printBluetoothReceipt skips all drawing while this is null.
     */
    BluetoothPrinter bluetoothPrinter = null;
    /**
     * Ten slots each, which is why showPairedDevices stops after ten matching devices.
     */
    BluetoothDevice[] bondedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    String[] deviceNames = new String[10];

    /**
     * Offers bonded devices whose trimmed names contain any of seven substrings in a chooser
     * dialog, or an alert when none match.
     */
    public void showPairedDevices() {
        presenter.showProgress(false);
        int index = 0;
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
            // exception goes to the catch below, which shows the error dialog, and the method then
            // falls through to the empty-list alert.
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {

                    deviceAddresses[index] = device.getAddress();
                    // Matching is case-sensitive: a device named posX is skipped because
                    // contains("POS") is false for it.
                    if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12")
                            || device.getName().trim().contains("RM") || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") || device.getName().trim().contains("EC"))) {
                        deviceNames[index] = device.getName();
                        bondedDevices[index] = device;
                        // index counts only matching devices, so names and devices stay packed
                        // from slot 0 onward.
                        index++;
                    }
                    if (index == 10) {
                        break;
                    }
                }

            }
        } catch (Exception e) {
            presenter.showErrorDialog(getActivity());

        }
        if (index == 0) {
            showAlert(getResources().getString(R.string.unableToFindPairedDevices));
            presenter.dismiss();
            return;
        }else{
            // Copies only the filled slots, so the dialog holds no null entries and item position
            // i matches bondedDevices[i].
            int size = index;
            String[] devices = new String[size];
            for (int i =0;i<size;i++){
                devices[i]=deviceNames[i];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new DialogCancelListener(this));
            builder.setItems(devices,new DonationEgyptPrinterSelectListener(
                    this));
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Prints nothing when bluetoothPrinter is null, yet still returns "success".
     */
    public String printBluetoothReceipt() {
        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();
        String projectTitle= projectName;
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            // Half the canvas width, e.g. 288 when the canvas is 576 wide.
            int width = printCanvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int top = width - (drawable.getIntrinsicWidth() / 2);
            int verticalPosition = 0;
            // top is where a centred logo would start; widthLogo halves it again, so a 200 px wide
            // logo gives top 188 and a logo x of 94.
            int widthLogo = top / 2;
            int heightLogo = drawable.getIntrinsicHeight() / 2;
            // With a logo 160 px tall, heightLogo is 80 - 20 = 60, so the project name lands at y
            // 165.
            heightLogo -= 20;
            printCanvas.drawImage(widthLogo, 0.0F, getActivity(), R.drawable.logo_blutooth);
            verticalPosition += heightLogo;
            verticalPosition += 105;
            printCanvas.setupBoldLargePaint();
            // Unlike the other routes, no donation title row is drawn; the project name is the
            // heading.
            printCanvas.drawTextCenter(projectTitle,  verticalPosition);
            // Continuing the logo example, the amount lands at 215, the phone at 265, the
            // operation at 315 and, without a reference row, the divider at 365.
            verticalPosition += 50;
            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight(" قيمة التبرع : " + totalAmount,  verticalPosition);

            verticalPosition += 50;
            printCanvas.drawTextRight( " رقم التليفون : " + phoneInput.getText().toString(), verticalPosition);

            verticalPosition += 50;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber,  verticalPosition);

            verticalPosition += 50;
            if(!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, verticalPosition);
                verticalPosition += 50;
            }
            printCanvas.drawTextCenter("-------------------------------------------", verticalPosition);
            verticalPosition += 50;

            printCanvas.drawTextRight("الوقت : "+ time,  verticalPosition);
            // Time and date rows step by 45, the footer rows by 40 and the three trailing empty
            // texts by 35.
            verticalPosition += 45;

            printCanvas.drawTextRight("التاريخ : "+date, verticalPosition);
            verticalPosition += 45;
            printCanvas.drawTextCenter("-------------------------------------------", verticalPosition);
            verticalPosition += 50;

            printCanvas.drawTextCenter("خدمة العملاء",  verticalPosition);
            verticalPosition += 40;
            String phone=receiptText.getPhone();
            String website=DeviceInfo.websiteHost;

            printCanvas.drawTextCenter(phone,  verticalPosition);
            verticalPosition += 40;

            printCanvas.drawTextCenter(website,  verticalPosition);
            verticalPosition += 40;

            printCanvas.drawText(100.0F,verticalPosition,"");
            verticalPosition += 35;

            printCanvas.drawText(100.0F,verticalPosition,"");
            verticalPosition += 35;

            printCanvas.drawText(100.0F,verticalPosition,"");


            Bitmap croppedBmp = printCanvas.getCroppedBitmap();
            // If printBitmap throws, the exception reaches the caller instead of a status string.
            this.bluetoothPrinter.printBitmap(croppedBmp);
        }
        return "success";
    }

    /**
     * Non-cancelable, so only the done button, handled by DonationEgyptDialogCancelClickListener,
     * closes it.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DonationEgyptDialogCancelClickListener(
                this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Walks the view tree depth-first and empties every EditText below group; each nested group is
     * searched fully before the loop moves to the next sibling.
     */
    public void clearFields(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearFields((ViewGroup)view);
            }
            if (view instanceof EditText) {
                EditText editText = (EditText)view;
                editText.setText("");
            }
        }
    }
    /**
     * Inquiry request using the same service code as the payment. enteredAmount stays null unless it
     * is assigned before this call. The reply goes to ResultCallback.
     */
    final void submitDonation()
    {
        ApiClient.getInstance()
                .createService()
                .getInvoice("v2",
                        enteredAmount,
                        userId,
                        secretKey,
                        serviceCode,
                        "",
                        "")
                .enqueue(new ResultCallback(this));
    }
    String enteredAmount;
}
