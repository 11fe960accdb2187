// Stand-in for the terminal's built-in ("wireless") printer, which no machine here has. It records each printed
// line (a logo as "<logo name>", an image as "<image WxH>"); a run reads the receipt back with
// PrinterManager.getInstance().getPrinted() (and may clear it), and may set the paper/battery state it reports.
package app.payment.printer;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrinterManager {
    private static final PrinterManager instance = new PrinterManager();
    private final List<String> printed = new CopyOnWriteArrayList<>();
    /** 0 no paper, 1 ok, 2 printing error. */
    private int status = 1;
    private boolean batteryOk = true;

    public static PrinterManager getInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public boolean isBatteryOk() {
        return batteryOk;
    }

    public void printLogo(int drawableRes, Context context) {
        printed.add("<logo " + context.getResources().getResourceEntryName(drawableRes) + ">");
    }

    public void printImage(byte[] data, int width, int height) {
        printed.add("<image " + width + "x" + height + ">");
    }

    public void printText(String text, boolean flag) {
        printed.add(text);
    }

    public void printCentered(String text, boolean flag) {
        printed.add(text);
    }

    public void printText(String text) {
        printed.add(text);
    }

    public void printText(String text, int size) {
        printed.add(text);
    }

    /** The lines printed so far, oldest first. */
    public List<String> getPrinted() {
        return printed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBatteryOk(boolean batteryOk) {
        this.batteryOk = batteryOk;
    }
}
