package com.garneren.lib.authnet.upload;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class CountingRequestBody$1 extends ForwardingSink
{
  final CountingRequestBody body;
  long bytesWritten = 0L;
  long totalBytes = 0L;

  CountingRequestBody$1(CountingRequestBody body, Sink sink)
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
    CountingRequestBody.HANDLER.post(new CountingRequestBody$1$1(this));
  }
}
