/*
 * Checks that the activity builds the fragment named by its type argument, that every public
 * `FieldId` field of the holder is the view with that id inside the fragment's root, and that
 * `ViewReflector` finds holder fields by name and calls view methods on them, throwing
 * `RefException` for an unknown field.
 */
package com.rd.framework.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.app.activity.fragment.discovery.AboutFrag;
import com.rd.framework.activity.SingleFragmentTypeActivity;
import com.rd.framework.annotation.FieldId;
import com.rd.htxd.viewholder.Frag_about;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The framework core: a fragment typed by its view holder, created by a SingleFragmentTypeActivity
 * from the activity's type argument, and ViewReflector on a holder. A plain Application keeps the
 * app's start-up out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkTest {

	/** Host whose type argument names the project fragment AboutFrag (BasicFragment<Frag_about>). */
	public static class AboutHostAct extends SingleFragmentTypeActivity<AboutFrag> {
	}

	@Test
	public void fragmentInflatesHolderAndFillsEveryFieldId() throws Exception {
		AboutHostAct act = Robolectric.buildActivity(AboutHostAct.class).setup().get();
		// Runs the tasks queued on the main looper during setup before the fragment is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		AboutFrag frag = (AboutFrag) act.getCurrentFragment();
		Frag_about holder = frag.getViewHolder();
		assertNotNull(holder);
		View root = holder.getRootView();
		assertSame(root, frag.getView());

		int bound = 0;
		// `getFields` lists only public fields, so an annotated non-public field would go
		// unchecked.
		for (Field field : Frag_about.class.getFields()) {
			FieldId id = field.getAnnotation(FieldId.class);
			if (id != null) {
				assertNotNull(field.getName(), field.get(holder));
				// The field must hold the very view that `findViewById` returns in the fragment's
				// root.
				assertSame(field.getName(), root.findViewById(id.id()), field.get(holder));
				bound++;
			}
		}
		// This guards against a holder with no annotated public fields passing without checking
		// anything.
		assertTrue(bound > 0);
		// AboutFrag.onActivityCreated sets the title bar through ViewReflector.
		assertEquals("关于示例团队", holder.actionbar_tv_title.getText().toString());
		assertEquals(View.VISIBLE, holder.include_tv_cancel.getVisibility());
	}

	@Test
	public void viewReflectorCallsMethodOnHolderField() throws RefException {
		// Inflates the holder on its own, with no parent and no fragment.
		Frag_about holder = ViewInjector.inflate(Frag_about.class,
				LayoutInflater.from(RuntimeEnvironment.getApplication()), null);

		ViewReflector company = ViewReflector.on(holder).field("about_tv_company");
		company.call("setText", "公司简介");
		// The int is passed boxed, as one of the `call` arguments.
		company.call("setVisibility", Integer.valueOf(View.GONE));

		assertEquals("公司简介", holder.about_tv_company.getText().toString());
		assertEquals(View.GONE, holder.about_tv_company.getVisibility());
	}

	@Test(expected = RefException.class)
	public void viewReflectorRaisesRefExceptionForMissingField() throws RefException {
		// Looking up a field name the holder lacks throws at once, before any call.
		ViewReflector.on(new Frag_about()).field("no_such_field");
	}
}
