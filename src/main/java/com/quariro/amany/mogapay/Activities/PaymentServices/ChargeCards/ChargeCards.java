/*
 * Sells prepaid charge cards for one of four card types chosen by the "key_card" intent extra,
 * then prints one receipt per card on the printer the user picks. initData maps the type to a
 * service code, loads the session credentials and asks the API for the card list. onValueSelected
 * and requestCardCode send a picked value. showAirChargeDialog shows the confirmation with its yes
 * button wired to ChargeButtonListener, and sendChargeRequest or sendChargeRequestAlt place the
 * order; each network reply goes to a callback object built with this activity. cardList holds the
 * cards being printed: printReceiptCheck, printAirChargeCode and printReceipt read
 * cardList.get(cardIndex), and printBluetoothReceipt uses the card fields as last set. cardType
 * and the exact chargeAmount pick the instruction lines, and fillChargeCodes must have run for the
 * current amount before any path except printReceiptCheck prints them.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardPrintAdapter;
import app.adapter.CardValueAdapter;
import app.adapter.SpinnerStringAdapter;
import app.api.net.ApiClient;
import app.api.net.ApiService;
import payment.card.CardCounter;
import payment.card.list.KeyValue;
import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrintCanvas;
import app.payment.printer.PrinterManager;
import app.payment.service.PrintService;
import app.payment.receipt.CompanyPrefs;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;
import app.printing.PrintLine;
import app.util.StringUtils;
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

/**
 * It is its own CardValueAdapter.OnCardValueSelectedListener, so taps on a card value arrive in
 * onValueSelected. Most fields are package-private state that the listener and callback objects
 * built with this activity can read and change.
 */
public class ChargeCards extends BaseActivity implements CardValueAdapter.OnCardValueSelectedListener {


    /**
     * Shared PrinterManager singleton that printReceiptCheck asks for status and battery and then
     * drives line by line.
     */
    private final PrinterManager printerUtil = PrinterManager.getInstance();

    ArrayList<KeyValue> cardItems;
    /**
     * cardType is 1 to 4 from the "key_card" extra and selects the title, service code and
     * instruction texts. cardIndex is the position in cardList of the receipt now printing and is
     * advanced by the print loops. spinnerPosition is passed on unchanged to the Result screen.
     */
    int cardType, cardIndex = 0, spinnerPosition;
    /**
     * Per-card receipt values. The print methods overwrite chargeCode, cardSerial, cardValue,
     * totalCost, operationNumber and referenceNumber from cardList.get(cardIndex).
     * showAirChargeDialog shows cardValue, totalCost, commission and serviceCost as they stand
     * when it opens.
     */
    String cardValue, totalCost, commission, chargeCode = "", cardSerial = "", extraCode = "", serviceCost, cardProvider,
            printerType, operationNumber, referenceNumber;
    /**
     * When false, showAirChargeDialog hides the yes button, so no charge request can be started
     * from that dialog.
     */
    boolean hasEnoughCredit;
    /**
     * Amount of the picked card value, parsed in onValueSelected. The print and fill methods
     * compare it with ==, which unboxes it, so a value must have been picked before any of them
     * runs. The comparisons need exact matches such as 2.5 or 4.25, and any other amount gets the
     * one-line generic instructions.
     */
    private Double chargeAmount;

    UserSession sessionHelper;
    /**
     * Adapter position of the last picked value, recorded before the network check so it is kept
     * even when no request is sent.
     */
    int selectedCardIndex;
    private ApiService chargeApi;

    /**
     * cardCode is the service code sent with every API call for this card type: "10", "42", "43"
     * or "44" for types 1 to 4, and null for any other type. cardTypeName titles the cards dialog.
     */
    String cardCode, centerNumber, centerName, secretKey, cardTypeName = "";
    private DateTimeHelper dateTimeHelper;
    private CompanyPrefs serviceInfoHelper;
    /**
     * Receipt texts written by fillChargeCodes for the current cardType and chargeAmount. The
     * fallback branches there set only primaryInstruction, so the other fields may still hold an
     * earlier amount's text; the print methods draw only primaryInstruction in those same cases.
     * giftRequest and giftCode are set only for type 4 at 10.0 or 15.0.
     */
    private String cardTitle = "", primaryInstruction = "", secondInstruction = "", thirdInstruction = "",
            fourthInstruction = "", fifthInstruction = "", giftRequest = "", giftCode = "";
    /**
     * The count spinner's text, "1" to "5", read when showAirChargeDialog opens and parsed with
     * Integer.parseInt by both charge requests.
     */
    private String selectedCount;
    private TextView titleView;
    private ImageView backButton, companyLogo;
    private RecyclerView cardsRecycler;
    private AlertDialog alertDialog;
    private DialogHelper dialogHelper;
    private Spinner countSpinner;

    /**
     * Handler whose messages are processed by PrintHandler, built with this activity.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new PrintHandler(this);
    /**
     * pairBluetoothPrinter stores matching bonded devices and their names in these 10-slot arrays
     * at the same index, and that index is the row PrinterSelectListener receives from the choice
     * dialog.
     */
    BluetoothDevice[] bluetoothDevices = new BluetoothDevice[10];
    private String[] deviceAddresses = new String[10];
    String[] deviceNames = new String[10];
    /**
     * Stays null until a printer is chosen; printBluetoothReceipt prints nothing while it is null.
     */
    BluetoothPrinter bluetoothPrinter = null;

    /**
     * Both dialogs are built anew each time their show method runs, replacing the previous
     * reference.
     */
    Dialog confirmDialog, cardsDialog;
    /**
     * A second DialogHelper kept apart from dialogHelper; the print and Bluetooth methods show
     * their progress and error dialogs through this one.
     */
    DialogHelper printerHelper;
    /**
     * The cards whose receipts are printed; every method that reads cardList.get(cardIndex) needs
     * cardIndex below its size.
     */
    ArrayList<CardCounter> cardList;
    CardValueAdapter valueAdapter;
    ArrayList<String> cardKeys;
    /**
     * Kept as a field because showAirChargeDialog assigns it while building the dialog.
     */
    Button yesButton;
    LinearLayout progressLayout;
    RecyclerView recyclerCards;
    ScrollView scrollView;

