/*
 * Loads a waiting-room configuration from a URL through the lazily injected DataLoader and caches
 * three values in instance fields, which the getters then read. Until the Flowable from
 * loadQueueItConfig has been subscribed and has mapped a response, the getters return false, null
 * and null.
 */
package de.dravirix.app.services;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class QueueItContinuesWaitingRoomService {

    private static final String TAG = QueueItContinuesWaitingRoomService.class.getSimpleName();

    @Inject
    Lazy<DataLoader> lazyDataLoader;

    private boolean wrStartEnabled = false;
    private String wrStartName = null;
    private String queueItSubDomain = null;

    public QueueItContinuesWaitingRoomService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public Flowable<Boolean> loadQueueItConfig(String url) {
        return lazyDataLoader.get().loadDataResponse(url)
                .map(res -> {
                    DataResponse qNdata = (DataResponse) res;
                    // Fields are overwritten only when the response is ok and its data converts to
                    // a non-empty map; otherwise values from any earlier load stay in place.
                    if (qNdata.isOk() && qNdata.getData() != null && qNdata.getData() != null && qNdata.getData() != null) {
                        Map<String, Object> dataMap = Type.asMap(qNdata.getData());
                        if (dataMap != null && !dataMap.isEmpty()) {
                            // The casts throw inside map if a key holds another type, or null for
                            // this Boolean, and the Flowable then ends with that error.
                            this.wrStartEnabled = (Boolean) getFromDataMap(dataMap, "wrStartEnabled", false);
                            this.wrStartName = (String) getFromDataMap(dataMap, "wrStartName", null);
                            this.queueItSubDomain = (String) getFromDataMap(dataMap, "queueItSubDomain", null);
                        }
                    }
                    // Returns the cached flag, so a failed or empty response yields the earlier
                    // value, false on a first load.
                    return wrStartEnabled;
                });
    }

    public boolean isWrStartEnabled() {
        return wrStartEnabled;
    }

    public String getWrStartName() {
        return wrStartName;
    }

    public String getQueueItSubDomain() {
        return queueItSubDomain;
    }

    /**
     * A key that is present with a null value returns null, not the default.
     */
    private Object getFromDataMap(Map<String, Object> dataMap, String key, Object defaultValue) {
        if (dataMap.containsKey(key)) {
            return dataMap.get(key);
        } else {
            return defaultValue;
        }
    }

}
