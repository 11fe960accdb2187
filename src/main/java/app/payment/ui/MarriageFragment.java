/*
 * Collects a mechanical marriage-certificate form, sends an invoice inquiry and a payment request
 * to the remote API, shows the returned amounts in a dialog, and prints a receipt through one of
 * four paths: PrinterManager text lines, a PrintService line list, a PAX bitmap, or a Bluetooth
 * canvas. onCreateView runs bindViews, which ends in initHelpers and loadSettings, and then
 * setListeners, so views, labels and stored credentials all exist before any listener can fire.
 * The amount fields and the form fields are shared state: the details dialog, sendPayment and
 * every receipt path read them. Click and network handling is passed to small helper classes that
 * each receive this fragment.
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
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarriageFragment extends androidx.fragment.app.Fragment {

    Button payButton;
    Button sendButton;

    /**
     * Of these, sendPayment sends the husband and wife names and national IDs and the client
     * number; every receipt prints the client number straight from clientNumberInput instead.
     */
    String husbandName, wifeName, wifeMother, husbandMother, wifeNationalId, husbandNationalId, marriageDate, clientNumber;
    EditText wifeNameInput, husbandNameInput, wifeMotherInput, husbandMotherInput, wifeNationalIdInput, husbandNationalIdInput, marriageDateInput, clientNumberInput;

    /**
     * The details dialog shows all four amounts, sendPayment also sends commission and totalCost,
     * and every receipt path prints totalCost.
     */
    String billAmount,commission,serviceCost, totalCost;

    /**
     * Text labels for the Bluetooth receipt, assigned in initHelpers.
     */
    String dateTitle;
    String timeTitle;
    String phoneTitle;

    String costTitle;
    String servicesTitle;
    /**
     * Read from UserSession in loadSettings.
     */
    String printerType;

    String merchantName;

    ReceiptListener listener;

    DatePickerDialog datePicker;
    private DateTimeHelper clock;

    UserSession prefs;

    /**
     * Controls whether showDetailsDialog shows or hides its send button.
     */
    boolean sendAllowed;
    DialogHelper loadingDialog;

    /**
     * Only serviceId has an initializer; userId and secretKey stay null until loadSettings fills
     * them. sendInquiry sends serviceId as the service to query.
     */
    private String userId,secretKey,serviceId ="19";

    // toolbar
    private ImageView backButton;
    private TextView titleView;

    // bluetooth
    BluetoothDevice[] foundDevices = new BluetoothDevice[10];
    /**
     * Formats with at least one integer digit and exactly three decimals, e.g. 12.5 becomes
     * "12.500".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");

     /**
      * When this is null, printBluetoothReceipt draws nothing and still returns "success".
      */
     BluetoothPrinter printerSink = null;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice selectedDevice;
    private AlertDialog dialog;
    private String[] deviceAddresses = new String[10];
    private String[] deviceNameItems;
    String[] deviceNames = new String[10];
    private PrintCanvas receiptBuilder;

    private CompanyPrefs merchantInfo;

    private PrinterManager printerHelper;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it; this one
     * only fetches the shared PrinterManager instance.
     */
    public MarriageFragment() {
        printerHelper = PrinterManager.getInstance();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new MarriagePrinterHandler(this);

    public interface ReceiptListener {
        void onMarriageDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before setListeners, because setListeners dereferences the buttons
        // and inputs that bindViews looks up.
        View view = inflater.inflate(R.layout.frg_mechnical_marriage, container, false);
        bindViews(view);
        setListeners();
        return view;
    }

    private void bindViews(View view) {

        backButton = (ImageView) view.findViewById(R.id.back);
        titleView = (TextView) view.findViewById(R.id.titleToolbar);
        husbandMotherInput = (EditText) view.findViewById(R.id.husbandMother);
        wifeMotherInput = (EditText) view.findViewById(R.id.wifeMother);
        husbandNameInput = (EditText) view.findViewById(R.id.husband_name_mar);
        wifeNameInput = (EditText) view.findViewById(R.id.wife_name_mar);
        wifeNationalIdInput = (EditText) view.findViewById(R.id.nationa_id_wife);
        husbandNationalIdInput = (EditText) view.findViewById(R.id.national_id_husband);
        clientNumberInput = (EditText) view.findViewById(R.id.clientNum_marr);
        marriageDateInput = (EditText) view.findViewById(R.id.date_marriage);
        payButton = (Button) view.findViewById(R.id.pay_marriage);

        // Runs last here because initHelpers writes into titleView, which has to be found first.
        initHelpers();
    }

    private void setListeners() {

        backButton.setOnClickListener(new ToolbarClickListener(this));
        marriageDateInput.setOnClickListener(new MarriageDatePickerClickListener(this));

        payButton.setOnClickListener(new FormSubmitListener(this));

    }

    private void initHelpers() {

        // Needs an attached activity, which is the case while onCreateView runs.
        titleView.setText(getResources().getString(R.string.mechanical_marriage_certificate));

        clock = new DateTimeHelper();
        merchantInfo = new CompanyPrefs(getActivity());
        // Labels for the Bluetooth receipt, in the order they are drawn.
        merchantName = "موجة للدفع الالكترونى";
        timeTitle = "الوقت";
        dateTitle = "التاريخ";
        servicesTitle = "خدمات التنمية الأدارية";
        phoneTitle = "رقم التليفون";
        costTitle = "اجمالي التكلفة";

        // Runs at the end so that userId and secretKey are set before sendPayment or sendInquiry
        // can be triggered.
        loadSettings();
    }

    public void setListener(ReceiptListener listener) {
        this.listener = listener;
    }

    /**
     * Enqueues the request asynchronously, so it returns at once and
     * WirelessPaymentResponseCallback handles the reply; the name, ID, number and amount fields
     * must be filled before this is called.
     */
    final void sendPayment() {

        ApiClient.getInstance()
                .createService()
                .extractBirthCertificate(userId,secretKey,husbandName,husbandNationalId,wifeName,wifeNationalId,clientNumber,commission
                        ,totalCost)
                .enqueue(new WirelessPaymentResponseCallback(this));

    }

    /**
     * Sends the fixed version "v2", empty strings for the other filter arguments, the stored
     * credentials and serviceId; SubmitCallback receives the result.
     */
    final void sendInquiry() {

        ApiClient.getInstance()
                .createService()
                .getInvoice("v2","",userId,secretKey,serviceId,"","")
                .enqueue(new SubmitCallback(this));
    }

    private void loadSettings() {

        prefs = new UserSession(getActivity());

        secretKey = prefs.getSecretKey();
        userId = prefs.getUserId();
        printerType = prefs.getPrinterType();
    }

    final void showDetailsDialog() {

        // The transparent background lets the layout's own shape show, and the title feature has
        // to be requested before setContentView, as Android requires.
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);

        TextView billAmountView = (TextView) dialog.findViewById(R.id.passport_bill);
        TextView commissionView = (TextView) dialog.findViewById(R.id.passport_commision);
        TextView servicetCostView = (TextView) dialog.findViewById(R.id.passport_serviceCost);
        TextView totalCostView = (TextView) dialog.findViewById(R.id.passport_totalCost);
        sendButton = (Button) dialog.findViewById(R.id.passport_send);

        billAmountView.setText(billAmount);
        commissionView.setText(commission);
        servicetCostView.setText(serviceCost);
        totalCostView.setText(totalCost);


        dialog.show();


        // Visibility is set after show, so the amounts are always displayed and the send action
        // only appears when sendAllowed is true.
        if(sendAllowed ==false){


            sendButton.setVisibility(View.GONE);
        }else{


            sendButton.setVisibility(View.VISIBLE);
        }

        // The listener receives the dialog as well as the fragment so it can act on this dialog.
        sendButton.setOnClickListener(new ConnectivityCheckClickListener(this,dialog));
    }

    /**
     * Returns a status string for the caller: status 0 gives "No paper", 2 gives "Printing error",
     * and 1 with a bad battery gives "Low baterry". Status 1 with a good battery prints the ticket
     * and breaks out of the switch, so case 2 is not reached. Any other status skips printing and
     * also returns "success". Any exception is logged and reported as "Printing error".
     */
    final String printTicket() {

        try {
            int ret = printerHelper.getStatus();
            switch (ret) {
                case 0:
                    return "No paper";
                case 1:
                    if (!(printerHelper.isBatteryOk())) {
                        return "Low baterry";
                    } else {

                        String date = getDate();
                        String time = getTime();

                        // The logo is printed before the text, so it sits at the top of the
                        // ticket.
                        printLogo(R.drawable.logo_mobiwire2);

                        printerHelper.printText("  " + "قيد زواج مميكن", true);
                        printerHelper.printText("  ", true);

                        printerHelper.printText(" تكلفة الخدمة : " + totalCost, true);
                        printerHelper.printText(" رقم التليفون : " + clientNumberInput.getText().toString(), true);

                        printerHelper.printText("--------------------------------", true);
                        // The fixed run of spaces pushes the time and date values away from their
                        // labels on the same line.
                        printerHelper.printText("الوقت" + "                       " + time, true);
                        printerHelper.printText("التاريخ" + "                 " + date, true);
                        printerHelper.printText("--------------------------------", true);

                        // The three empty lines leave blank paper after the footer.
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);

                        break;
                    }
                case 2:
                    return "Printing error";
            }

        } catch (Exception e) {
            Log.e("**err", e.toString());
            return "Printing error";
        }
        return "success";
    }

    /**
     * Builds the receipt as an ordered PrintLine list and hands it to PrintService together with a
     * status callback and an empty Bundle. Only a RemoteException from that call is caught here,
     * and it is reported to the user through showMessage.
     */
    final void printCertificate() {

        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLines = new ArrayList<>();

            printLines.add(new PrintLine("قيد زواج مميكن", 1, false, 17));
            // The asset logo is attached to the first entry, the title line.
            printLines.get(0).setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            printLines.add(new PrintLine(" تكلفة الخدمة : " + totalCost, 1));
            printLines.add(new PrintLine(" رقم التلفون : " + clientNumberInput.getText().toString(), 1));

            printLines.add(new PrintLine("-------------------------------------", 1, false, 17));

            printLines.add(new PrintLine("الوقت : " + clock.getTime(), 1));
            printLines.add(new PrintLine("التاريخ : " + clock.getDate(), 1));

            printLines.add(new PrintLine("-------------------------------------", 1, false, 17));

            printLines.add(new PrintLine("خدمة العملاء", 1, false, 17));
            // The phone number comes from CompanyPrefs here, while printPaxReceipt uses the fixed
            // DeviceInfo number.
            printLines.add(new PrintLine(merchantInfo.getPhone(), 1, false, 17));
            printLines.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));


            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));

            PrintService.getInstance().print(printLines, new MarriagePrintStatusCallback(this), bundle);


        } catch (RemoteException e) {
            e.printStackTrace();
            showMessage("Printing error");
        }
    }

    /**
     * Locale.US keeps ASCII digits even when the device locale would format numbers with other
     * digits; the result is a zero-padded year-month-day string.
     */
    public String getDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(date.getTime());
    }

    /**
     * 24-hour clock, so 9:05 pm becomes "21:05".
     */
    public String getTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        return formatter.format(date.getTime());
    }

    /**
     * Draws the receipt onto an offscreen bitmap, converts it to pure black and white with
     * toBinaryBitmap, and sends the result to the PAX printer. The PAX session is opened before
     * drawing and closed only after printBitmap returns without throwing; a PrinterDevException
     * skips the close and is only logged.
     */
    public void printPaxReceipt() {


        Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage);


        // The canvas is the template's width minus 100 pixels and a fixed 900 pixels tall; a
        // 484-pixel-wide template gives a 384-pixel canvas.
        Bitmap printBitmap = Bitmap.createBitmap(tempBitmap.getWidth() - 100, 900,
                Bitmap.Config.ARGB_4444);


        Canvas canvas = new Canvas(printBitmap);
        ReceiptRenderer r = new ReceiptRenderer(canvas,getActivity());

        IPrinter printer = BasicClass.getDal2().getPrinter();

        PaxPrinterSession.getInstance().open();

        r.drawImage(printBitmap);

        r.drawLogo(printBitmap.getWidth());


        String date = getDate();
        String time = getTime();


        // Each y value is a baseline position on the 900-pixel canvas, moving down in steps of
        // about 40 to 50 pixels.
        r.drawTextCentered("قيد زواج مميكن", 170);
        r.setTextSize(0x21);
        r.drawTextRight(" تكلفة الخدمة : " + totalCost, 220);
        r.drawTextRight(" رقم التلفون : " + clientNumberInput.getText().toString(), 270);

        r.drawTextCentered("-----------------------------------------", 320);

        r.drawTextRight("الوقت : " + time, 360);
        r.drawTextRight("التاريخ : " + date, 400);



        r.drawTextCentered("-----------------------------------------", 440);
        r.drawTextCentered("خدمة العملاء", 480);
        r.drawTextCentered(DeviceInfo.customerServicePhone, 520);
        r.drawTextCentered(DeviceInfo.websiteHost, 560);

        r.drawTextCentered("", 610);
        r.drawTextCentered("", 610);
        r.drawTextCentered("", 610);


        // The red-channel threshold removes every gray level, so the printer only receives black
        // and white pixels.
        Bitmap overlapBitmap = toBinaryBitmap(printBitmap);
        try {

            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(overlapBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    // BLUETOOTH PRINTER ==========>

    // Lists up to ten bonded devices whose names contain "POS" or "Razy" and lets the user pick one.
    public void showPairedDevices() {

        // Every early exit below dismisses this progress dialog.
        loadingDialog.showProgress(true);

        int addedCounter = 0;
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // An exception here, such as a null adapter on a device with no Bluetooth, dismisses
            // the progress dialog and keeps any matches found so far.
            for (BluetoothDevice pairedDevice : bluetoothAdapter.getBondedDevices()) {

                selectedDevice = pairedDevice;
                // This write happens for every bonded device at the current count, so the address
                // of a device that does not match is replaced by the next device's address.
                deviceAddresses[addedCounter] = selectedDevice.getAddress();

                // Devices with a null name are skipped, and the match is case-sensitive after
                // trimming.
                if (selectedDevice.getName() != null && (selectedDevice.getName().trim().contains("POS") || selectedDevice.getName().trim().contains("Razy"))) {
                    deviceNames[addedCounter] = selectedDevice.getName();
                    foundDevices[addedCounter] = selectedDevice;
                    addedCounter++;
                }

                // Stops as soon as ten devices match, so the fixed-size arrays are never indexed
                // past their end.
                if (addedCounter == deviceNames.length) {
                    break;
                }
            }
        } catch (Exception e) {
            loadingDialog.dismiss();
        }

        if (addedCounter == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }

        // Copies exactly the matched names, so the picker never lists the unused null slots.
        deviceNameItems = new String[addedCounter];
        for (int i = 0; i < addedCounter; ++i) {
            deviceNameItems[i] = deviceNames[i];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new WirelessProgressCancelListener(this));
        // The selection listener receives the tapped position, which is the same index used in
        // foundDevices.
        builder.setItems(deviceNameItems, new WirelessPrinterDeviceSelectListener(this));

        dialog = builder.create();
        dialog.show();
    }


    /**
     * Draws the receipt on a canvas 576 pixels wide: values go at the left edge and the Arabic
     * labels further right on the same baseline. It returns "success" whether or not a printer is
     * connected.
     */
    public String printBluetoothReceipt() {

        String date = getDate();
        String time = getTime();

        if (printerSink != null) {

            receiptBuilder = new PrintCanvas();
            receiptBuilder.createCanvas(576);

            receiptBuilder.setupNormalPaint();
            // The negative y starts the logo above the canvas top, so its top part is cut off.
            receiptBuilder.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);


            receiptBuilder.setupBoldLargePaint();
            receiptBuilder.drawText(110, 185, merchantName);


            receiptBuilder.setupNormalPaint();

            receiptBuilder.drawText(5, 235, time);
            receiptBuilder.drawText(325, 235, timeTitle);

            receiptBuilder.drawText(5, 270, date);
            receiptBuilder.drawText(320, 270, dateTitle);

            receiptBuilder.drawText(0, 305, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");

            receiptBuilder.setupBoldLargePaint();
            receiptBuilder.drawText(105, 340, servicesTitle);
            receiptBuilder.drawText(125, 375, "قيد زواج مميكن");

            receiptBuilder.setupNormalPaint();

            receiptBuilder.drawText(5, 425, "" + clientNumberInput.getText().toString());

            receiptBuilder.drawText(290, 425, phoneTitle);


            receiptBuilder.drawText(5, 460, "" + totalCost);
            receiptBuilder.drawText(270, 460, costTitle);



            receiptBuilder.drawText(0, 495, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");


            receiptBuilder.drawText(100,530,"");
            receiptBuilder.drawText(100,565,"");
            receiptBuilder.drawText(100,600,"");

            // The printer receives the cropped bitmap, not the full canvas.
            printerSink.printBitmap(receiptBuilder.getCroppedBitmap());


        }

        return "success";
    }

    /**
     * Walks the view tree depth-first and blanks every EditText at any depth; all other views are
     * left as they are.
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

    /**
     * The dialog cannot be cancelled, so it closes only through its button. It also replaces the
     * dialog field, which showPairedDevices uses for the device picker.
     */
    public void showMessage(String msg) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setMessage(msg);
        builder1.setPositiveButton(getResources().getString(R.string.done), new WirelessDialogCancelClickListener(this));
        dialog = builder1.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public void printLogo(int logo) {
        try {

            Bitmap bit = BitmapFactory.decodeResource(getResources(), logo);
            if (bit != null) {
                byte[] bytes = BitmapUtils.toBytes(bit);

                // The local names are crossed, so printImage receives the bitmap's width first and
                // its height second.
                int width = bit.getHeight();
                int height = bit.getWidth();

                printerHelper.printImage(bytes, height, width);

            } else {
                Log.e("Print Photo error", "the file isn't exists");

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    // Turns the bitmap black and white by comparing each pixel's red channel with the image's average red value.
    public Bitmap toBinaryBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        double gray = 0;
        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                int grey = pixels[w * i + j];
                // Masking with 0x00FF0000 and shifting by 16 gives bits 16 to 23 of the ARGB
                // pixel, which hold the red value from 0 to 255.
                int red = ((grey & 0x00FF0000) >> 16);
                gray += red;
            }
        }
        // The cast drops the fraction, so an average of 120.7 becomes 120; a pixel with red 120
        // then turns white and one with red 119 turns black.
        gray = (int) (gray / (w * h));
        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                int grey = pixels[w * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                if (red >= gray) {
                    red = green = blue = 255;
                } else {
                    red = green = blue = 0;
                }

                // Rebuilds the pixel with full alpha and all three channels set to the same value,
                // either 0 or 255.
                grey = 0xFF000000 | (red << 16) | (green << 8) | blue;
                pixels[w * i + j] = grey;
            }
        }

        Bitmap binaryBit = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        binaryBit.setPixels(pixels, 0, w, 0, 0, w, h);
        return binaryBit;
    }

}
