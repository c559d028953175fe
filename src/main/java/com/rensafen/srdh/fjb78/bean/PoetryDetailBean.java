/*
 * Serializable detail record for one poem. It holds category and sub-category ids and names, the
 * poem's id, title, author, dynasty and text, plus the explain, translation, authorDes, enjoy,
 * keywords and audio strings. All of these are ordinary fields with getters and setters and no
 * database behind them. Implementing Serializable lets the whole object be written to a
 * Serializable stream, such as a Bundle or Intent extra, as long as every field value is itself
 * serializable, which holds for these ints and Strings.
 */
package com.rensafen.srdh.fjb78.bean;

import java.io.Serializable;

public class PoetryDetailBean implements Serializable {

    /**
     * Category id and type are separate ints, and both are distinct from the poem's own id further
     * down.
     */
    public int catesId;
    public int catesType;
    public String catesName;
    public int subCatesId;
    public String subCatesName;
    public int id;
    public String title;
    public String author;
    public String content;
    public String dynasty;
    public String explain;
    public String translation;
    public String authorDes;
    /**
     * Held as a plain String; nothing in this class turns it into an Audio object.
     */
    public String audio;

    public String enjoy;
    public String keywords;

    public String getEnjoy() {
        return enjoy;
    }

    public void setEnjoy(String enjoy) {
        this.enjoy = enjoy;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Inner, non-static class, so each Audio instance keeps a reference to its enclosing
     * PoetryDetailBean. Java serialization writes that enclosing object out too whenever an Audio
     * is serialized.
     */
    public class Audio implements Serializable {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getAuthorDes() {
        return authorDes;
    }

    public void setAuthorDes(String authorDes) {
        this.authorDes = authorDes;
    }

    public int getCatesId() {
        return catesId;
    }

    public void setCatesId(int catesId) {
        this.catesId = catesId;
    }

    public int getCatesType() {
        return catesType;
    }

    public void setCatesType(int catesType) {
        this.catesType = catesType;
    }

    public String getCatesName() {
        return catesName;
    }

    public void setCatesName(String catesName) {
        this.catesName = catesName;
    }

    public int getSubCatesId() {
        return subCatesId;
    }

    public void setSubCatesId(int subCatesId) {
        this.subCatesId = subCatesId;
    }

    public String getSubCatesName() {
        return subCatesName;
    }

    public void setSubCatesName(String subCatesName) {
        this.subCatesName = subCatesName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDynasty() {
        return dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }



}
