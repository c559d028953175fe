/*
 * Plain in-memory tree node: a named entry with a count and a list of ChildBean entries, each
 * holding its own name, count and type string. It has no database backing.
 */
package com.rensafen.srdh.fjb78.bean;

import java.util.ArrayList;

public class LibAuthorBean {

    public int count;
    public String name;
    /**
     * May be null until setChild is called; nothing here creates the list.
     */
    public ArrayList<ChildBean> child;

    public ArrayList<ChildBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildBean> child) {
        this.child = child;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Inner, non-static class, so each ChildBean needs an enclosing LibAuthorBean instance. Its
     * getChildName and getChildCount accessors map onto the name and count fields.
     */
    public class ChildBean {

        public int count;
        public String name;
        public String type;
        public String getChildName() {
            return name;
        }

        public void setChildName(String childName) {
            this.name = childName;
        }

        public int getChildCount() {
            return count;
        }

        public void setChildCount(int childCount) {
            this.count = childCount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
