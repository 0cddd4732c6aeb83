package android.databinding;

/**
 * Stand-in for the data-binding runtime's DynamicUtil (newer than library 1.3.1): unboxes a
 * bound value, a null giving the type's default.
 */
public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
