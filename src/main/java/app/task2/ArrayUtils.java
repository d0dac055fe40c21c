/*
 * Wraps an array as a fixed-size List view backed by that array, via Arrays.asList.
 */
package app.task2;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static <T> List<T> toList(T[] arr) {
        return Arrays.asList(arr);
    }
}
