package app.payment.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.quariro.amany.mogapay.Printer.PaxPrinter.BasicClass;

import java.util.List;

import app.device.remote.aidl.DevicePrinter;
import app.device.remote.aidl.DeviceService;
import app.printing.PrintCallback;
import app.printing.PrintLine;

/**
 * Prints receipts on the device print service that BasicClass binds. A job's lines go to the service's printer
 * in list order; the service prints them and reports the result to the job's callback when done.
 */
public class PrintService {
    private static final PrintService instance = new PrintService();
    private static DeviceService service;

    public static PrintService getInstance() {
        return instance;
    }

    /** Forgets the service of an earlier binding; attach() gives the new one. */
    public static void init() {
        service = null;
    }

    public static void attach(BasicClass owner) throws RemoteException {
        service = owner.getService();
    }

    public void print(List<PrintLine> lines, PrintCallback callback, Bundle options) throws RemoteException {
        if (service == null) {
            throw new RemoteException("device service not bound");
        }
        DevicePrinter printer = service.getPrinter();
        for (PrintLine line : lines) {
            if (line.getImage() != null) {
                printer.addImage(line.getImage());
            }
            printer.addText(line.getText(), line.getSize(), line.isBold(), line.getGravity());
        }
        printer.startPrint(callback);
    }
}
