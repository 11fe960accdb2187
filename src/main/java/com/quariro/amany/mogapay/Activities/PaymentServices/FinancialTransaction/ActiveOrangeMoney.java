/*
 * Collects a phone number, name, national ID and two picked images for a wallet activation form,
 * sends them through the API client, and prints a receipt on whichever printer the device uses.
 * onCreate binds the views, loads the helpers and the user session, and then attaches click
 * listeners, each of which is given this activity. Picked images arrive in onActivityResult and
 * are kept as encoded strings, which submitPayment sends along with the customer fields. Four
 * receipt paths print similar content: PrinterManager text calls, a PrintService line list, a PAX
 * bitmap reduced to black and white by thresholdBitmap, and a canvas bitmap sent to a paired
 * Bluetooth printer chosen in showPairedDevices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.BaseActivity;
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
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActiveOrangeMoney extends BaseActivity {

    EditText phoneInput, nameInput, nationalIdInput;
    LinearLayout activeLayout;
    ImageView userImage1, userImage2, uploadImage1, uploadImage2, cancelImage1, cancelImage2;
    private ImageView backImage;
    /**
     * Both hold encoded image text and stay "" until onActivityResult stores a picked image.
     * submitPayment sends them as they stand, so an image that was never picked goes out as an
     * empty string.
     */
    String firstImageData = "", secondImageData = "";
    private TextView titleView;
    private String centerName = "", secretKey;
    private CompanyPrefs companyPrefs;
    private DateTimeHelper dateTimeHelper;
    /**
     * customerName, nationalId and phoneNumber are the values submitPayment sends; they are not
     * read from the live text boxes.
     */
    String customerName, nationalId, phoneNumber, printerType = "", operationNumber = "", referenceNumber;
    private String userId;
    DialogHelper dialogHelper;
    private AlertDialog alertDialog;
    UserSession userSession;
    // Bluetooth printer connection
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * showPairedDevices fills these ten-slot arrays in step, so for every listed entry, slot i of
     * names, devices and addresses describes the same printer.
     */
    private String[] deviceAddresses = new String[10];
    /**
     * Stays null until a printer is connected; while it is null, printBluetoothReceipt prints
     * nothing.
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];
    final void submitPayment() {
        // Queues the request and hands the reply to a callback that receives this activity. The
        // fields are read at call time, so the customer fields and both image strings must already
        // be set.
        ApiClient.getInstance().createService().feesForPreparatoryExams(customerName, secretKey, userId, phoneNumber, nationalId, firstImageData, secondImageData)
                .enqueue(new ActiveOrangeMoneyPaymentCallback(ActiveOrangeMoney.this));
    }
    private void initHelpers() {
        dateTimeHelper = new DateTimeHelper();
        companyPrefs =  new CompanyPrefs(this);
        // titleView must already be bound, which is why initViews calls this only after its
        // findViewById calls.
        titleView.setText(getResources().getString(R.string.activeOrangeMoney));
        // Get user session
        loadSession();
    }

    /**
     * Session values replace the empty defaults. printerType in particular loses its "" default.
     */
    private void loadSession() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
        centerName = userSession.getCenterName();
        printerType = userSession.getPrinterType();
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.phone_orange);
        nameInput = (EditText) findViewById(R.id.name_orange);
        nationalIdInput = (EditText) findViewById(R.id.nationalID_orange);
        activeLayout = (LinearLayout) findViewById(R.id.active_orange);
        userImage1 = (ImageView) findViewById(R.id.image1_user);
        userImage2 = (ImageView) findViewById(R.id.image2_user);
        uploadImage2 = (ImageView) findViewById(R.id.upload2);
        uploadImage1 = (ImageView) findViewById(R.id.upload1);
        cancelImage1 = (ImageView) findViewById(R.id.cancale1);
        cancelImage2 = (ImageView) findViewById(R.id.cancale2);
        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);
        // Runs last so that the title view is found before initHelpers writes to it.
        initHelpers();
    }

    /**
     * Must run after initViews, because each listener is attached to a view found there; every
     * listener receives this activity.
     */
    private void bindClickListeners() {
        backImage.setOnClickListener(new ActiveOrangeMoneyBackClickListener(this));
        cancelImage1.setOnClickListener(new ClearFirstImageListener(this));
        cancelImage2.setOnClickListener(new ClearSecondImageListener(this));
        uploadImage1.setOnClickListener(new UploadImage1Listener(this));
        uploadImage2.setOnClickListener(new UploadImage2Listener(this));
        activeLayout.setOnClickListener(new ActiveOrangeMoneySubmitListener(this));
    }

    /**
     * Prints through PrinterManager and then always opens Result, whether printing worked, was
     * skipped or failed.
     */
    final void printWithManager() {
        PrinterManager printerManager = PrinterManager.getInstance();
        try {
            // Status 0 shows the error dialog and still tries to print, because it falls into case
            // 1. Status 2 only shows the error, and any other status prints nothing.
            switch (printerManager.getStatus()) {
                case 0:
                    dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
                    // falls through to the ready check
                case 1:
                    if (printerManager.isBatteryOk()) {
                        String date = dateTimeHelper.getDate();
                        String time = dateTimeHelper.getTime();
                        String phone = phoneInput.getText().toString();
                        String id = nationalIdInput.getText().toString();
                        // Activate orange
                        printerManager.printLogo(R.drawable.logo_mobiwire2, ActiveOrangeMoney.this);
                        printerManager.printCentered("تفعيل محفظة اورانج مونى", false);
                        printerManager.printText("رقم التليفون  : " + phone);
                        printerManager.printText("الرقم القومى  : " + id);
                        // Compares with the text "null", not a null reference, so an empty
                        // operation number still prints its label.
                        if(!operationNumber.equals("null")) {
                            printerManager.printText(" رقم العملية : " + operationNumber, true);
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so the reference
                        // line is left out in either case.
                        if(!TextUtils.isEmpty(referenceNumber)) {
                            printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                        }
                        printerManager.printText("-------------------------------", true);
                        printerManager.printText("الوقت                       " + time, true);
                        printerManager.printText("التاريخ                 " + date, true);
                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("-------------------------------", true);
                        printerManager.printCentered("خدمة العملاء", false);
                        // The company phone and the website host pass through reverseText before
                        // centering; the other paths print them as they are.
                        printerManager.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                        printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                    } else {
                        dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
                    }
                    break;
                case 2:
                    dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception, including one thrown partway through the receipt, shows the error
            // dialog and then continues on to open Result.
            dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
        }
        Intent openResult = new Intent(ActiveOrangeMoney.this, Result.class);
        // The clear-task flags drop this activity and its back stack, so leaving Result does not
        // return to the filled form.
        openResult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openResult);
    }

    /**
     * Builds the receipt as a list of PrintLine entries and hands them to PrintService with an
     * empty Bundle; the callback receives this activity. Unlike the manager path, this one always
     * prints the operation number and leaves out the centre name.
     */
    final void printWithService() {
        try {
            Bundle bundle = new Bundle();
            String phone = phoneInput.getText().toString();
            String id = nationalIdInput.getText().toString();
            List<PrintLine> data = new ArrayList<>();

            data.add(new PrintLine("تفعيل محفظة اورانج مونى", 1, false, 17));
            Bitmap bmp = AirCharge.loadAssetBitmap(ActiveOrangeMoney.this, "logo_mobiwire2.jpg");
            // The logo bitmap is attached to entry 0, so the title must remain the first line
            // added.
            data.get(0).setImage(bmp);
            String phoneItem = "رقم التليفون : " + phone;
            data.add(new PrintLine(phoneItem, 1));
            String id_item = "الرقم القومي : " + id;
            data.add(new PrintLine(id_item, 1));
            String operation = "رقم العملية : " + operationNumber;
            data.add(new PrintLine(operation, 1));
            if(!TextUtils.isEmpty(referenceNumber)) {
                String refNumber = "الرقم المرجعي : " + referenceNumber;
                data.add(new PrintLine(refNumber, 1));
            }

            data.add(new PrintLine("-------------------------------------", 1, false, 17));
            String time = "الوقت : " + dateTimeHelper.getTime();
            data.add(new PrintLine(time, 1));
            String date = "التاريخ : " + dateTimeHelper.getDate();
            data.add(new PrintLine(date, 1));

            data.add(new PrintLine("-------------------------------------", 1, false, 17));
            data.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String customerPhone = companyPrefs.getPhone();
            data.add(new PrintLine(customerPhone, 1, false, 17));
            String hostItem = DeviceInfo.websiteHost;
            data.add(new PrintLine(hostItem, 1, false, 17));
            data.add(new PrintLine("\n", 1));
            data.add(new PrintLine("\n", 1));

            PrintService.getInstance().print(data, new ActiveOrangeMoneyPrinterCallback(ActiveOrangeMoney.this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException shows the error dialog; Result is not opened on this path.
            dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
        }
    }


    /**
     * Draws the receipt on an off-screen bitmap, reduces it to pure black and white, and prints it
     * as a single bitmap through the PAX printer. The printer session is opened before drawing and
     * closed after the print call.
     */
    public void printPaxReceipt() {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        int w = bitmap.getWidth();
        // The canvas is as wide as the newimage resource minus 100 pixels and a fixed 900 pixels
        // tall, so every line must land above y = 900.
        int h = 900;
        Bitmap use = Bitmap.createBitmap(w - 100, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(use);

        ReceiptRenderer r = new ReceiptRenderer(c, ActiveOrangeMoney.this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        r.drawImage(use);
        r.drawLogo(use.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String phone = phoneInput.getText().toString();
        String nationalId = nationalIdInput.getText().toString();
        // With a reference number the lines fall at: title 190, phone 240, ID 290, reference 340,
        // divider 390, time 430, date 470, centre 510, divider 550, customer service 590, phone
        // 630, host 670, blanks 720. Without one, everything from the first divider on moves up by
        // 50.
        int top = 190;
        r.setTextSize(38);

        r.drawTextCentered("تفعيل محفظة اورانج مونى",
                top);
        top += 50;
        r.setTextSize(33);
        r.drawTextRight("رقم التليفون  : " + phone, top);
        top += 50;
        r.drawTextRight("الرقم القومي : " + nationalId, top);
        top += 50;
        if (!TextUtils.isEmpty(referenceNumber)) {
            r.drawTextRight("الرقم المرجعي : " + referenceNumber, top);
            top += 50;
        }
        r.drawTextCentered("-----------------------------------------", top);
        top += 40;
        r.drawTextRight("الوقت : " + time, top);
        top += 40;
        r.drawTextRight("التاريخ : " + date, top);
        top += 40;
        r.drawTextRight("اسم المركز : " + centerName, top);
        top += 40;
        r.drawTextCentered("-----------------------------------------", top);
        top += 40;
        r.drawTextCentered("خدمة العملاء", top);
        top += 40;
        r.drawTextCentered(DeviceInfo.customerServicePhone, top);
        top += 40;
        r.drawTextCentered(DeviceInfo.websiteHost, top);
        top += 50;
        // All three empty strings draw at the same y.
        r.drawTextCentered("", top);
        r.drawTextCentered("", top);
        r.drawTextCentered("", top);
        // Thresholding happens before printing so the printer receives only black or white pixels.
        Bitmap bitmapThreshold = thresholdBitmap(use);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmapThreshold);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException ex) {
            ex.printStackTrace();
            // A PrinterDevException is only logged; no dialog is shown.
            Log.e("** Error", ex.toString());
        }
    }


    /**
     * Lists bonded Bluetooth devices whose trimmed name contains one of the listed substrings, up
     * to ten of them, and lets the user pick one in a dialog whose item and cancel listeners
     * receive this activity.
     */
    public void showPairedDevices() {
        // List the paired printers
        dialogHelper.showProgress(false);
        int index = 0;

        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevice = mBluetoothAdapter.getBondedDevices();

            for (BluetoothDevice blueDevice : pairedDevice) {
                // The address is stored at the current slot before the name test. A device that
                // fails the test is overwritten by the next device, so matched devices keep their
                // address aligned with their name.
                deviceAddresses[index] = blueDevice.getAddress();
                if (blueDevice.getName() != null && (blueDevice.getName().trim().contains("POS") ||
                        blueDevice.getName().trim().contains("Razy") ||
                        blueDevice.getName().trim().contains("T12") ||
                        blueDevice.getName().trim().contains("RM") ||
                        blueDevice.getName().trim().contains("TIII") ||
                        blueDevice.getName().trim().contains("AB") ||
                        blueDevice.getName().trim().contains("EC"))) {
                    deviceNames[index] = blueDevice.getName();
                    pairedDevices[index] = blueDevice;
                    index++;
                }

                // Stops at ten matches because the arrays have ten slots; an eleventh match would
                // go out of bounds.
                if (index == 10) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing adapter, shows the error dialog, and devices matched
            // before the failure are still offered below.
            dialogHelper.showErrorDialog(ActiveOrangeMoney.this);
        }

        if (index == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            // Close progress dialog
            dialogHelper.dismiss();
        } else {
            // Copies only the filled slots so the dialog shows no null items; item i in the dialog
            // matches slot i in the arrays.
            String[] showedDeviceNames = new String[index];

            for (int i = 0; i < index; i++) {
                showedDeviceNames[i] = deviceNames[i];
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getResources().getString(R.string.pairedDevices));
            alert.setOnCancelListener(new ActiveOrangeMoneyCancelListener(ActiveOrangeMoney.this));
            alert.setItems(showedDeviceNames, new ActiveOrangeMoneyDeviceSelectListener(this));
            alertDialog = alert.create();
            alertDialog.show();
        }
    }

    /**
     * Draws the receipt on a 576-pixel-wide canvas and sends the cropped bitmap to the connected
     * Bluetooth printer. Returns "success" in every case, including when no printer is connected
     * and nothing is printed.
     */
    public String printBluetoothReceipt() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        if (bluetoothPrinter != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            int printerWidth = 576;

            printCanvas.createCanvas(printerWidth);
            printCanvas.setupCenteredPaint();
            int center = printCanvas.getWidth() / 2;

            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();

            // Logo x with width 576: center is 288, and an image 200 wide gives (288 - 100) / 2 =
            // 94.
            int x = (center - imageWidth / 2) / 2;
            // The logo itself is drawn at y 0; this value only sets where the text starts, which
            // is 105 below it.
            int y = imageHeight / 2 - 20;

            printCanvas.drawImage(x, 0f, ActiveOrangeMoney.this, R.drawable.logo_blutooth);

            y += 105;

            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter("تفعيل محفظة اورانج موني", y);
            y += 50;

            printCanvas.setupNormalPaint();
            printCanvas.drawTextRight("الرقم : " + phoneInput.getText().toString(), y);
            y += 50;
            // Reads the nationalId field rather than the input box that the other paths use.
            printCanvas.drawTextRight("الرقم القومي : " + nationalId, y);
            y += 50;
            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            if (!TextUtils.isEmpty(referenceNumber)) {
                printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }

            printCanvas.drawTextCenter("-------------------------------------------", y);

            y += 50;
            printCanvas.drawTextRight("الوقت : " + time, y);
            y += 45;
            printCanvas.drawTextRight("التاريخ : " + date, y);
            y += 45;
            printCanvas.drawTextRight("اسم المركز : " + centerName, y);

            y += 50;
            printCanvas.drawTextCenter("-------------------------------------------", y);

            y += 50;
            printCanvas.drawTextCenter("خدمة العملاء", y);
            y += 40;
            printCanvas.drawTextCenter(companyPrefs.getPhone(), y);
            y += 40;
            printCanvas.drawTextCenter(DeviceInfo.websiteHost, y);
            y += 40;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");

            Bitmap printerBytes = printCanvas.getCroppedBitmap();
            bluetoothPrinter.printBitmap(printerBytes);
        }
        return "success";
    }

    /**
     * A Handler that holds this activity; the HandlerLeak lint warning is suppressed for it.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new ActiveOrangeMoneyPrintHandler(ActiveOrangeMoney.this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 fills the first image slot and code 2 the second. A cancelled pick or a
        // missing intent changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // String.valueOf turns a null MIME type into "null", so an unknown type fails the
            // check below and shows the toast instead of throwing.
            String type = String.valueOf(getContentResolver().getType(uri)).toLowerCase();

            // Matches by substring of the MIME type: "image/jpeg" and "image/png" pass, while
            // "image/gif" does not.
            if (type.contains("png") || type.contains("jpeg") || type.contains("jpg")) {
                try {

                    // The bitmap is loaded before any view changes, so if an IOException is thrown
                    // the slot keeps its previous picture and data.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    userImage1.setVisibility(View.VISIBLE);
                    uploadImage1.setVisibility(View.GONE);
                    userImage1.setImageBitmap(bitmap);
                    // The new encoding replaces any earlier pick for this slot, and the cancel
                    // button becomes visible so the slot can be cleared.
                    firstImageData = dateTimeHelper.encodeImage(bitmap);
                    cancelImage1.setVisibility(View.VISIBLE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // Mirrors the first branch for the second image views and secondImageData.
            Uri uri = data.getData();
            String type = String.valueOf(getContentResolver().getType(uri)).toLowerCase();

            if (type.contains("png") || type.contains("jpeg") || type.contains("jpg")) {
                try {

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    userImage2.setVisibility(View.VISIBLE);
                    uploadImage2.setVisibility(View.GONE);
                    userImage2.setImageBitmap(bitmap);
                    secondImageData = dateTimeHelper.encodeImage(bitmap);
                    cancelImage2.setVisibility(View.VISIBLE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and listeners are bound only
        // once the views and helpers exist.
        setContentView(R.layout.activity_active_orange_money);
        initViews();
        bindClickListeners();
    }

    /**
     * Shows a dialog that closes only through its button; it replaces the dialog held in
     * alertDialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new ActiveOrangeMoneyDialogCancelListener(ActiveOrangeMoney.this));

        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Walks the view tree depth first and empties every EditText. Nested groups are handled
     * recursively, other views are left as they are, and an empty group does nothing.
     */
    public void clearInputs(ViewGroup parent) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearInputs((ViewGroup) view);
            } else if (view instanceof EditText) {
                EditText v = (EditText) view;
                v.setText("");
            }
        }
    }

    /**
     * Returns a new RGB_565 bitmap of the same size in pure black and white, judged only by each
     * pixel's red channel; alpha, green and blue are ignored. The input bitmap is only read, never
     * written.
     */
    public Bitmap thresholdBitmap(Bitmap BitmapImage) {
        int w = BitmapImage.getWidth();
        int h = BitmapImage.getHeight();
        int[] pix = new int[w * h];
        BitmapImage.getPixels(pix, 0, w, 0, 0, w, h);
        // the average red value is the black/white threshold

        double totalValue = 0;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                // The mask and shift pull the red byte out of the packed ARGB int; for example,
                // 0xFF8040C0 gives 0x80, which is 128.
                int R = (pix[index] & 0xff0000) >> 16;
                totalValue += R;
            }
        // The cast truncates: red values 0, 100, 200 and 255 total 555, a mean of 138.75, so
        // average becomes 138.
        int average = (int) (totalValue / (w * h));

        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int R = (pix[index] & 0xff0000) >> 16;
                int color;
                // Pixels at or above the average become opaque white and the rest opaque black.
                // With the values above, 0 and 100 turn black while 200 and 255 turn white. A
                // bitmap with one uniform red value comes out all white.
                if (R >= average) {
                    color = 0xffffffff;
                } else {
                    color = 0xff000000;
                }
                pix[index] = color;
            }
        Bitmap newBM = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        newBM.setPixels(pix, 0, w, 0, 0, w, h);
        return newBM;
    }
}
