/*
 * Declares an empty final class with no fields, constants or methods.
 */
package wallet.model;

public final class WalletUtils {
}
