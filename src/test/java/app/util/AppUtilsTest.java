/*
 * Plain JVM tests of the AppUtils helpers that need no Android runtime. They cover a float
 * response converter, copying streams to streams and files, text builders, clamping and null-aware
 * comparison, image-loader component lookup, a memory cache that keeps nothing, permission result
 * checks, and the per-view-model coroutine scope. Each test feeds small hand-built inputs and
 * asserts exact outputs, including errors and edge cases such as an empty list, NaN and a failing
 * read. The registry, statuses and scope context are built and inspected through their public
 * fields.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;

import context.CoroutineContext;

import decoder.Decoder;

import dispatch.MainDispatcherLoader;

import fetcher.Fetcher;

import http.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import jvminternal.ClassContainer;

import mapper.Mapper;

import memory.MemoryCacheKey;

import org.junit.Test;

import registry.ComponentRegistry;

import runtime.CompletableJob;

import status.PermissionStatus;

import tuples.Pair;

public class AppUtilsTest {
    @Test
    public void convertsFloatResponseBodies() {
        // The body text is parsed as a float: "2.5" gives 2.5f, and non-numeric text must raise
        // NumberFormatException.
        assertEquals(2.5f, AppUtils.instance.convert(new ResponseBody("2.5".getBytes(StandardCharsets.UTF_8))));
        assertThrows(NumberFormatException.class, () -> AppUtils.instance.convert(new ResponseBody("x".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void copiesStreams() throws Exception {
        byte[] data = "0123456789".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Even with a third argument of 3, smaller than the data, the result must be the full
        // length, 10, and the bytes must arrive in order.
        assertEquals(10, AppUtils.copyStream(new ByteArrayInputStream(data), out, 3));
        assertArrayEquals(data, out.toByteArray());

        File file = File.createTempFile("copy", ".txt");
        file.deleteOnExit();
        // The file starts with longer content, so the exact match below shows that the copy
        // replaces the file rather than overwriting it in place.
        Files.writeString(file.toPath(), "a longer old content");
        AppUtils.copyStreamToFile(new ByteArrayInputStream(data), file);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));

        boolean[] closed = {false};
        InputStream failing = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("read failed"); }
            @Override public void close() { closed[0] = true; }
        };
        // A read that fails must make copyStreamToFile rethrow the IOException and still close the
        // input.
        assertThrows(IOException.class, () -> AppUtils.copyStreamToFile(failing, file));
        assertTrue(closed[0]);
    }

    @Test
    public void buildsText() {
        StringBuilder sb = new StringBuilder();
        AppUtils.appendPlaceholders(sb, 3);
        AppUtils.appendPlaceholders(sb, 0);
        // Three placeholders are joined by commas as ?,?,?, and a count of zero appends nothing,
        // not even a separator.
        assertEquals("?,?,?", sb.toString());

        Object named = new Object();
        Object anonymous = new Object() { };
        StringBuilder tags = new StringBuilder();
        AppUtils.appendObjectTag(null, tags);
        AppUtils.appendObjectTag(named, tags);
        AppUtils.appendObjectTag(anonymous, tags);
        // Each tag is the class's simple name plus "{" and the identity hash in hex, with no
        // closing brace, and null appends the word null. An anonymous class has an empty simple
        // name, so it shows as its class name without the package: AppUtilsTest$2, the second
        // anonymous class in this file.
        assertEquals("nullObject{" + Integer.toHexString(System.identityHashCode(named))
                + "AppUtilsTest$2{" + Integer.toHexString(System.identityHashCode(anonymous)), tags.toString());
    }

    @Test
    public void helpsWithValues() {
        // Values below the range clamp to the minimum, values above it to the maximum, and values
        // inside are returned unchanged.
        assertEquals(0, AppUtils.clampInt(-1, 0, 3));
        assertEquals(3, AppUtils.clampInt(5, 0, 3));
        assertEquals(2, AppUtils.clampInt(2, 0, 3));
        assertEquals(1f, AppUtils.clampFloat(5f, 0f, 1f), 0f);
        // clampFloat passes NaN through instead of pulling it into range.
        assertTrue(Float.isNaN(AppUtils.clampFloat(Float.NaN, 0f, 1f)));

        String a = "a";
        // null sorts before any value, two nulls or the same instance give 0, and other values are
        // compared by their order, as "a" before "b" shows.
        assertEquals(0, AppUtils.compareNullable(null, null));
        assertEquals(0, AppUtils.compareNullable(a, a));
        assertEquals(-1, AppUtils.compareNullable(null, a));
        assertEquals(1, AppUtils.compareNullable(a, null));
        assertTrue(AppUtils.compareNullable(a, "b") < 0);

        assertEquals(Set.of(a), AppUtils.singletonSet(a));
        // A primitive class reference maps to its wrapper, int to Integer and void to Void; other
        // classes are returned as they are.
        assertSame(Integer.class, AppUtils.toBoxedClass(new ClassContainer(int.class)));
        assertSame(Void.class, AppUtils.toBoxedClass(new ClassContainer(void.class)));
        assertSame(String.class, AppUtils.toBoxedClass(new ClassContainer(String.class)));
    }

    /**
     * Builds a mapper that accepts data only when handles is true and appends suffix to the data's
     * string form.
     */
    static Mapper appending(String suffix, boolean handles) {
        return new Mapper() {
            public boolean handles(Object data) {
                return handles;
            }

            public Object map(Object data) {
                return data + suffix;
            }
        };
    }

    @Test
    public void looksUpImageLoaderComponents() {
        Fetcher none = data -> false;
        Fetcher any = data -> true;
        Fetcher strings = data -> true;
        Decoder refusing = (source, mimeType) -> false;
        Decoder accepting = (source, mimeType) -> "image/png".equals(mimeType);
        ComponentRegistry registry = new ComponentRegistry(
                List.of(new Pair<>(appending("!", true), String.class), new Pair<>(appending("#", true), Integer.class),
                        new Pair<>(appending("-", false), String.class), new Pair<>(appending("?", true), CharSequence.class)),
                List.of(new Pair<>(any, Integer.class), new Pair<>(none, String.class), new Pair<>(strings, String.class)),
                List.of(refusing, accepting, (source, mimeType) -> true));

        // Tracing "a": the String mapper gives "a!"; the Integer mapper is skipped; the refusing
        // String mapper is passed over; the CharSequence mapper gives "a!?". Mappers therefore run
        // in list order, each on the previous result.
        assertEquals("a!?", AppUtils.mapData(registry, "a"));
        // refusing is skipped, and accepting is the first decoder to handle image/png, so the
        // catch-all third decoder is never reached.
        assertSame(accepting, AppUtils.findDecoder(registry, "a", null, "image/png"));
        // any is registered for Integer and is skipped for a String, none refuses, and strings is
        // the first String fetcher that accepts "a".
        assertSame(strings, AppUtils.findFetcher(registry, "a"));

        ComponentRegistry empty = new ComponentRegistry(List.of(), List.of(new Pair<>(any, Integer.class)), List.of(refusing));
        // With no matching decoder or fetcher, each lookup must throw IllegalStateException with a
        // message that names the data.
        assertEquals("Unable to decode data. No decoder supports: a",
                assertThrows(IllegalStateException.class, () -> AppUtils.findDecoder(empty, "a", null, "image/png")).getMessage());
        assertEquals("Unable to fetch data. No fetcher supports: a",
                assertThrows(IllegalStateException.class, () -> AppUtils.findFetcher(empty, "a")).getMessage());
    }

    @Test
    public void strongMemoryCacheKeepsNothing() {
        MemoryCacheKey key = new MemoryCacheKey();
        // Storing under a key and reading it back must still give null, so this cache never keeps
        // an entry.
        AppUtils.instance.set(key, null, false);
        assertNull(AppUtils.instance.get(key));
    }

    @Test
    public void readsPermissionResults() {
        PermissionStatus granted = new PermissionStatus.Granted();
        PermissionStatus denied = new PermissionStatus.Denied();
        // allDenied is true for an empty list and for a list of only denials, and false as soon as
        // one status is granted.
        assertTrue(AppUtils.allDenied(List.of()));
        assertFalse(AppUtils.allDenied(List.of(denied, granted, denied)));
        assertTrue(AppUtils.allDenied(List.of(denied, denied)));
        // Only Granted counts as a success state.
        assertTrue(AppUtils.isSuccessState(granted));
        assertFalse(AppUtils.isSuccessState(denied));
    }

    @Test
    public void sharesOneScopePerViewModel() {
        ViewModel viewModel = new ViewModel() { };
        CloseableCoroutineScope scope = (CloseableCoroutineScope) AppUtils.getViewModelScope(viewModel);
        // The scope's context must be a job with no parent combined with the main dispatcher's
        // immediate form.
        CoroutineContext.Combined context = (CoroutineContext.Combined) scope.coroutineContext;
        assertTrue(context.element instanceof CompletableJob);
        assertNull(((CompletableJob) context.element).parent);
        assertSame(MainDispatcherLoader.dispatcher.getImmediate(), context.context);
        // A second call on the same view model must return the very same scope, while a different
        // view model gets its own.
        assertSame(scope, AppUtils.getViewModelScope(viewModel));
        assertNotSame(scope, AppUtils.getViewModelScope(new ViewModel() { }));
    }
}
