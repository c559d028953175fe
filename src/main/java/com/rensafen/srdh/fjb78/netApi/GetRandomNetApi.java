/*
 * Fetches random poems as a list of RandomPoetryBean. It follows the same two steps as the other
 * request helpers here. First it gets a timestamp from BFYRequest, then it signs appId, appSecret,
 * timestamp and size and sends appId, timestamp, size and the signature to the random poetry
 * endpoint. The observer switches to the activity's UI thread and calls onSuccess with the list
 * for code "1000", or onFaild for any other code or a failure. When the timestamp step fails, the
 * method returns without a request or callback.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class GetRandomNetApi {
    /**
     * onSuccess receives the list as Gson parsed it; onFaild gets no detail, because the error
     * text goes only to the log.
     */
    public interface RandomResultCallback {
        void onSuccess(ArrayList<RandomPoetryBean> randomPoetryBeanList);
        void onFaild();
    }

    public static void getRandomResult( BaseActivity activity,String size, RandomResultCallback randomResultCallback) {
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
                    map.put("size", size);
                    // The signature covers the secret, but map2 sends only appId, timeStamp, size
                    // and sign.
                    String sign = BFYRequest.getSign(map);
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("appId", appId);
                    map2.put("timeStamp", s);
                    map2.put("size", size);
                    map2.put("sign", sign);
                    MyRxService.createApi(MyAPIFunction.class).getRandomPoetryResult(map2).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<ArrayList<RandomPoetryBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<ArrayList<RandomPoetryBean>>getDataResult) {
                            // Logs the raw code on the background thread, then posts the branch
                            // below to the UI thread.
                            Log.d("appdev", "onNext: "+getDataResult.getCode());

                            activity.runOnUiThread(() -> {
                                // This is a string comparison: only "1000" counts as success, and
                                // every other code, such as "1001" or "0", goes to onFaild.
                                if (getDataResult.getCode().equals("1000")) {
                                randomResultCallback.onSuccess(getDataResult.getData());
                                } else {
                                    randomResultCallback.onFaild();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("appdev", "onError: "+e.toString());
                            activity.runOnUiThread(() -> {

                                randomResultCallback.onFaild();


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
