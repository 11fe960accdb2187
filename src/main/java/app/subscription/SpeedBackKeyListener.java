package app.subscription;

import android.view.KeyEvent;
import android.view.View;

class SpeedBackKeyListener implements View.OnKeyListener {
    final SpeedFragment fragment;

    SpeedBackKeyListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {

        // Only the key-up of Back is consumed, so onDismiss runs once per press while the
        // key-down passes on.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.listener.onDismiss();
            return true;
        } else
            return false;
    }
}
