/*
 * Turns printer status messages into toasts and actions on a MechanicalDeathFragment. A successful
 * connection prints the receipt, then ten seconds later disconnects bluetoothPrinter and passes
 * the window's decor view to clearEditTexts. A failed or lost connection closes the progress
 * dialog and leaves the screen. Codes 102 and 103, and an exception on 101, dismiss
 * progressDialog, so the fragment must have created it before they arrive.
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
 * Maps printer status codes 100 to 103 to UI feedback for MechanicalDeathFragment; any other code is
 * ignored.
 */
class ActivityPrintHandler extends Handler {
    final MechanicalDeathFragment fragment;

    ActivityPrintHandler(MechanicalDeathFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: // connecting to the printer
                Toast.makeText(this.fragment.getActivity(), "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                break;
            case 101: // printer connected
                try {
                    Toast.makeText(this.fragment.getActivity(), "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                    // The 10000 ms delay gives the printer time after printBluetoothReceipt before
                    // the disconnect and field reset run on this handler.
                    this.fragment.printBluetoothReceipt();
                    postDelayed(() -> {
                        if (this.fragment.bluetoothPrinter != null) {
                            this.fragment.bluetoothPrinter.disconnect();
                        }
                        this.fragment.clearEditTexts((ViewGroup) this.fragment.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    // Any exception from printing or from queuing the reset shows the
                    // paired-devices error string and closes the progress dialog.
                    this.fragment.showMessage(this.fragment.getActivity().getResources()
                            .getString(R.string.errorFindPairedDevices));
                    this.fragment.progressDialog.dismiss();
                }
                break;
            case 102: // printer connection failed
                Toast.makeText(this.fragment.getActivity(), "فشل الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                this.fragment.progressDialog.dismiss();
                // Finishing the hosting activity ends this screen on a failed connection.
                this.fragment.getActivity().finish();
                break;
            case 103: // printer connection lost
                Toast.makeText(this.fragment.getActivity(), "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                // A lost connection instead starts Home through the fragment.
                Intent intent = new Intent(this.fragment.getActivity(), Home.class);
                this.fragment.startActivity(intent);
                this.fragment.progressDialog.dismiss();
                break;
        }
    }
}
