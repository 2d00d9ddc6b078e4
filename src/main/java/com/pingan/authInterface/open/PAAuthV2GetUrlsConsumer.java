/*
 * Copies the five page URLs from a UrlResponse into the static UrlConstants fields, where
 * openQRCode and twiceFaceAuth read them. PAAuthV2Proxy.getUrls subscribes it on the main thread,
 * and accept does not use the stored proxy.
 */
package com.pingan.authInterface.open;

import com.pingan.business.auth.module.init.UrlResponse;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;

class PAAuthV2GetUrlsConsumer implements Consumer<UrlResponse> {
    final PAAuthV2Proxy proxy;

    PAAuthV2GetUrlsConsumer(PAAuthV2Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void accept(UrlResponse urlResponse) throws Exception {
        UrlConstants.authorizedLoginUrl = urlResponse.authorizedLoginUrl;
        UrlConstants.faceAuthUrl = urlResponse.faceAuthUrl;
        UrlConstants.secondAuthUrl = urlResponse.secondAuthUrl;
        UrlConstants.legalAuthorizedLoginUrl = urlResponse.legalAuthorizedLoginUrl;
        UrlConstants.legalAuthUrl = urlResponse.legalAuthUrl;
    }
}
