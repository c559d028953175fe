/*
 * Plain holder of a font name and an int status, which starts at 0 until setStatu changes it.
 */
package com.rensafen.srdh.fjb78.bean;

public class SelectFontBean {
    public String fontName;
    public int statu=0;

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }
}
