// Stands in for Realm: the results of a query on one model class.
package g.b;

import io.realm.internal.OsResults;

public class c0<E> extends p<E> {
    public c0(s realm, OsResults results, Class<E> modelClass) {
        super(realm, results, modelClass);
    }
}
