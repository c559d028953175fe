/*
 * Fetches one poem's details by id in two asynchronous steps. It first asks BFYRequest for a
 * timestamp, then signs appId, appSecret, id and timestamp. It sends appId, timestamp, id and the
 * signature as a GET query through MyRxService. Each outcome is posted to the activity's UI
 * thread: response code "1000" calls onSuccess with the data, and any other code or a network or
 * parse error calls onFaild. If the timestamp step reports failure, nothing is sent and neither
 * callback runs.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DetailNetApi {
    /**
     * Results are handed back on the UI thread; onFaild carries no reason, since the cause is only
     * logged under the "appdev" tag.
     */
    public interface DetailResultCallback {
        void onSuccess(PoetryDetailBean detailBean);
        void onFaild();
    }

    public static void detailResult( BaseActivity activity,String id, DetailResultCallback detailResultCallback) {
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String s) {
                if (success) {
                    String appId = BFYConfig.getStaticticalAppid();
                    String appSecret = BFYConfig.getStatisticalAppSecret();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", appId);
                    map.put("appSecret", appSecret);
                    // appSecret is in this signed map but is left out of map2, the parameters
                    // actually sent.
                    map.put("id", id);
                    map.put("timeStamp", s);
                    String sign = BFYRequest.getSign(map);
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("appId", appId);
                    map2.put("timeStamp", s);
                    map2.put("id", id);
                    map2.put("sign", sign);
                    // subscribeOn(Schedulers.io()) runs the call off the main thread, and with no
                    // observeOn the observer methods run there too, which is why each one posts to
                    // runOnUiThread before touching the callback.
                    MyRxService.createApi(MyAPIFunction.class).getDetailResult(map2).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity< PoetryDetailBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<PoetryDetailBean>baseEntity) {
                            Log.d("appdev", "onDetailAPINext: "+baseEntity.getCode());

                            activity.runOnUiThread(() -> {
                                if (baseEntity.getCode().equals("1000")) {
                                    detailResultCallback.onSuccess(baseEntity.getData());
                                } else {
                                    detailResultCallback.onFaild();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("appdev", "onDetailAPIError: "+e.toString());
                            activity.runOnUiThread(() -> {

                                detailResultCallback.onFaild();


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
