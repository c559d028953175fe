// Stand-in for the maker's library response envelope (com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity).
package com.bafenyi.zh.bafenyilib.request.Bean;

public class BaseEntity<T> {
    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
