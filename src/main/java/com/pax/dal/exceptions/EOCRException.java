/*
 * Enumerates OCR error conditions, each pairing a numeric code with a Chinese and an English
 * message; getErrMsg picks the language on each call. Generic codes 97, 98 and 100 match the
 * same-named EPedDevException entries, while OCR-specific ones use 1 and negative values.
 */
package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * @ Title: EOCRException
 * @ Description: OCR异常类
 */

public enum EOCRException {

    /*通用异常*/
    DEVICES_ERR_UNEXPECTED(97,"未知异常","unexpected error"),
    DEVICES_ERR_INVALID_ARGUMENT(98,"参数错误","invalid argument error"),
    DEVICES_ERR_NO_SUPPORT(100, "不支持","not support error"),
    SERVICE_NOT_AVAILABLE(1, "服务不可用错误","Service not available"),
    NO_AVAILABLE_NETWORK(-3, "无可用网络","Network connection error"),
    OCR_ERR_REQUEST_INFORMATION(-4, "请求信息错误或设备未授权","Request information error or Unauthorized device"),
    OCR_ERR_AUTH_INFORMATION(-5, "授权信息错误或其他未知错误","Authentication information error"),
    OCR_ERR_CAMERA_ID(-6, "摄像头ID设置错误","Camera ID error"),
    OCR_ERR_CREDENTIALS_TYPE(-7, "不支持的证件类型","Certificate type error"),
    OCR_ERR_TIME_VALUE(-8, "超时时间设置错误","Time value error"),
    OCR_ERR_IS_OPEND(-20, "OCR模块已open","The ocr is opened"),
    OCR_ERR_NOT_OPEND(-21, "OCR模块未open","The ocr is not opened"),
    OCR_ERR_IS_STARTED(-22, "OCR模块已start","The ocr is started"),
    OCR_ERR_NOT_STARTED(-23,"OCR模块未start","The ocr is not started");

    private int errCodeFromBasement;
    private String errMsgCn ;
    private String errMsgEn;

    /**
     * Arguments run code, Chinese, English, the reverse of EPedDevException's message order; both
     * messages are Strings, so swapping them still compiles and shows the wrong language.
     */
    EOCRException(int errCodeFromBasement, String errMsgCn,String errMsgEn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }

    public int getErrCodeFromBasement() {
        return errCodeFromBasement;
    }

    public String getErrMsg() {
        // Evaluated on every call, so a language change takes effect without rebuilding the
        // constants.
        if(Utils.isZh()){
            return errMsgCn;
        }
        return errMsgEn;
    }
}
