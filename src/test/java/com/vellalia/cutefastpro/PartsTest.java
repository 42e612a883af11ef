/*
 * Checks self-contained parts under Robolectric: the star rating drawable's layer layout, two
 * Binder proxies, the generated data-binding mapper, and a ConstraintLayout helper that pushes its
 * own visibility and elevation onto the views it references. Remote serves as the far end of a
 * Binder call inside the same process. A proxy's transact therefore lands in Remote.onTransact,
 * and the reply parcel written there is what the proxy reads back. The tests depend on the
 * transaction codes and parcel layouts the proxies use, so a change on either side needs the
 * matching change in Remote.
 */
package com.vellalia.cutefastpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.customtabs.ICustomTabsService;
import app.customtabs.ICustomTabsCallback;
import app.drawable.StarLayerDrawable;
import app.drawable.TintedIconDrawable;
import app.receiver.ReceiverService;
import app.ui.binding.AboutBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.RateBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.TermsBinding;
import app.ui.binding.UnderstandBinding;
import app.view.ViewSyncHelper;
import base.BaseActivity;
import com.cc.vp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    @Rule
    public AppState appState = new AppState();

    /**
     * Wrapping the application in AppTheme lets attributes such as colorControlNormal resolve when
     * drawables and layouts read them.
     */
    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A remote service: it records each call and answers it, or writes the exception it is given. */
    static class Remote extends Binder {
        /**
         * Must equal the descriptor the proxy writes; enforceInterface rejects the call otherwise.
         */
        final String descriptor;
        RuntimeException failure;
        /**
         * Code of the last transaction received, which tells which proxy method was called.
         */
        int code;
        /**
         * The long argument of a code 2 call.
         */
        long value;
        /**
         * The binder argument of any call other than codes 1 and 2.
         */
        IBinder callback;
        /**
         * The Bundle argument of a code 1 call.
         */
        Bundle bundle;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface(descriptor);
            if (code == 1) {
                assertEquals(1, data.readInt());
                bundle = Bundle.CREATOR.createFromParcel(data);
            } else if (code == 2) {
                value = data.readLong();
            } else {
                callback = data.readStrongBinder();
            }
            // The reply holds either the exception, which the proxy's exception check rethrows in
            // the caller, or a clean header followed by 7. The receiver test reads that 7 as
            // sendBundle's result; the custom-tabs calls return true because a non-zero int reads
            // as true.
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                reply.writeInt(7);
            }
            return true;
        }
    }

    @Test
    public void starDrawableSpreadsEachLayersStarsAcrossItsWidth() {
        StarLayerDrawable stars = new StarLayerDrawable(themed, false);
        TypedArray normal = themed.obtainStyledAttributes(new int[]{R.attr.colorControlNormal});
        int[] layerIds = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
        // The background layer is tinted with the theme's colorControlNormal.
        assertEquals(normal.getColor(0, 0), stars.getLayer(layerIds[0]).tintList.getDefaultColor());
        normal.recycle();

        // With five stars and a width of five icon heights, each layer repeats its icon five
        // times. After a full-level draw, each layer's icon bounds sit in the last cell: with a 24
        // px icon that is Rect(96, 0, 120, 24). So the drawable shifts one icon across the width
        // while drawing.
        stars.setStarCount(5);
        TintedIconDrawable background = stars.getLayer(android.R.id.background);
        int size = background.icon.getIntrinsicHeight();
        stars.setBounds(0, 0, 5 * size, size);
        stars.setLevel(10000);
        stars.draw(new Canvas(Bitmap.createBitmap(5 * size, size, Bitmap.Config.ARGB_8888)));
        for (int id : layerIds) {
            assertEquals(5, stars.getLayer(id).repeatCount);
            assertEquals(new Rect(4 * size, 0, 5 * size, size), stars.getLayer(id).icon.getBounds());
        }
        // Only the three layer ids exist; asking for any other id throws.
        try {
            stars.getLayer(android.R.id.icon);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void customTabsProxyMarshalsItsCallsAndRethrowsRemoteErrors() throws Exception {
        Remote remote = new Remote("android.support.customtabs.ICustomTabsService");
        ICustomTabsService service = new ICustomTabsService.Stub.Proxy(remote);
        // warmup travels as code 2 carrying the long.
        assertTrue(service.warmup(42L));
        assertEquals(2, remote.code);
        assertEquals(42L, remote.value);

        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
        };
        // newSession travels as code 3. In one process, readStrongBinder hands back the very Stub
        // object, hence assertSame.
        assertTrue(service.newSession(callback));
        assertEquals(3, remote.code);
        assertSame(callback, remote.callback);

        // The failure crosses the reply parcel and is rethrown with its type and message kept.
        remote.failure = new SecurityException("refused");
        try {
            service.warmup(1L);
            fail();
        } catch (SecurityException expected) {
            assertEquals("refused", expected.getMessage());
        }
    }

    @Test
    public void receiverProxySendsTheBundleAndReturnsTheAnswer() throws Exception {
        Remote remote = new Remote("com.facebook.ppml.receiver.IReceiverService");
        Bundle bundle = new Bundle();
        bundle.putString("event", "open");
        // Remote never attaches a local interface, so asInterface wraps it in a proxy, and the
        // call goes through onTransact as code 1.
        assertEquals(7, ReceiverService.Stub.asInterface(remote).sendBundle(bundle));
        assertEquals("open", remote.bundle.getString("event"));

        remote.failure = new IllegalStateException("busy");
        try {
            ReceiverService.Stub.asInterface(remote).sendBundle(bundle);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void eachLayoutYieldsItsBindingThroughDataBindingUtil() {
        // The activity is only created, and each setContentView below replaces the previous
        // layout.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).create().get();
        int[] layouts = {R.layout.activity_about, R.layout.activity_accept, R.layout.activity_connect_result,
                R.layout.activity_enter, R.layout.activity_location_list, R.layout.activity_main,
                R.layout.activity_no_service, R.layout.activity_rate, R.layout.activity_set};
        // Matched to layouts by index; both arrays must keep the same order.
        Class<?>[] bindings = {AboutBinding.class, TermsBinding.class, StatusBinding.class, ProgressBinding.class,
                RecyclerBinding.class, HomeBinding.class, UnderstandBinding.class, RateBinding.class, SettingsBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.setContentView(host, layouts[i]);
            assertEquals(bindings[i], binding.getClass());
            // The generated binding stores itself under R.id.dataBinding and clears the root's
            // plain tag, the layout tag the mapper reads to choose a binding.
            assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
            assertNull(binding.getRoot().getTag());
        }
    }

    @Test
    public void mapperRejectsMissingAndWrongTagsAndIgnoresOtherLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View about = LayoutInflater.from(themed).inflate(R.layout.activity_about, null);
        // A layout id the mapper does not know returns null before the view's tag is examined.
        assertNull(mapper.getDataBinder(null, about, R.layout.location_list_item_layout));

        // A tag naming a different layout than the one requested is rejected; a missing tag fails
        // with its own message.
        about.setTag("layout/activity_set_0");
        try {
            mapper.getDataBinder(null, about, R.layout.activity_about);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        about.setTag(null);
        try {
            mapper.getDataBinder(null, about, R.layout.activity_about);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }

    /**
     * Gives the test a constructor that takes attributes, so visibility and elevation reach the
     * helper the way layout inflation would pass them.
     */
    static class SyncHelper extends ViewSyncHelper {
        SyncHelper(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    @Test
    public void viewSyncHelperCopiesItsVisibilityAndElevationToItsViews() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "gone")
                .addAttribute(android.R.attr.elevation, "4dp").build();
        ConstraintLayout layout = new ConstraintLayout(screen);
        View first = new View(screen);
        View second = new View(screen);
        first.setId(View.generateViewId());
        second.setId(View.generateViewId());
        SyncHelper helper = new SyncHelper(screen, attrs);
        // The ids are set before the views join the layout; the helper finds them by id once all
        // three are in the same ConstraintLayout.
        helper.setReferencedIds(new int[]{first.getId(), second.getId()});
        layout.addView(first);
        layout.addView(second);
        layout.addView(helper);
        screen.setContentView(layout);

        for (View view : new View[]{first, second}) {
            assertEquals(View.GONE, view.getVisibility());
            assertTrue(view.getTranslationZ() > 0);
        }
        // The helper's new visibility reaches its views right away, without another layout pass.
        helper.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }
}
