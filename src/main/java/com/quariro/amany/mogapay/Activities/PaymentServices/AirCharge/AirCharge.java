/*
 * Runs a mobile airtime top-up screen: the user enters or picks a phone number and an amount, the
 * screen fetches an invoice, asks for confirmation, pays, and then prints a receipt on one of
 * several printers. onCreate finds the views, loads the session and picks the operator from the
 * "key" extra, then attaches listener objects that are each built with this activity. Requests go
 * out through ApiClient, and their replies go to callback objects that also hold this activity.
 * Fields such as phoneNumber, chargeValue, totalCost, commission, operationNumber and
 * referenceNumber are shared between the confirm dialog and the four receipt builders. None of the
 * methods here assign them, so they must be filled before those methods run.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.annotation.SuppressLint;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import app.printing.PrintLine;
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
import app.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AirCharge extends BaseActivity {
    Button yesButton;
    EditText phoneInput, valueInput;
    /**
     * The confirm dialog, the payment request and every receipt builder read these values. Any of
     * them that is still null shows or prints as the text "null".
     */
    String phoneNumber, printerType, chargeValue, totalCost, commission, serviceCost;
    /**
     * userId and secretKey go with each API request, and centerName appears on three of the four
     * receipts.
     */
    private String secretKey, userId, centerName;
    /**
     * Stays empty unless applyChargeType sees a charge type from 1 to 4. With an empty code,
     * requests send an empty service code and every receipt skips the extra line that checks for
     * "38".
     */
    String serviceCode = "";
    Dialog confirmDialog;
    int chargeType;
    /**
     * Defaults to false. While it is false, showConfirmDialog hides the confirm button.
     */
    boolean hasEnoughCredit;
    /**
     * Filled only when the picked contact has two or more numbers. The picker dialog's click index
     * reads directly from this array.
     */
    String[] contactNumbers;
    private CompanyPrefs serviceInfo;
    private DateTimeHelper clock;
    UserSession userSession;
    DialogHelper printHelper;
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new AirChargePrintHandler(this);
    /**
     * Shared PrinterManager instance. Only printLocalReceipt uses it.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();
    private final int retryCount = 0;
    /**
     * Starts as null. Every receipt builder leaves out the reference line while it is empty.
     */
    String referenceNumber;
    /**
     * Starts empty. printLocalReceipt skips the operation line only when this holds the literal
     * text "null", while the other builders always print it.
     */
    String operationNumber = "";
    private AlertDialog alertDialog;
    /**
     * pairedDevices, deviceAddresses and deviceNames each have 10 slots, matching the cap of 10 in
     * showPairedDevices. Slot j of pairedDevices and deviceNames describes the same matched
     * printer.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    /**
     * Stays null until a printer is chosen. While it is null, printBluetoothReceipt draws and
     * prints nothing but still returns "success".
     */
    BluetoothPrinter bluetoothPrinter = null;
    private TextView titleView;
    LinearLayout detailsLayout;
    private ImageView backImage, logoImage, contactImage;
    String[] deviceNames = new String[10];
    private String operatorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_charge);
        initViews();
        bindClickListeners();

    }

    /**
     * The views are looked up before applyChargeType is called, because that method writes to
     * logoImage and titleView.
     */
    public void initViews() {

        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        contactImage = findViewById(R.id.contact);
        phoneInput = findViewById(R.id.airch_phnum);
        valueInput = findViewById(R.id.airch_val);
        detailsLayout = findViewById(R.id.show_details_airCharging);
        logoImage = findViewById(R.id.companyLogo);
        applyChargeType();
    }

    private void applyChargeType() {

        // clock supplies the date and time for every receipt, and serviceInfo supplies the
        // customer-service phone number.
        clock = new DateTimeHelper();
        serviceInfo = new CompanyPrefs(this);

        // The session fields must be loaded before any request, because getInvoice and
        // payInvoiceWithDate send secretKey and userId.
        loadSession();

        // The "key" extra defaults to 0. Values 1 to 4 each set an operator name, a logo and a
        // service code. Any other value leaves operatorName null, which titleView then shows.
        chargeType = getIntent().getIntExtra("key", 0);

        if (chargeType == 1) {
            operatorName = getResources().getString(R.string.charge_vod);
            logoImage.setImageResource(R.drawable.vodicon);
            serviceCode = "7";
        } else if (chargeType == 2) {
            operatorName = getResources().getString(R.string.charge_orange);
            logoImage.setImageResource(R.drawable.orangeicon);
            serviceCode = "37";
        } else if (chargeType == 3) {
            operatorName = getResources().getString(R.string.charge_etisalt);
            logoImage.setImageResource(R.drawable.etislaticon);
            serviceCode = "39";
        } else if (chargeType == 4) {
            operatorName = getResources().getString(R.string.charge_we);
            logoImage.setImageResource(R.drawable.logowe);
            serviceCode = "38";
        }

        titleView.setText(operatorName);
    }


    private void bindClickListeners() {

        // Each listener receives this activity so that it can call back into the activity's
        // methods.
        backImage.setOnClickListener(new OpenCategoryListener(this));

        contactImage.setOnClickListener(new ConfirmClickListener(this));

        detailsLayout.setOnClickListener(new AirChargeSubmitListener(this));

    }

    /**
     * Two request codes link this method to the callbacks. Code 500 is the one
     * onRequestPermissionsResult checks, and code 0 is the one onActivityResult checks.
     */
    final void pickContact() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_CONTACTS}, 500);

        } else {

            // The permission is already granted.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI), 0);

        }

    }

    /**
     * Runs only for request code 0 with RESULT_OK. It reads the picked contact's id, then queries
     * that contact's phone numbers. The local phoneNumber shadows the field, so only the input
     * text changes.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == 0 && resultCode == RESULT_OK) {

            String id = null, phoneNumber = null;
            Uri result = data.getData();

            // The activity manages this cursor, which is why it is not closed here.
            Cursor c = managedQuery(result, null, null, null, null);

            if (c.moveToFirst()) {

                id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // The HAS_PHONE_NUMBER column holds "1" when the contact has at least one number.
                // With any other value, nothing happens.
                if (hasPhone.equalsIgnoreCase("1")) {

                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                    ArrayList<String> contacts = new ArrayList<>();

                    while (phones.moveToNext()) {

                        contacts.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    }
                    phones.close();

                    // Two or more numbers open a chooser, exactly one fills the input directly,
                    // and none leaves the input unchanged. Spaces are stripped in both cases, so
                    // "12 34 56" becomes "123456".
                    if (contacts.size() >= 2) {

                        contactNumbers = new String[contacts.size()];

                        for (int i = 0; i < contacts.size(); i++) {

                            contactNumbers[i] = contacts.get(i);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setTitle("Pick a Number");

                        builder.setItems(contactNumbers, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                String phoneNumber = contactNumbers[which].replace(" ", "");

                                phoneInput.setText(phoneNumber);

                            }

                        });

                        builder.show();
                    } else if (contacts.size() == 1) {

                        phoneNumber = contacts.get(0).toString().replace(" ", "");

                        phoneInput.setText(phoneNumber);
                    }
                }

            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 500:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI), 0);

                } else Log.e("** permision", "can't take it");
        }

    }

    /**
     * Copies the stored credentials and printer choice into fields once, when the screen is
     * created. Later changes to the session are not picked up.
     */
    private void loadSession() {

        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }


    /**
     * Sends the API version "v2", the amount, the credentials and the service code, plus two empty
     * strings. The reply goes to ChargeRequestCallback, which holds this activity.
     */
    final void requestInvoice(String amount) {

        ApiClient.getInstance().createService().getInvoice(
                "v2", amount, userId, secretKey, serviceCode, "", "")
                .enqueue(new ChargeRequestCallback(this));

    }


    /**
     * The window background is made transparent so the layout's own background shape shows. The
     * confirm listener receives the dialog so that it can close it.
     */
    final void showAttentionDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_attention);
        dialog.show();

        Button confirm = dialog.findViewById(R.id.yesContinue);
        Button back = dialog.findViewById(R.id.noContinue);

        confirm.setOnClickListener(new ChargeDialogConfirmListener(this, dialog));
        back.setOnClickListener(new BackToCategoryListener(this));


    }

    /**
     * Reads phoneNumber, chargeValue, totalCost and commission from the fields, so these must be
     * set before this call. The reply goes to AirChargeStatusCallback.
     */
    final void submitCharge() {

        ApiClient.getInstance().createService().payInvoiceWithDate(
                userId, secretKey, serviceCode, phoneNumber, "", chargeValue, totalCost, commission, "", "", "")
                .enqueue(new AirChargeStatusCallback(this));

    }


    /**
     * The local TextViews commission, serviceCost and phoneNumber shadow fields with the same
     * names, so the field values are reached through this. Concatenating with "" turns a null
     * field into the text "null".
     */
    final void showConfirmDialog() {
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setContentView(R.layout.diaolg_aircharge);

        TextView bill, commission, serviceCost, totalPrice, phoneNumber, spac, sure;

        LinearLayout phnum = confirmDialog.findViewById(R.id.lin_phone);

        bill = confirmDialog.findViewById(R.id.passport_bill);
        commission = confirmDialog.findViewById(R.id.passport_commision);
        serviceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        totalPrice = confirmDialog.findViewById(R.id.passport_totalCost);
        phoneNumber = confirmDialog.findViewById(R.id.phone_number_air);

        phnum.setVisibility(View.VISIBLE);

        spac = confirmDialog.findViewById(R.id.textSpace);
        sure = confirmDialog.findViewById(R.id.textSure);

        yesButton = confirmDialog.findViewById(R.id.yes);
        Button noButton = confirmDialog.findViewById(R.id.no);

        bill.setText(chargeValue + "");
        totalPrice.setText(totalCost + "");
        commission.setText(this.commission + "");
        serviceCost.setText(this.serviceCost + "");
        phoneNumber.setVisibility(View.VISIBLE);
        phoneNumber.setText(this.phoneNumber);

        confirmDialog.show();

        // When credit is short, the confirm button and its prompt are hidden, and the no button is
        // relabelled to explain why. The confirm button keeps its listener but cannot be tapped.
        if (!hasEnoughCredit) {

            yesButton.setVisibility(View.GONE);
            spac.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);

            noButton.setText(getResources().getString(R.string.notenough_credit));
        }

        yesButton.setOnClickListener(new ResendClickListener(this));
        noButton.setOnClickListener(new DismissDialogListener(this));
    }

    /**
     * "Yes" leads to the printer-type choice and "no" leads to the result screen. The buttons are
     * styled only after show(), because an AlertDialog returns no buttons before it is shown.
     */
    final void showPrintConfirm() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.donePrint))
                .setPositiveButton(getResources().getString(R.string.yes), new PrinterTypeDialogListener(this))
                .setNegativeButton(getResources().getString(R.string.no), new ResultDialogListener(this));

        androidx.appcompat.app.AlertDialog dialog = builder.show();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.appColor));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Sets a 10-pixel horizontal margin on both buttons so they do not touch each other.
        layoutParams.setMargins(10, 0, 10, 0);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);
    }

    /**
     * Draws the receipt onto an off-screen bitmap and sends it to the PAX printer as one image.
     * The bitmap is the resource's width minus 100, and its height is fixed at 900.
     */
    public void printPaxReceipt() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);

        int width = bm.getWidth() - 100;
        int height = 900;

        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmOverlay);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);

        // Printer initialization
        final IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session opens before drawing begins. close() sits inside the try, right
        // after printBitmap.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bmOverlay);
        renderer.drawLogo(bmOverlay.getWidth());

        String date = clock.getDate();
        String time = clock.getTime();

        int offset = 170;
        renderer.setTextSize(38);
        renderer.drawTextCentered(operatorName, offset);
        offset += 50;

        renderer.setTextSize(33);
        renderer.drawTextRight("رقم التليفون : " + phoneNumber, offset);
        offset += 50;
        renderer.drawTextRight("قيمة الشحن : " + chargeValue, offset);
        offset += 50;
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, offset);
        offset += 50;

        renderer.drawTextRight("رقم العملية : " + operationNumber, offset);
        offset += 50;
        if (!StringUtils.isEmpty(referenceNumber)) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, offset);
            offset += 50;
        }

        renderer.drawTextCentered("-----------------------------------------", offset);
        offset += 40;

        renderer.drawTextRight("الوقت : " + time, offset);
        offset += 40;
        renderer.drawTextRight("التاريخ : " + date, offset);
        offset += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, offset);
        offset += 40;

        renderer.drawTextCentered("-----------------------------------------", offset);
        offset += 40;
        renderer.drawTextCentered("خدمة العملاء", offset);
        offset += 40;
        renderer.drawTextCentered(serviceInfo.getPhone(), offset);
        offset += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, offset);
        offset += 50;

        renderer.setTextSize(22);
        if (serviceCode.equals("38")) {
            renderer.drawTextCentered("Powered by khadamaty", offset);
            offset += 40;
        }

        // These three calls draw empty text at the same offset, so they add no height.
        renderer.drawTextCentered("", offset);

        renderer.drawTextCentered("", offset);

        renderer.drawTextCentered("", offset);

        // The canvas is reduced to pure black and white before printing.
        Bitmap dithered = thresholdBitmap(bmOverlay);


        final Bitmap image = dithered;

        try {
            printer.fontSet(EFontTypeAscii.FONT_32_48, EFontTypeExtCode.FONT_48_48);
            printer.printBitmap(image);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Builds the same receipt as a list of lines for PrintService. The first line carries the
     * operator name together with the logo image from assets. A RemoteException shows the error
     * dialog instead of printing.
     */
    final void printReceipt() {

        try {

            Bundle bundle = new Bundle();

            List<PrintLine> lines = new ArrayList<>();

            PrintLine printLine = new PrintLine(operatorName, 1, false, Gravity.CENTER);

            printLine.setImage(loadAssetBitmap(this, "logo_mobiwire2.jpg"));

            lines.add(printLine);

            lines.add(new PrintLine("رقم التليفون : " + phoneNumber, 1));
            lines.add(new PrintLine("قيمة الشحن : " + chargeValue, 1));
            lines.add(new PrintLine("اجمالي التكلفة : " + totalCost, 1));

            lines.add(new PrintLine("رقم العملية : " + operationNumber, 1));
            if (!StringUtils.isEmpty(referenceNumber)) {
                lines.add(new PrintLine("الرقم المرجعي : " + referenceNumber, 1));
            }
            lines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));

            lines.add(new PrintLine("الوقت : " + clock.getTime(), 1));
            lines.add(new PrintLine("التاريخ : " + clock.getDate(), 1));
            lines.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));

            lines.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            lines.add(new PrintLine(serviceInfo.getPhone(), 1, false, Gravity.CENTER));
            lines.add(new PrintLine(DeviceInfo.websiteHost, 1, false, Gravity.CENTER));
            if (serviceCode.equals("38")) {
                lines.add(new PrintLine("Powered by khadamaty", 1, false, Gravity.CENTER));
            }
            // The two newline lines add blank paper after the footer.
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            // The bundle is always empty. AirChargePrinterStatusCallback receives the outcome of the print
            // job.
            PrintService.getInstance().print(lines, new AirChargePrinterStatusCallback(this), bundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            printHelper.showErrorDialog(this);
        }


    }

    /**
     * Prints text line by line on the PrinterManager printer, then opens the result screen. The
     * Latin-only footer lines go through reverseText, and their leading spaces position them by
     * hand.
     */
    public String printLocalReceipt() {

        try {
            int prntSts = printerManager.getStatus();

            // Status 0 and 2, the low-battery branch and a caught exception return early without
            // opening the result screen. Status 1 with battery and any other status fall
            // through to it.
            switch (prntSts) {

                case 0:
                    printHelper.showErrorDialog(this);
                    return "No paper";

                case 1:
                    if (printerManager.isBatteryOk()) {

                        String date = clock.getDate();
                        String time = clock.getTime();

                        printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                        printerManager.printCentered(operatorName, false);
                        printerManager.printText("رقم التليفون : " + phoneNumber, true);
                        printerManager.printText("قيمة الشحن : " + chargeValue, true);
                        printerManager.printText("اجمالي التكلفة : " + totalCost, true);
                        // Compared with the text "null", not with null itself. An operationNumber
                        // that really is null would throw here, and the catch would return
                        // "Printing error".
                        if (!operationNumber.equals("null")) {
                            printerManager.printText("رقم العملية : " + operationNumber, true);
                        }
                        if (!StringUtils.isEmpty(referenceNumber)) {
                            printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                        }
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("الوقت : " + time, true);
                        printerManager.printText("التاريخ : " + date, true);
                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("--------------------------------", true);
                        printerManager.printText("             خدمة العملاء", true);
                        printerManager.printText("           " + reverseText(serviceInfo.getPhone()), true);
                        printerManager.printText("         " + reverseText(DeviceInfo.websiteHost), true);
                        if (serviceCode.equals("38")) {
                            printerManager.printCentered(reverseText("Powered by khadamaty"), true);
                        }
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);

                    } else {
                        return "Low baterry";

                    }
                    break;
                case 2:
                    printHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            printHelper.showErrorDialog(this);
            return "Printing error";
        }

        // The result screen gets "keyR" set to "1" and the charge type. The flags clear the task,
        // so pressing back does not return to this screen.
        Intent intent = new Intent(this, Result.class);

        intent.putExtra("keyR", "1");

        intent.putExtra("typeR", chargeType);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);

        return "success";
    }

    /**
     * Lists bonded Bluetooth devices whose names contain one of the listed substrings, keeping at
     * most 10 of them. i counts only the matches. If getDefaultAdapter returns null, the resulting
     * exception is caught, and because i is still 0, both the error dialog and the not-found
     * message appear.
     */
    public void showPairedDevices() {
        int i = 0;
        printHelper.showProgress(false);

        try {
            final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice[] pluggedDevices = mAdapter.getBondedDevices().toArray(new BluetoothDevice[0]);

            for (BluetoothDevice device : pluggedDevices) {
                // This write uses the match count, so a device that is filtered out has its
                // address overwritten by the next device checked.
                deviceAddresses[i] = device.getAddress();
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") || device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") || device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {
                    deviceNames[i] = device.getName();

                    pairedDevices[i] = device;

                    i++;
                }

                //Limitaion Of Array Size
                if (i == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            printHelper.showErrorDialog(this);
        }

        if (i == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            printHelper.dismiss();
        } else {

            // Copying only the first i names makes each dialog index equal to the index of the
            // same device in pairedDevices.
            String[] deviceList = new String[i];

            for (int j = 0; j < i; j++) {

                deviceList[j] = deviceNames[j];
            }


            AlertDialog.Builder build = new AlertDialog.Builder(this);

            build.setTitle(getResources().getString(R.string.pairedDevices));
            build.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    printHelper.dismiss();
                }
            });

            // The selection listener receives the tapped index. The dialog is kept in alertDialog,
            // and showMessage can later replace it there.
            build.setItems(deviceList, new AirChargePrinterSelectListener(this));

            alertDialog = build.create();
            alertDialog.show();
        }
    }

    /**
     * Draws the receipt on a canvas 576 pixels wide and sends it to bluetoothPrinter as one
     * bitmap.
     */
    public String printBluetoothReceipt() {
        String date = clock.getDate();
        String time = clock.getTime();
        int y = 0;

        if (bluetoothPrinter != null) {

            PrintCanvas pCanvas = new PrintCanvas();

            pCanvas.createCanvas(576);
            pCanvas.setupCenteredPaint();
            int wid = pCanvas.getWidth() / 2;

            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);

            // The logo x position is half the gap left of center. If getWidth is 576 and the logo
            // is 200 wide, the result is (288 - 100) / 2 = 94. A logo 160 tall gives hei = 60, so
            // the text starts at y 165.
            wid = wid - (d.getIntrinsicWidth() / 2);
            wid = wid / 2;
            int hei = (d.getIntrinsicHeight() / 2) - 20;


            pCanvas.drawImage(wid, 0.0F, this, R.drawable.logo_blutooth);

            y = hei + 105;


            pCanvas.setupBoldLargePaint();
            pCanvas.drawTextCenter(operatorName, y);
            y += 50;
            pCanvas.setupNormalPaint();

            pCanvas.drawTextRight("رقم التليفون : " + phoneNumber, y);
            y += 45;
            pCanvas.drawTextRight("قيمة الشحن : " + chargeValue, y);
            y += 45;
            pCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 45;
            pCanvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            if (!StringUtils.isEmpty(referenceNumber)) {
                pCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }

            pCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;


            pCanvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            pCanvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            pCanvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;

            pCanvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            pCanvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            pCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            // Only the "Powered by" line and the empty lines below it use the small paint.
            pCanvas.setupSmallPaint();
            if (serviceCode.equals("38")) {
                pCanvas.drawTextCenter("Powered by khadamaty", y);
                y += 40;
            }
            pCanvas.drawText(100, y, "");
            y += 35;
            pCanvas.drawText(100, y, "");
            y += 35;
            pCanvas.drawText(100, y, "");


            bluetoothPrinter.printBitmap(pCanvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * The dialog cannot be cancelled, so only the Done button closes it. It replaces whatever
     * alertDialog held before.
     */
    public void showMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Reverses the bytes of the string's default-charset encoding. "abc" becomes "cba", but a
     * multi-byte character also has its own bytes swapped, so only single-byte text comes back as
     * reversed characters. Null input throws.
     */
    public String reverseText(String input) {

        byte[] bArray = input.getBytes();

        byte[] reverseArray = new byte[bArray.length];

        for (int i = 0; i < bArray.length; i++) {

            reverseArray[i] = bArray[bArray.length - (i + 1)];

        }

        return new String(reverseArray);
    }


    /**
     * Walks the view tree depth-first and clears each EditText, however deeply it is nested. Other
     * views are left untouched.
     */
    public void clearInputs(ViewGroup vg) {

        for (int i = 0, count = vg.getChildCount(); i < count; i++) {

            View child = vg.getChildAt(i);

            if (child instanceof ViewGroup) {

                clearInputs(((ViewGroup) child));

            } else if (child instanceof EditText) {

                ((EditText) child).setText("");

            }

        }

    }

    // Converts the bitmap to black and white, using the average red value as the threshold
    public Bitmap thresholdBitmap(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        // The first pass averages the red channel over all pixels, and the int cast drops the
        // fraction. An average of 127.6 gives a threshold of 127, so red 127 turns white and red
        // 126 turns black.
        double average = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masking with 0x00FF0000 and shifting right by 16 keeps bits 16–23, the red byte.
                // 0xFF336699 gives 0x33, which is 51. Alpha is masked off before the shift, so the
                // result is never negative.
                average += (pixels[y * width + x] & 0x00FF0000) >> 16;
            }
        }
        average /= (width * height);
        int threshold = (int) average;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int pixel = (color & 0x00FF0000) >> 16;
                // Pixels at or above the threshold become opaque white and the rest become opaque
                // black. Green and blue are ignored.
                if (pixel >= threshold) {
                    pixels[y * width + x] = 0xFFFFFFFF;
                } else {
                    pixels[y * width + x] = 0xFF000000;
                }
            }
        }

        // RGB_565 has no alpha, but pure black and pure white are stored exactly, so the output
        // stays two-tone.
        Bitmap gray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        gray.setPixels(pixels, 0, width, 0, 0, width, height);

        return gray;
    }

    /**
     * Returns null when the asset cannot be opened or decoded, because the IOException is only
     * logged. The stream is closed after a successful decode.
     */
    public static Bitmap loadAssetBitmap(Context ctx, String strName) {
        Bitmap bitmap = null;
        AssetManager asset = ctx.getResources().getAssets();
        InputStream is = null;
        try {
            is = asset.open(strName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("getImageFromAssetsFile", "Bitmpa =" + bitmap);
        return bitmap;
    }

    /** The same asset loader under the names other screens call it by. */
    public static Bitmap loadAssetImage(Context ctx, String strName) {
        return loadAssetBitmap(ctx, strName);
    }

    /**
     * A third name for the same asset loader.
     */
    public static Bitmap getAssetImage(Context ctx, String strName) {
        return loadAssetBitmap(ctx, strName);
    }
}
