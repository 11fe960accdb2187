/*
 * Runs a phone charge screen: it loads a service list, shows card types, asks the server for an
 * invoice, confirms and pays it, then prints a receipt and opens the Result screen. Setup runs as
 * onCreate → bindViews → setupScreen → loadUserInfo → loadServices, and the network replies come
 * back through callback objects that are given this activity. The shared fields (phoneNumber,
 * chargeValue, totalCost, commission, operationNumber, referenceNumber and the rest) are read
 * later by the confirm dialog and by each receipt path, so they must be set before those run. The
 * receipt can go to four targets: a PrintService line list, a PAX bitmap, PrinterManager text
 * calls, or a Bluetooth canvas.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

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

import app.adapter.SpinnerStringAdapter;
import app.model.servicelist.ServiceAmount;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import android.text.TextUtils;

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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps the screen's views, the session values and the printer state as fields, because the
 * listeners and callbacks reach back into this activity to read and update them.
 */
public class OrangAhsanNas extends BaseActivity {
    LinearLayout enquiryLayout;
    Spinner cardTypeSpinner;
    EditText phoneEditText;
    Dialog chargeDialog;
    private LinearLayout chargeLayout;
    Button yesButton;
    LinearLayout progressLayout;
    private AlertDialog alertDialog;
    /**
     * serviceType is sent with both the invoice and the payment request, and it is passed as both
     * Result extras in printAndFinish.
     */
    String serviceType = "347", referenceNumber;
    String cardAmount, printerType, cardValue;
    private String centerNumber, secretKey, centerTitle;
    ArrayList<ServiceAmount> cardTypes;
    private ImageView contactButton, backButton;
    String[] contactNumbers;
    private DateTimeHelper dateHelper;
    String phoneNumber, chargeValue, totalCost, commission, serviceCost, operationNumber;
    DialogHelper progressHelper;
    /**
     * Singleton used by printAndFinish and printLogo; printPaxReceipt declares its own local named
     * printer, which hides this field inside that method.
     */
    private final PrinterManager printer = PrinterManager.getInstance();
    private ApiService chargeApi;
    UserSession userInfo;
    /**
     * Must equal the case value 0 in onActivityResult, or a picked contact would never be read.
     */
    private final int contactRequestCode = 0;
    private CompanyPrefs companyPrefs;
    private TextView titleView;
    /**
     * bondedDevices, deviceAddresses and deviceNames have 10 slots each, matching the cap in
     * scanBluetoothPrinters; a printer's slot index is also its row in the device-choice dialog.
     */
    BluetoothDevice[] bondedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    BluetoothPrinter printerHelper = null;
    String[] deviceNames = new String[10];
    /**
     * Read by showChargeDialog; when it is false the confirm button is hidden and only the no
     * button is left.
     */
    boolean hasEnoughCredit;

