package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * PUK error code definition
 *
 * 
 */
public enum EPukDevException {
    /**
     * Unknown Error.
     */
    DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),

    /**
     * Connection error.
     */
    DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),

    /**
     * Not Support error.
     */
    DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持"),
    
    /**
     *PUK level error.
     */
    PUK_ERR_RET_LEVEL(1, "PUK level error", "PUK等级错误"),
    
    /**
     *PUK not supported.
     */
    PUK_ERR_RET_NO_SUPPORT(2, "PUK not support error", "不支持PUK"),
    
    /**
     *PUK value is invalid.
     */
    PUK_ERR_RET_NULL(3, "PUK is invalid", "PUK无效值"),
    
    /**
     *Incorrect input parameter.
     */
    PUK_ERR_RET_PARAM(4, "Invalid param", "PUK参数错误"),
    
    /**
     *PUK1 expired error.
     */
    PUK_ERR_RET_PUK1_EXPIRATION(5, "PUK1 expiration error", "PUK1过期"),
    
    /**
     *PUK2 expired error.
     */
    PUK_ERR_RET_PUK2_EXPIRATION(6, "PUK2 expiration error", "PUK2过期"),
    
    /**
     *PUK3 expired error.
     */
    PUK_ERR_RET_PUK3_EXPIRATION(7, "PUK3 expiration error", "PUK3过期"),
    
    /**
     *PUK signature is illegal.
     */
    PUK_ERR_RET_SIG(8, "PUK signature error", "PUK签名错误"),
    
    /**
     *PUK signature expired.
     */
    PUK_ERR_RET_SIG_EXPIRATION(9, "PUK signature expiration error", "PUK签名过期"),
    
    /**
     *PUK signature type error.
     */
    PUK_ERR_RET_SIG_TYPE(10, "PUK signature type error", "PUK签名类型错误"),
    
    /**
     *PUK write error.
     */
    PUK_ERR_RET_WRITE(11, "PUK write error", "PUK写入错误")
        ;
    /**
     * Only the constructor sets these fields, so each constant's code and messages stay fixed.
     */
    private int errCodeFromBasement;
    private String errMsgCn;
    private String errMsgEn;
    
    
    /**
     * The English message is the second argument and the Chinese the third.
     */
    private EPukDevException(int errCodeFromBasement, String errMsgEn, String errMsgCn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }
    
    /**
     *Get error code
     * @return error code
     */
    public int getErrCodeFromBasement() {
        // Codes 1 to 11 are PUK results and 97, 99 and 100 are shared device errors. 98, 101 and
        // 102 have no constant in this enum.
        return errCodeFromBasement;
    }
    
    /**
     *Get error message
     * @return error message
     */
    public String getErrMsg() {
        // Checked on every call, so the message follows the current language.
        if (Utils.isZh()){
            return errMsgCn;
        } else {
            return errMsgEn;
        }
    }
}
