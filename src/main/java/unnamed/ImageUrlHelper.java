/*
 * Static display helpers: server image paths become URLs, names are cut to a two-character chip,
 * and phone numbers are masked.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Display helpers for people and icons: image paths from the server made into URLs against the
 * same server, the two-character name chip, and a masked phone number.
 */
public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    /**
     * A relative path such as "files/abc.png" gets the server's base URL in front; an empty or
     * absolute one is returned as is.
     */
    public static String getIconUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Only one leading slash is dropped, so "/files/a.png" and "files/a.png" give the same
        // URL.
        return RetrofitClient.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * The last two characters of a name, e.g. "张三丰" gives "三丰".
     */
    public static String getTwoName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // A name of one or two characters is returned whole.
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    /**
     * "13812345678" gives "138****5678"; a shorter number is returned as is.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Characters 3 to 6 are masked at any length from 11 up: "123456789012" gives
        // "123****89012".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
