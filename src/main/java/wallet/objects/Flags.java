/*
 * Groups four int constants with the values 1, 2, 4 and 5.
 */
package wallet.objects;

public interface Flags {
    interface FlagValues {
        int ONE = 1;
        int TWO = 2;
        int FOUR = 4;
        int FIVE = 5;
    }
}
