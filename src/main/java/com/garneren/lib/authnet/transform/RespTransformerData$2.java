package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.ApiV2Error;
import com.pingan.lib.platform.util.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/*package*/ class RespTransformerData$2
implements Consumer<Disposable>
{
  final RespTransformerData transformer;

  RespTransformerData$2(RespTransformerData transformer)
  {
    this.transformer = transformer;
  }

  @Override
  public void accept(Disposable disposable)
  {
    // Fails the Single with code "-1" before any request is sent when no network is available.
    if (!NetworkUtils.isNetworkAvailable())
      throw new ApiV2Error("-1", "当前网络不佳，请稍后重试");
  }
}
