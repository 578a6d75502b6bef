package app.vpn.config;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Returns a cached copy of an asset; a file already present under that name is returned as is,
 * never overwritten. A copy that fails leaves no file behind.
 */
public final class AssetCopier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VpnListSyncer owner;
    public final String fileName;

    public AssetCopier(VpnListSyncer owner, String fileName) {
        super(0);
        this.owner = owner;
        this.fileName = fileName;
    }

    // Copies the asset into the cache directory once and returns the cached file.
    @Override
    public final Object invoke() {
        try {
            Context context = this.owner.context;

            File f = new File(context.getCacheDir(), fileName);
            // Copies only when no file exists, so later calls skip reading the asset entirely.
            if (!f.exists()) {
                OutputStream out = new FileOutputStream(f);
                Throwable outError = null;

                try {
                    InputStream in = context.getAssets().open(fileName);
                    Throwable inError = null;

                    try {
                        byte[] buf = new byte[8192];
                        int len;
                        while (true) {
                            // read returns -1 at end of stream; a zero-length read keeps looping.
                            if (!((len = in.read(buf)) >= 0)) {
                                break;
                            }
                            out.write(buf, 0, len);
                        }
                    } catch (Throwable e) {
                        // The error is recorded before rethrow so the finally block receives it
                        // together with the stream.
                        inError = e;
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(in, inError);
                    }
                } catch (Throwable e) {
                    outError = e;
                    // A partial copy is removed, so the next call copies the asset again.
                    f.delete();
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(out, outError);
                }
            }
            return f;
        } catch (Throwable e) {
            // Checked I/O exceptions are rethrown unwrapped, since invoke() declares none.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
