package com.garneren.lib.authnet.upload;

class CountingRequestBody$1$1 implements Runnable {
    final CountingRequestBody$1 owner;
    final long bytesWritten;
    final long totalBytes;

    CountingRequestBody$1$1(CountingRequestBody$1 owner) {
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
