/*
 * Runs an Android inquiry screen: onCreate inflates the layout and calls init, which binds the
 * views, sets the toolbar title and caches the user id and secret key from UserSession, then
 * attaches listener objects that each receive this activity. sendInquiry passes those cached
 * values and number_Phone to getInvoice.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class BeinSportInquiry extends BaseActivity {

    private TextView title;
    EditText phone;
    LinearLayout show_res;
    DialogHelper dialogHelper;
    private ImageView back;
    UserSession session;
    private String secretKey;
    private String userId;
    /**
     * sendInquiry sends this field, not the phone EditText's text, and this class never assigns
     * it.
     */
    String number_Phone;

    private void initialization() {
        title = (TextView) findViewById(R.id.titleToolbar);
        back = (ImageView) findViewById(R.id.back);
        phone = (EditText) findViewById(R.id.phoneNum_Bein);
        show_res = (LinearLayout) findViewById(R.id.show_res_Bein);

        title.setText(getResources().getString(R.string.beinSport));
        TextView toolbar = (TextView) findViewById(R.id.titleToolbar);
        toolbar.setText(getResources().getString(R.string.beinSport));
        loadSession();
    }

    final void sendInquiry() {

        // Uses the userId and secretKey cached by loadSession, so initialization must have run
        // first.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey, "127", number_Phone, "").enqueue(new InquiryCallback(this));
    }

    /**
     * The credentials are read once, so sendInquiry keeps using these copies until loadSession
     * runs again.
     */
    private void loadSession() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    private void init() {

        initialization();

        // This must follow initialization, because back and show_res stay null until findViewById
        // assigns them.
        back.setOnClickListener(new OpenCategoryListener(this));
        show_res.setOnClickListener(new InquiryClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since findViewById only finds views in the inflated
        // content.
        setContentView(R.layout.activity_bein_sport_inquiry);
        init();

    }
}
