// Stands in for Realm: the interface of managed proxy objects (plain beans are not proxies).
package g.b.v0;

public interface n {
    void c();
}
