/*
 * Handles the answer to an OkHttp geocoding request: a failure is only logged, and a successful
 * body is parsed with Gson so the city it names can be logged.
 */
package com.rensafen.srdh.fjb78.activity.main;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The geocoder's answer for the last known location: logs the city it names. */
public class GeocodeCallback implements Callback {
    final private MainActivity activity;

    public GeocodeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("devuser", "geocoder failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once as a string; the city sits at result.addressComponent.city in the
        // returned JSON.
        JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        Log.d("devuser", "city: " + result.getAsJsonObject("addressComponent").get("city").getAsString());
    }
}
