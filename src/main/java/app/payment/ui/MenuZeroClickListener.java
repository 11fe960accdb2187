/*
 * Click listener that calls onCommercialRegister on the AdminServicesFragment's listener for any
 * click on its view.
 */
package app.payment.ui;

import android.view.View;

/**
 * Forwards the click to the fragment's listener
 */
class MenuZeroClickListener implements View.OnClickListener {
    final AdminServicesFragment menu;

    MenuZeroClickListener(AdminServicesFragment menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.listener.onCommercialRegister();
    }
}
