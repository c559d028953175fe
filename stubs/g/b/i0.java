// Stands in for Realm: the generated accessor interface of CityCodeBean.
package g.b;

public interface i0 {
    String realmGet$city();

    String realmGet$code();
}
