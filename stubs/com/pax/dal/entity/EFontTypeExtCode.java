// Stand-in for the PAX DAL SDK (a device): font sizes of extended-code (non-ASCII) text, the ones the app sets.
package com.pax.dal.entity;

public enum EFontTypeExtCode {
    FONT_48_24,
    FONT_48_48
}
