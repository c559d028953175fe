// Stands in for Realm: the base of query results (live, in insertion order).
package io.realm;

import io.realm.internal.OsResults;

public class OrderedRealmCollectionImpl<E> {
    public final Realm realm;
    public final OsResults osResults;
    private final Class<E> modelClass;

    public OrderedRealmCollectionImpl(Realm realm, OsResults results, Class<E> modelClass) {
        this.realm = realm;
        this.osResults = results;
        this.modelClass = modelClass;
    }

    public int size() {
        return osResults.rows().size();
    }

    public E get(int index) {
        return modelClass.cast(osResults.rows().get(index));
    }

    /** Deletes every row of these results from the store. */
    public void deleteAllFromRealm() {
        realm.checkInTransaction();
        osResults.deleteAll();
    }

    public class RealmCollectionIterator extends OsResults.Iterator {
        public RealmCollectionIterator() {
            super(OrderedRealmCollectionImpl.this.osResults);
        }
    }
}
