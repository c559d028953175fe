/*
 * Realm-stored pairing of a city name with its code. The accessors rename the fields:
 * getCityCode/setCityCode work on code, and getCityName/setCityName work on city. Each accessor
 * routes through its realmGet$/realmSet$ pair, which a Realm-managed proxy overrides to read and
 * write the database instead of the plain field.
 */
package com.rensafen.srdh.fjb78.bean;

import io.realm.com_rensafen_srdh_fjb78_bean_CityCodeBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class CityCodeBean extends RealmObject implements com_rensafen_srdh_fjb78_bean_CityCodeBeanRealmProxyInterface {

    public String city;
    public String code;

    public CityCodeBean() {
        // When this is a RealmObjectProxy, realm$injectObjectContext() runs before anything touches the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the code field, not city.
     */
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
