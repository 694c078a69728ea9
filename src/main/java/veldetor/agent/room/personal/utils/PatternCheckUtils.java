package veldetor.agent.room.personal.utils;

import java.util.regex.Pattern;

/**
 * Input format checks for sign-in and password change.
 */
public class PatternCheckUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 8-18 printable ASCII characters, not all digits, not all letters and not all symbols, so at
     * least two of the three kinds.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^0-9a-zA-Z]+$)[\\x21-\\x7e]{8,18}$");

    /**
     * A mainland mobile number: 11 digits starting 13-19, e.g. "13800138000".
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * "密码必须由字母、数字、英文字符至少两种组成，8-18位": "abcd1234" passes, "abcdefgh" and
     * "12345678" do not.
     */
    public static boolean pwdok(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
