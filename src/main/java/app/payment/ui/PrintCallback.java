package app.payment.ui;

import android.os.RemoteException;

import c.c.a.b.e.d_2;

class PrintCallback extends d_2.a_2 {
    final DevicePaymentFragment fragment;

    PrintCallback(DevicePaymentFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void a(int i) throws RemoteException {
        this.fragment.getActivity().runOnUiThread(new NoOpRunnable(this));
    }
}
