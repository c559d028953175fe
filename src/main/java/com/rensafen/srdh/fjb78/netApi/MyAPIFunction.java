/*
 * Retrofit interface for the poetry server; each path is resolved against the base URL that
 * MyRxService configures. Every method returns an RxJava Observable of BaseEntity around the
 * expected payload. The caller's map becomes the query string, or the form body for the single
 * POST.
 */
package com.rensafen.srdh.fjb78.netApi;

import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.bean.GetAuthorDesBean;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.bean.SearchAuthorBean;
import com.rensafen.srdh.fjb78.bean.SearchBean;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyAPIFunction {

    @GET("poetry/info/detail")
    Observable<BaseEntity<PoetryDetailBean>> getDetailResult(@QueryMap Map<String, String> params);

    @GET("poetry/info/random")
    Observable<BaseEntity<ArrayList<RandomPoetryBean>>> getRandomPoetryResult(@QueryMap Map<String, String> params);

    @GET("poetry/hot/list")
    Observable<BaseEntity<ArrayList<String>>> getHotSearchResult(@QueryMap Map<String, String> params);

    /**
     * Uses a raw BaseEntity, so Gson does not convert its data to any particular type.
     */
    @FormUrlEncoded @POST("poetry/hot/set")
    Observable<BaseEntity> setHotSearchResult(@FieldMap Map<String, String> params);

    /**
     * Shares its path with getSearchAuthorResult; the two differ only in which bean type the
     * response is parsed into.
     */
    @GET("poetry/info/search")
    Observable<BaseEntity<ArrayList<SearchBean>>> getSearchResult(@QueryMap Map<String, String> params);

    @GET("poetry/info/search")
    Observable<BaseEntity<ArrayList<SearchAuthorBean>>> getSearchAuthorResult(@QueryMap Map<String, String> params);

    @GET("poetry/cates/info")
    Observable<BaseEntity<GetAuthorDesBean>> getSearchAuthorDesResult(@QueryMap Map<String, String> params);

    @GET("poetry/cates/type")
    Observable<BaseEntity<ArrayList<LibAuthorBean>>> getTypeResult(@QueryMap Map<String, String> params);

}
