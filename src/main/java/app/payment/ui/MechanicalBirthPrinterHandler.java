package app.payment.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

/**
 * Reacts to Bluetooth printer states 100 to 103 for MechanicalBirthFragment; any other code is
 * ignored.
 */
class MechanicalBirthPrinterHandler extends Handler
{
  final MechanicalBirthFragment fragment;

  MechanicalBirthPrinterHandler(MechanicalBirthFragment fr)
  {
    fragment = fr;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      // The disconnect and the form clearing happen 10 s after printBluetoothReceipt, without
      // blocking this handler's thread. A failure while printing shows the paired devices error.
      case 101: // Printer connected
      try
      {
        Toast.makeText(fragment.getActivity(), "تم الاتصال بالطابعة ", Toast.LENGTH_LONG).show();
        fragment.printBluetoothReceipt();

        // Disconnect and clear after 10 s
        postDelayed(() -> {

          // Disconnect bluetooth printer
          if (fragment.bluetoothPrinter != null)
          {
            fragment.bluetoothPrinter.disconnect();
          }

          // Clear fragment edit texts
          ViewGroup parent = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
          fragment.clearEditTexts(parent);
        }, 10000);

      }
      catch (Exception e)
      {
        fragment.showMessage(fragment.getActivity().getResources().getString(R.string.errorFindPairedDevices));
        fragment.loadingDialog.dismiss();
      }
      break;

      case 100: // Printer connecting
        Toast.makeText(fragment.getActivity(), "جاري الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        break;

      // A failed connection closes the screen, while a lost one opens Home without clearing the
      // stack.
      case 102: // Connection failed
        Toast.makeText(fragment.getActivity(), "فشل الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        fragment.loadingDialog.dismiss();
        fragment.getActivity().finish();
        break;

      case 103: // Connection lost
        Toast.makeText(fragment.getActivity(), "انقطع الاتصال بالطابعة", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(fragment.getActivity(), Home.class);
        fragment.startActivity(intent);
        fragment.loadingDialog.dismiss();
        break;
    }
  }
}
