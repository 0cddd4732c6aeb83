/*
 * Hashing helpers that turn strings, byte arrays or whole files into hexadecimal MD5 text via
 * MessageDigest and HexDump.toHex.
 */
package com.jalvazo.start.im.nimkit.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * MD5工具
 */
public class MD5 {
    /**
     * 计算字符串的MD5
     *
     * @param value 字符串
     * @return MD5串
     */
    public static String getStringMD5(String value) {
        // Null, empty or whitespace-only input returns null instead of a hash; other strings are
        // hashed as their UTF-8 bytes.
        if (value != null && (value.trim().length() >= 1)) {
            try {
                return getMD5(value.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        } else {
            return null;
        }
    }

    /**
     * 计算字节数组的MD5
     *
     * @param data 字节数组
     * @return MD5
     */
    public static String getMD5(byte[] data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digests = md5.digest(data);

            return HexDump.toHex(digests);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getStreamMD5(String filePath) {
        MessageDigest messageDigest = null;
        BufferedInputStream in = null;
        String result = null;
        final byte[] buff = new byte[1024 * 4];
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            in = new BufferedInputStream(new FileInputStream(filePath));
            int n = -1;
            // The file is fed to the digest in slices of up to 4 KB until read reports end of
            // stream.
            while ((n = in.read(buff)) > 0) {
                messageDigest.update(buff, 0, n);
            }
            // Clearing in after closing keeps the finally block from closing it again.
            in.close();
            in = null;
            result = HexDump.toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
