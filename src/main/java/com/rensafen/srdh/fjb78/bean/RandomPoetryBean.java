/*
 * Holds the id, title, author, dynasty and text of one random poem.
 */
package com.rensafen.srdh.fjb78.bean;

/** One poem of poetry/info/random. */
public class RandomPoetryBean {
    public String id;
    public String title;
    public String author;
    public String dynasty;
    public String content;
}
