package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * SLE4428 card error code definition
 *
 * 
 */
public enum ESle4428DevException {
    /**
     *  Unknown Error.
     */
    DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),

    /**
     * Connection error.
     */
    CONN_ERROR(99, "Connection error", "连接失败"),

    /**
     * Invalid Argument
     */
    ERR_INVALID_ARGUMENT(98, "Invalid argument error", "无效参数"),

    /**
     * Not Support error.
     */
    NO_SUPPORT_ERROR(100, "Not Support exception", "不支持"),

    /**
     *Module disabled
     */
    ERROR_DISABLED(102, "module disabled", "模块被禁用"),

    /**
     *  The read and write address is wrong.
     */
    SLE4428_ADDR_RDWR_ERR(7, "Read/write address error", "读写地址出错"),

    /**
     * The card is locked.
     */
    SLE4428_CARD_LOCKED_ERR(2, "Card locked", "卡被锁"),

    /**
     * Non-existent card.
     */
    SLE4428_CARD_OUT_ERR(4, "Card not exist", "卡不存在"),

    /**
     * The card type is wrong.
     */
    SLE4428_CARD_TYPE_ERR(1, "Card type error", "卡类型错误"),

    /**
     *  Reading and writing length errors.
     */
    SLE4428_LEN_RDWR_ERR(8, "Read/write length error", "读写长度出错"),

    /**
     * Card password verification error.
     */
    SLE4428_PSC_ERR(5, "Card password verify error", "卡密码验证错误"),

    /**
     *  Card reading and writing errors.
     */
    SLE4428_RDWR_ERR(6, "Card read/write error", "读写卡出错"),

    /**
     * Card slot error.
     */
    SLE4428_SLOT_ERR(10, "Card slot error", "卡槽错误"),

    /**
     * No power.
     */
    SLE4428_VCC_ERR(3, "No power", "没电");

    /**
     * Card codes run 1 to 10 with no constant for 9, and shared errors use 97 to 100 and 102.
     * Constants are declared out of code order, so ordinal() does not match this code.
     */
    private int errCodeFromBasement;
    private String errMsgCn;

    private String errMsgEn;

    /**
     * English message second, Chinese message third.
     */
    ESle4428DevException(final int errCodeFromBasement, final String errMsgEn, final String errMsgCn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }

    /**
     *Get error code
     * @return error code
     */
    public int getErrCodeFromBasement() {
        return this.errCodeFromBasement;
    }

    /**
     *Get error message
     * @return error message
     */
    public String getErrMsg() {
        // The message is chosen per call from the current language, with English as the fallback.
        if (Utils.isZh()) {
            return this.errMsgCn;
        }
        return this.errMsgEn;
    }
}
