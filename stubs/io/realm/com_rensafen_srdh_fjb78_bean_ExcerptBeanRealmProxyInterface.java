// Stands in for Realm: the generated accessor interface of ExcerptBean.
package io.realm;

public interface com_rensafen_srdh_fjb78_bean_ExcerptBeanRealmProxyInterface {
    String realmGet$id();

    String realmGet$content();

    String realmGet$authorName();

    String realmGet$poetryName();
}
