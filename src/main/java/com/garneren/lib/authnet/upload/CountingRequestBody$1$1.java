package com.garneren.lib.authnet.upload;

class CountingRequestBody$1$1 implements Runnable {
    final CountingRequestBody$1 owner;

    CountingRequestBody$1$1(CountingRequestBody$1 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Counters are read when this runs rather than when it was posted, so queued callbacks may
        // repeat a value. For example, 512 of 2048 gives 0.25.
        owner.body.listener.progress(owner.bytesWritten * 1.0F / owner.totalBytes, owner.bytesWritten, owner.totalBytes, owner.bytesWritten == owner.totalBytes);

    }
}
