/*
 * Bundles many small unrelated adapters into one class: each constructor fixes an integer kind and
 * a delegate object, and most instance methods cast that delegate to the one type they serve, such
 * as an executor for request delivery, a font map, a content-info wrapper, a menu view, a
 * coordinator layout or a splash activity. The kind-taking constructor creates the delegate
 * itself, while the other constructors store or wrap what they are given. Only toString,
 * getDataClass, convert and onTaskDone branch on kind when called; every other method relies on
 * the caller having built the matching kind, and a mismatch shows up as a ClassCastException.
 * Static helpers decode base64 image data URLs and pick the font entry closest to a requested
 * weight and slant.
 */
package compat;

import common.AdSession;
import common.DeviceInfo;
import common.JsonData;
import common.JsonList;
import common.ModuleMessenger;
import common.OdtInfo;
import common.RequestResult;
import common.ResultCallback;
import common.ViewUtils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.g4_2;
import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.m4_2;
import androidx.appcompat.widget.q_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import coordinator.ChildLayoutParams;

import cash.winappio.perkreward.Splash;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;

import requests.HandlerExecutor;
import requests.Request;
import requests.RequestError;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import app.ToolbarMenuClicker;
import app.ValueHolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import menu.MenuCallback;
import menu.MenuModel;

import provider.FontInfo;
import provider.TaskRunnable;

import views.ContentInfoSource;
import views.InsetsBuilder;
import views.InsetsBuilder29;
import views.InsetsBuilder30;
import views.InsetsCompat;
import views.InsetsListener;
import views.ViewApi;

import engine.LoadJob;

import accessibility.ViewCommand;

import loaders.AssetLoader;
import loaders.ByteConverter;
import loaders.FetcherFactory;
import loaders.LoaderFactory;
import loaders.ModelLoader;
import loaders.MultiLoaderFactory;

import unnamed.OfferAction;
import unnamed.OfferLauncher;
import unnamed.OfferListener;
import unnamed.RedirectCheck;
import unnamed.RedirectListener;
import unnamed.TaskCallback;

import pools.PoolFactory;

import typeface.FontStyleResolver;
import typeface.TypefaceFactory;

import callbacks.SplashCallback;

import pager.PageAccessibilityProvider;

import video.RetryTask;
import video.VideoRequest;
import video.VideoSession;

import inputcontent.InputContentImpl;

import util.ObjectUtils;

import controller.AdController;

import json.JsonUtils;

/**
 * Multi-purpose delegate; {@link #kind} selects the behaviour and the type of {@link #delegate}.
 */
