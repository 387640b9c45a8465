/*
 * Holds one region record as two strings, a city id and a region name, with plain getters and
 * setters and no checks.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

public class JsonCityBean {

    private String CityID;
    private String RegionName;

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }
}
