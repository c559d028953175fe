// Stands in for Realm: the subscription action of a query; only "no subscription" exists here.
package g.b.v0.w;

public class a {
    public static final a d = new a();

    public String a;
}
