/*
 * Does for NationalIdFragment what LegacyPrintHandler does for its fragment: 101 prints through
 * printBluetoothReceipt, 102 closes the status dialog and the host activity, 103 opens Home, and
 * 100 only shows a toast.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

/**
 * Handles printer link messages for NationalIdFragment by what code; codes outside 100 to 103
 * are ignored.
 */
class PrintHandler extends Handler {
    /**
     * Held strongly, so the fragment stays reachable while delayed callbacks posted here are
     * pending.
     */
    final NationalIdFragment owner;

    PrintHandler(NationalIdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                Toast.makeText(owner.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            case 101:
                try {
                    Toast.makeText(owner.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // printBluetoothReceipt returns normally even when no sender is set, so the
                    // delayed cleanup is still scheduled in that case.
                    owner.printBluetoothReceipt();
                    // Disconnect follows 10 seconds after printing; an exception while printing
                    // shows the paired-devices error and dismisses the status dialog.
                    postDelayed(() -> {
                        if (owner.printSender != null) owner.printSender.disconnect();
                        // The decor view is the root of the whole window, so every EditText on
                        // screen is emptied.
                        owner.clearEditTexts((ViewGroup) owner.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    owner.showMessage(owner.getActivity().getResources().getString(R.string.errorFindPairedDevices));
                    owner.statusDialogs.dismiss();
                }
                break;

            case 102:
                Toast.makeText(owner.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                owner.statusDialogs.dismiss();
                owner.getActivity().finish();
                break;

            case 103:
                Toast.makeText(owner.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent i = new Intent(owner.getActivity(), Home.class);
                // Home is started without flags, so it is pushed on top of the current task.
                owner.startActivity(i);
                owner.statusDialogs.dismiss();
                break;
        }

    }
}
