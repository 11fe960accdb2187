package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

/**
 * Handles the payment result. It re-enables the form's done button on every failure path except the
 * invalid-key logout, prints on success, and logs out on an invalid secret key.
 */
class PaymentResponseCallback implements Callback<PayBill> {
    final MechanicalBirthFragment owner;

    PaymentResponseCallback(MechanicalBirthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // Closed first so the loading dialog never stays up after any outcome.
        owner.loadingDialog.dismiss();
        owner.doneButton.setClickable(true);
        if (!owner.isAdded()) {
            return;
        }
        // Timeouts get the not-connected message. Every other failure gets one of the two retry
        // messages.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        owner.loadingDialog.dismiss();

        // Non-2xx codes and empty bodies are treated alike.
        if (!response.isSuccessful() || response.body() == null) {
            owner.doneButton.setClickable(true);
            Toast.makeText(owner.getActivity(),
                    owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }

        String responseStr = response.body().getResponse();
        String message = response.body().getMessage();

        // Compared exactly and case-sensitively. A null status throws here.
        if (responseStr.equals("Success")) {
            Toast.makeText(owner.getActivity(),
                    R.string.paiddone, Toast.LENGTH_LONG).show();

            // The printer path is chosen by device name first, compared in lower case, then by
            // printerType, compared exactly. Only the first match runs, and no match prints nothing.
            if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                // Runs printPaxReceipt off this callback's thread.
                new Thread(new PrinterConnectRunnable(this)).start();
            } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                owner.printMorefunReceipt();

            } else if (owner.printerType.equals("wireless")) {
                owner.printWirelessReceipt();

            } else if (owner.printerType.equals("bluetooth")) {
                owner.showPairedDevices();

            }

        } else {
            // The message must match exactly, trailing space included. The done button stays
            // disabled because the user is sent to login.
            if (responseStr.equals("Error") && message.equals("Invalied SecretKey ")) {
                owner.userInfo.clearSession();
                Intent bkLogin = new Intent(owner.getActivity(), Login.class);
                bkLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(bkLogin);
            } else {
                owner.doneButton.setClickable(true);
                Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

}
