/*
 * Turns each byte into two lowercase hex digits, high nibble first. The output is twice the input
 * length.
 */
package com.jalvazo.start.im.nimkit.utils;

/**
 * 字节数组转十六进制字符串
 */
public class HexDump {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift removes sign extension. Example: byte -81 (0xAF) >> 4 is
            // 0xFFFFFFFA, masked to 0xA, giving 'a' and then 'f'.
            chars[i * 2] = HEX_DIGITS[(data[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(chars);
    }
}
