/*
 * A Fragment that runs a passport service payment screen. It reads credentials and the printer
 * type from the session, fills a two-entry city spinner, and sends invoice and payment requests
 * through ApiClient; the callback objects handle the results asynchronously. Receipts can be
 * printed four ways: text lines through PrinterManager, a line list through PrintService, a
 * rendered and binarized bitmap on a PAX printer, or a canvas bitmap on a Bluetooth printer after
 * the user picks a paired device. onCreateView must bind the views before setupData and
 * bindListeners touch them. The cost and customer fields are only read in this class, never
 * assigned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.SpinnerStringAdapter;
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

public class PassportFragment extends Fragment {

    /**
     * passportType, customerName, nationalId and jobTitle are sent as they are by
     * sendPaymentRequest.
     */
    String passportType;
    String printerType;
    String customerName;
    String nationalId;
    /**
     * The label fields are set once in setupData, and only printBluetoothReceipt prints them next
     * to their values.
     */
    String jobTitle, customerNameLabel, serviceLabel, passportLabel, amountLabel, companyLabel, timeLabel, dateLabel;
    private ImageView backButton;
    DialogHelper loadingController;
    EditText nameInput, nationalIdInput, professionInput;
    /**
     * The cost strings are shown in showServicesDialog and printed on receipts; totalCost and
     * commission are also sent with the payment request.
     */
    String billAmount, serviceCost, commission, totalCost;
    Spinner citySpinner;
    private TextView titleView;
    /**
     * pairedNames, pairedDevices and pairedAddresses hold ten slots each, and showPairedDevices
     * stops collecting at ten matches so no index goes past the end.
     */
    String[] pairedNames = new String[10];
    private String secretKey, userId;
    UserSession sessionStore;
    Button doneButton, sendButton;
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs serviceInfo;
    /**
     * Decides whether showServicesDialog shows or hides its send button.
     */
    boolean sendEnabled;
    OnDoneListener doneListener;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Sent unchanged with both the invoice inquiry and the payment request.
     */
    private String serviceId = "11";
    private PrinterManager printerManager = PrinterManager.getInstance();
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private BluetoothDevice selectedDevice;
    private String[] pairedDeviceNames;

    /**
     * Formats to three decimals; for example 12.5 becomes "12.500".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.000");
    private String[] pairedAddresses = new String[10];
    private AlertDialog pairedDialog;
    /**
     * Stays null until a device is connected, and printBluetoothReceipt draws nothing while it is
     * null.
     */
    BluetoothPrinter printer = null;
    private PrintCanvas printBuilder;

    /**
     * The listener is kept in doneListener by setListener.
     */
    public interface OnDoneListener {
        public void onPassportDone();
    }

    /**
     * Called from bindViews, so titleView must already be bound. The spinner is filled last, after
     * the session values are loaded.
     */
    private void setupData() {
        titleView.setText(getResources().getString(R.string.passport));
        dateTimeHelper = new DateTimeHelper();
        serviceInfo = new CompanyPrefs(getActivity());
        companyLabel = "موجة للدفع الالكترونى";
        passportLabel = "خدمات التنمية الأدارية";
        customerNameLabel = "الاسم";
        serviceLabel = "سعر الخدمة";
        amountLabel = "اجمالي التكلفة";
        timeLabel = "الوقت";
        dateLabel = "التاريخ";
        loadUserInfo();
        setupCitySpinner();
    }

    /**
     * The request uses the userId and secretKey that loadUserInfo stored, so setupData must have
     * run first. ReportCallback receives the reply off this call stack.
     */
    final void sendInquiry() {
        ApiClient.getInstance()
                .createService()
                .getInvoice("v2", "", userId, secretKey, serviceId, "", "")
                .enqueue(new ReportCallback(this));
    }

    private void loadUserInfo() {
        sessionStore = new UserSession(getActivity());
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * The handler keeps a reference to this fragment so print messages can call back into it.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PassportPrintHandler(this);

    /**
     * Must run after bindViews, because both buttons are null until then.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new SaveClickListener(this));
        doneButton.setOnClickListener(new SecondaryPrintFormClickListener(this));
    }


    /**
     * Passes the customer fields and costs as they stand when it is called; CardPaymentCallback
     * handles the reply.
     */
    final void sendPaymentRequest() {
        ApiClient.getInstance()
                .createService()
                .payPassport(userId, secretKey, serviceId, passportType, customerName, nationalId, jobTitle, totalCost, commission)
                .enqueue(new CardPaymentCallback(this));
    }


    /**
     * Status 0 or 2 returns a message and leaves the screen open. Status 1 with a good battery
     * prints and then falls through to the Result screen, but status 1 with a low battery returns
     * early. Any other status, and any exception, also goes to Result. For example, status 1 with
     * isBatteryOk false returns "Low baterry" and prints nothing.
     */
    final String printReceiptAndFinish() {
        try {
            switch (printerManager.getStatus()) {
                case 0:
                    return "No paper";

                case 2:
                    return "Printing error";

                case 1:
                    if (printerManager.isBatteryOk()) {

                        String date = currentDate();
                        String time = currentTime();
                        printImage(R.drawable.logo_mobiwire2);
                        // The true flag is passed with every line; the blank lines at the end feed
                        // paper past the last dashed line.
                        printerManager.printText("  " + "جواز سفر", true);
                        printerManager.printText("  ", true);
                        printerManager.printText(" تكلفة الخدمة : " + totalCost, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("الوقت" + "                       " + time, true);
                        printerManager.printText("التاريخ" + "                 " + date, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        break;
                    }

                    return "Low baterry";

                default:
                    break;
            }

        } catch (Exception localException) {
            // The exception is only logged, so execution continues and still opens the Result
            // screen.
            Log.e("**err", localException.toString());
        }

        // The clear-task and new-task flags make Result the only activity left, so Back cannot
        // return to this form.
        final Intent intent = new Intent(getActivity(), Result.class);
        intent.putExtra("keyR", "13");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Builds the receipt as a list of lines for PrintService. ConnectResultCallback receives the
     * outcome, and a RemoteException is printed and the error dialog shown.
     */
    final void printCustomerCopy() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printData = new ArrayList<>();
            // The header line carries the logo, loaded from assets rather than drawable resources.
            PrintLine header = new PrintLine("جواز سفر", 1, false,
                    17);
            header.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            printData.add(header);
            String serviceFee = " تكلفة الخدمة : " + totalCost;
            PrintLine serviceFeePrintLine = new PrintLine(serviceFee, 1);
            printData.add(serviceFeePrintLine);
            PrintLine components = new PrintLine("-------------------------------------", 1, false,
                    17);
            printData.add(components);
            // Time and date here come from dateTimeHelper, which setupData creates, unlike the
            // other printers that use currentTime and currentDate.
            String timeAndDate = "الوقت : " + dateTimeHelper.getTime();
            PrintLine Line3 = new PrintLine(timeAndDate, 1);
            printData.add(Line3);
            String timeAndDate2 = "التاريخ : " + dateTimeHelper.getDate();
            PrintLine Line4 = new PrintLine(timeAndDate2, 1);
            printData.add(Line4);
            PrintLine Line5 = new PrintLine("-------------------------------------", 1, false,
                    17);
            printData.add(Line5);
            PrintLine Line6 = new PrintLine("خدمة العملاء", 1, false,
                    17);
            printData.add(Line6);
            // The phone comes from CompanyPrefs; the website is a static value on DeviceInfo.
            String phone = serviceInfo.getPhone();
            PrintLine Line9 = new PrintLine(phone, 1, false,
                    17);
            printData.add(Line9);
            String website = DeviceInfo.websiteHost;
            PrintLine Line2 = new PrintLine(website, 1, false,
                    17);
            printData.add(Line2);
            // The two newline lines leave blank paper after the website line.
            PrintLine Line7 = new PrintLine("\n", 1);
            printData.add(Line7);
            PrintLine Line8 = new PrintLine("\n", 1);
            printData.add(Line8);
            // The bundle is passed empty; ConnectResultCallback gets the print outcome.
            PrintService.getInstance().print(printData, new ConnectResultCallback(this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            loadingController.showErrorDialog(getActivity());
        }
    }

    /**
     * The Cairo entry comes first, so it is the spinner's initial selection.
     */
    private void setupCitySpinner() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.passport_cairo));
        list.add(getResources().getString(R.string.passport_alex));

        SpinnerStringAdapter adapter = new SpinnerStringAdapter(getActivity(), list);
        citySpinner.setAdapter(adapter);
    }

    final void showServicesDialog() {
        final Dialog dialog = new Dialog(getActivity());
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        }

        TextView mBill = dialog.findViewById(R.id.passport_bill);
        TextView mCommission = dialog.findViewById(R.id.passport_commision);
        TextView mServiceCost = dialog.findViewById(R.id.passport_serviceCost);
        TextView mTotalCost = dialog.findViewById(R.id.passport_totalCost);

        // sendButton is reassigned to the new dialog's button each time the dialog opens.
        sendButton = dialog.findViewById(R.id.passport_send);

        mBill.setText(billAmount);
        mCommission.setText(commission);
        mServiceCost.setText(serviceCost);
        mTotalCost.setText(totalCost);
        dialog.show();

        // When sendEnabled is false the user sees the costs but cannot submit.
        if (!sendEnabled)
            sendButton.setVisibility(View.GONE);//SEND GONE
        else sendButton.setVisibility(View.VISIBLE);

        // The listener gets the dialog so it can dismiss it when confirming.
        sendButton.setOnClickListener(new ConfirmConnectListener(this, dialog));
    }


    /**
     * Draws the receipt onto an off-screen bitmap and sends it to the PAX printer. The canvas is
     * 100 px narrower than the background image and 900 px tall; for example, a 484 px wide image
     * gives a 384 × 900 canvas. Text rows sit at fixed y offsets from 170 to 560.
     */
    public void printPassport() {
        String date = currentDate();
        String time = currentTime();
        Bitmap FinalImage = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        Bitmap textAsBitmap = Bitmap.createBitmap(FinalImage.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(textAsBitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, getActivity());
        IPrinter iPrinter;
        iPrinter = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed only after printBitmap succeeds.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(textAsBitmap);
        renderer.drawLogo(textAsBitmap.getWidth());
        renderer.drawTextCentered("جواز سفر", 170);

        renderer.setTextSize(33);
        renderer.drawTextRight(" تكلفة الخدمة : " + totalCost, 220);
        renderer.drawTextCentered("-----------------------------------------", 270);
        renderer.drawTextRight("الوقت : " + time, 310);
        renderer.drawTextRight("التاريخ : " + date, 350);
        renderer.drawTextCentered("-----------------------------------------", 390);
        renderer.drawTextCentered("خدمة العملاء", 430);
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, 470);
        renderer.drawTextCentered(DeviceInfo.websiteHost, 510);
        renderer.drawTextCentered("", 560);
        renderer.drawTextCentered("", 560);
        renderer.drawTextCentered("", 560);
        // The drawing is turned into pure black and white before it is sent to the printer.
        Bitmap finally_bitmap = binarize(textAsBitmap);

        try {
            iPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            iPrinter.printBitmap(finally_bitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }


    }

    /**
     * Collects bonded Bluetooth devices whose trimmed name contains "POS" or "Razy", then lists
     * them in a picker. For example, with three bonded devices of which two match, the dialog
     * shows two names. The tapped position i matches pairedDevices[i], because matches are stored
     * in order from index 0.
     */
    public void showPairedDevices() {
        loadingController.showProgress(false);
        int index = 0;
        int bluetoothDeviceIndex = 0;

        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice paired : pairedDevices) {
                selectedDevice = paired;
                // The address is written at the current match count before the name test, so a
                // later device can overwrite that slot.
                pairedAddresses[bluetoothDeviceIndex] = selectedDevice.getAddress();
                if (selectedDevice.getName() != null && (selectedDevice.getName().trim().contains("POS") || selectedDevice.getName().trim().contains("Razy"))) {
                    this.pairedNames[bluetoothDeviceIndex] = selectedDevice.getName();
                    this.pairedDevices[bluetoothDeviceIndex] = selectedDevice;
                    bluetoothDeviceIndex++;
                }

                if (bluetoothDeviceIndex == 10) {
                    break;
                }
            }
        } catch (Exception ex) {
            loadingController.dismiss();
        }

        if (bluetoothDeviceIndex == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingController.dismiss();
            return;
        }

        // setItems needs an array exactly as long as the list, so the names are copied out of the
        // ten-slot array.
        pairedDeviceNames = new String[bluetoothDeviceIndex];
        while (index < bluetoothDeviceIndex) {
            pairedDeviceNames[index] = this.pairedNames[index];
            index++;
        }

        final AlertDialog.Builder pairedDevicesDialog = new AlertDialog.Builder(getActivity());

        pairedDevicesDialog.setTitle(getResources().getString(R.string.pairedDevices));
        pairedDevicesDialog.setOnCancelListener(new CardDialogCancelListener(this));

        pairedDevicesDialog.setItems(pairedDeviceNames, new CardDeviceSelectListener(this));

        pairedDialog = pairedDevicesDialog.create();
        pairedDialog.show();
    }

    /**
     * Draws a 576 px wide receipt, with values at x = 5 and labels near the right edge on rows
     * spaced 35 px apart. It then crops the bitmap and sends it to the connected printer. It
     * returns "success" even when printer is null and nothing was printed.
     */
    public String printBluetoothReceipt() {
        String date = currentDate();
        String time = currentTime();
        Bitmap finally_bitmap;

        if (printer != null) {
            printBuilder = new PrintCanvas();
            printBuilder.createCanvas(576);

            printBuilder.setupNormalPaint();
            printBuilder.drawImage(90f, -50f, getActivity(), R.drawable.logo_blutooth);

            printBuilder.setupBoldLargePaint();
            printBuilder.drawText(110, 185, companyLabel);

            printBuilder.setupBoldLargePaint();
            printBuilder.drawText(105, 235, passportLabel);
            printBuilder.drawText(170, 270, "جواز سفر");

            printBuilder.setupNormalPaint();
            // The name is taken live from nameInput, not from the customerName field.
            printBuilder.drawText(5, 320, "" + nameInput.getText().toString());
            printBuilder.drawText(295, 320, customerNameLabel);
            printBuilder.drawText(5, 355, "" + billAmount);
            printBuilder.drawText(290, 355, serviceLabel);
            printBuilder.drawText(5, 390, "" + totalCost);
            printBuilder.drawText(270, 390, amountLabel);
            printBuilder.drawText(0, 425, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");

            printBuilder.drawText(5, 460, time);
            printBuilder.drawText(325, 460, timeLabel);
            printBuilder.drawText(5, 495, date);
            printBuilder.drawText(320, 495, dateLabel);
            printBuilder.drawText(0, 530, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            printBuilder.drawText(100, 565, "");
            printBuilder.drawText(100, 600, "");
            printBuilder.drawText(100, 635, "");

            finally_bitmap = printBuilder.getCroppedBitmap();
            printer.printBitmap(finally_bitmap);
        }
        return "success";
    }

    /**
     * setupData is called only after every view is found, because it writes to titleView and
     * citySpinner.
     */
    private void bindViews(View v) {
        backButton = v.findViewById(R.id.back);
        titleView = v.findViewById(R.id.titleToolbar);
        citySpinner = v.findViewById(R.id.spinner_passport);
        nameInput = v.findViewById(R.id.name_in_passport);
        nationalIdInput = v.findViewById(R.id.national_id_passport);
        professionInput = v.findViewById(R.id.profession_passport);
        doneButton = v.findViewById(R.id.done_passport);
        setupData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as a Fragment's onCreateView
        // requires.
        View view = inflater.inflate(R.layout.frg_passport, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }


    public void setListener(OnDoneListener listener) {
        doneListener = listener;
    }

    /**
     * Locale.US keeps the digits Western regardless of the device language; the pattern yields
     * year-month-day.
     */
    public String currentDate() {
        Date anchorDate = new Date();
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(anchorDate.getTime());
    }

    /**
     * The pattern uses a hyphen, so 14:05 is written as "14-05".
     */
    public String currentTime() {
        Date anchorDate = new Date();
        String format = "HH-mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(anchorDate.getTime());
    }

    /**
     * A resource that cannot be decoded only logs an error. Otherwise the bitmap is converted to
     * bytes and passed with its width and height.
     */
    public void printImage(int bitmapResourceId) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), bitmapResourceId);
            if (bitmap != null) {
                byte[] data = BitmapUtils.toBytes(bitmap);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                PrinterManager printerManager1 = this.printerManager;
                printerManager1.printImage(data, width, height);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Walks the view tree depth-first, so EditTexts inside nested layouts are cleared too.
     */
    public void clearEditTexts(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup)
                clearEditTexts((ViewGroup) v);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
        }
    }

    /**
     * The dialog replaces the reference in pairedDialog, and because it cannot be cancelled, only
     * the Done button closes it.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getResources().getString(R.string.done), new CardDialogCancelClick(this));
        pairedDialog = alertDialog.create();
        pairedDialog.setCancelable(false);
        pairedDialog.show();
    }

    /**
     * Sets each pixel to white or black by comparing its red channel with the mean red value of
     * the whole image; green and blue are ignored. For example, red values 10 and 200 give a
     * threshold of 105, so the first pixel turns black and the second white.
     */
    public Bitmap binarize(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        double red;

        int[] pixels = new int[width * height];

        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 0;

        double total = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                red = (pixels[(y * width) + x] & 0x00FF0000) >> 16;
                total += red;
            }
        }

        // Held as a double so the division below is not an integer division.
        double pixelCount = width * height;

        // threshold is the average red value
        int threshold = (int) (total / pixelCount);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                index = y * width + x;

                int luminance = (pixels[index] & 0x00FF0000) >> 16;

                if (luminance >= threshold) {
                    pixels[index] = 0xFFFFFFFF;//make pixel white
                } else {
                    pixels[index] = 0xFF000000;//make pixel black
                }

            }
        }

//create Bitmap from our modified pixels array.
        Bitmap bmpBlackWhite = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmpBlackWhite.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmpBlackWhite;
    }

}
