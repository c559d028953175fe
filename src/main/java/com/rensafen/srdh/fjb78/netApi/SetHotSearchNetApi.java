/*
 * Sends a content string to the hot-search endpoint, using the same two steps as the search
 * request: first a timestamp from BFYRequest, then a signed map sent on the io scheduler. Here
 * every sent parameter except the sign itself is also part of the signed map. The result reaches
 * SetHotResultCallback on the activity's UI thread with no payload; only the code "1000" means
 * success.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SetHotSearchNetApi {

    /**
     * data is sent as the content parameter exactly as given, and the activity is needed to post
     * the callback to the UI thread.
     */
    public static void setHotSearchResult(BaseActivity activity, String data, SetHotResultCallback callback) {
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String s) {
                // A failed timestamp request sends nothing and calls neither onSuccess nor
                // onFaild.
                if (success) {

                    String appId = BFYConfig.getStaticticalAppid();
                    String appSecret = BFYConfig.getStatisticalAppSecret();

                    // the sign covers the secret, which itself is not sent with the request
                    HashMap<String, String> md5Map = new HashMap<>();
                    md5Map.put("appId", appId);
                    md5Map.put("appSecret", appSecret);
                    md5Map.put("timeStamp", s);
                    // content is signed here as well as sent below, so the server checks it
                    // against the sign.
                    md5Map.put("content", data);

                    String sign = BFYRequest.getSign(md5Map);

                    // The sent map matches md5Map except that appSecret is replaced by the sign.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", appId);
                    map.put("timeStamp", s);
                    map.put("content", data);
                    map.put("sign", sign);

                    // The observer is typed with the raw BaseEntity because only the response code
                    // is read, never the data.
                    MyRxService.createApi(MyAPIFunction.class).setHotSearchResult(map).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity baseEntity) {
                                    Log.d("devlog", "setHotonNext: "+baseEntity.getCode());
                                    activity.runOnUiThread(() -> {
                                        // Only the string "1000" counts as success; every other
                                        // code is reported as onFaild.
                                        if (baseEntity.getCode().equals("1000")) {
                                            callback.onSuccess();
                                        } else {
                                            callback.onFaild();
                                        }
                                    });
                                }
                                @Override
                                public void onError(Throwable e) {
                                    Log.d("devlog", "setHotError: "+e.toString());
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


    public interface SetHotResultCallback {
        void onSuccess();

        void onFaild();
    }

}
