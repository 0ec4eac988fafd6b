/*
 * Singleton that owns one Retrofit instance. initConfig builds it and getApiService creates
 * services from it, so initConfig must run first. Calling initConfig again replaces the instance,
 * but only for services created afterwards.
 */
package com.garrovel.moto.motocore.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's server. Each request carries the stored login token. The JVM
 * property moto.server, when set, replaces the base URL (a local server for runs and tests).
 */
public class Api {
    public static final String SERVER_PROPERTY = "moto.server";

    private static final Api instance = new Api();

    private Retrofit retrofit;

    public static Api getInstance() {
        return instance;
    }

    public void initConfig(String baseUrl, String extra) {
        // When the property is set and not empty, it takes the place of the passed base URL.
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            baseUrl = server;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read for every request, so a new login takes effect without
                    // rebuilding the client; with no stored token, the request goes out without
                    // the header.
                    String token = SPUtils.getInstance().getString("Token");
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization value the request already had.
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, typeOfT, context) -> {
                    try {
                        return new JSONObject(json.toString());
                    } catch (JSONException e) {
                        throw new JsonParseException(e);
                    }
                })
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T getApiService(Class<T> service) {
        // retrofit is null until initConfig runs, so this call throws NullPointerException before
        // then.
        return instance.retrofit.create(service);
    }
}
