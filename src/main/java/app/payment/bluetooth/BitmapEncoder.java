package app.payment.bluetooth;

import android.graphics.Bitmap;

/**
 * Utility class for encoding bitmaps into the printer's raster image format
 */
public class BitmapEncoder {

    /**
     * Converts a bitmap image to printer raster format bytes
     * Process involves:
     * 1. Converting pixels to binary (black/white)
     * 2. Packing 8 pixels into 1 byte
     * 3. Wrapping each line with the printer's line commands
     * 
     * @param bitmap The source bitmap to convert
     * @param paperType Number of zero bytes put before the data of each line
     * @return Formatted byte array ready for thermal printing
     */
    public static byte[] toRasterBytes(final Bitmap bitmap, final int paperType) {
        final int biteCount = 8;
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Width is truncated to whole bytes. 384 px gives 48 bytes, and 390 px also gives 48,
        // dropping the last 6 columns. paperType is added on top.
        final int widthBytes = width / biteCount + paperType; // Calculate bytes per line
        int index = 0;
        // Each line takes widthBytes + 4 bytes: two before the data and two after. 384 px wide,
        // paperType 0 and 100 lines gives 52 * 100 = 5200 bytes.
        final byte[] commandBytes = new byte[(widthBytes + 4) * height];
        final byte[] temp = new byte[widthBytes - paperType];
        final int[] value = new int[biteCount];
        System.out.println("+++++++++++++++ Total Bytes: " + (widthBytes - paperType + 4) * height);
        for (int i = 0; i < height; i++) { // Process each line
            for (int j = 0; j < widthBytes - paperType; j++) {
                for (int k = 0; k < biteCount; k++) { // Convert 8 pixels into 1 byte
                    final int color = bitmap.getPixel(j * 8 + k, i);
                    // Only exact opaque white (-1, 0xFFFFFFFF) counts as white. Any other value,
                    // including transparent, prints black.
                    value[k] = color == -1 ? 0 : 1; // 0 is white, 1 is black
                }
                // The leftmost pixel goes into the top bit.
                temp[j] = (byte) (value[0] * 128 + value[1] * 64 + value[2] * 32 + value[3] * 16 + value[4] * 8
                        + value[5] * 4 + value[6] * 2 + value[7]); // Pack bits into byte
            }
            // The first line writes at index 0. Later lines pre-increment from the last byte
            // written, so lines are packed with no gap.
            if (i != 0) {
                commandBytes[++index] = 0x16;
            }else{
                commandBytes[index] = 0x16;
            }
            // Only the low 8 bits of widthBytes fit in this byte.
            commandBytes[++index] = (byte) (widthBytes);// 图片宽度
            for (int j = 0; j < paperType; j++) {
                commandBytes[++index] = 0;
            }
            for (int j = 0; j < widthBytes - paperType; j++) {// 数据复制
                commandBytes[++index] = temp[j];
            }
            commandBytes[++index] = 0x15;// 即时换行
            commandBytes[++index] = 0x01;
        }
        return commandBytes;
    }
}
