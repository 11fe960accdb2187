/*
 * Click listener shared by two fragments. Each constructor sets exactly one of the two fields, and
 * onClick reports completion to whichever owner is non-null, checking the NationalIdFragment path
 * first.
 */
package app.payment.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MechanicalDeathFragment fragment;

    final NationalIdFragment owner;

    BackClickListener(MechanicalDeathFragment devicePaymentFragment) {
        this.fragment = devicePaymentFragment;
        this.owner = null;
    }

    BackClickListener(NationalIdFragment owner) {
        this.fragment = null;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner != null) {
            owner.callback.onNationalIdDone();
            return;
        }
        this.fragment.finishListener.onMechanicalDeathDone();
    }
}
