/*
 * Collects a phone number and donation value for the donation service named in the fragment
 * arguments, sends an inquiry and then a payment through ApiClient, and prints a receipt. Replies
 * to the inquiry and the payment go to DonationInquiryCallback and ReceiptCallback. A receipt can
 * print four ways: printerManager text lines, a PrintService line list, a canvas bitmap made black
 * and white for the terminal printer, or a Bluetooth printer picked from the paired devices.
 * onCreateView binds the views before initHelpers runs, because loadServiceArguments writes to
 * titleView and donationTypeLayout. The receipt fields (donationAmount, phoneNumber,
 * operationNumber, referenceNumber) are read by each print path, so the receipts differ only in
 * layout and in which optional lines they print.
 */
package app.payment.ui2;

import android.graphics.Color;
import android.text.TextUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pax.dal.IPrinter;
import com.pax.dal.entity.EFontTypeAscii;
import com.pax.dal.entity.EFontTypeExtCode;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.model.KeyValueItem;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.service.PrintService;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DonationFragment extends androidx.fragment.app.Fragment {

    private TextView titleView;
    private String serviceName;
    UserSession userPrefs;
    private DateTimeHelper dateTimeProvider;
    private CompanyPrefs footerProvider;
    /**
     * Built in the constructor around this fragment, so it exists before any view does and can be
     * used as soon as the fragment is created.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler;
    EditText phoneInput;
    EditText donationValue;
    private ImageView backButton;
    private String secretKey;
    private String userId;
    String phoneNumber;
    String inquiryValue;
    String printerType;
    /**
     * Passed as the last argument of the payment request; nothing in this class changes it from
     * the empty string.
     */
    String remarks = "";
    String referenceNumber;
    /**
     * pairedDevices, deviceAddresses and deviceNames are filled by showPairedDevices and hold at
     * most 10 entries. The same index in pairedDevices and deviceNames refers to the same matched
     * device.
     */
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    /**
     * Stays null until a printer is assigned; while it is null, printBluetoothReceipt draws
     * nothing but still returns "success".
     */
    BluetoothPrinter bluetoothPrinter = null;
    String[] deviceNames = new String[10];
    String serviceId;
    LinearLayout inquiryLayout;
    private PrinterManager printerManager;
    private AlertDialog alertDialog;
    DialogHelper progressDialog;
    Button sendButton;
    /**
     * Starts as "" in the constructor. printReceipt leaves out the operation line only when this
     * holds the literal text "null"; the other print paths always print it.
     */
    String operationNumber;
    String serviceCost;
    String billAmount;
    String donationAmount;
    /**
     * Read only by showConfirmDialog to show or hide its send button.
     */
    boolean sendEnabled;
    String commission;
    private LinearLayout donationTypeLayout;
    Spinner donationTypeSpinner;
    /**
     * Rebuilt by loadServiceArguments for services that have children. Its keys feed the spinner
     * in list order, so a spinner position is also an index into this list.
     */
    ArrayList<KeyValueItem> typeItems;
    Listener listener;


    /**
     * Takes the PrinterManager singleton and sets operationNumber to "" before any view or
     * argument is read.
     */
    public DonationFragment(){
        super();
        this.handler = new PrinterStatusHandler(this);
        this.printerManager = PrinterManager.getInstance();
        this.operationNumber = "";

    }


    /**
     * Called at the end of bindViews, after every view field is set. loadServiceArguments runs
     * before loadUserInfo, but the two are independent: one reads the fragment arguments, the
     * other reads the stored session.
     */
    private void initHelpers() {
        this.dateTimeProvider = new DateTimeHelper();
        this.footerProvider = new CompanyPrefs(this.getActivity());
        this.loadServiceArguments();
        this.loadUserInfo();


    }
    /**
     * Sends the inquiry with inquiryValue and phoneNumber as they stand when called; the reply
     * goes to DonationInquiryCallback.
     */
    final void requestDonationInquiry(){
        // Sends the API version "v2", the user credentials loaded by loadUserInfo and the
        // serviceId from the arguments; the last argument is an empty string.
        ApiClient.getInstance()
                .createService().getInvoice("v2", inquiryValue, userId
                , secretKey, serviceId, phoneNumber,"")
                .enqueue(new DonationInquiryCallback(this));

    }

    /**
     * If there are no arguments, serviceId and serviceName stay null and the title is left
     * unchanged. With hasChildren true and a serviceId outside the four cases, no spinner adapter
     * is set and typeItems stays null, but the type layout stays visible.
     */
    private void loadServiceArguments() {
        Bundle args = this.getArguments();

        if (args != null) {

            this.serviceId = args.getString("ServiceID");
            this.serviceName = args.getString("ServiceName");

            // A missing flag reads as false, which hides the donation type row.
            boolean hasChildren = args.getBoolean("hasChildren", false);

            this.titleView.setText(serviceName);
            if(!hasChildren)
                donationTypeLayout.setVisibility(View.GONE);
            else{
                // Each case builds the key/value list in display order and hands it to
                // populateTypeSpinner. For "181", for example, the spinner shows two entries, and
                // position 0 carries the value "408" while position 1 carries "409".
                switch (serviceId){
                    case "180":
                        typeItems = new ArrayList<>();
                        KeyValueItem item = new KeyValueItem();
                        item.setKey(getActivity().getResources().getString(R.string.halat_harga));
                        item.setValue("415");
                        typeItems.add(item);

                        KeyValueItem item2 = new KeyValueItem();
                        item2.setKey(getActivity().getResources().getString(R.string.resala_zaka));
                        item2.setValue("411");
                        typeItems.add(item2);

                        KeyValueItem item3 = new KeyValueItem();
                        item3.setKey(getActivity().getResources().getString(R.string.resala_sad2a));
                        item3.setValue("412");
                        typeItems.add(item3);

                        KeyValueItem item4 = new KeyValueItem();
                        item4.setKey(getActivity().getResources().getString(R.string.resala_aytam));
                        item4.setValue("410");
                        typeItems.add(item4);
                        populateTypeSpinner(typeItems);
                        break;
                    case "178":
                        typeItems = new ArrayList<>();
                        KeyValueItem item6 = new KeyValueItem();
                        item6.setKey(getActivity().getResources().getString(R.string.zaka_magdy));
                        item6.setValue("418");
                        typeItems.add(item6);

                        KeyValueItem item8 = new KeyValueItem();
                        item8.setKey(getActivity().getResources().getString(R.string.donation_magdy));
                        item8.setValue("294");
                        typeItems.add(item8);

                        KeyValueItem item7 = new KeyValueItem();
                        item7.setKey(getActivity().getResources().getString(R.string.sadka_magdy));
                        item7.setValue("417");
                        typeItems.add(item7);

                        populateTypeSpinner(typeItems);
                        break;
                    case "181":
                        typeItems = new ArrayList<>();
                        KeyValueItem item9 = new KeyValueItem();
                        item9.setKey(getActivity().getResources().getString(R.string.masr_zaka));
                        item9.setValue("408");
                        typeItems.add(item9);

                        KeyValueItem item10 = new KeyValueItem();
                        item10.setKey(getActivity().getResources().getString(R.string.masr_sadka));
                        item10.setValue("409");
                        typeItems.add(item10);

                        populateTypeSpinner(typeItems);
                        break;
                    case "179":
                        typeItems = new ArrayList<>();
                        KeyValueItem item11 = new KeyValueItem();
                        item11.setKey(getActivity().getResources().getString(R.string.haya_shfa));
                        item11.setValue("414");
                        typeItems.add(item11);

                        KeyValueItem item12 = new KeyValueItem();
                        item12.setKey(getActivity().getResources().getString(R.string.sdaka_shfa));
                        item12.setValue("413");
                        typeItems.add(item12);

                        populateTypeSpinner(typeItems);
                        break;
                }


            }

        }
    }

    /**
     * Reads the secret key and user id that both API requests send, and the printer type stored
     * for this user.
     */
    private void loadUserInfo() {
        this.userPrefs = new UserSession(this.getActivity());
        this.secretKey = this.userPrefs.getSecretKey();
        this.userId = this.userPrefs.getUserId();
        this.printerType = this.userPrefs.getPrinterType();
    }

    /**
     * The back button gets DonationConfirmClickListener and the inquiry layout gets
     * PaymentSubmitListener, so the inquiry starts from a tap on that layout.
     */
    private void setListeners() {
        this.backButton.setOnClickListener(new DonationConfirmClickListener(this));

        inquiryLayout.setOnClickListener(new PaymentSubmitListener(this));
    }




    /**
     * Sends billAmount, donationAmount and commission as they stand at the moment of the call; the
     * empty strings fill positional parameters of the request.
     */
    final void submitDonation()
    {
        ApiClient.getInstance().createService().payInvoiceWithParameter4Pair(userId,secretKey,serviceId,phoneNumber,"",billAmount,
                donationAmount,commission,"","",remarks).enqueue(new ReceiptCallback(this));
    }

    /**
     * Maps printer status 0 to "No paper" and 2 to "Printing error", and returns without printing.
     * Status 1 prints only if the battery check passes, otherwise it returns "Low baterry". Any
     * other status, or an exception, skips printing but still opens Result and returns "success".
     * For example, status 3 prints nothing, starts Result and returns "success".
     */
    final String printReceipt(){
        try {
            int status = printerManager.getStatus();

            switch (status) {
                case 0:
                    return "No paper";
                case 1:
                    if (this.printerManager.isBatteryOk()) {
                        String printDate = this.dateTimeProvider.getDate();
                        String printTime = this.dateTimeProvider.getTime();
                        String serviceTitle = this.serviceName;

                        this.printerManager.printLogo(R.drawable.logo_mobiwire2, this.getActivity());
                        this.printerManager.printCentered(serviceTitle, false);
                        this.printerManager.printText("  ", true);
                        String donation = " قيمة التبرع : " + this.donationAmount;
                        this.printerManager.printText(donation
                                , true);
                        String cellLbl = " رقم التليفون : " + this.phoneNumber;
                        this.printerManager.printText(cellLbl, true);
                        // Compares against the text "null". A Java null here would throw, and the
                        // catch below would then skip straight to Result.
                        if (!this.operationNumber.equals("null")) {
                            String opLbl = "رقم العملية : " + this.operationNumber;
                            this.printerManager.printText(opLbl, true);
                        }
                        // isEmpty is true for both null and "", so the reference line is printed
                        // only when there is a reference number.
                        if (!TextUtils.isEmpty(this.referenceNumber)) {
                            String refLbl = "الرقم المرجعي : " + this.referenceNumber;
                            this.printerManager.printText(refLbl, true);
                        }
                        this.printerManager.printText("--------------------------------", true);
                        String timeLbl = "الوقت : " + printTime;
                        this.printerManager.printText(timeLbl, true);
                        String dateLbl = "التاريخ : " + printDate;
                        this.printerManager.printText(dateLbl, true);
                        this.printerManager.printText("--------------------------------", true);
                        // Three empty lines advance the paper past the tear edge after the last
                        // separator.
                        this.printerManager.printText("", true);
                        this.printerManager.printText("", true);
                        this.printerManager.printText("", true);

                    } else {
                        return "Low baterry"; }
                    break;
                case 2:
                    return "Printing error";
            }
        } catch (Exception e) {
            Log.e("**err", e.toString());
        }

        // The clear-task and new-task flags replace the whole back stack with Result, which gets
        // the service id under "keyR".
        Intent intent = new Intent(this.getActivity(), Result.class);
        intent.putExtra("keyR", this.serviceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);

        return "success";
    }

    /**
     * Builds the receipt as a list of PrintLine entries and hands it to PrintService with a
     * PrinterCallback that receives the outcome. A RemoteException from the service is printed to
     * the log and shown in a dialog. The header line carries the logo bitmap loaded from assets.
     */
    final void printCloudReceipt() {
        try {
            Bundle sdkParamBundle = new Bundle();
            List<PrintLine> lines = new ArrayList<>();

            String serviceTitle = this.serviceName;

            PrintLine storeName = new PrintLine(serviceTitle, 1, false, 17);
            Bitmap operator = AirCharge.loadAssetBitmap(this.getActivity(), "logo_mobiwire2.png");
            storeName.setImage(operator);
            lines.add(storeName);

            String donation = "قيمة التبرع : " + this.donationAmount;
            lines.add(new PrintLine(donation, 1));
            String phoneLbl = " رقم التليفون : " + this.phoneNumber;
            lines.add(new PrintLine(phoneLbl, 1));

            // Unlike printReceipt, this path adds the operation line without checking its value.
            String oprLbl = "رقم العملية : " + this.operationNumber;
            lines.add(new PrintLine(oprLbl, 1));

            if (!TextUtils.isEmpty(this.referenceNumber)) {
                String refString = "الرقم المرجعي : " + this.referenceNumber;
                lines.add(new PrintLine(refString, 1));
            }

            PrintLine lineSeparator = new PrintLine("-------------------------------------", 1, false, 17);
            lines.add(lineSeparator);

            String timeString = "الوقت : " + this.dateTimeProvider.getTime();
            lines.add(new PrintLine(timeString, 1));
            String dateString = "التاريخ : " + this.dateTimeProvider.getDate();
            lines.add(new PrintLine(dateString, 1));

            lines.add(lineSeparator);

            String thanksLbl = "خدمة العملاء";
            lines.add(new PrintLine(thanksLbl, 1, false, 17));

            String companyPhone = this.footerProvider.getPhone();
            PrintLine phoneNum = new PrintLine(companyPhone, 1, false, 17);
            lines.add(phoneNum);

            String host = DeviceInfo.websiteHost;
            PrintLine webLine = new PrintLine(host, 1, false, 17);
            lines.add(webLine);

            // The same feed line is added twice, which gives two trailing line feeds.
            PrintLine line2Feed = new PrintLine("\n", 1);
            lines.add(line2Feed);
            lines.add(line2Feed);

            PrintService.getInstance().print(lines, new PrinterCallback(this), sdkParamBundle);

        } catch (RemoteException e) {
            e.printStackTrace();
            this.showMessage(e.toString());
        }
    }


    /**
     * Fills the four amount views from the stored strings; the total view shows donationAmount.
     * sendButton is kept in a field, is visible only when sendEnabled is true, and its listener
     * receives this dialog.
     */
    final void showConfirmDialog(){
        Dialog dialog = new Dialog(this.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        TextView passport_bill =  dialog.findViewById(R.id.passport_bill);
        TextView passport_commision =  dialog.findViewById(R.id.passport_commision);
        TextView passport_serviceCost =  dialog.findViewById(R.id.passport_serviceCost);
        TextView passport_totalCost =  dialog.findViewById(R.id.passport_totalCost);
        sendButton= dialog.findViewById(R.id.passport_send);

        passport_bill.setText(billAmount);
        passport_commision.setText(commission);
        passport_serviceCost.setText(serviceCost);
        passport_totalCost.setText(donationAmount);
        dialog.show();
        if (!sendEnabled){
            sendButton.setVisibility(View.GONE);
        }else {
            sendButton.setVisibility(View.VISIBLE);
        }
        sendButton.setOnClickListener(new ProceedDialogListener(this,dialog));
    }

    /**
     * Draws the receipt onto a bitmap 900 pixels high whose width is the newimage drawable's width
     * minus 100. It then makes the bitmap black and white and prints it. Result opens only if
     * printBitmap does not throw.
     */
    public void printBitmapReceipt() {

        int bmp_width = BitmapFactory.decodeResource(this.getResources(), R.drawable.newimage).getWidth() - 100;
        Bitmap bmp_canvas = Bitmap.createBitmap(bmp_width, 900, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp_canvas);
        ReceiptRenderer receipt = new ReceiptRenderer(canvas, this.getActivity());
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();

        receipt.drawImage(bmp_canvas);
        receipt.drawLogo(bmp_canvas.getWidth());

        String printDate = this.dateTimeProvider.getDate();
        String printTime = this.dateTimeProvider.getTime();
        String serviceTitle = this.serviceName;

        receipt.drawTextCentered(serviceTitle, 170);
        receipt.setTextSize(33);

        String donationLbl = " قيمة التبرع : " + donationAmount;
        receipt.drawTextRight(donationLbl, 220);

        String phoneLbl = " رقم التليفون : " + phoneNumber;
        receipt.drawTextRight(phoneLbl, 270);


        String opLbl =  "رقم العملية : " + operationNumber;
        receipt.drawTextRight(opLbl, 320);
        int staticTextDistance;
        if (!TextUtils.isEmpty(this.referenceNumber)) {
            String refString = "الرقم المرجعي : " + this.referenceNumber;
            receipt.drawTextRight(refString, 370);
            staticTextDistance = 420;
        } else {
            staticTextDistance = 370;
        }

        receipt.drawTextCentered("-----------------------------------------", staticTextDistance);

        String timeLbl =  "الوقت : " + printTime;
        receipt.drawTextRight(timeLbl, staticTextDistance += 40);
        String dateLbl ="التاريخ : " + printDate;
        receipt.drawTextRight(dateLbl, staticTextDistance += 40);

        receipt.drawTextCentered("-----------------------------------------", staticTextDistance += 40);
        receipt.drawTextCentered("خدمة العملاء", staticTextDistance += 40);

        String companyPhone = this.footerProvider.getPhone();
        receipt.drawTextCentered(companyPhone, staticTextDistance += 40);

        String host = DeviceInfo.websiteHost;
        receipt.drawTextCentered(host, staticTextDistance += 40);

        receipt.drawTextCentered("", staticTextDistance += 50);
        receipt.drawTextCentered("", staticTextDistance);
        receipt.drawTextCentered("", staticTextDistance);

        // The thresholded copy is an opaque RGB_565 bitmap of the same size, and that copy is what
        // the printer receives.
        bmp_canvas = this.binarize(bmp_canvas);
        try {
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(bmp_canvas);
            PaxPrinterSession.getInstance().close();

            Intent intent = new Intent(this.getActivity(), Result.class);
            intent.putExtra("keyR", this.serviceId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Hides the progress dialog first, then lists bonded devices whose trimmed name contains one
     * of the listed substrings. The matches fill the three arrays from index 0, and the loop stops
     * at 10 matches.
     */
    public void showPairedDevices() {
        this.progressDialog.showProgress(false);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        Set<BluetoothDevice> listOfDevices;
        int j = 0;
        try {
            listOfDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : listOfDevices) {
                // Written before the name check, so the address of a non-matching device at index
                // j is overwritten by the next bonded device.
                deviceAddresses[j] = device.getAddress();

                if (device.getName() != null && (device.getName().trim().contains("POS")
                        || device.getName().trim().contains("Razy")
                        || device.getName().trim().contains("T12")
                        || device.getName().trim().contains("RM")
                        || device.getName().trim().contains("TIII")
                        || device.getName().trim().contains("AB")
                        || device.getName().trim().contains("EC"))) {

                    deviceNames[j] = device.getName();
                    pairedDevices[j] = device;
                    ++j;
                }

                // Stopping at 10 keeps j inside the 10-slot arrays.
                if (j == 10)
                    break;
            }

        } catch (Exception ex) {
            // A missing adapter throws here. The error
            // dialog shows, and devices matched before that are still listed below.
            this.progressDialog.showErrorDialog(this.getActivity());
        }

        if(j == 0){
            this.showMessage(this.getResources().getString(R.string.unableToFindPairedDevices ));

            this.progressDialog.dismiss();
            return;
        }

        // Copies only the first j names, because setItems shows every element of the array. The
        // position DeviceSelectListener receives is therefore also an index into pairedDevices.
        String[] bluetooth_devices = new String[j];
        for (int i = 0; i < j; i++) {
            bluetooth_devices[i] = deviceNames[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(this.getResources().getString(R.string.pairedDevices ));
        builder.setOnCancelListener(new DonationDialogCancelListener(this));
        builder.setItems(bluetooth_devices, new DeviceSelectListener(this));

        this.alertDialog = builder.create();
        this.alertDialog.show();
    }


    /**
     * Draws the receipt on a canvas 576 pixels wide and sends it to bluetoothPrinter. The logo x
     * is half of (half the width minus half the logo width): a logo 200 wide gives (288 - 100) / 2
     * = 94. A logo 100 high gives yLogo 30, so the title is drawn at 135.
     */
    public String printBluetoothReceipt(){
        String printDate = this.dateTimeProvider.getDate();
        String printTime = this.dateTimeProvider.getTime();
        String serviceTitle = this.serviceName;

        if (this.bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();

            int paintWidth = canvas.getWidth() / 2;

            Drawable d = this.getResources().getDrawable(R.drawable.logo_blutooth);
            int xLogo = paintWidth - (d.getIntrinsicWidth() / 2);
            xLogo = xLogo / 2;
            int yLogo = (d.getIntrinsicHeight() / 2) - 20;
            canvas.drawImage(xLogo , 0 , this.getActivity() , R.drawable.logo_blutooth);

            int staticTextDistance = 105 + yLogo;

            canvas.setupBoldLargePaint();
            canvas.drawTextCenter(serviceTitle , staticTextDistance);

            staticTextDistance += 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight(" قيمة التبرع : " + donationAmount , staticTextDistance);

            staticTextDistance += 50;
            String phoneLbl = " رقم التليفون : " + phoneNumber;
            canvas.drawTextRight(phoneLbl, staticTextDistance);

            staticTextDistance += 50;
            String opLbl =  "رقم العملية : " + operationNumber;
            canvas.drawTextRight(opLbl, staticTextDistance);

            // The step after the operation line is taken in both cases, so the separator lands 50
            // below the last printed line whether or not there is a reference.
            staticTextDistance += 50;

            if (!TextUtils.isEmpty(this.referenceNumber)) {
                String refString = "الرقم المرجعي : " + this.referenceNumber;
                canvas.drawTextRight(refString , staticTextDistance);
                staticTextDistance+=50;
            }

            canvas.drawTextCenter("-------------------------------------------" , staticTextDistance);
            staticTextDistance+=50;

            String timeLbl =  "الوقت : " + printTime;
            canvas.drawTextRight(timeLbl , staticTextDistance);

            String dateLbl ="التاريخ : " + printDate;
            canvas.drawTextRight(dateLbl , staticTextDistance+=45);

            canvas.drawTextCenter("-------------------------------------------" , staticTextDistance+=45);
            canvas.drawTextCenter("خدمة العملاء" , staticTextDistance+=50);

            String companyPhone = this.footerProvider.getPhone();
            canvas.drawTextCenter(companyPhone , staticTextDistance+=40);

            String host = DeviceInfo.websiteHost;
            canvas.drawTextCenter(host , staticTextDistance+=40);


            // The three empty draws add 40, 35 and 35 pixels of blank space below the host line
            // before the bitmap is cropped.
            canvas.drawText(100 , staticTextDistance = staticTextDistance + 40, "");
            canvas.drawText(100 , staticTextDistance = staticTextDistance + 35, "");
            canvas.drawText(100, staticTextDistance + 35, "");


            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }

        return "success";
    }

    /**
     * Every view must be bound before initHelpers, because loadServiceArguments sets the title
     * text and may hide or fill the donation type row.
     */
    private void bindViews(View view) {
        this.titleView = (TextView) view.findViewById(R.id.titleToolbar);
        this.backButton = (ImageView) view.findViewById(R.id.back);
        this.donationTypeLayout = (LinearLayout) view.findViewById(R.id.linDonationType);
        this.inquiryLayout = (LinearLayout) view.findViewById(R.id.donation_inq);
        this.donationTypeSpinner = (Spinner) view.findViewById(R.id.spinnerDonationType);
        this.donationValue = (EditText) view.findViewById(R.id.DonationValue);
        this.phoneInput = (EditText) view.findViewById(R.id.userPhone);

        this.initHelpers();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frg_donation_total, container, false);


        this.bindViews(view);
        this.setListeners();


        return view;
    }


    /**
     * The loop uses the parameter's size but reads this.typeItems. Every caller here passes
     * this.typeItems itself, so both refer to the same list.
     */
    private void populateTypeSpinner(ArrayList<KeyValueItem> typeItems) {
        ArrayList<String> myList = new ArrayList<>();
        for(int i=0; i< typeItems.size(); i++)
        {
            myList.add(this.typeItems.get(i).getKey());
        }
        SpinnerStringAdapter adapter = new SpinnerStringAdapter(this.getActivity(), myList);
        this.donationTypeSpinner.setAdapter(adapter);
    }


    /**
     * The dialog cannot be cancelled, so only the Done button, through DialogDismissListener,
     * closes it. It replaces any dialog held in alertDialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        builder.setMessage(message);
        builder.setPositiveButton(this.getResources().getString(R.string.done)
                , new DialogDismissListener(this));
        this.alertDialog = builder.create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }



    /**
     * Stores the callback; nothing in this class calls onDonationDone.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onDonationDone();
    }

    /**
     * Reads only the red channel of each pixel, averages it over the whole bitmap, and turns each
     * pixel black below the average and white at or above it. For example, half the pixels with
     * red 0 and half with red 255 average 127.5, giving threshold 127: red 0 becomes black and red
     * 255 becomes white.
     */
    public Bitmap binarize(Bitmap source) {

        int width = source.getWidth();
        int height = source.getHeight();

        int numPixels = width * height;

        int[] pixels = new int[numPixels];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        double intensity = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int idx = y * width + x;
                int grey = (pixels[idx] & 0x00FF0000) >> 16;
                intensity += grey;
            }
        }
        // the threshold is the average red level, truncated to a whole number
        int threshold = (int) (intensity / numPixels);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int idx = y * width + x;
                int grey = (pixels[idx] & 0x00FF0000) >> 16;
                if (grey < threshold) {
                    grey = 0;
                } else {
                    grey = 0xFF;
                }

                // combine into an opaque r,g,b pixel
                grey |= 0xFF000000;
                // Spreads the blue byte into red and green. For white, 0xFF0000FF shifted by 16
                // gives 0x00FF0000 and shifted by 8 gives 0x0000FF00, so the result is 0xFFFFFFFF.
                // For black, 0xFF000000 shifts to 0 both times and stays opaque black.
                grey |= grey << 16 | grey << 8;

                pixels[idx] = grey;
            }
        }

        Bitmap bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmOut;
    }
    /***
     * to clear all layout Edit text
     */
    public void clearInputs(ViewGroup vg) {
        // Walks the view tree depth-first and clears every EditText at any depth. The child count
        // is read once per group before its loop starts.
        for (int i = 0, count = vg.getChildCount(); i < count; ++i) {
            View v = vg.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
            }
            if ((v instanceof ViewGroup)) {
                this.clearInputs((ViewGroup) v);
            }
        }

    }
}
