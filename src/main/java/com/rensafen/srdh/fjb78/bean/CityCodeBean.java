package com.rensafen.srdh.fjb78.bean;

import g.b.i0;
import g.b.v0.n;
import g.b.z;

/**
 * getCityCode and getCityName map onto the code and city fields under different names.
 */
public class CityCodeBean extends z implements i0 {

    public String city;
    public String code;

    public CityCodeBean() {
        // When this is an n, c() runs before anything touches the fields.
        if (this instanceof n) {
            ((n) this).c();
        }
    }

    public String getCityCode() {
        return realmGet$code();
    }

    public void setCityCode(String cityCode) {
        this.realmSet$code(cityCode);
    }

    public String getCityName() {
        return realmGet$city();
    }

    public void setCityName(String cityName) {
        this.realmSet$city(cityName);
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }
}
