package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.resp.BaseV2Resp;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

  /**
   * Because doOnSubscribe sits above subscribeOn, the network check runs on the io thread along
   * with the request. Results arrive on the main thread, and non-"200" codes arrive as ApiV2Error.
   */
  @Override
  public SingleSource<SUCC_DATA> apply(Single<BaseV2Resp<SUCC_DATA>> upstream)
  {
    return upstream
            .doOnSubscribe(new RespTransformerData$2(this)).subscribeOn(Schedulers.io()).flatMap(new RespTransformerData$1(
        this)).observeOn(AndroidSchedulers.mainThread());
  }
}
