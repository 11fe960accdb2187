/*
 * Submit handler for AddSubscriptionFragment. It copies the form into the fragment's fields and
 * checks that six of them are non-empty; the price is not checked. Only then does it lock the
 * button, open a progress dialog and send the request; otherwise it asks the user to fill all
 * fields.
 */
package app.subscription;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;

import com.quariro.amany.mogapay.R;

class SubmitClickListener implements View.OnClickListener {
    final AddSubscriptionFragment fragment;

    SubmitClickListener(AddSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.readFields();
        if (!fragment.customerName.equals("") && !fragment.mobile.equals("") && !fragment.address.equals("") &&
                !fragment.owner.equals("") && !fragment.governorate.equals("") && !fragment.number.equals("")) {
            // Disabled so repeated taps cannot send duplicate requests. SubscribeCallback makes it
            // clickable again on every outcome except success and session expiry.
            fragment.sendButton.setClickable(false);
            fragment.loadingDialog = new DialogHelper(fragment.getActivity());
            fragment.loadingDialog.showProgress(false);
            fragment.submitSubscription();
        } else
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
    }
}