    /**
     * prepareActivity runs before the layout is set, and bindViews must come before bindListeners
     * because it finds the back button that bindListeners wires up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_charge_cards);
        bindViews();
        bindListeners();

    }

    /**
     * Finds the views first and only then calls initData, which writes the title and logo, shows
     * the progress layout and fills the count spinner, so these lookups must stay ahead of that
     * call.
     */
    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        companyLogo = findViewById(R.id.companyLogo);
        countSpinner = findViewById(R.id.spinnerNumCards);
        recyclerCards = findViewById(R.id.recycle_cards);
        progressLayout = findViewById(R.id.progressCards);
        scrollView = findViewById(R.id.layoutView);
        initData();
    }

    /**
     * Reads the card type, sets up the helpers and the API service, loads the session and, when
     * online, requests the card list. Offline it only shows a toast and makes no card list request
     * from here. The count spinner is filled either way.
     */
    private void initData() {
        printerHelper = new DialogHelper(this);
        dialogHelper = new DialogHelper(this);
        // The one API service used for the card list, invoice and charge requests.
        chargeApi = ApiClient.getInstance().createService();
        dateTimeHelper = new DateTimeHelper();
        serviceInfoHelper = new CompanyPrefs(this);
        // SpinnerPosition defaults to 0 and is only carried through to the Result screen.
        spinnerPosition = getIntent().getIntExtra("SpinnerPosition", 0);
        cardType = getIntent().getIntExtra("key_card", 0);
        // Each type sets the toolbar title, logo, service code and dialog title; an unknown type
        // leaves cardCode null and the title and logo as the layout has them.
        if (cardType == 1) {
            titleView.setText(getResources().getString(R.string.card_vod));
            companyLogo.setImageResource(R.drawable.vodicon);
            cardCode = "10";
            cardTypeName = "كارت فودافون";
        } else if (cardType == 2) {
            titleView.setText(getResources().getString(R.string.card_orange));
            companyLogo.setImageResource(R.drawable.orangeicon);
            cardCode = "42";
            cardTypeName = "كارت اورانج";
        } else if (cardType == 3) {
            titleView.setText(getResources().getString(R.string.card_etislat));
            companyLogo.setImageResource(R.drawable.etislaticon);
            cardCode = "43";
            cardTypeName = "كارت اتصالات";
        } else if (cardType == 4) {
            titleView.setText(getResources().getString(R.string.card_we));
            companyLogo.setImageResource(R.drawable.logowe);
            cardCode = "44";
            cardTypeName = "كارت وي";
        }
        // The session must load before loadCards(), which sends secretKey and centerNumber.
        loadSession();
        // The progress layout is made visible before the request goes out.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            loadCards();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
        setupCountSpinner();
    }

    /*<## count spinner ##>*/
//==================================================================================================
    private void setupCountSpinner() {
        // Offers counts 1 to 5 as strings. The selected text becomes selectedCount, which is
        // parsed as an integer, so only digit labels may be added.
        ArrayList<String> arr = new ArrayList<>();
        for (int x = 1; x <= 5; x++) {
            arr.add("" + x);
        }
        SpinnerStringAdapter spinAdapter = new SpinnerStringAdapter(this, arr);
        countSpinner.setAdapter(spinAdapter);
    }

    /*<## Get session ##>*/
//==================================================================================================
    private void loadSession() {
        // Copies the stored credentials and center details into fields. secretKey and centerNumber
        // go with every API call, and centerName and centerNumber appear on the receipts.
        sessionHelper = new UserSession(this);
        secretKey = sessionHelper.getSecretKey();
        centerNumber = sessionHelper.getUserId();
        centerName = sessionHelper.getCenterName();
        printerType = sessionHelper.getPrinterType();
    }

    /**
     * Asks for the cards of this card type; the reply is delivered to CardListCallback, which is
     * given this activity.
     */
    private void loadCards() {
        chargeApi.getNewCard(secretKey, centerNumber, cardCode).enqueue(new CardListCallback(ChargeCards.this));
    }

    /*<## Bind Listener ##>*/
//==================================================================================================
    private void bindListeners() {
        // Only the back button gets a listener here; the dialog buttons are wired when their
        // dialogs are built.
        backButton.setOnClickListener(new CategoryOpenListener(this));
    }

    /*<## request charge ##>*/
//==================================================================================================
    final void sendChargeRequest() {
        // Places the order with the provider and the count chosen in the dialog, and the reply
        // goes to PaymentLogCallback. selectedCount must already be set by showAirChargeDialog,
        // since a null or non-numeric value makes Integer.parseInt throw before any request is
        // sent.
        chargeApi.payInvoiceDueType(cardProvider, centerNumber, secretKey, cardCode, "",
                cardValue, totalCost, commission, Integer.parseInt(selectedCount)).enqueue(
                new PaymentLogCallback(ChargeCards.this));
    }

    /**
     * Same order without the provider argument, answered by PaidCardsCallback. It has the same
     * need for a numeric selectedCount.
     */
    final void sendChargeRequestAlt() {
        chargeApi.payInvoiceWithCount(centerNumber, secretKey, cardCode, "",
                cardValue, totalCost, commission, Integer.parseInt(selectedCount)).enqueue(
                new PaidCardsCallback(ChargeCards.this));
    }

    /*<## print on the built-in printer ##>*/
