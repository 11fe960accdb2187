/*
 * Pay button handler for the Beit Zakah form. After a network check it reads amount, name and
 * phone, requires all three to be non-empty, then locks payLayout, shows progress and calls
 * sendRequest.
 */
package app.payment.ui2;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class SubmitPaymentClickListener implements View.OnClickListener {
    final BeitZakahFragment host;

    SubmitPaymentClickListener(BeitZakahFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker
                .getInstance(host.getActivity().getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            host.enteredAmount = host.valueField.getText().toString();
            host.customerName = host.beitNameField.getText().toString();
            host.phoneNumber = host.phoneField.getText().toString();
            if (!host.phoneNumber.isEmpty() && !host.enteredAmount.isEmpty()
                    && !host.customerName.isEmpty()) {
                host.payLayout.setClickable(false);
                // statusController has to be set before sendRequest because
                // PaymentResponseCallback dismisses it on every outcome.
                host.statusController = new DialogHelper(host.getActivity());
                host.statusController.showProgress(false);
                // The selected spinner id plus one becomes beitCode: id 0 gives "1" and id 1 gives
                // "2"; for any other code beitName keeps its earlier value.
                int position = Integer.parseInt("" + host.spinner.getSelectedItemId()) + 1;
                host.beitCode = String.valueOf(position);
                if (host.beitCode.equals("1"))
                    host.beitName = "بيت الصدقات - الأزهر";
                else if (host.beitCode.equals("2"))
                    host.beitName = "بيت الزكاة - الأزهر";

                host.sendRequest();
            } else {
                Toast.makeText(host.getActivity(), host.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
