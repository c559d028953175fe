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

import l.l0.a;
import l.l0.f_2;
import l.l0.m;
import l.l0.s;

/**
 * Endpoint paths are relative with no leading slash, so they are appended to
 * MyAppConstant.Service_DOMAIN. Each call takes the signed parameter map built by a *NetApi class.
 */
public interface MyAPIFunction {

    @f_2("poetry/info/detail")
    g.a.f_2<BaseEntity<PoetryDetailBean>> getDetailResult(@s  Map<String, String> params);

    @f_2("poetry/info/random")
    g.a.f_2<BaseEntity<ArrayList<RandomPoetryBean>>> getRandomPoetryResult(@s  Map<String, String> params);

    @f_2("poetry/hot/list")
    g.a.f_2<BaseEntity<ArrayList<String>>> getHotSearchResult(@s  Map<String, String> params);

    /**
     * Returns a bare BaseEntity with no typed data.
     */
    @m("poetry/hot/set")
    g.a.f_2<BaseEntity> setHotSearchResult(@a Map<String, String> params);

    @f_2("poetry/info/search")
    g.a.f_2<BaseEntity<ArrayList<SearchBean>>> getSearchResult(@s  Map<String, String> params);

    /**
     * Same path as getSearchResult, but the response is decoded as author entries, so the caller
     * picks the element type by choosing the method.
     */
    @f_2("poetry/info/search")
    g.a.f_2<BaseEntity<ArrayList<SearchAuthorBean>>> getSearchAuthorResult(@s  Map<String, String> params);

    @f_2("poetry/cates/info")
    g.a.f_2<BaseEntity<GetAuthorDesBean>> getSearchAuthorDesResult(@s  Map<String, String> params);

    @f_2("poetry/cates/type")
    g.a.f_2<BaseEntity<ArrayList<LibAuthorBean>>> getTypeResult(@s  Map<String, String> params);

}
