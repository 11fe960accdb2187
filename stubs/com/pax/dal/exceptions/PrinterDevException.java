// Stand-in for the PAX DAL SDK (a device): the printer's checked error, coded by the given EPrintDevException.
package com.pax.dal.exceptions;

public class PrinterDevException extends AGeneralException {
    private static final long serialVersionUID = 1L;

    public PrinterDevException(EPrintDevException error) {
        super("PRINTER", error.getErrCodeFromBasement(), error.getErrMsg());
    }
}
