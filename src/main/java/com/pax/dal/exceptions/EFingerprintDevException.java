/*
 * Fingerprint module errors, each a numeric code with English and Chinese text that getErrMsg
 * chooses through Utils.isZh().
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum EFingerprintDevException {
	/**
	 * 未知异常
	 */
	DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),
	/**
	 * 服务不可用
	 */
	SERVICE_NOT_AVAILABLE(1, "service not available", "服务不可用"),

	/**
	 * 设备下电失败
	 */
	FINGER_ERR_NOT_POWER_OFF(2, "fingerprint module power off failure ", "设备下电失败"),

	/**
	 * 设备上电失败
	 */
	FINGER_ERR_NOT_POWER_ON(3, "fingerprint module power on failure", "设备上电失败"),
	/**
	 * The semicolon after the trailing comma ends the constant list. Codes 1 to 3 and 97 are each
	 * used once.
	 */
	;

	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * Takes the code, the English text and the Chinese text, in that order.
	 */
	EFingerprintDevException(int errCodeFromBasement, String errMsgEn, String errMsgCn) {
		this.errCodeFromBasement = errCodeFromBasement;
		this.errMsgCn = errMsgCn;
		this.errMsgEn = errMsgEn;
	}

	public int getErrCodeFromBasement() {
		return errCodeFromBasement;
	}

	public String getErrMsg() {
		if (Utils.isZh())
			return errMsgCn;
		else
			return errMsgEn;
	}

}
