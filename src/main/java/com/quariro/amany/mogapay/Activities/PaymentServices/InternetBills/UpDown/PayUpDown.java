/*
 * Shows the bill and package values handed over by the previous step, posts the payment to the
 * server, and prints a receipt. onCreate sets the layout, then bindViews finds the views and calls
 * initData, which reads preferences and calls readIntentExtras to fill those views, so the views
 * must be bound before any data is read. sendUpDownRequest sends the stored fields, and its
 * response and error listeners receive this activity. Receipts go either to the built-in
 * PrinterManager singleton in printReceipt, or as bitmaps drawn on a PrintCanvas and handed to
 * printerCallback in printBill, with showPairedDevices offering the Bluetooth devices to pick
 * from.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.net.ApiClient;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.receipt.BitmapUtils;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUpDown extends BaseActivity {

    /**
     * Bill and package values come from intent extras in readIntentExtras; userToken, userId and
     * centerName come from the userinfo preferences and default to "0" when absent, so the request
     * body always has these keys.
     */
    String startDate, endDate, serviceCost, commission, endUserPay, amountInServiceProvider, accountNumber , promotionValue , speed ,duration ,limit ,userToken ,userId  ,centerName;
    String customerPhone, customerName;
    TextView clientNameText, billAmountText, phoneText, commissionText, serviceCostText, totalAmountText, billStartText, billEndText;
    Toolbar toolbar;
    Button payButton;
    SharedPreferences prefs;
    RequestQueue requestQueue;
    DialogHelper loader;
    //for print
    BluetoothDevice[] pairedDevices = new BluetoothDevice[10];
    /**
     * At least one integer digit and exactly three decimals, e.g. 5 gives "5.000" and 0.5 gives
     * "0.500".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.000");
    private BluetoothDevice bluetoothDevice;
    private AlertDialog dialog;
    private BluetoothAdapter bluetoothAdapter;
    private String[] deviceAddresses = new String[10];
    private String[] pairedDeviceNames;
    private PrintCanvas printer;
    /**
     * printBill draws and sends nothing while this is null.
     */
    BluetoothPrinter printerCallback = null;
    String[] deviceNames = new String[10];
    String dateLabel, timeLabel, phoneLabel, billValueLabel, totalCostLabel, titleLabel, payLabel, customerNameLabel, billStartLabel, billEndLabel;
    PrinterManager printerManager = PrinterManager.getInstance();
    /**
     * Printed under the title on both receipt paths; printReceipt byte-reverses it unless it holds
     * Arabic characters.
     */
    String headerText = "";
    String printerType;

    /**
     * Runs from bindViews after the views exist, because it sets the toolbar icon and
     * readIntentExtras writes into the text views. The navigation arrow points right for Arabic
     * and left for any other language.
     */
    private void initData() {
        loader = new DialogHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        userToken = prefs.getString("usertoken", "0");
        userId = prefs.getString("userid", "0");
        centerName = prefs.getString("userName", "0");
        printerType = getSharedPreferences("printer_shared", MODE_PRIVATE).getString("printerType", "wireless");
        if (getLanguage().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        // for print
        dateLabel = "التاريخ";
        timeLabel = "الوقت";
        phoneLabel = "رقم التليفون";
        billValueLabel = "قيمة الفاتورة";
        totalCostLabel = "اجمالي التكلفة";
        titleLabel = "رفع / خفض وى";
        payLabel = "موجة للدفع الالكترونى";
        customerNameLabel = "اسم العميل";
        billStartLabel = "بداية الفاتورة";
        billEndLabel = "نهاية الفاتورة";

        readIntentExtras();   // Get Extras
    }

    /**
     * A missing string extra reads as null; a missing BalancePayable reads as false, which hides
     * the pay button so no payment can be started from this screen.
     */
    private void readIntentExtras() {
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        serviceCost = getIntent().getStringExtra("ServiceCost");
        commission = getIntent().getStringExtra("Commission");
        endUserPay = getIntent().getStringExtra("EndUserPay");
        amountInServiceProvider = getIntent().getStringExtra("AmountInServiceProvider");
        customerName = getIntent().getStringExtra("CustomerName");
        customerPhone = getIntent().getStringExtra("CustomerPhone");
        accountNumber = getIntent().getStringExtra("AccountNumber");
        promotionValue = getIntent().getStringExtra("valuePromotion");
        speed = getIntent().getStringExtra("valueSpeed");
        duration = getIntent().getStringExtra("valueDuration");
        limit = getIntent().getStringExtra("valueLimit");
        Boolean Paybalance = getIntent().getBooleanExtra("BalancePayable", false);
        // other Confiquration
        phoneText.setText(customerPhone);
        billEndText.setText(endDate);
        billStartText.setText(startDate);
        totalAmountText.setText(endUserPay);
        serviceCostText.setText(serviceCost);
        phoneText.setText(customerPhone);
        clientNameText.setText(customerName);
        commissionText.setText(commission);
        billAmountText.setText(amountInServiceProvider);
        if (Paybalance) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }
    }

    /**
     * All lookups come first and initData runs last, since initData and readIntentExtras use these
     * references and would otherwise hit null views.
     */
    private void bindViews() {
        clientNameText = findViewById(R.id.client_name);
        billAmountText = findViewById(R.id.bill_amount);
        commissionText = findViewById(R.id.comm_cost);
        serviceCostText = findViewById(R.id.serv_cost);
        totalAmountText = findViewById(R.id.total_amount);
        billStartText = findViewById(R.id.bill_start);
        billEndText = findViewById(R.id.bill_end);
        toolbar = findViewById(R.id.toolbar_upDown);
        payButton = findViewById(R.id.payUpDown);
        phoneText = findViewById(R.id.bill_phone);
        initData();
    }

    /**
     * Must follow bindViews, which sets toolbar and payButton; both listeners get this activity so
     * they can call back into it.
     */
    private void bindListeners() {
        toolbar.setNavigationOnClickListener(new OpenCategoriesListener(PayUpDown.this));
        payButton.setOnClickListener(new PayButtonClickListener( PayUpDown.this));
    }

    /**
     * A JSONException while building the body is only logged, so the request still goes out with
     * the fields put so far.
     */
    final void sendUpDownRequest() {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("CustomerPhone", customerPhone);
            postParam.put("AgentId", userId);
            postParam.put("Secretkey", userToken);
            postParam.put("Adsl_Duration",duration);
            postParam.put("Adsl_Limitation",limit);
            postParam.put("Adsl_Speed",speed);
            postParam.put("Amount",endUserPay);
            postParam.put("CustomerName",customerName);
            postParam.put("PromotionValue",promotionValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ApiClient.url("https://api.payments.example/api/UpgradDowngrad/Pay"),
                postParam,
                new PaymentResponseListener(this),
                new PaymentErrorListener(this)
        );
        // 50-second timeout; in Volley a retry count of -1 leaves no retry attempts, so a
        // timed-out payment is not re-sent, and the 0 backoff multiplier keeps the timeout fixed.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(50000, -1, 0.0f));
        requestQueue.add(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_up_down);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps queued requests from being processed after the activity is
        // destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * getStatus 0 or 2 shows the error dialog and returns "No paper" or "Printing error"; status 1
     * with a low battery returns "Low baterry"; none of these open Result. Status 1 with a good
     * battery prints and then opens Result. Any other status skips printing yet still opens Result
     * and returns "success", and so does an exception, after showing the error dialog.
     */
    final String printReceipt() {
        try {
            int i = printerManager.getStatus();
            switch (i) {
                case 0:
                    loader.showErrorDialog(PayUpDown.this);
                    return "No paper";
                case 1: {
                    if (printerManager.isBatteryOk()) {
                        String date = currentDate();
                        String time = currentTime();
                        printLogo(R.drawable.logo_mobiwire2);
                        printerManager.printText("        " + titleLabel, true);
                        // Text with no Arabic characters is byte-reversed, as the customer service
                        // phone and host lines below are; Arabic text prints unchanged.
                        if (containsArabic(headerText)) {
                            printerManager.printText(headerText, true);
                        } else {
                            printerManager.printText(reverseText(headerText), true);
                        }
                        printerManager.printText(" رقم التليفون : " + customerPhone, true);
                        printerManager.printText(" قيمة الفاتورة : " + amountInServiceProvider, true);
                        printerManager.printText(" اجمالي التكلفة : " + endUserPay, true);
                        printerManager.printText("-------------------------------", true);

                        printerManager.printText("الوقت" + "                       " + time, true);
                        printerManager.printText("التاريخ" + "                 " + date, true);
                        printerManager.printText("اسم المركز : " + centerName, true);
                        printerManager.printText("-------------------------------", true);
                        // contact info
                        printerManager.printText("             خدمة العملاء", true);
                        printerManager.printText("           " + reverseText(DeviceInfo.customerServicePhone), true);
                        printerManager.printText("         " + reverseText(DeviceInfo.websiteHost), true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                        printerManager.printText("", true);
                    } else {
                        return "Low baterry";
                    }
                    break;
                }
                case 2:
                    loader.showErrorDialog(PayUpDown.this);
                    return "Printing error";
            }
        } catch (Exception e) {
            loader.showErrorDialog(PayUpDown.this);
            Log.e("**err", e.toString());
        }

        // CLEAR_TASK with NEW_TASK empties the current task so Result becomes its root and back
        // navigation cannot return to this payment screen.
        Intent draft = new Intent(PayUpDown.this, Result.class);
        draft.putExtra("keyR", "34");
        draft.putExtra("typeR", "رفع / خفض وي");
        draft.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(draft);
        return "success";
    }

    /**
     * Steps by code point, using Character.charCount to skip surrogate pairs, and returns true at
     * the first one in 0x0600–0x06E0. "abc" and "" give false, any text holding U+0627 gives true,
     * and null throws NullPointerException.
     */
    public static boolean containsArabic(String text) {
        for (int i = 0; i < text.length();) {
            int c = text.codePointAt(i);
            if (c >= 0x0600 && c <= 0x06E0)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Locale.US keeps ASCII digits whatever the device language.
     */
    public String currentDate() {
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return s.format(date.getTime());
    }

    public String currentTime() {
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("HH:mm", Locale.US);
        return s.format(date.getTime());
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new PrinterHandler(this);

    /**
     * Keeps at most 10 bonded devices whose trimmed name contains one of the fixed substrings and
     * shows their names in a pick list handled by PrinterSelectListener. With no match, including
     * after an exception that already showed the error dialog, a message dialog appears instead.
     */
    public void showPairedDevices() {
        int i = 0, count = 0;
        loader.showProgress(false);
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevs = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice peDevice : pairedDevs) {
                bluetoothDevice = peDevice;
                // Written before the name filter, so a skipped device's address is overwritten by
                // the next device and slot i still pairs with deviceNames[i].
                deviceAddresses[count] = bluetoothDevice.getAddress();
                // getName() can be null; such a device is skipped.
                if (bluetoothDevice.getName() != null && (bluetoothDevice.getName().trim().contains("POS") ||
                        bluetoothDevice.getName().trim().contains("Razy") ||
                        bluetoothDevice.getName().trim().contains("T12") ||
                        bluetoothDevice.getName().trim().contains("RM") ||
                        bluetoothDevice.getName().trim().contains("TIII") ||
                        bluetoothDevice.getName().trim().contains("AB"))) {
                    deviceNames[count] = bluetoothDevice.getName();
                    pairedDevices[count] = bluetoothDevice;
                    count++;
                }
                if (count == 10)
                    break;
            }
        } catch (Exception e) {
            loader.dismiss();
            loader.showErrorDialog(PayUpDown.this);
        }

        if (count == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            loader.dismiss();
            return;
        }

        // Copies only the filled slots so the list shows exactly count entries; list index i
        // corresponds to slot i of pairedDevices and deviceAddresses.
        pairedDeviceNames = new String[count];
        for (i = 0; i < count; i++)
            pairedDeviceNames[i] = deviceNames[i];

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle(getResources().getString(R.string.pairedDevices));
        ab.setOnCancelListener(new PrinterCancelListener(this));
        ab.setItems(pairedDeviceNames, new PrinterSelectListener(this));

        dialog = ab.create();
        dialog.show();
    }

    /**
     * Draws on a 576-pixel-wide canvas, moving the baseline y down by fixed steps, and sends
     * cropped bitmaps to printerCallback. Returns "success" even when printerCallback is null and
     * nothing is drawn.
     */
    public String printBill() {
        String date = currentDate();
        String time = currentTime();

        int y;
        if (printerCallback != null) {
            printer = new PrintCanvas();
            printer.createCanvas(576);


            printer.setupCenteredPaint();
            int centerX = printer.getWidth() / 2;
            Drawable logoDrawable = getResources().getDrawable(R.drawable.logo_blutooth);
            int logoWidth = logoDrawable.getIntrinsicWidth();
            int logoHeight = logoDrawable.getIntrinsicHeight();

            // Integer division happens before the float conversion: with centre 288 and a
            // 200-pixel logo this is (288 - 100) / 2 = 94.
            float logoX = (centerX - (logoWidth / 2)) / 2;
            // Only the starting baseline; the logo itself is drawn at y 0. A 100-pixel-tall logo
            // gives 50 + 15 = 65.
            y = logoHeight / 2 + 15;

            printer.drawImage(logoX, 0, PayUpDown.this, R.drawable.logo_blutooth);

            y += 105;
            printer.setupBoldLargePaint();
            printer.drawText(110, y, payLabel);

            y += 30;
            printer.setupBoldLargePaint();
            printer.drawText(100, y, titleLabel);

            y += 50;
            printer.setupNormalPaint();

            String header = headerText;
            printer.setupBoldMediumPaint();
            printer.drawText(5, y, header);

            printer.setupNormalPaint();
            y += 40;
            printer.drawText(5, y, customerPhone);
            printer.drawText(285, y, phoneLabel);

            y += 35;
            printer.drawText(5, y, amountInServiceProvider);
            printer.drawText(280, y, billValueLabel);

            y += 35;
            printer.drawText(5, y, "" + endUserPay);
            printer.drawText(270, y, totalCostLabel);

            y += 50;
            printer.drawText(0, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            // time & date
            y += 35;
            printer.setupNormalPaint();
            printer.drawText(5, y, time);
            printer.drawText(325, y, timeLabel);

            y += 35;
            printer.drawText(5, y, date);
            printer.drawText(320, y, dateLabel);

            y += 35;
            printer.drawText(5, y, centerName);
            printer.drawText(250, y,"اسم المركز : " );
            // footer
            y += 35;
            printer.drawText(0, y, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            y += 35;
            printer.drawText(150, y, "خدمة العملاء");

            y += 35;
            // Once y reaches 410 the canvas is sent as a bitmap and a fresh one starts at 35. From
            // a 100-pixel logo, y is 65 + 555 = 620 here, so the phone number lands on a second
            // canvas; the next check sees 70 and does not split.
            if (y >= 410) {
                Bitmap bitmap = printer.getCroppedBitmap();
                printerCallback.printBitmap(bitmap);
                printer = new PrintCanvas();
                printer.createCanvas(576);
                y = 35;
                printer.setupNormalPaint();
            }
            printer.drawText(125, y, DeviceInfo.customerServicePhone);

            y += 35;
            if (y >= 410) {
                Bitmap bitmap = printer.getCroppedBitmap();
                printerCallback.printBitmap(bitmap);
                printer = new PrintCanvas();
                printer.createCanvas(576);
                y = 35;
                printer.setupNormalPaint();
            }
            printer.drawText(90, y, DeviceInfo.websiteHost);

            y += 35;
            printer.drawText(100, y, "");

            y += 35;
            printer.drawText(100, y, "");

            y += 35;
            printer.drawText(100, y, "");
            // The last canvas is always sent, so in the traced case the receipt goes out as two
            // bitmaps.
            Bitmap bitmap = printer.getCroppedBitmap();
            printerCallback.printBitmap(bitmap);
        }
        return "success";
    }

    /**
     * Reverses the bytes of the platform default encoding, not the characters; single-byte text
     * such as "ab12" becomes "21ba".
     */
    public String reverseText(String str) {
        byte[] bytesf = str.getBytes();
        byte[] bytes = new byte[bytesf.length];
        int max = bytesf.length;

        for (int i = 0; i < bytesf.length; i++)
            bytes[max - i - 1] = bytesf[i];
        return new String(bytes);
    }

    /**
     * A resource that fails to decode, or any exception while printing it, is only logged, so
     * printReceipt goes on to print its text without a logo.
     */
    public void printLogo(int resourceId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(this.getResources(), resourceId);
            if (bitmap != null) {
                byte[] command = BitmapUtils.toBytes(bitmap);
                int photoHeight = bitmap.getHeight();
                int photoWidth = bitmap.getWidth();
                printerManager.printImage(command, photoWidth, photoHeight);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Non-cancelable, with one done button; it shares the dialog field with showPairedDevices, so
     * dialog holds whichever was created last.
     */
    public void showMessage(String message) {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(message);
        ab.setPositiveButton(getResources().getString(R.string.done), new PrinterDialogCancelListener(this));
        dialog = ab.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Depth-first walk that empties every EditText under root at any depth; an EditText is not a
     * ViewGroup, so only the second check applies to it.
     */
    public void clearEditTexts(ViewGroup root) {
        int childCount = root.getChildCount();
        View view;
        for (int i = 0; i < childCount; i++) {
            view = root.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            }
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
}
