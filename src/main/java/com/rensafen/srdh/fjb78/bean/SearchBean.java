/*
 * One poem found by a search, carrying its id, title, author, dynasty and text; every field except
 * dynasty has a getter.
 */
package com.rensafen.srdh.fjb78.bean;

public class SearchBean {
    /**
     * 搜索到的作品
     */
    public String id;
    public String title;
    public String author;
    public String dynasty;
    public String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
