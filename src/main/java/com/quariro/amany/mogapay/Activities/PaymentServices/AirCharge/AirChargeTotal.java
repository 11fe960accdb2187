/*
 * Runs the screen for a mobile balance top-up: it reads the service id from the launching intent
 * and the centre's credentials from the stored session, then sends an invoice request and a
 * payment request whose responses arrive in separate callback classes. The click listeners and
 * callbacks each receive this activity and reach its package-visible methods, which show the cost
 * confirmation dialog, ask whether to print, and launch the Result screen. A receipt can be
 * printed four ways: a list of lines handed to PrintService, a bitmap drawn for the DAL printer,
 * text sent to PrinterManager, or a bitmap sent to a paired Bluetooth printer. All four read the
 * same fields, which hold the phone number, amounts, operation and reference numbers and the
 * service title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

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
import java.util.Set;

public class AirChargeTotal extends BaseActivity {

    /**
     * Addresses of bonded Bluetooth devices, indexed like deviceNames and pairedDevices; all three
     * hold ten entries, matching the cap in showPairedDevices.
     */
    private String[] deviceAddresses = new String[10];
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];

    private AlertDialog alertDialog;
    LinearLayout detailsLayout;

    String referenceNumber;
    String serviceCost, totalCost, bill, commission;

    /**
     * Starts empty; printTicket leaves the operation number off the receipt when this holds the
     * literal text "null", while the other receipt methods always print it.
     */
    String operationNumber = "";
    String printerType = "";
    /**
     * When false, showConfirmDialog hides the confirm button, so no payment can be submitted from
     * the dialog.
     */
    boolean enoughCredit;
    String chargeAmount, phoneNumber;
    private String centerNumber, centerName;

    //-------- views ------
    private TextView titleView;

    Dialog confirmDialog;
    Button yesButton;
    private ImageView backIcon, logoView;
    EditText phoneInput, valueInput;

    // ----services
    UserSession sessionStore;
    private String secretKey;
    private String serviceTitle;
    private String serviceId;
    private CompanyPrefs companyPrefs;
    private DateTimeHelper dateTimeHelper;


    /**
     * Singleton driver used only by printTicket for the built-in printer path.
     */
    private final PrinterManager printerHelper = PrinterManager.getInstance();
    /**
     * Stays null until a Bluetooth printer is chosen; while it is null, printBluetoothReceipt
     * draws and sends nothing.
     */
    BluetoothPrinter bitmapPrinter = null;
    String[] deviceNames = new String[10];
    DialogHelper errorHandler;
    /**
     * The handler holds a reference to this activity through PrintStatusHandler.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrintStatusHandler(this);

    /**
     * The order matters: setupServiceType writes into logoView and titleView, so this runs only
     * after bindViews has looked them up. loadSession comes last and fills the credentials that
     * both network requests send.
     */
    private void initServices() {
        errorHandler = new DialogHelper(this);
        dateTimeHelper = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(this);
        setupServiceType();
        loadSession();
    }

    /**
     * The arguments are positional: "v2", the bill amount, the centre number, the secret key, the
     * service id, then two empty strings. The response is handled in ChargeTotalCallback.
     */
    final void sendAirChargeRequest() {
        ApiClient.getInstance()
                .createService()
                .getInvoice(
                        "v2",
                        bill,
                        centerNumber,
                        secretKey,
                        serviceId,
                        "",
                        "")
                .enqueue(new ChargeTotalCallback(this));
    }

    /**
     * Copies the session values into fields so the requests and receipts can read them without
     * going back to UserSession; printerType is loaded here but is not read by any method in this
     * class.
     */
    private void loadSession() {
        sessionStore = new UserSession(this);
        secretKey = sessionStore.getSecretKey();
        centerNumber = sessionStore.getUserId();
        centerName = sessionStore.getCenterName();
        printerType = sessionStore.getPrinterType();
    }

    /**
     * Looks up the views in the layout set by onCreate, so it must run after setContentView or
     * each lookup returns null.
     */
    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.airch_total);
        valueInput = (EditText) findViewById(R.id.val_total);
        detailsLayout = (LinearLayout) findViewById(R.id.details_totalCharge);
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backIcon = (ImageView) findViewById(R.id.back);
        logoView = (ImageView) findViewById(R.id.companyLogo);
        // Called last because the service setup it triggers needs the logo and title views found
        // above.
        initServices();
    }

    private void bindListeners() {
        // The back icon and the details area are the only two views given listeners here; the
        // details area is the one that starts a charge.
        backIcon.setOnClickListener(new AirChargeTotalOpener(this));

        detailsLayout.setOnClickListener(new ChargeSubmitListener(this));
    }

    /**
     * Sends the payment with arguments in a fixed order: centre number, secret key, service id,
     * phone number, an empty string, charge amount, total cost, commission, then three empty
     * strings. None of the methods in this class assign phoneNumber, chargeAmount, totalCost or
     * commission, so they must be set before this is called. The outcome is handled by
     * ChargeStatusCallback.
     */
    final void submitTransaction() {
        ApiClient.getInstance()
                .createService()
                .payInvoiceWithDate(
                        centerNumber,
                        secretKey,
                        serviceId,
                        phoneNumber,
                        "",
                        chargeAmount,
                        totalCost,
                        commission,
                        "",
                        "",
                        ""
                )
                .enqueue(new ChargeStatusCallback(this));
    }


    /**
     * Asks whether to print once the charge is done: Yes goes to PrinterTypeSelectListener and No
     * to ResultOpener, which receives this activity.
     */
    final void showPrintPrompt() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.donePrint));

        builder.setPositiveButton(getResources().getString(R.string.yes), new PrinterTypeSelectListener(this));
        builder.setNegativeButton(getResources().getString(R.string.no), new ResultOpener(this));

        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // The buttons are fetched from the dialog returned by show(), because an AlertDialog
        // creates its buttons only when it is shown; fetching them earlier returns null.
        Button b_n = dialog.getButton(Dialog.BUTTON_NEGATIVE);
        b_n.setTextColor(getResources().getColor(R.color.appColor));
        Button b = dialog.getButton(Dialog.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.appColor));

        Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
        positiveButton.setBackgroundResource(R.drawable.button);

        Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
        negativeButton.setBackgroundResource(R.drawable.button);
        // Both buttons share one params object with 10 pixels of margin on the left and right,
        // which spaces them apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        b_n.setLayoutParams(params);
        b.setLayoutParams(params);

    }

    /**
     * Builds the receipt as a list of PrintLine entries for PrintService. The print result arrives
     * through PrinterStatusCallback, not as a return value.
     */
    final void printReceipt() {

        try {

            // Passed to PrintService as the third argument and left empty.
            Bundle headerBundle = new Bundle();

            List<PrintLine> lines = new ArrayList<>();
            PrintLine line = new PrintLine(serviceTitle, 1, false, 17);
            // The header line carries the service title plus a logo bitmap loaded from the app's
            // assets.
            line.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            lines.add(line);

            String tele = "رقم التليفون : " + phoneNumber;
            PrintLine line0 = new PrintLine(tele, 1);
            lines.add(line0);

            String chargeVal = "قيمة الشحن : " + chargeAmount;
            PrintLine line1 = new PrintLine(chargeVal, 1);
            lines.add(line1);

            String total = "اجمالي التكلفة : " + totalCost;
            PrintLine line2 = new PrintLine(total, 1);
            lines.add(line2);

            String opCode = "رقم العملية : " + operationNumber;
            PrintLine line3 = new PrintLine(opCode, 1);
            lines.add(line3);

            // The reference line is printed only when a reference number was received, so receipts
            // differ in length by one line.
            if (!StringUtils.isEmpty(referenceNumber)) {

                String refCode = "الرقم المرجعي : " + referenceNumber;
                PrintLine line4 = new PrintLine(refCode, 1);
                lines.add(line4);
            }

            PrintLine line5 = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line5);

            String time = "الوقت : " + dateTimeHelper.getTime();
            PrintLine line6 = new PrintLine(time, 1);
            lines.add(line6);

            String date = "التاريخ : " + dateTimeHelper.getDate();
            PrintLine line7 = new PrintLine(date, 1);
            lines.add(line7);

            PrintLine line8 = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(line8);

            String cstReserv = "خدمة العملاء";
            PrintLine line9 = new PrintLine(cstReserv, 1, false, 17);
            lines.add(line9);


            String cstResrvGOVNo = companyPrefs.getPhone();
            PrintLine line10 = new PrintLine(cstResrvGOVNo, 1, false, 17);
            lines.add(line10);
            String Welhost = DeviceInfo.websiteHost;

            PrintLine line11 = new PrintLine(Welhost, 1, false, 17);
            lines.add(line11);

            // Two newline entries end the list after the website host line.
            PrintLine line12 = new PrintLine("\n", 1);
            lines.add(line12);
            PrintLine line13 = new PrintLine("\n", 1);
            lines.add(line13);
            PrintService.getInstance().print(lines, new PrinterStatusCallback(this), headerBundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            errorHandler.showErrorDialog(this);
        }


    }

    /**
     * Maps the ServiceID extra to a logo and a title string. The extra must be present, since a
     * switch on a null String throws NullPointerException. An id other than "26", "40" or "41"
     * leaves the logo unchanged and serviceTitle null, and TextView shows a null text as empty.
     */
    private void setupServiceType() {
        serviceId = getIntent().getStringExtra("ServiceID");
        switch (serviceId) {
            case "26": // vodafone
                logoView.setImageDrawable(getResources().getDrawable(R.drawable.vodicon));
                serviceTitle = getResources().getString(R.string.airChageTotalVod);

                break;
            case "40": // orange
                logoView.setImageDrawable(getResources().getDrawable(R.drawable.orangeicon));
                serviceTitle = getResources().getString(R.string.airChageTotalOrange);
                break;
            case "41": // etisalat
                logoView.setImageDrawable(getResources().getDrawable(R.drawable.etislaticon));
                serviceTitle = getResources().getString(R.string.airChageTotalEtislat);
                break;

        }
        titleView.setText(serviceTitle);
    }

    /**
     * Builds the confirmation dialog from the bill, commission, service cost, total cost and phone
     * number fields, which must already hold the invoice values. It is recreated on every call and
     * kept in confirmDialog.
     */
    final void showConfirmDialog() {
        confirmDialog = new Dialog(this);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);
        TextView passportBill, passportCommission, passportServiceCost, passportTotalCost, passportPhone, textSpace, textSure;
        passportBill = (TextView) confirmDialog.findViewById(R.id.passport_bill);
        passportCommission = (TextView) confirmDialog.findViewById(R.id.passport_commision);
        passportServiceCost = (TextView) confirmDialog.findViewById(R.id.passport_serviceCost);
        passportTotalCost = (TextView) confirmDialog.findViewById(R.id.passport_totalCost);
        //-------- dialog phone number
        passportPhone = (TextView) confirmDialog.findViewById(R.id.phone_number_air);
        textSpace = (TextView) confirmDialog.findViewById(R.id.textSpace);
        textSure = (TextView) confirmDialog.findViewById(R.id.textSure);
        LinearLayout linearLayoutPhone = (LinearLayout) confirmDialog.findViewById(R.id.lin_phone);
        // The phone row is hidden in the layout by default and shown here for this service.
        linearLayoutPhone.setVisibility(View.VISIBLE);

        yesButton = (Button) confirmDialog.findViewById(R.id.yes);
        Button noButton = (Button) confirmDialog.findViewById(R.id.no);

        passportBill.setText(bill);
        passportTotalCost.setText(totalCost);
        passportCommission.setText(commission);
        passportServiceCost.setText(serviceCost);

        passportPhone.setVisibility(View.VISIBLE);
        passportPhone.setText(phoneNumber);
        confirmDialog.show();

        // Without enough credit, the spacer, the question text and the confirm button are hidden,
        // and the cancel button is relabelled with the not-enough-credit message, leaving it as
        // the only action.
        if (!enoughCredit) {
            textSpace.setVisibility(View.GONE);

            textSure.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            noButton.setText(getResources().getString(R.string.notenough_credit));
        }

        // Both listeners are attached even when the confirm button is hidden; hidden views receive
        // no clicks.
        yesButton.setOnClickListener(new ConfirmPaymentListener(this));

        noButton.setOnClickListener(new DialogDismissListener(this));

    }

    /**
     * Draws the receipt onto a blank bitmap with ReceiptRenderer, turns it into pure black and
     * white, and prints it as one image on the DAL printer. Text rows are placed at fixed y
     * offsets rather than flowing, so each new row must move every later offset.
     */
    public void printPaxReceipt() {

        int height = 900;
        // The canvas width is derived from a drawable's width minus 100 pixels; for a 484-pixel
        // image the receipt is 384 pixels wide. The height is fixed at 900, so content drawn below
        // y = 900 is cut off.
        int widthImg = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth();
        int width = widthImg - 100;

        // ARGB_4444 keeps the working bitmap small; colour depth does not matter because
        // toMonochrome reduces every pixel to black or white before printing.
        Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap2);
        ReceiptRenderer render = new ReceiptRenderer(c, this);
        IPrinter printer = BasicClass.getDal2().getPrinter();
        // The printer session is opened before drawing and closed after printBitmap in the try
        // block below.
        PaxPrinterSession.getInstance().open();

        render.drawImage(bitmap2);
        render.drawImage(bitmap2);
        render.drawLogo(bitmap2.getWidth());
        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String title = serviceTitle;

        render.setTextSize(38);
        // The title is drawn at size 38 at y = 170, and the remaining rows use size 33 from y =
        // 220 in steps of 50.
        render.drawTextCentered(title, 170);

        render.setTextSize(33);

        // phone-----
        render.drawTextRight("رقم التليفون : " + phoneNumber, 220);

        // chargeValue-----
        render.drawTextRight("قيمة الشحن : " + bill, 270);

        // totalCost-----
        render.drawTextRight("اجمالي التكلفة : " + totalCost, 320);

        // opratioNumber-----
        render.drawTextRight("رقم العملية : " + operationNumber, 370);

        // The rows after the reference number follow a running offset. Without a reference number,
        // the separator sits at 420; with one, the reference takes 420 and the separator moves to
        // 470, so every later row shifts down by 50.
        int position = 420;
        if (!StringUtils.isEmpty(referenceNumber)) {
            render.drawTextRight("الرقم المرجعي : " + referenceNumber, 420);
            position = 470;
        }


        render.drawTextCentered("-----------------------------------------", position);
        position = position + 40;

        render.drawTextRight("الوقت : " + time, position);
        position = position + 40;

        render.drawTextRight("التاريخ : " + date, position);
        position = position + 40;


        // Unlike the other receipt paths, this one prints the centre number rather than the centre
        // name.
        render.drawTextRight("رقم المركز : " + centerNumber, position);
        position = position + 40;

        render.drawTextCentered("-----------------------------------------", position);
        position = position + 40;

        render.drawTextCentered("خدمة العملاء", position);
        position = position + 40;
        render.drawTextCentered(companyPrefs.getPhone(), position);
        position = position + 40;
        render.drawTextCentered(DeviceInfo.websiteHost, position);

        // The three empty strings are all drawn at the same offset, 50 below the website host.
        position = position + 50;
        render.drawTextCentered("", position);
        render.drawTextCentered("", position);
        render.drawTextCentered("", position);

        // The DAL printer receives the thresholded copy, not the 4444 working bitmap.
        Bitmap bitmap = toMonochrome(bitmap2);
        try {

            // The font setting is applied just before the bitmap is sent.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Prints through the built-in printer after checking its status code. Status 1 prints only if
     * the battery check passes and otherwise returns "Low baterry" without leaving the screen.
     * Statuses 0 and 2 show the error dialog and return "No paper" or "Printing error". Any other
     * status, a successful print, or a caught exception all fall through to opening Result and
     * returning "success".
     */
    public String printTicket() {
        try {
            int status = printerHelper.getStatus();
            switch (status) {
                case 1: {

                    boolean printerIsWork = printerHelper.isBatteryOk();
                    if (printerIsWork) {
                        String date = dateTimeHelper.getDate();
                        String time = dateTimeHelper.getTime();
                        String title = serviceTitle;
                        // Lines print in call order, so the logo and then the centred title come
                        // first; the boolean argument differs between the title and the body
                        // lines.
                        printerHelper.printLogo(R.drawable.logo_mobiwire2, AirChargeTotal.this);
                        printerHelper.printCentered(title, false);
                        // phone-----
                        printerHelper.printText("رقم التليفون : " + phoneNumber, true);
                        // chargeValue-----
                        printerHelper.printText("قيمة الشحن : " + bill, true);
                        // totalCost-----
                        printerHelper.printText("اجمالي التكلفة : " + totalCost, true);
                        // opratioNumber-----
                        if (!operationNumber.equals("null")) {
                            printerHelper.printText("رقم العملية : " + operationNumber, true);
                        }
                        //referencNumber-----
                        if (!StringUtils.isEmpty(referenceNumber)) {
                            printerHelper.printText("الرقم المرجعي : " + referenceNumber, true);
                        }

                        printerHelper.printText("--------------------------------", true);
                        printerHelper.printText("الوقت : " + time, true);

                        printerHelper.printText("التاريخ : " + date, true);

                        printerHelper.printText("اسم المركز : " + centerName, true);
                        printerHelper.printText("--------------------------------", true);
                        printerHelper.printCentered("خدمة العملاء", false);

                        // The customer service phone goes through reverseText before printing,
                        // while the other receipt paths print it unchanged.
                        printerHelper.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);

                        printerHelper.printText("", true);
                        printerHelper.printText("", true);
                        printerHelper.printText("", true);

                    } else {

                        return "Low baterry";
                    }
                }
                break;
                case 0:
                    errorHandler.showErrorDialog(this);
                    return "No paper";
                case 2:
                    errorHandler.showErrorDialog(this);

                    return "Printing error";
            }
        } catch (Exception e) {
            // After an exception the error dialog is shown and the method still goes on to open
            // Result below.
            errorHandler.showErrorDialog(this);

            Log.e("**err", e.toString());
        }

        // NEW_TASK, CLEAR_TOP and CLEAR_TASK together start Result in a fresh task, so Back from Result
        // cannot return to this screen.
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("keyR", "50");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        return "success";
    }


    /**
     * Lists bonded Bluetooth devices whose names contain one of the listed substrings and offers
     * them in a dialog; the choice is handled by PrintSelectionListener. Only matching devices
     * advance the index, so the first i slots of deviceNames and pairedDevices line up one to one.
     */
    public void showPairedDevices() {
        errorHandler.showProgress(false);
        int i = 0;
        try {
            Set<BluetoothDevice> bt = BluetoothAdapter.getDefaultAdapter().

                    getBondedDevices();
            for (BluetoothDevice tempDevice : bt) {
                // The address is written before the name filter; a non-matching device's address
                // is overwritten by the next device, since the index does not advance for it.
                deviceAddresses[i] = tempDevice.getAddress();
                // Devices with a null name are skipped, and the substring test is case sensitive,
                // so "pos" does not match "POS".
                if (tempDevice.getName() != null && (tempDevice.getName().trim().contains("POS") ||
                        tempDevice.getName().trim().contains("Razy") ||
                        tempDevice.getName().trim().contains("T12") ||
                        tempDevice.getName().trim().contains("RM") ||
                        tempDevice.getName().trim().contains("TIII") ||
                        tempDevice.getName().trim().contains("AB") ||
                        tempDevice.getName().trim().contains("EC"))) {
                    deviceNames[i] = tempDevice.getName();
                    pairedDevices[i] = tempDevice;
                    // Stops at ten matches, the size of the three arrays; an eleventh write would
                    // throw ArrayIndexOutOfBoundsException.
                    if (++i == 10) {
                        break;
                    }

                }

            }

        } catch (Exception e) {
            // getDefaultAdapter returns null on hardware without Bluetooth, so that case lands
            // here; the count then stays at zero and the message below also appears.
            errorHandler.showErrorDialog(this);
        }

        // With no matching device, a message is shown, the progress dialog is dismissed, and no
        // chooser opens.
        if (i == 0) {

            showMessage(getResources().getString(R.string.unableToFindPairedDevices));

            errorHandler.dismiss();
            return;
        }

        // The dialog needs an array with no null entries, so only the first i names are copied;
        // with three matches, names holds deviceNames[0] to deviceNames[2].
        String names[] = new String[i];

        for (int j = 0; j < names.length; j++) {
            names[j] = deviceNames[j];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new PrintCancelListener(this));

        builder.setItems(names, new PrintSelectionListener(this));

        // Stored in the shared alertDialog field, which showMessage also overwrites.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt on a 576-pixel-wide PrintCanvas and sends the cropped image to the
     * connected Bluetooth printer. Each row advances a running y position by 35 to 50 pixels, so
     * inserting a row only needs its own step. The date and time are read whether or not a printer
     * is connected.
     */
    public String printBluetoothReceipt() {


        String date = dateTimeHelper.getDate();
        String time = dateTimeHelper.getTime();
        String title = serviceTitle;
        if (bitmapPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();

            int center = canvas.getWidth() / 2;
            Drawable helseckIcon = getResources().getDrawable(R.drawable.logo_blutooth);
            // The logo's left edge is half the gap from the left border to a centred position.
            // With a 576-wide canvas the centre is 288, so a logo 200 pixels wide gives (288 −
            // 100) / 2 = 94.
            int logoLeft = (center - helseckIcon.getIntrinsicWidth() / 2) / 2;
            int logoTop = helseckIcon.getIntrinsicHeight() / 2 - 20;

            canvas.drawImage(logoLeft, 0.0F, this, R.drawable.logo_blutooth);
            // Only the text start depends on the logo's height: for a 120-pixel logo, logoTop is
            // 60 − 20 = 40 and the title goes at y = 145.
            int position = logoTop + 105;

            //serviceTitle------------------
            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(title, position);
            position = position + 50;

            // phone-----
            canvas.setupNormalPaint();
            canvas.drawTextRight("رقم التليفون : " + phoneNumber, position);
            position = position + 45;

            // chargeValue-----
            canvas.drawTextRight("قيمة الشحن : " + chargeAmount, position);
            position = position + 45;

            // totalCost-----
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, position);
            position = position + 45;


            // opratioNumber-----
            canvas.drawTextRight("رقم العملية : " + operationNumber, position);
            position = position + 50;

            //referencNumber-----
            if (!StringUtils.isEmpty(referenceNumber)) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, position);
                position = position + 50;
            }


            // line
            canvas.drawTextCenter("-------------------------------------------", position);
            position = position + 50;

            // time -----------
            canvas.drawTextRight("الوقت : " + time, position);
            position = position + 45;


            canvas.drawTextRight("التاريخ : " + date, position);
            position = position + 45;


            canvas.drawTextRight("اسم المركز : " + centerName, position);
            position = position + 50;

            //line
            canvas.drawTextCenter("-------------------------------------------", position);
            position = position + 50;

            // Center

            canvas.drawTextCenter("خدمة العملاء", position);
            position = position + 40;
            canvas.drawTextCenter(companyPrefs.getPhone(), position);
            position = position + 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, position);
            position = position + 40;


            canvas.drawText(100.0F, position, "");
            position = position + 35;
            canvas.drawText(100.0F, position, "");
            canvas.drawText(100.0F, position + 35, "");

            // The cropped bitmap is sent, so the paper length follows the last drawn row rather
            // than the full canvas height.
            bitmapPrinter.printBitmap(canvas.getCroppedBitmap());
        }

        return "success";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before bindViews, whose lookups, and the service setup they
        // trigger, need the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_charge_total);
        bindViews();
        bindListeners();
    }


    /**
     * Shows a single-button message; the dialog is stored in alertDialog, replacing any chooser
     * reference kept there by showPairedDevices.
     */
    public void showMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new CancelDialogListener(this));

        alertDialog = builder.create();
        alertDialog.setCancelable(false);// cant cancel messege by touching any where in screen
        alertDialog.show();

    }

    /**
     * Converts a bitmap to pure black and white by comparing each pixel's red channel with the
     * image's mean red value; green and blue are ignored.
     */
    public Bitmap toMonochrome(Bitmap src) {
        int width, height;
        height = src.getHeight();
        width = src.getWidth();

        // The pixels are read row by row into one array, so pixel (x, y) is at index width * y +
        // x.
        int size = width * height;
        int[] pixels = new int[size];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        // the average red value of all pixels is the black/white threshold
        double redSum = 0.0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masking with 0xff0000 and shifting by 16 isolates the red byte: for 0xFF336699
                // it yields 0x33, which is 51.
                redSum += (pixels[width * y + x] & 0xff0000) >> 16;
            }
        }
        // The integer division truncates the mean. If half the pixels have red 0 and half have red
        // 200, the threshold is 100.
        int threshold = (int) (redSum / size);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = width * y + x;
                int gray;
                // Pixels at or above the threshold become white and those below become black, so a
                // pixel whose red value equals the mean turns white.
                if ((pixels[index] & 0xff0000) >> 16 >= threshold) {
                    gray = 255;
                } else {
                    gray = 0;
                }
                // The gray value is written into the blue, green and red bytes with full alpha,
                // giving 0xFFFFFFFF for white and 0xFF000000 for black.
                pixels[index] = gray | (0xff000000 | gray << 16 | gray << 8);
            }
        }

        // RGB_565 holds the two colours exactly and drops alpha, which is always opaque here.
        Bitmap bmpMonochrome = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmpMonochrome.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmpMonochrome;
    }


    /**
     * Walks the view tree depth first and empties every EditText, including those nested inside
     * child layouts; views that are neither are left alone.
     */
    public void clearEditTexts(ViewGroup v) {
        for (int i = 0, count = v.getChildCount(); i < count; i++) {
            View child = v.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }


}
