/*
 * Robolectric tests for CompatDelegate, whose constructor argument types and int kind select its
 * behavior. Each test builds one kind and drives it through the interface it serves: callbacks,
 * converters, menus, insets or redirects. Listeners and recorder proxies update the errors counter
 * and the calls list. JUnit makes a fresh instance per test, so these start empty, while static
 * state such as the SDK fields, the typeface cache and Splash.launchState carries over between
 * tests.
 */
package compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ToolbarActionBar;
import app.ValueHolder;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;
import common.*;
import coordinator.*;
import engine.*;
import executor.TaskExecutor;
import fonts.*;
import inputcontent.InputContentImpl;
import loaders.*;
import menu.*;
import provider.FontInfo;
import requests.*;
import typeface.TypefaceFactory;
import unnamed.*;
import video.*;
import views.InsetsBuilder30;
import views.InsetsCompat;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompatDelegateTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Counts error and no-fill callbacks from listeners made in a test.
     */
    private int errors;
    /**
     * Each recorded call as its method name followed by its argument list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void decodeDataUrl() throws IOException {
        assertArrayEquals(new byte[] {1, 2, 3}, CompatDelegate.decodeDataUrl("data:image/png;base64,AQID").readAllBytes());
        // Each bad URL differs from the good one in one part: the media type, the missing comma,
        // or the missing base64 marker. Each must throw IllegalArgumentException.
        for (String bad : new String[] {"data:text/plain;base64,AQID", "data:image/png;base64", "data:image/png,AQID"}) {
            assertThrows(IllegalArgumentException.class, () -> CompatDelegate.decodeDataUrl(bad));
        }
    }

    @Test
    public void getEntriesIsALiveReadOnlyView() {
        CompatDelegate set = new CompatDelegate(0);
        // Kind 0 holds a set. getEntries must be a live, unmodifiable view: an add through
        // delegate shows up in it, while adding through the view throws.
        Set entries = set.getEntries();
        ((Set) set.delegate).add("a");
        assertTrue(entries.contains("a"));
        assertThrows(UnsupportedOperationException.class, () -> entries.add("b"));
    }

    @Test
    public void eachKindGetsItsHolder() {
        // Kinds and holders pair by index, so both arrays must keep the same length and order.
        int[] kinds = {6, 17, 18, 8, 3};
        Class[] holders = {ConcurrentHashMap.class, StringBuilder.class, JsonList.class, InsetsBuilder30.class, HashSet.class};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(holders[i], new CompatDelegate(kinds[i]).delegate.getClass());
        }
    }

    @Test
    public void wrapsContentInfo() {
        ClipData clip = ClipData.newPlainText("", "text");
        int flags = ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT;
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_APP).setFlags(flags).build();
        CompatDelegate content = new CompatDelegate(info);
        // Flags, source and clip must come from the wrapped ContentInfo, and toString wraps its
        // string in ContentInfoCompat braces. A null ContentInfo must throw at construction.
        assertEquals(Arrays.asList(flags, ContentInfo.SOURCE_APP, clip, "ContentInfoCompat{" + info + "}"),
                Arrays.asList(content.getFlags(), content.getSource(), content.getClip(), content.toString()));
        assertThrows(NullPointerException.class, () -> new CompatDelegate((ContentInfo) null));
    }

    @Test
    public void holdsInputContent() {
        Uri uri = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.com/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        // The two-URI constructor stores an InputContentImpl whose platform info keeps each part
        // in its place.
        InputContentInfo info = ((InputContentImpl) new CompatDelegate(uri, description, link).delegate).info;
        assertEquals(Arrays.asList(uri, description, link), Arrays.asList(info.getContentUri(), info.getDescription(), info.getLinkUri()));
    }

    @Test
    public void loadJobPoolMakesAndReusesJobs() {
        m4_2 factory = new m4_2(new TaskExecutor(), new TaskExecutor(), new TaskExecutor(), new TaskExecutor(),
                new JobListener() {}, new ResourceListener() {});
        // The pool starts empty, so this acquire has the factory build a LoadJob from m4_2's
        // fields.
        LoadJob job = (LoadJob) factory.g.acquire();
        assertEquals(Arrays.asList(factory.a_5, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g),
                Arrays.asList(job.diskCacheExecutor, job.sourceExecutor, job.sourceUnlimitedExecutor, job.animationExecutor,
                        job.jobListener, job.resourceListener, job.pool));
        factory.g.release(job);
        // After a release the same job comes back; the next acquire finds the pool empty again and
        // builds a new one.
        assertSame(job, factory.g.acquire());
        assertNotSame(job, factory.g.acquire());
    }

    @Test
    public void deliversResponseAndErrorOnTheHandler() {
        CompatDelegate delivery = new CompatDelegate(new Handler(Looper.getMainLooper()));
        List<Object> outcomes = new ArrayList<>();
        Request ok = new Request(outcomes::add);
        Request failed = new Request(outcomes::add);
        RequestError error = new RequestError("timeout");
        int[] afterDelivery = {0};
        delivery.postResponse(ok, new RequestResult("body"), () -> afterDelivery[0]++);
        delivery.postError(failed, error);
        // Posting only queues work, so no listener has run yet. postResponse marks its request
        // delivered immediately, and postError does not.
        assertTrue(outcomes.isEmpty());
        assertTrue(ok.responseDelivered);
        assertFalse(failed.responseDelivered);

        // Draining the main looper runs both deliveries in post order. Each adds its own marker
        // before done, and the follow-up runs once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("body", error), outcomes);
        assertEquals(Arrays.asList("post-response", "done"), ok.markers);
        assertEquals(Arrays.asList("post-error", "done"), failed.markers);
        assertEquals(1, afterDelivery[0]);
    }

    @Test
    public void createFromFontFamilyCachesAndMapsTheBestEntry() {
        // findBestMatch's example for style 3: 700 upright beats 600 italic.
        Resources resources = context.getResources();
        FontFileEntry bold = new FontFileEntry("bold", 700, false, android.R.drawable.star_on);
        FontFamilyEntry family = new FontFamilyEntry(new FontFileEntry[] {new FontFileEntry("italic", 600, true, android.R.drawable.star_off), bold});
        Typeface typeface = TypefaceFactory.impl.createFromFontFamily(context, family, resources, Typeface.BOLD_ITALIC);
        assertNotNull(typeface);
        // The key uses the chosen entry's resource id and file name, cookie 0 and the requested
        // style.
        assertSame(typeface, TypefaceFactory.cache.get(TypefaceFactory.createCacheKey(resources, bold.resourceId, "bold", 0, Typeface.BOLD_ITALIC)));
        // The delegate's map must now hold the family as a value.
        assertTrue(((ConcurrentHashMap) TypefaceFactory.impl.delegate).containsValue(family));
        assertNull(TypefaceFactory.impl.createFromFontFamily(context, new FontFamilyEntry(new FontFileEntry[0]), resources, 0));
    }

    @Test
    public void createFromFontFilesOpensTheFirstOfTheBestUris() throws IOException {
        File file = new File(context.getFilesDir(), "font");
        Files.write(file.toPath(), new byte[] {1});
        // A path beneath a regular file cannot exist, so opening this URI fails.
        FontInfo missing = new FontInfo(Uri.fromFile(new File(file, "missing")), 500, false);
        // 300 and 500 are as far from 400: the first wins.
        assertNotNull(TypefaceFactory.impl.createFromFontFiles(context, new FontInfo[] {new FontInfo(Uri.fromFile(file), 300, false), missing}, 0));
        // If the best entry cannot be opened, or the array is empty, the result is null.
        assertNull(TypefaceFactory.impl.createFromFontFiles(context, new FontInfo[] {missing}, 0));
        assertNull(TypefaceFactory.impl.createFromFontFiles(context, new FontInfo[0], 0));
    }

    @Test
    public void buildLoadsAnAsset() throws IOException {
        // Kind 0 with an AssetManager acts as a LoaderFactory whose loader strips the asset
        // prefix. loadData reads the real asset, checked through its first four bytes.
        ModelLoader loader = new CompatDelegate(context.getAssets(), 0).build(new MultiLoaderFactory());
        byte[] png = loader.buildLoadData(Uri.parse("file:///android_asset/images/android-logo-mask.png")).loadData().readAllBytes();
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // A missing asset fails in loadData, not in buildLoadData.
        assertThrows(IOException.class, () -> loader.buildLoadData(Uri.parse("file:///android_asset/missing")).loadData());
    }

    @Test
    public void convertGivesTheDataClassOfTheKind() throws IOException {
        byte[] bytes = {1, 2};
        // Each of kinds 28 and 0 converts into its own data class, one a ByteBuffer and one an
        // InputStream, holding the same bytes.
        for (int kind : new int[] {28, 0}) {
            CompatDelegate converter = new CompatDelegate(null, kind);
            Object data = converter.convert(bytes);
            assertTrue(converter.getDataClass().isInstance(data));
            assertArrayEquals(bytes, data instanceof ByteBuffer ? ((ByteBuffer) data).array() : ((InputStream) data).readAllBytes());
        }
    }

    @Test
    public void onResultSendsTheOdtMessage() {
        List<Object> sent = new ArrayList<>();
        CompatDelegate delegate = new CompatDelegate(new ModuleMessenger(sent::add));
        JsonData payload = new JsonData();
        delegate.onResult(new OdtInfo(payload));
        delegate.onResult(null);
        // Each onResult sends one message. An OdtInfo places its payload under odt, while null
        // sends a message without that key.
        assertEquals(2, sent.size());
        assertSame(payload, ((JsonData) sent.get(0)).opt("odt"));
        assertFalse(((JsonData) sent.get(1)).has("odt"));
    }

    @Test
    @Config(qualifiers = "land-xxhdpi")
    public void reportAdSessionFillsInfoUntilTheModuleIsInitialized() {
        AdSession session = new AdSession(context, "s1");
        session.layout(0, 0, 1080, 1920);
        session.moduleInitialized = true;
        new CompatDelegate(session, 0).reportAdSession();
        // With the module initialized, reportAdSession writes nothing.
        assertEquals(0, session.getInfo().length());
        session.moduleInitialized = false;
        new CompatDelegate(session, 0).reportAdSession();
        // Landscape maps to 1, and at xxhdpi density 3 the 1080 by 1920 pixels become 360 by 640.
        // The string comparison also fixes the key order, so the writes must keep this order.
        assertEquals("{\"app_orientation\":1,\"x\":0,\"y\":0,\"width\":360,\"height\":640,\"ad_session_id\":\"s1\"}",
                session.getInfo().toString());
    }

    @Test
    public void fillIsShownAndNonFillOnDefaultKindsIsNoFill() {
        VideoSession session = new VideoSession(null, "placement", "", () -> errors++);
        // Kind 22 with a VideoRequest shows a fill, reporting the session's placement and the
        // request's tag.
        new CompatDelegate(new VideoRequest(session, "tag22"), 22).onTaskDone(true, new VideoResponseMessage("fill"), false);
        assertEquals("placement tag22", AyetSdk.shownPlacement + " " + AyetSdk.shownTag);
        CompatDelegate byHolder = new CompatDelegate(new ValueHolder(session, "tag0", null, 0, 0), 0);
        byHolder.onTaskDone(true, new VideoResponseMessage("fill"), false);
        // Kind 0 with a ValueHolder reports the holder's label as the tag.
        assertEquals("tag0", AyetSdk.shownTag);

        // A no_fill status, a null status and a failed task each give one no-fill callback, three
        // in all.
        byHolder.onTaskDone(true, new VideoResponseMessage("no_fill"), false);
        byHolder.onTaskDone(true, new VideoResponseMessage(null), false);
        byHolder.onTaskDone(false, null, false);
        assertEquals(3, errors);
    }

    @Test
    public void nonFillOnKind22AsksAgainThreeSecondsLater() throws InterruptedException {
        // Cleared so that a show left by an earlier test cannot satisfy the checks below.
        AyetSdk.shownPlacement = null;
        VideoSession session = new VideoSession(null, "retried", "", () -> errors++);
        // A failed kind-22 task schedules a retry rather than reporting no fill.
        new CompatDelegate(new VideoRequest(session, "tag"), 22).onTaskDone(false, null, false);
        // The status changes after the failure so the retry succeeds; the finally restores no_fill
        // for later tests.
        AyetSdk.status = "fill";
        try {
            Thread.sleep(2500);
            assertNull(AyetSdk.shownPlacement);
            // Nothing is shown at 2.5 seconds and the show has happened by 4, bracketing a delay
            // of about three seconds.
            Thread.sleep(1500);
        } finally {
            AyetSdk.status = "no_fill";
        }
        assertEquals("retried", AyetSdk.shownPlacement);
        assertEquals(0, errors);
    }

    @Test
    public void handleRedirectOpensAcceptedUrls() {
        Offer offer = new Offer("https://own");
        // Mode 1 opens a URL that matches the pattern.
        assertEquals("https://a/1", redirect(offer, "https://a/.*", 1, "https://a/1", null).getDataString());
        assertEquals("https://a/2", redirect(offer, "https://a/.*", 0, "https://a/2", null).getDataString());
        // Mode 0 also opens the URL and stores it as the offer's redirection URL.
        assertEquals("https://a/2", offer.getRedirectionUrl());
        // new String makes a distinct instance, so the pattern must be compared by content. The
        // any pattern then accepts a URL that matches nothing.
        assertEquals("market://x", redirect(offer, new String("any"), 1, "market://x", null).getDataString());
        // The testing pattern with mode 0 and a null URL opens the offer's stored redirection URL
        // instead.
        assertEquals("https://a/2", redirect(offer, "testing", 0, null, null).getDataString());
    }

    @Test
    public void handleRedirectReportsARejectedUrl() {
        // A non-matching URL opens nothing, tells the listener once and toasts the message.
        assertNull(redirect(new Offer("https://own"), "https://a/.*", 1, "https://b", "Unavailable"));
        assertEquals(1, errors);
        assertEquals("Unavailable", ShadowToast.getTextOfLatestToast());
        redirect(new Offer("https://own"), "https://a/.*", 1, "https://b", "");
        // With an empty message the URL is still rejected, but no second toast appears.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Runs one kind-0 redirect check at offer position 0 and returns the next started intent, or
     * null when none was started.
     */
    private Intent redirect(Offer offer, String pattern, int mode, String url, String message) {
        OfferListener listener = () -> errors++;
        new CompatDelegate(new RedirectCheck(offer, pattern, new OfferAction(context, message, listener), mode, 0), 0).handleRedirect(url);
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void menuItemGoesToTheMenuHostThenTheWindowCallback() {
        Toolbar toolbar = new Toolbar(context);
        MenuModel menu = ((ActionMenuView) toolbar.getChildAt(0)).menu;
        MenuItem handled = new RoboMenuItem(1);
        MenuItem declined = new RoboMenuItem(2);
        // The host listener accepts only the handled item.
        toolbar.I.listeners.add(item -> item == handled);
        // Before a ToolbarActionBar exists, an item the host declines is not handled.
        assertFalse(menu.performItemAction(declined));

        new ToolbarActionBar(toolbar, recorder(Window.Callback.class));
        assertTrue(menu.performItemAction(handled));
        assertTrue(calls.isEmpty());
        assertTrue(menu.performItemAction(declined));
        // Once the bar is attached, handled items stop at the host, and declined ones reach
        // onMenuItemSelected with feature id 0.
        assertEquals(Arrays.asList("onMenuItemSelected[0, " + declined + "]"), calls);
    }

    @Test
    public void menuModeChangeReachesTheOuterCallback() {
        ActionMenuView view = new ActionMenuView(context);
        // Before x is set, a mode change reaches no outer callback and must not throw.
        view.menu.changeMenuMode();
        view.x = recorder(MenuCallback.class);
        view.menu.changeMenuMode();
        // Only the change made after x is set is recorded.
        assertEquals(Arrays.asList("setMenuPresenter[" + view.menu + "]"), calls);
    }

    @Test
    public void scrollBackwardGoesToThePreviousPage() {
        ViewPager2 pager = new ViewPager2(context);
        for (int i = 0; i < 3; i++) {
            pager.addView(new View(context));
        }
        pager.b(2, false);
        // From item 2, three backward actions step to 1, then 0, then stay at 0, and each reports
        // handled.
        for (int expected : new int[] {1, 0, 0}) {
            assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
            assertEquals(expected, pager.getCurrentItem());
        }
        pager.b(2, false);
        pager.t = false;
        // With t false the action still reports handled, but the item stays at 2.
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void windowInsetsAreKeptAndOnlyChangesAskForLayout() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        layout.dispatchApplyWindowInsets(topInset(50));
        assertEquals(new InsetsCompat(topInset(50)), layout.p);
        assertTrue(layout.q);
        // A top inset of 50 is kept in p, sets q and turns drawing on.
        assertFalse(layout.willNotDraw());
        // A zero top inset clears q and turns drawing off again.
        layout.dispatchApplyWindowInsets(topInset(0));
        assertFalse(layout.q);
        assertTrue(layout.willNotDraw());

        layout.measure(0, 0);
        layout.layout(0, 0, 100, 100);
        layout.dispatchApplyWindowInsets(topInset(0));
        // After a layout pass, a repeat of the same insets must not request layout.
        assertFalse(layout.isLayoutRequested());
        ((ChildLayoutParams) child.getLayoutParams()).behavior = (v, i) -> new InsetsCompat(topInset(9));
        // The child behavior's result becomes the dispatch result, and the changed insets request
        // layout.
        assertEquals(topInset(9), layout.dispatchApplyWindowInsets(topInset(50)));
        assertTrue(layout.isLayoutRequested());
    }

    /**
     * Builds insets with only a top system-window inset, in pixels.
     */
    private static WindowInsets topInset(int top) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build();
    }

    // Records each call with its arguments and answers true.
    private <T> T recorder(Class<T> type) {
        // Void methods ignore the Boolean the handler returns, but a method returning another type
        // would throw ClassCastException. A no-argument call passes null args, which Arrays.asList
        // rejects.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.asList(args))));
    }
}
