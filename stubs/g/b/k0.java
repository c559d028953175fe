// Stands in for Realm: the generated accessor interface of CollectionBean.
package g.b;

public interface k0 {
    String realmGet$id();

    String realmGet$content();

    String realmGet$authorName();

    String realmGet$poetryName();
}
