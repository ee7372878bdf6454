/*
 * Schedules the recurring RechargeTask background job and starts Koin dependency injection when
 * the application process is created. onCreate first enqueues a unique periodic work request under
 * a fixed name. It then starts Koin through StartKoinBlock, which binds this Application as the
 * Android context and loads the app, service, database, repository and domain modules. The class
 * also serves as WorkManager's configuration provider.
 */
package com.m4u.ayla.recharge;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.m4u.ayla.recharge.app.AppModule;
import com.m4u.ayla.recharge.di.ApiModule;
import com.m4u.ayla.recharge.domain.di.DomainModule;
import com.m4u.ayla.recharge.ui.recharge.scheduler.RechargeTask;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.module.Module;

public final class RechargeApplication extends Application implements Configuration.Provider {

    /**
     * Unique work name. Renaming it would leave work already queued under the old name running
     * beside a new schedule.
     */
    private final String workName = "recharge-periodic-work-task";

    @Override
    public void onCreate() {
        super.onCreate();
        // Enqueue RechargeTask as unique periodic work, keeping one that is already scheduled
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(RechargeTask.class,15L, TimeUnit.MINUTES).build());

        // Start dependency injection framework
        GlobalContextKt.startKoin(new StartKoinBlock());
    }

    /** WorkManager's on-demand initialisation reads its configuration here: the defaults. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Receiver block passed to startKoin; Koin calls invoke with the KoinApplication being
     * configured.
     */
    private final class StartKoinBlock extends Lambda<Unit> implements Function1<KoinApplication, Unit> {
        StartKoinBlock() {
            // The Kotlin Lambda base takes the arity, one parameter here.
            super(1);
        }

        @Override
        public Unit invoke(KoinApplication koin) {
            Intrinsics.checkNotNullParameter(koin, "$this$startKoin");
            // Registers this Application as the Context definition, which PosDatabaseDefinition
            // resolves to build the Room database.
            KoinExtKt.androidContext(koin, RechargeApplication.this);
            koin.modules(CollectionsKt.listOf(new Module[]{
                    AppModule.getModule(),
                    ApiModule.getServicesModule(),
                    ApiModule.getDatabaseModule(),
                    ApiModule.getRepositoryModule(),
                    DomainModule.getModule()
            }));
            return Unit.INSTANCE;
        }
    }
}
