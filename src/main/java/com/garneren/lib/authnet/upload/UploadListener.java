package com.garneren.lib.authnet.upload;

/**
 * 文件上传监听
 */
public abstract interface UploadListener
{
  /**
   * progress is bytesWritten divided by totalBytes. done is true when the two are equal.
   */
  public abstract void progress(float progress, long bytesWritten, long totalBytes, boolean done);
}
