package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in for the app's server: sign-in rules. Accounts are the seed collection
 * "accounts"; SMS codes and tokens are issued here and checked. The service is a purchase: every
 * account answers need_pay true unless test code calls StubServer.setPaid.
 */
final class Accounts {
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private final Engine engine;
    private final SecureRandom random = new SecureRandom();
    /** token -> mobile */
    private final Map<String, String> tokens = new HashMap<>();
    /** "type:mobile" -> {code, expiry millis} */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();

    Accounts(Engine engine) {
        this.engine = engine;
    }

    void clear() {
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        paid.clear();
    }

    JsonObject byMobile(String mobile) {
        return engine.items("accounts").stream().filter(a -> mobile != null && mobile.equals(Engine.str(a, "mobile"))).findFirst().orElse(null);
    }

    JsonObject byToken(String token) {
        return token == null ? null : byMobile(tokens.get(token));
    }

    String tokenOf(String mobile) {
        return tokens.entrySet().stream().filter(e -> e.getValue().equals(mobile)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** The account's token, issued now if it has none; null for an unknown mobile. */
    String login(String mobile) {
        if (byMobile(mobile) == null) {
            return null;
        }
        String token = tokenOf(mobile);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, mobile);
        }
        return token;
    }

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    void setPaid(String mobile, boolean isPaid) {
        if (isPaid) {
            paid.add(mobile);
        } else {
            paid.remove(mobile);
        }
    }

    /** What the app may see of an account: no password, need_pay from the purchase state. */
    JsonObject profile(JsonObject account) {
        JsonObject p = account.deepCopy();
        p.remove("password");
        p.addProperty("need_pay", !paid.contains(Engine.str(account, "mobile")));
        return p;
    }

    /** Checks and uses up a code; false when wrong, expired or never issued. */
    private boolean useCode(String type, String mobile, String code) {
        String[] c = codes.get(type + ":" + mobile);
        if (c == null || code == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code.trim())) {
            return false;
        }
        codes.remove(type + ":" + mobile);
        return true;
    }

    /** The sign-in actions; a non-null answer is the error envelope. */
    JsonObject run(String action, JsonObject r, Template t, Map<String, String> params) {
        String mobile = params.get("mobile") == null ? null : params.get("mobile").trim();
        JsonObject account = byMobile(mobile);
        switch (action) {
            case "sms_send": {
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return Engine.envelope(10004, "手机号格式错误");
                }
                String type = params.getOrDefault("type", "login");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(type + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
                lastCodes.put(mobile, code);
                System.out.println("[stub-server] code for " + mobile + " (" + type + "): " + code);
                return null;
            }
            case "login_sms":
            case "set_password": {
                String type = Engine.str(r, "codeType", action.equals("login_sms") ? "login" : "editpassword");
                if (!useCode(type, mobile, params.get("mcode"))) {
                    return Engine.envelope(40000, "验证码错误或已过期");
                }
                if (account == null) {
                    return Engine.envelope(60000, "账号不存在");
                }
                if (action.equals("set_password")) {
                    account.addProperty("password", params.get("password"));
                    return null;
                }
                break;
            }
            case "login_password":
                if (account == null) {
                    return Engine.envelope(60000, "账号不存在");
                }
                if (!String.valueOf(params.get("password")).equals(Engine.str(account, "password"))) {
                    return Engine.envelope(40000, "密码错误");
                }
                break;
            case "userinfo":
                return null;
            case "logout":
                tokens.remove(params.get("token"));
                return null;
            default:
                return Engine.envelope(-1, "未知的 action: " + action);
        }
        t.ctx.addProperty("token", login(mobile));
        t.ctx.add("account", profile(account));
        return null;
    }
}
