/*
 * Process-wide holder for at most one NetV2Observer, created lazily with double-checked locking on
 * the volatile instance. Registering replaces any earlier observer, and unregistering clears it.
 * notifyObserver forwards a non-null response only while an observer is set. All three methods
 * synchronize on the manager, so they run one at a time.
 */
package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.resp.BaseV2Resp;

public class NetV2ObserverManager {

    private static volatile NetV2ObserverManager instance;
    private NetV2Observer netObserver;

    private NetV2ObserverManager() {
    }

    public static NetV2ObserverManager getInstance() {
        if (instance == null) {
            synchronized (NetV2ObserverManager.class) {
                if (instance == null) {
                    instance = new NetV2ObserverManager();
                }
            }
        }
        return instance;
    }

    public synchronized void notifyObserver(BaseV2Resp baseResp) {
        if (netObserver != null) {
            if (baseResp != null) {
                netObserver.notifyErrorNet(baseResp);
            }
        }
    }

    public synchronized void registerObserver(NetV2Observer observer) {
        netObserver = observer;
    }

    public synchronized void unRegisterObserver() {
        netObserver = null;
    }
}
