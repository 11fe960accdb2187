/*
 * Shows the details of a looked-up bill, lets the user pay it, and prints a receipt along one of
 * four printer paths. onCreate binds the views, then initData creates the helpers, reads the
 * session and fills the screen from the intent extras, and only then are the listeners attached.
 * requestPayment sends the looked-up amounts and passes the reply to a callback object. The
 * receipt builders read those same fields plus operationNumber and referenceNumber. They drive the
 * shared printer manager, a remote print service, the PAX printer through a drawn bitmap, or a
 * paired Bluetooth printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import app.adapter.KeyValueAdapter;
import app.api.net.ApiClient;
import app.model2.DynamicListItem;
import app.model2.ModelEnquiry;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.printing.PrintLine;
import com.quariro.amany.mogapay.R;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BTechBillPayment extends BaseActivity {

    /**
     * Same service code as the lookup screen; it is sent with the payment and passed on to the
     * result screen.
     */
    private final String serviceCode = "236";
    private TextView nameText, totalText, commissionText, amountText, serviceCostText, phoneText;
    String printerType;
    LinearLayout payButton;
    private String secretKey, userId, code;
    private String commission, amount, total, serviceCost, name;
    /**
     * Comes from the enquiry's payable flag. showBillDetails unboxes it, so it must be set first,
     * which holds because loadBillDetails calls showBillDetails only when a model exists.
     */
    private Boolean payVisible;
    private TextView titleView;
    private CompanyPrefs companyPrefs;
    private ImageView backButton;
    private ArrayList<DynamicListItem> items;
    private RecyclerView detailsList;
    DialogHelper progressHelper;
    private DateTimeHelper dateFormatter;
    UserSession session;
    /**
     * Starts empty. printReceipt leaves its line out only when the value is the text null, while
     * the list and Bluetooth paths always print it.
     */
    String operationNumber = "";
    String referenceNumber;
    private String centerName;
    /**
     * Shared singleton that drives the built-in printer used by printReceipt.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();

    /**
     * Must run after the views are found, since it writes the title and loadBillDetails fills the
     * text views. The session is read before the bill, so both are ready before any click.
     */
    private void initData() {
        String titleStr = getResources().getString(R.string.bTech);
        titleView.setText(titleStr);
        progressHelper = new DialogHelper(this);
        dateFormatter = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        loadSessionInfo();
        loadBillDetails();
    }

    private void loadBillDetails() {
        Intent intent = getIntent();
        // With no BillDetails extra the model is null and nothing is shown; the amount fields then
        // stay null and the pay button keeps its layout visibility.
        ModelEnquiry model = intent.getParcelableExtra("BillDetails");
        code = getIntent().getStringExtra("Code");
        if (model != null) {
            amount = model.getAmountInServiceProvider();
            commission = model.getCommission();
            name = model.getCustomerName();
            total = model.getEndUserPay();
            serviceCost = model.getServiceCost();
            payVisible = model.isBalancePayable();

            items = new ArrayList<DynamicListItem>();
            // items ends up as the model's list, which may be null; every later reader of items
            // checks for null first.
            items = model.getDynamicList();

            if (items != null) {
                showItemList();
            }
            showBillDetails();
        }
    }

    /**
     * Reads credentials, centre name and printer type once; centerName is printed by every path
     * except printReceiptList.
     */
    private void loadSessionInfo() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
        centerName = session.getCenterName();
        printerType = session.getPrinterType();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        serviceCostText = (TextView) findViewById(R.id.serviceCost_elect);
        nameText = (TextView) findViewById(R.id.name_elect);
        totalText = (TextView) findViewById(R.id.total_elect);
        amountText = (TextView) findViewById(R.id.amount_elect);
        commissionText = (TextView) findViewById(R.id.commision_elect);
        payButton = (LinearLayout) findViewById(R.id.pay_elect);
        phoneText = (TextView) findViewById(R.id.phone_elect);
        detailsList = (RecyclerView) findViewById(R.id.recycle_details);
        // Called last so every view reference is set before initData writes into the views.
        initData();
    }

    private void setListeners() {
        backButton.setOnClickListener(new BTechPaymentBackClickListener(this));
        payButton.setOnClickListener(new BTechPaymentPrintClickListener(this));
    }

    /**
     * Sends the session's userId and secretKey with the code, amount, total and commission from
     * the enquiry. The reply is handled asynchronously by BTechPaymentCallback.
     */
    final void requestPayment() {
        //get api object and call the api request
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, secretKey, serviceCode, code, "", amount, total, commission, "", "", "").enqueue(new BTechPaymentCallback(this));
    }

    /**
     * Returns a status word to the caller. Out of paper, printer error and low battery return
     * early and stay on this screen. A ready printer prints the receipt; after that, and also for
     * any other status or a thrown exception, the Result screen opens and success is returned.
     */
    final String printReceipt() {
        try {
            int printerStatus = printerManager.getStatus();
            // printer status: 0 = out of paper, 1 = ready, 2 = error
            switch (printerStatus) {
                case 0:
                    progressHelper.showErrorDialog(this);
                    return "No paper";
                case 2:
                    progressHelper.showErrorDialog(this);
                    return "Printing error";
                case 1:
                    // The battery is checked only once the printer reports that it is ready.
                    boolean check = printerManager.isBatteryOk();
                    if (!check) {
                        return "Low baterry";
                    }
                    String dateStr = dateFormatter.getDate();
                    String timeStr = dateFormatter.getTime();
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printCentered("فاتورة بي تك", false);
                    printerManager.printText("الكود  : " + code);
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++)
                            printerManager.printText(items.get(i).getName() + " : " + items.get(i).getValue(), true);
                    }
                    printerManager.printText(" قيمة الفاتورة : " + amount, true);
                    printerManager.printText(" اجمالي التكلفة : " + total, true);
                    if(!operationNumber.equals("null")){
                        printerManager.printText(" رقم العملية : " + operationNumber, true);
                    }

                    if (!TextUtils.isEmpty(referenceNumber)) {
                        printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                    }
                    printerManager.printText("-------------------------------", true);
                    printerManager.printText("الوقت : " + timeStr, true);
                    printerManager.printText("التاريخ : " + dateStr, true);
                    printerManager.printText("اسم المركز : " + centerName, true);
                    printerManager.printText("-------------------------------", true);
                    printerManager.printCentered("خدمة العملاء", false);
                    // Only this path reverses the phone and website text before printing; the
                    // other paths print them as stored.
                    printerManager.printCentered(dateFormatter.reverseText(companyPrefs.getPhone()), true);
                    printerManager.printCentered(dateFormatter.reverseText(DeviceInfo.websiteHost), true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    break;
            }
        } catch (Exception e) {
            progressHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }

        Intent intent = new Intent(BTechBillPayment.this, Result.class);
        intent.putExtra("keyR", serviceCode);
        intent.putExtra("typeR", "فاتورة بي تك");
        // Clearing the task leaves Result as the only screen, so pressing back does not return to
        // this payment.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        return "success";
    }

    /**
     * Builds the receipt as a list of lines and hands it to the remote print service. The outcome
     * arrives in BTechPrinterServiceCallback, and unlike printReceipt this method opens no screen
     * itself. A RemoteException shows the error dialog.
     */
    final void printReceiptList() {
        try {
            Bundle bundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();
            // Besides its text, the title line carries the logo bitmap loaded from assets.
            PrintLine titleLine = new PrintLine("فاتورة بي تك", 1, false, 17);

            Bitmap bitmap = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png");
            titleLine.setImage(bitmap);
            lines.add(titleLine);

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    String line = items.get(i).getName() + " : " + items.get(i).getValue();
                    lines.add(new PrintLine(line, 1));
                }
            }

            String code1 = "الكود : " + code;
            lines.add(new PrintLine(code1, 1));
            String amount1 = "قيمة الشحن : " + amount;
            lines.add(new PrintLine(amount1, 1));
            String serviceCost1 = "تكلفة الخدمة : " + serviceCost;
            lines.add(new PrintLine(serviceCost1, 1));
            String total1 = "اجمالي التكلفة : " + total;
            lines.add(new PrintLine(total1, 1));
            String operationNumber1 = "رقم العملية : " + operationNumber;
            lines.add(new PrintLine(operationNumber1, 1));

            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumber1 = "الرقم المرجعي : " + referenceNumber;
                lines.add(new PrintLine(referenceNumber1, 1));
            }
            lines.add(new PrintLine("-------------------------------------", 1, false, 17));
            String time = "الوقت : " + dateFormatter.getTime();
            lines.add(new PrintLine(time, 1));
            String date = "التاريخ : " + dateFormatter.getDate();
            lines.add(new PrintLine(date, 1));
            lines.add(new PrintLine("-------------------------------------", 1, false, 17));
            lines.add(new PrintLine("خدمة العملاء", 1, false, 17));
            String phone = companyPrefs.getPhone();
            lines.add(new PrintLine(phone, 1, false, 17));
            String website = DeviceInfo.websiteHost;
            lines.add(new PrintLine(website, 1, false, 17));
            lines.add(new PrintLine("\n", 1));
            lines.add(new PrintLine("\n", 1));
            // The bundle passed with the lines is empty.
            PrintService.getInstance().print(lines, new BTechPrinterServiceCallback(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            progressHelper.showErrorDialog(this);
        }
    }

    /**
     * The phone field shows the code, and the pay button is shown only when the enquiry marks the
     * balance as payable.
     */
    private void showBillDetails() {
        amountText.setText(amount);
        commissionText.setText(commission);
        totalText.setText(total);
        nameText.setText(name);
        serviceCostText.setText(serviceCost);
        phoneText.setText(code);
        if (payVisible)
            payButton.setVisibility(View.VISIBLE);
        else
            payButton.setVisibility(View.GONE);
    }

    private void showItemList() {
        KeyValueAdapter adapter = new KeyValueAdapter(this, items);
        detailsList.setLayoutManager(new LinearLayoutManager(this));
        detailsList.setAdapter(adapter);
    }


    /**
     * Handler for print messages, built with a reference to this activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new BTechPrintHandler(this);
    /**
     * findPairedPrinters fills the address, device and name arrays using shared slot numbers, and
     * it stops at their size of 10.
     */
    private final String[] deviceAddresses = new String[10];
    final BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    final String[] deviceNames = new String[10];
    private AlertDialog dialog;
    BluetoothPrinter bluetoothPrinter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btech_bill_payment);

        bindViews();

        setListeners();
    }

    /**
     * Dialog that cannot be cancelled, with one button handled by BTechPrinterCancelListener. It
     * is kept in the shared dialog field, replacing any earlier reference.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        String message1 = getResources().getString(R.string.done);
        builder.setPositiveButton(message1, new BTechPrinterCancelListener(this));
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Turns an image into pure black and white, using the mean of the red channel as the
     * threshold; green and blue are ignored. Example: two pixels with red values 100 and 200 give
     * a sum of 300 and a threshold of 150. The first pixel turns black and the second white,
     * because a value at or above the mean counts as white.
     */
    public Bitmap binarize(Bitmap img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] pixels = new int[w * h];
        img.getPixels(pixels, 0, w, 0, 0, w, h);
        double sum = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pixel = pixels[i * w + j];
                int color = (pixel & 0x00ff0000) >> 16;
                sum += color;
            }
        }
        int total = pixels.length;
        // The mean is truncated to an integer: a sum of 301 over 2 pixels gives a threshold of
        // 150.
        int thres = (int) (sum / total);

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pixel = pixels[i * w + j];
                int color = (pixel & 0x00ff0000) >> 16;
                if (color >= thres) {
                    color = 0x00ffffff;
                } else {
                    color = 0x00000000;
                }
                // For white, the shifted copies of 0x00ffffff overlap and set every bit, giving
                // opaque white; black becomes 0xff000000.
                int newColor = 0xff000000 | color << 16 | color << 8 | color;
                pixels[i * w + j] = newColor;
            }
        }
        // The result is a new RGB_565 bitmap, and the input bitmap is left unchanged.
        Bitmap retImg = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        retImg.setPixels(pixels, 0, w, 0, 0, w, h);
        return retImg;
    }

    /**
     * Walks the view tree depth first and empties every EditText it finds, including those inside
     * nested groups.
     */
    public void clearEditTexts(ViewGroup vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof ViewGroup)
                clearEditTexts((ViewGroup) view);
            else if (view instanceof EditText) {
                EditText edittext = (EditText) view;
                edittext.setText("");
            }
        }
    }
    /**
     * Draws the whole receipt onto one bitmap, turns it black and white, and prints it on the PAX
     * printer in a single bitmap call.
     */
    public void printLocalReceipt() {
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The height is at least 1100 and grows by 50 per list item past six; the canvas is 100
        // pixels narrower than the background drawable.
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth() - 100,
                Math.max(1100, 800 + 50 * (items != null ? items.size() : 0)), Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);

        IPrinter printer = BasicClass.getDal2().getPrinter();

        // The session opened here is closed after printBitmap returns.
        PaxPrinterSession.getInstance().open();

        renderer.drawImage(bitmap);
        renderer.drawLogo(bitmap.getWidth());

        String dateStr = dateFormatter.getDate();
        String timeStr = dateFormatter.getTime();
        // Rows start below the title at 190 and step 50, then 40 after the first divider. With no
        // list items and no reference line the website lands at 720; each item or the reference
        // line adds 50, inside a bitmap that grows with the items.
        int startYPos = 240;
        int yStep = 50;

        renderer.setTextSize(38);
        renderer.drawTextCentered("فاتورة بي تك", 190);
        renderer.setTextSize(33);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                renderer.drawTextRight(items.get(i).getName() + " : "
                        + items.get(i).getValue(), startYPos);
                startYPos += yStep;
            }
        }
        String code1 = "الكود  : " + code;
        renderer.drawTextRight(code1, startYPos);
        startYPos += yStep;
        String amount1 = "قيمة الفاتورة : " + amount;
        renderer.drawTextRight(amount1, startYPos);
        startYPos += yStep;
        String serviceCost1 = "تكلفة الخدمة : " + serviceCost;
        renderer.drawTextRight(serviceCost1, startYPos);
        startYPos += yStep;
        String total1 = "اجمالي التكلفة : " + total;
        renderer.drawTextRight(total1, startYPos);
        startYPos += yStep;
        if (!TextUtils.isEmpty(referenceNumber)) {
            String referenceNumber1 = "الرقم المرجعي : " + referenceNumber;
            renderer.drawTextRight(referenceNumber1, startYPos);
            startYPos += yStep;
        }
        renderer.drawTextCentered("-----------------------------------------", startYPos);
        startYPos += yStep - 10;
        String time = "الوقت : " + timeStr;
        renderer.drawTextRight(time, startYPos);
        startYPos += yStep - 10;
        String date = "التاريخ : " + dateStr;
        renderer.drawTextRight(date, startYPos);
        startYPos += yStep - 10;
        String centerName1 = "اسم المركز : " + centerName;
        renderer.drawTextRight(centerName1, startYPos);
        startYPos += yStep - 10;
        renderer.drawTextCentered("-----------------------------------------", startYPos);
        startYPos += yStep - 10;
        renderer.drawTextCentered("خدمة العملاء", startYPos);
        startYPos += yStep - 10;
        String phone = companyPrefs.getPhone();
        renderer.drawTextCentered(phone, startYPos);
        startYPos += yStep - 10;
        String website = DeviceInfo.websiteHost;
        renderer.drawTextCentered(website, startYPos);
        // These calls reuse the website's position, so they add no height.
        renderer.drawTextCentered("", startYPos);
        renderer.drawTextCentered("", startYPos);
        renderer.drawTextCentered("", startYPos);

        // Binarizing makes a separate RGB_565 copy, and that copy is what gets printed.
        Bitmap bitmap2 = binarize(bitmap);

        try {

            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap2);

            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());

        }
    }

    /**
     * Lists up to 10 paired Bluetooth devices whose trimmed names contain one of the listed
     * markers and offers them in a dialog. Choosing one goes to BTechPrinterSelectListener and
     * cancelling goes to BTechPaymentCancelListener. With no match, a message is shown and the
     * progress dialog is dismissed.
     */
    public void findPairedPrinters() {
        progressHelper.showProgress(false);
        int index = 0;
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // If the adapter lookup or the listing throws, the error dialog is shown and the
            // method carries on with the matches found so far; with none, the no-match message
            // follows.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                // This is written before the name test, and index moves only on a match, so each
                // matched device's address ends up in the same slot as its name and device.
                deviceAddresses[index] = device.getAddress();
                // Names are matched by substring. A device with a null name is skipped.
                if (device.getName() != null && (device.getName().trim().contains("POS") ||
                        device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") ||
                        device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {
                    deviceNames[index] = device.getName();
                    this.pairedDevices[index] = device;
                    index++;
                }
                // Stopping at 10 keeps index inside the fixed arrays.
                if (index == 10)
                    break;
            }
        } catch (Exception e) {
            progressHelper.showErrorDialog(this);
        }
        if (index == 0) {
            String message = getResources().getString(R.string.unableToFindPairedDevices);
            showMessage(message);
            progressHelper.dismiss();
            return;
        }
        // Only the filled slots go into the dialog, so each list position matches its array slot.
        final String[] items = new String[index];
        for (int i = 0; i < index; i++)
            items[i] = deviceNames[i];
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new BTechPaymentCancelListener(this));
        builder.setItems(items, new BTechPrinterSelectListener(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws the receipt on a canvas created 576 wide and sends the cropped bitmap to the Bluetooth
     * printer. After the logo, posLeft holds the vertical position and posTop the row step.
     */
    public String sendReceiptToBluetooth() {
        String dateStr = dateFormatter.getDate();
        String timeStr = dateFormatter.getTime();
        int posLeft, posTop;
        if (bluetoothPrinter != null) {
            PrintCanvas pc = new PrintCanvas();
            pc.createCanvas(576);
            pc.setupCenteredPaint();
            posLeft = pc.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo's left edge is half of the gap between the canvas centre and the logo's
            // half width. With a canvas 576 wide and a logo 200 wide, it starts at x 94.
            posLeft = (posLeft - drawable.getIntrinsicWidth() / 2) / 2;
            posTop = drawable.getIntrinsicHeight() / 2;
            // Example: a logo 200 high gives posTop 80, so the title sits at 185 and the first row
            // at 235. After that, posTop is reused as a fixed step of 50.
            posTop = posTop - 20;
            pc.drawImage(posLeft, 0.0f, this, R.drawable.logo_blutooth);
            posLeft = posTop + 105;
            posTop = 50;
            pc.setupBoldLargePaint();
            pc.drawTextCenter("فاتورة بي تك", posLeft);
            pc.setupNormalPaint();
            posLeft += posTop;
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    pc.drawTextRight(items.get(i).getName() + " : "
                            + items.get(i).getValue(), posLeft);
                    posLeft += posTop;
                }
            }

            String code1 = "الكود : " + code;
            pc.drawTextRight(code1, posLeft);
            String amount1 = "قيمة الشحن : " + amount;
            posLeft += posTop;
            pc.drawTextRight(amount1, posLeft);
            String total1 = "اجمالي التكلفة : " + total;
            posLeft += posTop;
            pc.drawTextRight(total1, posLeft);
            String operationNumber1 = "رقم العملية : " + operationNumber;
            posLeft += posTop;
            pc.drawTextRight(operationNumber1, posLeft);
            posLeft += posTop;
            if (!TextUtils.isEmpty(referenceNumber)) {
                String referenceNumber1 = "الرقم المرجعي : " + referenceNumber;
                pc.drawTextRight(referenceNumber1, posLeft);
                posLeft += posTop;
            }
            pc.drawTextCenter("-------------------------------------------", posLeft);
            posLeft += posTop;
            String time = "الوقت : " + timeStr;
            pc.drawTextRight(time, posLeft);
            // The time and date rows use a tighter step of 45, the footer 40, and the blank tail
            // 35.
            posLeft += 45;
            String date = "التاريخ : " + dateStr;
            pc.drawTextRight(date, posLeft);
            posLeft += 45;
            String centerName1 = "اسم المركز : " + centerName;
            pc.drawTextRight(centerName1, posLeft);
            posLeft += posTop;
            pc.drawTextCenter("-------------------------------------------", posLeft);
            posLeft += posTop;
            pc.drawTextCenter("خدمة العملاء", posLeft);
            posLeft += 40;
            String phone = companyPrefs.getPhone();
            pc.drawTextCenter(phone, posLeft);
            posLeft += 40;
            String website = DeviceInfo.websiteHost;
            pc.drawTextCenter(website, posLeft);
            posLeft += 40;
            pc.drawText(100, posLeft, "");
            posLeft += 35;
            pc.drawText(100, posLeft, "");
            posLeft += 35;
            pc.drawText(100, posLeft, "");
            Bitmap capturedBitmap = pc.getCroppedBitmap();
            bluetoothPrinter.printBitmap(capturedBitmap);
        }
        // Success is returned even when bluetoothPrinter is null and nothing was printed.
        return "success";
    }
}
