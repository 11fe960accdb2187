/*
 * Printer-type picker: it finds its views, sets the toolbar title, creates a UserSession and
 * checks the radio button that matches the stored printer type, then gives back and done their
 * listeners. PrinterConfirmListener reads printerGroup and writes through printerPrefs, so both
 * must be set before the screen accepts clicks.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class ChangePrinter extends BaseActivity {
    private LinearLayout doneButton;
    private TextView toolbarTitle;
    private ImageView backButton;
    RadioGroup printerGroup;
    private RadioButton bluetoothButton,wirelessButton;
    UserSession printerPrefs;

    /**
     * Besides setting the title, this creates printerPrefs and only then calls
     * selectCurrentPrinter, which reads it; reversing the two steps would read a null field.
     */
    private void setupToolbar() {
        toolbarTitle.setText(getResources().getString(R.string.change_type));

        printerPrefs =new UserSession(this);
        selectCurrentPrinter();
    }

    private void initViews() {
        toolbarTitle=findViewById(R.id.titleToolbar);
        backButton=findViewById(R.id.back);
        doneButton=findViewById(R.id.done_choosePrinter);
        printerGroup=findViewById(R.id.radioGroupPrinter);
        bluetoothButton=findViewById(R.id.bluetooth_printer);
        wirelessButton=findViewById(R.id.wirless_printer);

        // Called last, because setupToolbar needs toolbarTitle and both radio buttons to be found
        // already.
        setupToolbar();
    }

    private void setListeners() {
        backButton.setOnClickListener(new PrinterHomeListener(this));
        doneButton.setOnClickListener(new PrinterConfirmListener(this));
    }

    /**
     * "bluetooth" and "wireless" are the same strings that PrinterConfirmListener saves; any other
     * value leaves both buttons as the layout sets them.
     */
    private void selectCurrentPrinter() {
        if ( printerPrefs.getPrinterType().equals("bluetooth")){
            bluetoothButton.setChecked(true);
            wirelessButton.setChecked(false);
        }
        else if (printerPrefs.getPrinterType().equals("wireless")){
            wirelessButton.setChecked(true);
            bluetoothButton.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_printer);

        initViews();
        setListeners();
    }
}
