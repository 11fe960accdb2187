package app.payment.receipt;

import android.os.Build;

/**
 * Fixed receipt-footer texts and the device name that selects the built-in printer vendor.
 */
public class DeviceInfo {

    /**
     * Printed last in the receipt footer.
     */
    public static final String websiteHost = "www.app.example";

    /**
     * The customer-service line printed under "خدمة العملاء".
     */
    public static final String customerServicePhone = "00000";

    /**
     * Manufacturer and model; callers look for "pax" or "morefun" in it.
     */
    public static String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
}
