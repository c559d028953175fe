// Stands in for Realm: the generated accessor interface of CityCodeBean.
package io.realm;

public interface com_rensafen_srdh_fjb78_bean_CityCodeBeanRealmProxyInterface {
    String realmGet$city();

    String realmGet$code();
}
