// Stands in for Realm: builds results for a query with a subscription.
package io.realm.internal;

import io.realm.Realm;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

public class SubscriptionAwareOsResults {
    public static OsResults createFromQuery(Realm sharedRealm, TableQuery query, DescriptorOrdering ordering, SubscriptionAction subscription) {
        return OsResults.createFromQuery(sharedRealm, query, ordering);
    }
}
