/*
 * When the bound device-service process dies, clears the owner's service and binds again. The
 * clear must come first, since connectToService returns early while service is set.
 */
package com.quariro.amany.mogapay.Printer.PaxPrinter;

import android.os.IBinder;
import android.util.Log;

class BinderDeathRecipient implements IBinder.DeathRecipient {
    final PaxServiceConnection connection;
    BinderDeathRecipient(PaxServiceConnection connection) {
        this.connection = connection;
    }
    @Override
    public void binderDied() {
        Log.d("** Message", "======binderDied======");
        connection.owner.service = null;
        connection.owner.connectToService();
    }
}
