/*
 * Collects the inputs for a first-time birth certificate request, runs an inquiry and then a
 * payment through ApiClient, and prints a receipt. onCreateView inflates the layout, then
 * bindViews looks up the widgets and calls setupViews, which sets the receipt labels and loads the
 * session. The session supplies the user id, secret key and printer type that every request sends.
 * The response callbacks fill the amount fields, which showDataDialog shows before printing is
 * confirmed. There are several receipt paths: PrinterManager, PrintService, a rendered bitmap sent
 * to the device IPrinter, and a PrintCanvas sent to a Bluetooth printer picked in
 * search_for_printer.
 */
package app.payment.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.printing.PrintLine;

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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FirstBirthFragment extends Fragment
{
  // Session
  UserSession clientPrefs;
  private DateTimeHelper dateTimeHelper;
  private CompanyPrefs clientInfo;

  // print data
  private BluetoothAdapter bluetoothAdapter;
  private BluetoothDevice currentDevice;
  private String[] ArrayPairedDevicesNames;
  private AlertDialog alertDialog;
  private PrintCanvas canvas;
  /**
   * Set once in setupViews; buildReceipt draws each label at a fixed x on the right, opposite its
   * value on the left.
   */
  String dateLabel, timeLabel, phoneLabel, costLabel, subtitleLabel, titleLabel, nameLabel;

  // services
  Listener listener;

  private ImageView back;
  private TextView titleToolbar;
  EditText date_in_firstBirth, nationalD_in_firstBirth, name_in_firstBirth,
          gov_in_firstBirth, mothername_In_firstBirth, clientNum_in_firstBirth;
  Button payButton;
  Button send;
  DatePickerDialog datePicker;
  DialogHelper loadingDialog;

  String printerType;
  private String clientId;
  private String authToken;

  /**
   * sendPayment passes these exactly as they are held, so they must be filled from the inputs
   * before it is called.
   */
  String strName, strDate, strNationalid
          , strMothername , strGov
          ,strClientNum;

  /**
   * Each stays null until a response assigns it; showDataDialog and the receipt builders read
   * these values directly.
   */
  String billAmount, recieptCost, commission, totalCost;
  /**
   * Must be assigned before showDataDialog runs, because the !sendEnabled test unboxes it.
   */
  Boolean sendEnabled;

  /**
   * Sent as the service code in the inquiry, and passed to the Result screen as the "keyR" extra.
   */
  private String serviceCode = "18";

  // Printer data
  private PrinterManager printerService = PrinterManager.getInstance();
  /**
   * These three arrays each have 10 slots; search_for_printer stops after 10 matches so its index
   * never goes past them.
   */
  BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
  DecimalFormat precision = new DecimalFormat("#0.000");
  private String[] ArrayAddress = new String[10];
  BluetoothPrinter printListener = null;
  String[] arrayNamesPrinters = new String[10];
  @SuppressLint("HandlerLeak")
  public final Handler handler = new PrinterMessageHandler(this);

  private void setupViews()
  {
    // titleToolbar must already be bound, which is why bindViews calls this method only after all
    // of its lookups.
    titleToolbar.setText(getResources().getString(R.string.first_birth_certificate));

    dateTimeHelper = new DateTimeHelper();
    clientInfo = new CompanyPrefs(getActivity());
    titleLabel = "موجة للدفع الالكترونى";
    timeLabel = "الوقت";
    dateLabel = "التاريخ";
    subtitleLabel = "خدمات التنمية الأدارية";
    nameLabel = "الاسم";
    phoneLabel = "رقم التليفون";
    costLabel = "اجمالي التكلفة";

    // Runs last, so the session values are in place as soon as the views are bound and before any
    // listener can fire.
    loadSession();
  }

  // Inquiry request for the service
  final void Reques_Info_service(){
    // Sends the session id and key with service code "18"; the result arrives asynchronously in a
    // ResponseCallback that holds this fragment.
    ApiClient.getInstance().createService().getInvoice(
           "v2",
            "",
            clientId,
            authToken,
            serviceCode,
            "",
            ""
    ).enqueue(new ResponseCallback(this));

  }

  private void loadSession()
  {
    clientPrefs= new UserSession(getActivity());
    // The secret key is sent as the auth token on every request this fragment makes.
    authToken= clientPrefs.getSecretKey();
    clientId= clientPrefs.getUserId();
    // Kept in printerType; no method shown here reads it.
    printerType= clientPrefs.getPrinterType();
  }

  private void setListeners()
  {
    // Each listener is given the fragment itself, so it can call back into its fields and methods.
    date_in_firstBirth.setOnClickListener(new DatePickerOpener(this));
    back.setOnClickListener(new CardButtonClickListener(this));
    payButton.setOnClickListener(new CardSubmitListener(this));
  }

  // Payment request
  final void sendPayment()
  {
    // Takes its values from fields rather than the views, and passes commission and totalCost from
    // the inquiry along with the form data.
    ApiClient.getInstance().createService().extractFirstBirthCertificate(
            clientId,
            authToken,
            strName,
            strNationalid,
            commission,
            totalCost,
            strDate,
            strMothername,
            strGov,
            strClientNum

    ).enqueue(new FirstBirthPaymentResponseCallback(this));
  }

  final void printReceiptAndFinish() {
    try {
      int printerState = printerService.getStatus();
      // States 0 and 1 both lead to printing and state 2 shows an error; any other state prints
      // nothing and shows no error, yet the Result screen still opens.
      if (printerState == 0 || printerState == 1) {
        // Even when the printer is ready, a failed battery check shows the error dialog instead of
        // printing.
        if (printerService.isBatteryOk()) {
          // Get time values
          String dateStr = dateTimeHelper.getDate();
          String timeStr = dateTimeHelper.getTime();

          printImage(R.drawable.logo_mobiwire2);
          printerService.printText("  " + "شهادة ميلاد أول مرة", true);
          printerService.printText(" تكلفة الخدمة : " + totalCost, true);
          printerService.printText(" رقم التليفون : " + strClientNum, true);

          // Date and time
          printerService.printText("--------------------------------", true);
          printerService.printText("الوقت                       " + timeStr, true);
          printerService.printText("التاريخ                 " + dateStr, true);

          // Clients data
          printerService.printText("--------------------------------", true);

          printerService.printText("             خدمة العملاء", true);
          // The phone number and website host go through reverseText before they are printed,
          // while the Arabic lines are printed as written.
          printerService.printText("           " + dateTimeHelper.reverseText(clientInfo.getPhone()), true);
          printerService.printText("         " + dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);

          // Three empty lines add blank space after the last line of text.
          printerService.printText("", true);
          printerService.printText("", true);
          printerService.printText("", true);

        }
        else {
          loadingDialog.showErrorDialog(getActivity());
        }

      }
      else if (printerState == 2) {
        loadingDialog.showErrorDialog(getActivity());
      }
    }
    catch (Exception e) {
      // Error encountered
      loadingDialog.showErrorDialog(getActivity());
    }

    // Send to result screen
    Intent intent = new Intent(getActivity(), Result.class);
    intent.putExtra("keyR", serviceCode);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  final void printInvoiceList() {
    try {
      // Define print job
      Bundle settings = new Bundle();
      List<PrintLine> lines = new ArrayList<>();

      // Add lines
      PrintLine titleLine = new PrintLine("شهادة ميلاد اول مره", 1, false, 17);
      // The logo is loaded from the app assets, not from drawable resources as in
      // printReceiptAndFinish.
      titleLine.setImage(AirCharge.loadAssetBitmap(getActivity(), "logo_mobiwire2.png"));
      lines.add(titleLine);

      String stringToPrint = " تكلفة الخدمة : " + totalCost;
      lines.add(new PrintLine(stringToPrint, 1));

      // Reads the phone number from the input field, whereas printReceiptAndFinish uses
      // strClientNum.
      stringToPrint = " رقم التلفون : " + clientNum_in_firstBirth.getText().toString();
      lines.add(new PrintLine(stringToPrint, 1));

      lines.add(new PrintLine("-------------------------------------", 1, false, 17));

      stringToPrint = "الوقت : " + dateTimeHelper.getTime();
      lines.add(new PrintLine(stringToPrint, 1));

      stringToPrint = "التاريخ : " + dateTimeHelper.getDate();
      lines.add(new PrintLine(stringToPrint, 1));

      lines.add(new PrintLine("-------------------------------------", 1, false, 17));

      lines.add(new PrintLine("خدمة العملاء", 1, false, 17));

      // Printed without reverseText, unlike the same value in printReceiptAndFinish.
      stringToPrint = clientInfo.getPhone();
      lines.add(new PrintLine(stringToPrint, 1, false, 17));

      stringToPrint = DeviceInfo.websiteHost;
      lines.add(new PrintLine(stringToPrint, 1, false, 17));

      lines.add(new PrintLine("\n", 1));
      lines.add(new PrintLine("\n", 1));

      // Send to printing task
      PrintService.getInstance().print(lines, new PrintProgressCallback(this), settings);
    }
    catch (RemoteException e) {
      // Only RemoteException is handled here; it is logged and the user sees the error dialog.
      e.printStackTrace();
      loadingDialog.showErrorDialog(getActivity());
    }
  }

  // Dialog showing the amounts before sending
  final void showDataDialog() {
    Dialog dialog = new Dialog(getActivity());
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    // Android requires window features to be requested before setContentView, so this call must
    // stay ahead of the next line.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.diaog_adminstrative_ervices);

    // textViews
    TextView invoiceCharge = (TextView) dialog.findViewById(R.id.passport_bill);
    TextView servicesCharge = (TextView) dialog.findViewById(R.id.passport_commision);
    TextView subsciptionCost = (TextView) dialog.findViewById(R.id.passport_serviceCost);
    TextView totalCharges = (TextView) dialog.findViewById(R.id.passport_totalCost);

    // Buttons
    send = (Button) dialog.findViewById(R.id.passport_send);

    // Insert values
    invoiceCharge.setText(billAmount);
    servicesCharge.setText(commission);
    subsciptionCost.setText(recieptCost);
    // All four values come from the inquiry fields; if one is still null, its TextView gets a null
    // text.
    totalCharges.setText(totalCost);

    // Show dialog
    dialog.show();

    // determine if send button is enabled
    if (!sendEnabled) {
      send.setVisibility(View.GONE);
    } else {
      send.setVisibility(View.VISIBLE);
    }
    // Set button click listeners
    send.setOnClickListener(new PrintConfirmListener(this, dialog));
  }

  // Util functions
  public String currentDate() {
    Date date = new Date();
    String delegate = "yyyy-MM-dd";
    // Locale.US keeps the digits ASCII whatever the device language is; the time pattern below is
    // 24-hour, so a quarter past two in the afternoon reads 14:15.
    return new SimpleDateFormat(delegate, Locale.US).format(date.getTime());
  }

  public String currentTime() {
    Date date = new Date();
    String delegate = "HH:mm";
    return new SimpleDateFormat(delegate, Locale.US).format(date.getTime());
  }

  public void printReceiptBitmap() {
    Bitmap myBitmap;

    // Bitmap properties
    myBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newimage).getWidth() - 100, 900, Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(myBitmap);
    ReceiptRenderer renderer = new ReceiptRenderer(canvas, getActivity());

    IPrinter printer = BasicClass.getDal2().getPrinter();
    // The printer session opens before drawing starts, and it is closed only after printBitmap
    // succeeds.
    PaxPrinterSession.getInstance().open();

    // Time and date
    String currentDate = currentDate();
    String currentTime = currentTime();
    renderer.drawImage(myBitmap);
    renderer.drawLogo(myBitmap.getWidth());
    // Rows go down the page at fixed y positions, mostly 40 to 50 px apart; text from here on uses
    // size 33.
    renderer.drawTextCentered("شهادة ميلاد اول مره", 170);
    renderer.setTextSize(33);

    renderer.drawTextRight(" تكلفة الخدمة : " + totalCost, 220);
    renderer.drawTextRight(" رقم التليفون : " + clientNum_in_firstBirth.getText().toString(), 270);
    renderer.drawTextCentered("-----------------------------------------", 320);

    renderer.drawTextRight("الوقت : " + currentTime, 360);
    renderer.drawTextRight("التاريخ : " + currentDate, 400);
    renderer.drawTextCentered("-----------------------------------------", 440);

    renderer.drawTextCentered("خدمة العملاء", 480);
    renderer.drawTextCentered(DeviceInfo.customerServicePhone, 520);
    renderer.drawTextCentered(DeviceInfo.websiteHost, 560);

    renderer.drawTextCentered("", 610);
    renderer.drawTextCentered("", 610);
    renderer.drawTextCentered("", 610);


    // The device printer gets a black-and-white copy made by binarize, not the ARGB_4444 canvas
    // itself.
    Bitmap finalReceipt = binarize(myBitmap);
    try {
      // The font is set just before the bitmap is printed; a PrinterDevException is only logged.
      printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
      printer.printBitmap(finalReceipt);
      PaxPrinterSession.getInstance().close();
    } catch (PrinterDevException e) {
      e.printStackTrace();
      Log.e("** Error", e.toString());
    }
  }

  // Lists paired bluetooth printers (at most 10) and lets the user pick one
  public void search_for_printer() {

    // Counts matching printers only, and doubles as the next free slot in the name and device
    // arrays.
    int counter = 0;
    // The progress dialog is dismissed only on an exception or when no printer is found; when the
    // list is shown it stays open.
    loadingDialog.showProgress(true);
    try {
      bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      // Only devices already paired with the phone are read; no discovery scan is run.
      Set<BluetoothDevice> pairedDevices = bluetoothAdapter
              .getBondedDevices();
      for (BluetoothDevice device : pairedDevices) {
        currentDevice = device;
        this.ArrayAddress[counter] = device.getAddress();
        // Only names containing POS or Razy count. A device with a null name is skipped.
        if (device.getName() != null && (device.getName().trim().contains("POS")
                || device.getName().trim().contains("Razy"))) {
          arrayNamesPrinters[counter] = device.getName();
          this.pairedDevices[counter] = device;
          counter++;
          // The tenth match ends the loop, so any further matching printers are left out of the
          // list.
          if (counter == 10)
            break;
        }
      }
    } catch (Exception e) {
      loadingDialog.dismiss();
    }

    // An empty result, whether no device matched or an exception occurred, shows a message and
    // ends here without opening a dialog.
    if (counter == 0) {
      showMessage(getResources().getString(R.string.unableToFindPairedDevices));
      loadingDialog.dismiss();
      return;
    }

    // Copies only the filled slots, so the dialog lists exactly counter names and no null entries.
    this.ArrayPairedDevicesNames = new String[counter];
    for (int i1 = 0; i1 < counter; i1++) {
      this.ArrayPairedDevicesNames[i1] = arrayNamesPrinters[i1];
    }



    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getResources().getString(R.string.pairedDevices));
    builder.setOnCancelListener(new FirstBirthCancelDialogListener(this));
    builder.setItems(this.ArrayPairedDevicesNames,
            new FirstBirthDeviceSelectListener(this));
    this.alertDialog = builder.create();
    this.alertDialog.show();
  }

  public String buildReceipt()
  {
    // Time stamp
    String currentDate = currentDate();
    String currentTime = currentTime();

    // When no Bluetooth printer is set, nothing is drawn, yet the method still returns "success".
    if (printListener != null)
    {
      canvas = new PrintCanvas();
      // Define image properties

      canvas.createCanvas(576);

      canvas.setupNormalPaint();
      int imageExtraSpace = -50;
      canvas.drawImage(90, imageExtraSpace, getActivity(), R.drawable.logo_blutooth);
      canvas.setupBoldLargePaint();

      int logoOffset = 75;
      // The title starts at x 110 (35 + 75) and y 185 (150 + 35).
      canvas.drawText(35 + logoOffset, 150 + 35, titleLabel);

      canvas.setupNormalPaint();
      // Values sit at x 5 on the left and labels near x 320 on the right, each pair on the same y,
      // as in 235 for the time row.
      canvas.drawText(5, 200 + 35, currentTime);

      canvas.drawText( 325, 200 + 35, timeLabel);
      canvas.drawText(5, 235 + 35, currentDate);
      canvas.drawText(320, 235 + 35, dateLabel);

      canvas.drawText(0, 270 + 35, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
      canvas.setupBoldLargePaint();
      canvas.drawText( 80 + 25, 305 + 35, subtitleLabel);

      // Invoice
      canvas.drawText(80 + 10, 340 + 35, "شهادة ميلاد أول مرة");
      canvas.setupNormalPaint();

      // The name, phone and total rows sit at y 425, 460 and 495, that is 50 px below their
      // 375-step base values.
      canvas.drawText(5, 375 + 50, "" + name_in_firstBirth.getText().toString());
      canvas.drawText( 295, 375 + 50, nameLabel);
      canvas.drawText(5, 410 + 50, "" + clientNum_in_firstBirth.getText().toString());
      canvas.drawText(290, 410 + 50, phoneLabel);
      canvas.drawText(5, 445 + 50, "" + totalCost);
      canvas.drawText(270, 445 + 50, costLabel);

      canvas.drawText(0, 480 + 50, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
      canvas.drawText(100, 565, "");
      canvas.drawText(100, 600, "");
      canvas.drawText(100, 635, "");

      // Only the cropped part of the canvas is sent to the printer.
      printListener.printBitmap(canvas.getCroppedBitmap());
    }

    return "success";
  }

  public void bindViews(View rootView)
  {
    nationalD_in_firstBirth = (EditText) rootView.findViewById(R.id.nationalD_in_firstBirth);
    name_in_firstBirth = (EditText) rootView.findViewById(R.id.name_in_firstBirth);
    date_in_firstBirth = (EditText) rootView.findViewById(R.id.date_in_firstBirth);
    gov_in_firstBirth = (EditText) rootView.findViewById(R.id.gov_in_firstBirth);
    payButton = (Button) rootView.findViewById(R.id.pay_in_firstBirth);
    mothername_In_firstBirth = (EditText) rootView.findViewById(R.id.mothername_In_firstBirth);
    clientNum_in_firstBirth = (EditText) rootView.findViewById(R.id.clientNum_in_firstBirth);
    back = (ImageView) rootView.findViewById(R.id.back);
    titleToolbar = (TextView) rootView.findViewById(R.id.titleToolbar);

    setupViews();
  }
  public void printImage(int imgRes){

    Bitmap mbitmap = null;
    try {
      // decodeResource gives null when the resource cannot be decoded, and that case is logged
      // instead of printed.
      mbitmap = BitmapFactory.decodeResource(getResources(), imgRes);

      if (mbitmap != null) {

        byte[] bitmapdata = BitmapUtils.toBytes(mbitmap);
        int height = mbitmap.getHeight();
        int width = mbitmap.getWidth();


        // The raw bytes are sent along with the original width and height, so the printer can read
        // them as an image of that size.
        printerService.printImage(bitmapdata,width,height);
      }else {
        Log.e("Print Photo error", "the file isn't exists");
      }
    } catch (Exception e) {
      e.printStackTrace();

      Log.e("PrintTools", "the file isn't exists");
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.frg_first_birth, container, false);
    // bind views
    bindViews(rootView);

    // Must come after bindViews, because the listeners are attached to the widgets that bindViews
    // looks up.
    setListeners();
    return rootView;
  }



  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void clearInputs(ViewGroup group) {
    View v;

    // Walks the view tree depth-first and clears every EditText inside nested groups too; any
    // other view is left as it is.
    for (int i = 0, count = group.getChildCount(); i < count; ++i)
    {
      v = group.getChildAt(i);
      if (v instanceof ViewGroup)
      {
        clearInputs((ViewGroup) v);
      }
      else if (v instanceof EditText)
      {
        ((EditText) v).setText("");
      }
    }
  }

  public void showMessage(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(message);

    builder.setPositiveButton(getResources().getString(R.string.done), new FirstBirthDialogCancelListener(this));
    this.alertDialog = builder.create();
    // Not cancelable, so the dialog closes only through its positive button.
    this.alertDialog.setCancelable(false);
    this.alertDialog.show();
  }



  /**
   * The host supplies this through setListener.
   */
  public interface Listener {

    void onFirstBirthDone();
  }

  // Turns the bitmap into black and white around the average red value
  public Bitmap binarize(Bitmap bitmap)
  {
    // For each pixel, a red value at or above the average becomes white and a lower one becomes
    // black. For example, with an average of 128, red 200 becomes 0xFFFFFFFF and red 50 becomes
    // 0xFF000000; green and blue are ignored.
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    //////// Calculate average brightness ////////
    int[] pixels = new int[w * h];
    // Every pixel is copied into one array in row-major order, so pixel (x, y) is found at y * w +
    // x.
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

    double totalLuminance = 0.0;

    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        // The mask keeps bits 16 to 23, and shifting right by 16 gives the red value from 0 to
        // 255.
        int red = (pixels[y * w + x] & 0x00FF0000) >> 16; // red
        totalLuminance += red;
      }
    }

    // The sum is divided as a double and the result is truncated to an int threshold.
    int avg = (int) (totalLuminance / (double) (w * h));

    //////// Binarization ////////
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int red = (pixels[y * w + x] & 0x00FF0000) >> 16; // red
        int color = red >= avg ? 0xFF : 0x00;
        // Sets equal red, green and blue with full alpha, so every pixel is pure black or pure
        // white.
        pixels[y * w + x] = 0xFF000000 | (color << 16) | (color << 8) | color;
      }
    }

    // Pure black and pure white survive RGB_565 unchanged, so the smaller format loses nothing
    // here.
    Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);;
    image.setPixels(pixels, 0, w, 0, 0, w, h);

    return image;
  }
}
