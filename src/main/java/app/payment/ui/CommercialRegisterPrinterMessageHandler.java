/*
 * Handles printer connection messages on this handler's thread, keyed by the what codes 100 to
 * 103, and shows a fixed toast for each. Code 101 prints the Bluetooth receipt and schedules the
 * disconnect and form reset. Code 102 dismisses the loader and finishes the hosting activity. Code
 * 103 opens Result as a new cleared task with keyR set to "13". Codes outside 100 to 103 are
 * ignored.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class CommercialRegisterPrinterMessageHandler extends Handler {
    final CommercialRegisterFragment activity;

    CommercialRegisterPrinterMessageHandler(CommercialRegisterFragment activity) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // this object must be built on a thread that has one, such as the main thread.
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(this.activity.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(this.activity.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
                    this.activity.printBluetoothReceipt();
                    // Disconnects and clears the form 10,000 ms after printing, so the printer can
                    // finish; later messages are handled meanwhile.
                    postDelayed(() -> {
                        // With no printListener kept, the delayed task only clears the form.
                        if (this.activity.printListener != null) {
                            this.activity.printListener.disconnect();
                        }
                        this.activity.clearEditTexts((ViewGroup) this.activity.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception ex) {
                    // When printBluetoothReceipt throws, postDelayed is never reached, so no
                    // disconnect or form reset is scheduled; this path only shows the
                    // paired-devices error and dismisses the loader.
                    this.activity.showMessage(
                            this.activity.getActivity().getResources().getString(R.string.errorFindPairedDevices)
                    );
                    this.activity.loader.dismiss();
                }
                break;
            case 102:
                Toast.makeText(this.activity.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                this.activity.loader.dismiss();
                // A failed connection ends the hosting activity instead of returning to the form.
                this.activity.getActivity().finish();
                break;
            case 103:
                Toast.makeText(this.activity.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this.activity.getActivity(), Result.class);
                intent.putExtra("keyR","13");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.loader.dismiss();
                break;
        }
    }
}
