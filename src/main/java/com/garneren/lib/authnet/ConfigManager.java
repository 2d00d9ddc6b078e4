/*
 * Keeps the certification and login switches and the policy texts and links that init copies out
 * of a UserUrlConfig, and turns relative paths into absolute addresses. init must run before any
 * instance getter, because each of them reads a field of a stored bean and those beans start out
 * null. Calling init again replaces all four beans at once.
 */
package com.garneren.lib.authnet;

import android.text.TextUtils;

import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.user.UrlConstants;

public class ConfigManager {
      /**
     * 实名认证相关配置
     */
    private UserUrlConfig.CertiConfigBean certiConfig;

    /**
     * 人脸认证相关配置
     */
    private UserUrlConfig.FaceConfigBean faceConfig;

    /**
     * 登录相关配置
     */
    private UserUrlConfig.LoginConfigBean loginConfig;


    /**
     * 其他配置
     */
    private UserUrlConfig.OtherConfigBean otherConfig;

    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the config's bean references as they are; a null config throws NullPointerException
     * before any field changes.
     */
    public void init(UserUrlConfig config) {
        this.certiConfig = config.certiConfigBean;
        this.faceConfig = config.faceConfigBean;
        this.loginConfig = config.loginConfigBean;
        this.otherConfig = config.otherConfig;
    }

    /**
     * 获取是否需要实名认证,true是需要
     */
    public boolean getNeedPAFaceCert() {
        return certiConfig.needPAFaceCert;
    }

    /**
     * 获取是否需要支付宝实名认证,true是需要
     */
    public boolean getNeedAlipayFaceCert() {
        return certiConfig.needAlipayFaceCert;
    }

    /**
     * 获取是否需要银行实名认证,true是需要
     */
    public boolean getNeedBankCert() {
        return certiConfig.needBankCert;
    }

    /**
     * 获取支持QQ登录,true是需要
     */
    public boolean getSupportQQ() {
        return loginConfig.supportQQ;
    }

    /**
     * 获取支持微信登录,true是需要
     */
    public boolean getSupportWeChat() {
        return loginConfig.supportWeChat;
    }

    /**
     * 获取支持支付宝登录,true是需要
     */
    public boolean getSupportAlipay() {
        return loginConfig.supportAlipay;
    }

    /**
     * 获取隐私政策文案
     */
    public String getPrivacyText() {
        return loginConfig.privacyText;
    }

    /**
     * 获取隐私政策url
     */
    public String getPrivacyUrl() {
        // A relative link is joined to the H5 host rather than the API host, unless
        // UrlConstants.host is set, which wins over both.
        return addPrefixH5Host(loginConfig.privacyUrl);
    }

    /**
     * 获取协议文案
     */
    public String getAgreementText() {
        return loginConfig.agreementText;
    }

    /**
     * 获取协议地址
     */
    public String getAgreementUrl() {
        return addPrefixH5Host(loginConfig.agreementUrl);
    }

    /**
     * A path that is empty or does not start with http (which also matches https) is joined to
     * UrlConstants.host, or to the PAAuthAppProxy host when that is empty; absolute addresses pass
     * through unchanged. No slash is inserted, so a host ending in a slash plus sdk/user/x gives
     * that host directly followed by sdk/user/x.
     */
    public static String addPrefixHost(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            if (!TextUtils.isEmpty(UrlConstants.host)) {
                url = UrlConstants.host + url;
            } else {
                url = PAAuthAppProxy.getInstance().getHost() + url;
            }
        }
        return url;
    }

    public static String addPrefixH5Host(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            if (!TextUtils.isEmpty(UrlConstants.host)) {
                url = UrlConstants.host + url;
            } else {
                url = PAAuthAppProxy.getInstance().getH5Host() + url;
            }
        }
        return url;
    }
}
