/*
 * Collects the fields of a divorce-certificate form, sends requests through ApiClient, and prints
 * a receipt by one of four routes: PrinterManager text lines, a PrintService line list, a PAX
 * bitmap drawn by ReceiptRenderer, or a Bluetooth PrintCanvas bitmap. onCreateView inflates the
 * layout, bindViews looks up the views and then calls setupHelpers, which loads the session
 * credentials; bindListeners then wires the date, back and done controls. The fields amount,
 * commission, billAmount, serviceCost and canSend are package-visible and are read by
 * showConfirmDialog and the print methods, but no method here sets them. findPairedDevices fills
 * fixed ten-slot arrays that the device-selection listener indexes.
 */
package app.payment.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import androidx.fragment.app.Fragment;
import app.printing.PrintLine;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DivorceFragment extends Fragment {


    private ImageView backButton;
    private TextView titleView;


    /**
     * Sent as the transaction type in getInvoice and passed to Result under the "keyR" extra after
     * printing.
     */
    private String transactionType = "14";
    OnDoneListener doneListener;
    Button doneButton, sendButton;
    EditText wifeNameField, husbandNameField, wifeIdField, husbandIdField, dateField, phoneField, govField;
    DatePickerDialog datePicker;
    UserSession sessionStore;
    /**
     * Controls whether showConfirmDialog shows or hides the send button.
     */
    boolean canSend;
    private DateTimeHelper receiptData;
    private CompanyPrefs amountHelper;
    /**
     * A single shared PrinterManager instance that printReceipt and printImage both drive.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();
    private BluetoothAdapter bluetoothAdapter;
    private String[] pairedNames;
    private AlertDialog dialog;
    String amount;
    private String userId;
    private String token;
    DialogHelper progress;

    private PrintCanvas printCanvas;

    private BluetoothDevice bluetoothDevice;
    /**
     * Ten slots; findPairedDevices stops at ten matches, so the index never passes the array
     * bounds.
     */
    BluetoothDevice[] devices = new BluetoothDevice[10];
    String companyLabel, husbandName, wifeName, dateValue, govValue, phoneValue, printerType;
    String billAmount, serviceCost, commission, dateLabel, timeLabel, footerText, husbandId, wifeId;


    /**
     * Three fixed decimals, so 12.5 formats as "12.500" and 0 as "0.000".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");
    /**
     * Written for every bonded device at the current match count, so a non-matching device's
     * address is overwritten by the next device; entries below the match count line up with
     * deviceNames and devices.
     */
    private String[] deviceAddresses = new String[10];
    /**
     * When this is null, printDeviceReceipt draws nothing but still returns "success".
     */
    BluetoothPrinter printCallback = null;

    String[] deviceNames = new String[10];
    /**
     * The handler holds a reference to this fragment.
     */
    @SuppressLint("HandlerLeak")
    public final Handler printerHandler = new LegacyPrintHandler(this);

    /**
     * Runs from bindViews after titleView is assigned; calling it earlier would dereference a null
     * view.
     */
    private void setupHelpers() {

        titleView.setText(getResources().getString(R.string.mechanical_divorce_certificate));

        receiptData = new DateTimeHelper();
        amountHelper = new CompanyPrefs(getActivity());
        // Labels for the Bluetooth receipt, in the order they are drawn.
        companyLabel = "موجة للدفع الالكترونى";
        timeLabel = "الوقت";
        dateLabel = "التاريخ";
        footerText = "خدمات التنمية الأدارية";


        // Must run before any request method, since both API calls read userId and token from the
        // fields it sets.
        loadStoredInfo();

    }

    /**
     * Uses version "v2" and empty strings for shipping and both phone arguments; ExtractCallback
     * receives the reply.
     */
    final void sendDivorceRequest() {
        String version = "v2";
        String shippingValue = "";
        String customerPhone = "";
        String phone = "";

        ApiClient.getInstance().createService().getInvoice(version, shippingValue, userId, token, transactionType, phone, customerPhone).enqueue(new ExtractCallback(this));
    }

    /**
     * Reads the secret key, user id and printer type once, when the view is created; later changes
     * to the stored session are not seen until the view is rebuilt.
     */
    private void loadStoredInfo() {
        sessionStore = new UserSession(getActivity());

        token = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        printerType = sessionStore.getPrinterType();


    }

    /**
     * Each listener receives this fragment and calls back into it; setting them before bindViews
     * has run would dereference null views.
     */
    private void bindListeners() {

        dateField.setOnClickListener(new DateButtonListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        doneButton.setOnClickListener(new PrintFormClickListener(this));
    }

    /**
     * Sends the values held in the husbandName, wifeName, id, date, governorate and phone fields,
     * not the current EditText contents; PosPaymentCallback handles the reply.
     */
    final void submitDivorce() {

        ApiClient.getInstance().createService().extractPossibleDivorce(userId, token, husbandName, wifeName, wifeId, husbandId, dateValue, govValue, commission, amount, phoneValue).enqueue(new PosPaymentCallback(this));
    }


    /**
     * Status 0 or 1 with a good battery prints; status 2, a low battery or any exception shows the
     * error dialog; any other status prints nothing. In every case Result is launched afterwards.
     */
    final void printReceipt() {


        try {
            int status = printerManager.getStatus();

            // The default branch comes first but only matches statuses other than 0, 1 and 2; case
            // 0 falls through into case 1.
            switch (status) {
                default:
                    break;
                case 0:
                case 1:
                    if (printerManager.isBatteryOk()) {
                        String date = receiptData.getDate();
                        String time = receiptData.getTime();

                        // The logo bitmap goes out before the text lines, so it is printed above
                        // them.
                        printImage(R.drawable.logo_mobiwire2);

                        printerManager.printText("  " + "قيد طلاق مميكن", true);
                        printerManager.printText("  ", true);
                        printerManager.printText(" تكلفة الخدمة : " + amount, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("الوقت                       " + time, true);
                        printerManager.printText("التاريخ                 " + date, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("             خدمة العملاء", true);
                        // The phone and host pass through reverseText here, while printReceiptList
                        // prints them unchanged.
                        printerManager.printText("           " + receiptData.reverseText(amountHelper.getPhone()), true);
                        printerManager.printText("         " + receiptData.reverseText(DeviceInfo.websiteHost), true);


                        // Three blank lines follow the footer.
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);

                    } else {

                        progress.showErrorDialog(getActivity());
                    }
                    break;
                case 2:
                    progress.showErrorDialog(getActivity());
                    break;
            }
        } catch (Exception e) {

            progress.showErrorDialog(getActivity());
        }

        // Reached even after an error dialog; the clear-task and new-task flags replace the whole
        // back stack with Result.
        Intent MyIntent = new Intent(getActivity(), Result.class);
        MyIntent.putExtra("keyR", transactionType);
        MyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(MyIntent);


    }


    /**
     * Hands the receipt lines to PrintService. A RemoteException is logged, and the user gets the
     * error dialog.
     */
    final void printReceiptList() {


        // Only RemoteException is caught; other exceptions from building the lines propagate to
        // the caller.
        try {

            // An empty bundle; PrintService receives no extra options from it.
            Bundle data = new Bundle();
            List<PrintLine> lines = new ArrayList<>();


            // The header line carries the logo image as well as the title, so the logo prints with
            // the first line.
            PrintLine header = new PrintLine("قيد طلاق مميكن", 1, false, Gravity.CENTER);
            header.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            lines.add(header);


            String c = " تكلفة الخدمة : " + amount;
            lines.add(new PrintLine(c, 1));

            // Read from the EditText at print time, so later edits to the field change what is
            // printed.
            String num = " رقم التلفون : " + phoneField.getText().toString();
            lines.add(new PrintLine(num, 1));

            lines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));

            /** Print day & Time */
            String time = "الوقت : " + receiptData.getTime();
            lines.add(new PrintLine(time, 1));


            String day = "التاريخ : " + receiptData.getDate();
            lines.add(new PrintLine(day, 1));

            lines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));

            /** print footer part */

            lines.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));

            String l = amountHelper.getPhone();
            lines.add(new PrintLine(l, 1, false, Gravity.CENTER));

            String w = DeviceInfo.websiteHost;
            lines.add(new PrintLine(w, 1, false, Gravity.CENTER));

            // Two newline lines close the receipt.
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));


            // PrintResultCallback gets the outcome of the print job.
            PrintService.getInstance().print(lines, new PrintResultCallback(this), data);
        } catch (RemoteException pE) {
            pE.printStackTrace();
            progress.showErrorDialog(getActivity());
        }

    }

    final void showConfirmDialog() {

        // Builds a custom dialog with a transparent background and no title bar.
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);


        TextView tp = (TextView) dialog.findViewById(R.id.passport_bill);
        TextView ts = (TextView) dialog.findViewById(R.id.passport_commision);
        TextView ta = (TextView) dialog.findViewById(R.id.passport_serviceCost);
        TextView total = (TextView) dialog.findViewById(R.id.passport_totalCost);
        sendButton = (Button) dialog.findViewById(R.id.passport_send);


        // Shows the bill, commission, service cost and total exactly as stored, with no formatting
        // applied.
        tp.setText(billAmount);
        ts.setText(commission);
        ta.setText(serviceCost);
        total.setText(amount);


        dialog.show();

        // The dialog is already shown here, so the send button's visibility changes while it is on
        // screen.
        if (canSend == false) {
            sendButton.setVisibility(View.GONE);

        } else {
            sendButton.setVisibility(View.VISIBLE);
        }


        // The listener gets the dialog as well as the fragment.
        sendButton.setOnClickListener(new SendClickListener(this, dialog));

    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language; the pattern gives year, month
     * and day joined by dashes.
     */
    public String getCurrentDate() {

        final java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final java.util.Date date = new java.util.Date();
        final long timeStamp = date.getTime();
        return df.format(timeStamp);
    }

    /**
     * 24-hour clock, so 9:05 pm gives "21:05".
     */
    public String getCurrentTime() {
        final java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("HH:mm", Locale.US);
        final java.util.Date date = new java.util.Date();
        final long timeStamp = date.getTime();
        return df.format(timeStamp);

    }


    /**
     * The newimage resource only fixes the width: the canvas is that width minus 100 pixels and
     * 900 pixels tall, so a 484-pixel image yields a 384-by-900 receipt.
     */
    public void printBitmapReceipt() {

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        Bitmap receiptBitmap = Bitmap.createBitmap((bmp.getWidth() - 100), 900, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(receiptBitmap);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();

        // The printer session is opened before drawing and closed after printBitmap returns.
        PaxPrinterSession.getInstance().open();

        receiptRenderer.drawImage(receiptBitmap);

        receiptRenderer.drawLogo(receiptBitmap.getWidth());

        String date = getCurrentDate();
        String time = getCurrentTime();


        // Text rows sit at fixed y positions, 50 pixels apart down to 320 and 40 apart after that.
        receiptRenderer.drawTextCentered("قيد طلاق مميكن", 170);

        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight(" تكلفة الخدمة : " + amount, 220);

        receiptRenderer.drawTextRight(" رقم التلفون : " + phoneField.getText().toString(), 270);
        receiptRenderer.drawTextCentered("-----------------------------------------", 320);
        receiptRenderer.drawTextRight("الوقت : " + time, 360);

        receiptRenderer.drawTextRight("التاريخ : " + date, 400);
        receiptRenderer.drawTextCentered("-----------------------------------------", 440);
        receiptRenderer.drawTextCentered("خدمة العملاء", 480);
        receiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, 520);
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, 560);


        // Three empty strings drawn at the same y leave nothing visible.
        receiptRenderer.drawTextCentered("", 610);
        receiptRenderer.drawTextCentered("", 610);
        receiptRenderer.drawTextCentered("", 610);


        // The thermal printer receives only pure black and white pixels from toBlackAndWhite.
        Bitmap blackWhite = toBlackAndWhite(receiptBitmap);


        try {
            // The font setting is applied before the bitmap is sent.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(blackWhite);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());

        }

    }

    /**
     * Shows progress, then keeps bonded devices whose trimmed name contains "POS" or "Razy", up to
     * ten, and lists their names in a dialog. No matches or any exception while scanning leads to
     * the unable-to-find message.
     */
    public void findPairedDevices() {
        progress.showProgress(false);
        int numberOfPairedDevices = 0;
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
            // exception is caught, progress is dismissed and the match count stays 0.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice workingDevice : pairedDevices) {
                bluetoothDevice = workingDevice;

                deviceAddresses[numberOfPairedDevices] = bluetoothDevice.getAddress();
                if (bluetoothDevice.getName() != null && (bluetoothDevice.getName().trim().contains("POS") || bluetoothDevice.getName().trim().contains("Razy"))) {
                    deviceNames[numberOfPairedDevices] = bluetoothDevice.getName();
                    devices[numberOfPairedDevices] = bluetoothDevice;
                    numberOfPairedDevices++;

                }
                // Stops at ten because devices and deviceNames have ten slots.
                if (numberOfPairedDevices == 10) {
                    break;
                }

            }
        } catch (Exception e) {
            progress.dismiss();
        }

        if (numberOfPairedDevices == 0) {

            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progress.dismiss();

            return;
        }
        // Copies only the matched names, so dialog item i corresponds to devices[i].
        pairedNames = new String[numberOfPairedDevices];
        for (int i = 0; i < numberOfPairedDevices; i++) {
            pairedNames[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getResources().getString(R.string.pairedDevices));
        // The cancel and select listeners both receive this fragment.
        builder.setOnCancelListener(new PosDialogCancelListener(this));
        builder.setItems(pairedNames, new PosDeviceSelectListener(this));

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a 576-pixel-wide canvas and draws each value on the left with its label to the right.
     * It prints only when printCallback is set, and returns "success" either way.
     */
    public String printDeviceReceipt() {

        String date = getCurrentDate();
        String time = getCurrentTime();

        if (printCallback != null) {
            printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupNormalPaint();
            printCanvas.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(110, 185, companyLabel);
            printCanvas.setupNormalPaint();
            printCanvas.drawText(5, 235, time);
            printCanvas.drawText(325, 235, timeLabel);
            printCanvas.drawText(5, 270, date);
            printCanvas.drawText(320, 270, dateLabel);
            // Dashed rules separate the header, the body and the trailing blank rows.
            printCanvas.drawText(0, 305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(105, 340, footerText);
            printCanvas.drawText(125, 375, "قيد طلاق مميكن");
            printCanvas.setupNormalPaint();
            printCanvas.drawText(5, 425, "" + phoneField.getText().toString());
            printCanvas.drawText(290, 425, husbandId);
            printCanvas.drawText(5, 460, "" + amount);

            printCanvas.drawText(270, 460, wifeId);
            printCanvas.drawText(0, 495, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.drawText(100, 530, "");
            printCanvas.drawText(100, 565, "");
            printCanvas.drawText(100, 600, "");
            // The bitmap is cropped before it is handed to the Bluetooth printer.
            printCallback.printBitmap(printCanvas.getCroppedBitmap());
        }


        return "success";
    }


    /**
     * Every view is looked up before setupHelpers runs, because setupHelpers writes to titleView.
     */
    private void bindViews(View currentView) {

        backButton = (ImageView) currentView.findViewById(R.id.back);
        titleView = (TextView) currentView.findViewById(R.id.titleToolbar);


        husbandNameField = (EditText) currentView.findViewById(R.id.husband_name_in_divorce);
        wifeNameField = (EditText) currentView.findViewById(R.id.wifeName_in_Divorce);
        wifeIdField = (EditText) currentView.findViewById(R.id.nationalID_wife_divorce);
        husbandIdField = (EditText) currentView.findViewById(R.id.nationalID_husband_divorce);
        phoneField = (EditText) currentView.findViewById(R.id.client_num_in_divorse);
        dateField = (EditText) currentView.findViewById(R.id.date_in_divorce);
        doneButton = (Button) currentView.findViewById(R.id.done_divorce);
        govField = (EditText) currentView.findViewById(R.id.gov_divorce);


        setupHelpers();
    }


    /**
     * Decodes a drawable, converts it with BitmapUtils.toBytes and sends the bytes with the
     * bitmap's width and height; a failed decode or any exception is only logged.
     */
    public void printImage(int image) {


        try {
            Bitmap kk1;
            kk1 = BitmapFactory.decodeResource(
                    getResources(), image);
            if (kk1 != null) {
                byte[] kk2 = BitmapUtils.toBytes(kk1);

                int kk1height = kk1.getHeight();
                int kk1width = kk1.getWidth();
                printerManager
                        .printImage(kk2, kk1width, kk1height);

            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }

    }

    /**
     * The order matters: bindViews, which also runs setupHelpers, must finish before bindListeners
     * uses the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.frg_mechnical_divorce, container, false);

        bindViews(currentView);

        bindListeners();

        return currentView;
    }

    public void setOnDoneListener(OnDoneListener pDoneListener) {
        doneListener = pDoneListener;
    }


    /**
     * Walks the view tree depth first and empties every EditText at any nesting depth; other leaf
     * views are left untouched.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child); // Recursive call for nested ViewGroups
            } else if (child instanceof EditText) {
                EditText editText = (EditText) child;
                editText.setText(""); // Clear the text of the EditText
            }
        }
    }


    /**
     * Callback a host can register with setOnDoneListener; nothing in this class calls it.
     */
    public interface OnDoneListener {
        void onDivorceDone();
    }

    /**
     * Stores the new dialog in the shared dialog field, replacing any device-list dialog held
     * there; it cannot be cancelled, so the user must press the done button.
     */
    public void showMessage(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);


        builder.setPositiveButton(getResources().getString(R.string.done),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses only the red channel: pixels at or above the mean red value turn white and the rest
     * turn black. With reds of 10, 200 and 90 the mean is 100, so the output is black, white,
     * black.
     */
    public Bitmap toBlackAndWhite(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        double sumDarkness = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                // Masking and shifting leaves the red byte as 0 to 255.
                sumDarkness += (pixel & 0x00FF0000) >> 16; // r-component
            }
        }
        // The cast truncates, so a mean of 99.7 becomes 99.
        int meanDarkness = (int) (sumDarkness / (width * height));


        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int darkness = (pixel & 0x00FF0000) >> 16; // r-component
                // Alpha is forced to opaque, so transparent areas become white or black by their
                // red value.
                int color = 0xFF000000 | ((darkness >= meanDarkness) ? 0x00FFFFFF : 0x00000000);
                pixels[y * width + x] = color;
            }
        }
        // RGB_565 keeps pure black and white exactly while using two bytes per pixel.
        Bitmap blackWhite = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        blackWhite.setPixels(pixels, 0, width, 0, 0, width, height);

        return blackWhite;
    }


}
