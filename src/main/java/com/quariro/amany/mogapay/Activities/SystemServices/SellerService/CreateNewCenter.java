/*
 * Form screen that collects a new centre's agent credentials, personal and location details and
 * two images, then submits them in one createAgent call. onCreate inflates the layout, and
 * findViews binds the views and runs initScreen, which loads the session token and user id.
 * setListeners then wires the back button, the submit button and the two upload areas.
 * validateAndSubmit copies the inputs into fields, checks them and calls submitCenter.
 * onActivityResult encodes picked images into the two data strings that submitCenter sends, and
 * CenterCreateCallback receives the server reply.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.net.ApiClient;
import app.payment.receipt.DateTimeHelper;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.io.IOException;

public class CreateNewCenter extends BaseActivity{
    private  ImageView  backButton;
    private TextView titleView;
    /**
     * Form inputs whose text validateAndSubmit copies into the matching string fields below.
     */
    private EditText agentNameInput, agentPasswordInput ,centerNameInput, fullNameInput, mobileInput ,nationalIdInput ,cityInput , governorateInput,villageInput;
    /**
     * Values sent by submitCenter. Only validateAndSubmit fills them, and it calls submitCenter
     * only after every check passes.
     */
    private String agentName, agentPassword ,centerName, fullName ,email, mobile, nationalId ,city, governorate ,village ,language ;
    /**
     * Used here only to turn picked images into strings through encodeImage.
     */
    private DateTimeHelper imageEncoder;
    /**
     * Created afresh on each accepted submit; it is null until the first one.
     */
    DialogHelper loadingDialog;
    LinearLayout addAgentButton;
    private ImageView receiptImage1 , receiptImage2 ,uploadImage, uploadImageBack;
    /**
     * Encoded image strings. Each stays empty until a png, jpeg or jpg image is picked for its
     * slot, and each is sent as it stands.
     */
    private String receiptImage1Data = "" , receiptImage2Data = "";
    private    String  sessionToken, sessionUserId;

    private LinearLayout uploadLayout, uploadBackLayout ;

    /**
     * The arguments are positional, so their order must match the createAgent declaration. The
     * literal true and the fixed language go out on every request.
     */
    private void submitCenter() {

        ApiClient.getInstance().createService().createAgent(agentName, agentPassword ,centerName, fullName ,email, mobile, nationalId ,
                language ,  sessionUserId,sessionToken , true ,city ,governorate ,village ,receiptImage1Data , receiptImage2Data)
                .enqueue(new CenterCreateCallback(this));
    }

    /**
     * imageEncoder must exist before any picked image arrives, and the session must be loaded
     * before submitCenter reads the token and user id.
     */
    private void initScreen() {
        imageEncoder = new DateTimeHelper();
        loadSession();
        titleView.setText(getResources().getString(R.string.createCenter));
    }

    private void loadSession() {
        UserSession session =new UserSession(this);
        sessionToken=session.getSecretKey();
        sessionUserId=session.getUserId();
    }

    /**
     * initScreen is called last because it writes to titleView, which is only bound here.
     */
    private void findViews() {
        titleView =  findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        agentNameInput = findViewById(R.id.Agent_Name);
        agentPasswordInput = findViewById(R.id.Agent_Password);
        centerNameInput = findViewById(R.id.Agent_center_Name);
        fullNameInput = findViewById(R.id.Agent_full_Name);
        mobileInput = findViewById(R.id.Agent_Mobile);
        nationalIdInput = findViewById(R.id.Agent_NationalIdNumber);
        cityInput = findViewById(R.id.city);
        governorateInput = findViewById(R.id.gov);
        villageInput = findViewById(R.id.village);
        addAgentButton = findViewById(R.id.Add_Agent_Button);
        uploadLayout  = findViewById(R.id.upload);
        uploadBackLayout  = findViewById(R.id.uploadBack);
        receiptImage1 =  findViewById(R.id. imageReceipt1);
        receiptImage2=  findViewById(R.id. imageReceipt2);
        uploadImage  = findViewById(R.id.uploadImage);
        uploadImageBack = findViewById(R.id.uploadImageBack);


        initScreen();
    }

    private void setListeners() {
        backButton.setOnClickListener(new CenterHomeClickListener(this));
        addAgentButton.setOnClickListener(new CenterSubmitClickListener(this));
        uploadLayout.setOnClickListener(new CreateCenterUploadListener(this));
        uploadBackLayout.setOnClickListener(new CreateCenterUploadBackListener(this));

        }

    final void validateAndSubmit(){

            agentName = agentNameInput.getText().toString();
            agentPassword = agentPasswordInput.getText().toString();
            centerName = centerNameInput.getText().toString();
            fullName = fullNameInput.getText().toString();
            // The email is not read from the form. It is set to a fixed value, so the checks below
            // only test that value.
            email = "center@mail.example";
            mobile = mobileInput.getText().toString();
            nationalId = nationalIdInput.getText().toString();
            city = cityInput.getText().toString();
            governorate = governorateInput.getText().toString();
            village = villageInput.getText().toString();
            language="ar";

        // Every field must be non-empty. A blank one shows the fill_all_f toast, and nothing is
        // sent.
        if (!agentName.equals("") && !agentPassword.equals("") && !centerName.equals("") && !fullName.equals("") && !email.equals("")
                && !mobile.equals("") && !nationalId.equals("") && !city.equals("") && !governorate.equals("") && !village.equals("")) {

            // The checks run in order, and only the first failure is shown; for example, a
            // 10-digit mobile gives num_11 even if the national ID is also the wrong length.
            if (mobile.length() != 11) {
                Toast.makeText(this, getResources().getString(R.string.num_11), Toast.LENGTH_LONG).show();
            } else if (nationalId.length() != 14) {
                Toast.makeText(this, getResources().getString(R.string.num_14), Toast.LENGTH_LONG).show();
            } else if (!email.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                Toast.makeText(this, getResources().getString(R.string.invalidemail), Toast.LENGTH_LONG).show();
            }
            else{
                // The button is made unclickable before the request so that further taps cannot
                // send a second one.
                addAgentButton.setClickable(false);
                loadingDialog = new DialogHelper(this);
                loadingDialog.showProgress(false);
                submitCenter();

                }
        }else {
            Toast.makeText(this,getResources().getString(R.string.fill_all_f),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 fills the first image slot and 2 fills the second. A cancelled pick or
        // null data changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            Uri imageUri = data.getData();
            Bitmap bitmap = null;
            try {

                // String.valueOf turns a null MIME type into the text null, which matches none of
                // the accepted types, so the toast is shown instead of a crash.
                String typee=String.valueOf(getContentResolver().getType(imageUri)).toLowerCase();
                if(typee.contains("png") || typee.contains("jpeg") || typee.contains("jpg")) {

                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    receiptImage1.setVisibility(View.VISIBLE);
                    uploadImage.setVisibility(View.GONE);

                    receiptImage1.setImageBitmap(bitmap);
                    // The stored string is replaced only after the bitmap loads, so a failed pick
                    // keeps the earlier image data.
                    receiptImage1Data = imageEncoder.encodeImage(bitmap);

                }
                else{
                    Toast.makeText(this,getResources().getString(R.string.confirmImage),Toast.LENGTH_LONG).show();

                }

            } catch (IOException e) {
                // An IOException is only logged. No toast is shown, and the slot's data is left as
                // it was.
                e.printStackTrace();
            }
        }
       else if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
            Uri imageUri = data.getData();
            Bitmap bitmap = null;
            try {

                String typee=String.valueOf(getContentResolver().getType(imageUri)).toLowerCase();
                if(typee.contains("png") || typee.contains("jpeg") || typee.contains("jpg")) {

                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    receiptImage2.setVisibility(View.VISIBLE);
                    uploadImageBack.setVisibility(View.GONE);

                    receiptImage2.setImageBitmap(bitmap);
                    receiptImage2Data = imageEncoder.encodeImage(bitmap);

                }
                else{
                    Toast.makeText(this,getResources().getString(R.string.confirmImage),Toast.LENGTH_LONG).show();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * setContentView must come before findViews, and findViews before setListeners, because each
     * step uses views that the step before it provides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_center);
        findViews();
        setListeners();
    }


}
