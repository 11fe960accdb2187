/*
 * Turns printer status messages for MarriageFragment into UI steps, chosen by the message's what
 * code. 100 shows a connecting toast. 101 prints the bluetooth receipt and schedules cleanup. 102
 * reports a failed connection and finishes the activity. 103 reports a lost connection and opens
 * Home.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

class MarriagePrinterHandler extends Handler {
    final MarriageFragment fragment;

    MarriagePrinterHandler(MarriageFragment fragment) {
        // The no-argument Handler constructor binds to the looper of the creating thread, so that
        // thread must have one and messages are handled there.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The default case is written first, but it only matches codes other than 100 to 103; case
        // order does not change which branch runs.
        switch (msg.what) {
            default:
                break;
            case 100:
                Toast.makeText(fragment.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            case 101:
                try {
                    Toast.makeText(fragment.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    fragment.printBluetoothReceipt();
                    // The sink is notified and the inputs are cleared ten seconds later; the
                    // handler's thread is not blocked meanwhile.
                    postDelayed(() -> {
                        if (fragment.printerSink != null) fragment.printerSink.disconnect();
                        ViewGroup viewGroup = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
                        fragment.clearInputs(viewGroup);
                    }, 10000);
                    return;
                } catch (Exception e) {
                    fragment.showMessage(fragment.getResources().getString(R.string.errorFindPairedDevices));
                    fragment.loadingDialog.dismiss();
                }
                break;

            case 102:
                Toast.makeText(fragment.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                fragment.loadingDialog.dismiss();
                fragment.getActivity().finish();
                break;

            case 103:
                Toast.makeText(fragment.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // Home is started and then the loading dialog is dismissed; unlike code 102, the
                // current activity is not finished here.
                final Intent in = new Intent(fragment.getActivity(), Home.class);
                fragment.startActivity(in);
                fragment.loadingDialog.dismiss();
                break;
        }

    }
}
