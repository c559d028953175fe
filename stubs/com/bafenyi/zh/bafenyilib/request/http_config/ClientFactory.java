// Stand-in for the maker's library HTTP client (com.bafenyi.zh.bafenyilib.request.http_config.ClientFactory): API requests go to System property "poetry.server".
package com.bafenyi.zh.bafenyilib.request.http_config;

import com.rensafen.srdh.fjb78.netApi.MyAppConstant;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ClientFactory {
    public static final ClientFactory INSTANCE = new ClientFactory();
    public OkHttpClient okHttpClient;

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            final HttpUrl api = HttpUrl.get(MyAppConstant.Service_DOMAIN);
            okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.host().equals(api.host())) {
                    String server = System.getProperty("poetry.server");
                    if (server == null || server.isEmpty()) {
                        throw new IOException("poetry.server is not set");
                    }
                    String path = url.encodedPath().substring(api.encodedPath().length());
                    HttpUrl target = HttpUrl.get(server).newBuilder(path).encodedQuery(url.encodedQuery()).build();
                    request = request.newBuilder().url(target).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return okHttpClient;
    }
}
