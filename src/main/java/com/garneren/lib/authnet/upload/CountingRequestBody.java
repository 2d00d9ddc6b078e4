package com.garneren.lib.authnet.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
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
    return new CountingSink(this, sink);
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

  static class CountingSink extends ForwardingSink
  {
    final CountingRequestBody body;
    long bytesWritten = 0L;
    long totalBytes = 0L;

    CountingSink(CountingRequestBody body, Sink sink)
    {
      super(sink);
      this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount)
            throws IOException
    {
      // Bytes are counted only after the delegate write returns, so a failed write is never
      // reported.
      super.write(source, byteCount);
      // The total length is fetched on the first write and then cached.
      if (this.totalBytes == 0L) {
        this.totalBytes = this.body.contentLength();
      }
      this.bytesWritten += byteCount;
      if (this.body.listener == null) {
        return;
      }
      CountingRequestBody.HANDLER.post(new ProgressReport(this));
    }
  }

  static class ProgressReport implements Runnable {
    final CountingSink owner;
    final long bytesWritten;
    final long totalBytes;

    ProgressReport(CountingSink owner) {
      this.owner = owner;
      // The counters are taken on the writing thread when this is posted, so each callback
      // tells its own write and only the last one says done.
      this.bytesWritten = owner.bytesWritten;
      this.totalBytes = owner.totalBytes;
    }

    @Override
    public void run() {
      // For example, 512 of 2048 gives 0.25.
      owner.body.listener.progress(bytesWritten * 1.0F / totalBytes, bytesWritten, totalBytes, bytesWritten == totalBytes);

    }
  }
}
