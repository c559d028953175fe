// Stands in for Realm: the interface of managed proxy objects (plain beans are not proxies).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
