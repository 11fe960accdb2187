/*
 * Confirms sending from a dialog. With a network it locks sendButton, shows the fragment's loader,
 * closes the dialog and calls sendReceipt. Without a network it only shows a toast, and the dialog
 * stays open.
 */
package app.payment.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

  class CommercialRegisterSendClickListener implements View.OnClickListener {
    final CommercialRegisterFragment fragment;
    final Dialog dialog;

    CommercialRegisterSendClickListener(CommercialRegisterFragment fragment2, Dialog dialogy) {
      fragment = fragment2;
      dialog = dialogy;
    }

    /**
     * Order matters: the button is locked and the loader shown before sendReceipt starts, so
     * further taps while the request runs cannot send a second one.
     */
    @Override
    public void onClick(View view) {
      // Check network availability
      if (NetworkChecker.getInstance(fragment.getActivity().getApplicationContext()).isNetworkAvailable()) {
        // lock send button
        fragment.sendButton.setClickable(false);

        // פרוגרס דיאלוג
        fragment.loader.showProgress(false);

        // dismiss dialog
        dialog.dismiss();

        // Request Data
        fragment.sendReceipt();
      }
      else {
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
      }
    }
  }
