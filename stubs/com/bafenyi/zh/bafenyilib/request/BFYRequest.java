// Stand-in for the maker's library requests (com.bafenyi.zh.bafenyilib.request.BFYRequest); getSign is also the poetry server stand-in's rule.
package com.bafenyi.zh.bafenyilib.request;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult result) {
        result.onResult(true, String.valueOf(System.currentTimeMillis()));
    }

    /** md5 (lower-case hex) of "k1=v1&k2=v2&...&" over the map's entries sorted by key (the map holds appSecret). */
    public static String getSign(HashMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No maker server here: the list of more-app pictures is empty. */
    public static void getMoreAppPic(BFYRequestListener.MoreAppPicResult result) {
        BFYConfig.moreAppPics = new ArrayList<>();
        result.onResult("1000", "ok");
    }
}
