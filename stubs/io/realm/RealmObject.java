// Stands in for Realm: the base class of the stored model beans.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