public class CompatDelegate
        implements
        MenuCallback,
        q_2,
        InsetsListener,
        FontStyleResolver,
        ContentInfoSource,
        ViewCommand,
        RedirectListener,
        PoolFactory,
        ResultCallback,
        TaskCallback,
        SplashCallback,
        LoaderFactory,
        ByteConverter,
        FetcherFactory
{

    /**
     * Shared across threads; volatile makes a write to it visible to reads on other threads
     * without locking.
     */
    public static volatile CompatDelegate instance;

    /**
     * Fixed at construction; the kind-taking constructor uses it to choose the delegate, and
     * toString, getDataClass, convert and onTaskDone branch on it later.
     */
    public final int kind;

    /**
     * Held as Object and cast by each method to the type its kind expects, so calling a method
     * meant for another kind fails with ClassCastException.
     */
    public final Object delegate;

    /**
     * Stores both values as given; findBestFontFile uses it to build a kind-5 resolver around this
     * instance.
     */
    public CompatDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Checks run in order: prefix, then a comma, then a header ending in ";base64", so
     * data:image/png;base64,<payload> passes while data:image/png,<payload> is rejected; bad
     * base64 in the payload makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Only the first comma splits header from payload; commas after it stay in the payload.
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Locks the set only while wrapping it; the returned view is live and unmodifiable, and later
     * reads through it are not synchronized.
     */
    public final Set getEntries() {
        synchronized ((Set) delegate) {
            return Collections.unmodifiableSet((Set) delegate);
        }
    }

    /**
     * Wraps the error in a RequestResult and queues delivery on the delegate executor with no
     * follow-up action, so the caller's thread does not run it.
     */
    public final void postError(Request request, RequestError error) {
        request.addMarker("post-error");
        RequestResult response = new RequestResult(error);
        ((Executor) delegate).execute(new TaskRunnable(request, response, null, 14, 0));
    }

    /**
     * The delivered flag is set under the request's own lock before anything is queued, so code
     * checking it under that lock sees the request as answered even while delivery is still
     * pending.
     */
    public final void postResponse(Request request, RequestResult response, j_2 afterDelivery) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((Executor) delegate).execute(new TaskRunnable(request, response, afterDelivery, 14, 0));
    }

    /**
     * Picks the family entry nearest the style, loads it from resources and caches it under a key
     * built from the resource id, path and style. It then reads the typeface's hidden native id by
     * reflection to map that id to the family in the delegate map (kind 6). If reflection fails,
     * the id stays 0 and the family is not recorded, but the typeface is still returned.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        final FontFileEntry bestMatch = (FontFileEntry) findBestMatch(family.entries, style, new androidx.activity.result.i_2(this, 9));
        if (bestMatch == null) {
            return null;
        }
        final int rawResourceId = bestMatch.resourceId;
        final String resourcePath = bestMatch.fileName;
        final Typeface typeface = TypefaceFactory.impl.createFromResources(context, resources, rawResourceId, resourcePath, style);

        if (typeface != null) {
            final String cacheKey = TypefaceFactory.createCacheKey(resources, rawResourceId, resourcePath, 0, style);
            TypefaceFactory.cache.put(cacheKey, typeface);
        }

        long nativeInstanceId = 0;
        if (typeface != null) {
            try {
                final Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                nativeInstanceId = ((Number) nativeInstanceField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }

        // Zero means no typeface was made or its id could not be read, so nothing is mapped.
        if (nativeInstanceId != 0) {
            ((ConcurrentHashMap) delegate).put(nativeInstanceId, family);
        }
        
        return typeface;
    }

    /**
     * An empty array gives null at once; otherwise only the best-matching file is opened, and an
     * IOException while opening or reading yields null.
     */
    public Typeface createFromFontFiles(Context context, FontInfo[] files, int style) {
        if (files.length < 1) return null;

        final FontInfo best = findBestFontFile(style, files);

        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(best.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every path, including when opening failed and stream is still null.
            com.bumptech.glide.d_2.f(stream);
        }
    }

    /**
     * Returns null if no temporary file is available, if the helper call reports false, or if
     * createFromFile throws a RuntimeException. The temporary file is deleted in finally on every
     * path once it exists, after the typeface has been built.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        final File file = com.bumptech.glide.d_2.r(context);
        if (file == null) return null;

        try {
            if (!com.bumptech.glide.d_2.i(stream, file)) return null;
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Same temporary-file flow as createFromStream, with the bytes coming from the resource id
     * instead of a stream; path and style are not used here.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        final File file = com.bumptech.glide.d_2.r(context);
        if (file == null) return null;

        try {
            if (!com.bumptech.glide.d_2.h(file, resources, id)) return null;
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * The resolver is a kind-5 wrapper around this instance, whose getWeight and isItalic read the
     * FontInfo fields.
     */
    public FontInfo findBestFontFile(int style, FontInfo[] files) {
        return (FontInfo) findBestMatch(files, style, new CompatDelegate(this, 5));
    }

    @Override
    public final int getWeight(Object file) {
        return ((FontInfo) file).weight;
    }

    @Override
    public final boolean isItalic(Object file) {
        return ((FontInfo) file).italic;
    }

    /**
     * Target weight is 700 if the BOLD bit is set and 400 otherwise; the score is twice the weight
     * gap plus 1 for a slant mismatch. For BOLD|ITALIC, a 400 italic entry scores 600 and a 700
     * upright one scores 1, so the weight match wins. Ties keep the earlier item because the
     * comparison is strict, and an empty array returns null.
     */
    public static Object findBestMatch(Object[] array, int style, FontStyleResolver compat) {
        final int weightTarget = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean isItalicTarget = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        Object best = null;
        for (Object item : array) {
            final int weightDelta = Math.abs(compat.getWeight(item) - weightTarget);
            final int score = (2 * weightDelta) + (compat.isItalic(item) == isItalicTarget ? 0 : 1);
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Kind 6 gets a ConcurrentHashMap (used by createFromFontFamily), 17 a StringBuilder, 18 a
     * JsonList, and 8 an insets builder chosen by API level: 30 and up, 29, or older. Any other
     * kind gets a HashSet, which getEntries expects.
     */
    public CompatDelegate(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 6 -> delegate = new ConcurrentHashMap();
            case 17 -> delegate = new StringBuilder();
            case 18 -> delegate = new JsonList();
            case 8 -> {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.R) {
                    delegate = new InsetsBuilder30();
                } else if (sdk >= Build.VERSION_CODES.Q) {
                    delegate = new InsetsBuilder29();
                } else {
                    delegate = new InsetsBuilder();
                }
            }
            default -> delegate = new HashSet();
        }
    }

    @Override
    public final void onSplashReady() {
        Splash splash = (Splash) this.delegate;
        splash.continueStartup();
    }

    /**
     * A null result still sends a message, only with empty data; otherwise the payload is stored
     * under "odt".
     */
    @Override
    public final void onResult(Object result) {
        OdtInfo odtInfo = (OdtInfo) result;
        JsonData data = new JsonData();
        if (odtInfo != null) {
            JsonUtils.putValue(data, "odt", odtInfo.getPayload());
        }
        ((ModuleMessenger) this.delegate).createMessage(data).send();
    }

    /**
     * Fills the session info only while the module is not yet initialized. Sizes are divided by
     * screen density and truncated, so a width of 1000 px at density 3.0 is stored as 333.
     */
    public final void reportAdSession() {
        AdSession adSession = (AdSession) this.delegate;

        if (!adSession.getModuleInitialized()) {
            AdController.getInstance().getDeviceInfo().getClass();
            float density = DeviceInfo.getDensity();

            JsonData info = adSession.getInfo();

            JsonUtils.putInt(ViewUtils.mapOrientation(ViewUtils.getOrientation()), info, "app_orientation");
            JsonUtils.putInt(ViewUtils.getViewX(adSession), info, "x");
            JsonUtils.putInt(ViewUtils.getViewY(adSession), info, "y");
            JsonUtils.putInt((int) (adSession.getCurrentWidth() / density), info, "width");
            JsonUtils.putInt((int) (adSession.getCurrentHeight() / density), info, "height");
            JsonUtils.putString(info, "ad_session_id", adSession.getAdSessionId());
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 7:
                return "ContentInfoCompat{" + this.delegate + "}";

            default:
                return super.toString();
        }
    }

    /**
     * On API 25 and above the delegate is an InputContentImpl; older versions get a ValueHolder
     * holding the same three values.
     */
    public CompatDelegate(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.delegate = new InputContentImpl(contentUri, clipDescription, linkUri);
        } else {
            this.delegate = new ValueHolder(contentUri, clipDescription, linkUri, 6, 0);
        }
    }

    /**
     * A null content throws NullPointerException before the delegate is set.
     */
    public CompatDelegate(ContentInfo content) {
        this.kind = 7;
        Objects.requireNonNull(content);
        this.delegate = content;
    }

    /**
     * Kind 19; onResult sends its message through this messenger.
     */
    public CompatDelegate(ModuleMessenger messenger) {
        this.kind = 19;
        this.delegate = messenger;
    }

    /**
     * The delegate is an executor built around the handler, not the handler itself; postError and
     * postResponse cast it to Executor.
     */
    public CompatDelegate(Handler handler) {
        this.kind = 21;
        this.delegate = new HandlerExecutor(handler);
    }

    /**
     * Passes this instance, which also implements FetcherFactory through buildFetcher, to the
     * loader together with the delegate AssetManager.
     */
    @Override
    public final ModelLoader build(MultiLoaderFactory factory) {
        return new AssetLoader((AssetManager) this.delegate, this);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    /**
     * Only kind 28 reports ByteBuffer. Every other kind reports InputStream; convert matches.
     */
    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 28:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // Neither copies the array, so later writes to bytes are visible through the result.
        switch (kind) {
            case 28:
                return ByteBuffer.wrap(bytes);
            default:
                return new ByteArrayInputStream(bytes);
        }
    }

    @Override
    public final void onTaskDone(boolean success, Object result, boolean fromCache) {
        switch (kind) {
            case 22:
                if (success && ((VideoResponseMessage) result).getStatus() != null && ((VideoResponseMessage) result).getStatus().equals("fill")) {
                    VideoRequest request = (VideoRequest) delegate;
                    VideoSession session = request.session;
                    AyetSdk.b(session.owner, session.placement, result, session.params, request.requestTag, session.callback);
                    return;
                }
                // Each retry creates a new Timer, which starts its own background thread.
                new Timer().schedule(new RetryTask(this, 0), 3000L);
                return;
            default:
                if (success && ((VideoResponseMessage) result).getStatus() != null && ((VideoResponseMessage) result).getStatus().equals("fill")) {
                    ValueHolder holder = (ValueHolder) delegate;
                    VideoSession session = (VideoSession) holder.target;
                    AyetSdk.b(session.owner, session.placement, result, session.params, (String) holder.label, session.callback);
                    return;
                }
                ((VideoSession) ((ValueHolder) delegate).target).callback.onNoFill();
                return;
        }
    }

    /**
     * Starts from the offer's stored redirect URL. A non-null url replaces it when the pattern is
     * "any" or the whole url matches the pattern as a regex. Pattern "testing" keeps the stored
     * URL and continues; any other mismatch notifies the listener, shows the error message if it
     * is non-empty, and stops. Mode 1 opens the URL for the offer position; other modes store it
     * on the offer and open the offer.
     */
    @Override
    public final void handleRedirect(String url) {
        RedirectCheck handler = ((RedirectCheck) this.delegate);
        String finalRedirURL = handler.offer.getRedirectionUrl();

        Objects.toString(url == null ? "NULL" : url.matches(handler.urlPattern));
        if (url != null && ("any".equals(handler.urlPattern) || url.matches(handler.urlPattern))) {
            finalRedirURL = url;
        } else if (!"testing".equals(handler.urlPattern)) {
            final OfferListener listener = handler.action.listener;
            if (listener != null) {
                listener.onError();
            }
            final String message = handler.action.errorMessage;
            if (message != null && message.length() > 0) {
                Toast.makeText(
                        handler.action.context.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG)
                        .show();
            }
            return;
        }

        if (handler.mode == 1) {
            OfferAction action = handler.action;
            OfferLauncher.openUrl(action.context, handler.offerPosition, finalRedirURL, "", "", action.errorMessage, action.listener);
        } else {
            handler.offer.setRedirectionUrl(finalRedirURL);
            OfferLauncher.openOffer(handler.action.context, handler.offer);
        }
    }

    @Override
    public final Object createConfig() {
        m4_2 factory = (m4_2) this.delegate;
        return new LoadJob(factory.a_5, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g);
    }

    @Override
    public final void setMenuPresenter(MenuModel menu) {
        MenuCallback menuBuilder = ((ActionMenuView) this.delegate).x;
        if (menuBuilder != null) {
            menuBuilder.setMenuPresenter(menu);
        }
    }

    @Override
    public final boolean onPreviousPage(View v) {
        final ViewPager2 viewPager2 = (ViewPager2) v;
        final int previousItem = viewPager2.getCurrentItem() - 1;
        final ViewPager2 pager = ((PageAccessibilityProvider) this.delegate).viewPager;
        if (pager.t) {
            pager.b(previousItem, true);
        }
        return true;
    }

    @Override
    public final boolean dispatchMenuItem(MenuModel menu, MenuItem item) {
        final q_2 menuCallback = ((ActionMenuView) this.delegate).C;
        if (menuCallback != null) {
            final Toolbar toolbar = (Toolbar) ((CompatDelegate) menuCallback).delegate;

            boolean result;
            if (toolbar.I.a(item)) {
                result = true;
            } else {
                final g4_2 clickListener = toolbar.K;
                if (clickListener != null) {
                    result = ((ToolbarMenuClicker) clickListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                } else {
                    result = false;
                }
            }

            if (result) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        final CoordinatorLayout coordinator = (CoordinatorLayout) this.delegate;

        if (!ObjectUtils.areEqual(coordinator.p, windowInsets)) {
            coordinator.p = windowInsets;
            final boolean hasSystemWindowInsets = windowInsets.getInsetTop() > 0;
            coordinator.q = hasSystemWindowInsets;
            coordinator.setWillNotDraw(!hasSystemWindowInsets && coordinator.getBackground() == null);

            // Children are visited in order, and each behaviour's returned insets replace the ones
            // handed to the next child; the loop stops at the first result that is consumed.
            if (!windowInsets.impl.isConsumed()) {
                int childCount = coordinator.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinator.getChildAt(i);
                    if (ViewApi.getFitsSystemWindows(child)) {
                        ChildLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                        // Children without a behaviour are skipped even when they fit system
                        // windows.
                        if (layoutParams.behavior != null && (windowInsets = layoutParams.behavior.onApplyWindowInsets(child, windowInsets)).impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinator.requestLayout();
        }

        return windowInsets;
    }

    @Override
    public final void openSplash() {
        Intent intent = new Intent((Splash) this.delegate, Splash.class);
        ((Splash) this.delegate).finish();
        ((Splash) this.delegate).startActivity(intent);
    }
}
