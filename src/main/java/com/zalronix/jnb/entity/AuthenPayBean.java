/*
 * Pairs an order_sn with a nested FaceBean that holds string values (nonceStr, user_id, license,
 * faceId, sign and its own order_sn). The outer order_sn and the inner order_sn are separate
 * fields, and nothing here keeps them in step.
 */
package com.zalronix.jnb.entity;

public class AuthenPayBean {
    private String order_sn;
    private FaceBean face;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Returns null when no face part was set, so callers must check for null before reading its
     * fields.
     */
    public FaceBean getFace() {
        return face;
    }

    public void setFace(FaceBean face) {
        this.face = face;
    }

    /**
     * All six fields are strings with plain accessors; every value, sign included, is held as
     * given and is never computed or checked in this class.
     */
    public static class FaceBean {
        private String nonceStr;
        private String user_id;
        private String license;
        private String faceId;
        private String sign;
        private String order_sn;

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
