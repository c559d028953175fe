/*
 * Plain in-memory holder pairing a text with an int picture value, both set by the constructor and
 * replaceable through setters; it is not stored in Realm.
 */
package com.rensafen.srdh.fjb78.bean;

public class IntroduceBean {
    /**
     * 简介类
     */
    public String content;
    public int pic;
    public IntroduceBean(String content, int pic){
        this.content = content;
        this.pic =pic;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

}