//==================================================================================================
    final String printReceiptCheck() {
        // Prints the receipt for cardList.get(cardIndex) on the built-in printer. It then sleeps
        // 5000 ms, calls itself for the next card, and opens Result once the last card is done.
        // For three cards starting at index 0 it prints indexes 0, 1 and 2 with two sleeps
        // between, about 10 seconds. A status of 0 or 2, or a low battery, returns at once and
        // ends the run, so later cards and the Result screen are skipped. The value each nested
        // call returns is dropped.
        try {
            final int result = printerUtil.getStatus();
            // Status 1 means ready but may still fail the battery check. Any status other than 0,
            // 1 or 2 prints nothing yet falls through to the loop below, so that card is skipped
            // and the next one tried.
            switch (result) {
                case 0:
                    printerHelper.showErrorDialog(this);
                    return "No paper";

                case 1:
                    if (!printerUtil.isBatteryOk())
                        return "Low baterry";

                    break;
                case 2:
                    printerHelper.showErrorDialog(this);
                    return "Printing error";

                default:
                    break;
            }
            // Only a ready printer (status 1) prints the receipt
            if (result == 1) {
                // Date and time are read once per receipt, so each card of a run gets its own
                // time.
                String currentDate = dateTimeHelper.getDate();
                String currentTime = dateTimeHelper.getTime();
                // A local cardTitle is declared here, so this path prints its own title strings
                // and not the field filled by fillChargeCodes.
                String cardTitle = "", vouchersData = "";
                // The promotion text is picked by card type and the exact charge amount. For type
                // 1 at 5.0 it gives the balance code plus three bundle codes; any amount not
                // listed falls to the final else and gets a single generic line.
                if (cardType == 1) {
                    cardTitle = "كارت فودافون";

                    if (chargeAmount == 5.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *858* " + "\n" +
                                "لشحن 160دقيقة لكل الشبكات صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *1*858* " + "\n" +
                                "لشحن 160 فلكس صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *2*858* " + "\n" +
                                "لشحن 320 سوشيال ميجابايت صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *3*858* ";

                    } else if (chargeAmount == 10.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *858* " + "\n" +
                                "لشحن 450دقيقة لكل الشبكات صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *1*858* " + "\n" +
                                "لشحن 450فلكس صالحة لمدة 7ايام" + "\n" +
                                "# كود الشحن *2*858* " + "\n" +
                                "لشحن 900 سوشيال ميجابايت صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *3*858* ";

                    } else if (chargeAmount == 9.0) {
                        vouchersData = "لشحن 400 دقيقة أو وحدة و كمان 50 ميجابايت واتس أب لمدة 4 أيام أطلب *858* كود الشحن # للتحكم في الكارت اطلب *86# " + "\n" +
                                "لشحن 800 سوشيال ميجابايت و كمان 50 ميجابايت واتس أب لمدة 4 أيام أطلب *858*4* كود الشحن #";
                    } else if (chargeAmount == 7.0) {
                        vouchersData = "لشحن 340 دقيقة أو وحدة و كمان 10 ميجابايت واتس أب لمدة 3 أيام أطلب *858* كود الشحن # للتحكم في الكارت اطلب *86# " + "\n" +
                                "لشحن 680 سوشيال ميجابايت و كمان 10 ميجابايت واتس أب لمدة 3 أيام أطلب *858*4* كود الشحن #";
                    } else if (chargeAmount == 2.5) {
                        vouchersData = "لشحن 45 دقيقة أو وحدة و كمان 20 ميجابايت واتس أب طول اليوم أطلب *858* كود الشحن # للتحكم في الكارت اطلب *86# " + "\n" +
                                "لشحن 90 سوشيال ميجابايت و كمان 20 ميجابايت واتس اب طول اليوم أطلب *858*4* كود الشحن #";
                    } else if (chargeAmount == 4.25) {
                        vouchersData = "لشحن 190 دقيقة أو وحدة و كمان 50 ميجابايت واتس أب طول اليوم أطلب *858* كود الشحن # للتحكم في الكارت اطلب *86# " + "\n" +
                                "لشحن 380 سوشيال ميجابايت و كمان 50 ميجابايت واتس أب طول اليوم أطلب *858*4* كود الشحن #";
                    } else
                        vouchersData = "للشحن اضغط : # كود الشحن *858* ";

                } else if (cardType == 2) {
                    cardTitle = "كارت أورنج";

                    // Type 2 knows 5.0, 7.0 and 10.0, each giving the balance code plus two bundle
                    // codes.
                    if (chargeAmount == 5.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *102* " + "\n" +
                                "لشحن 160 وحدة صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *1*102* " + "\n" +
                                "لشحن 160 سوبر ميجا صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *2*102* ";
                    } else if (chargeAmount == 7.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *102* " + "\n" +
                                "لشحن 300 وحدة صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *1*102* " + "\n" +
                                "لشحن 300 سوبر ميجا صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *2*102* ";
                    } else if (chargeAmount == 10.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *102* " + "\n" +
                                "لشحن 450 وحدة صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *1*102* " + "\n" +
                                "لشحن 450 سوبر ميجا صالحة لمدة 3 ايام " + "\n" +
                                "اطلب # كود الشحن *2*102* ";
                    } else
                        vouchersData = "للشحن اضغط : # كود الشحن *102# ";

                } else if (cardType == 3) {
                    cardTitle = "كارت اتصالات";

                    // Type 3 knows 5.0, 7.0, 10.0, 15.0 and 25.0, with the same three-code layout
                    // for each.
                    if (chargeAmount == 5.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *556* " + "\n" +
                                "لشحن 160 مكس صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *1*556* " + "\n" +
                                "لشحن 160 دقيقة صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *2*556* ";
                    } else if (chargeAmount == 7.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *556* " + "\n" +
                                "لشحن 300 مكس صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *1*556* " + "\n" +
                                "لشحن 300 دقيقة صالحة لمدة 3 ايام" + "\n" +
                                "# كود الشحن *2*556* ";
                    } else if (chargeAmount == 10.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *556* " + "\n" +
                                "لشحن 450 مكس صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *1*556* " + "\n" +
                                "لشحن 450 دقيقة صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *2*556* ";
                    } else if (chargeAmount == 15.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *556* " + "\n" +
                                "لشحن 750 مكس صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *1*556* " + "\n" +
                                "لشحن 750 دقيقة صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *2*556* ";
                    } else if (chargeAmount == 25.0) {
                        vouchersData = "\n" +
                                "لشحن رصيد" + "\n" +
                                "# كود الشحن *556* " + "\n" +
                                "لشحن 1100 مكس صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *1*556* " + "\n" +
                                "لشحن 1100 دقيقة صالحة لمدة 7 ايام" + "\n" +
                                "# كود الشحن *2*556* ";
                    } else
                        vouchersData = "للشحن اضغط : # كود الشحن *556* ";

                } else if (cardType == 4) {
                    cardTitle = "كارت  وي";

                    // Type 4 knows 5.0, 10.0 and 15.0; the 10.0 and 15.0 texts also carry the gift
                    // request lines.
                    if (chargeAmount == 5.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *555* " + "\n" +
                                "لشحن 200 وحدة صالحة لمدة 3 ايام اطلب" + "\n" +
                                "# كود الشحن *566*" + "\n" +
                                "لشحن 250 ميجابايت صالحة لمدة 3 ايام اطلب" + "\n" +
                                "# كود الشحن *599* ";
                    } else if (chargeAmount == 10.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *555* " + "\n" +
                                "لطلب 100 وحدة هدية لكل الشبكات او انترنت" + "\n" +
                                "اطلب #501* قبل الشحن" + "\n" +
                                "لشحن 700 وحدة صالحة لمدة 3 ايام اطلب" + "\n" +
                                "# كود الشحن *566*" + "\n" +
                                "لشحن 800 ميجابايت صالحة لمدة 3 ايام اطلب" + "\n" +
                                "# كود الشحن *599* ";
                    } else if (chargeAmount == 15.0) {
                        vouchersData = "لشحن الرصيد # كود الشحن *555* " + "\n" +
                                "لطلب 150 وحدة هدية لكل الشبكات او انترنت" + "\n" +
                                "اطلب 501#* قبل الشحن" + "\n" +
                                "لشحن 1100 وحدة صالحة لمدة 3 ايام اطلب" + "\n" +
                                "# كود الشحن *566*" + "\n" +
                                "لشحن 1250 ميجابايت صالحة لمدة 3 ايام اطلب" + "\n" +
                                " # كود الشحن *599* ";
                    } else
                        vouchersData = "للشحن اضغط : # كود الشحن *555* ";
                }
                // The card fields are loaded from the current entry only after the status check
                // has passed, so a skipped card leaves them holding the previous card's values.
                chargeCode = cardList.get(cardIndex).getChargeCode();
                cardSerial = cardList.get(cardIndex).getCardSerial();
                cardValue = cardList.get(cardIndex).getTotalAmount();
                totalCost = cardList.get(cardIndex).getTotalAmount();
                operationNumber = cardList.get(cardIndex).getOperationId();
                referenceNumber = cardList.get(cardIndex).getBillRefNumber();
                // Receipt order: logo, title, the code through the printText overload taking an
                // int, the serial and cost lines, the optional operation and reference lines, then
                // time, date, center, promotion text and the customer service footer.
                printerUtil.printLogo(R.drawable.logo_mobiwire2, this);
                printerUtil.printCentered(cardTitle, true);
                printerUtil.printText("رقم الكارت", true);
                printerUtil.printText(chargeCode, 2);
                printerUtil.printText("رقم المسلسل : " + cardSerial, true);
                printerUtil.printText("قيمة الشحن : " + cardValue, true);
                printerUtil.printText("اجمالي التكلفة : " + totalCost, true);
                // The operation line is left out when the id is the literal text "null"; the
                // reference line is left out when StringUtils.isEmpty reports it empty.
                if (!(operationNumber.equals("null")))
                    printerUtil.printText("رقم العملية : " + operationNumber, true);

                if (!(StringUtils.isEmpty(referenceNumber)))
                    printerUtil.printText("الرقم المرجعي : " + referenceNumber, true);

                printerUtil.printText("--------------------------------", true);
                printerUtil.printText("الوقت : " + currentTime, true);
                printerUtil.printText("التاريخ : " + currentDate, true);
                printerUtil.printText("اسم المركز : " + centerName, true);
                printerUtil.printText("رقم المركز : " + centerNumber, true);
                printerUtil.printText(vouchersData, true);
                printerUtil.printText("--------------------------------", true);
                printerUtil.printCentered("خدمة العملاء", true);
                // The phone and the website host go through reverseText before being printed
                // centered, unlike the other text lines.
                printerUtil.printCentered(dateTimeHelper.reverseText(serviceInfoHelper.getPhone()), true);
                printerUtil.printCentered(dateTimeHelper.reverseText(DeviceInfo.websiteHost), true);

                // Only type 4 adds the extra credit line to the footer.
                if (cardType == 4) {
                    printerUtil.printCentered(dateTimeHelper.reverseText("Powered by examplepay"), true);
                }
                // Three empty lines end each receipt.
                printerUtil.printText("", true);
                printerUtil.printText("", true);
                printerUtil.printText("", true);
            }
        } catch (Exception e) {
            // Any failure while printing shows the error dialog and is logged, and control still
            // reaches the loop below, so the run goes on to the next card.
            printerHelper.showErrorDialog(this);
            Log.e("**err", e.toString());
        }
        // The sleep runs on the calling thread, and each card adds one nested call, so the call
        // stack grows with the number of cards.
        if (cardIndex < cardList.size() - 1) {
            try {
                Thread.sleep(5000);
                cardIndex++;
                printReceiptCheck();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // After the last card, Result opens with keyR "2", the card type and the spinner
            // position passed in when this screen opened.
            Intent intent = new Intent(ChargeCards.this, Result.class);
            intent.putExtra("keyR", "2");
            intent.putExtra("typeR", cardType);
            intent.putExtra("SpinnerPosition", spinnerPosition);
            startActivity(intent);
        }
        return "success";

    }

    /*<## print via print service ##>*/
//==================================================================================================
    final void printAirChargeCode() {
        // Builds the receipt for the card at cardIndex as a list of PrintLine entries and hands it
        // to PrintService, with ProgressListener given the job's progress. It prints one card per
        // call and neither advances cardIndex nor loops. Only a RemoteException is caught here.
        // cardTitle and the instruction fields come from fillChargeCodes, so it must have run for
        // the current amount.
        try {
            Bundle bundle = new Bundle();
            chargeCode = cardList.get(cardIndex).getChargeCode();
            cardSerial = cardList.get(cardIndex).getCardSerial();
            cardValue = cardList.get(cardIndex).getTotalAmount();
            totalCost = cardList.get(cardIndex).getTotalAmount();
            operationNumber = cardList.get(cardIndex).getOperationId();
            referenceNumber = cardList.get(cardIndex).getBillRefNumber();
            List<PrintLine> arrLine = new ArrayList<PrintLine>();
            // The first line carries both the title and the logo loaded from the assets with
            // AirCharge.loadAssetBitmap.
            PrintLine lineBold = new PrintLine(cardTitle, 1, false, Gravity.CENTER);
            Bitmap logo = AirCharge.loadAssetBitmap(this, "logo_mobiwire2.jpg");
            lineBold.setImage(logo);
            arrLine.add(lineBold);
            String chCode = "كود الشحن : ";
            arrLine.add(new PrintLine(chCode, 1, false, Gravity.CENTER));
            arrLine.add(new PrintLine(chargeCode, 1, false, Gravity.CENTER));
            String serial = "رقم المسلسل : " + cardSerial;
            arrLine.add(new PrintLine(serial, 1));
            String val = "قيمة الكارت : " + cardValue;
            arrLine.add(new PrintLine(val, 1));
            String total = "اجمالي التكلفة : " + totalCost;
            arrLine.add(new PrintLine(total, 1));
            // The operation line is added without the "null" check that printReceiptCheck makes.
            String opNum = "رقم العملية : " + operationNumber;
            arrLine.add(new PrintLine(opNum, 1));
            if (!(StringUtils.isEmpty(referenceNumber))) {
                String refOp = "الرقم المرجعي : " + referenceNumber;
                arrLine.add(new PrintLine(refOp, 1));
            }
            arrLine.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            // Known amounts get all five instruction lines and any other amount only
            // primaryInstruction. The amount lists match those in fillChargeCodes and the other
            // print methods, so a new amount has to be added in each of them.
            if (cardType == 3) {
                if (chargeAmount == 10.0 || chargeAmount == 5.0 || chargeAmount == 7.0 ||
                        chargeAmount == 15.0 || chargeAmount == 25.0) {
                    arrLine.add(new PrintLine(primaryInstruction, 1));
                    arrLine.add(new PrintLine(secondInstruction, 1));
                    arrLine.add(new PrintLine(thirdInstruction, 1));
                    arrLine.add(new PrintLine(fourthInstruction, 1));
                    arrLine.add(new PrintLine(fifthInstruction, 1));
                } else arrLine.add(new PrintLine(primaryInstruction, 1));
            } else if (cardType == 1) {
                if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 9.0 ||
                        chargeAmount == 7.0 || chargeAmount == 2.5 || chargeAmount == 4.25) {
                    arrLine.add(new PrintLine(primaryInstruction, 1));
                    arrLine.add(new PrintLine(secondInstruction, 1));
                    arrLine.add(new PrintLine(thirdInstruction, 1));
                    arrLine.add(new PrintLine(fourthInstruction, 1));
                    arrLine.add(new PrintLine(fifthInstruction, 1));
                } else arrLine.add(new PrintLine(primaryInstruction, 1));
            } else if (cardType == 2) {
                if (chargeAmount == 5.0 || chargeAmount == 7.0 || chargeAmount == 10.0) {
                    arrLine.add(new PrintLine(primaryInstruction, 1));
                    arrLine.add(new PrintLine(secondInstruction, 1));
                    arrLine.add(new PrintLine(thirdInstruction, 1));
                    arrLine.add(new PrintLine(fourthInstruction, 1));
                    arrLine.add(new PrintLine(fifthInstruction, 1));
                } else arrLine.add(new PrintLine(primaryInstruction, 1));
            } else if (cardType == 4) {
                if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 15.0) {
                    arrLine.add(new PrintLine(primaryInstruction, 1));
                    arrLine.add(new PrintLine(secondInstruction, 1));
                    arrLine.add(new PrintLine(thirdInstruction, 1));
                    arrLine.add(new PrintLine(fourthInstruction, 1));
                    arrLine.add(new PrintLine(fifthInstruction, 1));
                    // Type 4 at 10.0 or 15.0 adds the two gift lines, the only amounts for which
                    // fillChargeCodes sets them.
                    if (chargeAmount == 10.0 || chargeAmount == 15.0){
                        arrLine.add(new PrintLine(giftRequest, 1));
                        arrLine.add(new PrintLine(giftCode, 1));
                    }
                } else arrLine.add(new PrintLine(primaryInstruction, 1));
            }
            String time = "الوقت : " + dateTimeHelper.getTime();
            arrLine.add(new PrintLine(time, 1));
            String date = "التاريخ : " + dateTimeHelper.getDate();
            arrLine.add(new PrintLine(date, 1));
            arrLine.add(new PrintLine("-------------------------------------", 1, false, Gravity.CENTER));
            arrLine.add(new PrintLine("خدمة العملاء", 1, false, Gravity.CENTER));
            // Phone and website are added as they are, without the reverseText used in
            // printReceiptCheck.
            String mobile = serviceInfoHelper.getPhone();
            arrLine.add(new PrintLine(mobile, 1, false, Gravity.CENTER));
            String website = (DeviceInfo.websiteHost);
            arrLine.add(new PrintLine(website, 1, false, Gravity.CENTER));

            if (cardType == 4) {
                arrLine.add(new PrintLine("Powered by examplepay", 1, false, Gravity.CENTER));
            }
            arrLine.add(new PrintLine("\n", 1));
            arrLine.add(new PrintLine("\n", 1));
            PrintService.getInstance().print(arrLine, new ProgressListener(this), bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            printerHelper.showErrorDialog(this);
        }
    }

    /*<## fill charge code ##>*/
