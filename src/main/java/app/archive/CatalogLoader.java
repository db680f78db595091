/*
 * Loads the locally stored catalog into the shared DataUpdater: products, then topics, then each
 * topic's content items, then favorite flags from preferences. Each invoke creates a fresh
 * instance bound to the same DataUpdater and runs invokeSuspend once with Unit. The order matters:
 * the content step iterates the topics list filled just before it, and the favorites step looks
 * items up in the contents map filled by the content step. Any I/O, JSON or lookup failure leaves
 * invokeSuspend unchanged through rethrow, and lists already replaced stay replaced.
 */
package app.archive;

import ange.apps.tutorials.origy.App;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import com.google.android.gms.internal.ads.fa;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.AppPreferences;
import model.ContentSpec;
import model.PromoSpec;
import model.SizedMedia;
import model.TopicInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.TextStreamsKt;

import kotlin.text.Charsets;

public final class CatalogLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds app, products, topics and contents; create passes this same object on, so every
     * instance fills the one shared set of collections.
     */
    public final DataUpdater state;

    public CatalogLoader(DataUpdater dataUpdater, Continuation completion) {
        super(2, completion);
        this.state = dataUpdater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CatalogLoader(this.state, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the result of invokeSuspend is dropped and Unit is
        // returned whatever happens.
        CatalogLoader catalogLoader = (CatalogLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catalogLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            BufferedReader bufferedReader;
            Charset charset;
            // Throws only if the resume value is a failure result; the Unit passed by invoke
            // passes through.
            kotlin.ResultKt.throwOnFailure(obj);
            String productsPath = com.bumptech.glide.c_2.O("data", "products", "products.json");
            DataUpdater updater = this.state;
            // The string c_2.O returns for these parts is resolved under getFilesDir(); a missing
            // file makes FileInputStream throw before products is touched.
            File file2 = new File(updater.app.getFilesDir(), productsPath);
            charset = Charsets.UTF_8;
            Reader bufferedReader2 = new InputStreamReader(new FileInputStream(file2), charset);
            // An InputStreamReader is never a BufferedReader, so the else branch always runs and
            // wraps it with an 8192-char buffer.
            if (bufferedReader2 instanceof BufferedReader) {
                bufferedReader = (BufferedReader) bufferedReader2;
            } else {
                bufferedReader = new BufferedReader(bufferedReader2, 8192);
            }
            String productsText;
            try {
                productsText = TextStreamsKt.readText(bufferedReader);
            }
            catch (Throwable th) {
                // Rethrowing inside try/finally closes the reader with the read error as the
                // cause, so a failing close is added as suppressed rather than hiding that error.
                try {
                    throw th;
                }
                finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            // On success the reader is closed with no cause, so a close failure is thrown as is.
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            ArrayList arrayList = updater.products;
            // Clearing comes after the file is fully read, so a read failure keeps the old
            // products; a JSON error below leaves the list empty.
            arrayList.clear();
            // Entries collect in a temporary list and are appended in one addAll, so a failure
            // partway through the array adds none of them.
            ArrayList products = new ArrayList();
            JSONArray jSONArray = new JSONArray(productsText);
            int length = jSONArray.length();

            for (int i2 = 0; i2 < length; i2++) {
                // getJSONObject throws JSONException if an element is not an object.
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(i)");
                // The two PromoSpec arguments come from fa.i and fa.l, given this element and the
                // keys "c" and "p".
                int count = fa.i("c", jSONObject);
                String productPath = fa.l("p", jSONObject);
                products.add(new PromoSpec(productPath, count));
            }
            arrayList.addAll(products);

            String topicsPath = com.bumptech.glide.c_2.O("data", "topics", "topics.json");
            App app = updater.app;
            File file = new File(app.getFilesDir(), topicsPath);
            charset = Charsets.UTF_8;
            bufferedReader2 = new InputStreamReader(new FileInputStream(file), charset);
            if (bufferedReader2 instanceof BufferedReader) {
                bufferedReader = (BufferedReader) bufferedReader2;
            } else {
                bufferedReader = new BufferedReader(bufferedReader2, 8192);
            }
            String topicsText;
            try {
                topicsText = TextStreamsKt.readText(bufferedReader);
            }
            catch (Throwable th) {
                try {
                    throw th;
                }
                finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            ArrayList arrayList2 = updater.topics;
            // Products were already replaced above, so if topics.json fails to read or parse, the
            // new products stand beside the old or emptied topics.
            arrayList2.clear();
            ArrayList topics = new ArrayList();
            JSONArray jSONArray2 = new JSONArray(topicsText);
            int length2 = jSONArray2.length();

            for (int i3 = 0; i3 < length2; i3++) {
                JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(i)");
                int topicId = fa.i("i", jSONObject2);
                String topicPackage = fa.l("p", jSONObject2);
                // The extras map comes from fa.k applied to the whole element, not to one key.
                LinkedHashMap topicExtras = fa.k(jSONObject2);
                topics.add(new TopicInfo(topicId, topicPackage, topicExtras));
            }
            arrayList2.addAll(topics);

            LinkedHashMap linkedHashMap = updater.contents;
            // Contents is cleared before any source.json is read; if one topic's file fails, the
            // map keeps only the topics handled before it.
            linkedHashMap.clear();
            // This walks updater.topics itself, the list just filled, so topics and contents keys
            // follow the same order.
            Iterator it = arrayList2.iterator();

            while (it.hasNext()) {
                TopicInfo topicInfo = (TopicInfo) it.next();
                String[] pathParts = new String[]{"data", "content", topicInfo.packageName, "source.json"};

                String sourcePath = com.bumptech.glide.c_2.O(pathParts);
                File file3 = new File(app.getFilesDir(), sourcePath);
                charset = Charsets.UTF_8;
                bufferedReader2 = new InputStreamReader(new FileInputStream(file3), charset);
                if (bufferedReader2 instanceof BufferedReader) {
                    bufferedReader = (BufferedReader) bufferedReader2;
                } else {
                    bufferedReader = new BufferedReader(bufferedReader2, 8192);
                }
                String sourceText;
                try {
                    sourceText = TextStreamsKt.readText(bufferedReader);
                }
                catch (Throwable th2) {
                    try {
                        throw th2;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, th2);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                String packageName = topicInfo.packageName;
                // Throws if the topic was built with a null package name.
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                ArrayList arrayList3 = new ArrayList();
                JSONArray jSONArray3 = new JSONArray(sourceText);
                int length3 = jSONArray3.length();

                for (int i4 = 0; i4 < length3; i4++) {
                    JSONObject jSONObject3 = jSONArray3.getJSONObject(i4);
                    Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(i)");
                    int itemId = fa.i("i", jSONObject3);
                    fa.i("c", jSONObject3);
                    String titleText = fa.l("t", jSONObject3);
                    int step = fa.i("s", jSONObject3);
                    // Only a value of exactly 1 gives true; 0, 2 or any other value gives false.
                    boolean flag = fa.i("n", jSONObject3) == 1;
                    int width = fa.i("w", jSONObject3);
                    int height = fa.i("h", jSONObject3);
                    String video = fa.l("v", jSONObject3);
                    LinkedHashMap extras = fa.k(jSONObject3);
                    // An empty "v" value selects ContentSpec, which keeps step but not width,
                    // height or video; a non-empty one selects SizedMedia, which keeps those but
                    // not step.
                    if (video.length() == 0) {
                        arrayList3.add(new ContentSpec(packageName, itemId, titleText, step, flag, extras));
                    } else {
                        arrayList3.add(new SizedMedia(packageName, itemId, titleText, flag, width, height, video, extras));
                    }
                }

                // put replaces any list stored under the same name, so topics sharing a package
                // name leave one entry, the last one read.
                linkedHashMap.put(packageName, arrayList3);
            }

            AppPreferences prefs = app.prefs;
            // Reading prefs before App has set it throws UninitializedPropertyAccessException
            // instead of returning null.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // Every stored (topic id, item id) pair must match a loaded item, which gets marked.
            entries:
            for (Pair entry : prefs.getFavorites()) {
                for (TopicInfo topicInfo : (ArrayList<TopicInfo>) arrayList2) {
                    // Only the first topic whose id equals the pair's first value is searched; a
                    // later topic with the same id is never checked.
                    if (topicInfo.id == ((Number) entry.getFirst()).intValue()) {
                        // getValue cannot miss here, because the loop above put an entry for every
                        // topic in the list.
                        for (ContentSpec item : (Iterable<ContentSpec>) MapsKt.getValue(linkedHashMap, topicInfo.packageName)) {
                            if (item.id == ((Number) entry.getSecond()).intValue()) {
                                // The items are new objects from this load, so no flag from an
                                // earlier load carries over; only stored pairs turn flags on.
                                item.setFavorite(true);
                                continue entries;
                            }
                        }
                        // Reached when that topic has no item whose id equals the pair's second
                        // value; the whole load then fails after the other steps have replaced
                        // their data.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                // Reached when no topic has the pair's first value as id; with topics 1 and 2
                // loaded, a stored pair (5, 12) throws here.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones too, leave a method that declares none;
     * the RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {

        throw (T) x;
    }
}
