package com.garneren.lib.authnet.transform;

import com.google.gson.Gson;
import com.garneren.lib.authnet.ApiV2Error;
import com.garneren.lib.authnet.resp.BaseV2Resp;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/*package*/ class RespTransformerData$1<SUCC_DATA>
implements Function<BaseV2Resp<SUCC_DATA>, SingleSource<SUCC_DATA>>
{
  final RespTransformerData transformer;

  RespTransformerData$1(RespTransformerData transformer)
  {
    this.transformer = transformer;
  }

  @Override
  public SingleSource<SUCC_DATA> apply(BaseV2Resp<SUCC_DATA> baseResponse)
  {
    // Only the exact string "200" counts as success; a null code is treated as a failure.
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
    // The observer is notified synchronously, before the ApiV2Error is thrown.
    NetV2ObserverManager.getInstance().notifyObserver(baseResponse);

    // When data is present, the whole response is serialized to JSON as the error message, so the
    // payload is kept. Otherwise only msg is passed.
    if (baseResponse.data!=null) {
      throw new ApiV2Error(code, new Gson().toJson(baseResponse));
    }
    throw new ApiV2Error(code, baseResponse.msg);
  }
}
