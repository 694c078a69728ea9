package veldetor.agent.room.personal.data;

/**
 * The envelope every server answer shares: code 0 is success, msg the server's message.
 */
public class Response {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
