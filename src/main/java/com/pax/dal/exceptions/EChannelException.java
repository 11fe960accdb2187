/*
 * Channel errors, each pairing a numeric code with English and Chinese text that getErrMsg picks
 * through Utils.isZh().
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum EChannelException {

	DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),
		
	DEVICES_ERR_NULL_POINT(98, "null point error", "RPC 参数为NULL"),
		
	DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),
		
	DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持"),
	
	CHANNEL_ERR_INVALID(1, "channel invalid error", "无效的通讯通道"),
	
	CHANNEL_ERR_NOT_READY(2, "channel not ready error", "通讯通道未准备好"),
	
	CHANNEL_ERR_ENABLE(3, "channel enable error", "使能通讯通道错误"),
	
	CHANNEL_ERR_DISABLE(4, "channel disable error", "关闭通讯通道错误"),
	
	CHANNEL_ERR_ETH_LINK(5, "channel eth link error", "以太网线未连接");
	
	/**
	 * Codes 1 to 5 are channel-specific and 97 to 100 are general. Here 98 means a null argument,
	 * while some other enums use 98 for an invalid argument.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;
	
	/**
	 * Takes the code, the English text and the Chinese text, in that order.
	 */
	EChannelException(int errCodeFromBasement,String errMsgEn, String errMsgCn){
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
