package veldetor.agent.room.personal.utils.net;

import android.util.Log;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user.
 */
public class ExceptionHelper {
    private static final String TAG = "ExceptionHelper";

    /**
     * Never null. Connection refused or unknown host, timeout, unreadable answer, HTTP error
     * status and anything else each get their own message.
     */
    public static String handleException(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查网络";
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException is an InterruptedIOException.
            return "网络连接超时，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        return "未知错误";
    }
}
