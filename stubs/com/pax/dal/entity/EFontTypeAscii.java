// Stand-in for the PAX DAL SDK (a device): font sizes of ASCII text (width_height), the ones the app sets.
package com.pax.dal.entity;

public enum EFontTypeAscii {
    FONT_24_24,
    FONT_32_48
}
