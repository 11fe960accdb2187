/*
 * Lists an agent's processed operations for a date range and an optional center, and lets the user
 * view or reprint any one of them as a duplicate receipt. onCreate reads the intent extras and the
 * stored session, then fetchReports asks the server for the list and hands the reply to
 * ReportsListCallback. Row taps arrive through the adapter callbacks, which request that single
 * report with a mode flag. setFields copies a report into the shared fields that
 * showdetailsDialog, printReport and every receipt builder read, so it must run before any of
 * them. printReport picks one of three layouts by service code and one of four print paths by
 * device name and connection type: a PAX bitmap on a worker thread, the morefun print service, a
 * wireless printer manager, or a list of paired Bluetooth printers.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportsAdapter;
import app.api.net.ApiClient;
import app.model.KeyValueEntry;
import app.model.credit.report.reprint.ReprintReport;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.service.PrintService;
import app.payment.printer.PrinterManager;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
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

/**
 * Implements ReportsAdapter.Callback so the list adapter can report row taps to onShowDetails and
 * onReprint. The per-report state lives in the fields below and is not passed between methods as
 * arguments.
 */
public class ProcessesReportsResults extends BaseActivity implements ReportsAdapter.Callback {

    private TextView titleToolbar;
    private ImageView back;

    /**
     * Shared singleton that only the three wireless print methods use, to read printer status and
     * battery and to send logo and text lines.
     */
    private final PrinterManager printerManager = PrinterManager.getInstance();
    RecyclerView reportRecyclerView;
    DialogHelper dialogHelper;
    private DateTimeHelper dateTimeHelper;
    private String serviceCode;
    private String telephoneNumber;
    /**
     * setFields sets this to 1 when the service name contains the insurance name it tests, and to
     * 0 otherwise. When it is 1, the phone-layout receipts add one line per entry of detailsArr,
     * and the PAX service bitmap grows by 40 px per entry.
     */
    private int hasDetailsDialog = 0;
    private String chargeValue;
    /**
     * Starts empty and is replaced by the report's customer name in setFields. The receipts leave
     * it out when it is null, "-" or holds ';'. The details dialog hides it when it is the text
     * "null" or "-".
     */
    private String customerName = "";
    private String serialNumber;
    private String cardNumber;
    /**
     * Starts empty. The education layouts test it against "", but the service layouts test it
     * against the text "null", so each layout has its own idea of a missing number.
     */
    private String operationNumber = "";
    private String paymentTime;
    private String serviceName;
    private AlertDialog alertDialog;
    /**
     * setFields sets 0 when the report has no charge code, which selects the phone-number layout,
     * and 1 when it has one, which selects the card layout.
     */
    private int chargeType;
    /**
     * Extra detail lines split from notes on ';'. This is only non-null while hasDetailsDialog is
     * 1, so readers test the flag before looping over it.
     */
    private String[] detailsArr;
    private String referenceNumber;
    private String operationDate, operationTime;
    private String providerType;
    private String secretKey;
    private String centerNumber;
    private String connectionType;
    private String centerName;
    private CompanyPrefs companyPrefs;
    /**
     * Key and value pairs parsed from notes for the education codes. The education builders and
     * the Bluetooth builder loop over it without a null check.
     */
    private ArrayList<KeyValueEntry> labelsArr;
    String id;
    private String dateto_new;
    private String datefrom_new;
    /**
     * Center filter sent with the report request. It stays "" unless the intent carried a center
     * id other than "x".
     */
    private String centerId = "";
    /**
     * True when the final service name contains a We spelling, in Latin or Arabic letters,
     * together with the further marker word tested in setFields.
     */
    private boolean isWeMonthly = false;

    ReportsAdapter reportsAdapter;

    /**
     * Slots for up to ten paired printers, filled by searchDevices. For every index below the
     * count it finds, bluetoothDevice, addresses and devicenames refer to the same device. The
     * size of ten matches the cap in that loop.
     */
    final BluetoothDevice bluetoothDevice[] = new BluetoothDevice[10];
    private final String[] addresses = new String[10];
    /**
     * buildPrintImage draws and prints only when this is non-null.
     */
    BluetoothPrinter printJob = null;
    final String devicenames[] = new String[10];

