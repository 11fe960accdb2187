/*
 * Error cases for AT88SC102 cards, each a numeric code plus English and Chinese text; getErrMsg
 * returns the Chinese text when Utils.isZh() is true and the English text otherwise.
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * AT88SC102 错误码
 */
public enum EAT88SC102DevException{

	/**
	 * 未知异常
	 */
	DEVICES_ERR_UNEXPECTED(97,"unexpected error","未知异常"),
	/**
	 * 卡片不存在
	 */
	AT88SC102_CARD_NOEXIST(-1,"Card not exist","卡片不存在"),
	/**
	 * 功率不足
	 */
	AT88SC102_NO_POWER(-2,"No power","功率不足"),
	/**
	 * 地址错误
	 */
	AT88SC102_ADDR_ERR(-3,"Address error","地址错误"),
	/**
	 * 卡片写入失败
	 */
	AT88SC102_PGM_ERR(-4,"Write card error","卡片写入失败"),
	/**
	 * 数据长度错误
	 */
	AT88SC102_LEN_ERR(-5,"Data length error","数据长度错误"),
	/**
	 * 密码检验失败
	 */
	AT88SC102_SCV_ERR(-6,"Password verify error","密码检验失败"),
	/**
	 * 应用区域1清除失败
	 */
	AT88SC102_EZ1V_ERR(-7,"Application 1 area erased error","应用区域1清除失败"),
	/**
	 * 应用区域2清除失败
	 */
	AT88SC102_EZ2V_ERR(-8,"Application 2 area erased error","应用区域2清除失败"),
	/**
	 * 安全等级不为1
	 */
	AT88SC102_NO_ALLOW(-9,"Not security level 1","安全等级不为1"),
	/**
	 * 无效参数
	 */
	ERR_INVALID_ARGUMENT(98, "Invalid argument error", "无效参数"),
	/**
	 * 连接失败
	 */
	CONN_ERROR(99,"Connection error","连接失败"),
	/**
	 * 不支持
	 */
	NO_SUPPORT_ERROR(100,"Not Support exception","不支持"),

	ERROR_DISABLED(102, "module disabled", "模块被禁用");

	/**
	 * Card-specific codes run from -1 to -9, while the remaining constants use the positive codes
	 * 97, 98, 99, 100 and 102, so the sign alone separates card errors from general ones here.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * The parameter order is code, English, Chinese.
	 */
	EAT88SC102DevException(int errCodeFromBasement, String errMsgEn, String errMsgCn){
		this.errCodeFromBasement =errCodeFromBasement;
		this.errMsgCn =errMsgCn;
		this.errMsgEn =errMsgEn;
	}

	/**
	 * Returns the stored code unchanged, for example -6 for AT88SC102_SCV_ERR.
	 */
	public int getErrCodeFromBasement() {
		return errCodeFromBasement;
	}

	public String getErrMsg(){
		if (Utils.isZh())
			return errMsgCn;
		else
			return errMsgEn;
	}

}
