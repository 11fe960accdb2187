/*
 * General device errors with codes 97 to 104, covering unexpected, argument, connection, support,
 * permission, disabled-module, plugin-method and whitelist cases, each with English and Chinese
 * text that getErrMsg selects through Utils.isZh().
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum EMagDevException {
	DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),
	DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error", "参数错误"),
	DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),
	DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持"),
	DEVICES_ERR_NO_PERMISSION(101, "no permission error", "无权限异常"),
	ERROR_DISABLED(102, "module disabled", "模块被禁用"),
	ERROR_PLUGIN_METHOD_NOT_FOUND(103, "plugin method not found", "插件方法未找到"),
	/**
	 * Java allows the trailing comma before the semicolon that ends the constant list.
	 */
	ERROR_NOT_IN_WHITELIST(104, "not in whiteList", "不在白名单中"),;

	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * The arguments are code, English, Chinese, and the code is stored as given.
	 */
	EMagDevException(int errCodeFromBasement, String errMsgEn, String errMsgCn) {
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
