// Stands in for Realm: the generated accessor interface of ExcerptBean.
package g.b;

public interface m0 {
    String realmGet$id();

    String realmGet$content();

    String realmGet$authorName();

    String realmGet$poetryName();
}
