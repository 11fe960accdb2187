package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Form submission listener
 */
class CardSubmitListener implements View.OnClickListener {
    final FirstBirthFragment screen;

    CardSubmitListener(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Offline submits only show a toast; nothing is read or sent.
        if (NetworkChecker.getInstance(screen.getActivity().getApplicationContext()).isNetworkAvailable()) {
            screen.payerName = screen.nameInput.getText().toString();
            screen.payerPhone = screen.dateInput.getText().toString();
            screen.payerGovernorate = screen.motherNameInput.getText().toString();
            screen.payerMotherName = screen.governorateInput.getText().toString();
            screen.phoneNumber = screen.phoneInput.getText().toString();
            screen.payerDate = screen.nationalIdInput.getText().toString();
            // All six fields must be non-empty; whitespace-only input passes this check.
            if (!screen.payerName.isEmpty() && !screen.payerDate.isEmpty() && !screen.payerMotherName.isEmpty()
                    && !screen.payerPhone.isEmpty() && !screen.payerGovernorate.isEmpty() && !screen.phoneNumber.isEmpty()) {
                // Disabled before the request so a second tap cannot submit twice.
                screen.payButton.setClickable(false);
                // A new dialog each submit, stored on the screen so PrinterMessageHandler and
                // other callers can dismiss it later.
                screen.loadingDialog = new DialogHelper(screen.getActivity());
                screen.loadingDialog.showProgress(false);
                screen.requestClientInfo();
            } else {
                Toast.makeText(screen.getActivity(), screen.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(screen.getActivity(), screen.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
