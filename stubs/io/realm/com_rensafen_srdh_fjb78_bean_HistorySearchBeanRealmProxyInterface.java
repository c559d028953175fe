// Stands in for Realm: the generated accessor interface of HistorySearchBean.
package io.realm;

public interface com_rensafen_srdh_fjb78_bean_HistorySearchBeanRealmProxyInterface {
    String realmGet$id();

    String realmGet$poetry();

    int realmGet$type();
}
