/*
 * Runs a form screen that collects an ID, names, a birth date and a phone number, requests an
 * invoice, shows a quote in a confirm dialog, submits the payment and prints a receipt.
 * onCreateView binds the views, then initialize and loadUserInfo run, and only after that are the
 * click listeners attached. Clicks and network replies go to listener and callback classes
 * constructed with this fragment, which is why many fields are package-visible. Four receipt
 * routes print the same details: text lines through PrinterManager, a Bluetooth canvas bitmap, a
 * PrintService line list, and a thresholded bitmap through IPrinter.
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

import androidx.fragment.app.Fragment;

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

public class MechanicalBirthFragment extends Fragment {

    EditText nationalIdInput, nameInput, motherNameInput, birthDateInput, clientNumberInput;
    /**
     * These hold string copies of the form and quote values, which the network calls read. The
     * receipts read totalCost from here but take the name and phone straight from the EditTexts.
     */
    String clientNumber, billAmount, birthDate, commissionAmount, totalCost, nationalId, serviceCostAmount, customerName, motherName;
    Button doneButton, sendButton;
    DatePickerDialog datePickerDialog;
    UserSession userInfo;
    String titleLabel, nameLabel, dateLabel, timeLabel, phoneLabel, headerLabel, serviceCostLabel;
    Listener listener;
    DialogHelper loadingDialog;
    String printerType;
    /**
     * serviceId is fixed for this screen and sent unchanged with the invoice request. userId and
     * secretKey are filled from UserSession in loadUserInfo and go with both requests.
     */
    private String userId, secretKey, serviceId = "20";
    private ImageView backImage;
    private TextView titleText;
    private PrintCanvas printCanvas;
    private AlertDialog alertDialog;
    private PrinterManager printerService = PrinterManager.getInstance();
    private CompanyPrefs printHelper;
    private DateTimeHelper dateTime;
    private String[] _displayNames;
    /**
     * Formats with at least one integer digit and exactly three decimals, so 5.5 becomes 5.500.
     */
    DecimalFormat numberFormat = new DecimalFormat("#0.000");
    private BluetoothDevice selectedDevice;
    /**
     * The three device arrays each have ten slots, which is why showPairedDevices stops collecting
     * at ten matches.
     */
    BluetoothDevice[] _pairedDevices = new BluetoothDevice[10];
    private String[] _pairedDeviceList = new String[10];
    private BluetoothAdapter bluetoothAdapter;
    BluetoothPrinter bluetoothPrinter = null;
    String[] _deviceNames = new String[10];
    /**
     * This is a boxed value, so it must be assigned before showConfirmDialog unboxes it; a null
     * here throws NullPointerException.
     */
    Boolean canSend;

    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new MechanicalBirthPrinterHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_mechnical_birth, container, false);
        bindViews(view);
        // Views must be bound first, because bindListeners dereferences backImage, doneButton and
        // birthDateInput.
        bindListeners();
        return view;
    }

    private void bindViews(View view) {
        birthDateInput = view.findViewById(R.id.date_in_mech_birth);
        nationalIdInput = view.findViewById(R.id.nationalID_in_mech_birth);
        nameInput = view.findViewById(R.id.name_in_mech_birth);
        motherNameInput = view.findViewById(R.id.motherName_in_mechnical_birth);
        clientNumberInput = view.findViewById(R.id.clientNum_in_mechnical_birth);
        backImage = view.findViewById(R.id.back);
        titleText = view.findViewById(R.id.titleToolbar);
        doneButton = view.findViewById(R.id.done_mechnical_birth);
        // initialize runs from here because it writes titleText, which exists only once it has
        // been bound above.
        initialize();
    }

    private void initialize() {
        String title = getResources().getString(R.string.national_ID_card_Development_of_an_Alexandrian);
        titleText.setText(title);
        dateTime = new DateTimeHelper();
        printHelper = new CompanyPrefs(getActivity());
        // Only printBluetoothReceipt uses these labels; the other receipt routes build their text
        // from literal strings.
        headerLabel = "موجة للدفع الالكترونى";
        timeLabel = "الوقت";
        dateLabel = "التاريخ";
        titleLabel = "خدمات التنمية الأدارية";
        nameLabel = "الاسم";
        phoneLabel = "رقم التليفون";
        serviceCostLabel = "سعر الخدمة";
        loadUserInfo();
    }

    private void loadUserInfo() {
        userInfo = new UserSession(getActivity());
        secretKey = userInfo.getSecretKey();
        userId = userInfo.getUserId();
        printerType = userInfo.getPrinterType();
    }

    private void bindListeners() {
        backImage.setOnClickListener(new DeviceSetupClickListener(this));
        doneButton.setOnClickListener(new PaymentFormSubmitClickListener(this));
        birthDateInput.setOnClickListener(new MechanicalBirthDatePickerClickListener(this));
    }

    final void submitRequest() {
        // The reply is handled by ExtractResponseCallback, built with this fragment. serviceId and
        // the stored credentials are the only non-literal arguments.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey, serviceId, "", "")
                .enqueue(new ExtractResponseCallback(this));
    }

    final void submitPayment() {
        // The form values are read from fields rather than from the EditTexts. They are not
        // assigned in this class, so customerName, nationalId, birthDate, motherName and
        // clientNumber must be set before this call.
        ApiClient.getInstance().createService().extractMechanicalBirthCertificate(userId, secretKey, customerName, nationalId, commissionAmount, totalCost, birthDate, motherName, clientNumber)
                .enqueue(new PaymentResponseCallback(this));
    }

    public void setListener(MechanicalBirthFragment.Listener lis) {
        listener = lis;
    }

    public interface Listener {
        void onMechanicalBirthDone();
    }

    /**
     * Walks the view tree depth-first and empties every EditText it reaches, however deeply
     * nested. Any other leaf view is left alone.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText)view).setText("");
            }
        }
    }

    /**
     * Returns a status string instead of throwing. Printer status 0 gives No paper, status 2 gives
     * Printing error, and status 1 prints only when the battery check passes. Any exception from
     * the printer is logged and mapped to Printing error.
     */
    final String printWirelessReceipt() {
        try {
            int status = printerService.getStatus();
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        return "Printing error";
                    }
                } else if (!printerService.isBatteryOk()) {
                    return "Low baterry";
                } else {
                    // The logo goes first. printLogo catches its own failures, so a missing logo
                    // still lets the text lines print.
                    String date = getCurrentDate();
                    String time = getCurrentTime();
                    printLogo(R.drawable.logo_mobiwire2);
                    printerService.printText("  " + "قيد ميلاد ممكن", true);
                    printerService.printText("  ", true);
                    printerService.printText(" " + "تكلفة الخدمة : " + totalCost, true);
                    printerService.printText(" " + "رقم التليفون : " + clientNumberInput.getText().toString(), true);
                    printerService.printText("--------------------------------", true);
                    printerService.printText("الوقت           " + "            " + time, true);
                    printerService.printText("التاريخ      " + "           " + date, true);
                    printerService.printText("--------------------------------", true);
                    printerService.printText("", true);
                    printerService.printText("", true);
                    printerService.printText("", true);

                }
            } else return "No paper";
        } catch (Exception e) {
            Log.e("**err", e.toString());
            return "Printing error";
        }
        return "success";
    }

    /**
     * The dialog cannot be cancelled, so only the done button, handled by DialogCancelListener,
     * closes it. It is stored in alertDialog, the same field showPairedDevices uses, so whichever
     * dialog is created later replaces the reference.
     */
    public void showMessage(String msg) {
        // Show a message dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Draws onto a PrintCanvas 576 pixels wide, each value at x 5 with its label further right on
     * the same baseline, rows mostly 35 pixels apart. The cropped bitmap is then sent to the
     * printer. Nothing is drawn or sent when bluetoothPrinter is null, yet the method returns
     * success in both cases.
     */
    public String printBluetoothReceipt() {
        String date = getCurrentDate();
        String time = getCurrentTime();
        if (bluetoothPrinter != null) {
            printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupNormalPaint();
            printCanvas.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(110,185 , headerLabel);
            printCanvas.setupNormalPaint();
            printCanvas.drawText(5,235 , time);
            printCanvas.drawText(325, 235, timeLabel);
            printCanvas.drawText(5,270 , date);
            printCanvas.drawText(320, 270, dateLabel);
            printCanvas.drawText(0, 305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.setupBoldLargePaint();
            printCanvas.drawText(105, 340, titleLabel);
            printCanvas.drawText(125, 375, "شهادة ميلاد ممكنة");
            printCanvas.setupNormalPaint();
            // Name and phone come straight from the EditTexts, while the cost comes from the
            // totalCost field.
            printCanvas.drawText(5,425 , "" + nameInput.getText().toString());
            printCanvas.drawText(295,425 , nameLabel);
            printCanvas.drawText(5,460 , "" + clientNumberInput.getText().toString());
            printCanvas.drawText(290,460 , phoneLabel);
            printCanvas.drawText(5, 495, "" + totalCost);
            printCanvas.drawText(270, 495, serviceCostLabel);
            printCanvas.drawText(0, 530, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printCanvas.drawText(100, 565, "");
            printCanvas.drawText(100, 600, "");
            printCanvas.drawText(100, 635, "");
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";

    }

    /**
     * Builds the receipt as a list of PrintLine entries, the first carrying a logo bitmap loaded
     * from assets, and passes it to PrintService with an empty Bundle. Unlike the other routes,
     * time and date come from DateTimeHelper and the service phone from CompanyPrefs.
     */
    final void printMorefunReceipt() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> data = new ArrayList<>();
            PrintLine logoLine = new PrintLine("قيد ميلاد ممكن", 1, false, 17);
            Bitmap logoBitmap = AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png");
            logoLine.setImage(logoBitmap);
            data.add(logoLine);

            String label1 = " " + "تكلفة الخدمة : " + totalCost;
            data.add(new PrintLine( label1, 1));
            String label2 = " " + "رقم التلفون : " + clientNumberInput.getText().toString();
            data.add(new PrintLine( label2, 1));
            data.add(new PrintLine("-------------------------------------", 1, false, 17));
            String time = "الوقت" + " : " + dateTime.getTime();
            data.add(new PrintLine( time, 1));
            String date = "التاريخ" + " : " + dateTime.getDate();
            data.add(new PrintLine( date, 1));

            data.add(new PrintLine("-------------------------------------", 1, false, 17));

            data.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String phoneNumber = printHelper.getPhone();
            data.add(new PrintLine(phoneNumber, 1, false, 17));
            String companyPage = DeviceInfo.websiteHost;
            data.add(new PrintLine(companyPage, 1, false, 17));


            // Two newline entries end the list after the website line.
            data.add(new PrintLine("\n", 1));
            data.add(new PrintLine("\n", 1));
            // Only RemoteException is caught here. MechanicalBirthPrinterStatusCallback is handed to the print
            // call together with the lines.
            PrintService.getInstance().print(data, new MechanicalBirthPrinterStatusCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loadingDialog.showErrorDialog(getActivity());
        }
    }

    /**
     * Renders the receipt onto an ARGB_4444 bitmap that is 900 pixels tall and 100 pixels narrower
     * than the newimage resource. It converts that bitmap to black and white with toBinaryBitmap
     * and prints it through IPrinter inside a PaxPrinterSession opened here.
     */
    public void printPaxReceipt() {
        Bitmap image = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage)
                .getWidth() - 100, 900, Bitmap.Config.ARGB_4444);

        Canvas imageCanvas = new Canvas(image);
        ReceiptRenderer _renderer = new ReceiptRenderer(imageCanvas, getActivity());
        // This local IPrinter shadows the PrinterManager field of the same name, so the printer
        // calls below go to the IPrinter.
        IPrinter printerService = BasicClass.getDal2().getPrinter();
        final PaxPrinterSession _session = PaxPrinterSession.getInstance();
        _session.open();

        _renderer.drawImage(image);
        int width = image.getWidth();
        _renderer.drawLogo(width);
        String date = getCurrentDate();
        final String time = getCurrentTime();
        // Rows step by 50 and then by 40: title at y 170, cost 220, phone 270, rule 320, time 360,
        // date 400, rule 440, heading 480, phone 520, website 560, and the empty rows at 610. All
        // of these fall inside the 900-pixel height.
        int startY = 170;
        _renderer.drawTextCentered("قيد ميلاد ممكن", startY);
        startY += 50;
        // Size 33 applies from the cost row through the website row and drops to 22 only for the
        // trailing empty rows.
        _renderer.setTextSize(33);
        _renderer.drawTextRight(" " + "تكلفة الخدمة : " + totalCost, startY);
        startY += 50;
        _renderer.drawTextRight(" " + "رقم التلفون : " + clientNumberInput.getText().toString(), startY);
        startY += 50;
        _renderer.drawTextCentered("-----------------------------------------", startY);
        startY += 40;
        _renderer.drawTextRight("الوقت" + " : " + time, startY);
        startY += 40;
        _renderer.drawTextRight("التاريخ" + " : " + date, startY);
        startY += 40;
        _renderer.drawTextCentered("-----------------------------------------", startY);
        startY += 40;
        _renderer.drawTextCentered("خدمة العملاء", startY);
        startY += 40;
        // The service phone here comes from DeviceInfo, not from CompanyPrefs as in
        // printMorefunReceipt.
        String phoneNumber = DeviceInfo.customerServicePhone;
        _renderer.drawTextCentered(phoneNumber, startY);
        startY += 40;
        String companyPage = DeviceInfo.websiteHost;
        _renderer.drawTextCentered(companyPage, startY);
        _renderer.setTextSize(22);
        startY += 50;
        _renderer.drawTextCentered("", startY);
        _renderer.drawTextCentered("", startY);
        _renderer.drawTextCentered("", startY);

        final Bitmap temp4 = toBinaryBitmap(image);
        try {
            printerService.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printerService.printBitmap(temp4);
            _session.close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());

        }
    }

    /**
     * Converts to black and white by comparing each pixel's red channel with the mean red value
     * over the whole image.
     */
    public Bitmap toBinaryBitmap(Bitmap sourceBitmap) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int numPixels = width * height;

        //Step 1: collect the pixels
        int[] pixels = new int[numPixels];
        sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        //Step 2: compute average brightness
        double avg = 0;
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int pixel = pixels[row * width + col];
                // Only bits 16 to 23, the red channel, count as brightness; for pixel 0xFF804020
                // that gives 0x80, which is 128.
                int brightness = (pixel & 0x00ff0000) >> 16;
                avg += brightness;
            }
        }
        // For example, two pixels with red 100 and 200 give avg 150.
        avg /= numPixels;

        //Step 3: create binary brightness image
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int pixel = pixels[row * width + col];
                int brightness = (pixel & 0x00ff0000) >> 16;
                // The mean is truncated before the comparison, so with avg 150.6 a red value of
                // 150 turns white and 149 turns black.
                if (brightness >= (int) avg) {
                    pixel = 0x00ffffff; //white
                } else {
                    pixel = 0x00000000; //black
                }

                // Alpha is forced to 0xFF so every output pixel is opaque.
                pixel = 0xff000000 | pixel; //set A
                pixels[row * width + col] = pixel;
            }
        }

        //Step 4: generate the binary bitmap
        Bitmap binaryBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // RGB_565 holds pure black and pure white exactly, so the thresholded values survive the
        // conversion.
        binaryBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return binaryBitmap;
    }

    /**
     * Lists bonded Bluetooth devices whose trimmed name contains POS or Razy, case-sensitively, so
     * "MyPOS 2" qualifies and "pos 2" does not. An exception during the scan dismisses the
     * progress dialog but keeps whatever had matched. If nothing matched, a message replaces the
     * chooser; otherwise the chooser's items go to PrinterSelectListener and its cancel to
     * ProgressCancelListener.
     */
    public void showPairedDevices() {
        loadingDialog.showProgress(true);
        int index = 0;
        int counter = 0;
        try {

            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice device : pairedDevices) {
                selectedDevice = device;
                _pairedDeviceList[counter] = selectedDevice.getAddress();
                // A device whose name is null is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy"))) {
                    _deviceNames[counter] = device.getName();
                    _pairedDevices[counter] = selectedDevice;
                    counter++;
                }
                // The arrays hold ten entries, so collection stops at the tenth match.
                if (counter == 10)
                    break;
            }
        } catch (Exception e) {
            loadingDialog.dismiss();
        }
        if (counter == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }


        // For each i below counter, _displayNames[i] and _pairedDevices[i] name the same device,
        // so a chooser position maps straight back to its device.
        _displayNames = new String[counter];
        for (index = 0; index < counter; index++) {
            _displayNames[index] = _deviceNames[index];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new ProgressCancelListener(this));
        builder.setItems(_displayNames, new PrinterSelectListener(this));
        alertDialog = builder.create();
        alertDialog.show();

    }

    public String getCurrentDate() {
        Date date = new Date();
        // Locale.US keeps the digits ASCII whatever the device locale, giving year, month and day
        // joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date.getTime());
    }

    public String getCurrentTime() {
        Date date = new Date();
        // Uses 24-hour time with a hyphen, not a colon, between hours and minutes, for example
        // 09-05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH-mm", Locale.US);
        return sdf.format(date.getTime());
    }

    /**
     * Decodes a drawable, converts it with BitmapUtils.toBytes and prints it with its pixel width
     * and height. A null decode or any exception is only logged, so the caller carries on without
     * a logo.
     */
    public void printLogo(int logoId) {

        try {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), logoId);
            if (null != mBitmap) {
                byte[] data = BitmapUtils.toBytes(mBitmap);
                int height = mBitmap.getHeight();
                int width = mBitmap.getWidth();
                printerService.printImage(data, width, height);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Shows billAmount, commissionAmount, serviceCostAmount and totalCost in a dialog with no
     * title and a transparent background, so those fields must be filled before this is called.
     */
    final void showConfirmDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);

        TextView bill = dialog.findViewById(R.id.passport_bill);
        TextView commision = dialog.findViewById(R.id.passport_commision);
        TextView serviceCost = dialog.findViewById(R.id.passport_serviceCost);
        TextView endUserPay = dialog.findViewById(R.id.passport_totalCost);
        sendButton = dialog.findViewById(R.id.passport_send);

        bill.setText(billAmount);
        commision.setText(commissionAmount);
        serviceCost.setText(serviceCostAmount);
        endUserPay.setText(totalCost);

        dialog.show();
        // canSend only hides the send button; its click listener is attached either way.
        if (canSend) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }

        sendButton.setOnClickListener(new ConfirmRetryClickListener(this, dialog));
    }
}
