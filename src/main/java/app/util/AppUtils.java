/*
 * Shared static helpers for stream copying, placeholder lists, clamping, object tags,
 * null-tolerant comparison, permission requests and statuses, boxing of primitive classes, input
 * hints and view-model coroutine scopes. Three lookups walk a ComponentRegistry in list order:
 * mapData applies every matching mapper in turn, while findFetcher and findDecoder return the
 * first match or throw IllegalStateException. An instance also serves as a memory cache that
 * stores nothing and as a converter that parses a response body as a float.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;

import buffer.BufferedSource;

import context.CoroutineContext;

import converter.Converter;

import decoder.Decoder;

import dispatch.MainDispatcherLoader;

import fetcher.Fetcher;

import handler.FragmentHandlerProvider;

import http.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jobs.JobFactory;

import jvminternal.ClassContainer;

import kotlinx.coroutines.internal.Symbol;

import mapper.Mapper;

import memory.MemoryCache;
import memory.MemoryCacheKey;
import memory.StrongMemoryCache;

import reflection.KClass;

import registry.ComponentRegistry;

import request.ActivityPermissionRequest;
import request.BasePermissionRequest;
import request.PermissionRequest;

import runtime.CompletableJob;
import runtime.CoroutineScope;
import runtime.Intrinsics;
import runtime.MainCoroutineDispatcher;

import status.PermissionStatus;

import tuples.Pair;

public class AppUtils implements StrongMemoryCache, Converter {

    public static final int ZERO = 0;

    /**
     * Shared instance; fallback below is a second, distinct instance, and the two behave the same
     * because the class keeps no per-instance state.
     */
    public static final AppUtils instance = new AppUtils();


    /**
     * Replaces any existing content of outFile and closes both streams once the copy ends or fails.
     */
    public static void copyStreamToFile(InputStream source, File outFile) throws IOException{
        if (!outFile.exists())
            outFile.createNewFile();
        try (source; OutputStream outStream=new FileOutputStream(outFile)) {
            byte[] buffer = new byte[4096];
            int length=0;
            // The copy stops when read returns -1 at end of stream, and a read of zero bytes also
            // ends it.
            while((length=source.read(buffer))>0)
                outStream.write(buffer, 0, length);
        }
    }

    /**
     * Appends count question marks separated by commas, so a count of 3 gives "?,?,?"; a count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * The low bound is checked first, so if low exceeds high the result is never data: with low 5
     * and high 2, data 3 gives 5 and data 7 gives 2.
     */
    public static int clampInt(int data, int low, int high) {
        return data < low ? low : (data > high ? high : data);
    }

    /**
     * Same order of checks as clampInt; a NaN fails both comparisons and is returned unchanged.
     */
    public static float clampFloat(float data, float low, float high) {
        return data < low ? low : (data > high ? high : data);
    }

    /**
     * Writes the simple class name, an opening brace and the identity hash in hex, with no closing
     * brace; null writes "null" alone.
     */
    public static void appendObjectTag(Object data, StringBuilder builder) {
        if (data == null) {
            builder.append("null");
            return;
        }

        String tag = data.getClass().getSimpleName();

        // Anonymous classes have an empty simple name, so the binary name is used with its package
        // removed, e.g. a.b.Outer$1 becomes Outer$1.
        if (tag.length() <= 0) {
            tag = data.getClass().getName();
            int index = tag.lastIndexOf('.');
            if (index > 0) {
                tag = tag.substring(index + 1);
            }
        }

        builder.append(tag);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(data)));
    }

    @Override
    public Object convert(Object data) {
        return Float.valueOf(((ResponseBody) data).string());
    }

    /**
     * Each mapper registered for the current value's class or one of its supertypes gets a turn,
     * in list order. Its output becomes the input for the mappers after it, and the class is read
     * again for every entry, so a chain A to B to C works only when the mappers are registered in
     * that order.
     */
    public static final Object mapData(ComponentRegistry components, Object data) {
        List mappers = components.mappers;
        int size = mappers.size();

        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) mappers.get(i);
            Mapper mapper = (Mapper) pair.first;
            Class type = (Class) pair.second;

            if (type.isAssignableFrom(data.getClass())) {
                if (mapper.handles(data)) {
                    data = mapper.map(data);
                }
            }
        }

        return data;
    }

    /**
     * Returns the first decoder, in registry order, whose handles accepts the source and type;
     * data is used only in the error message.
     */
    public static final Decoder findDecoder(ComponentRegistry components, Object data, BufferedSource source, String type) {
        Decoder decoder;

        List<Decoder> decoders = components.decoders;
        int size = decoders.size();

        for (int i = 0; i < size; i++) {
            decoder = components.decoders.get(i);
            if (decoder.handles(source, type)) {
                return decoder;
            }
        }

        throw new IllegalStateException(Intrinsics.stringPlus("Unable to decode data. No decoder supports: ", data).toString());
    }

    /**
     * Unlike mapData, this stops at the first fetcher whose registered class matches the data's
     * class or a supertype and whose handles accepts the data.
     */
    public static final Fetcher findFetcher(ComponentRegistry components, Object data) {
        List fetchers = components.fetchers;
        int size = fetchers.size();
        Fetcher fetcher;
        Class type;
        Pair pair;
        for(int i = 0; i < size; ++i) {
            pair = (Pair)fetchers.get(i);
            fetcher = (Fetcher)pair.first;
            type = (Class)pair.second;
            if (type.isAssignableFrom(data.getClass())) {
                if (fetcher.handles(data)) {
                    return fetcher;
                }
            }
        }

        throw new IllegalStateException(Intrinsics.stringPlus("Unable to fetch data. No fetcher supports: ", data).toString());
    }

    public static final Object CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    /**
     * Puts null before any non-null value and treats two nulls, or the same object, as equal; e.g.
     * (null, 5) gives -1 and (5, null) gives 1.
     */
    public static final int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        } else {
            return second == null ? 1 : first.compareTo(second);
        }
    }

    /**
     * True only when every status is Denied; an empty list also gives true.
     */
    public static final boolean allDenied(List<PermissionStatus> dataList) {
        if (!dataList.isEmpty()) {
            for (PermissionStatus status : dataList) {
                if (!(status instanceof PermissionStatus.Denied)) {
                    return false;

                }
            }
        }
        return true;
    }


    /**
     * Copies until read returns -1 and returns the number of bytes copied, kept as a long so large
     * streams do not overflow. Neither stream is flushed or closed here.
     */
    public static final long copyStream(InputStream input, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long bytesCopied = 0;
        int bytes = input.read(buffer);
        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
            bytes = input.read(buffer);
        }
        return bytesCopied;
    }


    /**
     * Only configures and returns the request. The permissions are joined into one array with
     * permission first, so ("A", "B", "C") gives [A, B, C], and the activity's fragment manager
     * backs the runtime handler provider.
     */
    public static final PermissionRequest requestPermissions(FragmentActivity activity, String permission, String... permissions) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentHandlerProvider handlerProvider = new FragmentHandlerProvider(fm);
        BasePermissionRequest request = new ActivityPermissionRequest(activity);
        int count = permissions.length + 1;
        String[] allPermissions = new String[count];
        for (int i = 0; i < count; i++) {
            allPermissions[i] = i == 0 ? permission : permissions[i - 1];
        }
        request.permissions = allPermissions;
        request.runtimeHandlerProvider = handlerProvider;
        return request;
    }

    public static final PermissionRequest requestPermissionsFromFragment(Fragment fragment, String permission, String... permissions) {
        // requireActivity throws if the fragment is not attached to an activity, so call this only
        // while it is attached.
        FragmentActivity activity = fragment.requireActivity();
        return requestPermissions(activity, permission, permissions);
    }

    /**
     * Only Granted counts as success; Denied and every other status give false.
     */
    public static final boolean isSuccessState(PermissionStatus state) {
        return state instanceof PermissionStatus.Granted;
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int becomes Integer and void becomes Void, and
     * returns non-primitive classes unchanged. The cast requires the KClass to be a
     * ClassContainer.
     */
    public static final Class toBoxedClass(KClass type) {
        Class javaClass = ((ClassContainer) type).getJavaClass();
        if (javaClass.isPrimitive()) {
            String name=javaClass.getName();

            switch (name) {
                case "byte":
                    javaClass = Byte.class;
                    break;
                case "short":
                    javaClass = Short.class;
                    break;
                case "int":
                    javaClass = Integer.class;
                    break;
                case "long":
                    javaClass = Long.class;
                    break;
                case "float":
                    javaClass = Float.class;
                    break;
                case "double":
                    javaClass = Double.class;
                    break;
                case "boolean":
                    javaClass = Boolean.class;
                    break;
                case "char":
                    javaClass = Character.class;
                    break;
                case "void":
                    javaClass = Void.class;
                    break;
            }
        }

        return javaClass;
    }

    public static final Set singletonSet(Object obj) {
        // The returned set is immutable, holds exactly one element and accepts null as that
        // element.
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * Returns the connection untouched. When the editor has no hint, it copies the hint of the
     * nearest WithHint ancestor into editorInfo.hintText.
     */
    public static InputConnection applyHintText(InputConnection connection,
                                                EditorInfo editorInfo, View view) {
        // A null connection, or a hint that is already set, returns at once without walking the
        // parents.
        if (connection == null || editorInfo.hintText != null) {
            return connection;
        }

        ViewParent parent = view.getParent();
        // The walk ends at the first parent that is not a View, so only the view hierarchy is
        // searched.
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                WithHint textInputLayout = (WithHint) parent;
                editorInfo.hintText = textInputLayout.getHint();
                break;
            }

            parent = parent.getParent();
        }

        return connection;
    }

    // Reuses the scope cached on the view model, else caches a new one
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        CoroutineScope scope = (CoroutineScope) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        CompletableJob job = JobFactory.createJob(null, 1);
        MainCoroutineDispatcher immediate = MainDispatcherLoader.dispatcher.getImmediate();
        CoroutineContext coroutineContext = CoroutineContext.Element.DefaultImpls.plus(job, immediate);
        // setTagIfAbsent keeps any scope stored first and returns it, so callers that race here
        // share one scope.
        return (CoroutineScope) viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                new CloseableCoroutineScope(coroutineContext));
    }

    @Override
    public MemoryCache.Value get(MemoryCacheKey key) {
        return null;
    }

    @Override
    public void set(MemoryCacheKey key, Bitmap bitmap, boolean isSampled) {

    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void citrus() {
    }

    /**
     * A second instance, separate from instance.
     */
    public static final AppUtils fallback = new AppUtils();

}