//==================================================================================================
    private void fillChargeCodes() {
        // Sets cardTitle and up to five instruction lines, plus the gift lines for type 4, from
        // cardType and the exact chargeAmount. The word "code" inside the strings is printed as
        // written, while the real charge code gets its own line in each receipt. For example type
        // 2 at 7.0 gives a balance line and two bundle lines, while type 2 at 12.0 sets only
        // primaryInstruction to the generic text. An unknown card type changes nothing.
        if (cardType == 1) {
            cardTitle = "كارت فودافون";
            if (chargeAmount == 5.0) {
                primaryInstruction = "*858*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 160د قيقة لكل الشبكات صالحة";
                thirdInstruction = "*858*1*code# لمدة 3 ايام";
                fourthInstruction = "لشحن 160 فلكس صالحة لمدة 3 ايام";
                fifthInstruction = "*858*2*code#";
            } else if (chargeAmount == 10.0) {
                primaryInstruction = "*858*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 450د قيقة لكل الشبكات صالحة";
                thirdInstruction = "*858*1*code# لمدة 7 ايام";
                fourthInstruction = "لشحن 450 فلكس صالحة لمدة 7 ايام";
                fifthInstruction = "*858*2*code#";
            } else if (chargeAmount == 9.0) {
                primaryInstruction = "لشحن 400 دقيقة أو وحدة و 50 ميجابايت واتس";
                secondInstruction = "لمدة 4 أيام" + " *858*code#";
                thirdInstruction = "للتحكم في الكارت اطلب *86#";
                fourthInstruction = "لشحن 800 سوشيال ميجابايت و 50 ميجابايت واتس";
                fifthInstruction = " لمدة 4 ايام *858*4*code#";
            } else if (chargeAmount == 7.0) {
                primaryInstruction = "لشحن 340 دقيقة أو وحدة و 10 ميجابايت واتس";
                secondInstruction = "لمدة 3 أيام" + " *858*code#";
                thirdInstruction = "للتحكم في الكارت اطلب *86#";
                fourthInstruction = "لشحن 680 سوشيال ميجابايت و 10 ميجابايت واتس";
                fifthInstruction = "لمدة 3 أيام *858*4*code#";
            } else if (chargeAmount == 2.5) {
                // The 2.5 and 4.25 amounts exist only for type 1, and the print methods need the
                // same exact values to print these five lines.
                primaryInstruction = "لشحن 45 دقيقة أو وحدة و 20 ميجابايت واتس";
                secondInstruction = "صالحة طول اليوم" + " *858*code#";
                thirdInstruction = "للتحكم في الكارت اطلب *86#";
                fourthInstruction = "لشحن 90 سوشيال ميجابايت و 20 ميجابايت واتس";
                fifthInstruction = "صالحة طول اليوم *858*4*code#";
            } else if (chargeAmount == 4.25) {
                primaryInstruction = "لشحن 190 دقيقة أو وحدة و 50 ميجابايت واتس";
                secondInstruction = "صالحة طول اليوم" + " *858*code#";
                thirdInstruction = "للتحكم في الكارت اطلب *86#";
                fourthInstruction = "لشحن 380 سوشيال ميجابايت و 50 ميجابايت واتس";
                fifthInstruction = "صالحة طول اليوم *858*4*code#";
            } else
                primaryInstruction = "*858*code#" + " : للشحن اضغط ";
        } else if (cardType == 2) {
            cardTitle = "كارت أورنج";

            if (chargeAmount == 5.0) {
                primaryInstruction = "*102*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 160 وحدة صالحة لمدة 3 ايام";
                thirdInstruction = "*102*1*code#";
                fourthInstruction = "لشحن 160 سوبرميجا صالحة لمدة 3 ايام";
                fifthInstruction = "*102*2*code#";
            } else if (chargeAmount == 7.0) {
                primaryInstruction = "*102*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 300 وحدة صالحة لمدة 3 ايام";
                thirdInstruction = "*102*1*code#";
                fourthInstruction = "لشحن 300 سوبرميجا صالحة لمدة 3 ايام";
                fifthInstruction = "*102*2*code#";
            } else if (chargeAmount == 10.0) {
                primaryInstruction = "*102*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 450 وحدة صالحة لمدة 3 ايام";
                thirdInstruction = "*102*1*code#";
                fourthInstruction = "لشحن 450 سوبرميجا صالحة لمدة 3 ايام";
                fifthInstruction = "*102*2*code#";
            } else
                primaryInstruction = "للشحن اضغط : # كود الشحن *102# ";

        } else if (cardType == 3) {
            cardTitle = "كارت اتصالات";

            if (chargeAmount == 5.0) {
                primaryInstruction = "*556*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 160 مكس صالحة لمدة 3 ايام";
                thirdInstruction = "*556*1*code#";
                fourthInstruction = "لشحن 160 دقيقة صالحة لمدة 3 ايام";
                fifthInstruction = "*556*2*code#";
            } else if (chargeAmount == 7.0) {
                primaryInstruction = "*556*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 300 مكس صالحة لمدة 3 ايام";
                thirdInstruction = "*556*1*code#";
                fourthInstruction = "لشحن 300 دقيقة صالحة لمدة 3 ايام";
                fifthInstruction = "*556*2*code#";
            } else if (chargeAmount == 10.0) {
                primaryInstruction = "*556*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 450 مكس صالحة لمدة 7 ايام";
                thirdInstruction = "*556*1*code#";
                fourthInstruction = "لشحن 450 دقيقة صالحة لمدة 7 ايام";
                fifthInstruction = "*556*2*code#";
            } else if (chargeAmount == 15.0) {
                primaryInstruction = "*556*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 750 مكس صالحة لمدة 7 ايام";
                thirdInstruction = "*556*1*code#";
                fourthInstruction = "لشحن 750 دقيقة صالحة لمدة 7 ايام";
                fifthInstruction = "*556*2*code#";
            } else if (chargeAmount == 25.0) {
                primaryInstruction = "*556*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 1100 مكس صالحة لمدة 7 ايام";
                thirdInstruction = "*556*1*code#";
                fourthInstruction = "لشحن 1100 دقيقة صالحة لمدة 7 ايام";
                fifthInstruction = "*556*2*code#";
            } else
                primaryInstruction = "*556*code#" + " : للشحن اضغط ";

        } else if (cardType == 4) {
            cardTitle = "كارت وي";

            if (chargeAmount == 5.0) {
                primaryInstruction = "*555*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 200 وحدة صالحة لمدة 3 ايام";
                thirdInstruction = "*566*code#";
                fourthInstruction = "لشحن 250 ميجابايت لمدة 3 ايام";
                fifthInstruction = "*599*code#";

            } else if (chargeAmount == 10.0) {
                primaryInstruction = "*555*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 700 وحدة صالحة لمدة 7 ايام";
                thirdInstruction = "*566*code#";
                fourthInstruction = "لشحن 800 ميجابايت لمدة 7 ايام";
                fifthInstruction = "*599*code#";
                // Only the 10.0 and 15.0 branches set the gift texts; a later pick of 5.0 leaves
                // them as they were, and they are printed only for 10.0 and 15.0.
                giftRequest = "لطلب 100 وحدة هدية لكل الشبكات او انترنت";
                giftCode = "اطلب #501* قبل الشحن";

            } else if (chargeAmount == 15.0) {
                primaryInstruction = "*555*code#" + " لشحن رصيد";
                secondInstruction = "لشحن 1100 وحدة صالحة لمدة 3 ايام";
                thirdInstruction = "*566*code#";
                fourthInstruction = "لشحن 1250 ميجابايت لمدة 3 ايام";
                fifthInstruction = "*599*code#";
                giftRequest = "لطلب 150 وحدة هدية لكل الشبكات او انترنت";
                giftCode = "اطلب #501* قبل الشحن";

            } else
                primaryInstruction = "للشحن اضغط : # كود الشحن *555* ";
        }
    }

    /*<## show dialogs ##>*/
