/*
 * Lists error cases for AT24Cxx cards, each pairing a numeric code with English and Chinese text.
 * getErrCodeFromBasement returns the code, and getErrMsg picks the text through Utils.isZh(), so
 * the same constant can print in either language.
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * AT24Cxx 错误码
 */
public enum EAT24CxxDevException{

	/**
	 * 未知错误
	 */
	DEVICES_ERR_UNEXPECTED(97,"unexpected error","未知异常"),
	/**
	 * 操作超时
	 */
	AT24Cxx_CHIP_WTIMEOUT(12,"Timeout error","超时"),
	/**
	 * 参数(卡类型)错误
	 */
	AT24Cxx_CTYPE_ERR(10,"Parameter 'cardType' is incorrect","参数(卡类型)错误"),
	/**
	 * 参数(设备地址)错误
	 */
	AT24Cxx_DEVADDR_ERR(11,"Parameter 'devAddr' is incorrect","参数(设备地址)错误"),
	/**
	 * 卡片接口未注册
	 */
	AT24Cxx_DEVICE_CLOSE(7,"Card interface is not registered","卡片接口未注册"),
	/**
	 * 无效卡类型
	 */
	AT24Cxx_DEVICE_NOVALID(8,"Invalid card type which is not part of AT24Cxx series","无效卡类型"),
	/**
	 * 设备被占用
	 */
	AT24Cxx_DEVICE_OCCUPY(2,"The device is occupied","设备被占用"),
	/**
	 * 无卡错误
	 */
	AT24Cxx_NO_CARD_ERROR(1,"No card inserted","卡片未插入"),
	/**
	 * 参数错误
	 */
	AT24Cxx_PARA_ADDR_ERR(5,"Param 'addr' is invalid","参数(数据地址)非法"),
	/**
	 * 参数错误
	 */
	AT24Cxx_PARA_NUM_ERR(4,"Param nums error","参数(数值)错误"),
	/**
	 * 重置失败
	 */
	AT24Cxx_RESET_ERROR(3,"Reset failed","重置失败"),

	AT24Cxx_TWI_WB_ERR(9,"TWI WB error","TWI WB错误"),
	/**
	 * 连接失败
	 */
	CONN_ERROR(99,"Connection error","连接失败"),
	/**
	 * 参数错误
	 */
	ERR_INVALID_ARGUMENT(98, "Invalid argument error", "无效参数"),
	/**
	 * 不支持
	 */
	NOT_SUPPORT_ERROR(100,"Not Support Exception","不支持"),

	ERROR_DISABLED(102, "module disabled", "模块被禁用");

	/**
	 * errCodeFromBasement holds the code. Values 1 to 12 are the card-specific cases and 97, 98,
	 * 99, 100 and 102 are the general ones; every code here is distinct, but the constants are not
	 * declared in numeric order.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * Arguments come in the order code, English, Chinese, which differs from the field order, so a
	 * new constant must keep the English text second.
	 */
	EAT24CxxDevException(int errCodeFromBasement,String errMsgEn,String errMsgCn){
		this.errCodeFromBasement=errCodeFromBasement;
		this.errMsgCn=errMsgCn;
		this.errMsgEn=errMsgEn;
	}

	public int getErrCodeFromBasement(){
		return errCodeFromBasement;
	}

	public String getErrMsg(){
		if (Utils.isZh())
			return errMsgCn;
		else
			return errMsgEn;
	}
}
