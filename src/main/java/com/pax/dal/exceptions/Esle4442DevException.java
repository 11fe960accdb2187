package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * SLE4442 card error codes. Card results are negative (-1 to -14, with -6 to -9 unused), while
 * shared device errors are positive (97 to 100 and 102), so the sign separates the two groups.
 */
public enum Esle4442DevException {
    /**
     * Unknown Error.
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
     * Card answer to reset information error.
     */
    SLE4442_ATR_ERR(-10, "Card Atr error", "ATR错误"),

    /**
     * Card locked.
     */
    SLE4442_CARD_LOCK(-13, "Card Locked", "卡已上锁"),

    /**
     *  Card does not exist.
     */
    SLE4442_CARD_NOEXIST(-3, "Card not exist", "卡不存在"),

    /**
     * Card not reset.
     */
    SLE4442_CARD_NOT_RESET(-4, "Card not reset", "卡未复位"),

    /**
     * The module is not open.
     */
    SLE4442_NOT_OPEN(-1, "Sle4442 module not opened", "Sle4442模块未开启"),

    /**
     * Read or write data is wrong.
     */
    SLE4442_RdWr_ERR(-12, "Read or write data error", "读/写数据错误"),

    /**
     * Parameter size exceeded.
     */
    SLE4442_SIZE_EXCEED(-5, "Parameter size exceed", "参数溢出"),

    /**
     * Illegal slot number.
     */
    SLE4442_SLOT_ERR(-2, "Slot error", "槽错误"),

    /**
     * Error updating security data.
     */
    SLE4442_UP_SC_ERR(-14, "Update security data error", "更新安全数据错误"),

    /**
     * Error verifying security data.
     */
    SLE4442_VER_SC_ERR(-11, "Verify security data error", "验证安全数据错误");

    private int errCodeFromBasement;
    private String errMsgCn;
    private String errMsgEn;

    /**
     * Arguments are the code, then the English message, then the Chinese message.
     */
    Esle4442DevException(final int errCodeFromBasement, final String errMsgEn, final String errMsgCn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }

    /**
     * Get error code
     * @return error code
     */
    public int getErrCodeFromBasement() {
        // Constants are declared out of code order, so ordinal() does not track this value.
        return this.errCodeFromBasement;
    }

    /**
     * Get error message
     * @return error message
     */
    public String getErrMsg() {
        // The message language is decided at each call, with English as the fallback.
        if (Utils.isZh()) {
            return this.errMsgCn;
        }
        return this.errMsgEn;
    }
}
