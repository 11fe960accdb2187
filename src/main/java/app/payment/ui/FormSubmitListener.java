/*
 * Submit handler for the marriage form. It copies all eight text inputs into the fragment's
 * fields. If every one is filled, it locks the pay button, shows a progress dialog and starts the
 * fragment's inquiry; if not, it shows a "fill all fields" toast.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;

class FormSubmitListener implements View.OnClickListener {

    final MarriageFragment outer;

    FormSubmitListener(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MarriageFragment fragment = outer;
        fragment.husbandName = fragment.husbandNameInput.getText().toString();
        fragment.wifeName = fragment.wifeNameInput.getText().toString();
        fragment.husbandNationalId = fragment.husbandNationalIdInput.getText().toString();
        fragment.wifeNationalId = fragment.wifeNationalIdInput.getText().toString();
        fragment.marriageDate = fragment.marriageDateInput.getText().toString();
        fragment.wifeMother = fragment.wifeMotherInput.getText().toString();
        fragment.husbandMother = fragment.husbandMotherInput.getText().toString();
        fragment.clientNumber = fragment.clientNumberInput.getText().toString();
        // isEmpty checks only the length, so a field holding nothing but spaces counts as filled.
        if (!fragment.husbandName.isEmpty() && !fragment.husbandMother.isEmpty() && !fragment.marriageDate.isEmpty()
                && !fragment.wifeName.isEmpty() && !fragment.clientNumber.isEmpty() && !fragment.wifeMother.isEmpty()
                && !fragment.husbandNationalId.isEmpty() && !fragment.wifeNationalId.isEmpty()) {
            // Turning off clickability stops a repeat tap from starting a second inquiry while
            // this one is still running.
            fragment.payButton.setClickable(false);
            // Stored on the fragment and not in a local variable, so that code after sendInquiry
            // can reach the dialog and dismiss it.
            fragment.loadingDialog = new DialogHelper(fragment.getActivity());
            fragment.loadingDialog.showProgress(false);
            fragment.sendInquiry();
        } else {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
        }
    }
}
