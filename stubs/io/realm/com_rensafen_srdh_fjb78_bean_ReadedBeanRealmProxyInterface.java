// Stands in for Realm: the generated accessor interface of ReadedBean.
package io.realm;

public interface com_rensafen_srdh_fjb78_bean_ReadedBeanRealmProxyInterface {
    String realmGet$id();

    float realmGet$star();

    String realmGet$content();

    String realmGet$date();

    String realmGet$weather();
}
