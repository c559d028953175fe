// Stands in for Realm: the base of query results (live, in insertion order).
package g.b;

import io.realm.internal.OsResults;

public class p<E> {
    public final s a;
    public final OsResults d;
    private final Class<E> modelClass;

    public p(s realm, OsResults results, Class<E> modelClass) {
        this.a = realm;
        this.d = results;
        this.modelClass = modelClass;
    }

    public int size() {
        return d.rows().size();
    }

    public E get(int index) {
        return modelClass.cast(d.rows().get(index));
    }

    /** Deletes every row of these results from the store. */
    public void b() {
        a.checkInTransaction();
        d.deleteAll();
    }

    public class a extends OsResults.a {
        public a() {
            super(p.this.d);
        }
    }
}
