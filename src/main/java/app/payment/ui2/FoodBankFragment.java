/*
 * Fragment screen for food-bank donations. It binds the form views, loads the user's credentials
 * and printer type, and fills a spinner with eleven donation types. Separate listener classes
 * handle selection, back and submit. Network calls go through ApiClient: requestDonation asks for
 * an invoice and submitPayment sends the payment, each handing its response to its own callback
 * class. Receipts can be produced four ways (PrinterManager text lines, a PrintService line list,
 * a PAX bitmap or a Bluetooth bitmap), all reading the same fields, spinner selection, phone
 * input, clock and footer preferences. onCreateView must have run before any request or print
 * method is used.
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

public class FoodBankFragment extends androidx.fragment.app.Fragment{

    private Spinner serviceSpinner;
    EditText amountInput, nameInput, phoneInput;
    private TextView titleView;
    private ImageView backButton;
    LinearLayout enquiryLayout;
    Callback2 listener;
    /**
     * Read by showConfirmDialog when the dialog opens, to decide whether the send button is shown.
     */
    boolean sendEnabled;
    Button sendButton;
    private AlertDialog dialog;
    UserSession userSession;
    private DateTimeHelper clock;
    private CompanyPrefs footer;

    /**
     * Sent unchanged as the service id with both the inquiry and the payment request.
     */
    String serviceId = "28";

    /**
     * operationNumber starts as an empty string rather than null, so the equals check in
     * printReceipt cannot throw before a value is stored.
     */
    String operationNumber = "", serviceCost, commission;
    String donationValue, phoneNumber, customerName, donationTypeName, printerType;
    String referenceNumber, enteredAmount, donationTypeCode, billAmount;
    private String secretKey, userId;

    DialogHelper presenter;
    ArrayList<String> serviceNames;
    private PrinterManager printerHelper = PrinterManager.getInstance();//shared printer helper instance
    /**
     * These three ten-slot arrays hold the matching Bluetooth devices. pickPairedDevice stops at
     * ten matches, so its writes stay inside them.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    /**
     * While this is null, printBluetoothReceipt draws and prints nothing.
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * Called from bindViews once the views are found. clock and footer are used by the receipt
     * builders, loadUserInfo supplies the credentials for both requests, and populateServices
     * needs serviceSpinner already bound.
     */
    private void setupScreen() {
        clock = new DateTimeHelper();
        footer = new CompanyPrefs(getActivity());
        loadUserInfo();
        populateServices();
        titleView.setText(getResources().getString(R.string.Food_Bank_donations));
    }

    /**
     * userId and secretKey come from loadUserInfo, so this must not run before setupScreen. The two
     * trailing arguments are always empty here.
     */
    final void requestDonation() {
        ApiClient.getInstance().createService().getInvoice("v2", enteredAmount, userId, secretKey, serviceId,"","").enqueue(new AltPaymentCallback(this));
    }

    /**
     * Copies the credentials and printer type into fields once. Later session changes are not seen
     * until this runs again.
     */
    private void loadUserInfo() {
        userSession = new UserSession(getActivity());
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        printerType = userSession.getPrinterType();
    }

    /**
     * Must run after bindViews, since every view it touches is found there.
     */
    private void bindListeners() {

        serviceSpinner.setOnItemSelectedListener(new AmountSpinnerListener(this));
        backButton.setOnClickListener(new ActionClickListener(this));
        enquiryLayout.setOnClickListener(new FormSubmitListener(this));

    }

    /**
     * Sends the values held in the fragment's fields at call time, with the same credentials and
     * serviceId as requestDonation. AltReceiptCallback handles the response.
     */
    final void submitPayment() {
        ApiClient.getInstance().createService().donationPayment(userId, secretKey, customerName, phoneNumber, donationTypeName, donationTypeCode,
                billAmount, commission, donationValue, serviceId)
                .enqueue(new AltReceiptCallback(this));
    }


    /**
     * Checks the PrinterManager status before printing and returns a short result string. Status 0
     * gives "No paper" and 2 gives "Printing error". Status 1 gives "Low baterry" when the battery
     * check fails; otherwise it prints the receipt and returns "success".
     */
    final String printReceipt() {
        String data = null;
        int status;
        try {
            status = printerHelper.getStatus(); //get printer status
            if (status == 0) {//if there is no paper
                data = "No paper";
                return data;
            }
            if (status == 2) {//printing error
                data = "Printing error";
                return data;
            }
            if (status == 1) //if paper is already set
            {
                if (!printerHelper.isBatteryOk()) {//check for power (battery) availability
                    data = "Low baterry";
                    return data;
                } else {
                    String date = clock.getDate();
                    String time = clock.getTime();
                    // Concatenating with an empty string turns the selected item into text; a null
                    // selection becomes "null".
                    String serviceName = serviceSpinner.getSelectedItem() + "";

                    printerHelper.printLogo(R.drawable.logo_mobiwire2, getActivity());

                    printerHelper.printText("  " + "تبرعات بنك الطعام", true);
                    printerHelper.printText("  " + serviceName, true);
                    printerHelper.printText("  ", true);
                    printerHelper.printText(" قيمة التبرع : " + donationValue, true);
                    printerHelper.printText(" رقم التليفون : " + phoneInput.getText().toString(), true);
                    // The line is skipped only when operationNumber is the literal text "null"; an
                    // empty value still prints the label.
                    if (!operationNumber.equals("null"))
                        printerHelper.printText("رقم العملية : " + operationNumber, true);
                    // The reference line appears only when referenceNumber is neither null nor
                    // empty.
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerHelper.printText("--------------------------------", true);
                    printerHelper.printText("الوقت : " + time, true);
                    printerHelper.printText("التاريخ : " + date, true);
                    printerHelper.printText("--------------------------------", true);
                    printerHelper.printText("", true);
                    printerHelper.printText("", true);
                    printerHelper.printText("",true);
                    data = "success";
                    return data;

                }
            }
        } catch (Exception e) {
            Log.e("**err", e.toString());
        }

        return "success";

    }

    /**
     * Builds the receipt as PrintLine entries in print order and passes the list to PrintService
     * with an empty Bundle; status comes back through PrinterStatusCallback. Unlike printReceipt
     * and printBitmapReceipt, it has no food-bank title line and no operation-number line.
     */
    final void printRemoteSlip() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> contentText = new ArrayList<>();

            String serviceName = serviceSpinner.getSelectedItem() + "";
            PrintLine serviceLine = new PrintLine(serviceName, 1, false, 17);
            Bitmap logo = AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png");
            // The logo rides on the first line instead of being added as an entry of its own.
            serviceLine.setImage(logo);
            contentText.add(serviceLine);

            String amountH = "قيمة التبرع : " + donationValue;

            PrintLine amountLine = new PrintLine(amountH, 1);
            contentText.add(amountLine);

            String phoneNumberH = " رقم التليفون : " + phoneInput.getText().toString();
            PrintLine phoneNumberLine = new PrintLine(phoneNumberH, 1);
            contentText.add(phoneNumberLine);

            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumberH = "الرقم المرجعي : " + referenceNumber;
                PrintLine referenceNumberLine = new PrintLine(referenceNumberH, 1);
                contentText.add(referenceNumberLine);
            }

            PrintLine seperator = new PrintLine("-------------------------------------", 1, false, 17);
            contentText.add(seperator);

            String timeH = "الوقت : " + clock.getTime();
            PrintLine timeLine = new PrintLine(timeH, 1);
            contentText.add(timeLine);

            String dateH = "التاريخ : " + clock.getDate();
            PrintLine dateLine = new PrintLine(dateH, 1);
            contentText.add(dateLine);

            seperator = new PrintLine("-------------------------------------", 1, false, 17);
            contentText.add(seperator);

            // serviceName is reused here for the footer texts, so from this point on it no longer
            // holds the selected service.
            serviceName = "خدمة العملاء";
            PrintLine service = new PrintLine(serviceName, 1, false, 17);
            contentText.add(service);

            serviceName = footer.getPhone();
            PrintLine footerLine = new PrintLine(serviceName, 1, false, 17);
            contentText.add(footerLine);

            String website = DeviceInfo.websiteHost;
            PrintLine site = new PrintLine(website, 1, false, 17);
            contentText.add(site);

            PrintLine emptyLine = new PrintLine("\n", 1);
            contentText.add(emptyLine);

            emptyLine = new PrintLine("\n", 1);
            contentText.add(emptyLine);

            PrintService.getInstance().print(contentText, new PrinterStatusCallback(this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            presenter.showErrorDialog(getActivity());
        }
    }


    /**
     * Adds eleven donation types in a fixed order. Spinner positions follow this order, so
     * inserting or moving an entry changes the position of every entry after it.
     */
    private void populateServices() {
        serviceNames = new ArrayList<>();
        serviceNames.add(getResources().getString(R.string.meat));
        serviceNames.add(getResources().getString(R.string.wagabat_madrsya));
        serviceNames.add(getResources().getString(R.string.kafara));
        serviceNames.add(getResources().getString(R.string.aagl_moaalb));
        serviceNames.add(getResources().getString(R.string.aagl));
        serviceNames.add(getResources().getString(R.string.sab3));
        serviceNames.add(getResources().getString(R.string.sad2a_garya));
        serviceNames.add(getResources().getString(R.string.zakat_mal));
        serviceNames.add(getResources().getString(R.string.tabar3at_3ama));
        serviceNames.add(getResources().getString(R.string.mosahma));
        serviceNames.add(getResources().getString(R.string.et3am_shahry));
        SpinnerStringAdapter adapter = new SpinnerStringAdapter(getActivity(), serviceNames);
        serviceSpinner.setAdapter(adapter);

    }

    /**
     * Opens a title-less dialog with a transparent background listing billAmount, commission,
     * serviceCost and, as the total, donationValue. Each value is read at call time, and TextView
     * shows a null value as empty text.
     */
    final void showConfirmDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature is requested before setContentView, which Android requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = (TextView) dialog.findViewById(R.id.passport_bill);
        TextView comm = (TextView) dialog.findViewById(R.id.passport_commision);
        TextView cost = (TextView) dialog.findViewById(R.id.passport_serviceCost);
        TextView total = (TextView) dialog.findViewById(R.id.passport_totalCost);
        // sendButton is a field, so each call replaces the button kept from the previous dialog.
        sendButton = (Button) dialog.findViewById(R.id.passport_send);

        bill.setText(billAmount);
        comm.setText(commission);
        cost.setText(serviceCost);
        total.setText(donationValue);
        dialog.show();
        if (!sendEnabled) sendButton.setVisibility(View.GONE);
        else sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(new AltProceedDialogListener(this, dialog));
    }

    /**
     * Draws the receipt onto an off-screen bitmap, turns it into pure black and white with
     * toBinary, and prints it on the PAX printer. The newimage drawable is decoded only for its
     * width: the canvas is 100 px narrower than it and a fixed 900 px tall.
     */
    public void printBitmapReceipt() {
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        Bitmap bitmap = Bitmap.createBitmap(background.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);


        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer canvasPrint = new ReceiptRenderer(canvas, getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();

        // The PAX session is opened before drawing and closed inside the try, right after
        // printBitmap.
        PaxPrinterSession.getInstance().open();

        canvasPrint.drawImage(bitmap);
        canvasPrint.drawLogo(bitmap.getWidth());

        String date = clock.getDate();
        String time = clock.getTime();
        String serviceName = serviceSpinner.getSelectedItem() + "";

        // Title lines use text size 38 at y 170 and 220. Detail lines use size 33 from y 270 in
        // steps of 50.
        canvasPrint.setTextSize(38);
        canvasPrint.drawTextCentered("تبرعات بنك الطعام", 170);
        canvasPrint.drawTextCentered(serviceName, 220);
        canvasPrint.setTextSize(33);
        canvasPrint.drawTextRight(" قيمة التبرع : " + donationValue, 270);
        canvasPrint.drawTextRight(" رقم التليفون : " + phoneInput.getText().toString(), 320);

        canvasPrint.drawTextRight("رقم العملية : " + operationNumber, 370);

        // index holds the next y position, and a reference line pushes everything below it down by
        // 50. With a reference, the first separator lands at 470 and the website at 710; without
        // one, at 420 and 660, both inside the 900 px height.
        int index = 420;
        if (!TextUtils.isEmpty(referenceNumber)) {
            canvasPrint.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            index = 470;
        }

        canvasPrint.drawTextCentered("-----------------------------------------", index);

        index += 40;
        canvasPrint.drawTextRight("الوقت : " + time, index);
        index += 40;
        canvasPrint.drawTextRight("التاريخ : " + date, index);
        index += 40;
        canvasPrint.drawTextCentered("-----------------------------------------", index);
        index += 40;
        canvasPrint.drawTextCentered("خدمة العملاء", index);
        index += 40;
        canvasPrint.drawTextCentered(footer.getPhone(), index);
        index += 40;
        canvasPrint.drawTextCentered(DeviceInfo.websiteHost, index);

        index += 50;

        canvasPrint.drawTextCentered("", index);
        canvasPrint.drawTextCentered("", index);
        canvasPrint.drawTextCentered("", index);
        // Conversion happens after all drawing, so every line is thresholded with the same
        // average.
        Bitmap binaryBitmap = toBinary(bitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binaryBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }


    }



    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of seven markers, keeps at
     * most ten, and shows them in a chooser. When none match it shows a message and dismisses
     * presenter instead.
     */
    public void pickPairedDevice() {
        presenter.setCancelable(false);
        int cou1 = 0;
        try {
            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice device : devices) {
                // The address is written to the current slot before the name test. A non-matching
                // device's address is overwritten by the next device, so the slots below cou1 stay
                // aligned with deviceNames and pairedDevices.
                deviceAddresses[cou1] = device.getAddress();
                // A device with a null name is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[cou1] = device.getName();
                    pairedDevices[cou1] = device;
                    cou1++;
                }
                // Stopping at ten keeps every write inside the ten-slot arrays.
                if (cou1 == 10) break;
            }
        } catch (Exception e) {
            // After a failure here the code still goes on to the count check, so devices matched
            // before the failure are still offered.
            presenter.showErrorDialog(getActivity());
        }

        if (cou1 == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            presenter.dismiss();
            return;
        }

        // Only the filled slots are copied, so the chooser has exactly cou1 entries, in the order
        // the bonded set was iterated.
        String[] devicesLis = new String[cou1];
        for (int i = 0; i < devicesLis.length; i++) {
            devicesLis[i] = deviceNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new AltDialogCancelListener(this));
        builder.setItems(devicesLis, new AltDeviceSelectListener(this));
        // The chooser is stored in the dialog field, which showMessage also writes.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Prints only when bluetoothPrinter is set; it returns "success" either way.
     */
    public String printBluetoothReceipt() {
        String date = clock.getDate();
        String time = clock.getTime();
        String serviceName = serviceSpinner.getSelectedItem() + "";
        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            // The canvas is 576 px wide, so centerX is 288.
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            int centerX = printCanvas.getWidth() / 2;

            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);

            // Example: a logo 200 px wide and 160 px high gives xVal (288 - 100) / 2 = 94 and yVal
            // 80 - 20 = 60, so the service name is drawn at y 165.
            int xVal = (centerX - (logo.getIntrinsicWidth() / 2)) / 2;
            int yVal = (logo.getIntrinsicHeight() / 2) - 20;

            printCanvas.drawImage(xVal, 0f, getActivity(), R.drawable.logo_blutooth);

            int index = yVal + 105;

            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(serviceName, index);

            index += 50;


            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight(" قيمة التبرع : " + donationValue, index);

            index += 50;
            printCanvas.drawTextRight(" رقم التليفون : " + phoneInput.getText().toString(), index);

            index += 50;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, index);

            // This step of 50 always follows the operation line; a reference line adds another 50.
            index += 50;
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, index);
                index += 50;
            }

            printCanvas.drawTextCenter("-------------------------------------------", index);

            index += 50;
            printCanvas.drawTextRight("الوقت : " + time, index);
            index += 45;
            printCanvas.drawTextRight("التاريخ : " + date, index);
            index += 45;
            printCanvas.drawTextCenter("-------------------------------------------", index);
            index += 50;
            printCanvas.drawTextCenter("خدمة العملاء", index);
            index += 40;
            printCanvas.drawTextCenter(footer.getPhone(), index);
            index += 40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, index);

            index += 40;
            printCanvas.drawText(100f, index, "");
            index += 35;
            printCanvas.drawText(100f, index, "");
            index += 35;
            printCanvas.drawText(100f, index, "");

            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());

        }
        return "success";

    }



    /**
     * Finds each view in frg_food_bank, then calls setupScreen, which needs serviceSpinner and
     * titleView already bound.
     */
    private void bindViews(View view) {
        serviceSpinner = (Spinner) view.findViewById(R.id.spinner_food_bank);
        enquiryLayout = (LinearLayout) view.findViewById(R.id.enquiry_food_bank);
        amountInput = (EditText) view.findViewById(R.id.valueOf_donations_foodBank);
        nameInput = (EditText) view.findViewById(R.id.name_in_foodbank);
        phoneInput = (EditText) view.findViewById(R.id.phone_in_foodBank);
        titleView = (TextView) view.findViewById(R.id.titleToolbar);
        backButton = (ImageView) view.findViewById(R.id.back);
        setupScreen();
    }


    /**
     * bindListeners runs after bindViews because the listeners attach to views found there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_food_bank, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    /**
     * Stores the Callback2 that receives onFoodBankDone; listener stays null until this is called.
     */
    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public interface Callback2{
        void onFoodBankDone();
    }

    // Converts the image to black and white, using the mean red intensity as threshold.
    public Bitmap toBinary(Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int[] imageRgbData = new int[imageWidth * imageHeight];

        bitmap.getPixels(imageRgbData, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        double intensity = 0;
        for (int i = 0; i < imageHeight; i++) {
            for (int j = 0; j < imageWidth; j++) {
                // Masking with 0x00FF0000 and shifting by 16 keeps only the red byte: 0xFF804020
                // gives 0x80, which is 128. Green and blue are ignored.
                intensity += (imageRgbData[i * imageWidth + j] & 0x00FF0000) >> 16;

            }
        }
        // Example: equal numbers of pixels with red 0 and red 200 give an average of 100.
        int avgIntensity = (int) (intensity / imageRgbData.length);
        int blackColor = 0xFF000000;
        int whiteColor = 0xFFFFFFFF;
        int th = avgIntensity;
        for (int i = 0; i < imageHeight; i++) {
            for (int j = 0; j < imageWidth; j++) {
                int intensity11 = (imageRgbData[i * imageWidth + j] & 0x00FF0000) >> 16;
                // Pixels whose red is below the average turn black, and the rest, including those
                // equal to it, turn white. With threshold 100, red 0 goes black and red 200 goes
                // white.
                if (intensity11 < th) {
                    imageRgbData[i * imageWidth + j] = blackColor;
                    // This gives the same value as the line above: 0xFF000000 shifted left by 16
                    // or 8 loses all its bits, so the OR stays 0xFF000000.
                    imageRgbData[i * imageWidth + j] = (0xFF << 24) | (blackColor << 16) | (blackColor << 8) | blackColor;
                } else {
                    imageRgbData[i * imageWidth + j] = whiteColor;
                    // Likewise, every shift of 0xFFFFFFFF ORs back to 0xFFFFFFFF.
                    imageRgbData[i * imageWidth + j] = (0xFF << 24) | (whiteColor << 16) | (whiteColor << 8) | whiteColor;
                }
            }
        }
        // The result is a new RGB_565 bitmap; the input bitmap is only read.
        Bitmap bmp2 = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        bmp2.setPixels(imageRgbData, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        return bmp2;
    }
    /**
     * Shows a message that cannot be cancelled, whose one button is handled by CancelListener. It
     * replaces whatever the dialog field held.
     */
    public void showMessage(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),new CancelListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Walks the view tree depth first and empties every EditText under parent at any depth; other
     * views are left as they are.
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
