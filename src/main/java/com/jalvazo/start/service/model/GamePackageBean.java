/*
 * Carries one game resource package as a mutable bean: a code, a version, a download URL and an
 * MD5 digest, all strings that stay null until set.
 */
package com.jalvazo.start.service.model;

/**
 * 游戏资源包：编码、版本、下载地址和 md5。
 */
public class GamePackageBean {
    private String code;
    private String version;
    private String url;
    /**
     * Stored as given; this bean does no checking against any downloaded file.
     */
    private String packageMd5;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageMd5() {
        return packageMd5;
    }

    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }
}
