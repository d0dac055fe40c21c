// Stand-in for play-services-wallet's TransactionInfo (com.google.android.gms.wallet), not served here: the price of a Google Pay request.
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private String totalPrice;
    private int totalPriceStatus;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public final class Builder {

        private Builder() {
        }

        public Builder setTotalPrice(String price) {
            totalPrice = price;
            return this;
        }

        public Builder setTotalPriceStatus(int status) {
            totalPriceStatus = status;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            currencyCode = code;
            return this;
        }

        /**
         * Checks nothing here, while the library's build() throws when the currency code or the
         * total price status is missing.
         */
        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
