// Stands in for Realm: the generated accessor interface of HistorySearchBean.
package g.b;

public interface o0 {
    String realmGet$id();

    String realmGet$poetry();

    int realmGet$type();
}
