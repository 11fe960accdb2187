/*
 * Bill payment screen for service code 301. The user enters a bill number, an enquiry request
 * fetches the amounts, a confirmation dialog shows them, and a payment request follows. Session
 * values (secret key, user id, centre name, printer type) are loaded while views are bound and are
 * sent with each request. The amount fields filled between enquiry and payment are read back by
 * the dialog and by the receipt builders. Receipts go through one of four paths: a printer manager
 * singleton, an asynchronous print service, a PAX printer drawing onto a bitmap, or a Bluetooth
 * printer chosen from paired devices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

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
import android.view.Gravity;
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
import app.printing.PrintLine;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fields left package-private are reachable from the listener, callback and handler classes in
 * this package that the activity hands itself to.
 */
public class ServiceCollectGas extends BaseActivity {

    EditText billNumberInput;
    LinearLayout enquiryLayout;
    DialogHelper loader;
    UserSession session;
    Dialog billDialog;


    /**
     * invoiceNumber is sent by inquireBill and payBill and printed on every receipt. No method in
     * this class assigns it, so it has to be set before inquireBill runs.
     */
    String invoiceNumber, printerType;
    /**
     * Amounts kept as text. showConfirmDialog displays all four, and payBill sends billValue,
     * totalCost and commission. serviceCost appears only in the dialog and the Bluetooth receipt.
     */
    String billValue, commission, totalCost, serviceCost;
    /**
     * Starts as an empty string, not null, so printReceipt's string comparison can run before any
     * value is assigned.
     */
    String operationNumber = "";
    String referenceNumber;

