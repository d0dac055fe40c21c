/*
 * Pairs each billing type with a fixed integer and declares matching index constants that callers
 * use to pick a type by number.
 */
package app.billing.viewmodel;

public class BillingTypes {

    public enum BillingType {
        Subscription(0),
        Credit(1);

        public final int value;
        BillingType (int value){
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    };

    public class BillingTypeIndices {
        public static final int INDEX_SUBSCRIPTION = 0;
        public static final int INDEX_CREDIT = 1;
    }
}
