// Stands in for Realm: the marker interface of stored model classes.
package g.b;

public interface y {
}
