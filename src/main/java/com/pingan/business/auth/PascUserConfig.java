/*
 * Holds the app number, host, API version and a flag for base initialisation, and is handed to
 * PascAuthManager.init.
 */
package com.pingan.business.auth;

public class PascUserConfig {
    /**
     * The strings default to empty and needInitBase defaults to true. Every setter except
     * setApiVer returns this for chaining.
     */
    private String appId = "";
    private String host = "";
    private String apiVer ="";
    private boolean needInitBase = true;

    public String getAppNo() {
        return appId;
    }

    public PascUserConfig setAppNo(String appNo) {
        this.appId = appNo;
        return this;
    }

    public String getApiVer() {
        return apiVer;
    }

    public void setApiVer(String apiVer) {
        this.apiVer = apiVer;
    }

    public String getHost(){
        return host;
    }

    public PascUserConfig setHost(String host){
        this.host = host;
        return this;
    }

    public PascUserConfig setNeedInitBase(boolean needInitBase){
        this.needInitBase = needInitBase;
        return this;
    }
    public boolean isNeedInitBase(){
        return needInitBase;
    }
}
