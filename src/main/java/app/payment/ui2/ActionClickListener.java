/*
 * Forwards a click on the attached view to the food bank fragment's listener, reporting the flow
 * as done.
 */
package app.payment.ui2;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    private final FoodBankFragment host;

    ActionClickListener(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        host.listener.onFoodBankDone();
    }
}
