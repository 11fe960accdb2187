/*
 * Form screen for an external documentation service. It binds the input fields, loads the user id,
 * secret key and printer type from the session, and runs a two-step flow: fetchRequest asks for an
 * enquiry and sendRequest submits the pending form values, each answered by its own Retrofit
 * callback. Shared package fields such as totalCost, commissionText, billText, canSend and the
 * pending strings carry data between those callbacks, the confirm dialog and the receipt code. A
 * receipt can go out as PrinterManager text lines, a PrintService line list, a PAX bitmap, or a
 * bitmap for a paired Bluetooth printer chosen from a picker.
 */
package app.payment.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.Gravity;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.model2.ModelEnquiry;
import payment.bill.PayBill;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import retrofit2.Call;

public class ExternalDocFragment extends androidx.fragment.app.Fragment {

    /**
     * Used both as an argument of getInvoice and as the "keyR" extra handed to the Result screen
     * after printReceipt.
     */
    private String resultKey = "15";

    Listener listener;
    String totalCost;
    Button doneButton, sendButton;
    EditText nameInput, birthDateInput, nationalIdInput, motherNameInput, clientNumInput;
    DatePickerDialog datePicker;
    UserSession sessionStore;
    DialogHelper progress;

    String pendingName, pendingNationalId, pendingClientNum, pendingBirthDate, pendingMotherName;
    private ImageView backImage;
    private TextView titleText;

    private String userId, sessionToken;
    private DateTimeHelper clockHelper;
    private CompanyPrefs printHelper;
    String printerType;


    private AlertDialog alertDialog;
    private BluetoothDevice bluetoothDevice;
    private BluetoothAdapter bluetoothAdapter;
    private PrintCanvas printDocument;
    private String [] pairedDeviceNames;
    /**
     * Taken once from the PrinterManager singleton when the fragment is built and shared by
     * printReceipt and printImage.
     */
    private PrinterManager printerManager = PrinterManager.getInstance();

    /**
     * operationNumber starts as an empty string rather than null, so the equals call in
     * printReceipt and the concatenations in printOnDevice work before anything sets it.
     */
    String operationNumber = "", billText, serviceFeeText, commissionText;
    String servicesText, headerText, timeText, dateText, priceText, costText;
    /**
     * Read by showConfirmDialog to decide whether the send button is shown.
     */
    boolean  canSend;
    /**
     * These ten-slot arrays hold the results of scanBluetoothPrinters, which stops at ten devices
     * so every index stays in range.
     */
    BluetoothDevice [] pairedDevices = new BluetoothDevice[10];
    /**
     * Formats with at least one integer digit and exactly three decimals, e.g. 5.5 becomes
     * "5.500".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");

    private String [] pairedAddresses = new String[10];
    /**
     * printSlip draws and prints only when this is set; while it is null that method does nothing.
     */
    BluetoothPrinter printerDriver = null;
    String [] pairedNames = new String[10];

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * Must run after bindViews has found titleText. It also creates the clock and company helpers,
     * sets the Arabic labels that printSlip draws, and finally reads the session values.
     */
    private void setupHelpers() {
        titleText.setText(getResources().getString(R.string.external_documentation_of_mechanized_birth_certificates));

        clockHelper = new DateTimeHelper();
        printHelper = new CompanyPrefs(getActivity());
        headerText = "موجة للدفع الالكترونى";
        timeText = "الوقت";
        dateText = "التاريخ";
        servicesText = "خدمات التنمية الأدارية";
        priceText = "سعر الخدمة";
        costText = "اجمالي التكلفة";
        loadSession();
    }

    /**
     * Sends the session's user id and key plus resultKey; FetchCallback gets the reply
     * asynchronously, so this returns at once.
     */
    final void fetchRequest() {

        ApiService apiService = ApiClient.getInstance().createService();
        Call<ModelEnquiry> result = apiService.getInvoice("v2", "", userId, sessionToken, resultKey,"","");
        result.enqueue(new FetchCallback(this));
    }

