/*
 * Drives the agent sign-up screen. onCreate inflates the layout, binds the inputs and image views,
 * creates the progress and image-encoding helpers, then attaches the click listeners.
 * onActivityResult previews each picked receipt image and stores its encoded string. A create tap
 * that passes the network check runs validateAndSubmit. That method copies every input into a
 * string field and checks them in a fixed order; only if all pass does it call submitRequest,
 * which enqueues createAgent with CreateAccountCallback.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;

import java.io.IOException;

public class CreateNewAcc extends BaseActivity {

    LinearLayout createAccountButton;
    DialogHelper loadingHelper;
    private DateTimeHelper imageEncoder;
    private EditText agentNameInput, agentPasswordInput, centerNameInput, fullNameInput, emailInput, mobileInput, nationalIdInput, cityInput, governorateInput, villageInput;
    private ImageView receiptImage1, receiptImage2, uploadFrontImage, uploadBackImage;
    private LinearLayout uploadFrontLayout, uploadBackLayout;
    private String agentName, agentPassword, centerName, fullName, email, mobile, nationalId, language, city, governorate, village;
    /**
     * These hold the encoded receipt images that submitRequest sends. They start empty, so a
     * submission made without picking an image sends an empty string in that slot.
     */
    private String receiptImage1Data = "", receiptImage2Data = "";

    /**
     * This sends the values last copied by validateAndSubmit, so it must only run after that
     * method has filled the fields. The ninth and tenth arguments are fixed empty strings and the
     * eleventh is always false.
     */
    private void submitRequest() {
        ApiClient.getInstance().createService().createAgent(agentName,
                agentPassword,
                centerName,
                fullName,
                email,
                mobile,
                nationalId,
                language,
                "",
                "",
                false,
                city,
                governorate,
                village,
                receiptImage1Data,
                receiptImage2Data)
                .enqueue(new CreateAccountCallback(this));
    }

    /**
     * loadingHelper must exist before validateAndSubmit shows progress, and imageEncoder must
     * exist before onActivityResult encodes a picked image.
     */
    private void initHelpers() {
        loadingHelper = new DialogHelper(this);
        imageEncoder = new DateTimeHelper();
    }

    private void bindViews() {
        agentNameInput = (EditText) findViewById(R.id.Agent_Name);
        agentPasswordInput = (EditText) findViewById(R.id.Agent_Password);
        centerNameInput = (EditText) findViewById(R.id.Agent_center_Name);
        fullNameInput = (EditText) findViewById(R.id.Agent_full_Name);
        emailInput = (EditText) findViewById(R.id.Agent_Email);
        mobileInput = (EditText) findViewById(R.id.Agent_Mobile);
        nationalIdInput = (EditText) findViewById(R.id.Agent_NationalIdNumber);
        cityInput = (EditText) findViewById(R.id.city);
        governorateInput = (EditText) findViewById(R.id.gov);
        villageInput = (EditText) findViewById(R.id.village);
        createAccountButton = (LinearLayout) findViewById(R.id.createAcc);
        uploadFrontLayout = (LinearLayout) findViewById(R.id.upload);
        uploadBackLayout = (LinearLayout) findViewById(R.id.uploadBack);
        receiptImage1 = (ImageView) findViewById(R.id.imageReceipt1);
        receiptImage2 = (ImageView) findViewById(R.id.imageReceipt2);
        uploadFrontImage = (ImageView) findViewById(R.id.uploadImage);
        uploadBackImage = (ImageView) findViewById(R.id.uploadImageBack);
        uploadBackLayout = (LinearLayout) findViewById(R.id.uploadBack);
        initHelpers();
    }

    private void setListeners() {
        createAccountButton.setOnClickListener(new CreateAccountClickListener(this));
        uploadFrontLayout.setOnClickListener(new UploadFrontClickListener(this));
        uploadBackLayout.setOnClickListener(new UploadBackClickListener(this));
    }

    /**
     * The inputs are read again on each call, so edits made after a failed attempt are picked up
     * on the next tap.
     */
    final void validateAndSubmit() {
        agentName = agentNameInput.getText().toString();
        agentPassword = agentPasswordInput.getText().toString();
        centerName = centerNameInput.getText().toString();
        fullName = fullNameInput.getText().toString();
        email = emailInput.getText().toString();
        mobile = mobileInput.getText().toString();
        nationalId = nationalIdInput.getText().toString();
        city = cityInput.getText().toString();
        governorate = governorateInput.getText().toString();
        village = villageInput.getText().toString();
        language = "ar";

        // Any blank field stops here with the fill-all message, before the format checks run, so a
        // blank mobile never reaches the 11-character check.
        if (agentName.equals("") || agentPassword.equals("") || centerName.equals("")
                || fullName.equals("") || email.equals("") || mobile.equals("") || nationalId.equals("")
                || city.equals("") || governorate.equals("") || village.equals(""))
            Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
        else {
            // The format checks run one at a time and only the first failure is reported. For a
            // mobile of "0123456789" (10 characters), the 11-character toast shows and the ID and
            // email are not checked. The lengths count characters, not digits.
            if (mobile.length() != 11)
                Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.num_11), Toast.LENGTH_LONG).show();
            else if (nationalId.length() != 14)
                Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.num_14), Toast.LENGTH_LONG).show();
            else if (!email.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.invalidemail), Toast.LENGTH_LONG).show();
            } else {
                // The button is made unclickable and the progress dialog shown before the request
                // is enqueued, so a second tap cannot send a duplicate while this one is pending.
                createAccountButton.setClickable(false);
                loadingHelper.showProgress(false);
                submitRequest();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 feeds the first receipt slot and code 2 the second. A cancelled pick or a
        // null intent falls through without any change.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri Uri = data.getData();
            String type;
            // String.valueOf turns a null MIME type into the text "null", so an unknown type fails
            // the image check and shows the toast instead of throwing. Only substrings are tested:
            // "image/png" and "image/jpeg" pass, while "image/gif" does not.
            type = String.valueOf(this.getContentResolver().getType(Uri)).toLowerCase();
            if (type.contains("png") || type.contains("jpeg") || type.contains("jpg")) {
                try {
                    // If decoding throws, the preview and the stored data stay as they were,
                    // because every later line in the block is skipped.
                    Bitmap bmpUrl = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri);
                    receiptImage1.setVisibility(View.VISIBLE);
                    uploadFrontImage.setVisibility(View.GONE);
                    receiptImage1.setImageBitmap(bmpUrl);
                    receiptImage1Data = imageEncoder.encodeImage(bmpUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else
                Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Uri Uri = data.getData();
            String type;
            type = String.valueOf(this.getContentResolver().getType(Uri)).toLowerCase();
            if (type.contains("png") || type.contains("jpeg") || type.contains("jpg")) {
                try {
                    Bitmap bmpUrl = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri);
                    receiptImage2.setVisibility(View.VISIBLE);
                    uploadBackImage.setVisibility(View.GONE);
                    receiptImage2.setImageBitmap(bmpUrl);
                    receiptImage2Data = imageEncoder.encodeImage(bmpUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else
                Toast.makeText(CreateNewAcc.this, getResources().getString(R.string.confirmImage), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById searches it. setListeners
        // in turn needs the views that bindViews assigned.
        setContentView(R.layout.activity_create_new_acc);
        bindViews();
        setListeners();
    }
}
