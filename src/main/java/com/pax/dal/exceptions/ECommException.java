/*
 * Communication errors, each a numeric code with English and Chinese text; getErrMsg returns the
 * Chinese text when Utils.isZh() is true and the English text otherwise.
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum ECommException {
	/**
	 * 未知异常
	 */
	DEVICES_ERR_UNEXPECTED(97,"unexpected error","未知异常"),
		
	/**
	 * 空指针
	 */
	DEVICES_ERR_NULL_POINT(98,"null point error","RPC 参数为NULL"),
		
	/**
	 * 连接异常
	 */
	DEVICES_ERR_CONNECT(99,"connect error","RPC I/O 连接异常"),
		
	/**
	 * 不支持
	 */
	DEVICES_ERR_NO_SUPPORT(100,"not support error","不支持"),
	
	/**
	 * 连接失败
	 */
	COMM_ERR_CONNECT(1,"connect error","连接失败"),
	
	/**
	 * 发送失败
	 */
	COMM_ERR_SEND(2,"send error","发送失败"),
		
	/**
	 * 接收失败
	 */
	COMM_ERR_RECV(3,"recv error","接收失败"),
		
	/**
	 * 断开连接失败
	 */
	COMM_ERR_DISCONNECT(4,"disconnect error","断开连接失败"),
		
	/**
	 * HTTP GET失败
	 */
	COMM_ERR_HTTP_GET(5,"http get error","HTTP GET失败"),
		
	/**
	 * HTTP POST失败
	 */
	COMM_ERR_HTTP_POST(6,"http post error","HTTP\u3000POST失败"),

	/**
	 * Codes 1 to 8 are the communication cases, and each is unique within this enum.
	 */
	COMM_ERR_CANCEL(7,"canceled","用户取消"),

	COMM_ERR_KEY_MANAGEMENT(8,"key management error","密钥管理错误");

	/**
	 * COMM_ERR_CONNECT and DEVICES_ERR_CONNECT share the English text "connect error", so only the
	 * code (1 versus 99) or the Chinese text tells them apart.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	/**
	 * The arguments are code, English, Chinese.
	 */
	ECommException(int errCodeFromBasement,String errMsgEn, String errMsgCn){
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
