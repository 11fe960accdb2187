/*
 * Reacts to printer connection messages for ExtractSuccessFragment, keyed by message.what from 100
 * to 103; other codes are ignored. On connect, the fragment draws the receipt, and ten seconds
 * later the printer is disconnected and the fields are cleared. A failed connection finishes the
 * activity. A lost connection starts the Result activity in a fresh task.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterStatusHandler extends Handler {
    final ExtractSuccessFragment owner;

    PrinterStatusHandler(ExtractSuccessFragment fragment){
        owner = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // connecting to the printer
            case 100:
                Toast.makeText(owner.getActivity(), "جاري الاتصال بالطابعة"
                        , Toast.LENGTH_LONG).show();
                break;
            // connected: print, then disconnect and clear the form
            case 101:
                try {
                    Toast.makeText(owner.getActivity(), "تم الاتصال بالطابعة ",
                            Toast.LENGTH_LONG).show();
                owner.buildPrintCanvas();
                // Gives the printout 10 seconds before closing the connection; the handler's
                // thread is not blocked meanwhile.
                postDelayed(() -> {
                    // printerSink is read when the delayed task runs, not when it is posted, hence
                    // the null check.
                    if (owner.printerSink != null)
                    owner.printerSink.disconnect();
                    // Passing the decor view hands clearFields the root of the whole window.
                    owner.clearFields((ViewGroup)owner.getActivity().getWindow().getDecorView());
                }, 10000);
                }
                catch (Exception ex){
                    // A failure while printing shows the paired-devices error and skips the rest.
                    owner.showError(owner.getActivity().getResources().getString(R.string.errorFindPairedDevices));
                    owner.loadingIndicator.dismiss();
                    return;
                }
                break;
            // connection failed
            case 102:
                Toast.makeText(owner.getActivity(), "فشل الاتصال بالطابعة"
                        , Toast.LENGTH_LONG).show();
                // Unlike a lost connection, a failed connection just closes the current activity.
                owner.loadingIndicator.dismiss();
                owner.getActivity().finish();
                break;
            // connection lost
            case 103:
                Toast.makeText(owner.getActivity(), "انقطع الاتصال بالطابعة"
                        , Toast.LENGTH_LONG).show();
                Intent intent = new Intent(owner.getActivity(), Result.class);
                intent.putExtra("keyR", "13");
                // CLEAR_TASK together with NEW_TASK empties the current task, so Result becomes
                // its only activity and Back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
                owner.loadingIndicator.dismiss();
                return;
        }
    }
}
