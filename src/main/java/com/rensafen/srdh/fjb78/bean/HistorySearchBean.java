/*
 * Realm record of one search history entry: an id, the searched text and an int type. Like the
 * other Realm beans, each accessor defers to its realmGet$/realmSet$ method so that a managed
 * proxy can redirect reads and writes to the database.
 */
package com.rensafen.srdh.fjb78.bean;

import io.realm.com_rensafen_srdh_fjb78_bean_HistorySearchBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class HistorySearchBean extends RealmObject implements com_rensafen_srdh_fjb78_bean_HistorySearchBeanRealmProxyInterface {
    /**
     * 搜索记录，数据库查询记录
     */
    public String id;
    public String poetry;
    /**
     * Stored exactly as given. The meaning of each value is decided by the callers, and nothing
     * here restricts the range.
     */
    public int type;

    public HistorySearchBean() {
        // When this is a RealmObjectProxy, realm$injectObjectContext() runs before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getPoetry() {
        return realmGet$poetry();
    }

    public void setPoetry(String poetry) {
        this.realmSet$poetry(poetry);
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Goes through realmSet$type so that on a managed object the write reaches the database; such
     * writes need an open write transaction.
     */
    public void setType(int type) {
        this.realmSet$type(type);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$poetry() {
        return poetry;
    }

    public void realmSet$poetry(String poetry) {
        this.poetry = poetry;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }
}
