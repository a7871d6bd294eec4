/*
 * Builds and caches two Retrofit clients with Gson conversion, one per base address, and exposes
 * an image base address. All three addresses derive from the optional ajmi.server property.
 */
package com.alsatro.ajmi.NetworkAPIs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    /**
     * The system property ajmi.server (e.g. "http://127.0.0.1:8080/"), when set, points all three
     * addresses below at that server.
     */
    private static final String SERVER = System.getProperty("ajmi.server");

    /**
     * Retrofit rejects a base URL that does not end in a slash, so a property value must end with
     * one; it is concatenated as given.
     */
    static final String BASE_URL = SERVER == null ? "https://services.newsacademy.example/apis/tcms/api/" : SERVER + "apis/tcms/api/";
    final static String BASE_URL_DEV = SERVER == null ? "https://portal.newsacademy.example/" : SERVER;
    private static Retrofit retrofit, retrofitDev;

    private static final String IMAGE_BASE_URL = SERVER == null ? "https://services.newsacademy.example/images/academy/" : SERVER + "images/academy/";



    /**
     * Built on the first call and reused afterwards; getRetrofitInstance2 does the same for the
     * second address.
     */
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        return retrofit;
    }

    public static Retrofit getRetrofitInstance2() {
        if (retrofitDev == null)
            retrofitDev = new Retrofit.Builder()
                    .baseUrl(BASE_URL_DEV)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        return retrofitDev;
    }

    public static String getImageBaseUrl() {
        return IMAGE_BASE_URL;
    }
}
