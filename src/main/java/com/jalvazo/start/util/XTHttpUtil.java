package com.jalvazo.start.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request helpers shared by the signing callers.
 */
public class XTHttpUtil {

    /**
     * The canonical parameter string that StarTSecretUtil.getSign signs: parameters sorted by
     * name, written as name=value and joined with "&". Null values are left out. For example
     * {uid=7, osType=ANDROID, token=t} gives "osType=ANDROID&token=t&uid=7". Nothing is
     * URL-encoded.
     */
    public static String getValue(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return sb.toString();
        }
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
