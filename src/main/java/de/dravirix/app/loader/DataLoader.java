package de.dravirix.app.loader;

import com.google.gson.Gson;

import de.dravirix.app.model.Section;
import de.dravirix.app.model.Status;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the server-driven pages from the server with the app's HTTP client. A response is
 * {"status": {"code": ..., "errorMsg": ...}, "data": ...}: code 0 (or no status) delivers the
 * data, code 8 fails with a ServerResponseRedirectException, any other code with a
 * ServerResponseExceptionWarn.
 */
@Singleton
public class DataLoader {

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    @Inject
    public DataLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Loads the section at the URL in the background and delivers it on the main thread;
     * forceReload passes any HTTP cache by.
     */
    public Single<Section> loadSection(String url, boolean forceReload) {
        return Single.fromCallable(() -> {
                    Request.Builder request = new Request.Builder().url(url);
                    if (forceReload) {
                        request.cacheControl(CacheControl.FORCE_NETWORK);
                    }
                    try (Response response = client.newCall(request.build()).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        SectionResponse sectionResponse = gson.fromJson(response.body().charStream(), SectionResponse.class);
                        checkStatus(sectionResponse.status);
                        return sectionResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler());
    }

    private static void checkStatus(Status status) {
        if (status == null || status.getCode() == 0) {
            return;
        }
        if (status.getCode() == 8) {
            throw new ServerResponseRedirectException(status);
        }
        throw new ServerResponseExceptionWarn(status);
    }

    private static class SectionResponse {
        Status status;
        Section data;
    }
}
