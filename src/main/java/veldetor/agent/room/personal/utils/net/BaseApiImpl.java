/*
 * Builds the app's Retrofit client with scalar and Gson converters, the RxJava2 call adapter,
 * 30-second timeouts and an OkHttp client. That client's first interceptor stamps every GET and
 * every form POST with common parameters and a SHA-1 signature, and a logging interceptor follows
 * it. The constructor configures both builders, but getRetrofit builds only once into a static
 * field, so the first instance to call it fixes the client for the whole process. Signing reads
 * the static UserBean.nativeToken, loading it from the saved user JSON when empty. Both GET and
 * POST sign the same string: non-empty parameters sorted by name, URL-encoded values and a fixed
 * suffix, hashed to hex SHA-1.
 */
package veldetor.agent.room.personal.utils.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseApiImpl implements BaseApi {
    private static final String TAG = "BaseApiImpl";

    protected Retrofit.Builder retrofitBuilder;
    protected OkHttpClient.Builder httpBuilder;
    /**
     * Shared by every instance; once set, later instances return this same Retrofit regardless of
     * their own base URL or builders.
     */
    private volatile static Retrofit retrofit;

    public BaseApiImpl(String baseUrl) {
        retrofitBuilder = new Retrofit.Builder();
        httpBuilder = new OkHttpClient.Builder();

        // The scalar converter is registered ahead of Gson, so String and primitive bodies are
        // handled as plain text before Gson is tried. The OkHttp client is built right here, and
        // BaseInterceptor runs before the logger, so logged requests already carry the added
        // parameters and signature.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpBuilder
                        .connectTimeout(30000, TimeUnit.MILLISECONDS)
                        .readTimeout(30000, TimeUnit.MILLISECONDS)
                        .writeTimeout(30000, TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new BaseInterceptor())
                        .addInterceptor(getLoggerInterceptor())
                        .build())
                .baseUrl(baseUrl);
        // Retrofit Call callbacks are delivered by posting them to the main thread's Handler.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }

    /**
     * Double-checked locking on the volatile static field: the first caller builds from its own
     * retrofitBuilder, and concurrent callers wait and then reuse that result.
     */
    @Override
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (BaseApiImpl.class) {
                if (retrofit == null) {
                    retrofit = retrofitBuilder.build();
                }
            }
        }

        return retrofit;
    }

    /**
     * Adds to httpBuilder only; the client already handed to retrofitBuilder in the constructor
     * does not get this interceptor.
     */
    @Override
    public OkHttpClient.Builder setInterceptor(Interceptor interceptor) {
        return httpBuilder.addInterceptor(interceptor);
    }

    /**
     * Reaches the shared Retrofit only if called before the first getRetrofit, since the build
     * happens once.
     */
    @Override
    public Retrofit.Builder setConverterFactory(Converter.Factory factory) {
        return retrofitBuilder.addConverterFactory(factory);
    }

    /**
     * BODY logging of headers and bodies is on only when the ApiUrl tag is loggable at DEBUG;
     * otherwise the level is NONE and nothing is logged.
     */
    public HttpLoggingInterceptor getLoggerInterceptor() {
        HttpLoggingInterceptor.Logger logger;
        HttpLoggingInterceptor.Level level;
        logger = message -> Log.d("ApiUrl", "--->" + message);
        level = Log.isLoggable("ApiUrl", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    public class BaseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request resultRequest = originalRequest;
            // Only GET and POST are rewritten; any other method passes through unchanged.
            if ("GET".equals(originalRequest.method())) {
                resultRequest = originalRequest;
                resultRequest = addGetBaseParams(resultRequest);
            } else if ("POST".equals(originalRequest.method())) {
                resultRequest = originalRequest;
                resultRequest = addPostBaseParams(resultRequest);
            }
            return chain.proceed(resultRequest);

        }

        /**
         * Appends six common query parameters, then a signature computed over them together with
         * any parameters already in the URL.
         */
        private Request addGetBaseParams(Request originalRequest) {
            // A null or empty token is set to the empty literal, so the reference comparison below
            // matches and the token is reloaded from the saved user JSON.
            if(TextUtils.isEmpty(UserBean.getNativeToken())){   // token为空
                UserBean.nativeToken = "";
            }
            if(UserBean.nativeToken == ""){
                String userString = SharedPreUtils.getInstance(App.getIntence()).getUser();
                UserBean userBean = new Gson().fromJson(userString,UserBean.class);
                UserBean.nativeToken = userBean.getToken();
            }
            // timestamp is whole seconds, e.g. 12345678 ms / 1000 gives 12345; system uses
            // Build.VERSION.SDK, e.g. "Android 28".
            HttpUrl addParamsUrl = originalRequest.url().newBuilder()
                    .addQueryParameter("source", "1")
                    .addQueryParameter("system", "Android " + Build.VERSION.SDK)
                    .addQueryParameter("app_version", Constant.VERSION)
                    .addQueryParameter("deviceToken", App.getIntence().getDeviceToken())
                    .addQueryParameter("timestamp", +System.currentTimeMillis() / 1000 +"")
                    .addQueryParameter("token", UserBean.nativeToken)
                    .build();

            //签名
            Set<String> queryNameSet = addParamsUrl.queryParameterNames();
            List<String> queryNameList = new ArrayList();
            queryNameList.addAll(queryNameSet);
            Map<String, Object> paramsMap = new HashMap();
            List<String> sortingParamsList = new ArrayList();
            List<String> sortingVlueList = new ArrayList();
            // Parameters with empty values, such as an empty token, are still sent but are left
            // out of the signed string.
            for (int index = 0; index < queryNameList.size(); index++) {
                if (!TextUtils.isEmpty(addParamsUrl.queryParameterValue(index))) {
                    sortingParamsList.add(queryNameList.get(index));
                    sortingVlueList.add(addParamsUrl.queryParameterValue(index));
                    paramsMap.put(queryNameList.get(index), addParamsUrl.queryParameterValue(index));
                }
            }

            // Case-insensitive order puts deviceToken among the d names: after app_version and
            // before source, system, timestamp and token.
            Collections.sort(sortingParamsList, String.CASE_INSENSITIVE_ORDER);

            // Pairs are joined as name=value with &, values percent-encoded, and app_aladdin is
            // appended right after the last value with no separator; a=1 and b=x y give
            // a=1&b=x%20yapp_aladdin.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < sortingParamsList.size(); i++) {
                if (sortingParamsList.size() - 1 == i) {
                    stringBuilder.append(sortingParamsList.get(i) + "=" + getURLEncoderString((String)paramsMap.get(sortingParamsList.get(i)))+ "app_aladdin");
                } else {
                    stringBuilder.append(sortingParamsList.get(i) + "=" + getURLEncoderString((String)paramsMap.get(sortingParamsList.get(i))) + "&");
                }
            }
            // The lowercase hex SHA-1 of that string is added as one more query parameter, which
            // is not itself part of the signed string.
            HttpUrl addSingUrl = addParamsUrl.newBuilder()
                    .addQueryParameter("signature", MD5Utils.sha1(stringBuilder.toString()))
                    .build();

            originalRequest = originalRequest.newBuilder().url(addSingUrl).build();
            return originalRequest;
        }


        /**
         * Only FormBody POSTs are rebuilt; any other body type is sent as it is.
         */
        private Request addPostBaseParams(Request request) {
            RequestBody oldBody = request.body();
            if (oldBody instanceof FormBody) {
                FormBody oldFormBody = (FormBody) oldBody;
                FormBody.Builder builder = new FormBody.Builder();

                // Copies the caller's fields into a fresh builder, dropping any with a null value.
                for (int i = 0; i < oldFormBody.size(); ++i) {
                    if (oldFormBody.value(i) != null) {
                        builder.add(oldFormBody.name(i), oldFormBody.value(i));
                    }
                }
                Log.e(TAG, "UserBean.nativeToken empty: "+TextUtils.isEmpty(UserBean.nativeToken));
                if(TextUtils.isEmpty(UserBean.getNativeToken())){
                    UserBean.nativeToken = "";
                }
                // Same token reload as in the GET path.
                if(UserBean.nativeToken == ""){
                    String userString = SharedPreUtils.getInstance(App.getIntence()).getUser();
                    UserBean userBean = new Gson().fromJson(userString,UserBean.class);
                    UserBean.nativeToken = userBean.getToken();
                }
                builder.add("source", "1")
                        .add("system", "Android " + Build.VERSION.SDK)
                        .add("app_version", Constant.VERSION)
                        .add("deviceToken", App.getIntence().getDeviceToken())
                        .add("token", UserBean.nativeToken)
                        .add("timestamp", +System.currentTimeMillis() / 1000+"");

                Map<String, String> logMap = new HashMap();
                List<String> sortingParamsList = new ArrayList();
                List<String> sortingVlueList = new ArrayList();

                // Built only to read back every field; the same builder is reused afterwards to
                // append the signature.
                FormBody publicFormBody = builder.build();
                for (int index = 0; index < publicFormBody.size(); index++) {
                    if (!TextUtils.isEmpty(publicFormBody.value(index))) {
                        sortingParamsList.add(publicFormBody.name(index));
                        sortingVlueList.add(publicFormBody.value(index));
                        logMap.put(publicFormBody.name(index), publicFormBody.value(index));
                    }
                }
                Collections.sort(sortingParamsList, String.CASE_INSENSITIVE_ORDER);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < sortingParamsList.size(); i++) {
                    if(sortingParamsList.size()-1 == i){
                        stringBuilder.append(sortingParamsList.get(i)+ "=" + getURLEncoderString(logMap.get(sortingParamsList.get(i))));
                    }else{
                        stringBuilder.append(sortingParamsList.get(i) + "=" + getURLEncoderString(logMap.get(sortingParamsList.get(i)))+"&");
                    }

                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.e(TAG, "签名字符串: "+stringBuilder.toString());
                }

                // Here the suffix goes onto the whole joined string, which gives the same text as
                // the GET path: the last value immediately followed by app_aladdin.
                builder.add("signature", MD5Utils.sha1(stringBuilder.toString()+ "app_aladdin"));
                FormBody newFormBody = builder.build();
                // Keeps the URL and headers and swaps in the signed form body.
                request = request.newBuilder().post(newFormBody).build();
            }
            return request;
        }

    }

    /**
     * Percent-encodes as UTF-8 and turns the + that URLEncoder uses for spaces into %20, so "a b"
     * becomes "a%20b"; null, and the encoding-exception path, both give an empty string.
     */
    public String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = java.net.URLEncoder.encode(str, "utf-8").replaceAll("\\+", "%20");;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
