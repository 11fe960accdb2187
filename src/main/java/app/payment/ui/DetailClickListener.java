/*
 * Click handler that calls onCommercialRegisterDone on the listener held by the given commercial
 * register fragment.
 */
package app.payment.ui;

import android.view.View;

class DetailClickListener implements View.OnClickListener {

    final CommercialRegisterFragment outer;

    DetailClickListener(CommercialRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.listener.onCommercialRegisterDone();
    }
}
