// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class MD5Util {

    /**
     * 三段文字依次拼接后的 MD5（32 位小写十六进制）；用作请求签名和缓存文件名。
     */
    protected static String encoderByMd5(String first, String second, String third) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((first + second + third).getBytes(Config.CHARATER_ENCODING));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            LogUtils.log(e, LogUtils.ERROR);
            return Config.EMPTY_STRING;
        }
    }
}
