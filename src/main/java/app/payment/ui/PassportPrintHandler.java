/*
 * Turns printer status messages into UI steps for PassportFragment. On success it prints the
 * Bluetooth receipt and later frees the printer and clears the form. A connection failure closes
 * the activity, and a disconnection sends the user to the result screen with the task cleared.
 * Each message reads the fragment's activity, printer and loadingController when it arrives, so
 * the fragment must still be attached then.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

/**
 * Message codes: 101 prints, then disconnects and clears the form 10 s later. 102 closes the
 * activity. 103 opens the result screen. Any other code is ignored.
 */
class PassportPrintHandler extends Handler {
    final PassportFragment fragment;

    PassportPrintHandler(PassportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            // Code 100 only shows a toast and changes no state.
            case 100:
                Toast.makeText(fragment.getActivity(), ("جاري الاتصال بالطابعة"), Toast.LENGTH_LONG)
                        .show();
                break;
            case 101:
                // A failure in printBluetoothReceipt, or while scheduling the delayed step, shows
                // the paired-devices error and dismisses loadingController.
                try {
                    Toast.makeText(fragment.getActivity(), ("تم الاتصال بالطابعة "),
                            Toast.LENGTH_LONG).show();

                    fragment.printBluetoothReceipt();

                    // Disconnects and clears the form 10 seconds later, so the printer can finish;
                    // the thread this handler's looper runs on stays free meanwhile.
                    postDelayed(() -> {
                        // printer may be null by the time this runs, so disconnect is then
                        // skipped; the form is cleared either way.
                        if (fragment.printer != null) {
                            fragment.printer.disconnect();
                        }

                        fragment.clearEditTexts((ViewGroup) fragment.getActivity().getWindow().getDecorView());
                    }, 10000);

                } catch (Exception e) {
                    fragment.showMessage(fragment.getResources().getString(R.string.errorFindPairedDevices));
                    fragment.loadingController.dismiss();
                }
                break;
            case 102:
                Toast.makeText(fragment.getActivity(), ("فشل الاتصال بالطابعة"),
                        Toast.LENGTH_LONG).show();
                // loadingController is dismissed before finish closes the activity.
                fragment.loadingController.dismiss();

                fragment.getActivity().finish();

                break;

            case 103:
                Toast.makeText(fragment.getActivity(), ("انقطع الاتصال بالطابعة"),
                        Toast.LENGTH_LONG).show();
                Intent MyIntent = new Intent(fragment.getActivity(), Result.class);
                // Passed to Result as keyR.
                MyIntent.putExtra("keyR", "13");
                // These flags start Result in a new task and drop the existing back stack, so Back
                // does not return to this form.
                MyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(MyIntent);


                fragment.loadingController.dismiss();

                break;

            default:

                break;

        }
    }
}
