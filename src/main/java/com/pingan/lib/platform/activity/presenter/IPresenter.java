/*
 * Presenter contract tied to an IBaseView subtype: attach and detach the view, and save or restore
 * state through an Android Bundle.
 */
package com.pingan.lib.platform.activity.presenter;

import android.os.Bundle;

public interface IPresenter<T extends IBaseView> {

    void attach(T mvpView);

    void detach();

    void restoreInstanceState(Bundle savedInstanceState);

    void saveInstanceState(Bundle outState);
}
