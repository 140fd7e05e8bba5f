/* Stand-in for the maker's SDK, which no registry here serves: the pages BFYMethod.openUrl opens. */
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeFeedBack
    }
}
