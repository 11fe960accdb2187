package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * PICC error code definition
 *
 */
public enum EPiccDevException {
    /**
     *Unknown Error
     */
    DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),

    /**
     *Invalid Argument
     */
    DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error", "参数错误"),

    /**
     * Connection error
     */
    DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),

    /**
     *Not Support error
     */
    DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持"),

    /**
     *No Permission error
     */
    DEVICES_ERR_NO_PERMISSION(101, "no permission error", "无权限异常"),

    /**
     *Module disabled
     */
    ERROR_DISABLED(102, "module disabled", "模块被禁用"),

    /**
     * Plugin method not found
     */
    ERROR_PLUGIN_METHOD_NOT_FOUND(103, "plugin method not found", "插件方法未找到"),

    /**
     *not in whiteList
     */
    ERROR_NOT_IN_WHITELIST(104, "not in whiteList", "不在白名单中"),

    /**
     *Invalid parameter
     */
    PICC_ERR_PARA(1, "para error", "参数错误"),

    /**
     *RF module is not started
     */
    PICC_ERR_NOT_OPEN(2, "not open error", "射频模块未开启"),

    /**
     *No card is searched (no card of specified type in the sensing area)
     */
    PICC_ERR_NOT_SEARCH_CARD(3, "not search card error", "未搜寻到卡片(感应区内无指定类型的卡片)"),

    /**
     *Too many cards in the sensor area (communication conflict) or no authentication
     */
    PICC_ERR_CARD_TOO_MANY(4, "too many card error or not auth", "感应区内卡片过多(出现通讯冲突)或者扇区未认证"),

    /**
     *Protocol Error (the response of the card contains data that violates the protocol)
     */
    PICC_ERR_PROTOCOL1(5, "protocol1 error", "协议错误(卡片应答中出现违反协议规定的数据)"),

    /**
     *Card is not activated
     */
    PICC_ERR_NO_ACTIVATION(6, "no activation error", "卡片未激活"),

    /**
     *Multi card collision
     */
    PICC_ERR_MUTI_CARD(7, "muti card error", "多卡冲突"),

    /**
     * Timeout no response
     */
    PICC_ERR_TIMEOUT(8, "timeout error", " 超时无响应"),

    /**
     *Protocol Error
     */
    PICC_ERR_PROTOCOL2(9, "protocol2 error", "协议错误"),

    /**
     *Communication transmission error
     */
    PICC_ERR_IO(10, "io error", "通信传输错误"),

    /**
     * M1 card authentication failed
     */
    PICC_ERR_M1_VERIFY(11, "M1 verify error", " M1卡认证失败"),

    /**
     *Sector not authenticated
     */
    PICC_ERR_FAN_VERIFY(12, "fan verify error", "扇区未认证"),

    /**
     *Numerical block data format errors
     */
    PICC_ERR_DATA_BLOCK(13, "data block error", "数值块数据格式有误"),

    /**
     *The card is still in the sensing area
     */
    PICC_ERR_CARD_SENSE(14, "card sense error", "卡片仍在感应区内"),

    /**
     * Card status error (such as card A/B cal M1 card interface, or M1 card calls isoCommandByApdu interface)
     */
    PICC_ERR_CARD_STATUS(15, "card status error", "卡片状态错误(如A/B卡调用M1卡接口, 或M1卡调用isoCommandByApdu接口)"),

    /**
     *The interface chip does not exist or is abnormal
     */
    PICC_ERR_NOT_CALL(16, "not call error", "接口芯片不存在或异常");

    /**
     * Code reported by the lower layer. It is unique only within this enum: 103 is the plugin
     * error here but the whitelist error in EPrintDevException.
     */
    private int errCodeFromBasement;
    private String errMsgCn;
    private String errMsgEn;

    /**
     * Arguments take the English message before the Chinese one, the reverse of the field order
     * above, so swapped text in a new constant shows the wrong language.
     */
    EPiccDevException(final int errCodeFromBasement, final String errMsgEn, final String errMsgCn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }

    /**
     * Get error code
     *
     * @return error code
     */
    public int getErrCodeFromBasement() {
        // Codes 97 to 104 are shared device errors and 1 to 16 are card-reader errors, so
        // ordinal() never equals this code.
        return this.errCodeFromBasement;
    }

    /**
     * Get error message
     *
     * @return error message
     */
    public String getErrMsg() {
        // The language is checked on every call rather than stored, so a locale change applies to
        // the next call.
        if (Utils.isZh()) {
            return this.errMsgCn;
        }

        return this.errMsgEn;
    }
}
