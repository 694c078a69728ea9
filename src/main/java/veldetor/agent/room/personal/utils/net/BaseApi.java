/*
 * Declares access to a built Retrofit plus hooks for adding converter factories and OkHttp
 * interceptors to the underlying builders.
 */
package veldetor.agent.room.personal.utils.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public interface BaseApi {

    Retrofit getRetrofit();

    Retrofit.Builder setConverterFactory(Converter.Factory converterFactory);

    OkHttpClient.Builder setInterceptor(Interceptor interceptor);
}
