/*
 * Runtime exception carrying a numeric code alongside the wrapped cause.
 */
package veldetor.agent.room.personal.utils.net;

/**
 * 统一错误类型
 */
public class ApiException extends RuntimeException {
    private int code;

    public ApiException(Throwable e, int code) {
        super(e);
        this.code = code;
    }

    /**
     * The message is wrapped in a Throwable cause, and code stays 0.
     */
    public ApiException(String message) {
        super(new Throwable(message));
    }


}
