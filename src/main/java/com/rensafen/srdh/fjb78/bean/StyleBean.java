/*
 * Plain in-memory holder of a text, an int picture value and an int state, all set by the
 * constructor and changeable through setters. Nothing here limits the values that state can take.
 */
package com.rensafen.srdh.fjb78.bean;

public class StyleBean {
    /**
     * 风格类
     */

    public String content;
    public int pic;
    public int state;
    public StyleBean(String content, int pic, int state){
        this.content = content;
        this.pic =pic;
        this.state = state;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
