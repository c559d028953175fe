// Stands in for Realm: builds results for a query with a subscription.
package g.b.v0;

import g.b.s;
import g.b.v0.w.a;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class r {
    public static OsResults a(s sharedRealm, TableQuery query, DescriptorOrdering ordering, a subscription) {
        return OsResults.a(sharedRealm, query, ordering);
    }
}