//==================================================================================================
    final void showCardsDialog() {
        // Lists the cards in cardList through CardPrintAdapter under the card type name; cancel
        // goes to ResultOpenListener and print to DeviceChoiceClickListener. FEATURE_NO_TITLE is
        // requested before setContentView, which Dialog requires. The listeners are set after
        // show(), which still works because taps are handled later on the UI thread.
        cardsDialog = new Dialog(this);
        cardsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardsDialog.setContentView(R.layout.dialog_charge_cards);
        Button cancelButton = (Button) cardsDialog.findViewById(R.id.cancelDialog);
        cardsRecycler = cardsDialog.findViewById(R.id.recycleCards);
        Button printButton = cardsDialog.findViewById(R.id.printCard);
        TextView dialogTitle = cardsDialog.findViewById(R.id.cardType);
        // The adapter is given the cardList reference, so the dialog shows the list as it stands
        // when opened.
        CardPrintAdapter cardPrintAdapter = new CardPrintAdapter(ChargeCards.this, cardList);
        cardsRecycler.setLayoutManager(new LinearLayoutManager(ChargeCards.this));
        cardsRecycler.setAdapter(cardPrintAdapter);
        dialogTitle.setText(cardTypeName);
        cardsDialog.show();
        cancelButton.setOnClickListener(new ResultOpenListener(this));
        printButton.setOnClickListener(new DeviceChoiceClickListener(this));
    }

    /**
     * Shows the invoice values from the fields set before this call. It is also where
     * fillChargeCodes runs and selectedCount is captured, so it must come before any charge
     * request or any receipt that prints the instructions. Without enough credit the confirm parts
     * are hidden and the no button shows the not-enough-credit text; yesButton still gets its
     * listener but cannot be tapped while gone.
     */
    final void showAirChargeDialog() {
        confirmDialog = new Dialog(this);
        // The window background is made transparent so only the layout's own drawing shows, and
        // requestWindowFeature still comes before setContentView.
        confirmDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.diaolg_aircharge);
        TextView textBill = confirmDialog.findViewById(R.id.passport_bill);
        TextView textCommision = confirmDialog.findViewById(R.id.passport_commision);
        TextView textServiceCost = confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView textTotalCost = confirmDialog.findViewById(R.id.passport_totalCost);
        TextView textSpace = confirmDialog.findViewById(R.id.textSpace);
        TextView textSure = confirmDialog.findViewById(R.id.textSure);
        Button noButton = (Button) confirmDialog.findViewById(R.id.no);
        yesButton = (Button) confirmDialog.findViewById(R.id.yes);
        textBill.setText(cardValue);
        textServiceCost.setText(serviceCost);
        textTotalCost.setText(totalCost);
        textCommision.setText(commission);
        confirmDialog.show();
        fillChargeCodes();
        if (!hasEnoughCredit) {
            yesButton.setVisibility(View.GONE);
            textSpace.setVisibility(View.GONE);
            textSure.setVisibility(View.GONE);
            noButton.setText(getResources().getString(R.string.notenough_credit));
        }
        // Read at open time, so changing the spinner while the dialog is up does not change the
        // count sent.
        selectedCount = countSpinner.getSelectedItem().toString();
        yesButton.setOnClickListener(new ChargeButtonListener(this));
        noButton.setOnClickListener(new DismissDialogListener(this));
    }

    /*<## Vai PaperPrinter ##>*/
