/*
 * A donation screen that collects an amount and phone number, chooses between two beneficiary
 * entries in a spinner, then drives an invoice request, a confirmation dialog and a payment call
 * to the remote API, whose results arrive in separate callback classes. After payment, a receipt
 * can be produced on one of four outputs: text lines through PrinterManager, a PrintLine list
 * through PrintService, a bitmap on the PAX printer, or a bitmap sent to a paired Bluetooth
 * printer. onCreateView must run first, because it binds the views, loads the session credentials
 * and creates dateTimeProvider and serviceInfo, which every receipt path reads. The request,
 * dialog and receipt methods share the string fields, so donationValue, beitName, operationNumber
 * and referenceNumber must hold the transaction's values before printing.
 */
package app.payment.ui2;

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
import android.view.Gravity;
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
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import androidx.fragment.app.Fragment;
import app.printing.PrintLine;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BeitZakahFragment extends Fragment {
    EditText valueField, phoneField, beitNameField;
    Spinner spinner;
    LinearLayout payLayout;
    Button sendButton;
    DialogHelper statusController;
    /**
     * Set through setListener; this class never calls it directly.
     */
    ResultCallback resultCallback;
    /**
     * Loaded by loadUserInfo and sent with both sendRequest and submitPayment, so neither call can
     * run before onCreateView.
     */
    private String userId, secretKey;
    /**
     * Transaction values shared by the invoice request, the details dialog, the payment call and
     * all four receipt layouts.
     */
    String printerType, enteredAmount, beitName, billAmount, serviceCost, commission, donationValue, customerName, phoneNumber;
    /**
     * serviceId goes with both the invoice and the payment request, so changing it changes both
     * calls.
     */
    String serviceId = "30", beitCode;
    /**
     * Read only by showDetailsDialog to decide whether its send button is shown.
     */
    boolean sendEnabled;
    /**
     * Shared by showMessage and findPairedDevices, so it refers to whichever of those dialogs was
     * created last.
     */
    private AlertDialog dialog;
    private TextView titleView;

    private ImageView backButton;
    String referenceNumber;
    private DateTimeHelper dateTimeProvider;
    private CompanyPrefs serviceInfo;
    /**
     * Starts empty rather than null, so the receipts print it without a null check; printReceipt
     * skips it only when it holds the literal text "null".
     */
    String operationNumber = "";

    UserSession userSession;

    private PrinterManager printerHelper = PrinterManager.getInstance();
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintHandler(this);
    /**
     * Fixed at ten slots, which is why findPairedDevices stops after ten matching printers.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];

    /**
     * Stays null until a printer is assigned; while null, printBluetoothReceipt draws and sends
     * nothing.
     */
    BluetoothPrinter bitmapPrinter = null;
    String[] deviceNames = new String[10];

    /**
     * Must run after titleView and spinner are bound; the DateTimeHelper and CompanyPrefs created
     * here are used by every receipt method.
     */
    private void setupViews() {
        titleView.setText(getResources().getString(R.string.Donations_Beit_Zakah));
        dateTimeProvider = new DateTimeHelper();
        serviceInfo = new CompanyPrefs(getActivity());

        loadUserInfo();
        setupSpinner();
    }

    /**
     * Sends enteredAmount as it stands at call time, with "v2" and two empty strings as fixed
     * arguments.
     */
    final void sendRequest() {
        // The request is asynchronous. Its result arrives only in PaymentResponseCallback, and
        // serviceId defaults to "30".
        ApiClient.getInstance().createService().getInvoice("v2", enteredAmount, userId,
            secretKey, serviceId, "", "").enqueue(new PaymentResponseCallback(this));
    }

    /**
     * Needs an attached activity, since UserSession is built from getActivity(); printerType is
     * loaded here too.
     */
    private void loadUserInfo() {
        userSession = new UserSession(getActivity());

        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        printerType = userSession.getPrinterType();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new ReceiptClickListener(this));
        payLayout.setOnClickListener(new SubmitPaymentClickListener(this));
    }

    /**
     * Reads all payment fields at call time, so they must already be filled; the outcome is
     * handled asynchronously by PaymentCallback.
     */
    final void submitPayment() {
        ApiClient.getInstance().createService().donationPayment(userId, secretKey, customerName
            , phoneNumber, beitName, beitCode, billAmount, commission, donationValue, serviceId)
            .enqueue(new PaymentCallback(this));
    }

    /**
     * Returns a short status text for the caller to show. "success" is also returned when the
     * status is none of 0, 1 or 2 and when an exception is caught, even though nothing may have
     * printed.
     */
    final String printReceipt() {
        try {
            // 0: no paper, 1: ready, 2: error; any other status prints nothing
            int status = printerHelper.getStatus();
            if (status == 0) {
                return "No paper";
            }
            if (status != 1) {
                if (status == 2) {
                    return "Printing error";
                }
            } else {
                // The battery is checked only once the printer reports ready, and a low battery
                // returns before any line is sent.
                if (!printerHelper.isBatteryOk()) {
                    return "Low baterry";
                }
                String date = dateTimeProvider.getDate();
                String time = dateTimeProvider.getTime();
                String name = beitName;
                // The logo is printed first so that it heads the receipt, followed by the beit
                // name from the field, not from the spinner.
                printerHelper.printLogo(R.drawable.logo_mobiwire2, getActivity());
                printerHelper.printText("  " + name, true);
                printerHelper.printText("  ", true);
                printerHelper.printText(" قيمة التبرع : " + donationValue, true);
                printerHelper.printText(" رقم التليفون : " + phoneField.getText().toString(), true);

                // With the initial empty value this still prints the label, followed by nothing.
                if (!operationNumber.equals("null")) {
                    printerHelper.printText("رقم العملية : " + operationNumber, true);
                }
                if (!TextUtils.isEmpty(referenceNumber)) {
                    printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                }

                printerHelper.printText("--------------------------------", true);
                printerHelper.printText("الوقت : " + time, true);
                printerHelper.printText("التاريخ : " + date, true);
                printerHelper.printText("--------------------------------", true);

                // Three empty lines add blank space after the last separator.
                printerHelper.printText("", true);
                printerHelper.printText("", true);
                printerHelper.printText("", true);
            }
        } catch (Exception e) {
            // Errors are only logged, so control falls through to the "success" return.
            Log.e("**err", e.toString());
        }
        return "success";
    }

    /**
     * Builds the whole receipt as a PrintLine list and hands it to PrintService in one call.
     * Unlike printReceipt, it always adds the operation number and appends a customer-service
     * footer. Only RemoteException is caught, so other exceptions reach the caller.
     */
    final void printTicket() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLines = new ArrayList<>();
            // The header line carries both the beit name and the logo image loaded from assets,
            // centred.
            PrintLine head = new PrintLine(beitName,1,false,Gravity.CENTER);
            head.setImage(AirCharge.loadAssetBitmap(getActivity(),"logo_mobiwire2.png"));
            printLines.add(head);

            String donationValueText = "قيمة التبرع : " + donationValue;
            PrintLine donationValuePrintLine = new PrintLine(donationValueText,1);
            printLines.add(donationValuePrintLine);

            String phoneNumberText = " رقم التليفون : " + phoneField.getText().toString();
            PrintLine phoneNumberPrintLine = new PrintLine(phoneNumberText,1);
            printLines.add(phoneNumberPrintLine);

            String operationNumberText = "رقم العملية : " + operationNumber;
            PrintLine operationNumberPrintLine = new PrintLine(operationNumberText,1);
            printLines.add(operationNumberPrintLine);

            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumberText = "الرقم المرجعي : " + referenceNumber;
                PrintLine referenceNumberPrintLine = new PrintLine(referenceNumberText,1);
                printLines.add(referenceNumberPrintLine);
            }

            PrintLine firstLine = new PrintLine("-------------------------------------",1,false,Gravity.CENTER);
            printLines.add(firstLine);
            String timeText = "الوقت : " + dateTimeProvider.getTime();
            PrintLine timeLine = new PrintLine(timeText,1);
            printLines.add(timeLine);


            String dateText = "التاريخ : " + dateTimeProvider.getDate();

            PrintLine dateLine = new PrintLine(dateText,1);
            printLines.add(dateLine);

            PrintLine secondLine = new PrintLine("-------------------------------------",1,false,Gravity.CENTER);
            printLines.add(secondLine);
            PrintLine servicesLine = new PrintLine("خدمة العملاء",1,false,Gravity.CENTER);
            printLines.add(servicesLine);

            PrintLine phoneLine = new PrintLine(serviceInfo.getPhone(),1,false,Gravity.CENTER);
            printLines.add(phoneLine);

            PrintLine websiteHostPrintLine = new PrintLine(DeviceInfo.websiteHost,1,false,Gravity.CENTER);
            printLines.add(websiteHostPrintLine);

            PrintLine emptyPrintLine = new PrintLine("\n", 1);
            printLines.add(emptyPrintLine);
            PrintLine emptyPrintLine1 = new PrintLine("\n", 1);
            printLines.add(emptyPrintLine1);


            // The empty Bundle is passed as is; print events come back through
            // PrinterEventCallbackRelay.
            PrintService.getInstance().print(printLines, new PrinterEventCallbackRelay(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed hand-off shows the shared error dialog instead of returning a status.
            statusController.showErrorDialog(getActivity());
        }

    }

    /**
     * Fills the spinner with two resource strings in a fixed order, so position 0 is beit_sadkat
     * and position 1 is beit_zakah.
     */
    private void setupSpinner() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.beit_sadkat));
        stringList.add(getResources().getString(R.string.beit_zakah));

        SpinnerStringAdapter adapter = new SpinnerStringAdapter(getActivity(), stringList);
        spinner.setAdapter(adapter);
    }

    /**
     * Shows billAmount, commission and serviceCost, and shows donationValue as the total, so all
     * four must be set first. Each call assigns a new button to sendButton.
     */
    final void showDetailsDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = dialog.findViewById(R.id.passport_bill);
        TextView commisionTxt = dialog.findViewById(R.id.passport_commision);
        TextView serviceCostValue = dialog.findViewById(R.id.passport_serviceCost);
        TextView totalCost = dialog.findViewById(R.id.passport_totalCost);
        sendButton = dialog.findViewById(R.id.passport_send);
        bill.setText(billAmount);
        commisionTxt.setText(commission);
        serviceCostValue.setText(serviceCost);
        totalCost.setText(donationValue);

        dialog.show();
        // The visibility is set after show(), from sendEnabled as it is at this moment.
        if (!sendEnabled) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }

        // The listener receives both the fragment and this dialog instance.
        sendButton.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
    }

    /**
     * Draws the receipt onto a bitmap that is 100 px narrower than the newimage resource and 900
     * px tall, turns it into black and white, then prints it on the PAX device. The logo must be
     * wider than 100 px, because Bitmap.createBitmap rejects a width of zero or less.
     */
    public void printBitmapReceipt() {

        Bitmap.Config conf = Bitmap.Config.ARGB_4444; // see other conf types
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        Bitmap bmp = Bitmap.createBitmap(logoBitmap.getWidth() - 100, 900, conf);
        Canvas bmpCanvas = new Canvas(bmp);
        ReceiptRenderer drawer = new ReceiptRenderer(bmpCanvas, getActivity());
        IPrinter printDevice = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        drawer.drawImage(bmp);
        drawer.drawLogo(bmp.getWidth());

        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();

        String name = beitName;

        drawer.setTextSize(38);

        // The title sits at y=170. Value, phone and the first separator follow at 50 px steps
        // (220, 270, 320), then time, date and operation at 40 px steps (360, 400, 440), and the
        // optional reference at 490.
        int startY = 170;
        drawer.drawTextCentered(name, startY);

        drawer.setTextSize(33);
        drawer.drawTextRight(" قيمة التبرع : " + donationValue, startY + 50);

        drawer.drawTextRight(" رقم التليفون : " + phoneField.getText().toString(), startY + 50 + 50);

        drawer.drawTextCentered("-----------------------------------------", startY + 50 + 50 + 50);
        drawer.drawTextRight("الوقت : " + time, startY + 50 + 50 + 50 + 40);
        drawer.drawTextRight("التاريخ : " + date, startY + 50 + 50 + 50 + 40 + 40);
        drawer.drawTextRight("رقم العملية : " + operationNumber, startY + 50 + 50 + 50 + 40 + 40 + 40);

        // The footer starts 50 px below the last detail line: 540 when a reference was drawn at
        // 490, otherwise 490, below the operation line at 440.
        if (!TextUtils.isEmpty(referenceNumber)) {
            drawer.drawTextRight("الرقم المرجعي : " + referenceNumber, startY + 50 + 50 + 50 + 40 + 40 + 40 + 50);
            startY = 540;
        } else {
            startY = 490;
        }


        drawer.drawTextCentered("-----------------------------------------", startY);

        //Services
        drawer.drawTextCentered("خدمة العملاء", startY + 40);

        // Footer lines fall 40 px apart; from 540 the label lands at 580, the phone at 620 and the
        // host at 660.
        drawer.drawTextCentered(DeviceInfo.customerServicePhone, startY + 40 + 40);
        drawer.drawTextCentered(DeviceInfo.websiteHost, startY + 40 + 40 + 40);
        drawer.drawTextCentered("", startY + 40 + 40 + 40 + 50);
        drawer.drawTextCentered("", startY + 40 + 40 + 40 + 50 + 0);
        drawer.drawTextCentered("", startY + 40 + 40 + 40 + 50 + 0 + 0);

        // The printer receives the thresholded copy; the drawn ARGB_4444 bitmap is not printed.
        bmp = toBlackAndWhite(bmp);

        // The bitmap is handed to the printer before the session's close() is called. open()
        // already ran before drawing.
        try {
            printDevice.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printDevice.printBitmap(bmp);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of the fixed substrings,
     * keeps the first ten matches, and offers them in a picker. The counter i advances only on a
     * match, so matching devices sit at indices 0 to i-1 in deviceNames and pairedDevices.
     */
    public void findPairedDevices() {
        int i = 0;

        statusController.showProgress(false);

        try {
            // BluetoothAdapter.getDefaultAdapter() returns null on hardware without Bluetooth; the
            // resulting exception lands in the catch, which shows an error dialog, and i stays 0,
            // so the no-devices message follows as well.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedSet = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice device : pairedSet) {
                deviceAddresses[i] = device.getAddress();
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") || device.getName().trim().contains("T12") || device.getName().trim().contains("RM")
                    || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") || device.getName().trim().contains("EC")
                )) {
                    deviceNames[i] = device.getName();
                    pairedDevices[i] = device;
                    i++;
                }
                // Stops at ten, matching the array sizes; an eleventh match would overflow them.
                if (i == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            statusController.showErrorDialog(getActivity());
        }

        // With no matches, the progress indicator is dismissed and a message is shown instead of a
        // picker.
        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            statusController.dismiss();
        } else {
            // Copies only the matched names, so a position chosen in the list is also that
            // device's index in pairedDevices.
            String[] items = new String[i];

            for (int j = 0; j < i; j++) {
                items[j] = deviceNames[j];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new PrinterCancelListener(this));
            builder.setItems(items, new PrinterSelectListener(this));


            dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * Lays out the receipt on a 576 px wide canvas and sends the cropped bitmap to bitmapPrinter.
     * It returns "success" whether or not a printer was set.
     */
    public String printBluetoothReceipt() {

        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();

        String name = beitName;

        if (bitmapPrinter != null) {
            PrintCanvas printer = new PrintCanvas();
            printer.createCanvas(576);
            printer.setupCenteredPaint();

            int headerCenterX = printer.getWidth() / 2;
            int startY = 0;
            int paddingY = 35;
            int lineSpacing = 40;

            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            int logoWidth = logo.getIntrinsicWidth();
            int logoOffset = logoWidth / 2;
            // The logo's x position comes from half the canvas width minus half the logo width,
            // halved again; for a 200 px logo, (288 - 100) / 2 = 94.
            int logoX = (headerCenterX - logoOffset) / 2;
            // Only half the drawable's height is counted. With startY at -20, the first text line
            // lands at -20 + h/2 + 35 + 70, so a 160 px logo puts the name at 165.
            int logoHeight = logo.getIntrinsicHeight() / 2;

            startY -= 20;

            printer.drawImage(logoX, 0, getActivity(), R.drawable.logo_blutooth);

            startY = startY + logoHeight + paddingY + 70;

            printer.setupBoldLargePaint();
            printer.drawTextCenter(name, startY);
            startY = startY + lineSpacing + 10;
            printer.setupNormalPaint();
            printer.drawTextRight(" قيمة التبرع : " + donationValue, startY);
            startY = startY + lineSpacing + 10;
            printer.drawTextRight(" رقم التليفون : " + phoneField.getText().toString(), startY);
            startY = startY + lineSpacing + 10;
            printer.drawTextRight("رقم العملية : " + operationNumber, startY);
            startY = startY + lineSpacing + 10;
            // Without a reference, the separator moves up one step instead of leaving a gap.
            if (!TextUtils.isEmpty(referenceNumber)) {
                printer.drawTextRight("الرقم المرجعي : " + referenceNumber, startY);
                startY = startY + lineSpacing + 10;
            }

            printer.drawTextCenter("-------------------------------------------", startY);
            startY = startY + lineSpacing + 10;
            printer.drawTextRight("الوقت : " + time, startY);
            startY = startY + lineSpacing + 5;
            printer.drawTextRight("التاريخ : " + date, startY);

            startY = startY + lineSpacing + 5;
            printer.drawTextCenter("-------------------------------------------", startY);
            startY = startY + lineSpacing + 10;
            printer.drawTextCenter("خدمة العملاء", startY);
            startY = startY + lineSpacing;
            printer.drawTextCenter(serviceInfo.getPhone(), startY);
            startY = startY + lineSpacing;
            printer.drawTextCenter(DeviceInfo.websiteHost, startY);
            startY = startY + lineSpacing;
            printer.drawText(100, startY, "");
            startY = startY + lineSpacing - 5;
            printer.drawText(100, startY, "");
            startY = startY + lineSpacing - 5;
            printer.drawText(100, startY, "");

            bitmapPrinter.printBitmap(printer.getCroppedBitmap());
        }

        return "success";

    }

    /**
     * Every view must be found before setupViews runs, because setupViews sets the title text and
     * fills the spinner.
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.titleToolbar);
        backButton = view.findViewById(R.id.back);
        spinner = view.findViewById(R.id.Spinner_beitZakah);
        valueField = view.findViewById(R.id.value_beitZakah);
        phoneField = view.findViewById(R.id.phone_num_beitZakah);
        payLayout = view.findViewById(R.id.pay_beitZakah);
        beitNameField = view.findViewById(R.id.beit_name);
        setupViews();
    }

    /**
     * Listeners are attached after binding, because both target views are looked up in bindViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.frg_beit_za2a, container, false);
        bindViews(root);
        setClickListeners();


        return root;
    }

    public void setListener(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Thresholds on the red channel alone. The mean red value over all pixels is the cut-off:
     * pixels at or above it turn white and the rest turn black. For example, red values 10, 200
     * and 250 average to 153, so 10 becomes black while 200 and 250 become white.
     */
    public Bitmap toBlackAndWhite(Bitmap bit) {
        int width = bit.getWidth();
        int height = bit.getHeight();
        int[] pixels = new int[width * height];
        bit.getPixels(pixels, 0, width, 0, 0, width, height);

        int alpha = 0xFF << 24;
        double r_total = 0;
        // the average red channel value is the threshold
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                r_total += (double) ((pixels[index] & 0x00FF0000) >> 16);
            }
        }
        // The integer cast truncates the mean, so a mean of 153.3 becomes a cut-off of 153.
        int gray = (int) ((r_total) / (double) pixels.length);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                int grayVal = (pixels[index] & 0x00FF0000) >> 16;
                grayVal = (grayVal >= gray) ? 0xFF : 0x00;
                // Writes the same 0x00 or 0xFF value into all three channels with full alpha,
                // giving opaque pure black or white.
                int newColor = alpha | (grayVal << 16) | (grayVal << 8) | grayVal;
                pixels[index] = newColor;
            }
        }

        // The result is a new RGB_565 bitmap; the bitmap passed in keeps its pixels.
        bit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bit.setPixels(pixels, 0, width, 0, 0, width, height);
        return bit;
    }

    /**
     * The dialog cannot be cancelled, so only the done button, handled by
     * DialogCancelClickListener, closes it; it also replaces the shared dialog field.
     */
    public void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelClickListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Recurses depth-first into nested groups, so every EditText anywhere under viewGroup is
     * emptied.
     */
    public void clearInputs(ViewGroup viewGroup) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; ++i) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof ViewGroup) {
                clearInputs((ViewGroup) view);
            }
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }


    /**
     * Lets a host receive a single completion signal from this screen once registered through
     * setListener.
     */
    public interface ResultCallback {
        void onBeitZakahDone();
    }
}
