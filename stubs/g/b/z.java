// Stands in for Realm: the base class of the stored model beans.
package g.b;

public abstract class z implements y {
}
