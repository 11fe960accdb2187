/*
 * Submit handler for FirstBirthFragment. When the network is available, it copies six text fields
 * into the fragment's string fields. Only if all six are non-empty does it lock the pay button,
 * show a new loading dialog and call Reques_Info_service.
 */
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
        if (NetworkChecker.getInstance(screen.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // The values are stored on the fragment before validation, so its fields hold the
            // latest input even when validation fails.
            screen.strName = screen.name_in_firstBirth.getText().toString();
            screen.strDate = screen.date_in_firstBirth.getText().toString();
            screen.strMothername = screen.mothername_In_firstBirth.getText().toString();
            screen.strGov = screen.gov_in_firstBirth.getText().toString();
            screen.strClientNum = screen.clientNum_in_firstBirth.getText().toString();
            screen.strNationalid = screen.nationalD_in_firstBirth.getText().toString();
            // Only isEmpty is checked, so whitespace-only input passes.
            if (!screen.strName.isEmpty() && !screen.strNationalid.isEmpty() && !screen.strGov.isEmpty()
                    && !screen.strDate.isEmpty() && !screen.strMothername.isEmpty() && !screen.strClientNum.isEmpty()) {
                // Disabling pay blocks a second request while this one is pending. A new
                // DialogHelper is created on each valid submit.
                screen.payButton.setClickable(false);
                screen.loadingDialog = new DialogHelper(screen.getActivity());
                screen.loadingDialog.showProgress(false);
                screen.Reques_Info_service();
            } else {
                Toast.makeText(screen.getActivity(), screen.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(screen.getActivity(), screen.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
