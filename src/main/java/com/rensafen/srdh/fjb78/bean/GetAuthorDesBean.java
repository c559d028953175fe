/*
 * Holds an author's name and descriptive text; only the text has a getter.
 */
package com.rensafen.srdh.fjb78.bean;

public class GetAuthorDesBean {
    /**
     * 作者简介
     */
    public String name;
    public String content;

    public String getContent() {
        return content;
    }
}
