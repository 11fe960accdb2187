/*
 * Runs the national ID card service screen: it reads the card number, client phone and name, asks
 * the server for an invoice, shows its amounts in a dialog, submits the payment and prints a
 * receipt. onCreateView calls bindViews, which ends in initialize, and then setListeners, so views
 * exist before labels, session values and listeners use them. Server replies go to KeyInfoCallback
 * and PrintPaymentCallback, and clicks go to listener classes; each of these is given this
 * fragment and reaches its package-private fields and methods. Receipts come from four printing
 * paths: PrinterManager text, PrintService lines, a PAX bitmap, or a paired Bluetooth printer
 * driven through messageHandler.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class NationalIdFragment extends androidx.fragment.app.Fragment {
    /**
     * A PrintHandler bound to this fragment and created with it; the lint suppression covers the
     * warning for a Handler that keeps a reference to its owner.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new PrintHandler(this);

    /**
     * Stored through setCallback in the callback field; this class never calls onNationalIdDone
     * itself.
     */
    public interface PrintCallback {
        void onNationalIdDone();
    }


    /**
     * Bluetooth sender used by printBluetoothReceipt and disconnected by PrintHandler; both check
     * it for null, and this class never assigns it.
     */
    BluetoothPrinter printSender;
    private ImageView backButton;
    private TextView titleView;
    private AlertDialog alertDialog;

    Button sendButton;
    Spinner nationalIdSpinner;
    EditText nationalIdField, clientNumberField, nameField;
    DialogHelper statusDialogs;
    Button doneButton;

    private DateTimeHelper timestamps;
    private CompanyPrefs serviceInfo;
    UserSession deviceInfo;

    PrintCallback callback;
    private PrintCanvas receiptBuilder;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Fixed ten-slot buffers filled by findPairedDevices; deviceNames and pairedDevices share an
     * index, so item k in the picker corresponds to pairedDevices[k].
     */
    String[] deviceNames = new String[10];
    private String[] deviceAddresses = new String[10];
    private String[] pairedDeviceNames;
    private BluetoothDevice currentDevice;
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];

    /**
     * Unboxed in showServiceDialog, so it must be set before that dialog opens or the check
     * throws.
     */
    Boolean showSendButton;

    private String userId;
    private String secretKey;
    String printerType;
    /**
     * Sent as the service id with getInvoice and passed to Result under the key keyR.
     */
    private String serviceId = "21";

    /**
     * Shared PrinterManager instance used by printReceipt and printImage.
     */
    private PrinterManager printer = PrinterManager.getInstance();

    /**
     * This class only reads these values: submitRequest sends phoneNumber and requestType,
     * submitPayment sends customerName, nationalIdNumber, commissionAmount, totalAmount and
     * requestType, and the dialog and receipts display the amounts.
     */
    String nationalIdNumber, commissionAmount, serviceCostAmount, totalAmount, phoneNumber, customerName;
    String requestType, dateLabel, timeLabel, companyLabel, phoneLabel, priceLabel, serviceLabel,
            totalLabel, nameLabel, billAmount;

    /**
     * Formats with three decimals and no grouping; for example 7.5 becomes 7.500 and 1234 becomes
     * 1234.000.
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");


    /**
     * Needs titleView and nationalIdSpinner from bindViews; the session must load before any
     * request, since both server calls send userId and secretKey.
     */
    private void initialize() {

        titleView.setText(getResources().getString(R.string.National_ID_card));

        timestamps = new DateTimeHelper();

        // CompanyPrefs supplies the customer service phone printed on the PrinterManager and
        // PrintService receipts.
        serviceInfo = new CompanyPrefs(getActivity());
        // Labels for the Bluetooth receipt, in the order they are drawn.
        companyLabel = "موجة للدفع الالكترونى";
        timeLabel = "الوقت";
        dateLabel = "التاريخ";
        serviceLabel = "خدمات التنمية الأدارية";
        nameLabel = "الاسم";
        phoneLabel = "رقم التليفون";
        priceLabel = "سعر الخدمة";
        totalLabel = "اجمالي التكلفة";
        loadDeviceInfo();

        setupSpinner();

    }

    /**
     * Queues the invoice request without blocking; KeyInfoCallback receives the reply together
     * with this fragment, and the last argument is always an empty string.
     */
    final void submitRequest() {

        ApiClient.getInstance()
                .createService()
                .getInvoice("v2", requestType, userId, secretKey, serviceId, phoneNumber
                        , "")
                .enqueue(new KeyInfoCallback(this));
    }

    /**
     * Reads credentials and printerType from UserSession once; initialize calls it, so later
     * requests use the values from when the view was created.
     */
    private void loadDeviceInfo() {
        deviceInfo = new UserSession(getActivity());

        secretKey = deviceInfo.getSecretKey();
        userId = deviceInfo.getUserId();
        printerType = deviceInfo.getPrinterType();
    }

    /**
     * Both listeners receive this fragment; backButton and doneButton must already be bound, which
     * onCreateView ensures by calling bindViews first.
     */
    private void setListeners() {


        // Check back button press
        backButton.setOnClickListener(new BackClickListener(this));


        //send request button
        doneButton.setOnClickListener(new NationalIdSubmitClickListener(this));


    }


    /**
     * Sends the payment with the session credentials and the current field values;
     * PrintPaymentCallback handles the reply.
     */
    final void submitPayment() {

        ApiClient.getInstance()
                .createService().extractNationalNumberByType(userId, secretKey, customerName, nationalIdNumber, commissionAmount, totalAmount
                        , requestType).enqueue(new PrintPaymentCallback(this));
    }

    /**
     * Prints a text receipt on the PrinterManager device, then opens Result whether printing ran,
     * was refused or threw inside the try block, because the intent is built after it. A status
     * other than 0, 1 or 2 prints nothing and shows no dialog.
     */
    final void printReceipt() {

        try {

            int checkBattery = printer.getStatus();

            // Only statuses 0 and 1 go on to printing; 2 shows the error dialog
            switch (checkBattery) {

                case 2:
                    statusDialogs.showErrorDialog(getActivity());
                    break;

                case 0:
                    Toast.makeText(getActivity(), getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                    // falls through to printing

                case 1:
                    // Statuses 0 and 1 both need isBatteryOk to pass; otherwise the same error
                    // dialog as status 2 is shown.
                    if (printer.isBatteryOk()) {

                        String dateValue = timestamps.getDate();
                        String timeValue = timestamps.getTime();

                        // The logo goes first through printImage, which logs instead of throwing,
                        // so an unreadable image still lets the text lines print.
                        printImage(R.drawable.logo_mobiwire2);

                        printer.printText("  " + "بطاقة الرقم القومى", true);
                        printer.printText("  ", true);
                        printer.printText(" تكلفة الخدمة : " + totalAmount, true);
                        printer.printText(" رقم التليفون : " + phoneNumber, true);
                        printer.printText("--------------------------------", true);
                        // The spaces place each value after its label on one printed line.
                        printer.printText("الوقت                       " + timeValue, true);
                        printer.printText("التاريخ                 " + dateValue, true);
                        printer.printText("--------------------------------", true);
                        printer.printText("             خدمة العملاء", true);
                        printer.printText("           " + timestamps.reverseText(serviceInfo.getPhone()), true);
                        printer.printText("         " + timestamps.reverseText(DeviceInfo.websiteHost), true);
                        printer.printText("", true);
                        printer.printText("", true);
                        printer.printText("", true);


                    } else
                        statusDialogs.showErrorDialog(getActivity());
                    break;
            }


        } catch (Exception e) {

            statusDialogs.showErrorDialog(getActivity());

        }


        Intent i = new Intent(getActivity(), Result.class);
        i.putExtra("keyR", serviceId);
        // CLEAR_TOP with CLEAR_TASK and NEW_TASK starts Result in a fresh task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    /**
     * Builds the receipt as lines for PrintService; a RemoteException is logged, nothing is
     * printed and the error dialog is shown.
     */
    final void printReceiptItems() {
        // The Bundle carries no options, and the logo is attached to the title line with setImage
        // rather than added as a separate line.
        try {

            Bundle b = new Bundle();

            String dateValue, timeValue, phoneNum, customerServicePhone, domain;

            List<PrintLine> lines = new ArrayList<>();


            PrintLine l = new PrintLine("بطاقة الرقم القومى", 1, false, 17);
            Bitmap myLogo = AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png");
            l.setImage(myLogo);
            lines.add(l);

            String totalCost = " تكلفة الخدمة : "+ totalAmount ;
            lines.add(new PrintLine(totalCost,1));

            // The phone is read from clientNumberField here, while printReceipt prints the
            // phoneNumber field, so the two receipts show different numbers if those two differ.
            phoneNum = " رقم التلفون : " + clientNumberField.getText().toString();
            lines.add(new PrintLine(phoneNum, 1));


            lines.add(new PrintLine("-------------------------------------", 1, false, 17));

            timeValue = "الوقت : " +timestamps.getTime();
            lines.add(new PrintLine(timeValue, 1));

            dateValue = "التاريخ : " +timestamps.getDate();
            lines.add(new PrintLine(dateValue, 1));

            lines.add(new PrintLine("-------------------------------------", 1, false, 17));


            lines.add(new PrintLine("خدمة العملاء", 1, false, 17));
            customerServicePhone = serviceInfo.getPhone();

            lines.add(new PrintLine(customerServicePhone, 1, false, 17));
            domain =DeviceInfo.websiteHost;

            lines.add(new PrintLine(domain, 1, false, 17));
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));

            // PrintStatusCallback receives the print outcome together with this fragment.
            PrintService.getInstance().print(lines, new PrintStatusCallback(this), b);

        } catch (RemoteException e) {
            e.printStackTrace();
            statusDialogs.showErrorDialog(getActivity());
        }
    }

    private void setupSpinner() {

        // The ordinary option is position 0 and the urgent one position 1.
        ArrayList<String> spinnerItems = new ArrayList<>();
        spinnerItems.add(getResources().getString(R.string.nationalID_ordinary));
        spinnerItems.add(getResources().getString(R.string.nationalID_urgent));

        SpinnerStringAdapter dataAdapter = new SpinnerStringAdapter(getActivity(), spinnerItems);
        nationalIdSpinner.setAdapter(dataAdapter);
    }

    /**
     * Each call builds a new dialog and repoints sendButton at that dialog's button; the four
     * amount strings are shown as they are, and a null one appears empty.
     */
    final void showServiceDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);

        TextView billText = (TextView) dialog.findViewById(R.id.passport_bill);
        TextView commisionText = (TextView) dialog.findViewById(R.id.passport_commision);
        TextView serviceCostText = (TextView) dialog.findViewById(R.id.passport_serviceCost);
        TextView totalPriceText = (TextView) dialog.findViewById(R.id.passport_totalCost);
        sendButton = (Button) dialog.findViewById(R.id.passport_send);

        billText.setText(billAmount);
        commisionText.setText(commissionAmount);
        serviceCostText.setText(serviceCostAmount);
        totalPriceText.setText(totalAmount);

        dialog.show();

        // Hide send bill when needed
        if (!showSendButton) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }

        //Send button
        sendButton.setOnClickListener(new ConfirmDialogClick(this, dialog));
    }

    /**
     * Locale.US keeps Western digits on any device locale; the pattern gives a four-digit year, a
     * two-digit month and a two-digit day joined by hyphens.
     */
    public String getDate() {
        Date d = new Date();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        long milliSeconds = d.getTime();
        return simpleDateFormat.format(milliSeconds);
    }

    /**
     * 24-hour time with a hyphen instead of a colon: 14:05 comes out as 14-05.
     */
    public String getTime() {
        Date d = new Date();
        String pattern = "HH-mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        long milliSeconds = d.getTime();
        return simpleDateFormat.format(milliSeconds);
    }

    /**
     * Draws the receipt onto an off-screen bitmap, reduces it to black and white and sends it to
     * the PAX printer. The newimage resource is decoded only for its width, which is reduced by
     * 100 pixels, and the height is fixed at 900.
     */
    public void printBitmapReceipt() {

        // get the width and height
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        int bitmapWidth = b.getWidth() - 100;
        int height = 900;

        // Create new bitmap
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_4444);
        // Create canvas
        Canvas canvas = new Canvas(bitmap);

        // Create ReceiptRenderer object
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, getActivity());

        //printer
        IPrinter printer = BasicClass.getDal2().getPrinter();

        // call open printer from session
        PaxPrinterSession.getInstance().open();

        // call draw image to bitmap from ReceiptRender
        renderer.drawImage(bitmap);

        // draw the logo
        renderer.drawLogo(bitmap.getWidth());


        // get date and time
        String date = getDate();
        String time = getTime();


        // The second argument is the y position; lines further down the receipt use larger values,
        // spaced 40 to 50 apart.
        renderer.drawTextCentered("بطاقة الرقم القومى", 170);

        //big text
        renderer.setTextSize(33);

        renderer.drawTextRight(" تكلفة الخدمة : " +totalAmount  , 220);
        renderer.drawTextRight(" رقم التلفون : " + clientNumberField.getText().toString(), 270);


        renderer.drawTextCentered("-----------------------------------------", 320);

        renderer.drawTextRight("الوقت : " + time , 360);
        renderer.drawTextRight("التاريخ : " + date , 400);

        renderer.drawTextCentered("-----------------------------------------", 440);


        renderer.drawTextCentered("خدمة العملاء", 480);
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, 520);
        renderer.drawTextCentered(DeviceInfo.websiteHost, 560);


        renderer.drawTextCentered("", 610);
        renderer.drawTextCentered("", 610);
        renderer.drawTextCentered("", 610);

        // The printer receives this thresholded copy, not the ARGB_4444 drawing.
        Bitmap blackWhite = toBinaryBitmap(bitmap);

        try {
            // Set font type
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);

            // print bitmap image
            printer.printBitmap(blackWhite);

            // call close from session
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            // Print errors are only logged; the caller gets no signal.
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }


    /**
     * Shows a picker of bonded devices whose trimmed name contains one of the two checked
     * substrings, at most ten of them. For example, bonded devices POS-1, Speaker and POS-2 give j
     * = 2, with pairedDevices[0] and pairedDevices[1] holding the two POS devices.
     */
    public void findPairedDevices() {

        statusDialogs.showProgress(true);
        int i = 0;
        int j = 0;

        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
            // exception is caught, j stays 0, and the no-devices message below is shown.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevicesSet = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice device : pairedDevicesSet) {

                currentDevice = device;
                deviceAddresses[j] = (currentDevice.getAddress());

                if (currentDevice.getName() != null && (currentDevice.getName().trim().contains("POS") || currentDevice.getName().trim().contains("Razy"))) {
                    deviceNames[j] = (currentDevice.getName());
                    pairedDevices[j] = (currentDevice);
                    j = j + 1;
                }

                // Checked after each device, so the loop stops once ten matches fill the buffers
                // and never writes past index 9.
                if (j == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            statusDialogs.dismiss();
        }


        if (j == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            statusDialogs.dismiss();
            return;
        }

        // Sized exactly j so the picker lists no empty entries.
        pairedDeviceNames = new String[j];

        for (i = 0; i < j; i++) {
            pairedDeviceNames[i] = deviceNames[i];
        }

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getActivity());
        alertDialog2.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling the picker only dismisses progress; choosing an entry goes to
        // NationalIdPairedDeviceClickListener with that entry's index.
        alertDialog2.setOnCancelListener(new ProgressDismissListener(this));
        alertDialog2.setItems(pairedDeviceNames, new NationalIdPairedDeviceClickListener(this));
        alertDialog = alertDialog2.create();
        alertDialog.show();
    }


    /**
     * Builds the receipt on a 576-pixel-wide canvas and sends the cropped bitmap through
     * printSender; it returns success in every case, including when printSender is null and
     * nothing is drawn.
     */
    public String printBluetoothReceipt() {

        String date = getDate();
        String time = getTime();

        if (printSender != null) {
        receiptBuilder = new PrintCanvas();
        receiptBuilder.createCanvas(576);
        receiptBuilder.setupNormalPaint();
        receiptBuilder.drawImage(90,-50, getActivity(),R.drawable.logo_blutooth);

        receiptBuilder.setupBoldLargePaint();

        receiptBuilder.drawText(110,185, companyLabel);

        receiptBuilder.setupNormalPaint();
        // Each row puts the value near x 0 and its label near x 300 at the same y, with rows
        // mostly 35 pixels apart.
        receiptBuilder.drawText(5,235, time);
        receiptBuilder.drawText(325,235, timeLabel);
        receiptBuilder.drawText(5,270, date);
        receiptBuilder.drawText(320,270, dateLabel);

        receiptBuilder.drawText(0,305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        receiptBuilder.setupBoldLargePaint();
        receiptBuilder.drawText(115,340, serviceLabel);
        receiptBuilder.drawText(120, 375, "بطاقة رقم قومى");

        receiptBuilder.setupNormalPaint();
        // Name and phone are read from the fields at print time, while price and total come from
        // billAmount and totalAmount.
        receiptBuilder.drawText(5,425, "" + nameField.getText().toString());
        receiptBuilder.drawText(295,425, nameLabel);
        receiptBuilder.drawText(5,460, "" + clientNumberField.getText().toString());
        receiptBuilder.drawText(290,460, phoneLabel);
        receiptBuilder.drawText(5, 495, "" +billAmount);
        receiptBuilder.drawText(290, 495,priceLabel);
        receiptBuilder.drawText(5,530, "" + totalAmount);
        receiptBuilder.drawText(270,530,totalLabel);
        receiptBuilder.drawText(0,565, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        receiptBuilder.drawText(100,600, "");
        receiptBuilder.drawText(100,635, "");
        receiptBuilder.drawText(100,670, "");


        printSender.printBitmap(receiptBuilder.getCroppedBitmap());
        }
        return ("success");
    }

    /**
     * Binds the form views and ends by calling initialize, which depends on titleView and
     * nationalIdSpinner being set here.
     */
    private void bindViews(View v) {

        nationalIdSpinner = (Spinner) v.findViewById(R.id.spinner_nationalID);
        backButton = (ImageView) v.findViewById(R.id.back);
        titleView = (TextView) v.findViewById(R.id.titleToolbar);

        nationalIdField = (EditText) v.findViewById(R.id.nationalID_in_national);
        clientNumberField = (EditText) v.findViewById(R.id.clientNum_in_national);
        nameField = (EditText) v.findViewById(R.id.name_in_national);

        doneButton = (Button) v.findViewById(R.id.done_national);

        initialize();
    }

    /**
     * Converts a drawable to bytes with BitmapUtils and prints it with its pixel size; a failed
     * decode or any exception is only logged.
     */
    public void printImage(int imgId) {
        try {

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), imgId);
            if (bmp != null) {
                byte[] command = BitmapUtils.toBytes(bmp);
                int height = bmp.getHeight();
                int width = bmp.getWidth();
                printer.printImage(command, width, height);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        final View v = inflater.inflate(R.layout.frg_national_id_card, container, false);

        bindViews(v);
        setListeners();

        return v;
    }

    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }


    /**
     * Walks the view tree depth first and empties every EditText; PrintHandler passes the window's
     * decor view, so fields anywhere in the activity are cleared.
     */
    public void clearEditTexts(ViewGroup v) {
        int count = v.getChildCount();
        View child;

        for (int i = 0; i < count; i++) {

            child = v.getChildAt(i);

            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

    /**
     * Not cancelable, so only the done button, handled by CancelDialogListener, closes it; the
     * alertDialog field is replaced, dropping any reference to the picker.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getActivity());
        alertDialog2.setMessage(message);
        alertDialog2.setPositiveButton(getResources().getString(R.string.done), new CancelDialogListener(this));
        alertDialog = alertDialog2.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Turns each pixel black or white by comparing its red channel with the average red value
    public Bitmap toBinaryBitmap(Bitmap src) {

        // The threshold is the mean red value truncated to an integer; a pixel at or above it
        // turns white, and one below it turns black. For red values 10, 200 and 90 the mean is
        // 100, so only 200 becomes white.
        Bitmap resultbitmap;
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        double grayAvg = 0;
        double sum = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                sum += (pixels[index] & 0x00ff0000) >> 16;
            }
        }

        grayAvg = (int) (sum / (width * height));
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                int gray = (pixels[index] & 0x00ff0000) >> 16;
                if (gray >= grayAvg) {
                    gray = 255;
                } else {
                    gray = 0;
                }
                // Full alpha with equal red, green and blue gives an opaque pure black or white
                // pixel.
                int alpha = 0xFF << 24;
                gray = alpha | (gray << 16) | (gray << 8) | gray;
                pixels[index] = gray;
            }
        }
        // RGB_565 has no alpha, which the opaque pixels do not need.
        resultbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        resultbitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return resultbitmap;
    }
}
