/*
 * Receives upload progress: the fraction written, the byte counts, and whether every byte has been
 * sent.
 */
package com.garneren.lib.authnet.upload;

/**
 * 文件上传监听
 */
public interface UploadListener
{
  public void progress(float progress, long bytesWritten, long totalBytes, boolean done);
}
