/*
 * Forwards a tap on a row's convert control to the adapter's listener as onConvertCredit, with the
 * center number fixed at bind time.
 */
package app.adapter;

import android.view.View;

class CreditConvertClickListener implements View.OnClickListener {

    final CreditAgentAdapter adapter;
    final String number;
    CreditConvertClickListener(CreditAgentAdapter adapter, String number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onConvertCredit(number);
    }
}
