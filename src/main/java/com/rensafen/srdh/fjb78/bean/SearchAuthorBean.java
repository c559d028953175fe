/*
 * One author found by a search: name and dynasty, with a getter for the name.
 */
package com.rensafen.srdh.fjb78.bean;

public class SearchAuthorBean {
    /**
     * 搜索到的作者
     */
    public String name;
    public String dynasty;

    public String getName() {
        return name;
    }
}
