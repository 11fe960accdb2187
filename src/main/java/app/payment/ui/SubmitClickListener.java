/*
 * Copies the five form fields into the fragment's pending fields, then either shows a fill-all
 * toast or disables the done button, opens a progress dialog and calls fetchRequest.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;

class SubmitClickListener implements View.OnClickListener {
    final ExternalDocFragment owner;

    SubmitClickListener(ExternalDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        owner.pendingBirthDate = owner.birthDateInput.getText().toString();
        owner.pendingName = owner.nameInput.getText().toString();
        owner.pendingMotherName = owner.motherNameInput.getText().toString();
        owner.pendingNationalId = owner.nationalIdInput.getText().toString();
        owner.pendingClientNum = owner.clientNumInput.getText().toString();

        // The birth date counts as unset while its hint still equals the clickHere string, which
        // DateSetListener clears when a date is picked; the date text itself is not checked for
        // emptiness.
        if (owner.pendingName.isEmpty() || owner.pendingMotherName.isEmpty() ||
                owner.pendingNationalId.isEmpty() || owner.pendingClientNum.isEmpty() ||
                owner.birthDateInput.getHint().toString().equals(owner.getResources().getString(R.string.clickHere))) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
        } else {
            owner.doneButton.setClickable(false);
            owner.progress = new DialogHelper(owner.getActivity());
            owner.progress.showProgress(false);
            owner.fetchRequest();

        }

    }
}
