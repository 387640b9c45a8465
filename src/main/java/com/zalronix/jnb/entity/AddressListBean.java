/*
 * Serializable record for one stored address. It holds an id, the consignee and mobile, a
 * province/city/district split, the address line itself and an is_default flag. All values are
 * stored exactly as given, with no checks.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class AddressListBean implements Serializable {
    private String address_id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * is_default is an int, not a boolean; an unset value reads 0, and the meaning of any non-zero
     * value is decided by the code that reads it.
     */
    private int is_default;

    /**
     * address_id is a String, so two ids compare as text, not as numbers.
     */
    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
