package app.payment.ui2;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the spinner position to a fixed amount with the field locked, or to an empty field open for
 * entry.
 */
class AmountSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final FoodBankFragment host;

    AmountSpinnerListener(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // donationTypeCode is the 1-based position as text; position 0 gives "1". serviceNames needs an
        // entry for every position the spinner can report.
        host.donationTypeCode = pos + 1 + "";
        host.donationTypeName = host.serviceNames.get(pos);

        // Positions 0-5 and 10 lock the field and make enteredAmount match the text shown.
        if (pos == 0) {
            host.amountInput.setText("150");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "150";

        } else if (pos == 1) {
            host.amountInput.setText("130");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "130";
        } else if (pos == 2) {
            host.amountInput.setText("35");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "35";
        } else if (pos == 3) {
            host.amountInput.setText("27000");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "27000";
        } else if (pos == 4) {
            host.amountInput.setText("23800");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "23800";
        } else if (pos == 5) {
            // The decimal part is kept, so enteredAmount is "3400.0" and not "3400".
            host.amountInput.setText("3400.0");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            host.enteredAmount = "3400.0";
        } else if (pos == 6) {
            // Positions 6-9 clear the field and accept whole numbers only. enteredAmount is not
            // reset here, so it keeps the last fixed amount until FormSubmitListener reads the
            // field.
            host.amountInput.setText("");
            host.amountInput.setFocusableInTouchMode(true);
            host.amountInput.setEnabled(true);
            host.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (pos == 7) {
            host.amountInput.setText("");
            host.amountInput.setFocusableInTouchMode(true);
            host.amountInput.setEnabled(true);
            host.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (pos == 8) {
            host.amountInput.setText("");
            host.amountInput.setFocusableInTouchMode(true);
            host.amountInput.setEnabled(true);
            host.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (pos == 9) {
            host.amountInput.setText("");
            host.amountInput.setFocusableInTouchMode(true);
            host.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            host.amountInput.setEnabled(true);
        } else if (pos == 10) {
            host.amountInput.setText("120");
            host.amountInput.setFocusableInTouchMode(false);
            host.amountInput.setEnabled(false);
            // Any position above 10 changes only donationTypeCode and donationTypeName.
            host.enteredAmount = "120";
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
