/*
 * Holds one client configured for Constant.BASE_URL and builds a fresh RetrofitService proxy from
 * it on every call.
 */
package veldetor.agent.room.personal.utils.net;

import veldetor.agent.room.personal.Constant;

public class Api extends BaseApiImpl {
    private static Api api = new Api(Constant.BASE_URL);

    public Api(String url) {
        super(url);
    }

    public static RetrofitService getInstance() {
        return api.getRetrofit().create(RetrofitService.class);
    }
}
