package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.ApiV2Error;
import com.garneren.lib.authnet.NetManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*package*/ class RespV2Transformer$2
implements Consumer<Disposable>
{
  final RespV2Transformer transformer;

  RespV2Transformer$2(RespV2Transformer transformer)
  {
    this.transformer = transformer;
  }

  @Override
  public void accept(Disposable disposable)
  {
    // Reads the context from NetManager's global config, so that context must be set before any
    // request is subscribed.
    if (!RespV2Transformer.isNetworkAvailable(NetManager.getInstance().globalConfig.context))
      throw new ApiV2Error("-1", "当前网络不佳，请稍后重试");
  }
}
