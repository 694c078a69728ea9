/*
 * Hashes a string's bytes, taken in the platform default charset, and renders the digest as
 * lowercase hex: MD5 gives 32 characters and sha1 gives 40. The request signing in BaseApiImpl
 * uses sha1.
 */
package veldetor.agent.room.personal.utils.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Any exception yields null instead of being thrown.
     */
    public static final String MD5(String s) {
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // byte0 is sign-extended to int before the shift, and & 0xf keeps one nibble: byte
                // 0xAB (-85) gives 0xA then 0xB, written as "ab".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static final String sha1(String s) {
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        instance.update(s.getBytes());//update处理
        byte[] md = instance.digest();

        // 把摘要转换成十六进制的字符串形式
        int length = md.length;
        char[] hexDigits = "0123456789abcdef".toCharArray();
        // Two characters per digest byte, so SHA-1's 20 bytes yield 40 characters.
        char[] chars = new char[2 * length];
        int x = 0;
        for (int y = 0; y < length; y++) {
            byte aByte = md[y];
            // 高4位
            chars[x++] = hexDigits[aByte >>> 4 & 15];
            // 低4位
            chars[x++] = hexDigits[aByte & 15];
        }
        return new String(chars);
    }
}
