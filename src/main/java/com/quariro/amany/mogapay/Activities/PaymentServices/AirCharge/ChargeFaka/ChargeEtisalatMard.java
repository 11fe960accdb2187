/*
 * Runs one mobile top-up screen, from loading the card amounts to printing the receipt. onCreate
 * binds the views and wires the click listeners. initPage loads the session credentials and, when
 * a network is available, requests the card list. The invoice and payment requests, the confirm
 * dialog and the print prompt are package-visible methods that are handed to callback and listener
 * objects built with this activity. Their results land in shared fields such as phoneNumber,
 * chargeValue, totalCost, operationNumber and referenceNumber. The confirm dialog and every
 * receipt builder read those fields. The receipt can be built in four forms: a PrintService line
 * list, a PAX bitmap, a PrinterManager text stream, or a Bluetooth canvas.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.text.TextUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.adapter.SpinnerStringAdapter;
import app.model.servicelist.ServiceAmount;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.printing.PrintLine;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChargeEtisalatMard extends BaseActivity {


    EditText phoneInput;
    LinearLayout progressLayout, enquiryLayout;
    Button confirmButton;
    /**
     * These are not assigned in the code here. cardAmount is sent with the invoice request, and
     * chargeValue, totalCost and commission with the payment. The same values are shown in the
     * confirm dialog and on every receipt.
     */
    String phoneNumber, chargeValue, totalCost, commission, operationNumber, cardAmount;
    /**
     * This fixed code is sent with both the invoice and the payment requests. It is also passed to
     * Result as both the keyR and the typeR extra.
     */
    String serviceCode = "279";
    /**
     * When this is false, showConfirmDialog hides the confirm button and relabels the cancel
     * button, so no payment can be started from the dialog.
     */
    boolean hasCredit;
    DialogHelper progressHelper;
    /**
     * referenceNumber is optional. Each receipt builder adds its line only when TextUtils.isEmpty
     * reports it non-empty, so both null and "" skip it.
     */
    String referenceNumber, serviceCost, cardValue, printerType;
    private String secretKey, centerNumber, centerName;
    Dialog confirmDialog;
    private ImageView backButton;
    Spinner cardTypeSpinner;
    String[] contactNumbers;
    private AlertDialog alertDialog;
    ArrayList<ServiceAmount> cardTypeList;
    private LinearLayout chargeLayout;
    UserSession session;
    private TextView titleView;
    private CompanyPrefs customerService;
    private DateTimeHelper dateTime;
    private ImageView contactButton;
    /**
     * This shared singleton is used by printReceipt for status, battery and text, and by printLogo
     * for the image.
     */
    private final PrinterManager printerHelper = PrinterManager.getInstance();

    //Billing Servcie
    private ApiService apiService;

    private final int deviceState = 0;
    /**
     * pairedDevices, deviceAddresses and deviceNames are parallel arrays with room for 10 entries.
     * findBluetoothPrinters fills them, and index i refers to the same kept device in each array.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[]  deviceAddresses = new String[10];
    /**
     * This stays null unless it is set from outside this class. buildBluetoothReceipt draws and
     * prints only when it is non-null.
     */
    BluetoothPrinter bluetoothPrinter = null;

    String[] deviceNames = new String[10];


    /**
     * Creates the date and company helpers, sets the title and copies the session values. Card
     * types are requested only when a network is available. Offline, only a toast appears:
     * chargeLayout stays hidden, because populateCardTypes is what reveals it, and apiService is
     * never created.
     */
    private void initPage() {

        dateTime = new DateTimeHelper();

        customerService = new CompanyPrefs(this);

        titleView.setText(getResources().getString(R.string.chargeMardEtisalat));
        loadSession();
        // progressLayout is made visible before the request is sent, so the user sees progress
        // while the list loads.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            fetchCardTypes();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * apiService is assigned only here. sendChargeRequest and sendCharge both use it, so this
     * method must have run before either of them.
     */
    private void fetchCardTypes() {

        apiService = ApiClient.getInstance().createService();
        // The callback receives this activity, so that the response can be written back into its
        // fields.
        apiService.getCompanyServices("etisalat").enqueue(new EtisalatListCallback(this));
    }

    /**
     * Copies the credentials and center details out of UserSession into fields. Later the requests
     * send secretKey and centerNumber, and the receipts print centerName and centerNumber.
     */
    private void loadSession() {

        session = new UserSession(this);
        secretKey = session.getSecretKey();
        centerNumber = session.getUserId();
        centerName = session.getCenterName();
        printerType = session.getPrinterType();

    }


    /**
     * Views must be looked up before initPage runs, because initPage writes to titleView. That is
     * why initPage is called at the very end of this method.
     */
    private void bindViews() {

        phoneInput = (EditText) findViewById(R.id.airch_phnum);
        cardTypeSpinner = (Spinner) findViewById(R.id.spinnerCardType);
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        enquiryLayout = (LinearLayout) findViewById(R.id.enquiryCharge);
        progressLayout = (LinearLayout) findViewById(R.id.layoutProgress);
        chargeLayout = (LinearLayout) findViewById(R.id.layoutCharge);
        contactButton = (ImageView) findViewById(R.id.contact);

        initPage();
    }

    /**
     * Listener objects are created with this activity, so they can call its methods. This must run
     * after bindViews, or the three view fields are still null.
     */
    private void setListeners() {
        backButton.setOnClickListener(new EtisalatCategoryClickListener(ChargeEtisalatMard.this));
        contactButton.setOnClickListener(new EtisalatProceedClickListener(ChargeEtisalatMard.this));
        enquiryLayout.setOnClickListener(new EtisalatSubmitClickListener(ChargeEtisalatMard.this));
    }


    /**
     * Asks for an invoice for the chosen cardAmount under version "v2". The last two parameters
     * are sent as empty strings.
     */
    final void sendChargeRequest() {

        apiService.getInvoice("v2", cardAmount, centerNumber, secretKey, serviceCode, "", "").enqueue(new EtisalatTransactionCallback(this));

    }

    /**
     * Sends the payment with the phone number and the amounts held in the shared fields. Like
     * sendChargeRequest, it uses the apiService created in fetchCardTypes.
     */
    final void sendCharge() {
        apiService.payInvoiceWithDate(centerNumber, secretKey, serviceCode, phoneNumber, "", chargeValue, totalCost, commission, "", "", cardValue).enqueue(new ChargeResponseCallback(this));
    }


    //    pick out contact
    final void pickContact() {
        // Request code 500 is matched in onRequestPermissionsResult. When a rationale should be
        // shown, the permission is requested as well.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 500);
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 500);
        } else
            startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), 0);
    }


    /**
     * Asks whether to print. The yes and no answers are handed to listener objects built with this
     * activity.
     */
    final void askPrintReceipt() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.donePrint));
        builder.setPositiveButton(getResources().getString(R.string.yes), new EtisalatDeviceSelectListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new EtisalatResultClickListener(this));
        androidx.appcompat.app.AlertDialog dialog = builder.show();

        // AlertDialog buttons exist only once the dialog is shown, so the styling comes after
        // builder.show(). Called before show(), getButton would return null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A single LayoutParams with 10 px side margins is shared by both buttons, which keeps
        // them spaced evenly.
        layoutParams.setMargins(10, 0, 10, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);

    }

    /**
     * Builds the receipt as a list of PrintLine rows for PrintService. A RemoteException from the
     * print call is caught and shown as the error dialog.
     */
    final void printReceiptLines() {

        try {
            Bundle config = new Bundle();
            List<PrintLine> printLines;
            printLines = new ArrayList<>();
            PrintLine logoLine = new PrintLine("شحن مارد اتصالات", 1, false, 17);
            // loadAssetBitmap returns null when the asset cannot be opened, so the logo row can
            // carry no image.
            logoLine.setImage(loadAssetBitmap(this, "logo_mobiwire2.jpg"));

            printLines.add(logoLine);
            printLines.add(new PrintLine("رقم التليفون : " + phoneNumber, 1));
            printLines.add(new PrintLine("قيمة الشحن : " + chargeValue, 1));
            printLines.add(new PrintLine("اجمالي التكلفة : " + totalCost, 1));
            printLines.add(new PrintLine("رقم العملية : " + operationNumber, 1));
            if (!TextUtils.isEmpty(referenceNumber))
                printLines.add(new PrintLine("الرقم المرجعي : " + referenceNumber, 1));
            printLines.add(new PrintLine("-------------------------------------", 1, false, 17));
            printLines.add(new PrintLine("الوقت : " + dateTime.getTime(), 1));
            printLines.add(new PrintLine("التاريخ : " + dateTime.getDate(), 1));
            printLines.add(new PrintLine("-------------------------------------", 1, false, 17));
            printLines.add(new PrintLine("خدمة العملاء", 1, false, 17));
            printLines.add(new PrintLine(customerService.getPhone(), 1, false, 17));
            printLines.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));
            // The two trailing newline rows add blank space after the last text row.
            printLines.add(new PrintLine("\n", 1));
            printLines.add(new PrintLine("\n", 1));

            // An empty Bundle is passed as the print configuration.
            PrintService.getInstance().print(printLines, new EtisalatPrinterCallback(this), config);

        } catch (RemoteException e) {
            e.printStackTrace();
            progressHelper.showErrorDialog(this);
        }


    }


    /**
     * Copies each ServiceAmount key in list order, so spinner position i matches
     * cardTypeList.get(i). An empty list still reveals chargeLayout, with an empty spinner.
     */
    final void populateCardTypes() {
        ArrayList<String> cardTypes = new ArrayList<>();
        for (int i = 0; i < cardTypeList.size(); i++) {
            cardTypes.add(cardTypeList.get(i).getKey());
        }
        SpinnerStringAdapter typeAdapter = new SpinnerStringAdapter(this, cardTypes);
        cardTypeSpinner.setAdapter(typeAdapter);
        chargeLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the custom confirm dialog from the shared fields. The progress helper is dismissed
     * only after the dialog is shown.
     */
    final void showConfirmDialog() {

        confirmDialog = new Dialog(ChargeEtisalatMard.this);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must be kept.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);
        TextView confirmCharge = (TextView) confirmDialog.findViewById(R.id.passport_bill);
        TextView confirmCommission = (TextView) confirmDialog.findViewById(R.id.passport_commision);
        TextView serviceCostTextview = (TextView) confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView totalTextView = (TextView) confirmDialog.findViewById(R.id.passport_totalCost);
        TextView air_phone_number = (TextView) confirmDialog.findViewById(R.id.phone_number_air);

        TextView space = (TextView) confirmDialog.findViewById(R.id.textSpace);
        TextView sure = (TextView) confirmDialog.findViewById(R.id.textSure);


        LinearLayout linearLayout = (LinearLayout) confirmDialog.findViewById(R.id.lin_phone);
        linearLayout.setVisibility(View.VISIBLE);
        confirmButton = (Button) confirmDialog.findViewById(R.id.yes);
        Button cancelButton = (Button) confirmDialog.findViewById(R.id.no);


        confirmCharge.setText(chargeValue);
        totalTextView.setText(totalCost);

        confirmCommission.setText(commission);
        serviceCostTextview.setText(serviceCost);
        air_phone_number.setVisibility(View.VISIBLE);
        air_phone_number.setText(phoneNumber);
        confirmDialog.show();

        // Without credit, the spacer, the question text and the confirm button are hidden. Only
        // the cancel button remains, relabelled with the not-enough-credit text.
        if (!hasCredit) {
            space.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            cancelButton.setText(getResources().getString(R.string.notenough_credit));

        }


        // Both listeners are attached even when the confirm button is hidden. A hidden button
        // cannot be clicked, so its listener is harmless.
        confirmButton.setOnClickListener(new EtisalatRetryClickListener(ChargeEtisalatMard.this));
        cancelButton.setOnClickListener(new EtisalatDismissClickListener(ChargeEtisalatMard.this));
        progressHelper.dismiss();

    }


    /**
     * Draws the receipt onto an in-memory bitmap, turns it into black and white with binarize, and
     * prints it through the PAX IPrinter. The printer session is opened before drawing and closed
     * right after printBitmap.
     */
    public void printPaxReceipt() {

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        // The canvas is 100 px narrower than the decoded resource and 900 px tall. For example, a
        // 484 px wide resource gives a 384 x 900 bitmap.
        Bitmap b1 = Bitmap.createBitmap(bm.getWidth() - 100, 900, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(b1);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();

        PaxPrinterSession.getInstance().open();
        receiptRenderer.drawImage(b1);
        receiptRenderer.drawLogo(b1.getWidth());
        String date = dateTime.getDate();
        String time = dateTime.getTime();
        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered("شحن مارد اتصالات", 170);
        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextRight("رقم التليفون : " + phoneNumber, 220);
        receiptRenderer.drawTextRight("قيمة الشحن : " + chargeValue, 270);
        receiptRenderer.drawTextRight("اجمالي التكلفة : " + totalCost, 320);
        receiptRenderer.drawTextRight("رقم العملية : " + operationNumber, 370);
        // Rows sit 50 px apart from y = 220. A reference number takes the row at 420 and pushes
        // the separator down to 470. After that, rows step by 40: with a reference, time is at
        // 510, date 550, center 590, separator 630, header 670, then the two phone rows at 710 and
        // 750.
        int spaceFinal = 420;
        if (!TextUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            spaceFinal = 470;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", spaceFinal);

        int space = spaceFinal + 40;
        receiptRenderer.drawTextRight("الوقت : " + time, space);
        space += 40;
        receiptRenderer.drawTextRight("التاريخ : " + date, space);
        space += 40;
        receiptRenderer.drawTextRight("رقم المركز : " + centerNumber, space);
        space += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", space);
        space += 40;
        receiptRenderer.drawTextCentered("خدمة العملاء", space);
        space += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, space);
        space += 40;
        receiptRenderer.drawTextCentered(customerService.getPhone(), space);

        space += 50;
        receiptRenderer.drawTextCentered("", space);
        receiptRenderer.drawTextCentered("", space);
        receiptRenderer.drawTextCentered("", space);


        Bitmap src = b1;

        // binarize forces each pixel to pure black or white before the bitmap is sent to the
        // printer.
        Bitmap dest = binarize(src);

        try {

            // The font is set before printBitmap, within the same try block. A PrinterDevException
            // skips close() and is only logged.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(dest);

            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }


    }

    /**
     * Reads the printer status and branches on the codes shown: 0 and 2 show the error dialog and
     * return early, and 1 prints. A status 1 with low battery also returns early. Any other
     * status, a finished print, or a caught exception all continue on to open Result.
     */
    public String printReceipt() {

        String date, time;
        try {
            int a = printerHelper.getStatus();

            switch (a) {
                case 0:    //No paper
                    progressHelper.showErrorDialog(this);
                    return "No paper";

                case 1:   //ok

                    // With a low battery it returns without printing and without leaving this
                    // screen.
                    if (!printerHelper.isBatteryOk()) {
                        return "Low baterry";
                    }
                    date = dateTime.getDate();
                    time = dateTime.getTime();
                    printLogo(R.drawable.logo_mobiwire2);
                    printerHelper.printText("         " + "شحن مارد اتصالات", true);
                    printerHelper.printText("رقم التليفون : " + phoneNumber, true);
                    printerHelper.printText("قيمة الشحن : " + chargeValue, true);
                    printerHelper.printText("اجمالي التكلفة : " + totalCost, true);
                    // This compares against the four-letter text "null", not against a null
                    // reference.
                    if (!operationNumber.equals("null"))
                        printerHelper.printText("رقم العملية : " + operationNumber, true);
                    if (!TextUtils.isEmpty(referenceNumber))
                        printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                    printerHelper.printText("--------------------------------", true);
                    printerHelper.printText("الوقت                        " + time, true);
                    printerHelper.printText("التاريخ                  " + date, true);
                    printerHelper.printText("اسم المركز : " + centerName, true);
                    printerHelper.printText("رقم المركز : " + centerNumber, true);
                    printerHelper.printText("--------------------------------", true);
                    printerHelper.printText("             " + "خدمة العملاء", true);
                    // reverseText reverses the byte order of the string before printCentered
                    // prints it.
                    printerHelper.printCentered(reverseText(DeviceInfo.customerServicePhone), true);
                    printerHelper.printCentered(reverseText(DeviceInfo.websiteHost), true);
                     printerHelper.printText("", true);
                     printerHelper.printText("", true);
                     printerHelper.printText("", true);
                    break;

                case 2:   //printing error
                    progressHelper.showErrorDialog(this);

                    return "Printing error";

            }

        } catch (Exception e) {
            progressHelper.showErrorDialog(this);
        }

        // CLEAR_TASK together with NEW_TASK makes Result the root of a fresh task, so Back cannot
        // return to this screen.
        Intent intent = new Intent(ChargeEtisalatMard.this, Result.class);

        intent.putExtra("keyR", serviceCode);
        intent.putExtra("typeR", serviceCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


        return "success";
    }

    /**
     * Scans the bonded Bluetooth devices and keeps those whose trimmed name contains one of the
     * listed substrings, up to 10. It then offers the kept names in a dialog. For example, bonded
     * "Printer POS-1" and "Headset" give count 1 and a one-item list.
     */
    public void findBluetoothPrinters() {

        progressHelper.showProgress(false);

        int count = 0;
        try {
            BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevice = ba.getBondedDevices();

            for (BluetoothDevice bt : pairedDevice) {
                // The address is written to slot count before the name check. A rejected device is
                // overwritten by the next one, and slot i ends up holding the address of the i-th
                // kept device.
                deviceAddresses[count] = bt.getAddress();
                // A device whose name is null is skipped, and the scan continues.
                if (bt.getName() != null && (bt.getName().trim().contains("POS") || bt.getName().trim().contains("Razy") ||
                        bt.getName().trim().contains("T12") || bt.getName().trim().contains("RM") ||
                        bt.getName().trim().contains("TIII") || bt.getName().trim().contains("AB") || bt.getName().trim().contains("EC"))) {

                    deviceNames[count] = bt.getName();
                    pairedDevices[count] = bt;
                    count++;
                }

                // Breaking at 10 stops the next iteration from writing deviceAddresses[10], which
                // would be past the end of the array.
                if (count == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            // getDefaultAdapter returns null on devices without Bluetooth, so the call above
            // throws and lands here. Execution then goes on with whatever count was reached.
            progressHelper.showErrorDialog(this);

        }

        // With no match, a message is shown, the progress indicator is closed, and no dialog
        // appears.
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressHelper.dismiss();
            return;
        }

        // setItems shows every array entry, so only the first count names are copied. This leaves
        // out the unused null slots.
        String[] deviceNamesClone;
        deviceNamesClone = new String[count];

        for (int i = 0; i < count; i++) {

            deviceNamesClone[i] = deviceNames[i];
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new EtisalatCancelListener(ChargeEtisalatMard.this));
        builder.setItems(deviceNamesClone, new EtisalatPrinterSelectListener(ChargeEtisalatMard.this));
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * The handler object is built with this activity. The annotation only silences the lint
     * warning about handler leaks.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new EtisalatPrinterHandler(this);

    /**
     * Draws the receipt on a 576 px wide PrintCanvas and sends the cropped bitmap to
     * bluetoothPrinter. When the printer is null, nothing is drawn, but "success" is still
     * returned.
     */
    public String buildBluetoothReceipt() {

        String date = dateTime.getDate();
        String time = dateTime.getTime();
        if (bluetoothPrinter != null) {

            PrintCanvas canvas = new PrintCanvas();

            canvas.createCanvas(576);
            canvas.setupCenteredPaint();

            int centerWidth = canvas.getWidth() / 2;

            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo is centered inside the left half of the canvas. For example, with a 576 px
            // canvas (centerWidth 288) and a 200 px wide logo, x = (288 - 100) / 2 = 94.
            int x = (centerWidth - (d.getIntrinsicWidth() / 2)) / 2;
            int y = (d.getIntrinsicHeight() / 2) - 20;

            canvas.drawImage(x, 0, ChargeEtisalatMard.this, R.drawable.logo_blutooth);
            // The first baseline is half the logo height minus 20, plus 105. For a logo 100 px
            // tall, that gives 50 - 20 + 105 = 135 for the title.
            y = y + 85;
            y = y + 20;

            // Title
            canvas.setupBoldLargePaint();
            y += 0;
            canvas.drawTextCenter("شحن مارد اتصالات", y);
            y = y + 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight("رقم التليفون : " + phoneNumber, y);
            y = y + 45;
            canvas.drawTextRight("قيمة الشحن : " + chargeValue, y);
            y += 45;
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 45;
            canvas.drawTextRight("رقم العملية : " + operationNumber, y);


            // The rows after the operation number step down 50 px, and a reference row adds
            // another 50 before the separator.
            y += 50;
            if (!TextUtils.isEmpty(referenceNumber)) {

                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y = y + 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;

            canvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            canvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            canvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;
            canvas.drawTextCenter("-------------------------------------------", y);

            y += 50;
            canvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            canvas.drawTextCenter(customerService.getPhone(), y);
            y += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y);


            y += 40;
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");

            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }


    /**
     * Handles request 0, the contact picker started by pickContact and onRequestPermissionsResult.
     * A cancelled pick, or a contact without a phone flag, changes nothing. The contact's phone
     * rows are then read by contact id.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case 0:

                if (resultCode == Activity.RESULT_OK) {

                    Uri contactData = data.getData();
                    // managedQuery ties this cursor to the activity lifecycle, so it is not closed
                    // here. The phones cursor below is closed explicitly.
                    Cursor c = managedQuery(contactData, null, null, null, null);

                    if (c.moveToFirst()) {

                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        if (hasPhone.equalsIgnoreCase("1")) {

                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            List<String> prhonesNumber = new ArrayList<>();
                            while (phones.moveToNext()) {
                                prhonesNumber.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            }
                            phones.close();

                            // Two or more numbers open a chooser built from the contactNumbers
                            // field. Exactly one number is used directly. Zero numbers leave the
                            // input unchanged.
                            if (prhonesNumber.size() >= 2) {
                               contactNumbers = new String[prhonesNumber.size()];
                                for (int i = 0; i < prhonesNumber.size(); i++)
                                    contactNumbers[i] = prhonesNumber.get(i);
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("Pick a Number");
                                builder.setItems(contactNumbers, new EtisalatItemClickListener(ChargeEtisalatMard.this));
                                builder.show();
                            } else if (prhonesNumber.size() == 1) {
                                // Spaces are removed only on this single-number path. For example,
                                // "010 123 4567" becomes "0101234567".
                                String contentNum = prhonesNumber.get(0).toString().replace(" ", "");
                                phoneInput.setText(contentNum);
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * The content view must be set before bindViews looks up views. bindViews also runs initPage,
     * and listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_etisalat_mard);
        bindViews();
        setListeners();
    }

    /**
     * Code 500 matches pickContact's request. On a grant, the picker is started with request 0,
     * which onActivityResult handles. A denial is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int responseCode, String permissions[], int[] grants) {
        switch (responseCode) {
            case 500:
                if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), 0);

                else
                    Log.e("** permision", "can't take it");
                break;
        }
    }


    /**
     * Decodes a drawable, converts it to bytes with BitmapUtils and prints it with its pixel width
     * and height. A missing resource or any exception is logged, and printing carries on.
     */
    public void printLogo(int logo) {

        try {

            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), logo);
            if (bitmap != null) {
                // 打印图片

                byte[] data = BitmapUtils.toBytes(bitmap);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                printerHelper.printImage(data, width, height);

            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }

    }

    /**
     * Each call replaces the alertDialog field, which can hold the paired-device dialog.
     * setCancelable(false) means only the done button can close the dialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getResources().getString(R.string.done), new EtisalatCancelDialogListener(ChargeEtisalatMard.this));
        this.alertDialog = alertDialog.create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }

    /**
     * Reverses the bytes of the default-charset encoding and decodes them again. For example,
     * "ABC" becomes "CBA".
     */
    public String reverseText(String text) {

        byte[] b = text.getBytes();
        byte[] c = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            c[i] = b[b.length - i - 1];
        }
        String value = new String(c);
        return value;
    }

    /**
     * Converts a bitmap to pure black and white. It thresholds the channel in bits 16 to 23
     * against that channel's mean over all pixels. For example, with two pixels of values 100 and
     * 200 the mean is 150: 100 becomes 0xff000000 and 200 becomes 0xffffffff.
     */
    public Bitmap binarize(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[x + y * width];
                int g = (color & 0x00ff0000) >> 16;
                sum += g;
            }
        }
        // sum now holds the mean. The (int) cast below truncates it, so 150.9 compares as 150.
        sum /= pixels.length;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[x + y * width];
                int g = (color & 0x00ff0000) >> 16;
                if (g < (int) sum)
                    g = 0;
                else
                    g = 255;
                // The same 0 or 255 value is written to all three channels with full alpha, giving
                // pure black or pure white.
                pixels[x + y * width] = 0xff000000 | (g << 16) | (g << 8) | g;
            }
        }
        // RGB_565 has no alpha channel, which is enough for a two-tone image.
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        dest.setPixels(pixels, 0, width, 0, 0, width, height);
        return dest;
    }


    /**
     * Walks the view tree depth-first and empties every EditText, however deeply it is nested.
     * Other kinds of view are left unchanged.
     */
    public void clearInputs(ViewGroup mContainerView) {

        for (int i = 0, count = mContainerView.getChildCount(); i < count; ++i) {
            View v = mContainerView.getChildAt(i);
            if (v instanceof ViewGroup) {
                clearInputs((ViewGroup) v);
            } else if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
        }
    }


    /**
     * Loads a bitmap from the assets folder.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        // Opens the named asset and decodes it. An IOException is logged and null is returned.
        // decodeStream also returns null when the data is not an image.
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        Bitmap myBitmap = null;
        try {
            inputStream = assetManager.open(fileName);
            myBitmap = BitmapFactory.decodeStream(inputStream);
            // close the input stream
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The decoded bitmap, or null, is logged before it is returned.
        Log.d("getImageFromAssetsFile", "Bitmpa =" + myBitmap);

        return myBitmap;
    }

}
