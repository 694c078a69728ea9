package veldetor.agent.room.personal;

/**
 * Server addresses and the app version sent with every request. The addresses come from the
 * "app.server" setting (a system property) and default to a server on this machine.
 */
public class Constant {

    public static final String BASE_URL = System.getProperty("app.server", "http://localhost:18089");

    /**
     * H5 pages are served by the same server; no trailing slash.
     */
    public static final String WEB_URL = System.getProperty("app.web", BASE_URL);

    public static final String VERSION = "1.0.0";
}
