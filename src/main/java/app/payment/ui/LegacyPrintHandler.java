/*
 * Receives printer-link messages for a DivorceFragment and acts on Message.what. Each known code
 * shows a toast. Code 101 also prints the device receipt and later closes the link and empties the
 * form. Code 102 closes the progress dialog and the host activity, and 103 opens Home. Unknown
 * codes do nothing.
 */
package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

class LegacyPrintHandler extends Handler {
    /**
     * Every branch reaches the screen through owner.getActivity(), so the fragment must still be
     * attached when a message is handled.
     */
    final DivorceFragment owner;

    LegacyPrintHandler(DivorceFragment owner) {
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
                    owner.printDeviceReceipt();
                    // The link stays open for 10 seconds after printing, then is closed and the
                    // form cleared; an exception while printing shows the paired-devices error
                    // and dismisses progress.
                    postDelayed(() -> {
                        if (owner.printCallback != null) owner.printCallback.disconnect();
                        // Starting from the window's decor view clears every EditText in the
                        // activity, not only those in the fragment's layout.
                        owner.clearEditTexts((ViewGroup) owner.getActivity().getWindow().getDecorView());
                    }, 10000);
                } catch (Exception e) {
                    owner.showMessage(owner.getActivity().getResources().getString(R.string.errorFindPairedDevices));
                    owner.progress.dismiss();
                }
                break;

            case 102:
                Toast.makeText(owner.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                owner.progress.dismiss();
                // Closes the screen after a failed connection instead of leaving the form open.
                owner.getActivity().finish();
                break;

            case 103:
                Toast.makeText(owner.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
                Intent i = new Intent(owner.getActivity(), Home.class);
                owner.startActivity(i);
                owner.progress.dismiss();
                break;
        }

    }
}
