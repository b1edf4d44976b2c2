package unnamed;

import java.util.regex.Pattern;

public final class PhoneUtils {
    private static final Pattern phonePattern = Pattern.compile("1\\d{10}");

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phonePattern.matcher(phone).matches();
    }
}
