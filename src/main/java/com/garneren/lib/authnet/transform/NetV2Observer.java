/*
 * Callback given each BaseV2Resp that the response transformers treat as an error.
 */
package com.garneren.lib.authnet.transform;

import com.garneren.lib.authnet.resp.BaseV2Resp;

/**
 * 观察者模式,监听网络异常的观察者
 */
public interface NetV2Observer
{
  public void notifyErrorNet(BaseV2Resp resp);
}
