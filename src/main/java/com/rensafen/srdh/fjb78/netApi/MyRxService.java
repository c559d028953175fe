/*
 * Builds a single Retrofit instance in a static initializer the first time the class is used, and
 * creates API proxies from it. The instance uses the library's shared OkHttpClient and the RxJava2
 * call adapter, so interface methods can return Observables. It also registers two converter
 * factories.
 */
package com.rensafen.srdh.fjb78.netApi;

import com.bafenyi.zh.bafenyilib.request.http_config.ClientFactory;
import com.bafenyi.zh.bafenyilib.request.http_config.NullOnEmptyConverterFactory;
import com.google.gson.Gson;

import java.util.Objects;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class MyRxService {
    public static final Retrofit retrofit;

    static {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        //此处填写基础地址
        retrofitBuilder.baseUrl(MyAppConstant.Service_DOMAIN);
        //其他设置
        OkHttpClient okHttpClient = ClientFactory.INSTANCE.getOkHttpClient();
        // If ClientFactory returns null, this throws during class initialization, and MyRxService
        // then cannot be used at all.
        Objects.requireNonNull(okHttpClient, "client == null");
        Objects.requireNonNull(okHttpClient, "factory == null");
        retrofitBuilder.client(okHttpClient);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        Objects.requireNonNull(callAdapterFactory, "factory == null");
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        NullOnEmptyConverterFactory nullOnEmptyConverterFactory = new NullOnEmptyConverterFactory();
        Objects.requireNonNull(nullOnEmptyConverterFactory, "factory == null");
        // Added before Gson, so Retrofit asks this factory first for each response body type.
        retrofitBuilder.addConverterFactory(nullOnEmptyConverterFactory);
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new Gson());
        Objects.requireNonNull(gsonConverterFactory, "factory == null");
        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofit = retrofitBuilder.build();
    }

    /**
     * Returns a proxy for the given interface backed by the shared Retrofit; the request helpers
     * call this once per request.
     */
    public static <T> T createApi(Class<T> classt) {
        return retrofit.create(classt);
    }

}
