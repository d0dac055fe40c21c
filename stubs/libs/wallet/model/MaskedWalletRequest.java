// Stand-in for play-services-wallet's masked wallet request, not served here: holds what its creator read from a parcel.
package wallet.model;


/**
 * Unlike the library's MaskedWalletRequest, this holder is not Parcelable and is read through
 * public fields, not getters.
 */
public final class MaskedWalletRequest {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final CardRequirements cardRequirements;
    public final boolean thirdFlag;
    public final BillingRequirements billingRequirements;
    public final java.util.ArrayList<Integer> allowedMethods;
    public final ShippingAddressRequirements shippingAddressRequirements;
    public final ShippingRequirements shippingRequirements;
    public final boolean fourthFlag;
    public final String value;

    public MaskedWalletRequest(boolean firstFlag, boolean secondFlag, CardRequirements cardRequirements, boolean thirdFlag, BillingRequirements billingRequirements, java.util.ArrayList<Integer> allowedMethods, ShippingAddressRequirements shippingAddressRequirements, ShippingRequirements shippingRequirements, boolean fourthFlag, String value) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.cardRequirements = cardRequirements;
        this.thirdFlag = thirdFlag;
        this.billingRequirements = billingRequirements;
        this.allowedMethods = allowedMethods;
        this.shippingAddressRequirements = shippingAddressRequirements;
        this.shippingRequirements = shippingRequirements;
        this.fourthFlag = fourthFlag;
        this.value = value;
    }
}
