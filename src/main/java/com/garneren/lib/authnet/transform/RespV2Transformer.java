/*
 * Unwraps responses the same way as RespTransformerData, but reads connectivity through
 * ConnectivityManager using the context in NetManager's global config. The check runs when the
 * Single is subscribed, on an io thread. A "200" code yields the data through Single.just. Any
 * other code notifies NetV2ObserverManager and fails with an ApiV2Error carrying the response msg.
 * The subscriber receives either outcome on the Android main thread.
 */
package com.garneren.lib.authnet.transform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garneren.lib.authnet.ApiV2Error;
import com.garneren.lib.authnet.NetManager;
import com.garneren.lib.authnet.resp.BaseV2Resp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RespV2Transformer<T>
  implements SingleTransformer<BaseV2Resp<T>, T>
{
  private RespV2Transformer()
  {
  }

  /**
   * Returns false when there is no active network or it is not connected.
   */
  static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return (networkInfo != null) && (networkInfo.isConnected());
  }

  public static <R> RespV2Transformer<R> newInstance()
  {
    return new RespV2Transformer();
  }

  @Override
  public SingleSource<T> apply(Single<BaseV2Resp<T>> upstream)
  {
    return upstream
            .doOnSubscribe(new CheckNetwork(this)).subscribeOn(Schedulers.io()).flatMap(new UnwrapData(
        this)).observeOn(AndroidSchedulers.mainThread());
  }

  static class UnwrapData<T>
  implements Function<BaseV2Resp<T>, SingleSource<T>>
  {
    final RespV2Transformer transformer;

    UnwrapData(RespV2Transformer transformer)
    {
      this.transformer = transformer;
    }

    @Override
    public SingleSource<T> apply(BaseV2Resp<T> baseResponse)
    {
      String code = baseResponse.code;

      // Codes are compared as text, so only exactly "200" passes. For example, "0200" or a null
      // code is treated as an error and is reported to the observer first.
      if (!"200".equals(code)) {
        NetV2ObserverManager.getInstance().notifyObserver(baseResponse);
        throw new ApiV2Error(code, baseResponse.msg);
      }
      return Single.just(baseResponse.data);
    }
  }

  static class CheckNetwork
  implements Consumer<Disposable>
  {
    final RespV2Transformer transformer;

    CheckNetwork(RespV2Transformer transformer)
    {
      this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable)
    {
      // NetManager's global config must hold a context before any request using this transformer
      // is subscribed.
      if (!RespV2Transformer.isNetworkAvailable(NetManager.getInstance().globalConfig.context))
        throw new ApiV2Error("-1", "当前网络不佳，请稍后重试");
    }
  }
}
