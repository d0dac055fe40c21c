/*
 * Declares an empty final class with no members or behavior.
 */
package wallet.objects;

public final class WalletObjectsHolder {
}
