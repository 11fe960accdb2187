/*
 * Runs the commercial register extract form: onCreateView inflates the layout, binds the input
 * fields, builds the receipt labels, loads the session credentials and attaches the click
 * listeners, in that order. The form's flow fetches an invoice for service "12", shows the amounts
 * in a summary dialog and posts the collected fields with sendReceipt. Receipts can be printed
 * four ways: through PrinterManager text lines, a PrintService line list, a PAX bitmap drawn on a
 * Canvas, or a Bluetooth canvas sent to a printer picked from paired devices. The print methods
 * read totalCost, billAmount and operationNumber, so those fields must be filled before any of
 * them runs.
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
import android.widget.Toast;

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
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CommercialRegisterFragment extends Fragment {

    EditText commRegNoField;

    EditText officeRegistryField;

    EditText addressField;

    EditText nameField;

    EditText nationalIdField;

    EditText activityField;

    EditText govField;
    private TextView titleView;

    private ImageView backButton;
    Button doneButton;

    OnExtractDoneListener listener;

    /**
     * Decides in showSummaryDialog whether the send button is shown or hidden.
     */
    boolean sendEnabled;
    String printerType = "";
    /**
     * Starts empty; the print paths compare it with the literal text "null", not with a null
     * reference.
     */
    String operationNumber = "";
    private CompanyPrefs receiptInfo;
    private DateTimeHelper dateTimeHelper;
    /**
     * Kept as strings and printed or shown exactly as received, with no number formatting.
     */
    String billAmount, serviceCost, commission, totalCost, governorate,
            nationalId, commercialRegNumber, registryOffice, customerName, address, businessActivity;

    private PrinterManager printerManager = PrinterManager.getInstance();
    Button sendButton;

    private BluetoothAdapter bluetoothAdapter;
    UserSession sessionPrefs;
    DialogHelper loader;
    /**
     * Holds at most 10 filtered devices; index i here matches deviceNames[i] and the item index in
     * the picker dialog.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * Formats with at least one integer digit and exactly three decimals, e.g. 5 becomes "5.000"
     * and 0.5 becomes "0.500".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");

    /**
     * Read from UserSession in loadSession and passed with every API request.
     */
    private String secretKey, username;
    String nameLabel, timeLabel, dateLabel, phoneLabel, serviceCostLabel,
            totalCostLabel, adminServicesLabel, electronicPaymentLabel;

    public interface OnExtractDoneListener {
        void onCommercialRegisterDone();
    }

    /**
     * Filled in scanPairedDevices at the same index as the device being checked.
     */
    private String[] deviceAddresses = new String[10];
    private BluetoothDevice selectedDevice;
    private AlertDialog dialog;
    private String[] deviceItems;
    BluetoothPrinter printListener = null;
    String[] deviceNames = new String[10];

    private PrintCanvas printCanvas;

    /**
     * Built in the field initializer with this fragment as its owner, so it exists before any view
     * is created.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new CommercialRegisterPrinterMessageHandler(this);

    /**
     * Sent to getInvoice as the service to price and passed to the Result screen under "keyR".
     */
    private String serviceId = "12";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View result = inflater.inflate(R.layout.frg_commerical_reg_extract, container, false);

        // bindViews must run first, because bindListeners sets listeners on the back and done
        // buttons assigned there.
        bindViews(result);
        bindListeners();

        return result;
    }

    public void setListener(OnExtractDoneListener listener) {
        this.listener = listener;
    }

    private void bindViews(View result) {
        commRegNoField = result.findViewById(R.id.comm_reg_no);
        officeRegistryField = result.findViewById(R.id.office_registry);
        addressField = result.findViewById(R.id.address_commerical);
        nameField = result.findViewById(R.id.name_reg);
        nationalIdField = result.findViewById(R.id.national_id_reg);
        activityField = result.findViewById(R.id.activity_reg);
        govField = result.findViewById(R.id.gov_reg);
        backButton = result.findViewById(R.id.back);
        titleView = result.findViewById(R.id.titleToolbar);
        doneButton = result.findViewById(R.id.done_commerical);
        // Needs titleView assigned just above, because initLabels sets the toolbar title.
        initLabels();
    }

    private void initLabels() {
        titleView.setText(getResources().getString(R.string.Commercial_Register_Extractor));
        // getActivity must be non-null here; this works because onCreateView runs while the
        // fragment is attached.
        receiptInfo = new CompanyPrefs(getActivity());
        dateTimeHelper = new DateTimeHelper();
        dateLabel = "التاريخ";
        timeLabel = "الوقت";
        nameLabel = "الاسم";
        phoneLabel = "رقم التليفون";
        serviceCostLabel = "سعر الخدمة";
        totalCostLabel = "اجمالي التكلفة";
        adminServicesLabel = "خدمات التنمية الأدارية";
        electronicPaymentLabel = "موجة للدفع الالكترونى";
        // Runs last, so the credentials and printer type are loaded before any button can start a
        // request.
        loadSession();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new DetailClickListener(this));
        doneButton.setOnClickListener(new CommercialRegisterSubmitClickListener(this));
    }

    final void fetchExtractData() {
        // Requests the invoice with version "v2", the session credentials and serviceId, leaving
        // the other three arguments empty; LoginResponseCallback handles the reply.
        ApiClient.getInstance().createService().getInvoice("v2",
                "",
                username,
                secretKey,
                serviceId,
                "",
                "").
                enqueue(new LoginResponseCallback(this));
    }

    private void loadSession() {
        sessionPrefs = new UserSession(getActivity());
        secretKey = sessionPrefs.getSecretKey();
        username = sessionPrefs.getUserId();
        printerType = sessionPrefs.getPrinterType();
    }

    /**
     * Walks the view tree depth first: nested groups are searched recursively, each EditText is
     * emptied and all other views are left alone.
     */
    public void clearEditTexts(ViewGroup layout) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup)
                clearEditTexts((ViewGroup) view);
            else if (view instanceof EditText)
                ((EditText) view).setText("");
        }
    }
    final void sendReceipt() {
        // Posts the stored extract fields together with commission and totalCost; all of them must
        // be set beforehand or null values go into the request.
        ApiClient.getInstance().createService().commercialRegistryExtraction(username, secretKey,
                commercialRegNumber, registryOffice, customerName, address, nationalId,
                businessActivity, governorate, commission, totalCost).enqueue(new CommercialRegisterPaymentResponseCallback(this));
    }
    final void printAndOpenResult() {
        try {
            // Status 1 prints, status 2 shows an error dialog; any other value matches no case and
            // nothing is printed.
            int printerState = printerManager.getStatus();
            // State 0 shows a toast and then goes on like state 1; a failed connection check falls into the error case
            switch (printerState) {
                case 0:
                    Toast.makeText(getActivity(), getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
                case 1:
                    // With a low battery the if body is skipped and, lacking a break, control
                    // falls into case 2 and shows the error dialog.
                    if (printerManager.isBatteryOk()) {
                        String date = dateTimeHelper.getDate();
                        String time = dateTimeHelper.getTime();
                        // The logo is printed before the text lines so it sits at the top of the
                        // receipt.
                        printImage(R.drawable.logo_mobiwire2);
                        printerManager.printText("  " + "مستخرج السجل التجارى", true);
                        printerManager.printText(" تكلفة الخدمة : " + totalCost, true);
                        // The operation number line is skipped when the stored value is the text
                        // "null".
                        if (!operationNumber.equals("null"))
                            printerManager.printText("رقم العملية : " + operationNumber, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("الوقت                       " + time, true);
                        printerManager.printText("التاريخ                 " + date, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("             خدمة العملاء", true);
                        // The phone number and website host go through reverseText before
                        // printing, unlike the plain amounts above.
                        printerManager.printText("           " + dateTimeHelper.reverseText(receiptInfo.getPhone()), true);
                        printerManager.printText("         " + dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                        // Three empty lines feed paper so the receipt can be torn off below the
                        // text.
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        break;
                    }
                case 2:
                    loader.showErrorDialog(getActivity());
                    break;
            }
        } catch (Exception e) {
            loader.showErrorDialog(getActivity());
        }
        // This runs after the try block, so the result screen opens even if printing failed.
        // CLEAR_TASK with NEW_TASK and CLEAR_TOP removes this form from the back stack.
        Intent intent = new Intent(getActivity(), Result.class);
        intent.putExtra("keyR", serviceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the receipt as a list of PrintLine objects and hands it to PrintService with an empty
     * Bundle; the printed result comes back through ReceiptStatusCallback.
     */
    final void printReceiptText() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> paramList = new ArrayList<>();
            PrintLine title = new PrintLine("مستخرج السجل التجارى", 1, false, 17);
            // The title line also carries the logo bitmap, loaded from the app's assets.
            title.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            paramList.add(title);
            String serviceCostText = " تكلفة الخدمة : " + totalCost;
            paramList.add(new PrintLine(serviceCostText, 1));
            // Unlike printAndOpenResult, this path always prints the operation number, even when
            // it is empty or "null".
            String opNumberText = " رقم العميله : " + operationNumber;
            paramList.add(new PrintLine(opNumberText, 1));
            paramList.add(new PrintLine("-------------------------------------", 1, false, 17));
            String timeText = "الوقت : " + dateTimeHelper.getTime();
            paramList.add(new PrintLine(timeText, 1));
            String dateText = "التاريخ : " + dateTimeHelper.getDate();
            paramList.add(new PrintLine(dateText, 1));
            paramList.add(new PrintLine("-------------------------------------", 1, false, 17));
            paramList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String phoneText = receiptInfo.getPhone();
            paramList.add(new PrintLine(phoneText, 1, false, 17));
            String websiteText = DeviceInfo.websiteHost;
            paramList.add(new PrintLine(websiteText, 1, false, 17));
            paramList.add(new PrintLine("\n", 1));
            paramList.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(paramList, new ReceiptStatusCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loader.showErrorDialog(getActivity());
        }
    }

    final void showSummaryDialog() {
        Dialog summaryDialog = new Dialog(getActivity());
        // The window background is made transparent, so only the drawn layout is visible around
        // the content.
        summaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, or Android throws an exception.
        summaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        summaryDialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView bill = summaryDialog.findViewById(R.id.passport_bill);
        TextView commissionText = summaryDialog.findViewById(R.id.passport_commision);
        TextView serviceText = summaryDialog.findViewById(R.id.passport_serviceCost);
        TextView totalText = summaryDialog.findViewById(R.id.passport_totalCost);
        sendButton = summaryDialog.findViewById(R.id.passport_send);
        bill.setText(billAmount);
        commissionText.setText(commission);
        serviceText.setText(serviceCost);
        totalText.setText(totalCost);
        summaryDialog.show();
        // The dialog is shown first and the button visibility set afterwards, but both happen in
        // the same main-thread pass, so the user sees the final state.
        if (!sendEnabled)
            sendButton.setVisibility(View.GONE);
        else
            sendButton.setVisibility(View.VISIBLE);
        // The listener gets the dialog along with the fragment, so it can act on this dialog
        // instance.
        sendButton.setOnClickListener(new CommercialRegisterSendClickListener(this, summaryDialog));
    }

    /**
     * Builds an alert that cannot be cancelled with back or an outside tap, so only the done
     * button closes it; it replaces the reference held in the dialog field.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelClickListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    // Turns the image black and white, using the average red value as threshold
    public Bitmap ditherBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = width * height;
        int[] productPixels = new int[size];
        source.getPixels(productPixels, 0, width, 0, 0, width, height);
        double redSum = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Masking with 0x00ff0000 and shifting right by 16 leaves the red channel as a
                // value from 0 to 255; green and blue are ignored.
                int redPixel = (productPixels[width * i + j] & 0x00ff0000) >> 16;
                redSum += redPixel;
            }
        }
        // The average is truncated to an int, e.g. two pixels with red 100 and 201 give 150.
        int redAverage = (int) (redSum / (double) size);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int redPixel = (productPixels[width * i + j] & 0x00ff0000) >> 16;
                // A pixel exactly equal to the average becomes white, e.g. with an average of 150,
                // red 150 gives 255 and red 149 gives 0.
                if (redPixel >= redAverage) {
                    redPixel = 255;
                } else {
                    redPixel = 0;
                }
                // Writes the same level to red, green and blue with full alpha, so each pixel
                // becomes pure black or pure white.
                productPixels[width * i + j] = 0xFF000000 | redPixel << 16 | redPixel << 8 | redPixel;
            }
        }
        // RGB_565 has no alpha channel, which is enough for a black and white result.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        result.setPixels(productPixels, 0, width, 0, 0, width, height);
        return result;
    }

    public String currentDate() {
        Date currentDate = new Date();
        // Locale.US keeps the digits in ASCII whatever the device language; the result looks like
        // year-month-day with zero padding.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return (dateFormat.format(currentDate.getTime()));
    }

    public String currentTime() {
        Date currentDate = new Date();
        // HH is the 24-hour clock, so 3 pm prints as 15:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return (dateFormat.format(currentDate.getTime()));
    }

    public void printReceiptImage() {
        // The canvas width is the newimage drawable's width minus 100, e.g. 484 becomes 384; that
        // drawable is decoded only to measure it, and the height is fixed at 900.
        Bitmap image = Bitmap.createBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100,
                900,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing and closed after printBitmap completes
        // inside the try block.
        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(image);
        receiptRenderer.drawLogo(image.getWidth());
        String date = currentDate();
        String time = currentTime();
        // The y values are pixel baselines from the top of the 900-pixel canvas, spaced 40 to 50
        // pixels apart.
        receiptRenderer.drawTextCentered("مستخرج السجل التجارى", 170);
        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight(" تكلفة الخدمة : " + totalCost, 220);
        receiptRenderer.drawTextRight(" رقم العميله : " + operationNumber, 270);
        receiptRenderer.drawTextCentered("-----------------------------------------", 320);
        receiptRenderer.drawTextRight("الوقت : " + time, 360);
        receiptRenderer.drawTextRight("التاريخ : " + date, 400);
        receiptRenderer.drawTextCentered("-----------------------------------------", 440);
        receiptRenderer.drawTextCentered("خدمة العملاء", 480);
        receiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, 520);
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, 560);
        receiptRenderer.drawTextCentered("", 610);
        receiptRenderer.drawTextCentered("", 610);
        receiptRenderer.drawTextCentered("", 610);
        // The drawn ARGB_4444 canvas is turned into pure black and white before printing.
        Bitmap ditheredBitmap = ditherBitmap(image);
        try {
            // The font is set before printing the bitmap, using 24x24 ASCII and 48x24 extended
            // glyphs.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(ditheredBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    public void scanPairedDevices() {
        loader.showProgress(true);
        int j;
        int count = 0;
        // Any exception (for example, no adapter) dismisses the loader.
        // The code then continues with the devices collected so far.
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // This local set has the same name as the array field, so the field is reached below
            // as this.pairedDevices.
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bt : pairedDevices) {
                selectedDevice = bt;
                // The address is stored before the name filter runs, so a device that fails the
                // filter leaves its address in that slot until the next device overwrites it.
                deviceAddresses[count] = selectedDevice.getAddress();
                // A device is kept only if its trimmed name contains "POS" or "Razy", matched
                // case-sensitively; devices without a name are skipped.
                if (selectedDevice.getName() != null && (selectedDevice.getName().trim().contains("POS")
                        || selectedDevice.getName().trim().contains("Razy"))) {
                    deviceNames[count] = selectedDevice.getName();
                    this.pairedDevices[count] = selectedDevice;
                    count++;
                    // The loop stops at 10 because the arrays have 10 slots.
                    if (count == 10)
                        break;
                }
            }
        } catch (Exception e) {
            loader.dismiss();
        }
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loader.dismiss();
            return;
        } else {
            // Copies only the filled names, so the picker has no null entries and item j maps to
            // this.pairedDevices[j].
            deviceItems = new String[count];
            for (j = 0; j < count; j++) {
                deviceItems[j] = deviceNames[j];
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        // Cancelling the picker goes to CommercialRegisterProgressCancelListener, and choosing an
        // item goes to PrinterDeviceSelectListener.
        builder.setOnCancelListener(new CommercialRegisterProgressCancelListener(this));
        builder.setItems(deviceItems, new PrinterDeviceSelectListener(this));
        dialog = builder.create();
        dialog.show();
    }

    public void printImage(int id) {
        try {
            Bitmap typeBitmap;
            // decodeResource returns null for a resource it cannot decode, which takes the else
            // branch and only logs the error.
            typeBitmap = BitmapFactory.decodeResource(getResources(), id);
            if (typeBitmap != null) {
                // The bitmap is converted to bytes by BitmapUtils and sent with its width and
                // height, so the printer can lay the data out.
                byte[] data = BitmapUtils.toBytes(typeBitmap);
                int h = typeBitmap.getHeight();
                int w = typeBitmap.getWidth();
                printerManager.printImage(data, w, h);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Draws only when a Bluetooth printer listener has been set, but it returns "success" in every
     * case, whether or not anything was printed.
     */
    public String printBluetoothReceipt() {
        String date = currentDate();
        String time = currentTime();
        if (printListener != null) {
            printCanvas = new PrintCanvas();
            // 576 pixels is the width of the canvas drawn for the Bluetooth printer.
            printCanvas.createCanvas(576);
            printCanvas.setupNormalPaint();
            // The negative y draws the logo 50 pixels above the canvas top, which trims its upper
            // margin.
            printCanvas.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(110, 185, electronicPaymentLabel);
            printCanvas.setupNormalPaint();
            // Values are drawn at x 5 and their Arabic labels at x 270 to 325, so each label sits
            // to the right of its value.
            printCanvas.drawText(5, 235, time);
            printCanvas.drawText(325, 235, timeLabel);
            printCanvas.drawText(5, 270, date);
            printCanvas.drawText(320, 270, dateLabel);
            printCanvas.drawText(0, 305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(115, 340, adminServicesLabel);
            printCanvas.drawText(100, 375, "مستخرج السجل التجاري");
            printCanvas.setupNormalPaint();
            // The name is read from the live nameField text, not from the customerName field.
            printCanvas.drawText(5, 425, "" + nameField.getText().toString());
            printCanvas.drawText(295, 425, nameLabel);
            printCanvas.drawText(5, 460, "" + billAmount);
            printCanvas.drawText(290, 460, serviceCostLabel);
            printCanvas.drawText(5, 495, "" + totalCost);
            printCanvas.drawText(270, 495, totalCostLabel);
            // block tracks the next line's y: with an operation number the lines fall at 530, then
            // 565, 600, 635 and 670; without one the separator moves up to 530.
            int block = 530;
            if (!operationNumber.equals("null")) {
                printCanvas.drawText(5, 530, operationNumber);
                printCanvas.drawText(275, 530, "رقم العملية");
                block = 565;
            }
            printCanvas.drawText(0, block, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            block += 35;
            printCanvas.drawText(100, block, "");
            block += 35;
            printCanvas.drawText(100, block, "");
            block += 35;
            printCanvas.drawText(100, block, "");
            // The cropped bitmap is sent, which removes the unused space below the last line
            // drawn.
            printListener.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

}
