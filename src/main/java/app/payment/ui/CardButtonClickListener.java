/*
 * Click listener that calls onFirstBirthDone on the FirstBirthFragment's listener, whatever view
 * was clicked.
 */
package app.payment.ui;

import android.view.View;

class CardButtonClickListener implements View.OnClickListener {
    final FirstBirthFragment screen;

    CardButtonClickListener(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.listener.onFirstBirthDone();
    }
}
