package com.garneren.lib.authnet.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports upload progress on the main thread as bytes pass into the
 * network sink.
 */
public class CountingRequestBody extends RequestBody
{
  /**
   * Progress callbacks are posted to the main looper so listeners can update UI directly.
   */
  static final Handler HANDLER = new Handler(Looper.getMainLooper());
  private BufferedSink bufferedSink;

  protected RequestBody requestBody;
  UploadListener listener;

  public CountingRequestBody(RequestBody requestBody, UploadListener listener)
  {
    this.requestBody = requestBody;
    this.listener = listener;
  }

  private Sink sink(Sink sink)
  {
    return new CountingRequestBody$1(this, sink);
  }

  @Override
  public long contentLength()
          throws IOException
  {
    return this.requestBody.contentLength();
  }

  @Override
  public MediaType contentType()
  {
    return this.requestBody.contentType();
  }

  @Override
  public void writeTo(BufferedSink sink)
          throws IOException
  {
    // writes into an in-memory Buffer are not counted as upload progress
    if (sink instanceof Buffer) {
      this.requestBody.writeTo(sink);
      return;
    }

    // Each write gets a counting sink over the sink it is given, so a retried or redirected
    // upload goes to the new connection and counts from 0 again.
    this.bufferedSink = Okio.buffer(sink(sink));
    this.requestBody.writeTo(this.bufferedSink);
    // Flushing pushes the bytes still buffered through the counting sink, so the final progress
    // callback fires.
    this.bufferedSink.flush();
  }
}