    /**
     * Printer message handler, created once with this activity as it is constructed. It is public
     * and final, so the reference never changes.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new PrinterMessageHandler(this);

    /**
     * Builds the print-error dialog with the paid-done text hidden. Closing it is left to
     * GoHomeClickListener.
     */
    private void showerrorDialog() {
        // requestWindowFeature has to come before setContentView, because Android rejects a window
        // feature request once content has been added.
        Dialog errorDialog = new Dialog(this);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.diaolg_error_print);
        Button goToScreenBtn = (Button) errorDialog.findViewById(R.id.exit_err_print);
        TextView paidDone = (TextView) errorDialog.findViewById(R.id.txt_paid_done);
        paidDone.setVisibility(View.GONE);
        errorDialog.show();
        goToScreenBtn.setOnClickListener(new GoHomeClickListener(this, errorDialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById finds nothing without it.
        // initViews then runs init, which starts the first request. Only after that is the back
        // button wired.
        setContentView(R.layout.activity_new_reports);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        back = (ImageView) findViewById(R.id.back);
        reportRecyclerView = (RecyclerView) findViewById(R.id.recycle_new_reports);

        // init writes the toolbar title, so it can only run after titleToolbar has been found.
        init();
    }

    /**
     * Requests the report of the given reseller credit id. ResultsCallback receives the notes and
     * mode, which is 1 from onShowDetails and 0 from onReprint.
     */
    private void fetchServerReport(String resellerCreditId, final String notes, final int mode) {
        // enqueue returns at once, so nothing about the report is known when this method returns.
        // The reply, the notes and the mode reach ResultsCallback later.
        ApiClient.getInstance().createService()
                .reprintReseller(centerNumber, secretKey, resellerCreditId)
                .enqueue(new ResultsCallback(this, notes, mode));
    }

    /**
     * Reloads the session values every request and receipt uses. fetchReports sends centerNumber
     * and secretKey, so this must run before it.
     */
    private void loadUserSession() {
        // Each call builds a new UserSession and overwrites the four fields. connectionType
        // decides the wireless or Bluetooth branch in printReport, and centerName is printed on
        // several receipts.
        UserSession session = new UserSession(this);
        secretKey = session.getSecretKey();
        centerNumber = session.getUserId();
        connectionType = session.getPrinterType();
        centerName = session.getCenterName();
    }

    private void init() {
        titleToolbar.setText(getResources().getString(R.string.new_report));

        // Extras set by the caller. A centerID of "x" stands for no center, and the two dates go
        // to the server unchanged.
        id = getIntent().getStringExtra("centerID");
        dateto_new = getIntent().getStringExtra("dateto_new");
        datefrom_new = getIntent().getStringExtra("datefrom_new");

        companyPrefs = new CompanyPrefs(this);
        dateTimeHelper = new DateTimeHelper();
        loadUserSession();
        // dialogHelper is created only on this branch. Without a network the toast is the only
        // feedback: no progress dialog appears, no request is sent and the list stays empty.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            dialogHelper = new DialogHelper(this);
            dialogHelper.showProgress(true);
            fetchReports();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchReports() {
        // "x" means no center was chosen
        if (!id.equals("x")) {
            // When no center is chosen, centerId keeps its initial empty string, and that is what
            // getAgentReports is sent.
            centerId = id;
        }
        // The server receives the center number and secret key from the session, the two dates as
        // given, and centerId. ReportsListCallback handles the reply.
        ApiClient.getInstance().createService()
                .getAgentReports(centerNumber, secretKey, datefrom_new, dateto_new, centerId)
                .enqueue(new ReportsListCallback(this));
    }

    private void bindListeners() {
        // The back arrow is handled by OpenReportsListener. It is the only listener set when the
        // screen starts.
        back.setOnClickListener(new OpenReportsListener(this));
    }

    // Chooses the receipt layout by service code and the printer by device and connection type
    final void printReport() {
        // Codes 217, 218 and 258 take the education layout, 280 takes the higher-education layout,
        // and every other code takes the service layout. In each group a device name containing
        // "pax" wins over "morefun", which wins over the connection type. A connectionType other
        // than "wireless" or "bluetooth" prints nothing. For example, code 280 on a morefun device
        // with connectionType "bluetooth" still goes to printHighEducationReceipt.
        if (!serviceCode.equals("217") && !serviceCode.equals("218") && !serviceCode.equals("258")) {
            // The 280 test is nested in the non-education branch, so it is reached only after 217,
            // 218 and 258 have been ruled out.
            if (serviceCode.equals("280")) {
                // The PAX work runs on a new thread, so printReport returns before the receipt is
                // printed and the bitmap drawing stays off the UI thread.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    new Thread(new ResultsRunnableT(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    printHighEducationReceipt();
                } else if (connectionType.equals("wireless")) {
                    printWirelessHighEducationReceipt();
                } else if (connectionType.equals("bluetooth")) {
                    // The Bluetooth branch is the same for all three layouts and only lists paired
                    // printers. buildPrintImage, which draws for a Bluetooth printJob, picks its
                    // own layout from serviceCode.
                    searchDevices();
                }
            } else if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                new Thread(new ResultsRunnableR(this)).start();
            } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                printServiceReceipt();
            } else if (connectionType.equals("wireless")) {
                printWirelessServiceReceipt();
            } else if (connectionType.equals("bluetooth")) {
                searchDevices();
            }
        } else if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
            // The PAX education receipt is also started on its own worker thread.
            new Thread(new ResultsRunnableS(this)).start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            printEducationReceipt();
        } else if (connectionType.equals("wireless")) {
            printWirelessEducationReceipt();
        } else if (connectionType.equals("bluetooth")) {
            searchDevices();
        }
    }

    /**
     * Shows the report that setFields stored. chargeType chooses one of two blocks, and both
     * blocks share the service name, the operation number and the date and time line.
     */
    final void showdetailsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the shape of dialog_details_report show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_details_report);
        dialog.show();
        TextView telephoneNum = (TextView) dialog.findViewById(R.id.telephoneNum);
        TextView customerName_txt = (TextView) dialog.findViewById(R.id.customerName);
        TextView valueCharge = (TextView) dialog.findViewById(R.id.valueCharge);
        TextView cardVal = (TextView) dialog.findViewById(R.id.cardValue);
        TextView chargeCode = (TextView) dialog.findViewById(R.id.chargeCode);
        TextView serialCard = (TextView) dialog.findViewById(R.id.serial);
        TextView operationID = (TextView) dialog.findViewById(R.id.operationID);
        TextView timeOperation = (TextView) dialog.findViewById(R.id.timeOperation);
        TextView service_Name = (TextView) dialog.findViewById(R.id.serviceName);
        LinearLayout layoutClient = (LinearLayout) dialog.findViewById(R.id.layoutClient);
        LinearLayout layoutCharge = (LinearLayout) dialog.findViewById(R.id.layoutCharge);
        LinearLayout layoutChargeCard = (LinearLayout) dialog.findViewById(R.id.layoutChargeCard);
        service_Name.setText(serviceName);
        // chargeType 0 shows the phone block with the value and number. The client row appears
        // only when customerName is neither the text "null" nor "-".
        if (chargeType == 0) {
            layoutCharge.setVisibility(View.VISIBLE);
            layoutChargeCard.setVisibility(View.GONE);
            if (customerName.equals("null") || customerName.equals("-")) {
                layoutClient.setVisibility(View.GONE);
            } else {
                customerName_txt.setText(customerName);
                layoutClient.setVisibility(View.VISIBLE);
            }
            valueCharge.setText(chargeValue);
            telephoneNum.setText(telephoneNumber);
        } else if (chargeType == 1) {
            layoutCharge.setVisibility(View.GONE);
            layoutChargeCard.setVisibility(View.VISIBLE);
            String textWithoutNumbers = "";
            // Drops every '-' and ' ' from the card number. For example, "1234-5678 90" becomes
            // "1234567890".
            for (int i = 0; i < cardNumber.length(); i++) {
                if (cardNumber.charAt(i) == '-' || cardNumber.charAt(i) == ' ') {
                } else {
                    textWithoutNumbers = textWithoutNumbers + cardNumber.charAt(i);
                }
            }
            // The stripped number is written back into the field, so any receipt printed after the
            // dialog also gets the compact form.
            cardNumber = textWithoutNumbers;
            chargeCode.setText(cardNumber);
            serialCard.setText(serialNumber);
            cardVal.setText(chargeValue);
        }
        operationID.setText(operationNumber);
        // operationDate is "" when the payment time had no space, so the text then starts with a
        // space before the time.
        timeOperation.setText(operationDate + " " + operationTime);
    }

    /**
     * Both adapter callbacks close the progress dialog and fetch the report for the tapped row.
     * They differ only in the mode passed on.
     */
    @Override
    public void onShowDetails(String resellerCreditId, String notes) {
        dialogHelper.showProgress(false);
        fetchServerReport(resellerCreditId, notes, 1);
    }

    @Override
    public void onReprint(String resellerCreditId, String notes) {
        dialogHelper.showProgress(false);
        fetchServerReport(resellerCreditId, notes, 0);
    }

    /**
     * Copies one report into the fields the print and dialog methods read. notes carries the extra
     * details as "key:value" pairs separated by ';'.
     */
    void setFields(ReprintReport reportDetails, String notes) {
        // The numeric service id is kept as text, and every layout test compares it with strings
        // such as "280".
        serviceCode = String.valueOf(reportDetails.getServiceId());
        customerName = reportDetails.getCustomerName();
        referenceNumber = reportDetails.getCardOperationNumber();
        // providerType holds the report's own notes, not the notes argument. Within this class it
        // is read only by the card-name remapping below.
        providerType = reportDetails.getNotes();
        chargeValue = String.valueOf(reportDetails.getAmount());
        serviceName = reportDetails.getServiceName();
        telephoneNumber = reportDetails.getCustometPhone();
        paymentTime = reportDetails.getTime();
        operationNumber = reportDetails.getInvoiceId();
        cardNumber = reportDetails.getChargeCode();
        serialNumber = reportDetails.getCardSerial();

        // The payment time is "date time"; without a space the whole text is used as the time
        int i;
        for (i = 0; i < paymentTime.length(); i++) {
            if (paymentTime.charAt(i) == ' ') {
                operationDate = paymentTime.substring(0, i);
                break;
            }
        }
        // With no space the loop leaves i at the length, so i is reset to -1. operationTime then
        // becomes the whole text, and operationDate is cleared. For example, "ab cd" gives
        // operationDate "ab" and operationTime "cd".
        if (i >= paymentTime.length()) {
            i = -1;
            operationDate = "";
        }
        operationTime = paymentTime.substring(i + 1);
        // A charge code marks a card sale, and a null code means the phone layout.
        if (cardNumber == null) {
            chargeType = 0;
        } else {
            chargeType = 1;

            // Only card sales get a short card name. The first test reads providerType while the
            // others read serviceName, and the first match wins. A name that fits none of them
            // keeps the server's text.
            if (providerType.contains("كروت") && providerType.contains("فودافون")) {
                serviceName = "كارت فودافون";
            } else if (serviceName.contains("كروت") && (serviceName.contains("اورانج") || serviceName.contains("أورانج"))) {
                serviceName = "كارت فودافون";
                serviceName = "كارت اورانج";
            } else if (serviceName.contains("كروت") && serviceName.contains("اتصالات")) {
                serviceName = "كارت اتصالات";
            } else if (serviceName.contains("كروت") && (serviceName.contains("وي") || serviceName.contains("وى"))) {
                serviceName = "كارت وي";
            }
        }

        // This runs after the card renaming, so it sees the final serviceName. toLowerCase lets
        // "WE" and "We" match "we".
        isWeMonthly = (serviceName.toLowerCase().contains("we") || serviceName.toLowerCase().contains("وي")
                || serviceName.toLowerCase().contains("وى")) && serviceName.contains("الجديده");

        // labelsArr is rebuilt only for these four codes. For any other code it keeps whatever an
        // earlier report left, or stays null.
        if (serviceCode.equals("217") || serviceCode.equals("218") || serviceCode.equals("258")
                || serviceCode.equals("280")) {
            labelsArr = new ArrayList<KeyValueEntry>();
            // Raw list of pieces. Each element is a String and is cast back when it is parsed
            // below.
            ArrayList splits = new ArrayList();
            // Each cut starts just after the previous ';'. For example, "a:1;b:2" gives "a:1" and
            // "b:2". Without any ';' notes holding a single pair gives that one pair.
            if (notes.contains(";")) {
                int cnt = 0;
                int index = 0;
                while (cnt < notes.length()) {
                    if (notes.charAt(cnt) == ';') {
                        splits.add(notes.substring(index, cnt).replace(';', ' '));
                        index = cnt + 1;
                    }
                    cnt++;
                }
                splits.add(notes.substring(index).replace(';', ' '));
            } else if (notes.contains(":")) {
                splits.add(notes);
            }
            // Every piece must hold a ':'. Otherwise indexOf returns -1 and substring(0, -1)
            // throws. A trailing ';' leaves an empty last piece with no colon.
            for (int p = 0; p < splits.size(); p++) {
                KeyValueEntry newKey = new KeyValueEntry();
                // The key ends at the first colon and the value takes the rest. For example,
                // "a:1:2" gives key "a" and value "1:2".
                String key = ((String) splits.get(p)).substring(0, ((String) splits.get(p)).indexOf(':'));
                String value = ((String) splits.get(p)).substring(((String) splits.get(p)).indexOf(':') + 1);
                newKey.setKey(key);
                newKey.setValue(value);
                labelsArr.add(newKey);
            }
        }
        // hasDetailsDialog and detailsArr are set here for each report, and cleared when the
        // report does not match.
        if (serviceName.contains("مصر لتأمينات الحياه")) {
            // split drops trailing empty pieces, so "x;y;" gives two detail lines, "x" and "y".
            detailsArr = notes.split(";");
            hasDetailsDialog = 1;
        } else {
            detailsArr = null;
            hasDetailsDialog = 0;
        }
    }

    /**
     * Service receipt for the morefun model. Its time and date lines come from operationTime and
     * operationDate, as on the other printers.
     */
    private void printServiceReceipt() {
        try {
            // The Bundle is passed to print empty, because no format keys are set here.
            final Bundle format = new Bundle();
            List<PrintLine> dataList = new ArrayList<>();
            // The first line carries both the service name and the bundled logo bitmap.
            PrintLine logoLine = new PrintLine(serviceName, 1, false, 17);
            logoLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            dataList.add(logoLine);
            if (chargeType == 0) {
                // The customer line is left out when the name is null, "-", or contains ';'.
                if (customerName != null && !customerName.equals("-") && !customerName.contains(";")) {
                    dataList.add(new PrintLine(customerName, 1));
                }
                dataList.add(new PrintLine("رقم التليفون : " + telephoneNumber, 1));
                dataList.add(new PrintLine("قيمة الشحن : " + chargeValue, 1));
                if (hasDetailsDialog == 1) {
                    for (String line : detailsArr) {
                        dataList.add(new PrintLine(line, 1));
                    }
                }
            } else if (chargeType == 1) {
                dataList.add(new PrintLine("رقم الكارت", 1));
                dataList.add(new PrintLine(cardNumber, 1));
                dataList.add(new PrintLine("الرقم المسلسل : " + serialNumber, 1));
                dataList.add(new PrintLine("قيمة الشحن : " + chargeValue, 1));
            }
            // The literal text "null" counts as no operation number here. An empty string still
            // prints the label with nothing after it.
            if (!operationNumber.equals("null")) {
                dataList.add(new PrintLine("رقم العملية : " + operationNumber, 1));
            }
            // The reference line needs a number that is non-null, non-empty and not "-".
            if (referenceNumber != null && !referenceNumber.equals("") && !referenceNumber.equals("-")) {
                dataList.add(new PrintLine("الرقم المرجعي : " + referenceNumber, 1));
            }
            dataList.add(new PrintLine("-------------------------------------", 1, false, 17));
            dataList.add(new PrintLine("الوقت : " + operationTime, 1));
            dataList.add(new PrintLine("التاريخ : " + operationDate, 1));
            dataList.add(new PrintLine("-------------------------------------", 1, false, 17));
            dataList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            dataList.add(new PrintLine(companyPrefs.getPhone(), 1, false, 17));
            dataList.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));
            // Marks the slip as a reprinted copy.
            dataList.add(new PrintLine("نسخة مكررة", 1, false, 17));
            dataList.add(new PrintLine("\n", 1));
            dataList.add(new PrintLine("\n", 1));
            // A RemoteException shows the error dialog.
            PrintService.getInstance().print(dataList, new PrinterFailCallback(this), format);

        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    /**
     * labelsArr must already have been built by setFields, which happens only for codes 217, 218,
     * 258 and 280.
     */
    private void printEducationReceipt() {
        try {
            final Bundle format = new Bundle();

            List<PrintLine> dataList = new ArrayList<>();
            PrintLine logoLine = new PrintLine("وزارة التربية والتعليم", 1, false, 17);
            logoLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            dataList.add(logoLine);
            dataList.add(new PrintLine(serviceName, 1));
            // This layout prints telephoneNumber under the national-number label.
            dataList.add(new PrintLine("الرقم القومي : " + telephoneNumber, 1));
            for (int i = 0; i < labelsArr.size(); i++) {
                dataList.add(new PrintLine(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), 1));
            }
            dataList.add(new PrintLine("القيمة : " + chargeValue, 1));
            // The education layouts test operationNumber against "", unlike the service layout's
            // "null" test.
            if (!operationNumber.equals("")) {
                dataList.add(new PrintLine("عملية دفع فورية ناجحة برقم " + operationNumber, 1));
            }
            dataList.add(new PrintLine("-------------------------------------", 1, false, 17));
            // paymentTime is printed whole here, not split into date and time as in the service
            // layout.
            dataList.add(new PrintLine("توقيت السداد  : " + paymentTime, 1));
            dataList.add(new PrintLine("نسخة مكررة", 1, false, 17));
            dataList.add(new PrintLine("\n", 1));
            dataList.add(new PrintLine("\n", 1));
            // Unlike the service print, this one passes PrinterConnectCallback to the print
            // service.
            PrintService.getInstance().print(dataList, new PrinterConnectCallback(this), format);
        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    /**
     * Reads labelsArr, which setFields builds for codes 217, 218, 258 and 280. printReport reaches
     * this method for code 280.
     */
    private void printHighEducationReceipt() {
        try {
            final Bundle format = new Bundle();

            List<PrintLine> dataList = new ArrayList<>();
            PrintLine logoLine = new PrintLine("وزارة التعليم العالي", 1, false, 17);
            logoLine.setImage(AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg"));
            dataList.add(logoLine);
            dataList.add(new PrintLine("الدفع الفوري للمصاريف الدراسية ", 1));
            dataList.add(new PrintLine("الرقم القومي : " + telephoneNumber, 1));
            for (int i = 0; i < labelsArr.size(); i++) {
                dataList.add(new PrintLine(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), 1));
            }
            dataList.add(new PrintLine("القيمة : " + chargeValue, 1));

            dataList.add(new PrintLine("رقم العملية : " + operationNumber, 1));
            dataList.add(new PrintLine("-------------------------------------", 1, false, 17));
            // Time and date come from dateTimeHelper, not from the report's operationTime and
            // operationDate, which the PAX and wireless versions of this layout print.
            dataList.add(new PrintLine("الوقت : " + dateTimeHelper.getTime(), 1));
            dataList.add(new PrintLine("التاريخ : " + dateTimeHelper.getDate(), 1));
            dataList.add(new PrintLine("-------------------------------------", 1, false, 17));
            dataList.add(new PrintLine("خدمة العملاء", 1, false, 17));
            dataList.add(new PrintLine(companyPrefs.getPhone(), 1, false, 17));
            dataList.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));
            dataList.add(new PrintLine("نسخة مكررة", 1, false, 17));
            dataList.add(new PrintLine("\n", 1));
            dataList.add(new PrintLine("\n", 1));
            // PrinterDisconnectCallback receives the outcome of this print.
            PrintService.getInstance().print(dataList, new PrinterDisconnectCallback(this), format);

        } catch (RemoteException e) {
            e.printStackTrace();
            dialogHelper.showErrorDialog(this);
        }
    }

    /**
     * Draws the receipt onto a bitmap as wide as the newimage drawable less 100 px and 900 px high
     * plus 40 for each detail line, then prints it in black and white.
     */
    public void printPaxServiceReceipt() {

        // Three detail lines, for example, give 900 + 40·3 = 1020 px. With the flag at 0 the null
        // detailsArr is never read.
        int height = 900 + (hasDetailsDialog == 1 ? 40 * detailsArr.length : 0);
        // The newimage drawable is decoded only to read its width. Its pixels are not drawn here.
        int width = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(bm);
        ReceiptRenderer renderer = new ReceiptRenderer(myCanvas, this);

        // The printer handle is taken before drawing, and the session is opened only around the
        // print call below.
        IPrinter restPrinter = BasicClass.getDal2().getPrinter();
        //draw logo
        renderer.drawImage(bm);
        renderer.drawLogo(bm.getWidth());
        //draw service Name
        renderer.setTextSize(38);
        renderer.drawTextCentered(serviceName, 170);
        renderer.setTextSize(33);

        // Rows step 50 px from 220. For a phone report with a customer name and no details, the
        // customer, phone and value lines land at 220, 270 and 320, and the operation number at
        // 370.
        int positionY = 220;
        if (chargeType == 0) {
            if (customerName != null && !customerName.equals("-") && !customerName.contains(";")) {
                renderer.drawTextRight(customerName, positionY);
                positionY += 50;
                renderer.setTextSize(38);
            }

            renderer.drawTextRight("رقم التليفون : " + telephoneNumber, positionY);
            positionY += 50;
            renderer.setTextSize(38);
            renderer.drawTextRight("قيمة الشحن : " + chargeValue, positionY);
            positionY += 50;
            renderer.setTextSize(38);
            if (hasDetailsDialog == 1) {
                for (String line : detailsArr) {
                    renderer.drawTextRight(line, positionY);
                    positionY += 40;
                }
            }
        } else if (chargeType == 1) {
            // This is the same stripping as in showdetailsDialog and it also writes back into
            // cardNumber. Running both therefore changes nothing the second time.
            String textWithoutNumbers = "";
            for (int i = 0; i < cardNumber.length(); i++) {
                if (cardNumber.charAt(i) == '-' || cardNumber.charAt(i) == ' ') {
                } else {
                    textWithoutNumbers = textWithoutNumbers + cardNumber.charAt(i);
                }
            }
            cardNumber = textWithoutNumbers;

            renderer.drawTextRight("رقم الكارت", positionY);
            positionY += 50;
            renderer.setTextSize(38);
            renderer.drawTextRight(cardNumber, positionY);
            positionY += 50;
            renderer.setTextSize(33);
            renderer.drawTextRight("الرقم المسلسل : " + serialNumber, positionY);
            positionY += 50;
            renderer.drawTextRight("قيمة الشحن : " + chargeValue, positionY);
            positionY += 50;
        }
        if (!operationNumber.equals("null")) {
            renderer.drawTextRight("رقم العملية : " + operationNumber, positionY);
            positionY += 50;
        }

        if (referenceNumber != null && !referenceNumber.equals("") && !referenceNumber.equals("-")) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, positionY);
            positionY += 50;
        }
        renderer.drawTextCentered("-----------------------------------------", positionY);
        positionY += 40;
        renderer.drawTextRight("تاريخ العملية : " + operationTime, positionY);
        positionY += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, positionY);

        positionY += 40;
        renderer.drawTextRight("رقم المركز : " + centerNumber, positionY);
        positionY += 40;
        renderer.drawTextCentered("-----------------------------------------", positionY);
        positionY += 40;
        renderer.drawTextCentered("خدمة العملاء", positionY);

        positionY += 40;
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, positionY);
        positionY += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, positionY);
        positionY += 50;
        renderer.drawTextCentered("نسخة مكررة", positionY);
        positionY += 50;

        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);

        // The canvas is reduced to pure black and white before it goes to the printer.
        Bitmap printBitmap = toBinaryBitmap(bm);
        try {

            // A PrinterDevException from opening or printing is only logged, so the user sees no
            // dialog from this method.
            PaxPrinterSession.getInstance().open();

            restPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            restPrinter.printBitmap(printBitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Draws the education layout onto a bitmap 900 px high plus 50 px per label and prints it on
     * the PAX printer. labelsArr must already have been built by setFields.
     */
    public void printPaxEducationReceipt() {

        // Four labels, for example, give 900 + 50·4 = 1100 px.
        int height = 900 + 50 * labelsArr.size();
        int width = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(bm);
        ReceiptRenderer renderer = new ReceiptRenderer(myCanvas, this);

        IPrinter restPrinter = BasicClass.getDal2().getPrinter();
        // This variant opens the session before drawing starts, while the service variant opens it
        // just before printing.
        PaxPrinterSession.getInstance().open();

        //draw logo
        renderer.drawImage(bm);
        renderer.drawLogo(bm.getWidth());
        //draw service Name
        renderer.setTextSize(38);
        renderer.drawTextCentered("          وزارة التربية والتعليم  ", 170);
        renderer.setTextSize(33);
        renderer.drawTextRight(serviceName + "  ", 220);
        renderer.setTextSize(38);
        renderer.drawTextRight("الرقم القومي : " + telephoneNumber, 270);

        // Each label adds 50 px from 320. With a non-empty operation number the copy line lands at
        // 500 + 50·n, for example 650 for three labels, inside the 900 + 50·n px bitmap.
        int positionY = 320;
        for (int i = 0; i < labelsArr.size(); i++) {
            renderer.drawTextRight(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), positionY);
            positionY += 50;
        }
        renderer.drawTextRight("القيمة  : " + chargeValue, positionY);
        positionY += 50;
        if (!operationNumber.equals("")) {
            renderer.drawTextRight("عملية دفع فورية ناجحة برقم " + operationNumber, positionY);
            positionY += 50;
        }
        renderer.drawTextCentered("-----------------------------------------", positionY);
        positionY += 40;
        renderer.drawTextRight("توقيت السداد  : " + paymentTime, positionY);
        positionY += 40;
        renderer.drawTextCentered("نسخة مكررة", positionY);
        positionY += 50;
        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);

        Bitmap printBitmap = toBinaryBitmap(bm);
        try {

            restPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            restPrinter.printBitmap(printBitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    /**
     * Higher-education PAX layout. It is sized like the education variant, but adds the time,
     * date, center and customer-service lines that the 840 + 50·n trace below accounts for.
     */
    public void printPaxHighEducationReceipt() {
        int height = 900 + 50 * labelsArr.size();
        int width = BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100;

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(bm);
        ReceiptRenderer renderer = new ReceiptRenderer(myCanvas, this);

        IPrinter restPrinter = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();

        //draw logo
        renderer.drawImage(bm);
        renderer.drawLogo(bm.getWidth());
        //draw service Name
        renderer.setTextSize(38);
        renderer.drawTextCentered(serviceName, 170);
        renderer.setTextSize(33);
        renderer.drawTextRight("          وزارة التعليم العالي  ", 220);
        renderer.setTextSize(38);
        renderer.drawTextRight("الدفع الفوري للمصاريف الدراسية", 270);
        renderer.setTextSize(33);
        renderer.drawTextRight("الرقم القومي : " + telephoneNumber, 320);

        // Each label adds 50 px from 370. The copy line then lands at 840 + 50·n, and the bitmap
        // is 900 + 50·n px high, so it stays inside.
        int positionY = 370;
        for (int i = 0; i < labelsArr.size(); i++) {
            renderer.drawTextRight(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), positionY);
            positionY += 50;
        }
        renderer.drawTextRight("القيمة  : " + chargeValue, positionY);
        positionY += 50;

        renderer.drawTextRight("رقم العملية : " + operationNumber, positionY);
        positionY += 50;
        renderer.drawTextCentered("-----------------------------------------", positionY);
        positionY += 40;
        renderer.drawTextRight("الوقت  : " + operationTime, positionY);
        positionY += 40;
        renderer.drawTextRight("التاريخ : " + operationDate, positionY);
        positionY += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, positionY);
        positionY += 40;
        renderer.drawTextRight("رقم المركز : " + centerNumber, positionY);
        positionY += 40;
        renderer.drawTextCentered("-----------------------------------------", positionY);
        positionY += 40;
        renderer.drawTextCentered("خدمة العملاء", positionY);
        positionY += 40;
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, positionY);
        positionY += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, positionY);
        positionY += 50;
        // Only the copy marker drops to size 22, and the blank draws after it keep that size.
        renderer.setTextSize(22);
        renderer.drawTextCentered("نسخة مكررة", positionY);
        positionY += 50;
        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);
        renderer.drawTextCentered("", positionY);

        Bitmap printBitmap = toBinaryBitmap(bm);
        try {

            restPrinter.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            restPrinter.printBitmap(printBitmap);
            PaxPrinterSession.getInstance().close();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }

    }

    // Printer status: 0 = no paper, 1 = ready, 2 = printing error
    private void printWirelessEducationReceipt() {
        // Status and battery are checked before anything is sent. A low battery prints nothing and
        // shows no dialog, and a status outside 0 to 2 does the same.
        try {
            int status = printerManager.getStatus();
            if (status == 0) {
                dialogHelper.showErrorDialog(this);
                return;
            } else if (status == 1) {
                boolean batteryOk = printerManager.isBatteryOk();
                if (batteryOk) {
                    // The logo comes first, then a blank line, then the two centered titles.
                    printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                    printerManager.printText("", true);

                    printerManager.printCentered("وزارة التربية والتعليم", true);
                    printerManager.printCentered(serviceName, true);
                    printerManager.printText("الرقم القومي : " + telephoneNumber, true);

                    // A null labelsArr throws here and lands in the catch below, which shows the
                    // error dialog.
                    for (int i = 0; i < labelsArr.size(); i++) {
                        printerManager.printText(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), true);
                    }
                    printerManager.printText("القيمة : " + chargeValue, true);
                    if (!operationNumber.equals("")) {
                        printerManager.printText("عملية دفع فورية ناجحة برقم " + operationNumber, true);
                    }
                    printerManager.printText("توقيت السداد  " + paymentTime, true);
                    printerManager.printCentered("نسخة مكررة", false);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                    printerManager.printText("", true);
                }
            } else if (status == 2) {
                dialogHelper.showErrorDialog(this);
            }
        } catch (Exception e) {
            dialogHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }

    }

    /**
     * Uses the same status handling as the education print. On a printed receipt it then opens
     * Result with code 280 and clears the task. The early returns for no paper, low battery,
     * status 2 and a caught exception stay on this screen.
     */
    private void printWirelessHighEducationReceipt() {
        try {
            int status = printerManager.getStatus();
            if (status == 0) {
                dialogHelper.showErrorDialog(this);
                return;
            } else if (status == 1) {
                boolean batteryOk = printerManager.isBatteryOk();
                if (!batteryOk) {
                    return;
                }
                printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                printerManager.printCentered("وزارة التعليم العالي", true);
                printerManager.printCentered("الدفع الفوري للمصاريف الدراسية", true);
                printerManager.printText("الرقم القومي : " + telephoneNumber, true);
                for (int i = 0; i < labelsArr.size(); i++) {
                    printerManager.printText(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), true);
                }
                printerManager.printText(" القيمة : " + chargeValue, true);
                // This layout tests the operation number against "null", like the service layouts,
                // not against "".
                if (!operationNumber.equals("null")) {
                    printerManager.printText(" رقم العملية : " + operationNumber, true);
                }
                printerManager.printText("-------------------------------", true);

                printerManager.printText("الوقت                       " + operationTime, true);

                printerManager.printText("التاريخ                 " + operationDate, true);
                printerManager.printText("اسم المركز : " + centerName, true);

                printerManager.printText("رقم المركز : " + centerNumber, true);

                printerManager.printText("-------------------------------", true);

                printerManager.printCentered("خدمة العملاء", false);
                // The phone and host go through dateTimeHelper.reverseText before printing. The
                // morefun and Bluetooth layouts print the same values without it.
                printerManager.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                printerManager.printCentered("نسخة مكررة", false);
                printerManager.printText("", true);
                printerManager.printText("", true);
                printerManager.printText("", true);
            } else if (status == 2) {
                dialogHelper.showErrorDialog(this);
                return;
            }
        } catch (Exception e) {
            dialogHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
            return;
        }

        Intent intent = new Intent(this, Result.class);
        // Both extras carry "280" to Result.
        intent.putExtra("keyR", "280");
        intent.putExtra("typeR", "280");
        // CLEAR_TASK together with NEW_TASK empties the task before Result starts, so going back
        // from Result cannot return to this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        ProcessesReportsResults.this.startActivity(intent);

    }

    /**
     * Returns a short status word: "No paper" or "Printing error" after showing the error dialog,
     * "Low baterry" with no dialog, and "success" otherwise. The progress dialog is dismissed only
     * on the paths that reach the end.
     */
    public String printWirelessServiceReceipt() {
        try {
            int status = printerManager.getStatus();
            if (status == 0) {
                // This layout uses the local showerrorDialog, while both education variants use
                // dialogHelper.showErrorDialog.
                showerrorDialog();
                return "No paper";
            } else if (status == 1) {
                if (!printerManager.isBatteryOk()) {
                    return "Low baterry";
                }
                printerManager.printLogo(R.drawable.logo_mobiwire2, this);
                printerManager.printCentered(serviceName, true);
                if (chargeType == 0) {
                    if (customerName != null && !customerName.equals("-") && !customerName.contains(";")) {
                        printerManager.printText(customerName, true);
                    }
                    printerManager.printText("رقم التليفون : " + telephoneNumber, true);
                    printerManager.printText("قيمة الشحن : " + chargeValue, true);
                    if (hasDetailsDialog == 1) {
                        for (String line : detailsArr) {
                            printerManager.printText(line, true);
                        }
                    }
                } else if (chargeType == 1) {
                    printerManager.printText("رقم الكارت", true);
                    // The card number goes through the printText overload that takes an int, while
                    // the other lines pass a boolean.
                    printerManager.printText(cardNumber, 2);
                    printerManager.printText("الرقم المسلسل : " + serialNumber, true);
                    printerManager.printText("قيمة الشحن : " + chargeValue, true);
                }
                if (!operationNumber.equals("null")) {
                    printerManager.printText("رقم العملية : " + operationNumber, true);
                }
                if (referenceNumber != null && !referenceNumber.equals("") && !referenceNumber.equals("-")) {
                    printerManager.printText("الرقم المرجعي : " + referenceNumber, true);
                }
                printerManager.printText("--------------------------------", true);
                printerManager.printText("الوقت : " + operationTime, true);
                printerManager.printText("التاريخ : " + operationDate, true);
                printerManager.printText("اسم المركز : " + centerName, true);
                printerManager.printText("--------------------------------", true);
                printerManager.printCentered("خدمة العملاء", false);
                printerManager.printCentered(dateTimeHelper.reverseText(companyPrefs.getPhone()), true);
                printerManager.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);
                printerManager.printCentered("نسخة مكررة", false);
                printerManager.printText("", true);
                printerManager.printText("", true);
                printerManager.printText("", true);
            } else if (status == 2) {
                showerrorDialog();
                return "Printing error";
            }
        } catch (Exception e) {
            showerrorDialog();
            Log.e("**err", e.toString());
        }
        dialogHelper.dismiss();
        return "success";
    }

    // Lists paired Bluetooth printers (at most 10) and lets the user pick one
    public void searchDevices() {
        // Closes any progress dialog first. The method then ends in either a message dialog or the
        // device list.
        dialogHelper.showProgress(false);
        int cnt = 0;
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothDevice bt : mBluetoothAdapter.getBondedDevices()) {
                // The address is stored before the name filter, so a skipped device's address sits
                // in this slot until the next kept device overwrites it. Every slot below the
                // final count holds the kept device's address.
                addresses[cnt] = bt.getAddress();

                // Devices with no name are skipped without taking a slot.
                if (bt.getName() == null) continue;
                // A name is kept if, after trimming, it contains any one of the listed markers.
                // Every matching branch stores the name and device the same way, and anything else
                // is skipped.
                if (bt.getName().trim().contains("POS")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("Razy")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("T12")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("RM")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("TIII")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("AB")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else if (bt.getName().trim().contains("EC")) {
                    devicenames[cnt] = bt.getName();
                    bluetoothDevice[cnt] = bt;
                } else continue;
                cnt++;
                // Stops after ten kept printers, so the fixed arrays never overflow.
                if (cnt == 10) break;
            }
        } catch (Exception e) {
            // getDefaultAdapter returns null on a device without Bluetooth and lands here. The
            // error dialog shows, and the devices found so far are still listed.
            dialogHelper.showErrorDialog(this);
        }
        // When nothing was kept, a message dialog takes the place of the list and the progress
        // helper is dismissed.
        if (cnt == 0) {
            showMessageDialog(getResources().getString(R.string.unableToFindPairedDevices));
            dialogHelper.dismiss();
            return;
        } else {
            // Copies exactly the kept names, so list position k matches devicenames[k] and
            // bluetoothDevice[k].
            String[] deviceNameArray = new String[cnt];
            cnt = 0;
            while (cnt < deviceNameArray.length) {
                deviceNameArray[cnt] = devicenames[cnt];
                cnt++;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.pairedDevices));
            // A cancel goes to ResultsCancelListener and a pick goes to ResultsItemClickListener.
            builder.setOnCancelListener(new ResultsCancelListener(this));
            builder.setItems(deviceNameArray, new ResultsItemClickListener(this));
            // alertDialog is the same field that showMessageDialog sets, so only the latest dialog
            // is referenced.
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Draws the receipt for a Bluetooth printJob on a PrintCanvas and prints its cropped bitmap.
     * It returns "success" in every case, including when printJob is null and nothing is drawn.
     */
    public String buildPrintImage() {
        if (printJob != null) {
            PrintCanvas printCanvas = new PrintCanvas();
            printCanvas.createCanvas(576);
            printCanvas.setupCenteredPaint();
            // The logo's x is half the canvas width less half the logo width, halved again. With a
            // 576 px canvas and a 200 px logo that is (288 − 100) / 2 = 94.
            int xpos = printCanvas.getWidth() / 2;
            Drawable d = getResources().getDrawable(R.drawable.logo_blutooth);
            xpos -= d.getIntrinsicWidth() / 2;
            xpos = xpos / 2;
            // Text starts at half the logo height less 20, plus 105, while the logo itself is
            // drawn at y 0. A 160 px logo, for example, gives 80 − 20 + 105 = 165.
            int ypos = d.getIntrinsicHeight() / 2;
            ypos -= 20;
            printCanvas.drawImage(xpos, 0.0F, this, R.drawable.logo_blutooth);
            ypos += 105;
            // Here 280 shares the education layout with 217, 218 and 258, unlike printReport,
            // which gives it the higher-education layout.
            if (serviceCode.equals("217") || serviceCode.equals("218") || serviceCode.equals("280") || serviceCode.equals("258")) {
                printCanvas.setupBoldLargePaint();
                printCanvas.drawTextCenter("وزارة التربية والتعليم", ypos);
                ypos += 35;
                printCanvas.drawTextCenter("الدفع الفوري للمصاريف الدراسية", ypos);
                ypos += 50;
                printCanvas.setupNormalPaint();
                printCanvas.drawTextRight("الرقم القومي : " + telephoneNumber, ypos);
                ypos += 50;
                // Each label adds 50 px, and labelsArr must exist for these codes.
                for (int i = 0; i < labelsArr.size(); i++) {
                    printCanvas.drawTextRight(labelsArr.get(i).getKey() + " : " + labelsArr.get(i).getValue(), ypos);
                    ypos += 50;
                }
                printCanvas.drawTextRight("القيمة : " + chargeValue, ypos);
                ypos += 50;
                if (!operationNumber.equals("")) {
                    printCanvas.drawTextRight("عملية دفع فورية ناجحة برقم " + operationNumber, ypos);
                    ypos += 50;
                }

                printCanvas.drawTextRight("توقيت السداد  " + paymentTime, ypos);
                ypos += 50;

            } else {
                printCanvas.setupBoldLargePaint();
                printCanvas.drawTextCenter(serviceName, ypos);
                ypos += 50;
                // Each charge-type block prints the operation number itself and skips the text
                // "null".
                if (chargeType == 0) {
                    printCanvas.setupNormalPaint();
                    if (customerName != null && !customerName.equals("-") && !customerName.contains(";")) {
                        printCanvas.drawTextCenter(customerName, ypos);
                        ypos += 45;
                    }
                    printCanvas.drawTextRight("رقم التليفون : " + telephoneNumber, ypos);
                    ypos += 45;
                    printCanvas.drawTextRight("قيمة الشحن : " + chargeValue, ypos);
                    ypos += 45;
                    if (hasDetailsDialog == 1) {
                        for (String line : detailsArr) {
                            printCanvas.drawTextRight(line, ypos);
                            ypos += 40;
                        }
                    }
                    if (!operationNumber.equals("null")) {
                        printCanvas.drawTextRight("رقم العملية : " + operationNumber, ypos);
                        ypos += 45;
                    }
                } else if (chargeType == 1) {
                    printCanvas.setupNormalPaint();
                    printCanvas.drawTextRight("رقم الكارت", ypos);
                    ypos += 45;
                    // The card number is drawn centered in the largest bold paint, and normal
                    // paint is restored right after.
                    printCanvas.setupBoldLargestPaint();
                    printCanvas.drawTextCenter(cardNumber, ypos);
                    ypos += 45;
                    printCanvas.setupNormalPaint();
                    printCanvas.drawTextRight("الرقم المسلسل : " + serialNumber, ypos);
                    ypos += 45;
                    printCanvas.drawTextRight("قيمة الشحن : " + chargeValue, ypos);
                    ypos += 45;
                    if (!operationNumber.equals("null")) {
                        printCanvas.drawTextRight("رقم العملية : " + operationNumber, ypos);
                        ypos += 50;
                    }
                }
                if (referenceNumber != null && !referenceNumber.equals("") && !referenceNumber.equals("-")) {
                    printCanvas.drawTextRight("الرقم المرجعي : " + referenceNumber, ypos);
                    ypos += 50;
                }

                // The whole footer uses normal paint.
                printCanvas.setupNormalPaint();
                printCanvas.drawTextCenter("-----------------------------------------", ypos);
                ypos += 40;
                printCanvas.drawTextRight("الوقت : " + operationTime, ypos);
                ypos += 40;
                printCanvas.drawTextRight("التاريخ : " + operationDate, ypos);
                ypos += 40;
                printCanvas.drawTextRight("اسم المركز : " + centerName, ypos);
                ypos += 40;
                printCanvas.drawTextCenter("-----------------------------------------", ypos);
                ypos += 40;
                printCanvas.drawTextCenter("خدمة العملاء", ypos);
                ypos += 40;
                printCanvas.drawTextCenter(companyPrefs.getPhone(), ypos);
                ypos += 40;
                printCanvas.drawTextCenter(DeviceInfo.websiteHost, ypos);
                ypos += 40;
                printCanvas.drawTextCenter("نسخة مكررة", ypos);
                ypos += 40;
            }

            // Three empty texts are drawn 35 px apart at x 100, and they leave no visible marks.
            printCanvas.drawText(100.0F, ypos, "");
            ypos += 35;
            printCanvas.drawText(100.0F, ypos, "");
            ypos += 35;
            printCanvas.drawText(100.0F, ypos, "");
            // printJob receives the bitmap from getCroppedBitmap, not the full canvas.
            printJob.printBitmap(printCanvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * Turns a bitmap into black and white by thresholding the red channel at its mean over all
     * pixels, and returns a new bitmap of the same size. The input bitmap's pixels are not
     * written.
     */
    public Bitmap toBinaryBitmap(Bitmap orignalBitmap) {
        int w = orignalBitmap.getWidth();
        int h = orignalBitmap.getHeight();
        int[] pixels = new int[w * h];
        // Reads all pixels into a row-major array, so the pixel at row i and column j sits at
        // index i·w + j.
        orignalBitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int threshold = 0;
        // get threshold
        double sum = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                // The mask and shift keep only the red byte. For example, 0xFF336699 gives 0x33,
                // which is 51.
                int red = (pixels[i * w + j] & 0x00FF0000) >> 16;
                sum += red;
            }
        }
        // The mean red value, truncated. If half the pixels have red 255 and half have red 0, the
        // mean is 127.5 and the threshold is 127.
        threshold = (int) (sum / (w * h));

        // image binaryzation
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                // Pixels at or above the mean become opaque white and the rest opaque black. In
                // the example above, red 255 turns white and red 0 turns black.
                int red = (pixels[i * w + j] & 0x00FF0000) >> 16;
                // set new pixel
                pixels[i * w + j] = red >= threshold ? 0xFFFFFFFF : 0xFF000000;
            }
        }
        // RGB_565 has no alpha channel, and every pixel was already set fully opaque.
        Bitmap newBitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.RGB_565);
        newBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return newBitmap;
    }

    /**
     * Walks the view tree depth first and empties the text of every EditText under layout, at any
     * depth.
     */
    public void clearEditTexts(ViewGroup layout) {
        for (int i = 0, count = layout.getChildCount(); i < count; ++i) {
            View view = layout.getChildAt(i);
            // Groups are tested first and recursed into. An EditText is not a ViewGroup, so it
            // reaches the second test.
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {

                EditText temp = (EditText) view;
                temp.setText("");
            }
        }
    }

    /**
     * Shows the message with a single done button, and alertDialog keeps the reference.
     */
    public void showMessageDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new ResultsDialogCancelListener(this));
        alertDialog = builder.create();
        // The dialog is not cancelable, so back presses and outside taps do not close it. Only the
        // positive button does.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

}
