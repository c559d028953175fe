// Stands in for Realm: the generated accessor interface of RecordBean.
package g.b;

public interface s0 {
    String realmGet$id();

    String realmGet$content();

    String realmGet$authorName();

    String realmGet$poetryName();
}
