// Stand-in for play-services-wallet's AutoResolvableResult, not served here: the type of a result delivered with
// its Status and request code; none of its members is called.
package com.google.android.gms.wallet;

public interface AutoResolvableResult {
}
