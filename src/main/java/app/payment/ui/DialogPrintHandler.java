/*
 * Turns printer status messages into toasts and actions on an IdAlexFragment. Code 101 prints the
 * receipt, then after ten seconds disconnects printerConnection and passes the window's decor view
 * to clearEditTexts. Code 102 finishes the activity, and 103 opens Home through openIntent. Every
 * failure path dismisses statusCallback, so that field must be set before such a code arrives.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;

class DialogPrintHandler extends Handler {
    final IdAlexFragment fragment;

    DialogPrintHandler(IdAlexFragment idAlexFragment) {
        this.fragment = idAlexFragment;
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
                    this.fragment.printBluetoothReceipt();
                    // The delayed task is posted to this same handler, so it runs on that
                    // handler's thread after the current message has been handled.
                    postDelayed(() -> {
                        if (this.fragment.printerConnection != null) {
                            this.fragment.printerConnection.disconnect();
                        }
                        this.fragment.clearEditTexts((ViewGroup) this.fragment.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    // The exception message follows a fixed prefix, so the user sees the cause.
                    this.fragment.showMessage("خطأ :" + ex.getMessage());
                    this.fragment.statusCallback.dismiss();
                }
                break;
            case 102: // printer connection failed
                Toast.makeText(this.fragment.getActivity(), "فشل الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                this.fragment.statusCallback.dismiss();
                this.fragment.getActivity().finish();
                break;
            case 103: // printer connection lost
                Toast.makeText(this.fragment.getActivity(), "انقطع الاتصال بالطابعة",
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this.fragment.getActivity(), Home.class);
                // The status dialog is dismissed only after the Home screen has been requested.
                this.fragment.openIntent(intent);
                this.fragment.statusCallback.dismiss();
                break;
        }
    }
}
