/*
 * Runs a keyword search whose results are parsed as a list of SearchBean. After BFYRequest
 * supplies a timestamp, it signs appId, appSecret, timestamp, keyword and size. It then sends
 * appId, timestamp, searchModel, keyword, size, type and the signature to the search endpoint on
 * an IO thread. The result goes to the callback on the activity's UI thread: onSuccess for code
 * "1000", otherwise onFaild. A failed timestamp step is followed by no request and no callback.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.SearchBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAuthorAllPoetryNetApi {
    /**
     * Called on the UI thread; onSuccess gets the parsed list as Gson built it.
     */
    public interface SearchResultCallback {
        void onSuccess(ArrayList<SearchBean> allPoetryAuthorList);
        void onFaild();
    }


    /**
     * Uses the same endpoint as SearchAuthorNetApi, but this call also sends a type parameter and
     * parses results as SearchBean.
     */
    public static void searchAllPoetryResult( BaseActivity activity, String keyword,String size,String type,String searchModel, SearchResultCallback searchResultCallback) {
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String s) {
                if (success) {
                    String appId = BFYConfig.getStaticticalAppid();
                    String appSecret = BFYConfig.getStatisticalAppSecret();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", appId);
                    map.put("appSecret", appSecret);
                    map.put("timeStamp", s);
                    map.put("keyword", keyword);
                    map.put("size", size);
                    String sign = BFYRequest.getSign(map);
                    // searchModel and type are added only here, so they are sent but not covered
                    // by the signature: changing either one leaves sign the same.
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("appId", appId);
                    map2.put("timeStamp", s);
                    map2.put("searchModel",searchModel);
                    map2.put("keyword", keyword);
                    map2.put("size", size);
                    map2.put("type",type);
                    map2.put("sign", sign);
                    // Without observeOn, the observer below runs on the IO thread, so each branch
                    // posts to the UI thread before calling back.
                    MyRxService.createApi(MyAPIFunction.class).getSearchResult(map2).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<ArrayList<SearchBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<ArrayList<SearchBean>> getDataResult) {
                            Log.d("appdev", "onNext: "+getDataResult.getCode());

                            activity.runOnUiThread(() -> {
                                // Only the exact string "1000" counts as success.
                                if (getDataResult.getCode().equals("1000")) {
                                    searchResultCallback.onSuccess(getDataResult.getData());
                                } else {
                                    searchResultCallback.onFaild();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("appdev", "onError: "+e.toString());
                            activity.runOnUiThread(() -> {

                                searchResultCallback.onFaild();


                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
    }

}
