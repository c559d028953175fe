// Stands in for Realm: result ordering; results here always keep insertion order.
package io.realm.internal.core;

public class DescriptorOrdering {
}
