/*
 * Error cases for AT88SC1608 cards, each a numeric code with English and Chinese text; getErrMsg
 * chooses the text through Utils.isZh().
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * AT88SC1608 卡错误码
 */
public enum EAT88SC1608DevException {

	/**
	 * 未知异常
	 */
	DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),
	/**
	 * 连接失败
	 */
	CONN_ERROR(99, "Connection error", "连接失败"),
	/**
	 * 无效参数
	 */
	ERR_INVALID_ARGUMENT(98, "Invalid argument error", "无效参数"),
	/**
	 * 不支持
	 */
	NO_SUPPORT_ERROR(100, "Not Support exception", "不支持"),

	/**
	 * After the general cases (97, 98, 99, 100, 102) come the card-specific ones, which cover -1
	 * to -10 once each and are not in code order. ordinal() follows this declaration order, not
	 * the code.
	 */
	ERROR_DISABLED(102, "module disabled", "模块被禁用"),
	/**
	 * 地址错误
	 */
	AT88SC1608_ADDR_ROLL_ERR(-5, "Address error", "地址错误"),
	/**
	 * 身份验证失败
	 */
	AT88SC1608_AUTHEN_ERR(-10, "Authentication verify failed", "身份验证失败"),
	/**
	 * 卡未激活
	 */
	AT88SC1608_CARD_NOACTIVED(-8, "Card is not active", "卡未激活"),
	/**
	 * 通道错误
	 */
	AT88SC1608_CHANNEL_ERR(-4, "Channel error", "通道错误"),
	/**
	 * 检查回响错误
	 */
	AT88SC1608_POLL_ANSWER_ERR(-7, "Poll answer error", "检查回响错误"),
	/**
	 * 重置失败
	 */
	AT88SC1608_RESET_ERR(-2, "Reset failed", "重置失败"),
	/**
	 * 索引错误
	 */
	AT88SC1608_SC_INDEX_ERR(-6, "Index error", "索引错误"),
	/**
	 * 密码验证失败
	 */
	AT88SC1608_VER_SC_ERR(-9, "Password verify failed", "密码验证失败"),
	/**
	 * 写 NACK错误
	 */
	AT88SC1608_WR_NACK(-1, "WR NACK error", "写 NACK错误"),
	/**
	 * 卡不存在
	 */
	AT8SC1608_CARD_NOEXIST(-3, "Card not exist", "卡不存在");

	/**
	 * Holds the code returned by getErrCodeFromBasement, for example -9 for AT88SC1608_VER_SC_ERR.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * The argument order is code, English, Chinese, the reverse of the order in which the two text
	 * fields are declared.
	 */
	EAT88SC1608DevException(int errCodeFromBasement, String errMsgEn, String errMsgCn) {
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
