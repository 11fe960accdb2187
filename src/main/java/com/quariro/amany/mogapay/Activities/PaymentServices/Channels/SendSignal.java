/*
 * Card-number payment screen for a fixed serviceCode. SendClickListener reads the card and calls
 * sendRequest, SendSignalCallback stores the quote and calls showConfirmDialog, and
 * PayNowClickListener calls sendPayment. The package-private fields are the shared state these
 * classes read and write. That makes the order matter: loader and cardNumber are set first, then
 * the amount fields, and sendPayment uses them last.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class SendSignal extends BaseActivity {

    LinearLayout sendButton;
    UserSession session;
    private String token;
    private String userId;
    /**
     * The same code is sent with both the enquiry and the payment.
     */
    private String serviceCode = "216";
    DialogHelper loader;
    EditText cardNumberField;
    Button confirmButton;
    Dialog confirmDialog;
    /**
     * Quote values copied from the enquiry reply. billAmount, totalCost and commission are sent
     * back in sendPayment.
     */
    String billAmount, serviceCost, commission, totalCost;
    /**
     * Set from isBalancePayable. When false, showConfirmDialog hides confirmButton.
     */
    boolean hasEnoughCredit;
    private LinearLayout backButton;

    String cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_signal);

        initialization();

        // Runs after initialization because the listeners are attached to the views it finds.
        listeners();
    }

    private void initialization() {
        backButton = findViewById(R.id.back);
        sendButton = findViewById(R.id.enquirySend);
        cardNumberField = findViewById(R.id.cardNumber);
        TextView title = findViewById(R.id.titleToolbar);
        title.setText(getResources().getString(R.string.sendSignal));

        // The secret key and user id are read once here, so a later session change is not seen by
        // this instance.
        loadSession();
    }

    private void loadSession() {
        session = new UserSession(this);
        token = session.getSecretKey();
        userId = session.getUserId();
    }


    final void sendRequest() {
        // Sends "v2", userId, token and serviceCode, with the other arguments empty. The card
        // number is not part of this call.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, token,
                serviceCode, "", "").enqueue(new SendSignalCallback(this));
    }



    private void listeners() {

        backButton.setOnClickListener(new BackToCategoryClickListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));

    }

    final void sendPayment() {
        // Sends the card number with the quoted bill, total and commission. serviceCost is not
        // passed.
        ApiClient.getInstance().createService().payInvoiceWithDate(userId, token, serviceCode, cardNumber,
                "", billAmount, totalCost, commission, "", "", "").enqueue(new SendSignalPaymentCallback(this));
    }

    final void showConfirmDialog() {
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setContentView(R.layout.diaolg_aircharge);

        TextView billText = confirmDialog.findViewById(R.id.passport_bill);
        TextView comText = confirmDialog.findViewById(R.id.passport_commision);
        TextView serviceCostText = confirmDialog.findViewById(R.id.passport_serviceCost);
        TextView totalCostText = confirmDialog.findViewById(R.id.passport_totalCost);
        TextView phoneNo = confirmDialog.findViewById(R.id.phone_number_air);

        LinearLayout phoneLinear = confirmDialog.findViewById(R.id.lin_phone);
        phoneLinear.setVisibility(View.GONE);

        confirmButton = confirmDialog.findViewById(R.id.yes);
        Button cancelButton = confirmDialog.findViewById(R.id.no);

        billText.setText(billAmount);
        comText.setText(commission);
        serviceCostText.setText(serviceCost);
        totalCostText.setText(totalCost);

        phoneNo.setVisibility(View.VISIBLE);


        // Shown before the credit check, so the dialog appears either way.
        confirmDialog.show();

        // Without enough balance only the cancel option is offered
        if (!hasEnoughCredit) {
            // With no credit the form is unlocked and the loader dismissed here, since no payment
            // will follow.
            confirmButton.setVisibility(View.GONE);
            cancelButton.setText(getResources().getString(R.string.notenough_credit));
            sendButton.setClickable(true);
            cardNumberField.setEnabled(true);
            loader.dismiss();
        }


        // Both listeners are set even when confirmButton is hidden. cancelButton runs
        // CloseDialogClickListener, which re-enables sendButton.
        confirmButton.setOnClickListener(new PayNowClickListener(this));
        cancelButton.setOnClickListener(new CloseDialogClickListener(this));

    }


}
