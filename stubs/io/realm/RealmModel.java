// Stands in for Realm: the marker interface of stored model classes.
package io.realm;

public interface RealmModel {
}
