/*
 * Error half of the getUrls subscription: onV2Error has an empty body, so a failed URL fetch
 * changes nothing here and reaches no callback.
 */
package com.pingan.authInterface.open;

import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;

class PAAuthV2GetUrlsErrorObserver extends BaseRespThrowableObserver {
    final PAAuthV2Proxy proxy;

    PAAuthV2GetUrlsErrorObserver(PAAuthV2Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onV2Error(String code, String msg) {
    }
}
