/*
 * Provides a lazily created shared ServiceProvider and a lazily built BaseService.
 */
package app.aitools;

import com.ql.recovery.http.request.BaseService;

import retrofit2.Retrofit;

public final class ServiceProvider {

    public static ServiceProvider sInstance;

    public static volatile BaseService sService;

    public Retrofit mRetrofit;

    public static ServiceProvider getInstance() {
        if (sInstance == null) {
            synchronized (ServiceProvider.class) {
                if (sInstance == null) {
                    sInstance = new ServiceProvider();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the service once from mRetrofit under a class lock and keeps it in a static field.
     * mRetrofit must be set before the first call, and later changes to it do not replace the
     * cached service.
     */
    public final BaseService getService() {
        if (sService == null) {
            synchronized (BaseService.class) {
                if (sService == null) {
                    sService = mRetrofit.create(BaseService.class);
                }
            }
        }
        return sService;
    }
}
