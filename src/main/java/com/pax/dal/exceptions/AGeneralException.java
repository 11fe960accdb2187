/*
 * Base checked exception that carries a module name, a numeric code and a detail text, and builds
 * the standard exception message from them. The four constructors differ only in whether they add
 * bracketed extra info and a cause; each one stores the same three fields.
 */
package com.pax.dal.exceptions;

public abstract class AGeneralException extends Exception {

	public static final int CUSTOMER_ERRCODE_BASE = 10000;

	private static final long serialVersionUID = 1L;

	private String errModule = "";
	private String errMsg="";
	private int errCode;

	public int getErrCode() {
		return errCode;
	}

	public String getErrModule() {
		return errModule;
	}

	public String getErrMsg() { return errMsg; }

    public AGeneralException(String errModule, int errCode, String errDetail) {
        // The message format is module#code(detail), so module "MAG", code 3 and detail "no card"
        // give "MAG#3(no card)".
        super(errModule + "#" + errCode + "(" + errDetail + ")");
        this.errModule = errModule;
        this.errCode = errCode;
        this.errMsg=errDetail;
    }

    public AGeneralException(String errModule, int errCode, String errDetail,
                             String additionalInfo) {
        // The extra info is appended as [info], giving for example "MAG#3(no card)[slot 1]", and
        // it is kept only in the message text.
        super(errModule + "#" + errCode + "(" + errDetail + ")" + "["
                + additionalInfo + "]");
        this.errModule = errModule;
        this.errCode = errCode;
        this.errMsg=errDetail;
    }

    public AGeneralException(String errModule, int errCode, String errDetail,
                             Throwable cause) {
        super(errModule + "#" + errCode + "(" + errDetail + ")", cause);
        this.errModule = errModule;
        this.errCode = errCode;
        this.errMsg=errDetail;
    }

    public AGeneralException(String errModule, int errCode, String errDetail,
                             String additionalInfo, Throwable cause) {
        super(errModule + "#" + errCode + "(" + errDetail + ")" + "["
                + additionalInfo + "]", cause);
        this.errModule = errModule;
        this.errCode = errCode;
        this.errMsg=errDetail;
    }
}
