/*
 * Click handler that closes SpeedFragment by calling onDismiss on the listener stored in the
 * fragment's listener field.
 */
package app.subscription;

import android.view.View;

class SpeedBackClickListener implements View.OnClickListener {
    final SpeedFragment fragment;

    SpeedBackClickListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onDismiss();
    }
}
