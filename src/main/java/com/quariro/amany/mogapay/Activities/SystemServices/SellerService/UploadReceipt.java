/*
 * Screen for uploading a payment receipt against a chosen bank. onCreate binds the views, reads
 * the user id and token from UserSession and, if online, shows a DialogHelper progress and
 * requests the bank list; UploadReceiptListCallback handles that reply. A picked image is
 * type-checked, previewed and encoded into receiptImage. submitUploadedReceipt also sends amount,
 * senderName, orderNumber and selectedBankId, which this class never assigns, so other classes
 * must set them before it is called.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.model.bank.BankItem;
import app.api.model.bank.BanksModel;
import app.api.net.ApiClient;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UploadReceipt extends BaseActivity {
    Spinner bankSpinner;
    private LinearLayout uploadButton;
    /**
     * Starts empty and stays empty until a PNG or JPEG is picked, so a submit without a picked
     * image sends an empty string.
     */
    String receiptImage = "";
    private ImageView uploadImageView,backButton,receiptImageView;
    private TextView titleText;
    EditText valueInput,orderNoInput,nameInput;
    LinearLayout doneUploadButton;
    private UserSession session;
    private String sessionUserId,sessionToken;
    String amount,senderName, orderNumber;
    DialogHelper loader;
    ArrayList<String> bankNames;
    /**
     * Sent as a string, and it is 0 until another class sets it.
     */
    int selectedBankId;
    List<BankItem> banks;

    private void initScreen() {
        titleText.setText(getResources().getString(R.string.upload_receipts));
        initSession();
        // When offline, no loader is shown and no bank request is sent; the user only sees a
        // toast.
        boolean isConnect=NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable();
        if (isConnect){
            loader = new DialogHelper(UploadReceipt.this);
            loader.showProgress(false);
            sendReceiptRequest();
        }else {
            Toast.makeText(UploadReceipt.this,getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
    private void sendReceiptRequest() {
        BanksModel banksRequest = new BanksModel();
        banksRequest.setId(sessionUserId);
        banksRequest.setToken(sessionToken);
        // The endpoint takes a list of request objects, so the single id-and-token request is
        // wrapped in a one-element list.
        List<BanksModel> banksRequestList = new ArrayList<>();
        banksRequestList.add(banksRequest);
        Call<List<BankItem>> banksCall = ApiClient.getInstance().createService().bindBanks(banksRequestList);
        // The call runs asynchronously and this method returns at once; the reply goes to
        // UploadReceiptListCallback, which is built with this activity.
        banksCall.enqueue(new UploadReceiptListCallback(this));
    }

    private void initSession() {
        session = new UserSession(this);
        sessionToken = session.getSecretKey();
        sessionUserId = session.getUserId();
    }

    private void init() {
        bankSpinner = (Spinner) findViewById(R.id.spinnerBank);
        uploadImageView = (ImageView) findViewById(R.id.uploadImage);
        valueInput=(EditText) findViewById(R.id.value_receipt);
        doneUploadButton=(LinearLayout) findViewById(R.id.done_upload);
        titleText=(TextView) findViewById(R.id.titleToolbar);
        backButton=(ImageView) findViewById(R.id.back);
        receiptImageView=(ImageView) findViewById(R.id.imageReceipt);
        orderNoInput=(EditText) findViewById(R.id.orderNo_receipt);
        nameInput=(EditText) findViewById(R.id.name_receipt);
        uploadButton=(LinearLayout) findViewById(R.id.upload);
        initScreen();
    }

    /**
     * Must run after init, because each listener is set on a view that init binds.
     */
    private void initActions() {

        doneUploadButton.setOnClickListener(new UploadReceiptSubmitClick(this));

        backButton.setOnClickListener(new UploadReceiptHomeClick(this));

        uploadButton.setOnClickListener(new UploadReceiptUploadClick(this));

        bankSpinner.setOnItemSelectedListener(new UploadReceiptItemSelectedListener(this));

    }

    final void submitUploadedReceipt() {
        ApiClient.getInstance().createService().saveDeposit(sessionUserId,sessionToken,amount,senderName,receiptImage,orderNumber,String.valueOf(selectedBankId)).enqueue(new UploadReceiptSaveCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; any other result is left to the superclass call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                        // String.valueOf turns a null MIME type into the text "null", which
                        // matches none of the checks below and leads to the toast.
                        String mime = String.valueOf(getContentResolver().getType(uri)).toLowerCase();
                        // This is a substring test: "image/png" and "image/jpeg" pass, while
                        // "image/gif" shows the confirmImage toast.
                        if (mime.contains("png") || mime.contains("jpeg") || mime.contains("jpg")) {
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                receiptImageView.setVisibility(View.VISIBLE);
                                uploadImageView.setVisibility(View.GONE);
                                receiptImageView.setImageBitmap(bitmap);
                                DateTimeHelper encodeManager = new DateTimeHelper();
                                // The encoded image replaces receiptImage only after the bitmap
                                // has loaded and the preview has been set.
                                receiptImage = encodeManager.encodeImage(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(UploadReceipt.this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
                        }
                }

            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_receipt);
        // init binds the views and starts the bank request, and initActions then attaches the
        // click and selection listeners to those views.
        init();
        initActions();
    }


}
