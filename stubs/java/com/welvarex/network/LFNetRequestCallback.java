// Stand-in for the welvarex (LinkFace) SDK's LFNetRequestCallback, the callback of its licence download
// requests; the SDK part is not in the tree. Callers override completed() and may call super.failed().
package com.welvarex.network;

public abstract class LFNetRequestCallback {

    public abstract void completed(String response);

    public void failed(int httpStatusCode, String error) {
    }
}
