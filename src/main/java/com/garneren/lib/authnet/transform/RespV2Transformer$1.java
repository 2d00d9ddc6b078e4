package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.ApiV2Error;
import com.garneren.lib.authnet.resp.BaseV2Resp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/*package*/ class RespV2Transformer$1<T>
implements Function<BaseV2Resp<T>, SingleSource<T>>
{
  final RespV2Transformer transformer;

  RespV2Transformer$1(RespV2Transformer transformer)
  {
    this.transformer = transformer;
  }

  @Override
  public SingleSource<T> apply(BaseV2Resp<T> baseResponse)
  {
    String code = baseResponse.code;

    // Any other code, including null, notifies the observer and fails with msg only. Unlike
    // RespTransformerData, data is never serialized into the error.
    if (!"200".equals(code)) {
      NetV2ObserverManager.getInstance().notifyObserver(baseResponse);
      throw new ApiV2Error(code, baseResponse.msg);
    }
    return Single.just(baseResponse.data);
  }
}
