// Stand-in for the ad SDK's obfuscated file-download listener: a(path) done, b(error) failed.
package com.velvovik.adapters.exchange.rendering.loading;

public interface FileDownloadListener {
    void a(String path);

    void b(String error);
}
