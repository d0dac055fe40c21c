/*
 * Lists the mode-change request strings, such as "changeToLiveBC" for LBC. No lookup from string
 * back to constant is provided here.
 */
package com.samsung.android.sdk.gear360.core.data;

public enum OperationState {
    CHANGE_TO_HOME("changeToHome"),
    CHANGE_TO_ML("changeToML"),
    CHANGE_TO_RVF("changeToRVF"),
    CHANGE_TO_LBC("changeToLiveBC"),
    CHANGE_TO_SETTINGS("changeToSettings"),
    CHANGE_TO_SVR("changeToSVR");

    public String mValue;

    OperationState(String value) {
        mValue = value;
    }

    public final String getValue() {
        return mValue;
    }
}