    /**
     * Both fetchRequest and sendRequest send the key and user id read here, so this must have run
     * before either request.
     */
    private void loadSession() {
        sessionStore = new UserSession(getActivity());
        sessionToken = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * Depends on bindViews having run, since it attaches listeners to the views that method found.
     */
    private void bindListeners() {
        doneButton.setOnClickListener(new SubmitClickListener(this));
        backImage.setOnClickListener(new ScanClickListener(this));
        birthDateInput.setOnClickListener(new DatePickerClickListener(this));
    }


    /**
     * Sends the pending* fields together with commissionText and totalCost, so all of them must
     * be set before this call.
     */
    final void sendRequest() {
        // ExternalDocPaymentCallback receives the answer; enqueue returns immediately without
        // waiting.
        ApiService apiService = ApiClient.getInstance().createService();
        Call<PayBill> result = apiService.extractSuccessStatement(userId, sessionToken, pendingName, pendingNationalId, commissionText, totalCost, pendingBirthDate, pendingMotherName);
        result.enqueue(new ExternalDocPaymentCallback(this));
    }

    final void printReceipt() {
        try {
            int printState = printerManager.getStatus();
            // printing is attempted only in states 0 and 1
            if (printState == 0 || printState == 1) {
                // A low battery skips the whole receipt without a message; control still falls
                // through to the Result screen below.
                if (printerManager.isBatteryOk()) {
                    String printDate = clockHelper.getDate();
                    String printTime = clockHelper.getTime();

                    // The logo goes out first, then each text line is sent as its own call in the
                    // order it appears on paper.
                    printImage(R.drawable.logo_mobiwire2);
                    printerManager.printText("  " + "توثيق خارجية شهادات ميلاد مميكنة", true);
                    printerManager.printText(" تكلفة الخدمة : " + totalCost, true);
                    printerManager.printText(" رقم التليفون : " + clientNumInput.getText().toString(), true);
                    // The operation number line is left out when the stored value is the text
                    // "null".
                    if (!operationNumber.equals("null"))
                        printerManager.printText("رقم العملية : " + operationNumber, true);
                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("الوقت                       " + printTime, true);
                    printerManager.printText("التاريخ                 " + printDate, true);
                    printerManager.printText("--------------------------------", true);
                    printerManager.printText("             خدمة العملاء", true);
                    printerManager.printText("           " + clockHelper.reverseText(printHelper.getPhone()), true);
                    printerManager.printText("         " + clockHelper.reverseText(DeviceInfo.websiteHost), true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);

                }
            }
        }
        catch (Exception e) {
            // A printer error is only logged, so the Result screen opens whether or not the
            // receipt printed.
            Log.e("**err", e.toString());
        }
        // CLEAR_TASK combined with NEW_TASK makes Result the only activity in a fresh task, so
        // back does not return to this form.
        Intent intent = new Intent(getActivity(), Result.class);
        intent.putExtra("keyR", resultKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    final void printOnDevice() {
        try {
            // Handed to PrintService with no entries added.
            final Bundle fontInfo = new Bundle();
            String printDate, printTime, printDevice;
            final List<PrintLine> lines = new ArrayList<>();

            String startStr = "توثيق خارجية شهادات ميلاد مميكنة";
            // The logo bitmap is attached to the title line rather than added as a line of its
            // own.
            PrintLine startLine = new  PrintLine(startStr, 1, false, Gravity.CENTER);
            Bitmap logoBitmap = AirCharge.loadAssetBitmap(getActivity(),"logo_mobiwire2.png");
            startLine.setImage(logoBitmap);
            lines.add(startLine);

            printDevice = " تكلفة الخدمة : " + totalCost;
            lines.add(new  PrintLine(printDevice, 1));

            printDevice = " رقم العميله : " + operationNumber;
            lines.add(new  PrintLine(printDevice, 1));

            PrintLine separator = new PrintLine("-------------------------------------", 1, false, Gravity.CENTER);
            lines.add(separator);

            printTime = "الوقت : " + clockHelper.getTime();
            lines.add(new  PrintLine(printTime, 1));

            printDate = "التاريخ : " + clockHelper.getDate();
            lines.add(new  PrintLine(printDate, 1));

            separator = new PrintLine("-------------------------------------", 1, false, Gravity.CENTER);
            lines.add(separator);

            PrintLine servicePhoneLabel = new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER);
            lines.add(servicePhoneLabel);

            String servicePhone = printHelper.getPhone();
            PrintLine servicePhoneLine = new PrintLine(servicePhone, 1, false, Gravity.CENTER);
            lines.add(servicePhoneLine);

            String websiteHost = DeviceInfo.websiteHost;
            PrintLine websiteLine = new PrintLine(websiteHost, 1, false, Gravity.CENTER);
            lines.add(websiteLine);

            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));

            // Printing runs through PrintService, and PrinterConnectCallback receives the outcome.
            // A RemoteException raised while building or sending the lines shows the error dialog
            // instead.
            PrintService.getInstance().print(lines, new PrinterConnectCallback(this), fontInfo);

        } catch (RemoteException e) {
            e.printStackTrace();
            progress.showErrorDialog(getActivity());
        }
    }

    final void showConfirmDialog() {
        Dialog confirmDialog;
        confirmDialog = new Dialog(getActivity());
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaog_adminstrative_ervices);

        TextView passport_bill = confirmDialog.findViewById(R.id.passport_bill);
        TextView passport_commision = confirmDialog.findViewById(R.id.passport_commision);
        TextView passport_serviceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView passport_totalCost = confirmDialog.findViewById(R.id.passport_totalCost);
        // Kept in the shared field rather than a local, so code outside this method reaches the
        // dialog's button through the fragment.
        sendButton = confirmDialog.findViewById(R.id.passport_send);

