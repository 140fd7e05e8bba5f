/* Stand-in for the maker's ad SDK (see BFYAdMethod): what became of a full-screen video ad. */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void OnClose();

    void error(boolean show, String msg, int code);

    void onRewardSuccessShow();
}
