/*
 * Realm record of a saved passage: a caller-chosen id, the text, the author's name and the poem's
 * name. Every public getter and setter delegates to the matching realmGet$/realmSet$ method. On an
 * unmanaged object those just touch the field, while a Realm-managed proxy overrides them to hit
 * the database, so callers should go through the accessors rather than the public fields.
 */
package com.rensafen.srdh.fjb78.bean;

import io.realm.com_rensafen_srdh_fjb78_bean_CollectionBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class CollectionBean extends RealmObject implements com_rensafen_srdh_fjb78_bean_CollectionBeanRealmProxyInterface {

    /**
     * Plain string key set by the caller. Nothing in this class marks it as a primary key or
     * checks that it is unique.
     */
    public String id;
    public String content;
    public String authorName;
    public String poetryName;

    public CollectionBean() {
        // When this is a RealmObjectProxy, realm$injectObjectContext() runs before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading the id field directly on a managed object would skip the proxy and see the unset
     * local field, so this getter is the reliable path.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        this.realmSet$content(content);
    }

    public String getAuthorName() {
        return realmGet$authorName();
    }

    public void setAuthorName(String authorName) {
        this.realmSet$authorName(authorName);
    }

    public String getPoetryName() {
        return realmGet$poetryName();
    }

    public void setPoetryName(String poetryName) {
        this.realmSet$poetryName(poetryName);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$authorName() {
        return authorName;
    }

    public void realmSet$authorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public String realmGet$poetryName() {
        return poetryName;
    }

    public void realmSet$poetryName(String poetryName) {
        this.poetryName = poetryName;
    }
}
