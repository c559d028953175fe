// Stands in for Realm: the generated accessor interface of ReadedBean.
package g.b;

public interface q0 {
    String realmGet$id();

    float realmGet$star();

    String realmGet$content();

    String realmGet$date();

    String realmGet$weather();
}
