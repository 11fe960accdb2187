/*
 * Holds the form state and session values that the package's listeners and callbacks read and
 * write, and offers the steps they call: fee enquiry, payment, fee dialog and four receipt routes.
 * onCreateView must run first, because it binds the views and reads userId, secretKey and
 * printerType from the saved session. All four print routes take their text from receiptLines, so
 * the receipt wording changes in one place; they differ only in the device they drive and the
 * layout. showPairedDevices fills pairedNames and pairedDevices in step by index before handing
 * the list dialog to DeviceSelectListener.
 */
package app.payment.ui;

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
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import app.payment.service.PrintService;
import app.printing.PrintLine;

import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;
import com.quariro.amany.mogapay.Printer.PaxPrinter.PaxPrinterSession;
import com.quariro.amany.mogapay.Printer.PaxPrinter.ReceiptRenderer;
import com.quariro.amany.mogapay.R;

/**
 * Alexandrian national ID card screen (service 22). It reads the customer's name and national
 * number with the request type and the card type, asks for the fees, pays through
 * extractNationalNumber and prints the receipt on the printer the device or the saved printer type
 * chooses.
 */
public class IdAlexFragment extends androidx.fragment.app.Fragment {

    /**
     * A host registers through setListener, and the reference is kept in listener.
     */
    public interface PrintListener {
        void onIdAlexDone();
    }

    /**
     * Sent as the enquiry's service id and passed to Result as keyR.
     */
    private String serviceCode = "22";
    /**
     * Printed as the first receipt line on every route; the PAX and Bluetooth layouts centre it
     * while the other lines are right-aligned.
     */
    private static final String TITLE = "بطاقة الرقم القومي - تنمية الإسكندرية";

    PrintListener listener;
    EditText nameInput, nationalIdInput;
    Spinner idTypeSpinner, cardTypeSpinner;
    Button doneButton, sendButton;
    /**
     * Filled by PayClickListener: the customer's name, the national number, the request type's row
     * id and the card type's text. printerType holds the saved printer type.
     */
    String customerName, nationalIdNumber, printerType, requestType, cardType;
    /**
     * Amounts are kept as text: showServiceDialog shows all four, submitApplication sends only
     * commissionAmount and totalCostAmount, and the receipt prints totalCostAmount as the service
     * cost.
     */
    String billAmount, serviceCostAmount, commissionAmount, totalCostAmount;
    /**
     * Read by showServiceDialog to show or hide the send button; as a Java boolean field it is
     * false until something sets it.
     */
    boolean canSend;
    /**
     * Must be non-null before showPairedDevices runs or any print error path is reached, since
     * those call it without a null check.
     */
    DialogHelper statusCallback;
    UserSession userStore;
    /**
     * Parallel arrays with room for ten: the name at index i belongs to the device at index i.
     * Slots past the latest search's count keep older entries, but only the first count names
     * reach the dialog.
     */
    String[] pairedNames = new String[10];
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    BluetoothPrinter printerConnection;

