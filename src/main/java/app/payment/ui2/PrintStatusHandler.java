/*
 * Handles printer status messages for the Egypt donation fragment: 100 only shows a toast, 101
 * prints the receipt, 102 shows an error dialog and finishes the activity, and 103 opens the
 * Result screen. Any other code falls through the switch and does nothing.
 */
package app.payment.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrintStatusHandler extends Handler {
    final DonationEgyptFragment host;

    PrintStatusHandler(DonationEgyptFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(host.getActivity(),
                        "جاري الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                return;

            case 101:
                // Any exception while printing shows the paired-device error and dismisses
                // presenter.
                try {
                    Toast.makeText(host.getActivity(),
                            "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                    host.printBluetoothReceipt();
                    // Cleanup waits 10000 ms, that is 10 seconds, after printing starts, then
                    // disconnects the printer if one is set and clears the input fields of the
                    // whole window.
                    postDelayed(() -> {
                        if (host.bluetoothPrinter != null) {
                            host.bluetoothPrinter.disconnect();
                        }
                        host.clearFields((ViewGroup) host.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    String message = host.getResources().getString(R.string.errorFindPairedDevices);
                    host.showAlert(message);
                    host.presenter.dismiss();
                }
                return;

            case 102:
                Toast.makeText(host.getActivity(),
                        "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                host.presenter.dismiss();
                host.presenter.showErrorDialog(host.getActivity());
                // The host activity is finished right after the error dialog is asked to show.
                host.getActivity().finish();
                return;

            case 103:
                Toast.makeText(host.getActivity(),
                        "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                host.presenter.dismiss();
                Intent intent = new Intent(host.getActivity(), Result.class);
                // The fragment's service code reaches Result under the key "keyR".
                intent.putExtra("keyR", host.serviceCode);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);
                return;
        }
    }
}
