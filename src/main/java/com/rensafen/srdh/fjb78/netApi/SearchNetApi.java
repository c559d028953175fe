/*
 * Fetches search results for a keyword in two network steps. First it asks BFYRequest for a
 * timestamp. Then it builds a signed parameter map and sends it through the MyAPIFunction service
 * created by MyRxService, on the io scheduler. The sign covers appId, appSecret, timeStamp,
 * keyword and size, while searchModel is sent without being signed. The outcome reaches the
 * caller's SearchResultCallback on the activity's UI thread, and only the response code "1000"
 * counts as success.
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

public class SearchNetApi {

    /**
     * The activity must be non-null, because every callback is posted through its runOnUiThread;
     * size is passed through as a string unchanged.
     */
    public static void searchResult(BaseActivity activity, String keyword, String size, String searchModel, SearchResultCallback callback) {

        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String s) {
                // When the timestamp request fails, no search is sent and neither callback method
                // is called, so a caller waiting on the result gets no answer.
                if (success) {

                    String appId = BFYConfig.getStaticticalAppid();
                    String appSecret = BFYConfig.getStatisticalAppSecret();

                    // the sign covers the secret, which itself is not sent with the request
                    HashMap<String, String> md5Map = new HashMap<>();
                    md5Map.put("appId", appId);
                    md5Map.put("appSecret", appSecret);
                    md5Map.put("timeStamp", s);

                    md5Map.put("keyword", keyword);
                    md5Map.put("size", size);

                    // The sign is computed from md5Map alone, so each key added to or removed from
                    // it changes the sign the server must reproduce.
                    String sign = BFYRequest.getSign(md5Map);

                    // This second map is what is actually sent: it drops appSecret, adds
                    // searchModel and carries the sign computed above.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", appId);
                    map.put("timeStamp", s);
                    map.put("searchModel", searchModel);
                    map.put("keyword", keyword);
                    map.put("size", size);
                    map.put("sign", sign);
                    // Only subscribeOn is set, so the observer methods run off the main thread;
                    // that is why each callback below is wrapped in runOnUiThread.
                    MyRxService.createApi(MyAPIFunction.class).getSearchResult(map).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<ArrayList<SearchBean>>>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity<ArrayList<SearchBean>> baseEntity) {
                                    Log.d("devlog", "onNext: "+baseEntity.getCode());
                                    activity.runOnUiThread(() -> {
                                        // Any code other than "1000" goes to onFaild, even when
                                        // the entity carries data.
                                        if (baseEntity.getCode().equals("1000")) {
                                            callback.onSuccess(baseEntity.getData());
                                        } else {
                                            callback.onFaild();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d("devlog", "onError: "+e.toString());
                                    activity.runOnUiThread(() -> {
                                            callback.onFaild();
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


    /**
     * Both methods are invoked on the UI thread; onSuccess receives the data list exactly as the
     * entity returned it.
     */
    public interface SearchResultCallback {
        void onSuccess(ArrayList<SearchBean> searchBean);

        void onFaild();
    }

}
