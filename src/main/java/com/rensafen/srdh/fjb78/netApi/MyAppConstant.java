/*
 * Holds the server base URL that MyRxService passes to Retrofit.
 */
package com.rensafen.srdh.fjb78.netApi;

public class MyAppConstant {
    //此处为项目服务器的域名
    public static final String Service_DOMAIN = "https://support.poetry.example/";
}
