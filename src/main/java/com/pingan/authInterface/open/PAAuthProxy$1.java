package com.pingan.authInterface.open;

import com.pingan.business.auth.module.init.UrlResponse;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;

/**
 * Success handler for getUrls. It copies the five URLs from the response into the shared static
 * UrlConstants fields.
 */
class PAAuthProxy$1 implements Consumer<UrlResponse> {
    final PAAuthProxy proxy;

    PAAuthProxy$1(PAAuthProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void accept(UrlResponse urlResponse) {
        // All five fields are overwritten, including with whatever null values the response holds.
        UrlConstants.authorizedLoginUrl = urlResponse.authorizedLoginUrl;
        UrlConstants.faceAuthUrl = urlResponse.faceAuthUrl;
        UrlConstants.secondAuthUrl = urlResponse.secondAuthUrl;
        UrlConstants.legalAuthorizedLoginUrl = urlResponse.legalAuthorizedLoginUrl;
        UrlConstants.legalAuthUrl = urlResponse.legalAuthUrl;
    }
}
