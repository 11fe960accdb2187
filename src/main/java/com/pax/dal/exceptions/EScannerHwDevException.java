package com.pax.dal.exceptions;

import com.pax.dal.utils.Utils;

/**
 * Scanner error code definition
 *
 * 
 */
public enum EScannerHwDevException {
    /**
     * Unknown Error.
     */
    DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常"),

    /**
     * Invalid Argument
     */
    DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error", "参数错误"),

    /**
     * Connection error.
     */
    DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常"),

    /**
     * Not Support error.
     */
    DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持"),

    /**
     *Service not available.
     */
    SERVICE_NOT_AVAILABLE(1, "service not available", "服务不可用"),

    /**
     * No module.
     */
    SCANNER_HW_ERR_NO_MODULE(2, "No module error", "无模块错误"),

    /**
     *  Execution error.
     */
    SCANNER_HW_ERR_EXECUTE(3, "Execution error", "执行错误"),

    /**
     * Execution timeout.
     */
    SCANNER_HW_ERR_OUT_OF_TIME(4, "Execution timeout", "执行超时"),

    /**
     *  Sending the decoding trigger signal failed.
     */
    SCANNER_HW_ERR_SEND_SIGNAL(5, "Decoding trigger signal transmission failure", "解码触发信号发送失败"),

    /**
     *  Communication with the decoding serial device failed.
     */
    SCANNER_HW_ERR_COMMUNICATION(6, "Communication failure of decoding serial device", "解码串口设备通讯失败"),

    /**
     *  The user stopped the scanning operation.
     */
    SCANNER_HW_ERR_USER_STOP_OP(7, "User Stops Scanning Operation", "用户停止扫描操作");

    /**
     * Code 1 means the service is unavailable, not a hardware fault. Hardware errors run from 2 to
     * 7 and shared device errors from 97 to 100.
     */
    private int errCodeFromBasement;
    private String errMsgCn;
    private String errMsgEn;

    /**
     * The English message precedes the Chinese one in each constant's argument list.
     */
    EScannerHwDevException(final int errCodeFromBasement, final String errMsgEn, final String errMsgCn) {
        this.errCodeFromBasement = errCodeFromBasement;
        this.errMsgCn = errMsgCn;
        this.errMsgEn = errMsgEn;
    }

    /**
     *Get error code
     * @return error code
     */
    public int getErrCodeFromBasement() {
        // Returned as given. Match on this value rather than ordinal().
        return this.errCodeFromBasement;
    }

    /**
     *Get error message
     * @return error message
     */
    public String getErrMsg() {
        // The language test runs on every call, so no message is cached per constant.
        if(Utils.isZh()){
            return this.errMsgCn;
        } else {
            return this.errMsgEn;
        }
    }
}
