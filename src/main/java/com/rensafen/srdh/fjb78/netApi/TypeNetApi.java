/*
 * Fetches a list of LibAuthorBean for a type, size, limit and category name. It first gets a
 * timestamp from BFYRequest, then sends a signed parameter map through the MyAPIFunction service
 * on the io scheduler. Unlike the search request, the sign covers only appId, appSecret and
 * timeStamp, so none of the query parameters are signed. The list reaches TypeResultCallback on
 * the activity's UI thread, and only the response code "1000" counts as success.
 */
package com.rensafen.srdh.fjb78.netApi;

import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.request.Bean.BaseEntity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class TypeNetApi {

    /**
     * type, size, limit and catesName are sent as plain strings without checks; the activity must
     * be non-null for the UI-thread callback.
     */
    public static void typeResult(BaseActivity activity, String type, String size, String limit, String catesName, TypeResultCallback callback) {

        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String s) {
                // Without a timestamp nothing is sent and the callback is never invoked.
                if (success) {

                    String appId = BFYConfig.getStaticticalAppid();
                    String appSecret = BFYConfig.getStatisticalAppSecret();

                    // the sign covers the secret, which itself is not sent with the request
                    HashMap<String, String> md5Map = new HashMap<>();
                    md5Map.put("appId", appId);
                    md5Map.put("appSecret", appSecret);
                    md5Map.put("timeStamp", s);
                    // This sign depends only on the app credentials and the timestamp, so changing
                    // the query parameters below does not change it.
                    String sign = BFYRequest.getSign(md5Map);

                    // The sent map adds the four query parameters and the sign, and leaves out
                    // appSecret.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", appId);
                    map.put("timeStamp", s);
                    map.put("type",type);
                    map.put("size", size);
                    map.put("limit", limit);
                    map.put("catesName", catesName);
                    map.put("sign", sign);
                    // Observer methods run on the io scheduler's thread, so each callback is
                    // handed to runOnUiThread.
                    MyRxService.createApi(MyAPIFunction.class).getTypeResult(map).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseEntity<ArrayList<LibAuthorBean>>>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseEntity<ArrayList<LibAuthorBean>> libAuthorBeanBaseEntity) {
                                    Log.d("devlog", "onTypeNext: "+libAuthorBeanBaseEntity.getCode());
                                    activity.runOnUiThread(() -> {
                                        // A code other than "1000" reports onFaild and discards
                                        // any data in the entity.
                                        if (libAuthorBeanBaseEntity.getCode().equals("1000")) {
                                            callback.onSuccess(libAuthorBeanBaseEntity.getData());
                                        } else {
                                            callback.onFaild();
                                        }
                                    });
                                }

                                // Errors from the request or from converting the response go to
                                // onFaild on the UI thread.
                                @Override
                                public void onError(Throwable e) {
                                    Log.d("devlog", "onTypeError: "+e.toString());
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


    public interface TypeResultCallback {
        void onSuccess(ArrayList<LibAuthorBean> libAuthorBean);

        void onFaild();
    }

}
