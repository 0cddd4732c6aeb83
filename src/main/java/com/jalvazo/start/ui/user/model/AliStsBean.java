/*
 * Carries the settings for uploading to Alibaba Cloud OSS: a temporary STS credential plus the
 * endpoint, CDN endpoint and bucket name. Credential is a nested bean that holds the access key
 * id, key secret and security token as one set. Both classes are plain beans filled through
 * setters, with no logic of their own.
 */
package com.jalvazo.start.ui.user.model;

/**
 * 阿里云 OSS 上传用的 STS 临时凭证（/ali-sts/oss-st）
 */
public class AliStsBean {

    private Credential credential;
    private String endpoint;
    private String cdnEndpoint;
    private String bucket;

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getCdnEndpoint() {
        return cdnEndpoint;
    }

    public void setCdnEndpoint(String cdnEndpoint) {
        this.cdnEndpoint = cdnEndpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /**
     * Static nested, so a JSON mapper can create it without an outer AliStsBean instance.
     */
    public static class Credential {

        private String accessKeyId;
        /**
         * Holds secret material, so this bean should not be logged or shown.
         */
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
