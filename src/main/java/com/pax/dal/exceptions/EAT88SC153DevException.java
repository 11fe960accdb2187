/*
 * Error cases for AT88SC153 cards, each a numeric code with English and Chinese text, read through
 * getErrCodeFromBasement and getErrMsg.
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum EAT88SC153DevException {

	/**
	 * 未知异常
	 */
	DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),
	/**
	 * WR NACK错误
	 */
	AT88SC153_WR_NACK(-1, "WR NACK error", "WR NACK错误"),
	/**
	 * 重置失败
	 */
	AT88SC153_RESET_ERROR(-2, "Reset failed", "重置失败"),
	/**
	 * 卡片不存在
	 */
	AT88SC153_CARD_NOEXIST(-3, "Card not exist", "卡片不存在"),
	/**
	 * 通道错误
	 */
	AT88SC153_CHANNEL_EEROR(-4, "Channel error", "通道错误"),
	/**
	 * 地址错误
	 */
	AT88SC153_ADDR_ROLL_ERR(-5, "Address error", "地址错误"),
	/**
	 * 索引错误
	 */
	AT88SC153_SC_INDEX_ERR(-6, "Index error", "索引错误"),
	/**
	 * 检验错误
	 */
	AT88SC153_POLL_ANSWER_ERR(-7, "Poll answer error", "检验错误"),
	/**
	 * 卡片未激活
	 */
	AT88SC153_CARD_NOACTIVED(-8, "Card is not actived", "卡片未激活"),
	/**
	 * 密码验证失败
	 */
	AT88SC153_VER_SC_ERR(-9, "Password verify failed", "密码验证失败"),
	/**
	 * 认证失败
	 */
	AT88SC153_ANTHEN_ERR(-10, "Authentication verify failed", "认证失败"),
	/**
	 * 块错误
	 */
	AT88SC153_ZONE_NUM_ERR(-11, "Zone num error", "块错误"),
	/**
	 * 无效参数
	 */
	ERR_INVALID_ARGUMENT(98, "Invalid argument error", "无效参数"),
	/**
	 * 连接失败
	 */
	CONN_ERROR(99, "Connection error", "连接失败"),
	/**
	 * 不支持
	 */
	NOT_SUPPORT_ERROR(100, "Not Support Exception", "不支持"),

	ERROR_DISABLED(102, "module disabled", "模块被禁用");

	/**
	 * Card-specific codes run from -1 to -11 with no gaps; 97, 98, 99, 100 and 102 are the general
	 * cases, which also appear in the other device enums.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * Takes the code, the English text and the Chinese text in that order; swapping the two
	 * strings would show the wrong language.
	 */
	EAT88SC153DevException(int errCodeFromBasement, String errMsgEn, String errMsgCn) {
		this.errCodeFromBasement = errCodeFromBasement;
		this.errMsgCn = errMsgCn;
		this.errMsgEn = errMsgEn;
	}

	public int getErrCodeFromBasement() {
		return errCodeFromBasement;
	}

	/**
	 * The language is chosen on every call through Utils.isZh(), not fixed at construction.
	 */
	public String getErrMsg() {
		if (Utils.isZh())
			return errMsgCn;
		else
			return errMsgEn;
	}

}
