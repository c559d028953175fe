package com.rensafen.srdh.fjb78.netApi;

import com.bafenyi.zh.bafenyilib.request.http_config.ClientFactory;
import com.bafenyi.zh.bafenyilib.request.http_config.NullOnEmptyConverterFactory;
import com.google.gson.Gson;

import l.e0;
import l.i0;
import l.j0.a.h_2;
import l.k0.a.a;

import okhttp3.OkHttpClient;

/**
 * Built once when the class loads; every createApi call shares this HTTP client and these
 * converters.
 */
public class MyRxService {
    public static final e0 retrofit;

    static {

        e0.b retrofitBuilder = new e0.b();
        //此处填写基础地址
        retrofitBuilder.a(MyAppConstant.Service_DOMAIN);
        //其他设置
        OkHttpClient okHttpClient = ClientFactory.INSTANCE.getOkHttpClient();
        i0.a(okHttpClient, "client == null");
        i0.a(okHttpClient, "factory == null");
        retrofitBuilder.b = okHttpClient;
        h_2 callAdapterFactory = new h_2(null, false);
        i0.a(callAdapterFactory, "factory == null");
        retrofitBuilder.e.add(callAdapterFactory);
        // Added to the converter list ahead of the Gson converter. Keep this order when adding
        // converters, since the list is filled in sequence.
        NullOnEmptyConverterFactory nullOnEmptyConverterFactory = new NullOnEmptyConverterFactory();
        i0.a(nullOnEmptyConverterFactory, "factory == null");
        retrofitBuilder.d.add(nullOnEmptyConverterFactory);
        a gsonConverterFactory = new a(new Gson());
        i0.a(gsonConverterFactory, "factory == null");
        retrofitBuilder.d.add(gsonConverterFactory);
        retrofit = retrofitBuilder.a();
    }

    /**
     * Each *NetApi call asks for a new API instance here rather than keeping one.
     */
    public static <T> T createApi(Class<T> classt) {
        return retrofit.a(classt);
    }

}
