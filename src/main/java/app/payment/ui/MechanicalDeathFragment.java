/*
 * Collects a mechanical death certificate request (deceased and mother names, date of death,
 * national ID, client number), shows a confirmation dialog with bill, commission, service cost and
 * total, and sends the request with session credentials through ApiClient. Receipts come out four
 * ways: a bitmap for a PAX printer, a PrintCanvas image for a paired Bluetooth printer, text lines
 * through PrinterManager, or a PrintLine list for PrintService. Helper listener and callback
 * classes receive this fragment and work through its package-visible fields and methods, so the
 * fee fields must hold values before the confirmation dialog or payment call runs.
 */
package app.payment.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MechanicalDeathFragment extends androidx.fragment.app.Fragment {
    /**
     * Copied from the session in loadSession and passed, with userId, on both API requests below.
     */
    private String secretKey;
    private String userId;
    String printerType;

    UserSession session;
    private ImageView backButton;
    private TextView titleView;

    EditText deceasedNameInput;

    EditText motherNameInput;

    EditText dateOfDeathInput;

    EditText nationalIdInput;

    EditText clientNumberInput;

    Button doneButton;

    Button sendButton;

    /**
     * Sent as the service code argument of getInvoice in submitCertificate.
     */
    private String serviceCode = "13" ;
    /**
     * Shared PrinterManager instance used by printReceipt and printImage; it is fetched when the
     * fragment object is constructed, not when the view is built.
     */
    private PrinterManager printer = PrinterManager.getInstance();

    private CompanyPrefs clientInfoProvider;
    DatePickerDialog datePicker;
    DialogHelper progressDialog;
    private DateTimeHelper timeFormatter;
    /**
     * Controls whether the confirmation dialog shows its send button; it defaults to false, so
     * until it is set the dialog only displays the amounts.
     */
    boolean canSend;

    /**
     * Request values sent by submitPayment; they start null, and a null is passed to the API as it
     * stands.
     */
    String deceasedName;
    String motherName;
    String deathDate;
    String nationalId;
    String clientNumber;
    /**
     * Amounts shown in the confirmation dialog; totalCost is also printed on every receipt, where
     * a null would be concatenated as the text "null".
     */
    String billAmount;
    String serviceCost;
    String commission;
    String totalCost;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework attaches the returned view
        // itself; bindViews must run before bindListeners, since the listeners are set on views
        // that bindViews looks up.
        View view = layoutInflater.inflate(R.layout.frg_mechnical_death, viewGroup, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    /**
     * Null until setFinishListener is called by the host.
     */
    FinishListener finishListener;

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        void onMechanicalDeathDone();
    }

    /**
     * Looks up the input fields and buttons in the inflated layout, then runs initViews; the send
     * button is not found here because it lives in the confirmation dialog and is looked up each
     * time that dialog is built.
     */
    private void bindViews(View view) {
        backButton = (ImageView) view.findViewById(R.id.back);
        titleView = (TextView) view.findViewById(R.id.titleToolbar);
        deceasedNameInput = (EditText) view.findViewById(R.id.name_deceased);
        motherNameInput = (EditText) view.findViewById(R.id.mother_deceased);
        dateOfDeathInput = (EditText) view.findViewById(R.id.date_death);
        nationalIdInput = (EditText) view.findViewById(R.id.nationalID_deseased);
        clientNumberInput = (EditText) view.findViewById(R.id.clientNum_in_death);
        doneButton = (Button) view.findViewById(R.id.done_death);
        initViews();
    }

    /**
     * Runs from onCreateView, while the fragment is attached, so getResources and getActivity are
     * available here.
     */
    private void initViews() {
        titleView.setText(getResources().getString(R.string.mechanical_death_certificate));
        timeFormatter = new DateTimeHelper();
        clientInfoProvider = new CompanyPrefs(getActivity());
        // Labels for the Bluetooth receipt, in the order they are drawn.
        bluetoothTitle = "موجة للدفع الالكترونى";
        timeValue = "الوقت";
        dateValue = "التاريخ";
        servicesLabel = "خدمات التنمية الأدارية";
        deceasedNameValue = "الاسم";
        phoneValue = "رقم التليفون";
        costValue = "اجمالي التكلفة";
        // Loaded last, after the helpers and labels, so the credentials come from the session as
        // it is when the view is created.
        loadSession();
    }

    /**
     * Session values are read once when the view is built. Later requests reuse these copies, so a
     * secret key changed afterwards is not picked up.
     */
    private void loadSession() {
        session = new UserSession(getActivity());
        secretKey = session.getSecretKey();
        userId = session.getUserId();
        // Read at the same time as the credentials, so later session changes are not seen here
        // either.
        printerType = session.getPrinterType();
    }

    private void bindListeners() {
        // Each listener receives this fragment so it can call back into its methods and fields.
        backButton.setOnClickListener(new BackClickListener(this));
        doneButton.setOnClickListener(new PayButtonListener(this));
        dateOfDeathInput.setOnClickListener(new MechanicalDeathDatePickerClickListener(this));
    }

    /**
     * Builds a fresh dialog on every call and fills its four amount views from billAmount,
     * commission, serviceCost and totalCost; sendButton is reassigned to the newest dialog's
     * button each time.
     */
    final void showConfirmDialog() {
        final Dialog passportDialog = new Dialog(getActivity());
        passportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature must be requested before setContentView; Android rejects window
        // feature requests once content has been added.
        passportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passportDialog.setContentView(R.layout.diaog_adminstrative_ervices);

        TextView passportBill = passportDialog.findViewById(R.id.passport_bill);
        TextView passportCommision = passportDialog.findViewById(R.id.passport_commision);
        TextView passportServiceCost = passportDialog.findViewById(R.id.passport_serviceCost);
        TextView passportTotalCost = passportDialog.findViewById(R.id.passport_totalCost);
        sendButton = passportDialog.findViewById(R.id.passport_send);

        passportBill.setText(billAmount);
        passportCommision.setText(commission);
        passportServiceCost.setText(serviceCost);
        passportTotalCost.setText(totalCost);

        passportDialog.show();

        // Visibility is set after show() and takes effect on the next layout of the visible
        // dialog.
        if (!canSend) sendButton.setVisibility(View.GONE);
        else sendButton.setVisibility(View.VISIBLE);

        // The listener gets both the fragment and this dialog instance.
        sendButton.setOnClickListener(new ConfirmSendClickListener(this, passportDialog));
    }

    /**
     * Only credentials and serviceCode carry values; the remaining arguments are the fixed "v2"
     * and empty strings, and the reply is handled by ExternalDocCallback.
     */
    final void submitCertificate() {
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey, serviceCode, "", "")
                .enqueue(new ExternalDocCallback(this));
    }

    /**
     * Arguments go in this fixed order, so deceasedName, nationalId, commission, totalCost,
     * deathDate, motherName and clientNumber must already be filled;
     * MechanicalDeathPaymentCallback handles the reply.
     */
    final void submitPayment() {
        ApiClient.getInstance().createService().extractMechanicalDeathCertificate(userId, secretKey, deceasedName, nationalId, commission, totalCost, deathDate, motherName, clientNumber)
                .enqueue(new MechanicalDeathPaymentCallback(this));
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new ActivityPrintHandler(this);

    /**
     * The image resource is decoded only to size the receipt canvas: its width minus 100 by 900
     * pixels, e.g. a 484 px wide image gives a 384 by 900 bitmap; an image 100 px wide or narrower
     * gives a non-positive width, which Bitmap.createBitmap rejects with an
     * IllegalArgumentException.
     */
    public void printPaxReceipt() {
        Bitmap rightInputImage = BitmapFactory.decodeResource(
                getResources(),
                Integer.valueOf(R.drawable.newimage).intValue());
        int width = rightInputImage.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width - 100, 900,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, getActivity());

        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed only after printBitmap completes
        // inside the try block.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bitmap);

        renderer.drawLogo(bitmap.getWidth());
        String date = currentDate();
        String time = currentTime();

        renderer.drawTextCentered("توثيق خارجية شهادات ميلاد ممكنة", 170);
        // The heading above is drawn before this call, so only the lines from here on use size 33.
        renderer.setTextSize(33);
        renderer.drawTextRight(" تكلفة الخدمة : " + totalCost, 220);
        renderer.drawTextRight(" رقم التلفون : " + clientNumberInput.getText().toString(), 270);
        renderer.drawTextCentered("-----------------------------------------", 320);
        renderer.drawTextRight("الوقت : "+ time, 360);
        renderer.drawTextRight("التاريخ : "+ date, 400);
        renderer.drawTextCentered("-----------------------------------------", 440);
        renderer.drawTextCentered(    "خدمة العملاء", 480);
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, 520);
        renderer.drawTextCentered(DeviceInfo.websiteHost, 560);
        renderer.drawTextCentered("", 610);
        renderer.drawTextCentered("", 610);
        renderer.drawTextCentered("", 610);


        // The drawn ARGB_4444 bitmap is thresholded into a black-and-white RGB_565 copy, and that
        // copy is what printBitmap receives.
        final Bitmap bluetoothPrintBitmap = toMonochrome(bitmap);


        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bluetoothPrintBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Parallel ten-slot arrays: a matching device found at position i has its name in
     * pairedNames[i] and the device object in pairedDevices[i].
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private BluetoothAdapter bluetoothAdapter;
    private AlertDialog dialog;
    private BluetoothDevice bluetoothDevice;
    DecimalFormat priceFormat = new DecimalFormat("#0.000");

    private String[] deviceNames;
    /**
     * Written for every bonded device before the name filter, so positions below the match count
     * hold the matched devices' addresses, while the next position may hold a non-matching
     * device's address.
     */
    private String[] deviceAddresses = new String[10];
    BluetoothPrinter bluetoothPrinter = null;
    private PrintCanvas canvasPrinter;

    /**
     * Shows the progress dialog, collects up to ten bonded devices whose names match, then either
     * reports that none were found or lists the names; picking a name goes to
     * MechanicalDeathDeviceSelectListener and cancelling goes to
     * MechanicalDeathProgressCancelListener.
     */
    public void scanPairedDevices() {
        progressDialog.showProgress(false);
        int index = 0;
        try {
            // getDefaultAdapter returns null when the device has no Bluetooth; the call on it then
            // throws, the catch dismisses the progress dialog, and because index is still 0 the
            // not-found message follows.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedSet = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedSet) {
                bluetoothDevice = device;
                deviceAddresses[index] = bluetoothDevice.getAddress();
                // The match is case-sensitive after trimming: " MyPOS 58 " qualifies, while "pos
                // printer" does not.
                if (bluetoothDevice.getName() != null && (bluetoothDevice.getName().trim().contains("POS") || bluetoothDevice.getName().trim().contains("Razy"))) {
                    pairedNames[index] = bluetoothDevice.getName();
                    pairedDevices[index] = bluetoothDevice;
                    // Stopping at ten keeps index inside the ten-slot arrays.
                    if (++index == 10) break;
                }
            }
        } catch (Exception exception) {
            progressDialog.dismiss();
        }

        if (index == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressDialog.dismiss();
        } else {
           // The names are copied into an array of exactly index entries so the list dialog has no
           // empty rows from unused slots.
           deviceNames = new String[index];
            for (int i = 0; i < index; i++) {
                deviceNames[i] = pairedNames[i];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new MechanicalDeathProgressCancelListener(this));
            builder.setItems(deviceNames, new MechanicalDeathDeviceSelectListener(this));
            dialog = builder.create();
            dialog.show();
        }
    }

    String[] pairedNames = new String[10];

    String bluetoothTitle, servicesLabel;
    String deceasedNameValue, dateValue, timeValue, phoneValue, costValue;

    /**
     * Draws the receipt on a 576-pixel-wide PrintCanvas and sends it to bluetoothPrinter; when
     * bluetoothPrinter is null nothing is drawn or sent, and both paths return "success".
     */
    public String printBluetoothReceipt() {

        String date = currentDate();
        String time = currentTime();

        if (bluetoothPrinter != null) {
            canvasPrinter = new PrintCanvas();
            canvasPrinter.createCanvas(576);

            canvasPrinter.setupNormalPaint();
            canvasPrinter.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);
            canvasPrinter.setupBoldLargePaint();
            canvasPrinter.drawText(110, 185, bluetoothTitle);

            canvasPrinter.setupNormalPaint();

            // Each row draws the value near the left edge and its label further right, at x
            // between 270 and 325, on the same y coordinate.
            canvasPrinter.drawText(5, 235, time);
            canvasPrinter.drawText(325, 235, timeValue);

            canvasPrinter.drawText(5, 270, date);
            canvasPrinter.drawText(320, 270, dateValue);
            canvasPrinter.drawText(0, 305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");

            canvasPrinter.setupBoldLargePaint();

            canvasPrinter.drawText(105, 340, servicesLabel);

            canvasPrinter.drawText(125, 375, "شهادة وفاة ممكنة");
            canvasPrinter.setupNormalPaint();

            // These rows read the live text of the input fields, not the deceasedName and
            // clientNumber fields sent with the payment.
            canvasPrinter.drawText(5, 425, ""+deceasedNameInput.getText().toString());
            canvasPrinter.drawText(295, 425, deceasedNameValue);

            canvasPrinter.drawText(5, 460, ""+clientNumberInput.getText().toString());
            canvasPrinter.drawText(290, 460, phoneValue);

            canvasPrinter.drawText(5, 495, "" + totalCost);
            canvasPrinter.drawText(270, 495, costValue);

            canvasPrinter.drawText(0, 530, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");

            canvasPrinter.drawText(100, 565, "");
            canvasPrinter.drawText(100, 600, "");
            canvasPrinter.drawText(100, 635, "");

            bluetoothPrinter.printBitmap(canvasPrinter.getCroppedBitmap());
            return "success";
        }
        return "success";
    }

    /**
     * Walks the view tree depth-first, recursing into every ViewGroup and emptying every EditText
     * it reaches at any depth.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, only through its done button; it
     * replaces whatever dialog the shared dialog field held before.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelClick(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    //time
    public String currentDate() {
        Date date = new Date();
        // Locale.US keeps the digits ASCII regardless of the device language; a new formatter is
        // built on each call.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat tarikh = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return tarikh.format(date.getTime());
    }

    public String currentTime() {
        Date date1 = new Date();
        // HH gives a 24-hour clock, hours 00 to 23.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat tarikh = new SimpleDateFormat("HH:mm", Locale.US);
        return tarikh.format(date1.getTime());
    }

    // Turns each pixel black or white by comparing its red channel with the image's average red value
    public Bitmap toMonochrome(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // One int per pixel; a 384 by 900 receipt bitmap needs 345,600 entries, about 1.4 MB.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int red;
        int newPixel;
        // The threshold is the average red value, e.g. 128: a pixel with red 128 becomes white
        // because the test is >=, and one with red 127 becomes black.
        int threshold = calculateAverageLuminance(pixels, w, h);

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                red = Color.red(pixels[(y * w) + x]);

                if (red >= threshold) {
                    newPixel = 255;
                } else {
                    newPixel = 0;
                }

                newPixel = Color.rgb(newPixel, newPixel, newPixel);
                pixels[(y * w) + x] = newPixel;
            }
        }

        // The results go into a new RGB_565 bitmap; the input bitmap's pixels are never modified.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;
    }

    /**
     * Despite the name, only the red channel is averaged, e.g. pixel 0xFF804020 contributes 0x80 =
     * 128; an empty image makes the division 0.0/0, which is NaN and casts to 0.
     */
    private int calculateAverageLuminance(int[] pixels, int width, int height) {
        double luminance = 0;
        int r;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                r = (pixels[(y * width) + x] & 0x00FF0000) >> 16;
                luminance += r;
            }
        }

        luminance /= (pixels.length);
        return (int) luminance;
    }

    /**
     * Prints line by line through PrinterManager. Status 0 or 1 prints, and 2 returns "Printing
     * error". Any other status ends in "success", and any exception is logged and returns "Printing
     * error".
     */
    final String printReceipt() {
        try {
            switch (printer.getStatus()) {
                case 0:
                case 1: {
                    if (!printer.isBatteryOk()) {
                        // The battery check runs only for status 0 or 1, before anything is
                        // printed.
                        return "Low baterry";
                    }
                    // Date and time come from timeFormatter here, not from currentDate and
                    // currentTime as on the PAX and Bluetooth receipts.
                    String date = timeFormatter.getDate();
                    String time = timeFormatter.getTime();
                    // printImage logs its own failures and never throws, so a missing logo still
                    // lets the text lines print.
                    printImage(R.drawable.logo_mobiwire2);
                    printer.printText("  " + "شهادة وفاة ممكنة", true);
                    printer.printText(" تكلفة الخدمة : " + totalCost, true);
                    printer.printText("--------------------------------", true);
                    printer.printText("الوقت                       " + time, true);
                    printer.printText("التاريخ                 " + date, true);
                    printer.printText("--------------------------------", true);
                    printer.printText("             خدمة العملاء", true);
                    // Only the phone and website lines go through reverseText; the Arabic lines
                    // are printed as written.
                    printer.printText("           " + timeFormatter.reverseText(clientInfoProvider.getPhone()), true);
                    printer.printText("         " + timeFormatter.reverseText(DeviceInfo.websiteHost), true);
                    printer.printText("", true);
                    printer.printText("", true);
                    printer.printText("", true);
                    break;
                }
                case 2: {
                    return "Printing error";
                }
            }
        } catch (Exception e) {
            Log.e("**err", e.toString());
            return "Printing error";
        }
        return "success";
    }

    /**
     * Converts a drawable resource to printer bytes with BitmapUtils.toBytes and prints it at the
     * bitmap's own width and height; a null decode and any exception are logged, and nothing is
     * thrown to the caller.
     */
    public void printImage(int resourceId) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            if (bitmap != null) {
                byte[] top = BitmapUtils.toBytes(bitmap);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                printer.printImage(top, width, height);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }

    }

    /**
     * Same receipt as a list of lines for PrintService, printed in list order with an empty
     * Bundle. A RemoteException is logged and the error dialog shown.
     */
    final void printViaPrinterService() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> list = new ArrayList<>();


            PrintLine header = new PrintLine("توثيق خارجية شهادات ميلاد ممكنة", 1, false, 17);
            // Only the header line carries an image, loaded from the logo_mobiwire2.png asset.
            header.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            list.add(header);

            String costText = " تكلفة الخدمة : " + totalCost;
            PrintLine costLine = new PrintLine(costText, 1);
            list.add(costLine);

            String phoneText = " رقم التلفون : " + clientNumberInput.getText().toString() ;
            PrintLine phoneLine = new PrintLine(phoneText, 1);
            list.add(phoneLine);

            PrintLine lineNew = new PrintLine("-------------------------------------", 1, false, 17);
            list.add(lineNew);

            String time =  "الوقت : "+ timeFormatter.getTime()  ;
            PrintLine timeLine = new PrintLine(time, 1);
            list.add(timeLine);

            String date =  "التاريخ : "+ timeFormatter.getDate()  ;
            PrintLine dateLine = new PrintLine(date, 1);
            list.add(dateLine);

            PrintLine lineOfN = new PrintLine("-------------------------------------", 1, false, 17);
            list.add(lineOfN);

            PrintLine customerS = new PrintLine("خدمة العملاء", 1, false, 17);
            list.add(customerS);

            // The customer service number here comes from clientInfoProvider, while the PAX bitmap
            // receipt uses DeviceInfo.customerServicePhone.
            String customerService = clientInfoProvider.getPhone();
            PrintLine line_3 = new PrintLine(customerService, 1, false, 17);
            list.add(line_3);

            String website = DeviceInfo.websiteHost;
            PrintLine line_10 = new PrintLine(website, 1, false, 17);
            list.add(line_10);

            // Two newline lines end the list after the website line.
            PrintLine lineBack = new PrintLine("\n", 1);
            list.add(lineBack);

            PrintLine lineBacktwo = new PrintLine("\n", 1);
            list.add(lineBacktwo);
            // Only RemoteException is caught here; any other exception raised while building the
            // list reaches the caller.
            PrintService.getInstance().print(list, new PrintCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressDialog.showErrorDialog(getActivity());
        }
    }
}
