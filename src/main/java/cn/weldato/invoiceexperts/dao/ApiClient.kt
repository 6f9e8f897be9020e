/*
 * Provides one shared ApiService backed by Retrofit, reached through a lazily created ApiClient
 * singleton. The Instance getter creates the client on first access. The api property is built
 * once per client, with Gson conversion, 60-second read, write and connect timeouts, and an
 * RxJava2 call adapter.
 */
package cn.weldato.invoiceexperts.dao

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {
    companion object {
        private var instance: ApiClient? = null

        val Instance: ApiClient
            get() {
                // The null check and the creation both run inside the class lock, so concurrent
                // first callers still create only one ApiClient; every access takes the lock.
                synchronized(ApiClient::class.java) {
                    if (instance == null) instance = ApiClient()
                }
                return instance!!
            }

    }

    /**
     * createWithScheduler(Schedulers.io()) makes the returned Rx types subscribe on the io
     * scheduler by default.
     */
    var api: ApiService = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)

}
