package com.garneren.lib.authnet.transform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garneren.lib.authnet.resp.BaseV2Resp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RespV2Transformer<T>
  implements SingleTransformer<BaseV2Resp<T>, T>
{
  private RespV2Transformer()
  {
  }

  /**
   * The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Returns false when
   * there is no active network or it is not connected.
   */
  static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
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
    // The network check and the request run on the io scheduler, and the result is delivered on
    // the main thread.
    return upstream
            .doOnSubscribe(new RespV2Transformer$2(this)).subscribeOn(Schedulers.io()).flatMap(new RespV2Transformer$1(
        this)).observeOn(AndroidSchedulers.mainThread());
  }
}
