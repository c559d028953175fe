// Stands in for Realm: the subscription action of a query; only "no subscription" exists here.
package io.realm.internal.sync;

public class SubscriptionAction {
    public static final SubscriptionAction NO_SUBSCRIPTION = new SubscriptionAction();

    public String name;
}
