// Stands in for Realm: the generated accessor interface of RecordBean.
package io.realm;

public interface com_rensafen_srdh_fjb78_bean_RecordBeanRealmProxyInterface {
    String realmGet$id();

    String realmGet$content();

    String realmGet$authorName();

    String realmGet$poetryName();
}
