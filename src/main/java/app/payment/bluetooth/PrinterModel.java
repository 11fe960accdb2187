package app.payment.bluetooth;

/**
 * Supported printer models
 */
public enum  PrinterModel {

    /**
     * BluetoothPrinter uses T9 when setPrinterModel is never called.
     */
    TIII,
    T5,
    T8,
    T9,
    POS76
}
