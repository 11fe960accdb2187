// Stand-in for the PAX DAL SDK (a device): tells the SDK's error enums which language their messages take.
package com.pax.dal.utils;

import java.util.Locale;

public class Utils {
    public static boolean isZh() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
