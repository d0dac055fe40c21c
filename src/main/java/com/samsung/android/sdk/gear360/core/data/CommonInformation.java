/*
 * Holds a primary and a secondary text supplied at construction, which the getters return.
 */
package com.samsung.android.sdk.gear360.core.data;

public class CommonInformation {
    public final String getPrimaryText() {
        return primaryText;
    }

    public final String getSecondaryText() {
        return secondaryText;
    }

    public String primaryText;
    public String secondaryText;

    /**
     * The first text becomes primaryText and the second becomes secondaryText; type is not stored.
     */
    public CommonInformation(String type, String text1, String text2) {
        this.primaryText = text1;
        this.secondaryText = text2;
    }
}