    private TextView titleView;
    private ImageView backImage;
    private String secretKey, userId, centerName;
    /**
     * Boxed flag that showConfirmDialog unboxes, so it must hold a value before that dialog opens.
     */
    Boolean hasEnoughCredit;
    private DateTimeHelper dateTimeHelper;
    /**
     * Sent with both the enquiry and the payment request, and passed to Result as keyR.
     */
    private final String serviceCode = "301";
    private final String serviceName = "خدمة تحصيل أقساط غازتك";
    private CompanyPrefs companyPrefs;
    // bluetooth
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * Ten slots each. showPairedDevices fills them from index 0 and stops at ten matches, and the
     * same index links a name in deviceNames to its device in pairedDevices.
     */
    private final String[] deviceAddresses = new String[10];
    private AlertDialog alertDialog;
    BluetoothPrinter bluetoothPrinter = null;
    final String[] deviceNames = new String[10];
    Button confirmButton;
    private final PrinterManager printerHelper = PrinterManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede bindViews, which looks up views and then calls initData to
        // load the session that later requests need.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_collect_gas);
        bindViews();
        setListeners();
    }

    private void initData() {
        titleView.setText(getResources().getString(R.string.serviceCollectGas));
        dateTimeHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        // Credentials and printer type are read once here, so a session changed later is not
        // picked up by this screen.
        loadSessionData();
    }

    private void loadSessionData() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
        centerName = session.getCenterName();
        printerType = session.getPrinterType();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backImage = (ImageView) findViewById(R.id.back);
        billNumberInput = (EditText) findViewById(R.id.billNumber);
        enquiryLayout = (LinearLayout) findViewById(R.id.enquiry);
        // initData runs only after the toolbar title view is found, because it sets that view's
        // text.
        initData();
    }

    private void setListeners() {
        enquiryLayout.setOnClickListener(new ServiceCollectGasPayClickListener(this));
        backImage.setOnClickListener(new ServiceCollectGasCategoryClickListener(this));
    }


    final void inquireBill() {
        // Sends the stored credentials and invoiceNumber. The reply goes to
        // ServiceCollectGasCallback.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey,
                serviceCode, invoiceNumber, "")
                .enqueue(new ServiceCollectGasCallback(this));
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new ServiceCollectPrintHandler(this);

    final void payBill() {
        // Sends the amounts held from the enquiry with the same credentials. The reply goes to
        // ServiceCollectPaymentCallback.
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, secretKey,
                serviceCode, invoiceNumber, "", billValue,
                totalCost, commission, "", "", "")
                .enqueue(new ServiceCollectPaymentCallback(this));
    }


    final String printReceipt() {
        try {
            int status = printerHelper.getStatus();
            // Only status 1 prints. Statuses 2 and 0 show the error dialog and return at once with
            // a message, and any other status skips printing but still reaches the Result screen
            // below.
            switch (status) {
                case 2:
                    loader.showErrorDialog(this);
                    return "Printing error";
                case 0:
                    loader.showErrorDialog(this);
                    return "No paper";
                case 1:
                    // A failed battery check returns before the Result screen opens.
                    if (printerHelper.isBatteryOk()) {
                        String date = dateTimeHelper.getDate();
                        String time = dateTimeHelper.getTime();
                        printerHelper.printLogo(R.drawable.logo_mobiwire2, this);
                        printerHelper.printCentered("خدمة تحصيل أقساط غازتك", false);
                        printerHelper.printText("رقم الفاتورة : " + invoiceNumber);
                        printerHelper.printText(" قيمة الفاتورة : " + billValue, true);
                        printerHelper.printText(" اجمالي التكلفة : " + totalCost, true);
                        // Compares against the text "null", so an operation number that arrived as
                        // that word is left off, while the empty default is still printed.
                        if (!operationNumber.equals("null"))
                            printerHelper.printText(" رقم العملية : " + operationNumber, true);
                        if (!StringUtils.isEmpty(referenceNumber))
                            printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                        printerHelper.printText("-------------------------------", true);
                        printerHelper.printText("الوقت : " + time, true);
                        printerHelper.printText("التاريخ : " + date, true);
                        printerHelper.printText("اسم المركز : " + centerName, true);
                        printerHelper.printText("-------------------------------", true);
                        printerHelper.printCentered("خدمة العملاء", false);
                        printerHelper.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                        printerHelper.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                        // Three blank lines advance the paper past the last text.
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);
                    } else {
                        return "Low baterry";
                    }
                    break;
            }
        } catch (Exception e) {
            // After an exception the method still falls through, opens Result and returns
            // "success".
            loader.showErrorDialog(this);
        }
        // Reached after printing, after an unmatched status or after an exception. Result gets the
        // service code and name, and the task is cleared so Back cannot return here.
        Intent resultIntent = new Intent(ServiceCollectGas.this, Result.class);
        resultIntent.putExtra("keyR", serviceCode);
        resultIntent.putExtra("typeR", serviceName);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(resultIntent);
        return "success";
    }

    // PS printing
    final void printReceiptList() {
        // One PrintLine per receipt row. Unlike printReceipt, the operation number is always
        // included and the centre name is left out.
        try {
            Bundle data = new Bundle();
            List<PrintLine> printList = new ArrayList<>();
            PrintLine title = new PrintLine(serviceName, 1, false, Gravity.CENTER);
            // The logo rides on the title line rather than on a row of its own.
            title.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            printList.add(title);
            String invoiceBill = "رقم الفاتورة  : " + invoiceNumber;
            printList.add(new PrintLine(invoiceBill, 1));
            String value = "قيمة الفاتورة : " + billValue;
            printList.add(new PrintLine(value, 1));
            String totalCostPrint = "اجمالي التكلفة : " + totalCost;
            printList.add(new PrintLine(totalCostPrint, 1));
            String operationNumberLine = "رقم العملية : " + operationNumber;
            printList.add(new PrintLine(operationNumberLine, 1));
            if (!StringUtils.isEmpty(referenceNumber)) {
                String refNumber = "الرقم المرجعي : " + referenceNumber;
                printList.add(new PrintLine(refNumber, 1));
            }
            printList.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            String time = "الوقت : " + dateTimeHelper.getTime();
            printList.add(new PrintLine(time, 1));
            String date = "التاريخ : " + dateTimeHelper.getDate();
            printList.add(new PrintLine(date, 1));
            printList.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            printList.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            String phoneNumber = companyPrefs.getPhone();
            printList.add(new PrintLine(phoneNumber, 1, false, Gravity.CENTER));
            String website = DeviceInfo.websiteHost;
            printList.add(new PrintLine(website, 1, false, Gravity.CENTER));
            // Two newline rows act as the trailing paper feed.
            printList.add(new PrintLine("\n", 1));
            printList.add(new PrintLine("\n", 1));
            // Printing is asynchronous, and its outcome goes to ServiceCollectPrinterCallback. A
            // RemoteException shows the error dialog.
            PrintService.getInstance().print(printList, new ServiceCollectPrinterCallback(this), data);
        } catch (RemoteException e) {
            // Only RemoteException is caught here. The outcome of a print that starts is handled
            // by the callback.
            e.printStackTrace();
            loader.showErrorDialog(this);
        }
    }

    // pax printing
    public void printPaxReceipt() {
        // The bitmap is as wide as the newimage resource minus 100 pixels and 900 pixels high. A
        // 484-pixel-wide resource gives a 384-pixel canvas. The decoded resource is used only for
        // its width.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.newimage).getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The session is opened before drawing and is closed only after printBitmap succeeds.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bitmap);
        int currentY = 0;

        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();

        renderer.drawLogo(bitmap.getWidth());

        renderer.setTextSize(38);
        // Y values are absolute pixel rows. The title sits at 170, and bill lines follow in
        // 50-pixel steps. Without a reference number: the first divider is at 420, time at 460,
        // date 500, centre 540, second divider 580, customer service 620, phone 660, website 700,
        // and the blank rows at 750, all inside the 900-pixel height. A reference number shifts
        // everything below it down by 50.
        currentY += 170;
        renderer.drawTextCentered("خدمة تحصيل أقساط غازتك", currentY);

        renderer.setTextSize(33);
        currentY += 50;
        renderer.drawTextRight("رقم الفاتورة  : " + invoiceNumber, currentY);
        currentY += 50;
        renderer.drawTextRight("قيمة الفاتورة : " + billValue, currentY);
        currentY += 50;
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, currentY);
        currentY += 50;
        renderer.drawTextRight("رقم العملية : " + operationNumber, currentY);
        if (!StringUtils.isEmpty(referenceNumber)) {
            currentY += 50;
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, currentY);
        }
        currentY += 50;
        renderer.drawTextCentered("-----------------------------------------", currentY);
        currentY += 40;
        renderer.drawTextRight("الوقت : " + time, currentY);
        currentY += 40;
        renderer.drawTextRight("التاريخ : " + date, currentY);
        currentY += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, currentY);
        currentY += 40;
        renderer.drawTextCentered("-----------------------------------------", currentY);
        currentY += 40;
        renderer.drawTextCentered("خدمة العملاء", currentY);
        currentY += 40;
        renderer.drawTextCentered(companyPrefs.getPhone(), currentY);
        currentY += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, currentY);
        currentY += 50;
        // All three blank draws use the same Y, so they add no height.
        renderer.drawTextCentered("", currentY);
        renderer.drawTextCentered("", currentY);
        renderer.drawTextCentered("", currentY);

        // The drawn receipt is reduced to pure black and white before it is sent to the printer.
        bitmap = toMonochrome(bitmap);

        try {
            // On PrinterDevException the error is only logged, and the session opened above stays
            // open.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    // Thresholds the red channel against its average to get a black-and-white bitmap
    public Bitmap toMonochrome(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        double sum = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // The red byte alone is summed. For pixel 0xFF804020 the mask and shift give 0x80
                // = 128.
                sum += (pixels[i * width + j] & 0x00FF0000) >> 16;
            }
        }

        // The integer cast truncates the average, so an average of 99.7 becomes 99.
        int avg = (int) (sum / (width * height));

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int mono = (pixels[i * width + j] & 0x00FF0000) >> 16;
                // Uses >=, so a pixel equal to the average turns white. With an average of 100,
                // red 128 becomes white and red 99 becomes black.
                int value = mono >= avg ? 255 : 0;
                // Writes an opaque pixel with the same 0 or 255 in all three colour channels.
                pixels[i * width + j] = 0xFF000000 | value << 16 | value << 8 | value;
            }
        }

        // createBitmap with a size and config returns a mutable bitmap, which setPixels needs. The
        // input bitmap is left unchanged.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mutableBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    // bluetooth printing
    public void showPairedDevices() {
        // Progress is shown while bonded devices are scanned. Each exit path below dismisses it.
        loader.showProgress(false);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        int counter = 0;
        try {
            // Any exception (for example no adapter) dismisses the loader and shows the error
            // dialog. The counter check below still runs and can add the no-devices message.
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : devices) {
                // The address is written at the current counter before the name filter. A
                // non-matching device's address is therefore overwritten by the next device until
                // a match advances counter.
                deviceAddresses[counter] = device.getAddress();
                // A device is kept only if its trimmed name contains one of these substrings. Its
                // name and device go into the same slot.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12") || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII") || device.getName().trim().contains("AB"))) {
                    deviceNames[counter] = device.getName();
                    pairedDevices[counter] = device;
                    counter++;
                }
                // Stops after ten matches so the ten-slot arrays cannot overflow.
                if (counter == 10)
                    break;
            }
        } catch (Exception e) {
            loader.dismiss();
            loader.showErrorDialog(this);
        }
        // With no matching device, the user sees a message and no picker opens.
        if (counter == 0) {
            showMessageDialog(getResources().getString(R.string.unableToFindPairedDevices));
            loader.dismiss();
            return;
        }
        // Copies only the filled names, so a position in the picker equals the index in
        // pairedDevices.
        String[] list = new String[counter];

        for (int i = 0; i < counter; i++) {
            list[i] = deviceNames[i];
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(getResources().getString(R.string.pairedDevices));
        alertBuilder.setOnCancelListener(new ServiceCollectCancelListener(this));
        // Choosing an entry is handled by ServiceCollectPrinterSelectListener, and dismissing the
        // picker by ServiceCollectCancelListener.
        alertBuilder.setItems(list, new ServiceCollectPrinterSelectListener(this));
        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    public String printViaBluetooth() {
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        // Without a connected bluetoothPrinter nothing is drawn or printed, yet "success" is still
        // returned.
        if (bluetoothPrinter != null) {
            int y;
            PrintCanvas printCanvas = new PrintCanvas();
            // 576 pixels is the canvas width. baseX is half of it, 288.
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();

            int baseX = printCanvas.getWidth() / 2;
            String customersServiceNumber = companyPrefs.getPhone();
            String webSite = DeviceInfo.websiteHost;
            String title = "خدمة تحصيل أقساط غازتك";

            Drawable logo = getResources().getDrawable(R.drawable.logo_blutooth);
            // With baseX 288 and a logo 200 pixels wide, xPos1 is (288 - 100) / 2 = 94.
            int xPos1 = (baseX - (logo.getIntrinsicWidth() / 2)) / 2;
            // The title row is placed at half the logo height plus 120. A logo 160 pixels high
            // puts the title at 80 + 15 + 105 = 200.
            y = (logo.getIntrinsicHeight() / 2);
            y += 15;

            printCanvas.drawImage(xPos1, 0, this, R.drawable.logo_blutooth);
            y += 105;

            // Adding service title
            printCanvas.setupBoldLargePaint();
            printCanvas.drawTextCenter(title, y);
            y += 50;

            printCanvas.setupNormalPaint();

            printCanvas.drawTextRight("رقم الفاتورة : " +invoiceNumber, y);
            y += 50;

            printCanvas.drawTextRight("قيمة الفاتورة : " + billValue, y);
            y += 50;

            // The service cost line appears only on this receipt.
            printCanvas.drawTextRight("تكلفة الخدمة : " + serviceCost, y);
            y += 50;

            printCanvas.drawTextRight("اجمالي التكلفة : " + totalCost, y);
            y += 50;

            printCanvas.drawTextRight("رقم العملية : " + operationNumber, y);
            y += 50;

            if (!StringUtils.isEmpty(referenceNumber)) {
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

            printCanvas.drawTextCenter(customersServiceNumber, y);
            y += 40;

            printCanvas.drawTextCenter(webSite, y);
            y += 40;

            printCanvas.setupSmallPaint();

            // Three empty small-font rows at 35-pixel steps leave a blank margin at the bottom.
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");
            y += 35;
            printCanvas.drawText(100, y, "");

            // Sends the cropped canvas, which presumably trims unused height below the last row.
            bluetoothPrinter.printBitmap(printCanvas.getCroppedBitmap());
            return "success";
        }
        return "success";
    }


    public void showMessageDialog(String message) {
        // The dialog is not cancelable, so only the done button, handled by
        // ServiceCollectGasCancelClickListener, closes it.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(message);
        b.setPositiveButton(getResources().getString(R.string.done), new ServiceCollectGasCancelClickListener(this));
        alertDialog = b.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    final void showConfirmDialog() {
        // A fresh dialog is built for every enquiry, and the field keeps only the latest one.
        this.billDialog = new Dialog(this);
        this.billDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.billDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.billDialog.setContentView(R.layout.diaolg_aircharge);

        TextView tvBill = this.billDialog.findViewById(R.id.passport_bill);
        TextView tvCommission = this.billDialog.findViewById(R.id.passport_commision);
        TextView tvServiceCos = this.billDialog.findViewById(R.id.passport_serviceCost);
        TextView tvTotalCost = this.billDialog.findViewById(R.id.passport_totalCost);
        TextView textSpace = this.billDialog.findViewById(R.id.textSpace);
        TextView textSure = this.billDialog.findViewById(R.id.textSure);
        Button no = this.billDialog.findViewById(R.id.no);
        confirmButton = this.billDialog.findViewById(R.id.yes);
        tvBill.setText(billValue);
        tvServiceCos.setText(serviceCost);
        tvTotalCost.setText(totalCost);
        tvCommission.setText(commission);
        this.billDialog.show();
        // Without enough credit, the confirm button and prompt texts are hidden and the no button
        // is relabelled. The confirm listener is still attached, but a hidden button cannot be
        // pressed.
        if (!hasEnoughCredit) {
            confirmButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            no.setText(getResources().getString(R.string.notenough_credit));
        }
        confirmButton.setOnClickListener(new ServiceCollectGasConfirmClickListener(this));
        no.setOnClickListener(new ServiceCollectGasDismissClickListener(this));
    }

    /**
     * Walks the whole view tree depth-first and empties every EditText, however deeply it is
     * nested.
     */
    public  void clearEditTexts(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);

            if (childView instanceof ViewGroup) {
                // Recursively clear EditTexts in child ViewGroups
                clearEditTexts((ViewGroup) childView);
            } else if (childView instanceof EditText) {
                // Clear EditText content
                ((EditText) childView).setText("");
            }
        }
    }

}
