/*
 * Contract a view exposes so a presenter can show and hide loading.
 */
package com.pingan.lib.platform.activity.presenter;

public interface IBaseView {
    void showLoading();
    void hideLoading();
}
