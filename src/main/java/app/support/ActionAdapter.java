/*
 * Adapts three callback interfaces onto one pair of fields, and each method casts owner and extra
 * to the types it needs. apply compiles the SQL held in a row buffer against a database, binds the
 * buffered values by position, and hands the compiled program to a mapper. accept starts a
 * repeating status ticker for the home presenter, at most once per presenter. then records the
 * outcome of a remote config fetch in the metadata preferences and passes the task through
 * unchanged.
 */
package app.support;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.home.ui.HomePresenter;
import app.home.ui.HomeStateUpdater;
import app.home.ui.HomeView;
import androidx.arch.core.util.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.ObservableSubscribeProxy;
import remoteconfig.FetchThrottledException;
import com.uber.autodispose.AutoDispose;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ActionAdapter implements Function, Continuation, Consumer {
    /**
     * Meaning depends on the method called: a row buffer for apply, a home presenter for accept,
     * or a fetch handler for then.
     */
    public final Object owner;
    /**
     * Paired with owner: a mapper, a home view or the fetch Date.
     */
    public final Object extra;

    public ActionAdapter(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object object) {
        DatabaseWrapper.RowBuffer buffer = (DatabaseWrapper.RowBuffer)this.owner;
        Function mapper = (Function)this.extra;
        SupportSQLiteProgram program = ((SupportSQLiteDatabase)object).compileStatement(buffer.name);
        // Walks the buffered values in order, so for values [5L, null] position 1 gets bindLong(5)
        // and position 2 gets bindNull.
        int index = 0;
        while (index < buffer.values.size()) {
            // Bind positions are 1-based
            int next = index + 1;
            Object value = buffer.values.get(index);
            if (value == null) {
                program.bindNull(next);
            } else if (value instanceof Long) {
                program.bindLong(next, (Long)value);
            } else if (value instanceof Double) {
                program.bindDouble(next, (Double)value);
            } else if (value instanceof String) {
                program.bindString(next, (String)value);
            } else if (value instanceof byte[]) {
                program.bindBlob(next, (byte[])value);
            }
            index = next;
        }
        // Whatever the mapper returns becomes the result of apply.
        return mapper.apply(program);
    }

    @Override
    public final void accept(Object object) {
        HomePresenter presenter = (HomePresenter)this.owner;
        HomeView view = (HomeView)this.extra;
        // The flag stops a second call from starting a second timer while one is running.
        if (presenter.disconnectDotsRunning) {
            return;
        }
        // A 500 ms ticker combined with the latest state, disposed with the view's lifecycle
        Observable ticks = Observable.interval(500L, TimeUnit.MILLISECONDS);
        Subject stateSubject = presenter.stateSubject;
        StatusMapper mapper = StatusMapper.INSTANCE;
        // Fails before the chain is built if the presenter has no subject.
        Objects.requireNonNull(stateSubject, "other is null");
        // withLatestFrom drops ticks until the state subject has emitted once, then pairs each
        // tick with the newest state through the mapper.
        Object converted = ticks.withLatestFrom(stateSubject, mapper).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));
        Disposable timer = ((ObservableSubscribeProxy)converted).subscribe(new HomeStateUpdater(presenter, 3));
        // The presenter keeps the Disposable, and the flag is set only after the subscribe call
        // has returned.
        presenter.disconnectingTimer = timer;
        presenter.disconnectDotsRunning = true;
    }

    @Override
    public final Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler)this.owner;
        Date fetchTime = (Date)this.extra;
        // On success the status -1 is written together with the millis of the Date given as extra.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = handler.frcMetadata;
            // Writes take the metadata lock so that status updates from different threads do not
            // interleave.
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status untouched.
            if (exception != null) {
                boolean throttled = exception instanceof FetchThrottledException;
                ConfigMetadataClient metadata = handler.frcMetadata;
                // A throttled failure stores 2 and any other exception stores 1, and the stored
                // fetch time stays as it was.
                if (throttled) {
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the same task, so the next continuation sees the original result or failure.
        return task;
    }
}
