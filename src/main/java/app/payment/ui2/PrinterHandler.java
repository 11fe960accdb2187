/*
 * Handles printer messages for FoodBankFragment by code. 100 only shows a toast. 101, the connect
 * case, prints the Bluetooth receipt and schedules the disconnect and input clearing. 102 shows a
 * toast, dismisses progress, shows the error dialog and finishes the activity. 103 dismisses
 * progress and starts the Result screen in a fresh task with the fragment's serviceId. Other codes
 * are ignored.
 */
package app.payment.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

class PrinterHandler extends Handler {
    final FoodBankFragment fragment;
    PrinterHandler(FoodBankFragment fragment) { this.fragment = fragment; }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 100:
                Toast.makeText(this.fragment.getActivity(),"جاري الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                break;
            case 101:
                try {
                    Toast.makeText(this.fragment.getActivity(),"تم الاتصال بالطابعة ",Toast.LENGTH_LONG).show();
                    // On connect, the receipt is printed first. Disconnecting and clearing the
                    // inputs follow 10 seconds later.
                    this.fragment.printBluetoothReceipt();
                    // This handler's thread is not blocked meanwhile, so other messages to this
                    // handler are still processed.
                    postDelayed(() -> {
                        // Checked when the delayed task runs, ten seconds after posting, not when
                        // it was scheduled.
                        if(this.fragment.bluetoothPrinter!=null)
                            this.fragment.bluetoothPrinter.disconnect();
                        // Passes the activity's whole decor view as the root to clear from.
                        this.fragment.clearInputs((ViewGroup) this.fragment.getActivity().getWindow().getDecorView());
                    }, 10000L);

                } catch (Exception e) {
                    // A failure while printing shows the paired-device error.
                    this.fragment.showMessage(this.fragment.getResources().getString(R.string.errorFindPairedDevices));
                    this.fragment.presenter.dismiss();
                }

                break;
            case 102:
                Toast.makeText(this.fragment.getActivity(),"فشل الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                this.fragment.presenter.dismiss();
                this.fragment.presenter.showErrorDialog(this.fragment.getActivity());
                // finish runs right after the error dialog is requested and ends the activity
                // hosting the fragment.
                this.fragment.getActivity().finish();
                break;
            case 103:
                Toast.makeText(this.fragment.getActivity(),"انقطع الاتصال بالطابعة",Toast.LENGTH_LONG).show();
                this.fragment.presenter.dismiss();
                Intent intent=new Intent(this.fragment.getActivity(), Result.class);
                intent.putExtra("keyR",this.fragment.serviceId);
                // CLEAR_TASK with NEW_TASK replaces the current task, so back does not return to
                // this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);

                break;
            default:
                break;
        }

    }
}
