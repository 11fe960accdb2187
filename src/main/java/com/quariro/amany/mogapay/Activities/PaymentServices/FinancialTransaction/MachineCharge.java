/*
 * Runs a payment-machine top-up screen. onCreate binds views, and binding then builds the helpers,
 * picks the service id, title and logo from the "typeMachine" extra, and reads credentials, center
 * name and printer type from the session. sendChargeRequest asks the API for the cost of
 * chargeValue, and sendPaymentRequest submits the payment; each passes the reply to a callback
 * object built with this activity. The cost fields feed the confirmation dialog and four receipt
 * builders, one per printer family, which all format the same amounts, numbers, date, time and
 * center name. showPairedDevices fills index-aligned arrays for a Bluetooth printer chooser.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MachineCharge extends BaseActivity {
    String serviceId = "";
    String chargeValue = "";
    String machineNumber = "";
    String machineType = "";
    String notes = "";
    /**
     * These cost fields are read by the confirm dialog, the payment request and every receipt
     * builder.
     */
    double commission;
    double serviceCost;
    double totalCost;
    String operationNumber = "";
    String referenceNumber;
    /**
     * pairedDevices and deviceNames share indexes and hold at most 10 entries, the limit enforced
     * in showPairedDevices.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String secretKey;
    private String userId;
    private String centerName;
    String printerType;
    private String machineName;
    EditText machineNumberInput;
    EditText machineTypeInput;
    EditText valueInput;
    EditText notesInput;
    LinearLayout enquiryLayout;
    Button confirmButton;
    DialogHelper loadingDialog;
    private AlertDialog alertDialog;
    private String[] deviceAddresses = new String[10];
    Dialog confirmDialog;
    UserSession sessionManager;
    DialogHelper transactionHelper;
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];
    DialogHelper dialogHelper;
    private CompanyPrefs customerInfo;
    private DateTimeHelper receiptFormatter;
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterMessageHandler(this);

    private TextView titleView;
    private ImageView backButton;
    private ImageView logoView;

    /**
     * Runs at the end of bindViews because applyMachineType writes into logoView and titleView.
     */
    private void initHelpers() {
        loadingDialog = new DialogHelper(this);
        this.receiptFormatter = new DateTimeHelper();
        this.customerInfo = new CompanyPrefs(this);
        applyMachineType();
        loadSessionData();
    }

    private void applyMachineType() {
        String extra = getIntent().getStringExtra("typeMachine");
        // Only "fawry" and "aman" set the service id, name and logo; any other value keeps the
        // initial empty serviceId.
        if (extra.equals("fawry")) {
            serviceId = "164";
            machineName = getResources().getString(R.string.machineFawry);
            logoView.setImageResource(R.drawable.fawry);
        } else if (extra.equals("aman")) {
            serviceId = "204";
            machineName = getResources().getString(R.string.machineAman);
            logoView.setImageResource(R.drawable.aman_logo);
        }
        titleView.setText(machineName);
    }

    final void sendChargeRequest() {
        // Sends the session credentials with serviceId and chargeValue, so loadSessionData and the
        // machine type must already have run and chargeValue must be filled in first.
        ApiClient.getInstance().createService().getServiceCost(secretKey, userId, serviceId, chargeValue).enqueue(new MachineChargeCallback(this));
    }

    private void loadSessionData() {
        sessionManager = new UserSession(this);
        secretKey = sessionManager.getSecretKey();
        userId = sessionManager.getUserId();
        centerName = sessionManager.getCenterName();
        printerType = sessionManager.getPrinterType();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        logoView = findViewById(R.id.companyLogo);
        notesInput = findViewById(R.id.notesMachine);
        machineNumberInput = findViewById(R.id.numMachine);
        machineTypeInput = findViewById(R.id.typeMachine);
        valueInput = findViewById(R.id.valueMachine);
        enquiryLayout = findViewById(R.id.enquiryFawry);
        // The views must be found before initHelpers runs, because applyMachineType sets the logo
        // and title on them.
        initHelpers();
    }

    private void setListeners() {
        backButton.setOnClickListener(new MachineChargeCategoryClickListener(this));
        enquiryLayout.setOnClickListener(new MachineChargeSubmitClickListener(this));
    }

    final void sendPaymentRequest() {
        // Doubles become strings by concatenation, so a commission of 10 is sent as "10.0" and
        // 12.5 as "12.5".
        ApiClient.getInstance().createService().machineManagerPayment(secretKey, userId, machineNumber, chargeValue, commission + "", machineType, totalCost + "", notes, serviceId).enqueue(new MachineChargePaymentCallback(this));
    }

    final void printManagerReceipt() {
        PrinterManager printerMg = PrinterManager.getInstance();
        try {
            // Status 0 shows the error dialog and then falls into the status 1 printing branch.
            // Status 2 only shows the error, and any other status prints nothing.
            switch (printerMg.getStatus()) {
                case 0:
                    loadingDialog.showErrorDialog(this);
                    // status 0 reports an error but still tries to print
                case 1:
                    // With a low battery nothing is printed, but the method still moves on to the
                    // result screen.
                    if (printerMg.isBatteryOk()) {
                        String txtDate = receiptFormatter.getDate();
                        String txtTime = receiptFormatter.getTime();
                        String str7 = machineName;
                        printerMg.printLogo(com.quariro.amany.mogapay.R.drawable.logo_mobiwire2, this);
                        printerMg.printCentered(str7, false);
                        printerMg.printText(" رقم الماكينة : " + machineNumber, true);
                        printerMg.printText(" المبلغ : " + chargeValue, true);
                        printerMg.printText(" تكلفة الخدمة : " + serviceCost, true);
                        printerMg.printText(" اجمالي التكلفة : " + totalCost, true);
                        // "" + null is the text "null", so this skips only an operation number
                        // that literally reads "null"; an empty string would still print.
                        if (!operationNumber.equals("" + null))
                            printerMg.printText(" رقم العملية : " + operationNumber, true);
                        if (!StringUtils.isEmpty(referenceNumber))
                            printerMg.printText("الرقم المرجعي : " + referenceNumber, true);
                        printerMg.printText("-------------------------------", true);
                        printerMg.printText("الوقت : " + txtTime, true);
                        printerMg.printText("التاريخ : " + txtDate, true);
                        printerMg.printText("اسم المركز : " + centerName, true);
                        printerMg.printText("-------------------------------", true);
                        printerMg.printCentered("خدمة العملاء", false);
                        // Only the phone number and website lines go through reverseText; the
                        // Arabic lines are printed as built.
                        printerMg.printCentered(receiptFormatter.reverseText(customerInfo.getPhone()), true);
                        printerMg.printCentered(receiptFormatter.reverseText(DeviceInfo.websiteHost), true);
                        printerMg.printText("", true);
                        printerMg.printText("", true);
                        printerMg.printText("", true);
                    } else {
                        loadingDialog.showErrorDialog(this);
                    }
                    break;
                case 2:
                    loadingDialog.showErrorDialog(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            loadingDialog.showErrorDialog(this);
        }
        // This runs after every outcome, including errors and caught exceptions. The flags clear
        // the task so that Result opens as a fresh root.
        Intent intent = new Intent(MachineCharge.this, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the receipt as a list of PrintLine entries and hands it to PrintService with an empty
     * bundle. Unlike the manager receipt, the operation number is always printed here.
     */
    final void printPosReceipt() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> printLineList = new ArrayList<PrintLine>();
            String title = machineName;
            PrintLine line = new PrintLine(title, 1, false, 17);
            // The logo is attached as an image to the first entry, which also carries the title.
            line.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printLineList.add(line);
            printLineList.add(new PrintLine(" رقم الماكينة : " + machineNumber, 1));
            title = "قيمة الشحن : " + chargeValue;
            printLineList.add(new PrintLine(title, 1));
            title = "تكلفة الخدمة : " + serviceCost;
            printLineList.add(new PrintLine(title, 1));
            title = "اجمالي التكلفة : " + totalCost;
            printLineList.add(new PrintLine(title, 1));
            title = "رقم العملية : " + operationNumber;
            printLineList.add(new PrintLine(title, 1));
            // The reference line is added only when referenceNumber is neither null nor empty by
            // StringUtils' check.
            if (!StringUtils.isEmpty(referenceNumber)) {
                title = "الرقم المرجعي : " + referenceNumber;
                printLineList.add(new PrintLine(title, 1));
            }

            printLineList.add(new PrintLine("-------------------------------------", 1, false, 17));
            title = "الوقت : " + receiptFormatter.getTime();
            printLineList.add(new PrintLine(title, 1));
            title = "التاريخ : " + receiptFormatter.getDate();
            printLineList.add(new PrintLine(title, 1));
            printLineList.add(new PrintLine("-------------------------------------", 1, false, 17));
            printLineList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            title = customerInfo.getPhone();
            printLineList.add(new PrintLine(title, 1, false, 17));
            title = DeviceInfo.websiteHost;
            printLineList.add(new PrintLine(title, 1, false, 17));
            // The two newline entries add blank space at the end of the list.
            printLineList.add(new PrintLine("\n", 1));
            printLineList.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(printLineList, new PrinterCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            loadingDialog.showErrorDialog(this);
        }

    }

    /**
     * Shows the cost breakdown and leaves the final decision to the yes and no listeners. The cost
     * fields must already be set before it is called.
     */
    final void showConfirmDialog() {
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setContentView(R.layout.dialog_financial_transaction);
        confirmButton = confirmDialog.findViewById(R.id.yes_fin);
        Button noButton = confirmDialog.findViewById(R.id.no_fin);
        TextView valueView = confirmDialog.findViewById(R.id.fin_amount);
        TextView commissionView = confirmDialog.findViewById(R.id.fin_commision);
        TextView serviceCostView = confirmDialog.findViewById(R.id.fin_service);
        TextView totalCosView = confirmDialog.findViewById(R.id.total_fin);
        // Doubles are shown through concatenation, so a value of 5 appears as "5.0".
        commissionView.setText(commission + "");
        serviceCostView.setText(serviceCost + "");
        totalCosView.setText(totalCost + "");
        valueView.setText(chargeValue);
        // The progress helper is dismissed just before the confirmation appears, so the two are
        // not shown together.
        dialogHelper.dismiss();
        confirmDialog.show();
        confirmButton.setOnClickListener(new MachineChargeRequestClickListener(this));
        noButton.setOnClickListener(new MachineChargeDismissClickListener(this));
    }

    /**
     * Draws the whole receipt onto one bitmap and prints it through the PAX printer as a single
     * binarized image.
     */
    public void printPaxReceipt() {
        Bitmap bigBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage);
        // The canvas is 100 pixels narrower than the decoded background resource and a fixed 900
        // pixels tall.
        int newWidth = bigBmp.getWidth() - 100;
        Bitmap bmp = Bitmap.createBitmap(newWidth, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(canvas, this);
        IPrinter iPrinter = BasicClass.getDal2().getPrinter();
        // The PAX session is opened before drawing, and it is closed after printBitmap succeeds.
        PaxPrinterSession.getInstance().open();

        receiptRenderer.drawImage(bmp);
        receiptRenderer.drawLogo(bmp.getWidth());

        String printTime = receiptFormatter.getTime();
        String printDate = receiptFormatter.getDate();
        String title = machineName;

        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered(title, 170);
        receiptRenderer.setTextSize(33);

        receiptRenderer.drawTextRight(" رقم الماكينة : " + machineNumber, 220);
        receiptRenderer.drawTextRight(" المبلغ : " + chargeValue, 270);
        receiptRenderer.drawTextRight(" تكلفة الخدمة : " + serviceCost, 320);
        receiptRenderer.drawTextRight(" اجمالي التكلفة : " + totalCost, 370);

        // Lines after the amounts are placed at 420 plus step. With a reference number, everything
        // below shifts by 50: the separator lands at 470 and the time at 510, instead of 420 and
        // 460.
        int step = 0;
        if (!StringUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            step = 50;
        }
        receiptRenderer.drawTextCentered("-----------------------------------------", 420 + step);

        step += 40;
        receiptRenderer.drawTextRight("الوقت : " + printTime, 420 + step);
        step += 40;
        receiptRenderer.drawTextRight("التاريخ : " + printDate, 420 + step);
        step += 40;
        receiptRenderer.drawTextRight("اسم المركز : " + centerName, 420 + step);
        step += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", 420 + step);
        step += 40;
        receiptRenderer.drawTextCentered("خدمة العملاء", 420 + step);
        step += 40;
        receiptRenderer.drawTextCentered(customerInfo.getPhone(), 420 + step);
        step += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, 420 + step);
        // Without a reference the final blank lines sit at 750, or 800 with one, both inside the
        // 900-pixel height.
        step += 50;
        receiptRenderer.drawTextCentered("", 420 + step);
        receiptRenderer.drawTextCentered("", 420 + step);
        receiptRenderer.drawTextCentered("", 420 + step);
        // The drawn bitmap is reduced to pure black and white before it is sent to the printer.
        Bitmap binarizedBitmap = binarizeBitmap(bmp);
        try {
            iPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            iPrinter.printBitmap(binarizedBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    public void showPairedDevices() {

        // Walks the bonded devices and keeps at most 10 whose trimmed name contains one of the
        // printer fragments, then offers them in a list dialog.
        loadingDialog.showProgress(false);
        int index = 0;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // The address is stored before the name check, so a device that does not match has
                // its slot overwritten by the next device.
                deviceAddresses[index] = device.getAddress();
                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {
                    deviceNames[index] = device.getName();
                    pairedDevices[index] = device;
                    ++index;
                }
                // The cap matches the fixed length of 10 of all three arrays, so no index goes
                // past their ends.
                if (index == 10) {
                    break;
                }
            }
        } catch (Exception exception) {
            // A null adapter throws inside the loop. The error dialog
            // shows, and devices already collected are still offered.
            loadingDialog.showErrorDialog(this);
        }
        // When no device matched, the user sees a message and the progress helper is dismissed
        // instead of a chooser.
        if (index == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loadingDialog.dismiss();
            return;
        }
        // Copying exactly index names keeps the unused null slots out of the dialog.
        String[] names = new String[index];
        for (int i = 0; i < index; ++i) {
            names[i] = deviceNames[i];
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getResources().getString(R.string.pairedDevices);
        builder.setTitle(title);
        builder.setOnCancelListener(new MachineChargeCancelListener(this));
        builder.setItems(names, new MachineChargeDeviceSelectListener(this));
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Draws the receipt on a canvas only when a Bluetooth printer is set, then prints the cropped
     * bitmap. It returns "success" in every case, even when nothing was printed.
     */
    public String drawBluetoothReceipt() {
        String printDate = receiptFormatter.getDate();
        String printTime = receiptFormatter.getTime();
        String title = machineName;
        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();

            // 576 pixels is the width requested from createCanvas for the receipt.
            int pageWidth = 576;
            int y = -20;
            canvas.createCanvas(pageWidth);
            canvas.setupCenteredPaint();

            int pageCenter = canvas.getWidth() / 2;
            Drawable drawable = this.getResources().getDrawable(R.drawable.logo_blutooth);
            int bitmapWidth = drawable.getIntrinsicWidth();
            int bitmapHeight = drawable.getIntrinsicHeight();
            // The start is half of the logo's centred left edge. For example, if the canvas
            // reports 576 and the logo is 200 wide, (288 - 100) / 2 gives 94.
            int logoStart = ((pageCenter - (bitmapWidth / 2)) / 2);
            // y starts at -20 and gains half the logo height. For example, a 160-pixel logo puts y
            // at 60 and the title at 165 after the next step.
            y += (bitmapHeight / 2);
            canvas.drawImage(logoStart, 0.0F, this, R.drawable.logo_blutooth);

            y += 105;
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(title, y);

            y += 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight(" رقم الماكينة : " + machineNumber, y);
            y += 50;
            canvas.drawTextRight(" المبلغ : " + chargeValue, y);
            y += 50;
            canvas.drawTextRight(" تكلفة الخدمة : " + serviceCost, y);
            y += 50;
            canvas.drawTextRight(" اجمالي التكلفة : " + totalCost, y);
            y += 50;
            // The operation number is drawn unconditionally here, even when it is null.
            canvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;
            // A reference line is drawn only when present, and only then does y advance an extra
            // 50.
            if (!StringUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, y);
                y += 50;
            }
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextRight("الوقت : " + printTime, y);
            y += 45;
            canvas.drawTextRight("التاريخ : " + printDate, y);
            y += 45;
            canvas.drawTextRight("اسم المركز : " + centerName, y);
            y += 50;
            canvas.drawTextCenter("-------------------------------------------", y);
            y += 50;
            canvas.drawTextCenter("خدمة العملاء", y);
            // The += inside the call advances y before each line is drawn, giving 40-pixel steps.
            canvas.drawTextCenter(customerInfo.getPhone(), y += 40);
            canvas.drawTextCenter(DeviceInfo.websiteHost, y += 40);
            canvas.drawText(100.0F, y += 40, "");
            canvas.drawText(100.0F, y += 35, "");
            canvas.drawText(100.0F, y += 35, "");
            // The canvas is cropped before printing.
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_charge);
        bindViews();
        setListeners();
    }

    /**
     * The alert cannot be cancelled by back or an outside tap, so it closes only through the done
     * button's listener.
     */
    public void showMessage(String message) {
        String done;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        done = this.getResources().getString(R.string.done);
        builder.setPositiveButton(done, new MachineChargeDialogCancelListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Method to binarize an image based on a threshold
    public Bitmap binarizeBitmap(Bitmap src) {
        // Thresholds on the red channel only. The threshold is the integer part of the mean red
        // value, and each pixel turns white if its red is at or above it, otherwise black. For
        // example, reds 10, 20 and 90 give a mean of 40 and the results 0, 0 and 255.
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];

        src.getPixels(pixels, 0, width, 0, 0, width, height);

        // Calculate the average red channel value
        double average = 0;
        int numPixels = width * height;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int gray = (pixel & 0x00FF0000) >> 16;

                average += gray;
            }
        }

        // The cast truncates the mean, so 40.9 becomes a threshold of 40.
        average /= numPixels;
        int threshold = (int) average;

        // Apply thresholding to each pixel
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int red = (pixel & 0x00FF0000) >> 16;

                // Check if the red value is above the threshold
                int binaryValue = (red >= threshold) ? 255 : 0;

                // Alpha is forced opaque, and the same value is written to red, green and blue.
                pixels[y * width + x] = 0xFF000000 | (binaryValue << 16) | (binaryValue << 8) | binaryValue;
            }
        }

        // Create a new bitmap with the binarized pixels
        Bitmap binarizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // The result is a new RGB_565 bitmap, and the source is left unchanged.
        binarizedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return binarizedBitmap;
    }

    /**
     * Recurses depth-first through every nested ViewGroup and empties each EditText it finds.
     * Other views are left untouched.
     */
    public void clearInputs(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup)
                clearInputs((ViewGroup) v);
            else if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
        }
    }
}