    /**
     * Called at the end of bindViews, so titleView is already bound; moving the call earlier would
     * leave titleView null here.
     */
    private void setupScreen() {
        dateHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        titleView.setText(getResources().getString(R.string.orange_Ahsan_Nas));
        // User info is loaded before the service request, because the later invoice and payment
        // calls send centerNumber and secretKey.
        loadUserInfo();
        // When offline, only a toast is shown: the progress layout stays hidden and chargeApi is
        // never created, so the later invoice and payment calls need a fresh start of the screen.
        if (NetworkChecker.getInstance(getApplicationContext())
                .isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            loadServices();
        } else {
            Toast.makeText(this,
                    getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the session values once; centerTitle and printerType are used later by the receipt
     * methods.
     */
    private void loadUserInfo() {
        userInfo = new UserSession(this);
        secretKey = userInfo.getSecretKey();
        centerNumber = userInfo.getUserId();
        centerTitle = userInfo.getCenterName();
        printerType = userInfo.getPrinterType();
    }

    /**
     * setContentView must have run first, because every lookup here searches the current layout.
     */
    private void bindViews() {
        phoneEditText = findViewById(R.id.airch_phnum);
        cardTypeSpinner = findViewById(R.id.spinnerCardType);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        enquiryLayout = findViewById(R.id.enquiryCharge);
        progressLayout = findViewById(R.id.layoutProgress);
        chargeLayout = findViewById(R.id.layoutCharge);
        contactButton = findViewById(R.id.contact);
        setupScreen();
    }

    /**
     * Each listener is built with this activity so it can call back into its methods; the views
     * must already be bound by bindViews.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new OrangeCategoryClickListener(OrangAhsanNas.this));
        contactButton.setOnClickListener(new OrangeRetryClickListener(this));
        enquiryLayout.setOnClickListener(new OrangeSubmitClickListener(this));
    }

    /**
     * chargeApi is assigned only here, so sendCharge and requestCharge depend on this having run.
     * cardTypes must be filled before showCardTypes reads it.
     */
    private void loadServices() {
        chargeApi = ApiClient.getInstance()
                .createService();
        chargeApi.getCompanyServices("Orange").enqueue(new OrangListCallback(this));
    }

    /**
     * Requests an invoice for cardAmount under the center's credentials; cardAmount must be set
     * first, and the reply goes to OrangTransactionCallback.
     */
    final void sendCharge() {
            chargeApi.getInvoice(
                    "v2",
                    cardAmount,
                    centerNumber,
                    secretKey,
                    serviceType,
                    "",
                    ""
            ).enqueue(new OrangTransactionCallback(this));
    }

    /**
     * Sends the values shown in the confirm dialog. phoneNumber, chargeValue, totalCost,
     * commission and cardValue must be set before this runs.
     */
    final void requestCharge() {
        chargeApi.payInvoiceWithDate(
                centerNumber,
                secretKey,
                serviceType,
                phoneNumber,
                "",
                chargeValue,
                totalCost,
                commission,
                "",
                "",
                cardValue
        ).enqueue(new OrangPaymentCallback(this));
    }

    /**
     * With permission granted, the picker opens at once. Without it, the permission is requested,
     * whether or not a rationale is due.
     */
    final void pickContact() {
        // Permission is checked each time, because the user can revoke it between calls.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            final Intent i = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, contactRequestCode);
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS))
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, 500);
            else
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Only the code 500 used in pickContact is handled; any other request code is ignored.
        switch (requestCode) {

            case 500:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    final Intent i = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(i, contactRequestCode);

                } else {
                    // A denial is only logged; the user sees no message and the picker stays
                    // closed.
                    Log.e("** permision", "can't take it");
                }
                break;

        }
    }

    /**
     * Asks yes/no using the donePrint message; the yes button goes to PrinterTypeDialogListener
     * and the no button to OrangeResultDialogListener.
     */
    final void showConfirmDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.donePrint));
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new PrinterTypeDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no),
                new OrangeResultDialogListener(this));
        // The buttons are styled only after show(), because AlertDialog.getButton returns null
        // until the dialog has been created.
        final androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 10 on the left and 10 on the right, none on top or bottom, so the
        // two buttons don't touch.
        layoutParams.setMargins(10, 0, 10, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(
                layoutParams);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(
                layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orang_ahsan_nas);
        // bindViews has to run before bindListeners, because the listeners are attached to views
        // bound there.
        bindViews();
        bindListeners();
    }

    /**
     * Builds an ordered list of PrintLine entries and hands it to PrintService with a
     * PrinterCallback; the data Bundle passed along is left empty.
     */
    final void printReceipt() {
        try {
            final Bundle data = new Bundle();
            final List<PrintLine> printLines = new ArrayList<>();
            PrintLine printLine = new PrintLine("اورانج احسن ناس", 1, false, 17);
            // loadAssetBitmap returns null when the asset can't be read, so the title line may
            // carry no image.
            printLine.setImage(loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printLines.add(printLine);
            printLine = new PrintLine("رقم التليفون : " + phoneNumber, 1);
            printLines.add(printLine);
            printLine = new PrintLine("قيمة الشحن : " + chargeValue, 1);
            printLines.add(printLine);
            printLine = new PrintLine("اجمالي التكلفة : " + totalCost, 1);
            printLines.add(printLine);
            printLine = new PrintLine("رقم العملية : " + operationNumber, 1);
            printLines.add(printLine);
            // The reference line is added only when TextUtils.isEmpty(referenceNumber) is false. The PAX and
            // Bluetooth layouts use the same test.
            if (!TextUtils.isEmpty(referenceNumber)) {
                printLine = new PrintLine("الرقم المرجعي : " + referenceNumber,
                        1);
                printLines.add(printLine);
            }
            // The same dashed separator is added twice: once before the time and date lines, and
            // once before the customer service block.
            printLine = new PrintLine(
                    "-------------------------------------", 1, false,
                    17);
            printLines.add(printLine);
            printLine = new PrintLine("الوقت : " + dateHelper.getTime(), 1);
            printLines.add(printLine);
            printLine = new PrintLine("التاريخ : " + dateHelper.getDate(), 1);
            printLines.add(printLine);
            printLine = new PrintLine(
                    "-------------------------------------", 1, false,
                    17);
            printLines.add(printLine);
            printLine = new PrintLine("خدمة العملاء", 1, false, 17);
            printLines.add(printLine);
            // The contact block holds three lines: a fixed label, the phone number from
            // companyPrefs and DeviceInfo.websiteHost.
            printLine = new PrintLine(companyPrefs.getPhone(), 1, false, 17);
            printLines.add(printLine);
            printLine = new PrintLine(DeviceInfo.websiteHost, 1, false, 17);
            printLines.add(printLine);
            // The two newline entries add blank space after the last text line.
            printLine = new PrintLine("\n", 1);
            printLines.add(printLine);
            printLine = new PrintLine("\n", 1);
            printLines.add(printLine);
            PrintService.getInstance().print(printLines, new PrinterCallback(this), data);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressHelper.showErrorDialog(this);
        }
    }

    /**
     * Spinner rows follow cardTypes order, so a selected position is also the index of its
     * ServiceAmount in cardTypes. An empty list gives an empty spinner, but the charge layout is
     * still shown.
     */
    final void showCardTypes() {
        final ArrayList<String> myStringArray1 = new ArrayList<>();
        for (int i = 0; i < cardTypes.size(); i++)
            myStringArray1.add(cardTypes.get(i).getKey());
        SpinnerStringAdapter spinnerAdapter = new SpinnerStringAdapter(this, myStringArray1);
        cardTypeSpinner.setAdapter(spinnerAdapter);
        chargeLayout.setVisibility(View.VISIBLE);
    }


    final void showChargeDialog() {
        // requestWindowFeature must come before setContentView, because Android refuses window
        // features once content has been added.
        chargeDialog = new Dialog(this);
        chargeDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        chargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chargeDialog.setContentView(R.layout.diaolg_aircharge);
        final TextView chargeValueTxt = (TextView) chargeDialog
                .findViewById(R.id.passport_bill);
        final TextView commissionText = (TextView) chargeDialog
                .findViewById(R.id.passport_commision);
        final TextView serviceCostText = (TextView) chargeDialog
                .findViewById(R.id.passport_serviceCost);
        final TextView totalCostText = (TextView) chargeDialog
                .findViewById(R.id.passport_totalCost);
        final TextView phoneNumberText = (TextView) chargeDialog
                .findViewById(R.id.phone_number_air);
        final TextView space = (TextView) chargeDialog
                .findViewById(R.id.textSpace);
        final TextView sure = (TextView) chargeDialog
                .findViewById(R.id.textSure);
        final LinearLayout chargeLin = (LinearLayout) chargeDialog
                .findViewById(R.id.lin_phone);
        chargeLin.setVisibility(View.VISIBLE);
        yesButton = (Button) chargeDialog.findViewById(R.id.yes);
        final Button noButton = (Button) chargeDialog.findViewById(R.id.no);
        // The dialog shows the field values as they are; none of them are formatted or checked
        // here.
        chargeValueTxt.setText(chargeValue);
        totalCostText.setText(totalCost);
        commissionText.setText(commission);
        serviceCostText.setText(serviceCost);
        phoneNumberText.setVisibility(View.VISIBLE);
        phoneNumberText.setText(phoneNumber);
        chargeDialog.show();
        // With too little credit, the yes button and its prompt text are hidden and the no button
        // is relabelled, so the only action left is to close the dialog.
        if (!hasEnoughCredit) {
            space.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            noButton.setText(getResources().getString(R.string.notenough_credit));
        }
        // The click listener is attached even when the button is hidden, so it can't be clicked
        // then.
        yesButton.setOnClickListener(new OrangRetryClickListener(OrangAhsanNas.this));
        noButton.setOnClickListener(new OrangDismissClickListener(OrangAhsanNas.this));
        // The progress indicator is dismissed only after the dialog is on screen.
        progressHelper.dismiss();
    }

    public void printPaxReceipt() {
        // The width of the newimage drawable sets the canvas width, less 100 px; the height is
        // fixed at 900.
        Bitmap snappedImage = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        int bitmapWidth = snappedImage.getWidth();
        Bitmap b = Bitmap.createBitmap(bitmapWidth - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvasOld = new Canvas(b);
        ReceiptRenderer render = new ReceiptRenderer(canvasOld, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX session is opened before drawing starts and closed only after printBitmap
        // returns without error.
        PaxPrinterSession.getInstance().open();
        render.drawImage(b);
        render.drawLogo(b.getWidth());

        String date = dateHelper.getDate();
        String time = dateHelper.getTime();
        render.setTextSize(38);
        // The y values are fixed pixel baselines: the title is at 170 and the four value lines are
        // 50 apart, from 220 to 370.
        render.drawTextCentered("اورانج احسن ناس", 170);
        render.setTextSize(33);

        render.drawTextRight("رقم التليفون : " + phoneNumber, 220);
        render.drawTextRight("قيمة الشحن : " + chargeValue, 270);
        render.drawTextRight("اجمالي التكلفة : " + totalCost, 320);
        render.drawTextRight("رقم العملية : " + operationNumber, 370);
        int y;
        // Example: with no reference, the separator sits at 420, the time at 460, the date at 500
        // and so on down to the company phone at 700. With a reference, the reference takes 420
        // and every later line moves down by 50, so the company phone lands at 750, still inside
        // the 900 px canvas.
        if (!TextUtils.isEmpty(referenceNumber)) {
            y = 420;
            render.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
            y += 50;
        } else
            y = 420;
        render.drawTextCentered("-----------------------------------------", y);
        y += 40;

        render.drawTextRight("الوقت : " + time, y);
        y += 40;

        render.drawTextRight("التاريخ : " + date, y);
        y += 40;

        render.drawTextRight("رقم المركز : " + centerNumber, y);
        y += 40;

        render.drawTextCentered("-----------------------------------------", y);
        y += 40;

        render.drawTextCentered("خدمة العملاء", y);
        y += 40;

        render.drawTextCentered(DeviceInfo.customerServicePhone, y);
        y += 40;
        render.drawTextCentered(companyPrefs.getPhone(), y);
        y += 40;
        // Three empty strings are drawn at the same y + 10, so they add nothing visible below the
        // last line.
        render.drawTextCentered("", y + 10);

        render.drawTextCentered("", y + 10);

        render.drawTextCentered("", y + 10);
        // The drawing is turned black and white before printing; printBitmap gets the thresholded
        // copy, not the colour canvas.
        Bitmap monoChromeBitmap = toBinaryBitmap(b);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(monoChromeBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error" , e.toString());
        }
    }

    /**
     * Returns a status string. A status of 0 or 2 shows an error dialog and returns without
     * leaving the screen. A low battery returns without a dialog. A status of 1 with a good
     * battery prints the text receipt. Any other status, or a caught exception, skips the rest of
     * the printing and still opens Result.
     */
    public String printAndFinish() {
        int status;
        try {
            status = printer.getStatus();
            switch (status) {
                case 0:
                    progressHelper.showErrorDialog(this);
                    return "No paper";
                case 1:
                    if (printer.isBatteryOk()) {
                        final String date = dateHelper.getDate();
                        final String time = dateHelper.getTime();
                        printLogo(R.drawable.logo_mobiwire2);
                        // The leading spaces push the title toward the middle, because printText
                        // has no centering option here.
                        printer.printText(
                                "         "
                                        + "اورانج احسن ناس", true);
                        printer.printText("رقم التليفون : "
                                + phoneNumber, true);
                        printer.printText("قيمة الشحن : " + chargeValue,
                                true);
                        printer.printText("اجمالي التكلفة : " + totalCost,
                                true);
                        // The operation line is skipped when operationNumber is the literal text
                        // "null"; the value itself must not be a null reference.
                        if (!operationNumber.equals("null"))
                            printer.printText("رقم العملية : " + operationNumber
                                    , true);
                        if (!TextUtils.isEmpty(referenceNumber))
                            printer.printText("الرقم المرجعي : "
                                    + referenceNumber, true);
                        printer.printText("--------------------------------",
                                true);
                        // The runs of spaces set the gap between label and value on the printed
                        // line.
                        printer.printText("الوقت                        " + time,
                                true);
                        printer.printText("التاريخ                  " + date,
                                true);
                        printer.printText("اسم المركز : " + centerTitle,
                                true);
                        printer.printText("رقم المركز : " + centerNumber,
                                true);
                        printer.printText("--------------------------------",
                                true);
                        printer.printText("             خدمة العملاء",
                                true);
                        // reverseBytes is applied to the phone and host before printCentered; the
                        // Arabic lines above are sent without it.
                        printer.printCentered(reverseBytes(DeviceInfo.customerServicePhone),
                                true);
                        printer.printCentered(reverseBytes(DeviceInfo.websiteHost),
                                true);
                        printer.printText("", true);
                        printer.printText("", true);
                        printer.printText("", true);
                    } else
                        return "Low baterry";
                    break;
                case 2:
                    progressHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            progressHelper.showErrorDialog(this);
        }
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", serviceType);
        intent.putExtra("typeR", serviceType);
        // CLEAR_TASK together with NEW_TASK replaces the whole task, so Result becomes its root
        // and Back does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Collects up to 10 paired printers whose names match, then shows a choice dialog;
     * PrinterDeviceSelectListener gets the chosen row index, which matches the slot in the
     * parallel arrays.
     */
    public void scanBluetoothPrinters() {
        Set<BluetoothDevice> pairedDevices;
        progressHelper.setCancelable(false);
        int count = 0;
        try {
            // getDefaultAdapter returns null on a device without Bluetooth; the exception that
            // follows is caught below and shows an error dialog.
            pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (pairedDevices.size() > 0) {
                int j = 0;
                for (BluetoothDevice devices : pairedDevices) {
                    // The address is written at slot j before the name test, and j only moves on
                    // after a match, so a device that doesn't match has its address overwritten by
                    // the next one.
                    deviceAddresses[j] = devices.getAddress();
                    // The test is a substring match on the trimmed name; for example, "POS-58"
                    // passes through "POS", and any name containing "RM" or "EC" passes too.
                    if (devices.getName() != null && (devices.getName().trim().contains("POS") ||
                            devices.getName().trim().contains("Razy") ||
                            devices.getName().trim().contains("T12") ||
                            devices.getName().trim().contains("RM") ||
                            devices.getName().trim().contains("TIII") ||
                            devices.getName().trim().contains("AB") ||
                            devices.getName().trim().contains("EC"))) {
                        deviceNames[j] = devices.getName();
                        bondedDevices[j] = devices;
                        count++;
                        j++;
                    }
                    // At most 10 printers are kept
                    if (j == 10)
                        break;
                }
            }
        } catch (Exception e) {
            progressHelper.showErrorDialog(this);
        }
        // With no match, a message replaces the chooser and the progress is dismissed, so printing
        // stops here.
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            progressHelper.dismiss();
            return;
        }
        // The array is cut to count entries, because setItems shows one row per element, and empty
        // slots would show up as blank rows.
        String[] devicesMainNames = new String[count];
        for (int i = 0; i < count; i++) {
            devicesMainNames[i] = deviceNames[i];
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(getResources().getString(R.string.pairedDevices));
        builder1.setOnCancelListener(new PrinterCancelListener(this));
        builder1.setItems(devicesMainNames,
                new PrinterDeviceSelectListener(this));
        alertDialog = builder1.create();
        alertDialog.show();
    }

    /**
     * Draws onto a canvas 576 px wide and sends it to printerHelper only when printerHelper is
     * set; "success" is returned in both cases.
     */
    public String printBluetoothReceipt() {
        String date = dateHelper.getDate();
        String time = dateHelper.getTime();
        if (printerHelper != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            int middleX = canvas.getWidth() / 2;
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            int imageWidth = d.getIntrinsicWidth();
            // Example: with a 200 px wide logo, middleX is 288 and the padding is 188, so the logo
            // is drawn at x 94, because the padding is halved again.
            int imageWidthPadding = middleX - (imageWidth / 2);
            int imageHeightPadding = d.getIntrinsicHeight() / 2 - 20;
            canvas.drawImage(imageWidthPadding / 2, 0.0F, this, R.drawable.logo_blutooth);
            // Text starts below the logo: with a logo 100 px tall, y is 105 + (50 − 20) = 135.
            int y = 105 + imageHeightPadding;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter("اورانج احسن ناس", y);
            y += 50;


            canvas.setupNormalPaint();
            canvas.drawTextRight("رقم التليفون : " + phoneNumber, y);
            y += 45;
            canvas.drawTextRight("قيمة الشحن : " + chargeValue, y);
            y += 45;
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 45;
            canvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            // As in the PAX layout, the reference line adds 50 px only when it is present, and
            // every later line moves down by that amount.
            if (!TextUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            canvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            canvas.drawTextRight("اسم المركز : " + centerTitle, y);
            y += 50;
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            canvas.drawTextCenter(companyPrefs.getPhone(), y);
            y += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            // Three empty texts, 35 px apart, add bottom margin to the image before it is cropped.
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");
            y += 35;
            canvas.drawText(100, y, "");

            printerHelper.printBitmap(canvas.getCroppedBitmap());
        }

        return "success";
    }

    /**
     * Reverses the bytes of the string in the default charset and decodes them back. For ASCII
     * text such as "123" the result is "321".
     */
    public String reverseBytes(String str) {
        byte[] b = str.getBytes();
        byte[] toReturn = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            toReturn[i] = b[b.length - i - 1];
        }
        String stringTo = new String(toReturn);

        return stringTo;
    }

    // Turns the bitmap black and white, using the average red value as threshold
    public Bitmap toBinaryBitmap(Bitmap bmpOriginal) {
        int width, height;

        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();

        int size = width * height;

        int pixels[] = new int[size];

        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);

        int threshold;

        double bm = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Keeps only the red channel: a pixel of 0xFF804020 gives 0x80, which is 128.
                double b1 = (pixels[y * width + x] & 0x00FF0000) >> 16;
                bm += b1;
            }
        }

        // The threshold is the mean red value over all pixels; for example, a total of 1,000 over
        // 10 pixels gives 100.
        threshold = (int) (bm / (double) size);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // A pixel with red at or above the threshold becomes white (0xFF in each channel);
                // any other pixel becomes black. With a threshold of 100, a red value of 128 turns
                // white.
                int value = (((pixels[i] & 0x00FF0000) >> 16) >= threshold) ? 0xFF : 0x00;
                pixels[i] = value | 0xFF000000 | (value << 16) | (value << 8);
            }
        }

        // RGB_565 has no alpha channel, so the opaque result loses nothing when stored in it.
        Bitmap binary = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binary.setPixels(pixels, 0, width, 0, 0, width, height);

        return binary;
    }

    @Override
    public void onActivityResult(final int reqCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            // This case matches contactRequestCode; any result other than RESULT_OK, such as a
            // cancel, leaves the phone field as it was.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri contactData = data.getData();
                    final Cursor c = managedQuery(contactData, null, null, null,
                            null);
                    if (c.moveToFirst()) {
                        final String id = c.getString(c
                                .getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        final String hasPhone = c
                                .getString(c
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER comes back as the text "1" when the contact has
                        // numbers, so the phone table is queried only then.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // The phone rows are selected by CONTACT_ID equal to the id read from
                            // the picked contact.
                            final Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = " + id, null, null);
                            final ArrayList<String> phonesObject = new ArrayList<>();
                            while (phones.moveToNext()) {
                                final String phoneNumber = phones
                                        .getString(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phonesObject.add(phoneNumber);
                            }
                            phones.close();
                            // Two or more numbers open a chooser backed by contactNumbers, which
                            // OrangItemPickListener is given access to through this activity. A
                            // single number has its spaces removed and goes straight into the
                            // field. No numbers changes nothing.
                            if (phonesObject.size() >= 2) {
                                contactNumbers = new String[phonesObject.size()];
                                for (int p = 0; p < phonesObject.size(); p++)
                                    contactNumbers[p] = phonesObject.get(p);
                                final AlertDialog.Builder builder = new AlertDialog.Builder(
                                        this);
                                builder.setTitle("Pick a Number");
                                builder.setItems(contactNumbers,
                                        new OrangItemPickListener(this));
                                builder.show();
                            } else if (phonesObject.size() == 1) {
                                String number = phonesObject.get(0).toString().replace(" ", "");
                                phoneEditText.setText(number);
                            }
                        }

                    }

                }
                break;

        }
    }

    /**
     * Returns null when the asset can't be opened or decoded; callers must accept a null image.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getResources().getAssets();
        InputStream istr;
        try {
            istr = assetManager.open(assetName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        Log.d("getImageFromAssetsFile", "Bitmpa =" + bitmap);
        return bitmap;
    }

    /**
     * The message can't be dismissed by Back; it writes over the alertDialog field, replacing any
     * device chooser stored there.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),
                new PrinterDismissListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new OrangePrintHandler(this);

    /**
     * Decodes the drawable, converts it with BitmapUtils.toBytes and passes its width and height
     * so the printer can lay out the raster. A missing resource or any exception is only logged.
     */
    public void printLogo(int id) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);
            if (bmp != null) {
                final byte[] command = BitmapUtils.toBytes(bmp);
                int logosize = bmp.getHeight();
                int width = bmp.getWidth();
                printer.printImage(command, width, logosize);

            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }

    }

    /**
     * Walks the view tree depth first, descending into every nested ViewGroup and clearing each
     * EditText it finds; other views are left untouched.
     */
    public void clearEditTexts(ViewGroup v) {
        int i = 0, count = v.getChildCount();
        for (; i < count; i++) {
            View view = v.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
}
