package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List defaults for beans and literal lists.
 */
public class ArrayListUtils {

    /** A new, empty, modifiable list. */
    public static <T> List<T> emptyList() {
        return new ArrayList<>();
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