    private String userId, secretKey;
    private DateTimeHelper dateTime;
    private CompanyPrefs companyPrefs;
    /**
     * Shared instance that drives the built-in printer in printReceipt.
     */
    private PrinterManager printer = PrinterManager.getInstance();
    /**
     * Holds whichever dialog was built last, the device list or a message; each build replaces the
     * reference.
     */
    private AlertDialog alertDialog;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new DialogPrintHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_id_alex, container, false);
        ((TextView) view.findViewById(R.id.titleToolbar)).setText(getResources().getString(R.string.national_ID_card_Development_of_an_Alexandrian));
        nameInput = view.findViewById(R.id.name_in_alex);
        nationalIdInput = view.findViewById(R.id.nationalID_in_alex);
        idTypeSpinner = view.findViewById(R.id.spinner_type_alex);
        cardTypeSpinner = view.findViewById(R.id.spinner_card_alex);
        doneButton = view.findViewById(R.id.done_alex);
        // spinnerOf keeps argument order, so ordinary is position 0 and urgent position 1; the
        // card spinner gets first, renew and lost at positions 0, 1 and 2.
        idTypeSpinner.setAdapter(spinnerOf(R.string.nationalID_ordinary, R.string.nationalID_urgent));
        cardTypeSpinner.setAdapter(spinnerOf(R.string.nationalID_first, R.string.nationalID_renew, R.string.nationalID_lost));

        dateTime = new DateTimeHelper();
        companyPrefs = new CompanyPrefs(getActivity());
        userStore = new UserSession(getActivity());
        // Session values are read once here; submitRequest and submitApplication use these copies,
        // so a session change after view creation is not seen until the view is rebuilt.
        userId = userStore.getUserId();
        secretKey = userStore.getSecretKey();
        printerType = userStore.getPrinterType();

        ((ImageView) view.findViewById(R.id.back)).setOnClickListener(new ConnectClickListener(this));
        doneButton.setOnClickListener(new PayClickListener(this));
        return view;
    }

    /**
     * Turns string resource ids into their texts in the given order; with no ids the adapter gets
     * an empty list.
     */
    private SpinnerStringAdapter spinnerOf(int... names) {
        ArrayList<String> items = new ArrayList<>();
        for (int name : names) {
            items.add(getResources().getString(name));
        }
        return new SpinnerStringAdapter(getActivity(), items);
    }

    public void setListener(PrintListener listener) {
        this.listener = listener;
    }

    /**
     * Fee enquiry for service 22; OrderDetailsCallback handles the reply.
     */
    final void submitRequest() {
        // Only the user, the key and the service code vary; the other arguments are fixed.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey, serviceCode, "", "")
                .enqueue(new OrderDetailsCallback(this));
    }

    /**
     * Pays with the amounts of the enquiry; PaymentCallback handles the reply.
     */
    final void submitApplication() {
        // customerName, nationalIdNumber, requestType and cardType must already be filled, and the
        // amount fields are sent as they stand.
        ApiClient.getInstance().createService().extractNationalNumber(userId, secretKey, customerName, nationalIdNumber,
                commissionAmount, totalCostAmount, requestType, cardType).enqueue(new PaymentCallback(this));
    }

    /**
     * Shows the four amounts; the send button is shown only when the balance can pay.
     */
    final void showServiceDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diaog_adminstrative_ervices);
        ((TextView) dialog.findViewById(R.id.passport_bill)).setText(billAmount);
        ((TextView) dialog.findViewById(R.id.passport_commision)).setText(commissionAmount);
        ((TextView) dialog.findViewById(R.id.passport_serviceCost)).setText(serviceCostAmount);
        ((TextView) dialog.findViewById(R.id.passport_totalCost)).setText(totalCostAmount);
        sendButton = dialog.findViewById(R.id.passport_send);
        dialog.show();
        // Visibility is set after show(); when canSend is false the dialog still shows the amounts
        // but offers no way to pay.
        sendButton.setVisibility(canSend ? View.VISIBLE : View.GONE);
        // ConfirmPayClickListener receives this dialog instance; sendButton is reassigned on every
        // call.
        sendButton.setOnClickListener(new ConfirmPayClickListener(this, dialog));
    }

    /**
     * The receipt's lines: title, customer, national number, cost, time and date.
     */
    private String[] receiptLines() {
        // Index 0 is the title, and indexes 1 to 5 hold name, national number, cost, time and
        // date. Time and date are read on each call, so each print shows when its lines were
        // built.
        return new String[]{TITLE, " الاسم : " + customerName, " الرقم القومي : " + nationalIdNumber,
                " تكلفة الخدمة : " + totalCostAmount, "الوقت : " + dateTime.getTime(), "التاريخ : " + dateTime.getDate()};
    }

    /**
     * Prints on the built-in printer, then opens Result whatever the outcome.
     */
    final void printReceipt() {
        try {
            // Status 2 or a failed battery check skips printing, but the code still goes on to
            // open Result.
            if (printer.getStatus() == 2 || !printer.isBatteryOk()) {
                statusCallback.showErrorDialog(getActivity());
            } else {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_mobiwire2);
                // A missing logo is skipped and the text lines still print.
                if (logo != null) {
                    printer.printImage(BitmapUtils.toBytes(logo), logo.getWidth(), logo.getHeight());
                }
                for (String line : receiptLines()) {
                    printer.printText(line, true);
                }
                printer.printText("             خدمة العملاء", true);
                // Phone and host pass through reverseText before printing, and the leading spaces
                // offset them on the line.
                printer.printText("           " + dateTime.reverseText(companyPrefs.getPhone()), true);
                printer.printText("         " + dateTime.reverseText(DeviceInfo.websiteHost), true);
                printer.printText("", true);
            }
        } catch (Exception e) {
            // Any exception, even one partway through the lines, shows the error dialog and then
            // falls through to Result.
            statusCallback.showErrorDialog(getActivity());
        }
        Intent intent = new Intent(getActivity(), Result.class);
        intent.putExtra("keyR", serviceCode);
        // Clearing the task means Back from Result does not return to this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The receipt as lines for the device print service.
     */
    final void printDetailedReceipt() {
        try {
            List<PrintLine> lines = new ArrayList<>();
            for (String line : receiptLines()) {
                lines.add(new PrintLine(line, 1));
            }
            // The logo is attached to the title line rather than added as a line of its own.
            lines.get(0).setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
            // Footer lines use the four-argument PrintLine form with other values than the body
            // lines.
            lines.add(new PrintLine("خدمة العملاء", 1, false, 17));
            lines.add(new PrintLine(companyPrefs.getPhone(), 1, false, 17));
            lines.add(new PrintLine(DeviceInfo.websiteHost, 1, false, 17));
            lines.add(new PrintLine("\n", 1));
            // Only RemoteException is caught; the print outcome goes to PrinterStatusCallback, and
            // no Result screen is opened from here.
            PrintService.getInstance().print(lines, new PrinterStatusCallback(this), new Bundle());
        } catch (RemoteException e) {
            e.printStackTrace();
            statusCallback.showErrorDialog(getActivity());
        }
    }

    /**
     * Draws the receipt on a bitmap and prints it on the PAX printer.
     */
    public void printPaxReceipt() {
        // Width follows the newimage drawable minus 100 px; height is fixed at 700 px, which
        // leaves room for the footer at y 540.
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100,
                700, Bitmap.Config.ARGB_4444);
        ReceiptRenderer renderer = new ReceiptRenderer(new Canvas(bitmap), getActivity());
        IPrinter paxPrinter = BasicClass.getDal2().getPrinter();
        // The session is opened before drawing and closed after printBitmap returns.
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(bitmap);
        renderer.drawLogo(bitmap.getWidth());
        String[] lines = receiptLines();
        renderer.drawTextCentered(lines[0], 170);
        renderer.setTextSize(33);
        // Body lines step down by 40 px: i = 1 (name) lands at 220 and i = 5 (date) at 380,
        // leaving room before the footer at 460.
        for (int i = 1; i < lines.length; i++) {
            renderer.drawTextRight(lines[i], 180 + 40 * i);
        }
        renderer.drawTextCentered("خدمة العملاء", 460);
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, 500);
        renderer.drawTextCentered(DeviceInfo.websiteHost, 540);
        try {
            paxPrinter.printBitmap(bitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            Log.e("** Error", e.toString());
        }
    }

    /**
     * Offers the paired printers whose name contains "POS" or "Razy", at most ten.
     */
    public void showPairedDevices() {
        // The progress display stays up while the user picks a device; IdAlexDialogCancelListener
        // closes it on cancel.
        statusCallback.showProgress(false);
        int count = 0;
        try {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                // The match uses the trimmed name but stores the untrimmed one, and matching is
                // case-sensitive.
                if (device.getName() != null && (device.getName().trim().contains("POS") || device.getName().trim().contains("Razy"))) {
                    pairedNames[count] = device.getName();
                    pairedDevices[count] = device;
                    // Stops at ten so the fixed arrays cannot overflow; an eleventh matching
                    // printer is not listed.
                    if (++count == 10) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, such as a null default adapter on a device without Bluetooth,
            // leaves count at what was found so far; with none found, the message below shows.
            statusCallback.dismiss();
        }
        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            statusCallback.dismiss();
            return;
        }
        String[] names = new String[count];
        // Only the first count names are copied, so stale slots from an earlier search never
        // appear.
        System.arraycopy(pairedNames, 0, names, 0, count);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new IdAlexDialogCancelListener(this));
        builder.setItems(names, new DeviceSelectListener(this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt on a 576 px canvas and sends it to the connected Bluetooth printer.
     */
    public void printBluetoothReceipt() {
        // With no connection nothing is printed and no error is shown.
        if (printerConnection == null) {
            return;
        }
        PrintCanvas canvas = new PrintCanvas();
        canvas.createCanvas(576);
        canvas.setupNormalPaint();
        canvas.drawImage(90, -50, getActivity(), R.drawable.logo_blutooth);
        canvas.setupBoldLargePaint();
        String[] lines = receiptLines();
        canvas.drawTextCenter(lines[0], 185);
        canvas.setupNormalPaint();
        for (int i = 1; i < lines.length; i++) {
            // Body lines step down by 35 px: name at 235 through date at 375.
            canvas.drawTextRight(lines[i], 200 + 35 * i);
        }
        printerConnection.printBitmap(canvas.getCroppedBitmap());
    }

    /**
     * Not cancelable: only the done button closes it.
     */
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.done), new CancelClickListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Empties every EditText in the tree.
     */
    public void clearEditTexts(ViewGroup group) {
        // Walks depth-first, entering nested groups before later siblings; views that are neither
        // a group nor an EditText are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
        }
    }

    /**
     * Package-private pass-through to startActivity.
     */
    void openIntent(Intent intent) {
        startActivity(intent);
    }
}
