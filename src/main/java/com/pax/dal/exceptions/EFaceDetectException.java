/*
 * Face detection errors, each pairing a numeric code with English and Chinese text. Callers read
 * the code through getErrCodeFromBasement and the text through getErrMsg, which chooses the
 * language through Utils.isZh().
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

public enum EFaceDetectException {
	/**
	 * 参数错误
	 */
	DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error", "参数错误"),

	/**
	 * 连接异常
	 */
	DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),

	/**
	 * 不支持
	 */
	DEVICES_ERR_NO_SUPPORT(100,"not support error","不支持"),


	/**
	 * 无权限
	 */
	DEVICES_ERR_NO_PERMISSION(101,"no permission error","无权限异常"),

	/**
	 * 服务不可用
	 */
	SERVICE_NOT_AVAILABLE(1, "Service not available", "服务不可用"),

	/**
	 * 执行失败
	 */
	FACE_ERR_EXEC(-2, "Exec failure", "执行失败"),

	/**
	 * 访问服务器失败
	 */
	FACE_ERR_ACCESS_SERVER(-3, "Server access failed", "访问服务器失败"),

	/**
	 * 请求信息错误或设备未授权
	 */
	FACE_ERR_DEVICE_NOT_AUTH(-4, "Request information error or device unauthorized", "请求信息错误或设备未授权"),

	/**
	 * 授权信息错误
	 */
	FACE_ERR_AUTH_INFO(-5, "Authorization information error", "授权信息错误"),

	/**
	 * 检测不到人脸
	 */
	FACE_ERR_NO_FACE(-6, "No face detected", "检测不到人脸"),

	/**
	 * 未初始化
	 */
	FACE_ERR_NOT_INIT(-7, "Serice is not initialized", "未初始化"),

	/**
	 * 图片分辨率太大
	 */
	FACE_ERR_PIC_TOO_LARGE(-8, "The picture resolution is too large", "图片分辨率太大"),

	/**
	 * 矩形区域在Bitmap外
	 */
	FACE_ERR_OUTSIDE_BITMAP(-11, "The rectangular area is outside the bitmap", "矩形区域在Bitmap外"),
	/**
	 * This lone semicolon closes the constant list after the trailing comma, so new constants go
	 * above it.
	 */
	;

	/**
	 * The codes mix 1 for an unavailable service, -2 to -8 and -11 for detection failures, and 98
	 * to 101 for general cases; -1, -9 and -10 are not used here.
	 */
	private int errCodeFromBasement;
	private String errMsgCn;
	private String errMsgEn;

	EFaceDetectException(int errCodeFromBasement,String errMsgEn, String errMsgCn){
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
