/*
 * Collects a client code and phone number, sends an invoice enquiry and a payment request through
 * ApiClient, shows a confirmation dialog with the amounts, and prints a receipt on one of four
 * printer paths: PrinterManager text calls, a PrintService line list, a PAX bitmap, or a Bluetooth
 * bitmap. onCreate binds views, then loads the session, so the center number and token exist
 * before any request is sent. Both requests are asynchronous and hand their responses to callback
 * classes. The dialog and receipt methods read package-visible fields such as chargeValue,
 * totalCost, operationNumber and selectedItems, which none of these methods assign.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.R;

import app.util.StringUtils;
import app.adapter.KeyValueAdapter;
import app.model2.DynamicListItem;
import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BusinessManDaahlia extends BaseActivity
{

    /**
     * Holds the most recent dialog built by showPairedDevices or showMessageDialog; each call
     * replaces the reference.
     */
    private AlertDialog alertDialog;
     EditText clientCodeInput, phoneInput;
     LinearLayout enquiryLayout;
    private ImageView backButton;
    private TextView titleView;
    private DateTimeHelper dateTimeProvider;
    private CompanyPrefs customerInfo;
     UserSession sessionStore;
    /**
     * centerNumber and userToken go with every request as credentials; loadSessionData copies them
     * from UserSession.
     */
    private String centerNumber, centerName, userToken;
    String printerType;
     /**
      * Only operationNumber gets the "" initializer; clientCode, phoneNumber and referenceNumber
      * start as null.
      */
     String clientCode, phoneNumber, referenceNumber, operationNumber = "";
    private String pendingValue = "";
    DialogHelper printerErrorHelper;
    /**
     * Singleton fetched once when the activity object is constructed, before onCreate runs.
     */
    private PrinterManager printerService = PrinterManager.getInstance();
     /**
      * Only serviceCode gets the "305" initializer; the amount fields start as null. serviceCode
      * is sent with both requests and passed to Result as "keyR".
      */
     String serviceCost, chargeValue, feeAmount, totalCost, serviceCode = "305";
    Dialog confirmDialog;
     Button yesButton;
     /**
      * Boxed Boolean that showConfirmDialog unboxes, so it must be set before that dialog opens.
      */
     Boolean hasEnoughCredit;
    /**
     * Name/value detail rows; null means no rows, and every printing method and the dialog check
     * for null before iterating.
     */
    ArrayList<DynamicListItem> selectedItems;
    private RecyclerView detailsRecycler;

    /**
     * pairedDevices, pairedAddresses and pairedNames share indices within showPairedDevices. Each
     * has 10 slots, which caps the device list at 10 entries.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] pairedAddresses = new String[10];
    /**
     * drawBluetoothReceipt prints only when this is non-null; no method here assigns it.
     */
    BluetoothPrinter bitmapPrinter = null;
    String[] pairedNames = new String[10];
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);


    /**
     * Needs titleView to be bound already, which is why bindViews calls it last.
     */
    private void initHelpers() {
        titleView.setText(getResources().getString(R.string.businessman_da2hlaha));
        dateTimeProvider = new DateTimeHelper();
        customerInfo = new CompanyPrefs(this);
        // Must run before requestEnquiry or sendPayment, because it fills the token and center
        // number they send.
        loadSessionData();
    }

    /**
     * Sends "v2", an empty string, the center number, the token, serviceCode, clientCode and
     * phoneNumber, then returns at once. BusinessManDaahliaCallback receives the response later.
     * clientCode and phoneNumber start as null, so they must be set first.
     */
    final void requestEnquiry() {

        ApiClient.getInstance().createService().getInvoice("v2", "", centerNumber, userToken, serviceCode, clientCode, phoneNumber).enqueue(new BusinessManDaahliaCallback(this));

    }

    private void loadSessionData() {
        sessionStore = new UserSession(this);
        userToken = sessionStore.getSecretKey();
        centerNumber = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * Must run after setContentView, because every findViewById here looks in that layout.
     */
    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        clientCodeInput = findViewById(R.id.clientCode);
        phoneInput = findViewById(R.id.phoneNumber);
        enquiryLayout = findViewById(R.id.enquiry);

        initHelpers();
    }

    private void bindListeners() {
        enquiryLayout.setOnClickListener(new PayClickListener(this));
        backButton.setOnClickListener(new OpenCategoryClickListener(this));
    }


    /**
     * Sends the center, token, service code, client, phone, chargeValue, totalCost and feeAmount,
     * plus three empty strings, asynchronously; PaymentResponseCallback gets the result.
     */
    final void sendPayment() {
        ApiClient.getInstance().createService().payInvoiceWithDate(centerNumber, userToken, serviceCode, clientCode, phoneNumber, chargeValue, totalCost, feeAmount, "", "", "").enqueue(new PaymentResponseCallback(this));

    }


    /**
     * Returns a status string. Status 0 or 2 shows the error dialog and returns without leaving
     * the screen. Low battery returns silently. Status 1 prints and then opens Result. Any other
     * status skips printing but still opens Result. A thrown exception shows the error dialog,
     * then also opens Result and returns "success".
     */
    final String printReceipt() {
        try {
            /**
             *   0 ---> NO PAPER
             *   1 ---> All is ok
             *   2 ---> Printing Error
             */
            int status = printerService.getStatus();
            switch (status) {
                case 0:
                    printerErrorHelper.showErrorDialog(this);
                    return "No paper";
                case 1:
                    // The battery is checked before anything is printed, so a low battery produces
                    // no partial receipt.
                    if (!printerService.isBatteryOk()) {
                        return "Low baterry";
                    }
                    String date = dateTimeProvider.getDate();
                    String time = dateTimeProvider.getTime();
                    String title = getResources().getString(R.string.businessman_da2hlaha);
                    printerService.printLogo(R.drawable.logo_mobiwire2, this);
                    printerService.printCentered(title, false);
                    // One line per detail row, formatted "name : value".
                    if (selectedItems != null) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            String cost = selectedItems.get(i).getName() + " : " + selectedItems.get(i).getValue();
                            printerService.printText(cost, true);
                        }
                    }
                    String number = "\u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646  : " + phoneNumber;
                    printerService.printText(number, true);
                    String bill = " \u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + chargeValue;
                    printerService.printText(bill, true);
                    String cost = " \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost;
                    printerService.printText(cost, true);
                    // Compares against the literal text "null". A null operationNumber would throw
                    // here, and the catch below would still lead to the Result screen.
                    if (!operationNumber.equals("null")) {
                        String transNo = " \u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber;
                        printerService.printText(transNo, true);
                    }
                    // The reference line is printed only when StringUtils.isEmpty reports a
                    // non-empty referenceNumber.
                    if (StringUtils.isEmpty(referenceNumber)) {
                    } else {
                        String refNo = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
                        printerService.printText(refNo, true);
                    }
                    String s = "-------------------------------";
                    printerService.printText(s, true);
                    String t = "\u0627\u0644\u0648\u0642\u062a                       " + time;
                    printerService.printText(t, true);
                    date = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e                 " + date;
                    printerService.printText(date, true);
                    String cent = "\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName;
                    printerService.printText(cent, true);
                    String centerNo = "\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerNumber;
                    printerService.printText(centerNo, true);
                    String s1 = "--------------------------------";
                    printerService.printText(s1, true);
                    printerService.printCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", false);
                    // Only the phone and the host are passed through reverseText before printing;
                    // the other lines go to the printer unchanged.
                    printerService.printCentered(dateTimeProvider.reverseText(customerInfo.getPhone()), true);
                    printerService.printCentered(dateTimeProvider.reverseText(DeviceInfo.websiteHost), true);
                    // Three empty lines feed paper past the tear edge.
                    printerService.printText("", true);
                    printerService.printText("", true);
                    printerService.printText("", true);

                    break;
                case 2:
                    printerErrorHelper.showErrorDialog(this);
                    return "Printing error";
            }
        } catch (Exception e) {
            printerErrorHelper.showErrorDialog(this);
        }

        // The Result screen gets the service code and the title, and the flags clear the current
        // task, so pressing back does not return here.
        Intent intent = new Intent(BusinessManDaahlia.this, Result.class);
        intent.putExtra("keyR", serviceCode);
        intent.putExtra("typeR", getResources().getString(R.string.businessman_da2hlaha));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return "success";
    }

    /**
     * Unlike printReceipt, this adds a serviceCost line, always prints the operation number and
     * omits the center name and number. The list goes to PrintService, which reports to
     * BusinessManCallback. Only RemoteException is caught here.
     */
    final void printReceiptList() {
        try {

            // An empty Bundle is passed as the format options.
            Bundle formats = new Bundle();
            List<PrintLine> PrintLine = new ArrayList<PrintLine>();

            PrintLine header = new PrintLine(getResources().getString(R.string.businessman_da2hlaha),1, false, Gravity.CENTER);
            // The header line carries the asset logo, loaded through AirCharge.loadAssetBitmap, as
            // its image.
            header.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.png"));
            PrintLine.add(header);
            if(selectedItems!=null){
                for (int i=0; i < selectedItems.size();i++)
                {
                    String cost=selectedItems.get(i).getName() +" : " +selectedItems.get(i).getValue();
                    PrintLine.add(new PrintLine(cost,1));

                }
            }
            String number="\u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646 : " + phoneNumber;
            PrintLine.add(new PrintLine(number,1));

            String feed="\u0642\u064a\u0645\u0629 \u0627\u0644\u0634\u062d\u0646 : "+chargeValue;
            PrintLine.add(new PrintLine(feed,1));
            String cost="\u062a\u0643\u0644\u0641\u0629 \u0627\u0644\u062e\u062f\u0645\u0629 : "+serviceCost;
            PrintLine.add(new PrintLine(cost,1));
            String total="\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : "+totalCost;
            PrintLine.add(new PrintLine(total,1));

            String transNo="\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : "+operationNumber;
            PrintLine.add(new PrintLine(transNo,1));

            if (StringUtils.isEmpty(referenceNumber)) {

            } else {
                String refNo = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
                PrintLine.add(new PrintLine(refNo, 1));
            }

            // The same separator object is added again further down, so both rules match.
            String s = "-------------------------------------";
            PrintLine.add(new PrintLine(s, 1, false,Gravity.CENTER));

            String t = "\u0627\u0644\u0648\u0642\u062a : " + dateTimeProvider.getTime();
            PrintLine.add(new PrintLine(t, 1));

            String date = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + dateTimeProvider.getDate();
            PrintLine.add(new PrintLine(date, 1));

            PrintLine.add(new PrintLine(s, 1,false,Gravity.CENTER));

            PrintLine.add(new PrintLine("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", 1,false,Gravity.CENTER));

            String customerPhone = customerInfo.getPhone();
            PrintLine.add(new PrintLine(customerPhone, 1,false,Gravity.CENTER));

            String lang = DeviceInfo.websiteHost;
            PrintLine.add(new PrintLine(lang, 1,false,Gravity.CENTER));

            // Two newline entries act as trailing paper feed.
            PrintLine.add(new PrintLine("\n", 1));

            PrintLine.add(new PrintLine("\n", 1));


            PrintService.getInstance().print(PrintLine, new BusinessManCallback(this),formats);
        } catch (RemoteException e) {
            e.printStackTrace();
            printerErrorHelper.showErrorDialog(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bindViews needs the inflated layout, and bindListeners needs the
        // views that bindViews assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_man_daahlia);
        bindViews();
        bindListeners();
    }

    /**
     * Depends on detailsRecycler, which only showConfirmDialog assigns just before calling this.
     */
    private  void setupRecyclerView() {
        KeyValueAdapter keyValueAdapter = new KeyValueAdapter(this, selectedItems);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycler.setAdapter(keyValueAdapter);

    }
    /**
     * Builds an untitled dialog with a transparent window showing chargeValue, totalCost and
     * serviceCost. When credit is short, it hides the confirm button and its prompt texts and
     * relabels cancel. The yes listener is still attached to the hidden button.
     */
    final void showConfirmDialog() {
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setContentView(R.layout.diaolg_aircharge);
        TextView passportBill = confirmDialog.findViewById(R.id.passport_bill);
        TextView passportServiceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView passportTotalCost = confirmDialog.findViewById(R.id.passport_totalCost);
        TextView phoneNumber = confirmDialog.findViewById(R.id.phone_number_air);

        TextView textSpace = confirmDialog.findViewById(R.id.textSpace);
        TextView textSure = confirmDialog.findViewById(R.id.textSure);
        LinearLayout linPhone = confirmDialog.findViewById(R.id.lin_phone);

        Button cancel = confirmDialog.findViewById(R.id.no);
         // Stored in a field because setupRecyclerView reads it from there.
         detailsRecycler = confirmDialog.findViewById(R.id.recycle_details);
        yesButton = confirmDialog.findViewById(R.id.yes);

        passportBill.setText(chargeValue);
        passportTotalCost.setText(totalCost);
        passportServiceCost.setText(serviceCost);

        phoneNumber.setVisibility(View.VISIBLE);
        confirmDialog.show();
        // The dialog is shown first and trimmed afterwards; the unboxing here fails if
        // hasEnoughCredit is null.
        if (!hasEnoughCredit) {
            yesButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            cancel.setText(getResources().getString(R.string.notenough_credit));
        }
        if(selectedItems!=null){
            detailsRecycler.setVisibility(View.VISIBLE);
            setupRecyclerView();
        }

        yesButton.setOnClickListener(new BusinessManSubmitClickListener(this));

        cancel.setOnClickListener(new DismissDialogClickListener(this));
    }

    /**
     * Draws the receipt onto a bitmap 900 pixels tall, plus 50 for each detail row past two, whose
     * width is the "newimage" drawable's width minus 100. It then binarizes the bitmap and sends it
     * to the PAX printer.
     */
    public void printPaxReceipt() {
        int width = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;
        // Rows past the second each add 50 pixels. For example, 5 items give 3 extra rows and a
        // height of 1050; null or up to 2 items keep 900.
        int extraRows = selectedItems != null ? Math.max(0, selectedItems.size() - 2) : 0;
        Bitmap bitmap = Bitmap.createBitmap(width, 900 + extraRows * 50, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        ReceiptRenderer cp = new ReceiptRenderer(canvas, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The session is opened before drawing and is closed only after printBitmap returns
        // normally. On PrinterDevException the error is logged and close is skipped.
        PaxPrinterSession.getInstance().open();

        cp.drawImage(bitmap);
        cp.drawLogo(bitmap.getWidth());
        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();

        String title = getResources().getString(R.string.businessman_da2hlaha);

        cp.setTextSize(38);
        cp.drawTextCentered(title, 190);

        cp.setTextSize(33);
        // Rows advance 50 pixels each. With 2 items and a reference number, the last line (the
        // host) lands at y=870 and height ends at 920, inside the 900-plus-extra bitmap.
        int height = 240;
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                String name = selectedItems.get(i).getName() + " : " + selectedItems.get(i).getValue();
                cp.drawTextRight(name, height);
                height += 50;

            }

        }
        String phone = "\u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646 : " + phoneNumber;
        cp.drawTextRight(phone, height);
        height += 50;

        String cost = "\u0642\u064a\u0645\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 : " + chargeValue;
        cp.drawTextRight(cost, height);
        height += 50;

        String total = "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost;
        cp.drawTextRight(total, height);
        height += 50;
        String number = "\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber;
        cp.drawTextRight(number, height);
        height += 50;

        if (StringUtils.isEmpty(referenceNumber)) {

        } else {

            String refNo = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
            cp.drawTextRight(refNo, height);
            height += 50;

        }

        String s = "-----------------------------------------";
        cp.drawTextCentered(s, height);
        height += 40;

        String t = "\u0627\u0644\u0648\u0642\u062a : " + time;
        cp.drawTextRight(t, height);
        height += 40;

        String d = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date;
        cp.drawTextRight(d, height);
        height += 40;

        String cent = "\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName;
        cp.drawTextRight(cent, height);
        height += 40;

        cp.drawTextCentered(s, height);
        height += 40;

        cp.drawTextCentered("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", height);
        height += 40;

        String customerPhone = customerInfo.getPhone();
        cp.drawTextCentered(customerPhone, height);
        height += 40;

        String lang = DeviceInfo.websiteHost;
        cp.drawTextCentered(lang, height);
        height += 50;

        cp.drawTextCentered("", height);
        cp.drawTextCentered("", height);
        cp.drawTextCentered("", height);

        // The printer receives the thresholded copy, not the ARGB_4444 drawing.
        Bitmap binorized = toBinarized(bitmap);

        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binorized);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }



    /**
     * Lists bonded Bluetooth devices whose trimmed names contain one of the listed substrings, up
     * to 10. With no match it shows a message and dismisses the helper. Otherwise it offers the
     * names in a dialog, whose item index matches the pairedDevices index for
     * DeviceSelectListener.
     */
    public void showPairedDevices() {
        printerErrorHelper.showProgress(false);
        int pairedDevicesCount = 0;
        try {

            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice device : devices) {
                pairedAddresses[pairedDevicesCount] = device.getAddress();
                // The match is a case-sensitive substring test, so a name like "MyPOS-01"
                // qualifies through "POS".
                if (device.getName() != null && (device.getName().trim().contains("POS") ||
                        device.getName().trim().contains("Razy") ||
                        device.getName().trim().contains("T12") ||
                        device.getName().trim().contains("RM") ||
                        device.getName().trim().contains("TIII") ||
                        device.getName().trim().contains("AB") ||
                        device.getName().trim().contains("EC"))) {
                    pairedNames[pairedDevicesCount] = device.getName();
                    pairedDevices[pairedDevicesCount] = device;
                    pairedDevicesCount++;
                }

                // Stops at 10 matches, so the array writes never go past the last slot.
                if (pairedDevicesCount == pairedDevices.length)
                    break;
            }
        } catch (Exception e) {
            printerErrorHelper.showErrorDialog(this);
        }
        if (pairedDevicesCount == 0) {
            showMessageDialog(getResources().getString(R.string.unableToFindPairedDevices));
            printerErrorHelper.dismiss();
            return;
        }
        // Copies only the matched names, so the dialog list has no trailing null entries.
        String[] deviceArray = new String[pairedDevicesCount];
        for (int i = 0; i < pairedDevicesCount; ++i) {
            deviceArray[i] = pairedNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new BusinessManDaahliaCancelListener(this));
        builder.setItems(deviceArray, new DeviceSelectListener(this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt on a 576-pixel-wide PrintCanvas and prints the cropped bitmap. It returns
     * "success" even when bitmapPrinter is null and nothing is printed.
     */
    public String drawBluetoothReceipt() {
        String date = dateTimeProvider.getDate();
        String time = dateTimeProvider.getTime();
        String s = "-------------------------------------------";
        String title = getResources().getString(R.string.businessman_da2hlaha);
        if (bitmapPrinter != null) {
            PrintCanvas receiptCanvas = new PrintCanvas();
            receiptCanvas.createCanvas(576);
            int height;
            receiptCanvas.setupCenteredPaint();
            // height briefly holds half the canvas width. For example, 576 gives 288, and a logo
            // 200 wide gives an x position of (288 - 100) / 2 = 94.
            height = (receiptCanvas.getWidth() / 2);
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int imageCenterPosition = (height - (drawable.getIntrinsicWidth() / 2)) / 2;
            int imageHeight = (drawable.getIntrinsicHeight() / 2) - 20;
            receiptCanvas.drawImage(imageCenterPosition, 0.0F, this, R.drawable.logo_blutooth);
            // The title baseline is half the logo height minus 20, plus 105; for example, a logo
            // 160 tall puts the title at 60 + 105 = 165.
            height = imageHeight + 105;
            receiptCanvas.setupBoldLargePaint();
            receiptCanvas.drawTextCenter(title, height);
            height += 50;
            if (selectedItems != null) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    String name = selectedItems.get(i).getName() + " : " + selectedItems.get(i).getValue();
                    receiptCanvas.drawTextRight(name, height);
                    height += 50;

                }

            }
            // Detail rows are drawn with the bold large paint set above; normal paint applies only
            // from the phone line on.
            receiptCanvas.setupNormalPaint();
            String phone = "\u0631\u0642\u0645 \u0627\u0644\u062a\u0644\u064a\u0641\u0648\u0646 : " + phoneNumber;
            receiptCanvas.drawTextRight(phone, height);
            height += 50;

            String cost = "\u0642\u064a\u0645\u0629 \u0627\u0644\u0634\u062d\u0646 : " + chargeValue;
            receiptCanvas.drawTextRight(cost, height);
            height += 50;

            String total = "\u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629 : " + totalCost;
            receiptCanvas.drawTextRight(total, height);
            height += 50;
            String number = "\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 : " + operationNumber;
            receiptCanvas.drawTextRight(number, height);
            height += 50;
            if (StringUtils.isEmpty(referenceNumber)) {

            } else {
                String refNo = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a : " + referenceNumber;
                receiptCanvas.drawTextRight(refNo, height);
                height += 50;
            }

            receiptCanvas.drawTextCenter(s, height);
            height += 50;
            String t = "\u0627\u0644\u0648\u0642\u062a : " + time;
            receiptCanvas.drawTextRight(t, height);
            height += 45;
            String d = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e : " + date;
            receiptCanvas.drawTextRight(d, height);
            height += 45;
            String cent = "\u0627\u0633\u0645 \u0627\u0644\u0645\u0631\u0643\u0632 : " + centerName;
            receiptCanvas.drawTextRight(cent, height);
            height += 50;
            receiptCanvas.drawTextCenter(s, height);
            height += 50;
            receiptCanvas.drawTextCenter("\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621", height);
            height += 40;
            // This path takes the phone from DeviceInfo.customerServicePhone, while the other
            // receipts use customerInfo.getPhone().
            String lang = DeviceInfo.customerServicePhone;
            receiptCanvas.drawTextCenter(lang, height);
            height += 40;
            String lang2 = DeviceInfo.websiteHost;
            receiptCanvas.drawTextCenter(lang2, height);
            height += 40;
            receiptCanvas.drawText(100.0F, height, "");
            height += 35;
            receiptCanvas.drawText(100.0F, height, "");
            height += 35;
            receiptCanvas.drawText(100.0F, height, "");
            bitmapPrinter.printBitmap(receiptCanvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * The dialog cannot be cancelled, so only the Done button, handled by CancelDialogListener,
     * closes it.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new CancelDialogListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Converts to black and white, using the average red channel value as threshold.
    public Bitmap toBinarized(Bitmap mBitmap) {
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        int[] pix = new int[w * h];
        // Reads all pixels as packed ARGB ints, row by row, into one array.
        mBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int alpha = 0xFF << 24;
        double grayTotal = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int grey = pix[w * i + j];
                // Only the red channel counts toward the average; green and blue are ignored.
                int red = ((grey & 0x00FF0000) >> 16);
                grayTotal += red;
            }
        }
        // The threshold is the truncated mean red value. For example, two pixels with red 0 and
        // 200 give 100, so they become 0 and 255.
        int grayLevel = (int) (grayTotal / (w * h));
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int grey = pix[w * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                red = red < grayLevel ? 0 : 255;
                // All three shifted copies hold the same 0 or 255, so every pixel becomes
                // 0xFF000000 or 0xFFFFFFFF whichever slot each shift lands in.
                int green = red << 16;
                int blue = red << 8;
                pix[w * i + j] = alpha | green | blue | red;
            }
        }

        // A new RGB_565 bitmap is returned; the caller's bitmap keeps its pixels.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return mBitmap;
    }

    /**
     * Recurses depth-first into nested groups and empties every EditText found; other leaf views
     * are left alone.
     */
    public void clearEditTexts(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                EditText editText = (EditText) child;
                editText.setText("");
            }
        }
    }
}
