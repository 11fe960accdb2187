/*
 * Turns printer status codes into UI steps for the donation fragment. Each code shows a toast.
 * Connecting prints, then disconnects and clears inputs later. A failure shows an error and
 * finishes the activity, and a disconnect opens the result screen. Codes other than these four are
 * ignored.
 */
package app.payment.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterStatusHandler extends Handler {


    private final DonationFragment host;

    PrinterStatusHandler(DonationFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {

        // 100 connecting, 101 connected, 102 failed, 103 disconnected
        switch (msg.what) {
            case 100:
                Toast.makeText(host.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;

            case 101:
                // On connect it prints, then disconnects and clears the form 10 seconds later.
                try {
                    Toast.makeText(host.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    // If printing throws, the delayed disconnect is never posted. The catch shows
                    // the paired-device error and dismisses progress.
                    host.printBluetoothReceipt();
                    // Disconnects 10 seconds later, so printing has time to complete; this
                    // handler's thread is not blocked meanwhile.
                    postDelayed(() -> {
                        if (host.bluetoothPrinter != null) {
                            host.bluetoothPrinter.disconnect();
                        }
                        // The activity's decor view is the top of its view tree, so clearing
                        // starts from the whole window.
                        host.clearInputs((ViewGroup) host.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    host.showMessage(host.getResources().getString(R.string.errorFindPairedDevices));
                    host.progressDialog.dismiss();
                }
                break;
            case 102:
                Toast.makeText(host.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                // Progress is dismissed, then the error dialog shown, then the activity finished,
                // in that order.
                host.progressDialog.dismiss();
                host.progressDialog.showErrorDialog(host.getActivity());
                host.getActivity().finish();
                break;
            case 103:

                Toast.makeText(host.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                host.progressDialog.dismiss();
                Intent in2 = new Intent(host.getActivity(), Result.class);
                // The service id goes to the result screen under "keyR". The flags start it in a
                // fresh task with the old one cleared.
                in2.putExtra("keyR", host.serviceId);
                in2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(in2);
                break;
        }

    }
}
