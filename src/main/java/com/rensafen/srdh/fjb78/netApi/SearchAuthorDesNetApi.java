/*
 * Fetches a single GetAuthorDesBean for the given type string. It gets a timestamp from BFYRequest
 * and signs appId, appSecret, timestamp and type. It then sends appId, timestamp, type and the
 * signature as a GET to the category info endpoint. Responses and errors are passed back on the
 * activity's UI thread: code "1000" gives onSuccess, and anything else, or a failure, gives
 * onFaild. A failed timestamp step produces no request and no callback.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.GetAuthorDesBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SearchAuthorDesNetApi {
    /**
     * Exactly one method runs for each request sent, on the UI thread.
     */
    public interface SearchAuthorDesResultCallback {
        void onSuccess(GetAuthorDesBean authorDesBean);
        void onFaild();
    }

    public static void searchAuthorDesResult( BaseActivity activity, String type, SearchAuthorDesResultCallback searchAuthorDesResultCallback) {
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
                    // type is both signed and sent, so the signature and the query always carry
                    // the same value.
                    map.put("type", type);
                    // map2 below omits appSecret and adds the resulting sign.
                    String sign = BFYRequest.getSign(map);
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("appId", appId);
                    map2.put("timeStamp", s);
                    map2.put("type",type);
                    map2.put("sign", sign);
                    // The call runs on an IO thread; with no observeOn the observer methods do
                    // too, so each posts its result through runOnUiThread.
                    MyRxService.createApi(MyAPIFunction.class).getSearchAuthorDesResult(map2).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<GetAuthorDesBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<GetAuthorDesBean>  baseEntity) {
                            Log.d("appdev", "onNext: "+baseEntity.getCode());

                            activity.runOnUiThread(() -> {
                                // Any code other than "1000" goes to onFaild, and the data is not
                                // passed on in that case.
                                if (baseEntity.getCode().equals("1000")) {
                                    searchAuthorDesResultCallback.onSuccess( baseEntity.getData());
                                } else {
                                    searchAuthorDesResultCallback.onFaild();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("appdev", "onError: "+e.toString());
                            activity.runOnUiThread(() -> {

                                searchAuthorDesResultCallback.onFaild();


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
