/*
 * Pays an ART subscription renewal under service code 398. onCreate finds the views, loads session
 * values and binds the back image and the enquiry button to listener objects. sendEnquiry and
 * payRenewal send the subscription details through ApiClient, and each reply goes to a callback
 * object built with this activity. The bill fields are shared state read by the confirmation
 * dialog and by four receipt paths: a PAX bitmap printer, PrinterManager, PrintService, and a
 * Bluetooth printer picked from the paired devices list.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.StringUtils;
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

public class RenewART extends BaseActivity {

    // declare variables
    private String userId, secretKey, centerName;
    String printerType;
    /**
     * These values must be set before showConfirmDialog or any receipt method runs. Each one is
     * joined into receipt text with string concatenation, so an unset value prints as "null".
     */
    String billAmount, commission, serviceCost, totalCost, packageCode, subscriptionNumber;
    String operationNumber, referenceNumber;

    private DateTimeHelper dateTimeHelper;
    /**
     * Sent as the service code in both API calls and as the "keyR" extra for Result. It is also
     * the code ChannelCategory checks before showing this service.
     */
    private final String serviceCode = "398";
    /**
     * printReceipt uses this shared PrinterManager instance for its status checks and all its
     * printing.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();

    private TextView titleView;
    private ImageView backImage;

    UserSession sessionStore;
    private CompanyPrefs serviceInfo;
    LinearLayout enquiryButton;
    EditText subscriptionNumberInput, subscriptionDurationInput;
    DialogHelper deviceHelper;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);
    private AlertDialog alertDialog;
    Button yesButton;

    /*** bluetooth device variables ***/
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * showBluetoothList fills deviceNames and pairedDevices at the same index, for matching
     * printers only. So for every j below the match count, deviceNames[j] and pairedDevices[j]
     * describe the same device. All three arrays are capped at 10 slots.
     */
    private final String[] deviceAddresses = new String[10];
    final String[] deviceNames = new String[10];

    /**
     * showConfirmDialog unboxes this value, so it must hold true or false before that dialog is
     * built.
     */
    Boolean hasEnoughCredit;
    /**
     * printBluetoothReceipt prints nothing while this is null.
     */
    BluetoothPrinter bluetoothPrinter = null;


    /**
     * This method is used to initialize needed objects.
     */
    private void initHelpers() {

        // titleView must already be found, which is why initViews calls this only after its
        // lookups.
        titleView.setText(getResources().getText(R.string.renewART));

        dateTimeHelper = new DateTimeHelper();
        serviceInfo = new CompanyPrefs(this);

        // Loads the secret key, user id, center name and printer type; the API calls and the
        // receipts read these.
        loadSessionData();

    }


    /**
     * This method is used to load session data.
     */
    private void loadSessionData() {

        sessionStore = new UserSession(this);

        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();

    }


    /**
     * This method is used to find the views.
     */
    private void initViews() {

        titleView = findViewById(R.id.titleToolbar);
        backImage = findViewById(R.id.back);

        subscriptionDurationInput = findViewById(R.id.subscriptionDuration);
        subscriptionNumberInput = findViewById(R.id.subscriptionNumber);

        // The enquiry control is a LinearLayout, so showConfirmDialog makes it clickable again by
        // calling setClickable rather than setEnabled.
        enquiryButton = findViewById(R.id.enquiry);

        initHelpers();


    }


    /**
     * Must run after initViews, since both views it binds must already be found.
     */
    private void bindListeners() {

        backImage.setOnClickListener(new OpenCategoryClickListener(RenewART.this));
        enquiryButton.setOnClickListener(new PayClickListener(RenewART.this));

    }


    /**
     * This method is used to pay the ART renewal.
     */
    final void payRenewal() {

        // Sends the user id, secret key, service code, subscription number, package code, bill
        // amount, total cost and commission, followed by three empty strings.
        // RenewResponseCallback handles the reply, so all these fields must be filled before this
        // call.
        ApiClient.getInstance().createService().payInvoiceWithDate(
                userId, secretKey, serviceCode, subscriptionNumber, packageCode,
                billAmount, totalCost, commission, "", "", "")
                .enqueue(new RenewResponseCallback(RenewART.this));
    }


    /**
     * This method is used to send an enquiry request.
     */

    final void sendEnquiry() {

        // Passes "v2" and an empty string as its first two arguments, then the credentials,
        // service code, subscription number and package code. RenewRequestCallback handles the
        // reply.
        ApiClient.getInstance().createService().getInvoice(
                "v2", "", userId, secretKey, serviceCode, subscriptionNumber, packageCode)
                .enqueue(new RenewRequestCallback(RenewART.this));

    }

    /**
     * This method is used to show a confirmation dialog with the bill details.
     */
    final void showConfirmDialog() {
        // The dialog has no title and a transparent background, so only the layout's own drawing
        // shows. It reuses the air-charge dialog layout.
        final Dialog dialog = new Dialog(RenewART.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.diaolg_aircharge);
        TextView billView = dialog.findViewById(R.id.passport_bill);
        final TextView commissionView = dialog.findViewById(R.id.passport_commision);
        final TextView serviceCostView = dialog.findViewById(R.id.passport_serviceCost);
        final TextView totalCostView = dialog.findViewById(R.id.passport_totalCost);
        final TextView phoneView = dialog.findViewById(R.id.phone_number_air);
        final LinearLayout phoneLayout = dialog.findViewById(R.id.lin_phone);
        // The phone row is hidden because this service has no phone number to show.
        phoneLayout.setVisibility(View.GONE);
        yesButton = dialog.findViewById(R.id.yes);
        Button cancelButton = dialog.findViewById(R.id.no);
        billView.setText(billAmount);
        commissionView.setText(commission);
        serviceCostView.setText(serviceCost);
        totalCostView.setText(totalCost);

        phoneView.setVisibility(View.VISIBLE);
        // show the dialog
        dialog.show();

        // When credit is short, the confirm button is hidden and the cancel button shows the
        // not-enough-credit text. The enquiry button becomes clickable again and the helper dialog
        // is dismissed, but the bill dialog stays open.
        if (!hasEnoughCredit) {

            yesButton.setVisibility(View.GONE);
            cancelButton.setText(getResources().getString(R.string.notenough_credit));
            enquiryButton.setClickable(true);
            deviceHelper.dismiss();

        }

        // The confirm listener is attached even when the button is hidden; a GONE view receives no
        // clicks, so it never fires then.
        yesButton.setOnClickListener(new ConfirmClickListener(RenewART.this));
        cancelButton.setOnClickListener(new DismissDialogListener(RenewART.this, dialog));
    }



    /**
     * This method is used to print a receipt locally.
     */
    public void printLocalReceipt() {

        // The image is the template width minus 100 pixels, and 900 pixels tall. For example, a
        // 484-pixel template gives a 384-pixel-wide receipt. With a reference number, the last
        // centered line sits at y 830, still inside the height.
        Bitmap template = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        int printWidth = template.getWidth() - 100;

        Bitmap receiptImage = Bitmap.createBitmap(printWidth, 900, Bitmap.Config.ARGB_4444);

        Canvas printerCanvas = new Canvas(receiptImage);
        ReceiptRenderer receiptRenderer = new ReceiptRenderer(printerCanvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The PAX printer session is opened before drawing; only the successful print path closes
        // it.
        PaxPrinterSession.getInstance().open();

        receiptRenderer.drawImage(receiptImage);
        receiptRenderer.drawLogo(receiptImage.getWidth());

        // get date and time
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        receiptRenderer.setTextSize(38);
        receiptRenderer.drawTextCentered(
                "تجديد اشتراك ART", 190);

        receiptRenderer.setTextSize(33);
        receiptRenderer.drawTextCentered("", 240);
        receiptRenderer.drawTextRight(" الرقم : " + subscriptionNumber, 290);
        receiptRenderer.drawTextRight(" قيمة الفاتورة : " + billAmount, 340);
        receiptRenderer.drawTextRight(" اجمالي التكلفة : " + totalCost, 390);

        receiptRenderer.drawTextRight("رقم العملية : " + operationNumber, 440);

        // lineY starts at 490, the row after the operation number at 440. A non-empty reference
        // number takes that row and moves the separator to 540, so every later line shifts down by
        // 50.
        int lineY = 490;
        if (!StringUtils.isEmpty(referenceNumber)) {
            receiptRenderer.drawTextRight("الرقم المرجعي : " + referenceNumber, 490);
            lineY = 540;
        }

        receiptRenderer.drawTextCentered("-----------------------------------------", lineY);

        lineY += 40;
        receiptRenderer.drawTextRight("الوقت : " + time, lineY);
        lineY += 40;
        receiptRenderer.drawTextRight("التاريخ : " + date, lineY);
        lineY += 40;
        receiptRenderer.drawTextRight("اسم المركز : " + centerName, lineY);

        lineY += 40;
        receiptRenderer.drawTextCentered("-----------------------------------------", lineY);


        lineY += 40;
        receiptRenderer.drawTextCentered("خدمة العملاء", lineY);
        lineY += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.customerServicePhone, lineY);
        lineY += 40;
        receiptRenderer.drawTextCentered(DeviceInfo.websiteHost, lineY);

        lineY += 50;
        receiptRenderer.drawTextCentered("", lineY);
        receiptRenderer.drawTextCentered("", lineY);
        receiptRenderer.drawTextCentered("", lineY);

        // The receipt is turned into pure black and white before it is sent to the PAX printer.
        Bitmap binarized = binarizeBitmap(receiptImage);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binarized);

            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
            // When printing fails, the error is logged and an error dialog is shown.
            deviceHelper.showErrorDialog(this);
        }

    }


    /**
     * This method is used to print a receipt
     */
    final String printReceipt() {
        // Checks the PrinterManager status first. A status of 0 or 2 shows an error dialog and
        // returns early, and a failed battery check also returns early; none of these open Result.
        // Status 1 with a good battery prints the receipt. Any other status prints nothing, yet
        // still opens Result.
        try {

            // status code
            int status = printerManager.getStatus();

            if (status == 0) { // printer out of paper
                deviceHelper.showErrorDialog(this);

                return "No paper";

            } else if (status == 2) // printer error
            {
                deviceHelper.showErrorDialog(this);

                return "Printing error";

            } else if (status == 1) // everything is fine
            {

                // if we have insufficient battery
                if (!printerManager.isBatteryOk()) {
                    return "Low baterry";
                }

                // get date and time
                String date = dateTimeHelper.getDate();
                String time = dateTimeHelper.getTime();

                // print logo at the top
                printerManager.printLogo(R.drawable.logo_mobiwire2,
                        RenewART.this);
                printerManager.printCentered("تجديد اشتراك ART", false);
                printerManager.printText(" الرقم : " + subscriptionNumber, true);
                printerManager.printText(" قيمة الفاتورة : " + billAmount, true);
                printerManager.printText(" اجمالي التكلفة : " + totalCost, true);

                // Skips the operation number when it is the text "null". A real null here makes
                // equals throw; the catch then shows the error dialog, and Result still opens.
                if (!operationNumber.equals("null"))
                    printerManager.printText(" رقم العملية : " + operationNumber, true);

                if (!StringUtils.isEmpty(referenceNumber))
                    printerManager.printText("الرقم المرجعي : " + referenceNumber, true);

                printerManager.printText("-------------------------------", true);
                printerManager.printText("الوقت : " + time, true);
                printerManager.printText("التاريخ : " + date, true);
                printerManager.printText("اسم المركز : " + centerName, true);

                printerManager.printText("-------------------------------", true);

                printerManager.printCentered("خدمة العملاء", false);
                // On this printer the phone number and website go through reverseText; the other
                // receipt paths print them unchanged.
                printerManager.printCentered(dateTimeHelper
                        .reverseText(serviceInfo.getPhone()), true);
                printerManager.printCentered(dateTimeHelper
                        .reverseText(DeviceInfo.websiteHost), true);

                // leave some space
                printerManager.printText("", true);
                printerManager.printText("", true);
                printerManager.printText("", true);

            }

        } catch (Exception e) {
            // show error dialog
            deviceHelper.showErrorDialog(this);
        }

        // open the result screen
        Intent receiptIntent = new Intent(RenewART.this,
                Result.class);

        // Only the service code is passed to Result. CLEAR_TASK together with NEW_TASK starts
        // Result in a fresh task, so Back does not return to this screen.
        receiptIntent.putExtra("keyR", serviceCode);
        receiptIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(receiptIntent);

        // Reached after a normal print, after a caught exception, or after an unknown status.
        return "success";

    }


    /**
     * This method is used to print a receipt via the print service
     */
    final void sendReceiptItems() {
        try {
            // define a bundle
            Bundle bundle = new Bundle();

            // content
            List<PrintLine> lines = new ArrayList<>();

            // The title line carries the logo image. Separator and footer lines use the
            // four-argument form with 1, false, 17, while data lines use the two-argument form.
            PrintLine printLine = new PrintLine("تجديد اشتراك ART",
                    1, false, 17);
            // The logo is loaded from the assets folder through AirCharge's static helper, not
            // from drawables.
            printLine.setImage(AirCharge.loadAssetBitmap(RenewART.this, "logo_mobiwire2.jpg"));
            lines.add(printLine);

            String subscriptionNumberT = "الرقم : " + subscriptionNumber;
            lines.add(new PrintLine(subscriptionNumberT, 1));

            String rechargevaue_T = "قيمة الشحن : " + billAmount;
            lines.add(new PrintLine(rechargevaue_T, 1));

            String TotolCost_T = "اجمالي التكلفة : " + totalCost;
            lines.add(new PrintLine(TotolCost_T, 1));

            String operationNum_T = "رقم العملية : " + operationNumber;
            lines.add(new PrintLine(operationNum_T, 1));

            if (!StringUtils.isEmpty(referenceNumber)) {
                String referenceNone_T = "الرقم المرجعي : " + referenceNumber;
                lines.add(new PrintLine(referenceNone_T, 1));
            }

            lines.add(new PrintLine("-------------------------------------",
                    1, false, 17));

            String time = "الوقت : " + dateTimeHelper.getTime();
            lines.add(new PrintLine(time, 1));

            String date = "التاريخ : " + dateTimeHelper.getDate();
            lines.add(new PrintLine(date, 1));

            lines.add(new PrintLine("-------------------------------------",
                    1, false, 17));

            lines.add(new PrintLine("خدمة العملاء", 1, false,
                    17));

            // This path leaves the center name off the receipt and prints the phone number from
            // CompanyPrefs unchanged.
            String csPhone = serviceInfo.getPhone();
            lines.add(new PrintLine(csPhone, 1, false, 17));

            String website = DeviceInfo.websiteHost;
            lines.add(new PrintLine(website, 1, false, 17));

            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));


            // PrintService gets the whole list in one call, with an empty bundle, and reports the
            // result to a PrinterCallback. A RemoteException shows the error dialog instead.
            PrintService.getInstance().print(lines, new PrinterCallback(
                    RenewART.this), bundle);


        } catch (RemoteException e) {
            e.printStackTrace();
            deviceHelper.showErrorDialog(this);
        }

    }


    /**
     * This method is used to show the list of paired printers.
     */
    public void showBluetoothList() {

        deviceHelper.showProgress(false);

        // i counts the matched printers and is also the next free slot in the name and device
        // arrays.
        int i = 0;

        try {
            // get paired devices
            Set<BluetoothDevice> pairedDeviceSet = BluetoothAdapter
                    .getDefaultAdapter().getBondedDevices();

            for (BluetoothDevice dev : pairedDeviceSet) {

                // The address is stored before the name check. If the device is skipped, the next
                // device at the same index overwrites it, so stored addresses below i belong to
                // matched devices.
                deviceAddresses[i] = dev.getAddress();

                // This is a case-sensitive substring match on the name. A device with a null name
                // is skipped.
                if (dev.getName() != null && (dev.getName().trim().contains("POS") ||
                        dev.getName().trim().contains("Razy") ||
                        dev.getName().trim().contains("T12") ||
                        dev.getName().trim().contains("RM") ||
                        dev.getName().trim().contains("TIII") ||
                        dev.getName().trim().contains("AB") ||
                        dev.getName().trim().contains("EC"))) {
                    deviceNames[i] = dev.getName();

                    pairedDevices[i] = dev;
                    i++;
                }

                // Stops at 10 matches, the array size; further matching devices are not listed.
                if (i == 10) {
                    break;
                }

            }

        } catch (Exception ex) {
            // Any failure here, such as having no default Bluetooth adapter, shows the error
            // dialog. The matches found before the failure are still used below.
            deviceHelper.showErrorDialog(this);
        }

        if (i == 0) {
            // no printer found
            showMessage(getResources().getString(
                    R.string.unableToFindPairedDevices));

            deviceHelper.dismiss();

        }

        else {


            // Only the filled slots are copied, so the list shows exactly i names, in the order
            // the bonded set gave them.
            String[] devices = new String[i];

            for (int j = 0; j < i; j++) {
                devices[j] = deviceNames[j];
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(RenewART.this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));

            builder.setOnCancelListener(new CancelListener(RenewART.this));
            // Item positions in the list equal indexes into deviceNames and pairedDevices, since
            // both arrays were filled at the same index.
            builder.setItems(devices, new DeviceSelectListener(
                    RenewART.this));

            alertDialog = builder.create();
            alertDialog.show();

        }

    }


    /**
     * this method is used to print receipt
     */
    public String printBluetoothReceipt() {

        // get date and time
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        // check if the printer is connected
        if (bluetoothPrinter != null) {

            // create a canvas
            PrintCanvas canvas = new PrintCanvas();
            // The canvas is 576 pixels wide, so lineX is 288, the center.
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();

            int lineX = canvas.getWidth() / 2;

            // Draw the logo at the top of the receipt
            Drawable d = this.getResources().getDrawable(R.drawable.logo_blutooth);
            // left is where a centered logo would start, and the logo is drawn at half of it. For
            // example, a 200-pixel-wide logo gives left 188 and x 94.
            int left = lineX - d.getIntrinsicWidth() / 2;
            int top = 0;


            // draw logo
            int x = left / 2;
            // y starts at half the logo height minus 20. With a 100-pixel-tall logo, y is 30, the
            // title goes at 135 and the first detail line at 185.
            int y = (top + (d.getIntrinsicHeight() / 2)) - 20;
            int lineRenderY = 0;

            canvas.drawImage(x, top, RenewART.this, R.drawable.logo_blutooth);

            // increase the value of y
            y += 105;

            // draw title
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter("تجديد اشتراك ART", y);

            // increase the value of y
            y += 50;

            // user information
            canvas.setupNormalPaint();
            lineRenderY = y;

            canvas.drawTextRight("الرقم : " + subscriptionNumber, lineRenderY);
            lineRenderY += 45;

            canvas.drawTextRight("قيمة الشحن : " + billAmount, lineRenderY);
            lineRenderY += 45;

            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, lineRenderY);
            lineRenderY += 45;

            canvas.drawTextRight("رقم العملية : " + operationNumber, lineRenderY);

            lineRenderY += 50;

            if (!StringUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, lineRenderY);

                lineRenderY += 50;
            }

            canvas.drawTextCenter("-------------------------------------------", lineRenderY);

            lineRenderY += 50;

            canvas.drawTextRight("الوقت : " + time, lineRenderY);
            lineRenderY += 45;

            canvas.drawTextRight("التاريخ : " + date, lineRenderY);
            lineRenderY += 45;

            canvas.drawTextRight("اسم المركز : " + centerName, lineRenderY);
            lineRenderY += 50;

            canvas.drawTextCenter("-------------------------------------------", lineRenderY);


            lineRenderY += 50;
            canvas.drawTextCenter("خدمة العملاء", lineRenderY);

            lineRenderY += 40;

            canvas.drawTextCenter(DeviceInfo.customerServicePhone, lineRenderY);
            lineRenderY += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, lineRenderY);

            // Each call advances lineRenderY inside its argument, by 40, then 35, then 35, to
            // leave blank space at the end before the bitmap is cropped.
            canvas.drawText(100, lineRenderY += 40, "");
            canvas.drawText(100, lineRenderY += 35, "");
            canvas.drawText(100, lineRenderY += 35, "");


            // start printing
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }

        // Returns "success" even when no printer is set and nothing was printed.
        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_a_r_t);

        initViews();
        bindListeners();
    }


    /**
     * This method is used to show a message dialog.
     */
    public void showMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(RenewART.this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done),
                new DialogCancelListener(RenewART.this));

        // Stored in the same alertDialog field as the paired-device list, replacing any earlier
        // reference.
        alertDialog = builder.create();
        // Not cancelable, so the dialog closes only through the done button's listener.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }


    /**
     * This method is used to clear every input field inside the given group.
     */
    public void clearInputs(ViewGroup group) {

        // Recurses depth-first, so EditText fields inside nested layouts are emptied too; other
        // leaf views are left unchanged.
        int childCount = group.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);

            if (child instanceof ViewGroup) {
                clearInputs((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }

    }


    /**
     * This method is used to turn the receipt into black and white pixels,
     * using the average red value as threshold.
     */
    public Bitmap binarizeBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;

        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        double redSum = 0.0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Masks out the red byte (0 to 255) of each ARGB pixel and adds it to a double
                // sum.
                redSum += (pixels[width * row + col] & 0xff0000) >> 16;
            }
        }

        // The threshold is the mean red value, truncated. For example, red values 0, 100 and 255
        // average 118.33, which gives 118, so only the 255 pixel turns white.
        int threshold = (int) (redSum / (double) pixelCount);

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = width * row + col;
                int gray;
                // Only red is tested, so green and blue have no effect. A pixel exactly at the
                // threshold turns white.
                if ((pixels[index] & 0xff0000) >> 16 >= threshold) {
                    gray = 255;
                } else {
                    gray = 0;
                }
                // Writes an opaque pixel with the same value in all three channels, giving pure
                // white or pure black.
                pixels[index] = 0xff000000 | gray << 16 | gray << 8 | gray;
            }
        }

        // RGB_565 still holds pure black and pure white exactly and has no alpha channel, which is
        // unused here since every pixel is opaque.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        result.setPixels(pixels, 0, width, 0, 0, width, height);

        return result;
    }
}