        // The texts come from the shared fields, so those must be filled before this dialog is
        // built.
        passport_bill.setText(billText);
        passport_commision.setText(commissionText);
        passport_serviceCost.setText(serviceFeeText);
        passport_totalCost.setText(totalCost);

        confirmDialog.show();

        // When canSend is false, the amounts are still shown but the send button is removed from
        // the layout.
        if (!canSend)  sendButton.setVisibility(View.GONE);
        else sendButton.setVisibility(View.VISIBLE);

        sendButton.setOnClickListener(new ConfirmClickListener(this, confirmDialog));
    }

    public String currentDate() {
        Date date = new Date();
        String dateFormat = "yyyy-MM-dd";
        // Locale.US keeps ASCII digits whatever the device locale, giving a ten-character
        // yyyy-MM-dd string.
        SimpleDateFormat dateFormatInstance = new SimpleDateFormat(dateFormat, Locale.US);
        return dateFormatInstance.format(date.getTime());
    }


    public String currentTime() {
        Date date = new Date();
        String timeFormat = "HH:mm";
        SimpleDateFormat timeFormatInstance = new SimpleDateFormat(timeFormat, Locale.US);
        return timeFormatInstance.format(date.getTime());
    }


    public void printPassportSlip() {

        // The canvas is 100 pixels narrower than the newimage drawable and a fixed 900 pixels
        // tall; every text call below uses a fixed y position inside it.
        int width  = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;
        Bitmap bitmap  = Bitmap.createBitmap(width, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas,getActivity());

        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX session is opened before drawing and closed only after printBitmap returns
        // without a PrinterDevException.
        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(bitmap);
        receiptRenderer.drawLogo(bitmap.getWidth());
        String date = currentDate();
        String time = currentTime();

        receiptRenderer.drawTextCentered("توثيق خارجية شهادات ميلاد مميكنة",170);
        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight(" تكلفة الخدمة : " + totalCost,220);
        receiptRenderer.drawTextCentered("-----------------------------------------", 270);
        receiptRenderer.drawTextRight("الوقت : " + time, 310);
        receiptRenderer.drawTextRight("التاريخ : " + date, 350);
        receiptRenderer.drawTextCentered("-----------------------------------------", 390);
        receiptRenderer.drawTextCentered("خدمة العملاء", 430);
        receiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, 470);
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, 510);
        receiptRenderer.drawTextCentered("", 560);
        receiptRenderer.drawTextCentered("", 560);
        receiptRenderer.drawTextCentered("", 560);

        // The ARGB_4444 drawing is reduced to pure black and white before being sent to the
        // printer.
        Bitmap bmp = toBlackAndWhite(bitmap);
        try {
            // Sets the ASCII and extended-code font sizes before the bitmap is printed.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bmp);
            PaxPrinterSession.getInstance().close();

        }
        catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains "POS" or "Razy", keeping at most
     * ten. The kept names are shown in a picker whose choice goes to PairedDeviceClickListener.
     */
    public void scanBluetoothPrinters() {
        progress.showProgress(true);
        int index = 0;
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevicesSet = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevicesSet) {
                // Stops before writing past the ten-slot arrays.
                if (index == 10)  break;
                bluetoothDevice = device;
                pairedAddresses[index] = bluetoothDevice.getAddress();
                // Only matching names advance index, so pairedNames and pairedDevices stay packed
                // from slot 0 with the devices kept.
                if (bluetoothDevice.getName() != null && (bluetoothDevice.getName().trim().contains("POS") || bluetoothDevice.getName().trim().contains("Razy"))) {
                    pairedNames[index] = bluetoothDevice.getName();
                    pairedDevices[index] = bluetoothDevice;
                    index++;
                }
            }

        }
        catch (Exception e) {
            // A failure, for example when there is no default adapter, only hides the progress;
            // index then holds however many devices were kept and picks the branch below.
            progress.dismiss();
        }
        // With no match the user gets a message dialog instead of an empty picker.
        if (index == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progress.dismiss();
        }
        else {
            // Copies only the filled slots, so the picker shows no null rows.
            pairedDeviceNames = new String[index];
            for (int idx = 0; idx < index; idx++) {
                pairedDeviceNames[idx] = pairedNames[idx];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            builder.setOnCancelListener(new PaymentCancelListener(this));
            builder.setItems(pairedDeviceNames, new PairedDeviceClickListener(this));
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public String printSlip() {

        String printDate = currentDate();
        String printTime = currentTime();
        // Without a driver nothing is drawn or printed, yet the method still returns "success".
        if (printerDriver != null) {
            printDocument = new app.payment.bluetooth.PrintCanvas();
            // The canvas is 576 pixels wide, and each value and its label share a row at fixed x
            // positions, e.g. the time at x 5 and its label at x 325, both at y 235.
            printDocument.createCanvas(576);
            printDocument.setupNormalPaint();
            printDocument.drawImage(90, -50, getActivity(),R.drawable.logo_blutooth);
            printDocument.setupBoldLargePaint();
            printDocument.drawText(110,185, headerText);
            printDocument.setupNormalPaint();
            printDocument.drawText(5,235,printTime);
            printDocument.drawText(325,235, timeText);
            printDocument.drawText(5,270, printDate);
            printDocument.drawText(320,270, dateText);
            printDocument.drawText(0,305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printDocument.setupBoldLargePaint();
            printDocument.drawText(115,340, servicesText);
            printDocument.drawText(100,375, "توثيق خارجية شهادات ميلاد مميكنة");
            printDocument.setupNormalPaint();
            printDocument.drawText(5, 425, "" + billText);
            printDocument.drawText(290,425, priceText);
            printDocument.drawText(5,460, "" + totalCost);
            printDocument.drawText(270,460, costText);
            printDocument.drawText(0,495, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printDocument.drawText(100,530, "");
            printDocument.drawText(100,565, "");
            printDocument.drawText(100,600, "");
            Bitmap bitmap = printDocument.getCroppedBitmap();
            printerDriver.printBitmap(bitmap);
        }

        return  "success";
    }

    /**
     * setupHelpers is called last because it writes to titleText, which is found here.
     */
    private void bindViews(View view) {
        backImage = view.findViewById(R.id.back);
        titleText = view.findViewById(R.id.titleToolbar);
        nameInput = view.findViewById(R.id.name_in_external);
        nationalIdInput = view.findViewById(R.id.nationaID_in_external);
        birthDateInput = view.findViewById(R.id.birthDate_in_external);
        motherNameInput = view.findViewById(R.id.motherName_in_external);
        clientNumInput = view.findViewById(R.id.clientNum_in_external);
        doneButton = view.findViewById(R.id.done_externalDoc);
        setupHelpers();
    }

    /**
     * Decodes the drawable and passes its bytes with its own width and height to PrinterManager; a
     * resource that decodes to null is only logged.
     */
    public void printImage(int  resources) {
        try {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), resources);
            if (mBitmap != null) {
                byte[] buffer = BitmapUtils.toBytes(mBitmap);
                int mPaperHeight = mBitmap.getHeight();
                int mPaperWidth = mBitmap.getWidth();
                printerManager.printImage(buffer, mPaperWidth, mPaperHeight);
            } else Log.e("Print Photo error", "the file isn't exists");

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before listeners, because bindListeners uses the fields that bindViews
        // sets.
        View view = inflater.inflate(R.layout.frg_external_document, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    /**
     * Callback a host registers through setListener.
     */
    public interface Listener {
        void onExternalDocDone();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Walks the view tree depth-first and empties every EditText, including those inside nested
     * groups.
     */
    public void clearInputs(ViewGroup view) {
        for (int i = 0, count = view.getChildCount(); i < count; i++) {
            View v = view.getChildAt(i);
            if (v instanceof ViewGroup) clearInputs((ViewGroup) v);
            else if(v instanceof EditText) ((EditText) v).setText("");

        }
    }

    /**
     * With setCancelable(false), back and outside touches do not close the dialog; only its done
     * button does, handled by ExternalDocCancelClickListener.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new ExternalDocCancelClickListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Thresholds on the red channel alone. The first pass sums red over all pixels; the second
     * sets each pixel white if its red is at or above the integer mean and black otherwise, always
     * with full alpha.
     */
    public Bitmap toBlackAndWhite(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int [] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int red;
        int newPixel;
        double colorTransform = 0.0;
        double colorSums = 0.0;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pixel = pixels[width * i + j];
                // Masking, then shifting by 16, keeps bits 16 to 23, the red byte, as a value from
                // 0 to 255.
                red = ((pixel & 0x00FF0000) >> 16);
                colorSums += red;
            }
        }
        // the mean red value is the black/white threshold
        colorTransform = colorSums / (double) (width * height);
        // E.g. four pixels with red 0, 0, 200 and 255 give a mean of 113.75, cut to 113, so the
        // first two turn black and the other two white.
        int colorThreshold = (int) colorTransform;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pixel = pixels[width * i + j];
                red = ((pixel & 0x00FF0000) >> 16);
                if (red >= colorThreshold)  newPixel = 0x00FFFFFF;
                else newPixel = 0x00000000;

                pixels[width * i + j] = newPixel | 0xFF000000;
            }
        }
        // RGB_565 stores no alpha, which loses nothing since every pixel was already made opaque.
        Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        outBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return outBitmap;

    }
}
