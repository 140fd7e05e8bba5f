/* Stand-in for the maker's billing SDK (see PayUtil): the result of a purchase or restore. */
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }
}
