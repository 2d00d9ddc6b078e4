/*
 * Wraps a Retrofit Single of BaseV2Resp so that subscribers receive only its data payload. On
 * subscription it checks connectivity and fails early with ApiV2Error code "-1". The work runs on
 * the io scheduler, where UnwrapData turns a "200" response into its data and any other code into
 * an ApiV2Error after notifying the registered NetV2Observer. Results and errors are delivered on
 * the Android main thread.
 */
package com.garneren.lib.authnet.transform;

import com.google.gson.Gson;
import com.garneren.lib.authnet.ApiV2Error;
import com.garneren.lib.authnet.resp.BaseV2Resp;
import com.pingan.lib.platform.util.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 对retrofit响应进行的统一处理,使用<code>subscribe(Observer observer)<code/>传入的泛型是Data中的数据
 *
 */
public class RespTransformerData<SUCC_DATA>
  implements SingleTransformer<BaseV2Resp<SUCC_DATA>, SUCC_DATA>
{
  private RespTransformerData()
  {
  }

  public static <R> RespTransformerData<R> newInstance()
  {
    return new RespTransformerData();
  }

  @Override
  public SingleSource<SUCC_DATA> apply(Single<BaseV2Resp<SUCC_DATA>> upstream)
  {
    // doOnSubscribe sits above subscribeOn, so the network check runs on an io thread. An
    // exception it throws reaches the subscriber as an error on the main thread.
    return upstream
            .doOnSubscribe(new CheckNetwork(this)).subscribeOn(Schedulers.io()).flatMap(new UnwrapData(
        this)).observeOn(AndroidSchedulers.mainThread());
  }

  static class UnwrapData<SUCC_DATA>
  implements Function<BaseV2Resp<SUCC_DATA>, SingleSource<SUCC_DATA>>
  {
    final RespTransformerData transformer;

    UnwrapData(RespTransformerData transformer)
    {
      this.transformer = transformer;
    }

    @Override
    public SingleSource<SUCC_DATA> apply(BaseV2Resp<SUCC_DATA> baseResponse)
    {
      String code = baseResponse.code;
      if (("200".equals(code))) {
        final SUCC_DATA data = baseResponse.data;
        return Single.create(new SingleOnSubscribe()
        {
          public void subscribe(SingleEmitter emitter)
          {
            if (!emitter.isDisposed()) {
              emitter.onSuccess(data);
            }
          }
        });
      }
      // Every non-"200" code is reported before the throw. For example, code "500" notifies the
      // observer and then fails the stream with ApiV2Error("500", ...).
      NetV2ObserverManager.getInstance().notifyObserver(baseResponse);

      // When the failed response still carries data, the message is the whole response serialized
      // by a new Gson, so the data travels with the error. Otherwise the plain msg is used.
      if (baseResponse.data!=null) {
        throw new ApiV2Error(code, new Gson().toJson(baseResponse));
      }
      throw new ApiV2Error(code, baseResponse.msg);
    }
  }

  static class CheckNetwork
  implements Consumer<Disposable>
  {
    final RespTransformerData transformer;

    CheckNetwork(RespTransformerData transformer)
    {
      this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable)
    {
      if (!NetworkUtils.isNetworkAvailable())
        throw new ApiV2Error("-1", "当前网络不佳，请稍后重试");
    }
  }
}
