/*
 * Loads the hot search terms as a list of strings. After BFYRequest returns a timestamp, it signs
 * appId, appSecret, timestamp and the caller's size. It then sends everything but appSecret, plus
 * the signature, to the hot list endpoint on an IO thread. The callback runs on the activity's UI
 * thread: onSuccess with the list when the code is "1000", and onFaild for any other code or an
 * error. A failed timestamp step ends the call with no request and no callback.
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

import java.util.ArrayList;
import java.util.HashMap;

public class GetHotSearchNetApi {
    /**
     * Exactly one of these methods runs for each request sent, always on the UI thread.
     */
    public interface HotSearchResultCallback {
        void onSuccess(ArrayList<String> hotSearchList);
        void onFaild();
    }

    public static void getHotSearchResult( BaseActivity activity,String size, HotSearchResultCallback hotSearchResultCallback) {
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
                    // size is signed and sent as the same string, so passing "10" puts size=10 in
                    // both the signature input and the query.
                    map.put("size", size);
                    String sign = BFYRequest.getSign(map);
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("appId", appId);
                    map2.put("timeStamp", s);
                    map2.put("size", size);
                    map2.put("sign", sign);
                    MyRxService.createApi(MyAPIFunction.class).getHotSearchResult(map2).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<ArrayList<String>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<ArrayList<String>> getDataResult) {
                            Log.d("appdev", "onHotSearchNext: "+getDataResult.getCode());

                            // Posting to the UI thread is needed because, with only
                            // subscribeOn(Schedulers.io()), this method runs on the IO thread.
                            activity.runOnUiThread(() -> {
                                if (getDataResult.getCode().equals("1000")) {
                                    hotSearchResultCallback.onSuccess(getDataResult.getData());
                                } else {
                                    hotSearchResultCallback.onFaild();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("appdev", "onError: "+e.toString());
                            activity.runOnUiThread(() -> {

                                hotSearchResultCallback.onFaild();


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