//==================================================================================================
    public void printReceipt() {
        // Draws the receipt for the card at cardIndex onto a bitmap, turns it into black and white
        // with toBinaryBitmap and prints it through the device IPrinter inside an open printer
        // session. It then calls itself for the next card with no pause until the last index. The
        // title and instruction lines come from fillChargeCodes.
        Log.e("** index", "" + cardIndex);
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.newimage);
        // The receipt is 100 px narrower than the background image it is drawn over.
        int receiptWidth = backgroundBitmap.getWidth() - 100;
        // The receipt bitmap is a fixed 1210 px tall, which holds the longest layout below. Anything
        // drawn at a y beyond that falls outside the canvas, so adding lines to the layout below
        // means raising this height.
        int receiptHeight = 1210;

        Bitmap receipt = Bitmap.createBitmap(receiptWidth, receiptHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(receipt);
        ReceiptRenderer renderer = new ReceiptRenderer(canvas, this);
        // The printer handle is taken before the session opens, and the background and logo are
        // drawn before any text.
        IPrinter printer = BasicClass.getDal2().getPrinter();
        PaxPrinterSession.getInstance().open();
        renderer.drawImage(receipt);
        renderer.drawLogo(receipt.getWidth());

        String currentDate = dateTimeHelper.getDate();
        String currentTime = dateTimeHelper.getTime();

        chargeCode = cardList.get(cardIndex).getChargeCode();
        cardSerial = cardList.get(cardIndex).getCardSerial();
        cardValue = cardList.get(cardIndex).getTotalAmount();
        totalCost = cardList.get(cardIndex).getTotalAmount();
        operationNumber = cardList.get(cardIndex).getOperationId();
        referenceNumber = cardList.get(cardIndex).getBillRefNumber();

// Start drawing text
        renderer.setTextSize(38);
        // Each text size is set before the lines that use it. The first lines sit at fixed y
        // positions from 190 to 495, 50 px apart, with 55 px before the larger value line.
        renderer.drawTextCentered(cardTitle, 190);
        renderer.setTextSize(33);
        renderer.drawTextRight("كود الشحن : ", 240);
        renderer.setTextSize(35);
        renderer.drawTextCentered(chargeCode, 290);
        renderer.setTextSize(33);
        renderer.drawTextRight("رقم المسلسل : " + cardSerial, 340);
        renderer.setTextSize(45);
        renderer.drawTextCentered("قيمة الكارت : " + cardValue, 395);
        renderer.setTextSize(33);
        renderer.drawTextRight("اجمالي التكلفة : " + totalCost, 445);
        renderer.drawTextRight("رقم العملية : " + operationNumber, 495);
        // yPos always holds the position of the next line
        int yPos = 545;
        // With a reference number the instructions move down one line to 595; without it they
        // start at 545.
        if (!(StringUtils.isEmpty(referenceNumber))) {
            renderer.drawTextRight("الرقم المرجعي : " + referenceNumber, yPos);
            yPos = 595;
        }

        // For the tallest case, type 4 at 10.0 with a reference number, yPos starts at 595 and
        // seven 35 px lines bring it to 840. The footer then steps by 40 and 50 px to draw the
        // credit line at 1170 and leave yPos at 1210, the bitmap height.
        if (cardType == 3) {
            if (chargeAmount == 10.0 || chargeAmount == 5.0 || chargeAmount == 7.0 ||
                    chargeAmount == 15.0 || chargeAmount == 25.0) {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(secondInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(thirdInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fourthInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fifthInstruction, yPos);
                yPos += 35;
            } else {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
            }
        } else if (cardType == 1) {
            if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 9.0 ||
                    chargeAmount == 7.0 || chargeAmount == 2.5 || chargeAmount == 4.25) {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(secondInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(thirdInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fourthInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fifthInstruction, yPos);
                yPos += 35;
            } else {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
            }
        } else if (cardType == 2) {
            if (chargeAmount == 5.0 || chargeAmount == 7.0 || chargeAmount == 10.0) {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(secondInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(thirdInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fourthInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fifthInstruction, yPos);
                yPos += 35;
            } else {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
            }
        } else if (cardType == 4) {
            if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 15.0) {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(secondInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(thirdInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fourthInstruction, yPos);
                yPos += 35;
                renderer.drawTextCentered(fifthInstruction, yPos);
                yPos += 35;
                if (chargeAmount == 10.0 || chargeAmount == 15.0) {
                    renderer.drawTextCentered(giftRequest, yPos);
                    yPos += 35;
                    renderer.drawTextCentered(giftCode, yPos);
                    yPos += 35;
                }
            } else {
                renderer.drawTextCentered(primaryInstruction, yPos);
                yPos += 35;
            }
        }
        // Footer lines step 40 px, with 50 px after the website. The phone drawn here is
        // DeviceInfo.customerServicePhone, not the stored company phone used by printReceiptCheck
        // and printAirChargeCode.
        renderer.drawTextCentered("-----------------------------------------", yPos);
        yPos += 40;
        renderer.drawTextRight("الوقت : " + currentTime, yPos);
        yPos += 40;
        renderer.drawTextRight("التاريخ : " + currentDate, yPos);
        yPos += 40;
        renderer.drawTextRight("اسم المركز : " + centerName, yPos);
        yPos += 40;
        renderer.drawTextCentered("-----------------------------------------", yPos);
        yPos += 40;
        renderer.drawTextCentered("خدمة العملاء", yPos);
        yPos += 40;
        renderer.drawTextCentered(DeviceInfo.customerServicePhone, yPos);
        yPos += 40;
        renderer.drawTextCentered(DeviceInfo.websiteHost, yPos);
        yPos += 50;
        if (cardType == 4) {
            renderer.drawTextCentered("Powered by examplepay", yPos);
            yPos += 40;
        }
        // The three empty strings are drawn at the same y and add no height.
        renderer.drawTextCentered("", yPos);
        renderer.drawTextCentered("", yPos);
        renderer.drawTextCentered("", yPos);
        // Process and print
        Bitmap binBitmap = toBinaryBitmap(receipt);
        try {
            // fontSet comes before printBitmap, and the session is closed inside the try only
            // after the bitmap has printed. A PrinterDevException is logged, and the loop below
            // still moves on to the next card.
            printer.fontSet(EFontTypeAscii.FONT_24_24, EFontTypeExtCode.FONT_48_24);
            printer.printBitmap(binBitmap);
            PaxPrinterSession.getInstance().close();
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.e("** Error", e.toString());
        }
        // Unlike printReceiptCheck there is no delay and no Result screen at the end; each card
        // adds one nested call.
        if (cardIndex < cardList.size() - 1) {
            cardIndex++;
            printReceipt();
        }

    }
    /*<## Vie Bluetooth Printer ##>*/
//==================================================================================================

    public void pairBluetoothPrinter() {
        // Lists bonded Bluetooth devices whose trimmed name contains one of the listed tokens,
        // keeps at most 10, and offers them in a choice dialog whose pick goes to
        // PrinterSelectListener. getDefaultAdapter returns null on a device without Bluetooth. The
        // exception that follows is caught and the error dialog shows, and because the count stays
        // 0 the no-devices message appears too.
        printerHelper.showProgress(false);
        int i = 0;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bt : pairedDevices) {
                deviceAddresses[i] = bt.getAddress();
                // A device counts only with a non-null name. i advances only on a match, and the
                // loop stops once 10 are stored because the arrays have 10 slots.
                if (bt.getName() != null && (bt.getName().trim().contains("POS") || bt.getName().trim().contains("Razy") ||
                        bt.getName().trim().contains("T12") || bt.getName().trim().contains("RM")
                        || bt.getName().trim().contains("TIII") || bt.getName().trim().contains("AB") ||
                        bt.getName().trim().contains("EC"))) {
                    deviceNames[i] = bt.getName();
                    bluetoothDevices[i] = bt;
                    i++;
                    if (i == 10) {
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            printerHelper.showErrorDialog(this);
        }
        final int pairedCount = i;
        // With no match the message is shown, the progress dialog is closed, and no choice dialog
        // is built.
        if (pairedCount == 0) {
            showMessage(getResources().getString(R.string.unableToFindPairedDevices));
            printerHelper.dismiss();
            return;
        }
        // The dialog gets an array sized to the matches, so it lists no empty rows, and row m is
        // device m in bluetoothDevices.
        String[] deviceNamesTrue = new String[pairedCount];
        for (int m = 0; m < pairedCount; m++) {
            deviceNamesTrue[m] = deviceNames[m];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pairedDevices));
        builder.setOnCancelListener(new DialogCancelListener(this));
        builder.setItems(deviceNamesTrue, new PrinterSelectListener(this));

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Draws the receipt on a 576 px wide PrintCanvas and sends the cropped bitmap to the chosen
     * Bluetooth printer. It reads chargeCode, cardSerial and the other card fields as they stand
     * rather than from cardList, so they must already hold the current card, and fillChargeCodes
     * must have run. It returns "success" whether or not anything was printed.
     */
    public String printBluetoothReceipt() {

        String currentDate = dateTimeHelper.getDate();
        String currentTime = dateTimeHelper.getTime();
        if (bluetoothPrinter != null) {
            PrintCanvas canvas = new PrintCanvas();
            canvas.createCanvas(576);
            canvas.setupCenteredPaint();
            final int canvasMiddle = canvas.getWidth() / 2;
            Drawable drawable = getResources().getDrawable(R.drawable.logo_blutooth);
            // For a logo 200 px wide on the 576 px canvas, the middle is 288, drawablePositionX is
            // 188 and the logo is drawn at x 94. The first text line sits 105 px below half the
            // logo height minus 20.
            final int drawablePositionX = canvasMiddle - (drawable.getIntrinsicWidth() / 2);
            int yPosition = drawable.getIntrinsicHeight() / 2 - 20;
            int xPosition = drawablePositionX / 2;
            canvas.drawImage(xPosition, 0, this, R.drawable.logo_blutooth);
            yPosition += 105;
            canvas.setupBoldLargePaint();
            // The bold large line is drawn with empty text, so it only takes up 50 px of space
            // before the code label.
            canvas.drawTextCenter("", yPosition);
            yPosition += 50;
            canvas.setupNormalPaint();
            canvas.drawTextRight("كود الشحن : ", yPosition);
            yPosition += 45;
            canvas.setupBoldLargestPaint();
            canvas.drawTextCenter(chargeCode, yPosition);
            yPosition += 45;
            canvas.setupNormalPaint();
            canvas.drawTextRight("رقم المسلسل : " + cardSerial, yPosition);
            yPosition += 45;
            canvas.drawTextRight("قيمة الكارت : " + cardValue, yPosition);
            yPosition += 45;
            canvas.drawTextRight("اجمالي التكلفة : " + totalCost, yPosition);
            yPosition += 45;
            canvas.drawTextRight("رقم العملية : " + operationNumber, yPosition);
            yPosition += 50;
            if (!(StringUtils.isEmpty(referenceNumber))) {
                canvas.drawTextRight("الرقم المرجعي : " + referenceNumber, yPosition);
                yPosition += 50;
            }
            if (cardType == 3) {
                if (chargeAmount == 10.0 || chargeAmount == 5.0 || chargeAmount == 7.0 ||
                        chargeAmount == 15.0 || chargeAmount == 25.0) {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(secondInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(thirdInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fourthInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fifthInstruction, yPosition);
                    yPosition += 35;
                } else {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                }
            } else if (cardType == 1) {
                if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 9.0 ||
                        chargeAmount == 7.0 || chargeAmount == 2.5 || chargeAmount == 4.25) {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(secondInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(thirdInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fourthInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fifthInstruction, yPosition);
                    yPosition += 35;
                } else {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                }
            } else if (cardType == 2) {
                if (chargeAmount == 5.0 || chargeAmount == 7.0 || chargeAmount == 10.0) {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(secondInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(thirdInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fourthInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fifthInstruction, yPosition);
                    yPosition += 35;
                } else {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                }
            } else if (cardType == 4) {
                if (chargeAmount == 5.0 || chargeAmount == 10.0 || chargeAmount == 15.0) {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(secondInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(thirdInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fourthInstruction, yPosition);
                    yPosition += 35;
                    canvas.drawTextCenter(fifthInstruction, yPosition);
                    yPosition += 35;
                    if (chargeAmount == 10.0 || chargeAmount == 15.0) {
                        canvas.drawTextCenter(giftRequest, yPosition);
                        yPosition += 35;
                        canvas.drawTextCenter(giftCode, yPosition);
                        yPosition += 35;
                    }
                } else {
                    canvas.drawTextCenter(primaryInstruction, yPosition);
                    yPosition += 35;
                }
            }
            // Footer spacing here is 50 and 45 px, and the phone drawn is
            // DeviceInfo.customerServicePhone.
            canvas.drawTextCenter("-------------------------------------------", yPosition);
            yPosition += 50;
            canvas.drawTextRight("الوقت : " + currentTime, yPosition);
            yPosition += 45;
            canvas.drawTextRight("التاريخ : " + currentDate, yPosition);
            yPosition += 45;
            canvas.drawTextRight("اسم المركز : " + centerName, yPosition);
            yPosition += 50;
            canvas.drawTextCenter("-------------------------------------------", yPosition);
            yPosition += 50;
            canvas.drawTextCenter("خدمة العملاء", yPosition);
            yPosition += 40;
            canvas.drawTextCenter(DeviceInfo.customerServicePhone, yPosition);
            yPosition += 40;
            canvas.drawTextCenter(DeviceInfo.websiteHost, yPosition);
            yPosition += 40;
            if (cardType == 4) {
                canvas.drawTextCenter("Powered by examplepay", yPosition);
                yPosition += 40;
            }
            // The trailing empty lines advance yPosition by 35 px each before getCroppedBitmap is
            // taken.
            canvas.drawText(100, yPosition, "");
            yPosition += 35;
            canvas.drawText(100, yPosition, "");
            yPosition += 35;
            canvas.drawText(100, yPosition, "");
            bluetoothPrinter.printBitmap(canvas.getCroppedBitmap());
        }
        return "success";
    }

    /**
     * Shows a message the user can only close with the done button, whose click goes to
     * DialogCancelClickListener. The dialog is stored in alertDialog, replacing any earlier one.
     */
    public void showMessage(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogCancelClickListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    // Convert bitmap to binary
    public Bitmap toBinaryBitmap(Bitmap inputBitmap) {
        // Turns the receipt into pure black and white for the printer using only the red channel.
        // The threshold is the mean red value over all pixels, and each pixel at or above it
        // becomes opaque white, the rest opaque black. For a white receipt with dark text most
        // pixels have red 255, so the mean sits just below 255; the background stays white and the
        // text turns black. The result is a new RGB_565 bitmap, and the input's pixels are not
        // changed.
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int[] pixels = new int[width * height];
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Calculate average red intensity
        double brightnessSum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int rgb = pixels[index];
                // Masking with 0x00ff0000 and shifting by 16 gives the red byte, 0 to 255.
                int red = (rgb & 0x00ff0000) >> 16; // Extract red component
                brightnessSum += red;
            }
        }
        // The cast truncates the mean, so a mean of 240.7 gives a threshold of 240.
        int averageBrightness = (int) (brightnessSum / (width * height));

        // Convert to binary bitmap based on threshold
        int threshold = averageBrightness;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int red = (pixels[index] & 0x00ff0000) >> 16; // Extract red component
                int color = (red >= threshold) ? 0xff : 0x00;
                // Alpha is forced to 0xff, and the same value is written to red, green and blue.
                pixels[index] = 0xff000000 | color << 16 | color << 8 | color;
            }
        }

        // Create the binary bitmap
        Bitmap binaryBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        binaryBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return binaryBitmap;
    }

    /**
     * Requests the invoice for one card value. The reply is handled by ChargeResponseCallback.
     */
    private void requestCardCode(String cardValue) {
        // The value is sent as text with the fixed version string "v2", the session credentials,
        // this card type's service code and two empty strings.
        chargeApi.getInvoice("v2", cardValue, centerNumber, secretKey, cardCode, "",
                "").enqueue(new ChargeResponseCallback(ChargeCards.this));
    }

    /**
     * Called when a card value is picked. It records the picked position, then asks for a card code
     * only when the network is available.
     */
    @Override
    public void onValueSelected(int position, String amountText, String itemValue) {
        selectedCardIndex = position;
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            // An empty amount only shows a toast; no request is made and chargeAmount keeps its
            // previous value.
            if (amountText.equals(""))
                Toast.makeText(this, getResources().getString(R.string.enterCard), Toast.LENGTH_LONG).show();
            else {
                // chargeAmount is set before the request so the later dialog and receipts match
                // this pick. The request sends "" + chargeAmount, so a parsed amount of 5 goes out
                // as "5.0".
                chargeAmount = dateTimeHelper.parseAmount(amountText);
                printerHelper.showProgress(false);
                requestCardCode("" + chargeAmount);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the view tree under container depth first and empties every EditText it finds. Nested
     * groups are searched by recursion, other views are left alone, and an empty container does
     * nothing.
     */
    public void clearEditTexts(ViewGroup container) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearEditTexts((ViewGroup) view);
            } else if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
        }
    }
}
