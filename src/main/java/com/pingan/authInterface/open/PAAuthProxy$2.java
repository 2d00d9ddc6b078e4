package com.pingan.authInterface.open;

import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;

class PAAuthProxy$2 extends BaseRespThrowableObserver {
    final PAAuthProxy proxy;

    PAAuthProxy$2(PAAuthProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Empty on purpose, so a failed URL request leaves the earlier URL values in place.
     */
    @Override
    public void onV2Error(String code, String message) {
    }
}
