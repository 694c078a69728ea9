// Stand-in for the WebViewJavascriptBridge library (wendu.webviewjavascriptbridge), written for this app.
package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way bridge between Java and the page's JavaScript.
 * <p>
 * Page to Java: handlers registered with {@link #registerHandler} are called from the page as
 * {@code WVJBInterface.callHandler(name, data, callbackName)}; data arrives as the string the page
 * passed, and a handler's response is passed to the page's global function named callbackName
 * (if given). {@link #invokeHandler} runs a registered handler straight from Java.
 * <p>
 * Java to page: {@link #callHandler} calls the page's global function of that name with the data
 * (as JSON) and hands the function's return value to the callback; {@link #hasJavascriptMethod}
 * tells whether the page defines such a function.
 */
public class WVJBWebView extends WebView {

    /** Name under which the bridge object is visible to the page. */
    public static final String BRIDGE_NAME = "WVJBInterface";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName == null) {
            return;
        }
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Runs the handler registered under the name with the given data, on the calling thread.
     * Returns false when no handler has that name.
     */
    public boolean invokeHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        WVJBHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, callback);
        return true;
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public <T> void callHandler(String handlerName, Object data, final WVJBResponseCallback<T> callback) {
        String script = "(function(){var f=window[" + JSONObject.quote(handlerName) + "];"
                + "if(typeof f!=='function'){return null;}"
                + "var r=f(" + toJson(data) + ");"
                + "return r===undefined?null:JSON.stringify(r);})()";
        evaluate(script, new ValueCallback<String>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onResult((T) decodeString(value));
                }
            }
        });
    }

    public void hasJavascriptMethod(String handlerName, final WVJBMethodExistCallback callback) {
        String script = "typeof window[" + JSONObject.quote(handlerName) + "]==='function'";
        evaluate(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onResult("true".equals(value));
                }
            }
        });
    }

    private void evaluate(final String script, final ValueCallback<String> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, callback);
                }
            });
        }
    }

    /** evaluateJavascript returns its result JSON-encoded; this unwraps a string or null. */
    private static String decodeString(String value) {
        if (value == null || "null".equals(value) || "undefined".equals(value)) {
            return null;
        }
        try {
            Object decoded = new JSONArray("[" + value + "]").get(0);
            return decoded == JSONObject.NULL ? null : decoded.toString();
        } catch (JSONException e) {
            return value;
        }
    }

    private static String toJson(Object data) {
        if (data == null) {
            return "null";
        }
        Object wrapped = JSONObject.wrap(data);
        if (wrapped == null) {
            return JSONObject.quote(data.toString());
        }
        if (wrapped instanceof String) {
            return JSONObject.quote((String) wrapped);
        }
        return wrapped.toString();
    }

    /** The object the page sees as {@link #BRIDGE_NAME}. */
    private class Bridge {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackName) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    invokeHandler(handlerName, data, new WVJBResponseCallback<Object>() {
                        @Override
                        public void onResult(Object result) {
                            if (callbackName == null || callbackName.isEmpty()) {
                                return;
                            }
                            evaluate("(function(){var f=window[" + JSONObject.quote(callbackName) + "];"
                                    + "if(typeof f==='function'){f(" + toJson(result) + ");}})()", null);
                        }
                    });
                }
            });
        }
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    public interface WVJBMethodExistCallback {
        void onResult(boolean exist);
    }
}
