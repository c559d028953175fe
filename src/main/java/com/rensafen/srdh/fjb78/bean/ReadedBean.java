/*
 * Realm record holding an id, a float star value, a text, and date and weather strings, each
 * stored as the caller gives it. Accessors go through realmGet$/realmSet$ so a managed proxy can
 * back them with the database. The five-argument constructor fills an unmanaged object in one
 * step, after realm$injectObjectContext has run. There is no setId, so the id comes from that
 * constructor or from realmSet$id.
 */
package com.rensafen.srdh.fjb78.bean;

import io.realm.com_rensafen_srdh_fjb78_bean_ReadedBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class ReadedBean extends RealmObject implements com_rensafen_srdh_fjb78_bean_ReadedBeanRealmProxyInterface {
    /**
     * 心情类
     */
    public String id;
    /**
     * Float, so fractional values such as 3.5 are stored as given; no range is enforced here.
     */
    public float star;
    public String content;
    public String date;
    public String weather;

    public String getId() {
        return realmGet$id();
    }

    public float getStar() {
        return realmGet$star();
    }

    public void setStar(float star) {
        this.realmSet$star(star);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        this.realmSet$content(content);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        this.realmSet$date(date);
    }

    public String getWeather() {
        return realmGet$weather();
    }

    public void setWeather(String weather) {
        this.realmSet$weather(weather);
    }

    /**
     * The public no-argument constructor is what Realm uses to create instances when it reads
     * rows.
     */
    public ReadedBean(){
        // When this is a RealmObjectProxy, realm$injectObjectContext() runs before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Builds an unmanaged object in one call; for example, new ReadedBean("a1", 4.5f, text, date,
     * weather) leaves star at 4.5. It stays detached until it is copied into a Realm inside a
     * write transaction.
     */
    public ReadedBean(String id, float star, String content, String date, String weather){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are set through realmSet$ after the realm$injectObjectContext() call, so an overriding subclass sees the
        // initial values.
        this.realmSet$id(id);
        this.realmSet$star(star);
        this.realmSet$content(content);
        this.realmSet$date(date);
        this.realmSet$weather(weather);
    }


    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public float realmGet$star() {
        return star;
    }

    public void realmSet$star(float star) {
        this.star = star;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$weather() {
        return weather;
    }

    public void realmSet$weather(String weather) {
        this.weather = weather;
    }
}
